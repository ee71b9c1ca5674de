package com.ixsaren.jcstock.module.stock

import android.annotation.SuppressLint
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.android.base.develop.utils.other.ClickThrottle
import com.android.base.develop.utils.other.LogUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.common.StatUtils
import com.ixsaren.jcstock.common.TradeKeyboardUtil
import com.ixsaren.jcstock.common.stockChecker
import com.ixsaren.jcstock.event.ChangeLevel2StatusEvent
import com.ixsaren.jcstock.event.NettyStatusEvent
import com.ixsaren.jcstock.event.TradeUIEvent
import com.ixsaren.jcstock.module.account.bean.QrCodeReq
import com.ixsaren.jcstock.module.account.bean.QrCodeResp
import com.ixsaren.jcstock.module.stock.adapter.DetailsAdapter
import com.ixsaren.jcstock.module.stock.adapter.StockChartAdapter
import com.ixsaren.jcstock.module.watchlist.SearchActivity2
import com.ixsaren.jcstock.push.PushManager
import com.ixsaren.jcstock.push.PushStatusListener
import listener.MessageListener
import com.ixsaren.jcstock.BaseStockFragment
import com.ixsaren.jcstock.common.StockViewUtils
import com.ixsaren.jcstock.common.FormatUtils
import me.jessyan.autosize.internal.CancelAdapt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.binding.StockViewBinding
import java.util.ArrayList

class StockViewFragment : BaseStockFragment(), View.OnClickListener, MessageListener, PushStatusListener, CancelAdapt {

    private lateinit var binding: StockViewBinding
    private var adapters: ArrayList<DelegateAdapter.Adapter<*>> = ArrayList<DelegateAdapter.Adapter<*>>()
    private var headerAdapter: DetailsAdapter? = null
    private var chartAdapter: StockChartAdapter? = null

    lateinit var layoutManager: VirtualLayoutManager

    private var isFirstResume: Boolean = true
    private var chartReady: Boolean = false
    private var flagF1: Boolean = false
    private var isFirstMarketUpdate: Boolean = false
    private val handler: Handler = Handler()
    private var refreshTask: Runnable? = null
    private var brokerAccountLoaded: Boolean = false
    private var flagC1: Boolean = false

    /**
     * Rows per page scale with screen height, e.g. a 2400 px tall screen gives 2400 / 200 = 12.
     */
    private val pageSize: Int
        get() = resources.displayMetrics.heightPixels / 200

    private val chartPaddingRight: Int
        get() {
            // Only these exact pixel widths get their own padding. Every other width, e.g. 1440,
            // falls back to 60.
            var width = resources.displayMetrics.widthPixels
            width = when (width) {
                1080 -> 40
                1920 -> 90
                2170 -> 120
                else -> 60
            }
            return width
        }

    private var keyboardUtil: TradeKeyboardUtil? = null
    private var etfAnnualReturnRequested: Boolean = false
    private var activityLauncher: ActivityResultLauncher<Intent>? = null
    private var marketBean: MarketBean? = null
    private var level2DataLoaded: Boolean = false
    private var firstLoad: Boolean = false
    private var pendingTypeIndex: Int = 0
    private var pendingRangeIndex: Int = 0
    private var delayedTask: Runnable? = null
    private val orderChangeHandler: Handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher is registered in onCreate because AndroidX rejects registration once the
        // fragment is past creation. Search results come back through onTradeResult.
        activityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> onTradeResult(result) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = StockViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping all queued runnables stops posted status handling and timed tasks from running
        // against a destroyed fragment.
        handler.removeCallbacksAndMessages(null)
        orderChangeHandler.removeCallbacksAndMessages(null)
        // Unregistering matches the EventBus subscriptions, so no event reaches this fragment
        // after destroy.
        EventBus.getDefault().unregister(this)
        PushManager.getInstance().removeListener(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TradeUIEvent?) {
        binding.tradeView.onTradeUIEvent(event)
    }

    override fun onPause() {
        super.onPause()
        // The chart's zoom (showDataNum) and scroll start (startDataIndex) are kept on pause, so
        // the same window can be shown again later.
        val kline = chartAdapter?.holder?.klineChart
        if (kline != null) {
            pendingTypeIndex = kline.showDataNum
            pendingRangeIndex = kline.startDataIndex
        }
        setPushSubscription(true)
    }

    override fun onResume() {
        super.onResume()
        LogUtils.debugTagged(getPageId(), "onResume")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val kline = chartAdapter?.holder?.klineChart
        if (kline != null) {
            // These keys carry the same chart window across recreation. A reader must use
            // identical key strings.
            outState.putInt("savedShowDataNum", kline.showDataNum)
            outState.putInt("savedStartDataIndex", kline.startDataIndex)
        }
    }

    fun updatePriceHeader() {
        // Before firstLoad, the title shows name and code. After it, the code line shows price,
        // change and rate instead.
        if (!firstLoad) {
            binding.titleBar.nameText.text = marketBean?.name
            // Hong Kong stocks that are margin-borrowable hide the code line entirely.
            if (isHongKongMarket() && stockChecker.isMarginBorrowable(marketBean)) {
                binding.titleBar.codeText.visibility = View.GONE
            } else {
                binding.titleBar.codeText.visibility = View.VISIBLE
                binding.titleBar.codeText.text = marketBean?.code
                binding.titleBar.codeText.setTextColor(ResourceUtils.getColor2(R.color.c1))
            }
        } else {
            if (!isHongKongMarket()) {
                binding.titleBar.nameText.text = marketBean?.code
            }

            // ① 计算涨跌数值 riseAndFall
            val currentPrice = marketBean?.lastPx
            // Change is last price minus previous close. With 10.50 and 10.20 it is 0.30. A
            // missing previous close counts as 0, so the whole last price becomes the change.
            val riseAndFall: Double =
                if (marketBean != null && currentPrice != null) {
                    currentPrice - (marketBean?.preClosePx ?: 0.0)
                } else {
                    0.0
                }

            // ② 根据涨跌数值决定是否加号（大于 0 才加）
            val plusPrefix = if (riseAndFall > 0.0) "+" else ""

            // ③ 根据涨跌数值决定颜色
            val colorResId = FormatUtils.getRiseFallColorRes(riseAndFall)
            val color = ResourceUtils.getColor2(colorResId)
            // ④ 拼装价格字符串（格式化 + 占位）
            val priceStr = formatPrice(marketBean, marketBean?.lastPx)
            val riseStr  = formatPrice(marketBean, riseAndFall)
            val rateStr  = marketBean?.riseAndFallRate
            // Each null part becomes the placeholder, so the line keeps its "price change (rate)"
            // shape even with no data.
            val text     = "${nullToPlaceholder(priceStr)} " +
                    "$plusPrefix${nullToPlaceholder(riseStr)} " +
                    "(${nullToPlaceholder(rateStr)})"

            // ⑤ 最终 UI 更新
            binding.titleBar.codeText.visibility = View.VISIBLE
            binding.titleBar.codeText.text = text
            binding.titleBar.codeText.setTextColor(color)
        }
    }

    override fun onNettyStatus(nettyStatusEvent: NettyStatusEvent?) {
        if(nettyStatusEvent==null){
            return
        }
        LogUtils.infoTagged(StockViewFragment::class.simpleName,"nettyStatus==" +nettyStatusEvent.statusCode + "===messageLite"+ nettyStatusEvent.message + "===receiveTime"+nettyStatusEvent.receiveTime)
        // Status handling is posted to the handler's looper instead of running on the thread that
        // delivered the callback.
        handler.post {
            handleNettyStatus(
                nettyStatusEvent,
                this
            )
        }
    }

    override fun onInvisible() {
        super.onInvisible()
        if (keyboardUtil != null) {
            keyboardUtil!!.hideKeyboard()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ChangeLevel2StatusEvent) {
        // After a level-2 status change, level-2 data counts as not loaded and the next resume is
        // treated like the first.
        level2DataLoaded = false
        isFirstResume = true
    }

    override fun onClick(v: View?) {
        // Clicks closer than one second apart are dropped across all throttled views, not just
        // this one.
        if (v == null || !ClickThrottle.getInstance().tryAcquireOneSecond()) {
            return
        }
        val id = v.id
        // When a bar or button is absent, its id is null and never equals a view id, so that
        // branch is skipped.
        if (id == binding.titleBar?.backButton?.id) {
            requireActivity().finish()
        } else if (id == binding.titleBar?.searchButton?.id) {
            val launcher = activityLauncher
            if (launcher != null) {
                launcher.launch(SearchActivity2.createIntent(requireActivity()))
            }
        } else if (id == binding.bottomBar?.shareButton?.id) {
            // Sharing needs a loaded stock. Without one the click does nothing and nothing is
            // reported.
            if (marketBean == null) {
                return
            }
            StatUtils.reportBatch(ResourceUtils.getString2(R.string.log_stock_detail), null, ResourceUtils.getString2(R.string.log_share))
            val qrCodeReq = QrCodeReq().also {
                it.setFunds_account(AppSession.getInstance().getFundsAccountNo())
                it.setSource("stockmd")
            }
            RequestService.getInstance(AppSession.getInstance().getContext()).request(qrCodeReq, QrCodeResp::class.java, this, "/account/getAccountQrCode")
        } else if (id == binding.bottomBar?.favoriteButton?.id) {
            toggleFavorite2()
        } else if (id == binding.bottomBar?.optionsButton?.id) {
            StatUtils.reportBatch(getPageId(), null, ResourceUtils.getString2(R.string.str_options_))
            val target = marketBean
            // For an option, the options page opens for its related stock rather than the option
            // itself.
            val marketBean2 = if (StockViewUtils.isOption(marketBean)) target?.relatedStock else target
            PageNavigator.openOptions(requireActivity(), marketBean2)
        } else if (id == binding.bottomBar?.buyButton?.id) {
            StatUtils.reportBatch(ResourceUtils.getString2(R.string.log_stock_detail), null, ResourceUtils.getString2(R.string.log_buy))
            // The boolean picks the direction: true for buy, false for sell.
            checkAndProceed(true)
        } else if (id == binding.bottomBar?.sellButton?.id) {
            checkAndProceed(false)
        }
    }

    /**
     * These keys are shared by every instance. Changing them after arguments were written makes
     * later lookups miss those arguments.
     */
    companion object {
        @JvmStatic
        fun newInstance(stock: OptionalStockBasicInfo, fromSearch: Boolean = false): StockViewFragment {
            val args = Bundle()
            args.putSerializable(OPTIONAL_STOCK_KEY, stock)
            args.putBoolean(FROM_SEARCH_KEY, fromSearch)
            val fragment = StockViewFragment()
            fragment.arguments = args
            return fragment
        }

        fun getFlagKey(): String = FROM_SEARCH_KEY

        fun getInfoKey(): String = OPTIONAL_STOCK_KEY

        fun getDefaultDataNum(): Int = REQ_CHECK_PERM

        fun setFlagKey(value: String) {
            FROM_SEARCH_KEY = value
        }

        fun setInfoKey(value: String) {
            OPTIONAL_STOCK_KEY = value
        }

        fun setDefaultDataNum(value: Int) {
            REQ_CHECK_PERM = value
        }
    }

    @SuppressLint("StaticFieldLeak")
    private inner class TitleUpdateTask(val title: String?) : AsyncTask<Void, Void, Void>() {
        override fun doInBackground(vararg voids: Void): Void? {
            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            (requireActivity() as StockViewNewActivity).openShareBoard(
                marketBean?.stockInfo?.name + "(" + marketBean?.stockInfo?.code,
                null,
                title
            )
        }
    }
}
