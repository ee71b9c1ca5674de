package com.ixsaren.jcstock.module.stock

import android.content.Intent
import android.graphics.Bitmap
import android.os.AsyncTask
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import callback.MessageListener
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.android.base.develop.utils.other.LogUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.BaseStockFragment
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo
import com.ixsaren.jcstock.busi.POJO.StockInfo
import com.ixsaren.jcstock.busi.POJO.StockParameter
import com.ixsaren.jcstock.busi.POJO.TradeType
import com.ixsaren.jcstock.busi.POJO.exchange.OrderInfo
import com.ixsaren.jcstock.busi.service.MarketDataService
import com.ixsaren.jcstock.busi.service.StockRequestFactory
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.AppState
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.tools.JcDecimalFormat
import com.ixsaren.jcstock.module.account.bean.QrCodeResp
import com.ixsaren.jcstock.module.market.adapter.MarketTipAdapter
import com.ixsaren.jcstock.module.market.adapter.TitleAdapter
import com.ixsaren.jcstock.module.stock.adapter.DelayTipAdapter
import com.ixsaren.jcstock.module.stock.adapter.EpsChartAdapter
import com.ixsaren.jcstock.module.stock.adapter.RelatedStockGroupAdapter
import com.ixsaren.jcstock.module.stock.bean.RelatedStockBean
import com.ixsaren.jcstock.module.watchlist.EditAddTextDialog
import com.ixsaren.jcstock.opt.GuessMarketActivity
import com.ixsaren.jcstock.push.PushStatusListener
import app.binding.ShareStockTitleBinding
import app.binding.StockViewBinding
import me.jessyan.autosize.internal.CancelAdapt

class StockViewFragment : BaseStockFragment(), View.OnClickListener, MessageListener, PushStatusListener, CancelAdapt {
    private lateinit var binding: StockViewBinding
    private var quoteAdapter: EpsChartAdapter? = null
    private var basicInfoLoader: RefreshScheduler? = null
    private var stockBasicInfo: OptionalStockBasicInfo? = null
    private val handler = Handler()
    private var pendingRunnable: Runnable? = null
    private var editDialog: EditAddTextDialog? = null
    private var marketAdapter2: MarketTipAdapter? = null
    private var relatedAdapter: TitleAdapter? = null
    private var bondAdapter: RelatedStockGroupAdapter? = null
    private var bottomAdapter: TitleAdapter? = null
    private val pageSize: Int = 0
    private val chartPaddingRight: Int = 0

    private var decimalFormat: JcDecimalFormat? = null
    private var marketBean: MarketBean? = null
    private var isRefreshPending = false
    private var guessMarketAdapter: DelayTipAdapter? = null
    private var adapters = ArrayList<DelegateAdapter.Adapter<*>>()
    private var delegateAdapter: DelegateAdapter? = null

    private var firstLoad = false

    private var isRefreshing: Boolean = false

    private var isLoaded = false

    private fun onOrderSubmitted(info: OrderInfo?) {
        // Dismissed before the null check so the progress dialog also goes away when no order info
        // comes back.
        dismissProgressDialog()
        if (info == null) return

        Toast.makeText(requireActivity(), getString(R.string.str_order_submit_successful), Toast.LENGTH_SHORT).show()
        binding.tradeView.collapse()
        binding.tradeView.resetForm()
        requestTodayOrders()
        // Index 5 means the sixth adapter added in setupRecyclerView, so reordering those init
        // calls changes where this scrolls. Falls back to the top if the list isn't built yet.
        val position = delegateAdapter?.findAdapterPositionByIndex(5) ?: 0
        binding.list.recyclerView.scrollToPosition(position)
    }

    private fun makeTitleBitmap(): Bitmap {
        val titleBinding = ShareStockTitleBinding.inflate(layoutInflater)
        com.zhy.changeskin.SkinManager.getInstance().injectSkin(titleBinding.getRoot())

        titleBinding.titleText.text = stockBasicInfo?.stockInfo?.name
        titleBinding.marketTipView.text = stockBasicInfo?.stockInfo?.exchange
        val time = (marketBean?.stockInfo?.timeInfo?.toString() ?: "")
            .let { it.substring(it.indexOf(" ") + 1) }
        titleBinding.voiceTitleText.text = time

        val root = titleBinding.root
        root.isDrawingCacheEnabled = true
        // Width is fixed by the EXACTLY spec; height is UNSPECIFIED so the view takes its natural
        // height. Measure and layout must both run before drawingCache is read, or the cache is
        // empty.
        root.measure(
            View.MeasureSpec.makeMeasureSpec(AppState.getScreenDensity(requireContext(), true), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        return root.drawingCache
    }

    private fun loadQrCode(resp: QrCodeResp?) {
        // A failed or missing response still starts the task, with null in place of resp.data.
        if (resp == null || resp.code != 0) {
            TitleUpdateTask(null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
            return
        }
        TitleUpdateTask(resp.data).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    private fun requestKLineData() {
        val stockParameter = StockParameter()
        stockParameter.exchange = marketBean?.exchange
        stockParameter.code = marketBean?.code
        stockParameter.kcount = 15
        StockRequestFactory.getInstance(requireContext()).buildStockParamIRequest(this, stockParameter)
    }

    private fun stopMarketPush() {
        editDialog?.dismiss()
        // Uses the session context rather than requireContext(), which would throw once the
        // fragment is detached.
        StockRequestFactory.getInstance(AppSession.getInstance().context).buildURequest(this)
    }

    private fun subscribeTradeUpdates() {
        MarketDataService.getInstance(requireContext()).requestStockRanking(this)
    }

    private fun formatPrice(stockInfo: MarketBean?, price: Double?): String {
        // Returns an empty string rather than failing when the price or bean is missing.
        if (price == null || stockInfo == null) return ""
        // The format is built once from the first bean's closePx and reused for every later call,
        // even with another bean.
        if (decimalFormat == null) {
            decimalFormat = FormatUtils.getPriceFormat(stockInfo.closePx, stockInfo)
        }
        return decimalFormat!!.format(price)
    }

    private fun updateTradeType(tradeTypeList: TradeType.TradeTypeList?) {
        // A list without trade types leaves the trade view unchanged.
        if (tradeTypeList == null || tradeTypeList.tradeTypes == null) return

        binding.tradeView.setTradeType(tradeTypeList)
    }

    // Collapses every panel except the one with the given view id
    private fun switchTab(tabId: Int) {
        if (tabId == binding.tradeView.id) {
            binding.positionView.collapse()
            binding.dailyOrderView.collapse()
            binding.transactionView.collapse()
        } else if (tabId == binding.positionView.id) {
            binding.tradeView.collapse()
            binding.dailyOrderView.collapse()
            binding.transactionView.collapse()
        } else if (tabId == binding.dailyOrderView.id) {
            binding.tradeView.collapse()
            binding.positionView.collapse()
            binding.transactionView.collapse()
        } else if (tabId == binding.transactionView.id) {
            binding.tradeView.collapse()
            binding.positionView.collapse()
            binding.dailyOrderView.collapse()
        }
    }

    private fun initGuessMarketAdapter() {
        val context = requireContext()
        guessMarketAdapter = DelayTipAdapter(context, object : DelayTipAdapter.DelayTipListener {
            override fun onRenewClick() {
                val bean = marketBean
                // The tip stays visible if there is no market data to refresh.
                if (bean != null) {
                    MarketDataHelper.refreshMarketData(bean)
                    guessMarketAdapter?.setVisible(false)
                }
            }

            override fun onUpdateClick() {
                val intent = Intent(requireActivity(), GuessMarketActivity::class.java)
                intent.putExtra("type", "level_2_advance")
                activityLauncher?.launch(intent)
            }
        })
        adapters.add(guessMarketAdapter!!)
    }

    private fun setupRecyclerView() {
        addAdrAdapter()
        initChartAndTradeViews()
        initGuessMarketAdapter()
        addDetailAdapter()
        initTransactionAdapter()
        initActionHandlers()
        initStatsAdapters()
        initQuoteAdapter()
        initNewsAdapter()
        initLinkAdapter2()
        initAdapters()
        initRelatedStocksAdapter()
        initLinkAdapter()
        initMarketAdapter()
        setLayoutManager(VirtualLayoutManager(requireContext()))
        binding.list?.recyclerView?.layoutManager = getLayoutManager()
        val pool = RecyclerView.RecycledViewPool()
        binding.list?.recyclerView?.setRecycledViewPool(pool)
        // A shared pool caps detached holders per view type. Types not listed keep the
        // RecyclerView default of 5; type 16 keeps up to 18 and type 19 up to 3.
        pool.setMaxRecycledViews(11, 1)
        pool.setMaxRecycledViews(12, 1)
        pool.setMaxRecycledViews(14, 1)
        pool.setMaxRecycledViews(16, 18)
        pool.setMaxRecycledViews(17, 1)
        pool.setMaxRecycledViews(22, 1)
        pool.setMaxRecycledViews(23, 1)
        pool.setMaxRecycledViews(18, 1)
        pool.setMaxRecycledViews(19, 3)
        pool.setMaxRecycledViews(20, 1)
        // With true, sub-adapter view types are used as-is, so the pool limits below apply to
        // those types directly.
        delegateAdapter = DelegateAdapter(getLayoutManager(), true)
        delegateAdapter?.addAdapters(adapters)
        binding.list?.recyclerView?.adapter = delegateAdapter
        // Order here is list order: each init call appends to adapters, and onOrderSubmitted
        // scrolls by index into that list.
        binding.list.recyclerView.setOnTouchListener { v, event ->
            this@StockViewFragment.touchIntercept(v, event)
        }
        (binding.list.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    private fun initBasicInfoLoader() {
        val code = stockBasicInfo?.stockInfo?.code ?: ""
        // Keyed by page id plus stock code. The code is empty when no stock info is set, so such
        // pages share one key.
        basicInfoLoader = RefreshScheduler(
            lifecycle,
            getPageId() + code,
            object : RefreshScheduler.RefreshCallback {
                override fun onRefresh() {
                    LogUtils.e(getPageId(), "onGetBasic")
                    refreshAll()
                }
            }
        )
    }

    // While the trade panel is being edited, a touch on the list only hides the keyboard
    private fun touchIntercept(v: View, event: MotionEvent): Boolean {
        // Returning true consumes the touch, so the list neither scrolls nor passes it on while
        // editing.
        if (binding.tradeView.isEditing()) {
            hideSoftInput()
            return true
        }
        // While loading, a drag stops the parent from taking over the gesture.
        if (isLoading() && event.action == MotionEvent.ACTION_MOVE) {
            v.parent.requestDisallowInterceptTouchEvent(true)
        }
        return false
    }

    private fun initRelatedStocksAdapter() {
        val context = requireContext()
        relatedAdapter = TitleAdapter(context, ResourceUtils.getString(R.string.str_stock_about_related_stocks))
        relatedAdapter?.updateVisible(false)
        bondAdapter = RelatedStockGroupAdapter(context, object : RelatedStockGroupAdapter.OnGroupStockClickListener {
            override fun onStockClick(stock: RelatedStockBean) {
                val stockInfo = OptionalStockBasicInfo().apply {
                    this.stockInfo = StockInfo().apply {
                        this.code = stock.code
                        this.exchange = stock.exchange
                        this.name = stock.name
                    }
                }
                activityLauncher?.launch(StockViewNewActivity.createIntent(requireActivity(), stockInfo))
            }
        })
        adapters.add(relatedAdapter!!)
        adapters.add(bondAdapter!!)
    }

    private fun initMarketAdapter() {
        val activity = requireActivity()
        marketAdapter2 = MarketTipAdapter(activity)
        adapters.add(marketAdapter2!!)
    }

    companion object {
        private var requestCode = 9009

        private var OPTIONAL_INFO_ARG = "OptionalStockBasicInfo11112312"
    }
}
