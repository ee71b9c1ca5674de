package com.ixsaren.jcstock.module.stock

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import app.binding.StockViewBinding
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.android.base.develop.ui.ToastUtils
import com.android.base.develop.utils.other.LogUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.BaseFragment
import com.ixsaren.jcstock.MainActivity
import com.ixsaren.jcstock.busi.POJO.HandicapBean
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo
import com.ixsaren.jcstock.busi.POJO.StockParameter
import com.ixsaren.jcstock.busi.POJO.StockProfile
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.exchange.OrderInfo
import com.ixsaren.jcstock.busi.POJO.exchange.OrderRequest
import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus
import com.ixsaren.jcstock.busi.service.BusinessRequestService
import com.ixsaren.jcstock.common.AccountUtils
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.common.StatusBarUtils
import com.ixsaren.jcstock.common.StockViewUtils
import com.ixsaren.jcstock.common.share.JcShareParams
import com.ixsaren.jcstock.common.userconfig.WatchlistCacheManager
import com.ixsaren.jcstock.event.NettyStatusEvent
import com.ixsaren.jcstock.module.dialog.ConfirmDialog
import com.ixsaren.jcstock.module.stock.adapter.CompanyProfileAdapter
import com.ixsaren.jcstock.module.stock.adapter.DelayTipAdapter
import com.ixsaren.jcstock.module.stock.adapter.DetailsAdapter
import com.ixsaren.jcstock.module.stock.adapter.EpsChartAdapter
import com.ixsaren.jcstock.module.stock.adapter.HandicapAdapter2
import com.ixsaren.jcstock.module.stock.adapter.StockChartAdapter
import com.ixsaren.jcstock.module.stock.adapter.TradeActionAdapter
import com.ixsaren.jcstock.push.PushManager
import com.ixsaren.jcstock.push.PushStatusListener
import com.ixsaren.jcstock.view.DialogHelper2
import com.ixsaren.jcstock.view.DialogManagerKt
import com.fenletro.pushserver.api.protobuf.TickResClass
import me.jessyan.autosize.internal.CancelAdapt
import org.greenrobot.eventbus.EventBus
import listener.MessageListener
import java.util.ArrayList

class FragmentStockViewNew : BaseFragment(), CancelAdapt, View.OnClickListener, MessageListener,
    PushStatusListener {
    private var stockBasicInfo: OptionalStockBasicInfo? = null
    private lateinit var binding: StockViewBinding
    private var stockParameter = StockParameter()
    private val handler: Handler = Handler()

    private var headerAdapter: DetailsAdapter? = null

    private var companyProfileHolderAdapter: CompanyProfileAdapter? = null
    private var chartAdapter: StockChartAdapter? = null

    private var guessMarketAdapter: DelayTipAdapter? = null
    private var dataAdapter: TradeActionAdapter? = null
    private var handicapAdapter: HandicapAdapter2? = null
    private var quoteAdapter: EpsChartAdapter? = null

    private var hasLoaded = false

    private var marketBean: MarketBean? = null
    private var stockProfile: StockProfile? = null

    private var dataLoaded2 = false
    private var etfAnnualReturnRequested = false
    private var brokerAccountLoaded = false
    private var chartReady = false

    private var isFirstMarketUpdate = false

    lateinit var layoutManager: VirtualLayoutManager

    private var delayedTask: Runnable? = null

    private var level2KickNumStr: String? = null

    private var hasPendingRequest = false

    private val pageSize: Int

    private var pendingTypeIndex = 0

    private var pendingRangeIndex = 0

    private val handlerChangeOrder: Handler


    override fun onFailMessage(message: TMessage?) {
        super.onFailMessage(message)
        dismissProgressDialog()
        binding.list?.refreshLayout?.Z(false)
        if (message != null && message.what == 29) {
            if (marketBean != null && marketBean!!.flag != null && marketBean!!.flag == 0) {
                ToastUtils.show(getString(AppResources.StringRes.str_add_stock_favorite_fail))
            } else {
                ToastUtils.show(getString(AppResources.StringRes.str_remove_stock_favorite_fail))
            }
        } else if (message != null && message.what == 100) {
            if (!TextUtils.isEmpty(message.errorMessage)) {
                DialogHelper2.showSimpleAlert(requireActivity(), message.errorMessage)
            } else {
                // With no error text, the raw arg1 code is shown instead.
                DialogHelper2.showSimpleAlert(requireActivity(), message.arg1.toString())
            }
            // Today's orders are reloaded after the alert so the list matches the server.
            requestTodayOrders()
        }
        if (message?.url != null) {
            when (message.url) {
                "/account/getAccountQrCode" -> loadQrCode(null)
                "/exchange/updateOrder", "/exchange/stockOrder" -> {
                    if (message.url == "/exchange/updateOrder") {
                        DialogHelper2.showOrderFailDialog(requireActivity(), message.errorMessage)
                        // Cancels the queued run and posts it again at once, so the pending task
                        // runs now instead of also running later.
                        if (delayedTask != null) {
                            handler.removeCallbacks(delayedTask!!)
                            handler.post(delayedTask!!)
                        }
                    } else if (message.errInfo != null && message.errInfo.errorCode != null) {
                        DialogManagerKt.showErrorDialog(requireActivity(), message.errInfo, message.errorMessage)
                    } else if (message.errorMessage != null) {
                        val errorCode = message.arg1
                        // An empty message with code 10151 skips the toast and falls through to
                        // the order-fail dialog.
                        if (errorCode == 10151 && !TextUtils.isEmpty(message.errorMessage)) {
                            Toast.makeText(requireActivity(), message.errorMessage, Toast.LENGTH_SHORT).show()
                        } else if (errorCode == 2004 || errorCode == 3005) {
                            DialogManagerKt.showUpgradeWhenError(
                                requireActivity(),
                                marketBean,
                                AccountUtils.isMarginAccount(),
                                message.arg1,
                                message.errorMessage
                            )
                        } else if (errorCode == 10026) {
                            PageNavigator.openNetWorkWarnTop(requireActivity())
                        } else {
                            DialogHelper2.showOrderFailDialog(requireActivity(), message.errorMessage)
                        }
                    }
                }
            }
        }
    }


    fun setPushSubscription(isSub: Boolean) {
        LogUtils.e(getPageId(), "netty_send")
        val requestBaby = TickResClass.ResMsgStock.newBuilder()
        requestBaby.infoType = "3"

        val stock = TickResClass.TPReqMarketMsg.newBuilder()
        if (isSub) {
            stock.reqType = "1"
        } else {
            stock.reqType = "0"
        }
        stock.requserInfo = PushManager.getInstance().buildUserInfo()

        val TPStockInfo = TickResClass.TPStockInfo.newBuilder()
        // Falls back to the page parameters when there is no bean yet or the bean has no code or
        // exchange.
        TPStockInfo.code = if (marketBean != null) marketBean!!.code ?: stockParameter.code else stockParameter.code
        TPStockInfo.exchange = if (marketBean != null) marketBean!!.exchange ?: stockParameter.exchange else stockParameter.exchange
        TPStockInfo.lastTime = if (marketBean != null) marketBean?.lastTime?.toString() ?: "" else ""
        if (marketBean != null && marketBean!!.stockInfo != null && marketBean!!.relatedStock != null && marketBean!!.relatedStock.stockInfo != null && marketBean!!.relatedStock.stockInfo.code != null) {
            TPStockInfo.stockcode = marketBean!!.relatedStock.stockInfo.code
            // stockex is sent only when the related stock trades on a different exchange from the
            // main stock.
            if (!TextUtils.equals(marketBean!!.relatedStock.stockInfo.exchange, marketBean!!.stockInfo.exchange)) {
                TPStockInfo.stockex = marketBean!!.relatedStock.stockInfo.exchange
            }
        }
        val reqInfoList = listOf("4", "5", "6", "7", "24", "25")

        for (i in reqInfoList.indices) {
            TPStockInfo.addReqinfo(reqInfoList[i])
        }

        stock.addStockLst(TPStockInfo)
        requestBaby.content = stock.build().toByteString()

        if (isSub) {
            PushManager.getInstance().removeListener(this)
        } else {
            PushManager.getInstance().addListener(this)
        }
        LogUtils.info("StockViewActivity", "infotype:3 ; reqType=" + stock.reqType)
        PushManager.getInstance().sendWithListener(requestBaby.build()) {
            onPushFuture(
                isSub,
                it
            )
        }
    }

    fun bindMarketData(bean: MarketBean?) {
        // A null bean keeps the previous marketBean, but the adapters below are still handed the
        // null argument.
        bean?.let {
            marketBean = it
        }
        headerAdapter?.setMarketBean(bean)

        // The chart receives true only on the first call and false on every later update.
        chartAdapter?.updateMarket(bean, !isFirstMarketUpdate)
        if (bean != null) {
            bindMarketBean(bean)
            applyStockProfile(stockProfile, false)
            companyProfileHolderAdapter?.setMarketBean(bean)
        }
        // Despite its name, isFirstMarketUpdate stays false until the first call finishes, so
        // every !isFirstMarketUpdate branch runs only on the first bean received.
        if (!isFirstMarketUpdate) {
            handicapAdapter?.setMarketBean(bean)
        }
        updatePriceHeader()

        bindMarket(bean)
        updateMarketStatus(bean)
        if (!isFirstMarketUpdate) {
            // Worked once per page: an option bean gives "", timeStatus 8 gives "P", 9 gives "T",
            // and anything else gives "".
            stockParameter.timer_line_type = if (StockViewUtils.isOptionBean(bean)) {
                ""
            } else if (bean?.stockInfo?.timeStatus == 8) {
                "P"
            } else if (bean?.stockInfo?.timeStatus == 9) {
                "T"
            } else {
                ""
            }
            refreshContent()
        }
        hasLoaded = true
        checkCanGetPush()
        // Set last, so the one-time steps above see false on the first call only.
        isFirstMarketUpdate = true
    }

    /**
     * 绑定盘口数据；首次收到 Level2 踢出标记时弹窗提示。
     */
    fun bindHandicap(bean: HandicapBean?) {
        if (bean == null) return

        // RecyclerView throws if its adapter is notified while it is computing layout, so the
        // update is posted until that pass ends.
        if (binding.list?.recyclerView?.isComputingLayout() == true) {
            binding.list?.recyclerView?.post {
                handicapAdapter?.updateHandicap(bean, marketBean)
            }
        } else {
            handicapAdapter?.updateHandicap(bean, marketBean)
        }

        // The session flag is set before the dialog opens, so the alert appears at most once while
        // the flag stays true.
        if (bean.level2_kick == 1 && AppSession.getInstance().isKickAllLevel2() == false) {
            AppSession.getInstance().setKickAllLevel2(true)

            DialogHelper2.showAlertWithCallback(requireActivity(), bean.level2_kick_num_str, object : ConfirmDialog.OnButtonClickListener {
                override fun onClick(dialog: ConfirmDialog) {
                    var isUsStock = AppSession.isUsCode(marketBean!!.exchange)
                    // Non-US exchanges return to MainActivity with the back stack above it cleared
                    // and close this activity. US exchanges only dismiss the dialog.
                    if (!isUsStock) {
                        val intent = Intent(requireActivity(), MainActivity::class.java)
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        activityLauncher?.launch(intent)
                        requireActivity().finish()
                    }
                }
            })
        }

        // A null string in a later bean keeps the last non-null value.
        bean.level2_kick_num_str?.let {
            level2KickNumStr = it
        }
    }


    fun toggleFavorite() {
        if (marketBean == null) {
            return
        }
        // The flag is flipped locally first, so the button and toast change before the watchlist
        // request returns. A flag other than 0 or 1 is left as is, but the request is still sent.
        if (marketBean!!.flag == 0) {
            marketBean?.let {
                it.flag = 1
            }
            updateFavoriteButton(true)
            ToastUtils.show(getString(AppResources.StringRes.str_add_stock_favorite_success))
        } else if (marketBean!!.flag == 1) {
            marketBean?.let {
                it.flag = 0
            }
            updateFavoriteButton(false)
            ToastUtils.show(getString(AppResources.StringRes.str_remove_stock_favorite_success))
        }
        WatchlistCacheManager.fetchAll()
        addToWatchlist(marketBean)
    }

    fun scheduleOrderStatus(newStatus: OrderStatus) {
        // Clears every queued message, so several status changes within 500 ms collapse into the
        // newest one.
        handlerChangeOrder.removeCallbacksAndMessages(null)

        // 发送消息，延迟500毫秒执行
        val msg = handlerChangeOrder.obtainMessage()
        // Message code 2 is what handlerChangeOrder acts on, with the OrderStatus carried in obj.
        msg.what = 2
        msg.obj = newStatus
        handlerChangeOrder.sendMessageDelayed(msg, 500)
    }

    fun queryOrderStatus(orderStatus: OrderStatus) {
        // Queries exactly one order, identified only by its sequence number.
        val reqOrderSeqs: ArrayList<OrderInfo> = ArrayList(1)
        val orderSeq = OrderInfo()
        orderSeq.orderSeq = orderStatus.orderSeq
        reqOrderSeqs.add(orderSeq)
        val reqMinAutoObj = OrderRequest()
        reqMinAutoObj.login = AppSession.getInstance().getBrokerAccount()
        reqMinAutoObj.seqs = reqOrderSeqs
        reqMinAutoObj.orderType = 0
        BusinessRequestService.getInstance(requireContext())
            .placeOrder(this, reqMinAutoObj, AppSession.getInstance().getServerUrl(false))
    }

    override fun getPageId(): String {
        val type = marketBean?.stockInfo?.type
        // Type "I" selects the index page ID and anything else, including null, the stock page ID.
        // The value also tags the push log line.
        return if (TextUtils.equals("I", type)) {
            "指数详情页"
        } else {
            "个股详情页"
        }
    }

    fun shareStockScreenshot(imgPath: JcShareParams?, paramName: String?, callback: (String) -> Unit) {
        // With no share params the callback gets an empty string at once and no loading dialog is
        // shown.
        if (imgPath == null) {
            callback("")
            return
        }

        // 1. 滚动到顶部，确保截图从头开始
        binding.list.recyclerView.scrollToPosition(0)

        // 2. 延时 200ms 后执行
        binding.list.recyclerView.postDelayed({
            buildShareImage(imgPath,paramName, callback)
        }, 200)

        // 3. 展示加载框
        showDefaultLoading()
    }

    override fun onStatusBatch(
        selected: Int?,
        allList: MutableList<NettyStatusEvent?>?
    ) {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (savedInstanceState != null) {
            // -1 marks a key that is missing from the saved state.
            pendingTypeIndex = savedInstanceState.getInt("savedShowDataNum", -1)
            pendingRangeIndex = savedInstanceState.getInt("savedStartDataIndex", -1)
        }

        StatusBarUtils.addStatusBarPaddingTop(requireActivity(), 0)
        setupViews()
        setupRecyclerView()
        bindStockInfo()
        initBasicInfoLoader()
        initGestureDetector()
        // EventBus throws if the same subscriber is registered twice, so registration is skipped
        // when already done.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }
}
