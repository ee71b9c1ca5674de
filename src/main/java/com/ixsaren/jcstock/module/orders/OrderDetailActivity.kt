/*
 * Shows one order's details and, for an ordinary order, its fill records. It offers cancel,
 * condition-order operations, a trade dialog, sharing and a result handed back on exit. The
 * starting OrderStatus arrives in a Bundle built by createIntent and is read by readArguments.
 * Each onStart, refresh or successful operation runs loadOrderDetail, which posts requests with
 * this activity as listener. Replies come back keyed by URL through onSuccess or onFailure, which
 * rebind the view or feed the adapter. The shared state is orderStatus, which later replies
 * replace, so every action works on the latest copy.
 */
package com.ixsaren.jcstock.module.orders

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import com.android.base.develop.ui.ToastUtils
import com.android.base.mvp.presenter.normal.NormalActivityPresenter
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.ConditionalRecordDetail
import com.ixsaren.jcstock.busi.POJO.ConditionalRecordRequest
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.TradeType
import com.ixsaren.jcstock.busi.POJO.exchange.DeputeRequestInfo
import com.ixsaren.jcstock.busi.POJO.exchange.ExchangeDetails.ExchangeDetailList
import com.ixsaren.jcstock.busi.POJO.exchange.ExchangeHistoryRequest
import com.ixsaren.jcstock.busi.POJO.exchange.OrderInfo
import com.ixsaren.jcstock.busi.POJO.exchange.OrderRequest
import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus
import com.ixsaren.jcstock.busi.POJO.exchange.StockOrderNew
import com.ixsaren.jcstock.busi.service.BusinessRequestService
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.hktrade.dialog.TradeOrderParams
import com.ixsaren.jcstock.module.BaseWrapperActivity
import com.ixsaren.jcstock.module.Constant
import com.ixsaren.jcstock.module.orders.adapter.OrderDetailAdapter
import com.ixsaren.jcstock.module.orders.bean.OrderDetailsRequest
import com.ixsaren.jcstock.module.orders.view.OrderDetailView
import com.ixsaren.jcstock.share.SocialShareBean
import com.ixsaren.jcstock.ui.verification.TradePwdCallback
import com.ixsaren.jcstock.ui.verification.TradePwdDialogHelper
import com.ixsaren.jcstock.view.DialogHelper2
import listener.MessageListener
import me.jessyan.autosize.internal.CancelAdapt

/**
 * 委托单详情页活动。
 *
 * 展示普通委托与条件单的详情及成交明细，并提供撤单、条件单操作、交易、分享等入口。
 */
class OrderDetailActivity : BaseWrapperActivity<OrderDetailView>(), OrderDetailView.OrderDetailCallback, MessageListener, CancelAdapt {

    /** 当前详情页展示的订单对象。 */
    private var orderStatus: OrderStatus? = null

    /** 是否以“条件单详情”模式进入当前页面。 */
    private var conditionMode = false

    /** 列表区域适配器。 */
    private var adapter: OrderDetailAdapter? = null

    /** 订单状态集合，当前逻辑未使用。 */
    private val statusList = ArrayList<OrderStatus>()

    /** 当前详情接口依赖的委托编号。 */
    private var deputeSeq = ""

    /** 用于延迟刷新详情数据。 */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * createIntent, readArguments and onPrimaryAction share these keys, so a change here must
     * match on both the sending and the receiving side; the two helpers below are the callbacks
     * that onSuccess posts to the handler.
     */
    companion object {
        /** Intent extra 中委托编号的键。 */
        var infoKey = "info"

        /** Intent extra 中订单状态对象的键。 */
        var orderStatusKey = "OrderStatus"

        /** Intent extra 中“是否条件单模式”的键。 */
        var isConditionKey = "isCondition"

        /** 详情页关闭后回传给上层页面的结果码。 */
        var resultCode = 10013312

        /**
         * 延迟重新拉取详情数据。
         */
        private fun delayedRefresh(activity: OrderDetailActivity) {
            // Reloads at once; the 1000 ms delay comes from handler.postDelayed in onSuccess,
            // which posts this after a successful condition-order operation.
            activity.loadOrderDetail()
        }

        /**
         * 延迟重新拉取详情数据。
         */
        private fun delayedRefreshAfterMessage(activity: OrderDetailActivity) {
            // Same reload as delayedRefresh, posted by onSuccess for a message whose what is 100
            // rather than one matched by URL.
            activity.loadOrderDetail()
        }

        /**
         * 默认按普通委托模式构造详情页 Intent。
         */
        @JvmStatic
        fun createIntent(context: Context, info: OrderStatus): Intent {
            // Defaults isCondition to false, so callers of this overload open the page in
            // ordinary-order mode.
            return createIntent(context, info, false)
        }

        /**
         * 构造详情页 Intent，并把当前订单状态及条件单标记写入 Bundle。
         */
        @JvmStatic
        fun createIntent(context: Context, info: OrderStatus, isCondition: Boolean): Intent {
            // The whole OrderStatus is serialized, so readArguments can rebuild the model without
            // a network round trip before the first load.
            val bundle = Bundle()
            bundle.putSerializable(orderStatusKey, info)
            bundle.putString(infoKey, info.depute_seq)
            // This flag only becomes conditionMode, which is passed to bindOrder; which requests
            // are sent depends on orderStatus.condition instead.
            bundle.putBoolean(isConditionKey, isCondition)
            return NormalActivityPresenter.createIntent2(context, OrderDetailActivity::class.java, bundle)
        }
    }

    /**
     * 解析 Activity 启动参数。
     *
     * 从参数中取出订单对象与模式标记；订单对象不可用时直接关闭当前页，
     * 否则记录详情接口所需的委托编号。
     */
    private fun readArguments(arguments: Bundle?) {
        // With no Bundle, nothing is read: orderStatus stays null, deputeSeq stays "" and the page
        // is not finished here.
        if (arguments == null) {
            return
        }
        val extra = arguments.getSerializable(orderStatusKey)
        orderStatus = if (extra is OrderStatus) extra else null
        conditionMode = arguments.getBoolean(isConditionKey, false)
        val current = orderStatus
        // A missing or wrong-typed extra closes the page, because every later request and action
        // needs an order.
        if (current == null) {
            finish()
            return
        }
        // The key used by loadOrderDetail follows the order's kind: a non-null condition selects
        // condition_order_seq, otherwise depute_seq.
        deputeSeq = if (current.condition == null) {
            current.depute_seq
        } else {
            current.condition_order_seq
        }
    }

    /**
     * 初始化列表适配器，并为各类视图类型设置 RecyclerView 回收池上限。
     */
    private fun setupAdapter() {
        // The adapter gets the initial order; only the commission-expanded callback is wired,
        // toggling the tips area in the view.
        adapter = OrderDetailAdapter(activity, orderStatus, object : OrderDetailAdapter.Callback2 {
            override fun onOrderChanged(order: OrderStatus?) {}

            override fun onOrderClick(position: Int, order: OrderStatus) {}

            override fun onCommissionExpanded(expanded: Boolean) {
                if (presenter != null) {
                    presenter.setTipsVisible(expanded)
                }
            }
        })
        if (presenter != null && presenter.recyclerView != null) {
            presenter.recyclerView.adapter = adapter
        }
        // Each view type gets its own pool limit. DETAIL_TYPE may keep up to 10 recycled holders,
        // as fill rows repeat. Title, empty, header and commission rows keep 1 each.
        if (presenter != null && presenter.recyclerView != null && presenter.recyclerView.recycledViewPool != null) {
            presenter.recyclerView.recycledViewPool.setMaxRecycledViews(OrderDetailAdapter.TITLE_TYPE, 1)
        }
        if (presenter != null && presenter.recyclerView != null && presenter.recyclerView.recycledViewPool != null) {
            presenter.recyclerView.recycledViewPool.setMaxRecycledViews(OrderDetailAdapter.EMPTY_TYPE, 1)
        }
        if (presenter != null && presenter.recyclerView != null && presenter.recyclerView.recycledViewPool != null) {
            presenter.recyclerView.recycledViewPool.setMaxRecycledViews(OrderDetailAdapter.HEADER_TYPE, 1)
        }
        if (presenter != null && presenter.recyclerView != null && presenter.recyclerView.recycledViewPool != null) {
            presenter.recyclerView.recycledViewPool.setMaxRecycledViews(OrderDetailAdapter.DETAIL_TYPE, 10)
        }
        if (presenter != null && presenter.recyclerView != null && presenter.recyclerView.recycledViewPool != null) {
            presenter.recyclerView.recycledViewPool.setMaxRecycledViews(OrderDetailAdapter.COMMISSION_TYPE, 1)
        }
    }

    /**
     * 根据当前订单的交易所计算选择登录账户所用的标记。
     */
    private fun isHkExchange(): Boolean {
        // The result picks which broker account getActiveBrokerAccount returns for every request
        // this page sends.
        return AppSession.isCryptoCode(orderStatus?.exchange)
    }

    /**
     * 接收普通委托的完整状态列表。
     *
     * 只使用列表中的首个元素作为详情页主模型。
     */
    private fun onDeputeAllLoaded(list: Array<OrderStatus>?) {
        val orderStatusArr = list
        // A null or empty reply leaves the current model and view unchanged; extra elements beyond
        // index 0 are ignored.
        if (orderStatusArr != null && orderStatusArr.isNotEmpty()) {
            orderStatus = orderStatusArr[0]
            if (presenter != null) {
                presenter.bindOrder(orderStatusArr[0], conditionMode)
            }
        }
    }

    /**
     * 接收条件单详情，并把主模型刷新回详情视图。
     */
    private fun onConditionalRecordLoaded(conditionalRecordDetail: ConditionalRecordDetail?) {
        val detail = conditionalRecordDetail
        // Only a reply with at least one detail changes anything; the first detail becomes the
        // model and is rebound with the current conditionMode.
        if (detail != null && detail.details != null && detail.details.size != 0) {
            if (detail.details[0] != null) {
                orderStatus = detail.details[0]
            }
            if (presenter != null) {
                presenter.bindOrder(detail.details[0], conditionMode)
            }
        }
    }

    /**
     * 取消当前订单。
     *
     * 条件单走条件单取消接口，普通委托提交撤单请求，两者请求体结构不同。
     */
    private fun cancelOrder() {
        // The branch follows orderStatus.condition. A condition order posts to the condition
        // cancel URL without setting operation_flag. An ordinary order is cancelled through
        // placeOrder.
        if (orderStatus?.condition != null) {
            val conditionalRecordRequest = ConditionalRecordRequest()
            conditionalRecordRequest.login = AppSession.getInstance().getActiveBrokerAccount(isHkExchange())
            val list = ArrayList<OrderStatus>()
            // The request carries a fresh OrderStatus holding only condition_order_seq, so no
            // other field of the current order is sent.
            val seqStatus = OrderStatus()
            seqStatus.condition_order_seq = orderStatus!!.condition_order_seq
            list.add(seqStatus)
            conditionalRecordRequest.seqs = list
            RequestService.getInstance(this).post(conditionalRecordRequest, this, "/condition/cancelConditionOrder")
        } else {
            val orderRequest = OrderRequest()
            orderRequest.login = AppSession.getInstance().getActiveBrokerAccount(isHkExchange())
            val orderInfos = ArrayList<OrderInfo>(1)
            val orderInfo = OrderInfo()
            orderInfo.setOrderSeq(if (orderStatus != null) orderStatus!!.getOrderSeq() else null)
            orderInfos.add(orderInfo)
            orderRequest.seqs = orderInfos
            // orderType 0 and a single OrderInfo carrying the order sequence make up the cancel
            // request sent through placeOrder to the server URL from getServerUrl(false).
            orderRequest.orderType = 0
            BusinessRequestService.getInstance(this).placeOrder(this, orderRequest, AppSession.getInstance().getServerUrl(false))
        }
    }

    /**
     * 拉取详情页主模型数据。
     *
     * - 普通委托：请求成交明细与委托信息；
     * - 条件单：请求条件单详情。
     */
    private fun loadOrderDetail() {
        // An ordinary order sends two independent requests, and their replies may arrive in either
        // order. Fill details go to the adapter via onExchangeDetailLoaded. The full order status
        // rebinds the header via onDeputeAllLoaded.
        if (orderStatus?.condition == null) {
            val orderDetailsRequest = OrderDetailsRequest()
            orderDetailsRequest.order_seq = deputeSeq
            orderDetailsRequest.login = AppSession.getInstance().getActiveBrokerAccount(isHkExchange())
            // is_today_depute is a numeric string; for example "1" gives type 1, and null gives 0.
            orderDetailsRequest.type = if (orderStatus?.is_today_depute == null) 0 else Integer.parseInt(orderStatus?.is_today_depute!!)
            orderDetailsRequest.is_return = 1
            // Empty sequence bounds and zero dates leave the fill query bounded only by order_seq
            // and type.
            orderDetailsRequest.min_order_seq = ""
            orderDetailsRequest.max_order_seq = ""
            orderDetailsRequest.strdate = 0
            orderDetailsRequest.enddate = 0
            RequestService.getInstance(this).post(orderDetailsRequest, ExchangeDetailList::class.java, this, "/exchange/getExchangeDetail")
            val deputeRequestInfo = DeputeRequestInfo()
            deputeRequestInfo.depute_seq = orderStatus!!.depute_seq
            deputeRequestInfo.login = AppSession.getInstance().getActiveBrokerAccount(isHkExchange())
            RequestService.getInstance(this).post(deputeRequestInfo, Array<OrderStatus>::class.java, this, "/exchange/getDeputeAll")
            return
        }
        // A condition order is queried by the same deputeSeq, here holding condition_order_seq,
        // with the account from getLocalBrokerAccount(false). The type comes from the condition's
        // is_today_depute.
        val exchangeHistoryRequest = ExchangeHistoryRequest()
        exchangeHistoryRequest.condition_order_seq_new = deputeSeq
        exchangeHistoryRequest.login = AppSession.getInstance().getLocalBrokerAccount(false)
        exchangeHistoryRequest.type = if (orderStatus == null || orderStatus!!.condition == null) null else orderStatus!!.condition.is_today_depute
        exchangeHistoryRequest.cond_order_type = 0
        exchangeHistoryRequest.dir = 0
        RequestService.getInstance(this).post(exchangeHistoryRequest, ConditionalRecordDetail::class.java, this, "/condition/queryConditionOrder")
    }

    /**
     * 向条件单操作接口提交请求，operation_flag 为 true 时取 1，否则取 2。
     */
    private fun sendConditionOperation(conditionmode: Boolean) {
        // Returns silently for ordinary orders; only condition orders can use this operation.
        if (orderStatus?.condition == null) {
            return
        }
        // The loading dialog shown here is dismissed by whichever of onSuccess or onFailure
        // handles the reply.
        showDefaultLoadDialog()
        val conditionalRecordRequest = ConditionalRecordRequest()
        conditionalRecordRequest.login = AppSession.getInstance().getActiveBrokerAccount(isHkExchange())
        val list = ArrayList<OrderStatus>()
        val seqStatus = OrderStatus()
        seqStatus.condition_order_seq = orderStatus!!.condition_order_seq
        list.add(seqStatus)
        conditionalRecordRequest.seqs = list
        // onDeleteOrder passes true and sends flag 1; onCancelOrder passes false and sends flag 2.
        // Both post to the same URL as cancelOrder, so all three share one success path.
        conditionalRecordRequest.operation_flag = if (conditionmode) 1 else 2
        RequestService.getInstance(this).post(conditionalRecordRequest, this, "/condition/cancelConditionOrder")
    }

    /**
     * 成功消息分发入口。
     *
     * 按请求 URL 分发接口返回；what 为 100 的消息同样视为操作成功并刷新详情。
     */
    override fun onSuccess(tMessage: TMessage?) {
        // Dismissed first on every reply, since requests from loadOrderDetail, cancelOrder and
        // sendConditionOperation all land here.
        dismissLoadDialog()
        val masUrl = tMessage?.url
        if (masUrl != null) {
            // A matched URL always returns. An unmatched or null URL falls through to the what
            // check below. A reply matching neither is ignored.
            when (masUrl) {
                "/condition/cancelConditionOrder" -> {
                    ToastUtils.show(getString(AppResources.StringRes.str_operation_successful))
                    // Reloads at once and again 1000 ms later, so a status that changes shortly
                    // after the operation still appears. onDestroy cancels the delayed run.
                    loadOrderDetail()
                    handler.postDelayed({ delayedRefresh(this@OrderDetailActivity) }, 1000L)
                    return
                }
                "/condition/queryConditionOrder" -> {
                    // Only the two replies that carry the main model stop the pull-to-refresh; the
                    // fill-detail reply leaves it to them.
                    if (presenter != null) {
                        presenter.stopRefreshing()
                    }
                    val obj = tMessage?.obj
                    onConditionalRecordLoaded(if (obj is ConditionalRecordDetail) obj else null)
                    return
                }
                "/exchange/getDeputeAll" -> {
                    if (presenter != null) {
                        presenter.stopRefreshing()
                    }
                    val obj = tMessage?.obj
                    @Suppress("UNCHECKED_CAST")
                    onDeputeAllLoaded(if (obj is Array<*> && obj.isArrayOf<OrderStatus>()) obj as Array<OrderStatus> else null)
                    return
                }
                "/exchange/getExchangeDetail" -> {
                    val obj = tMessage?.obj
                    onExchangeDetailLoaded(if (obj is ExchangeDetailList) obj else null)
                    return
                }
            }
        }
        if (tMessage?.what == 100) {
            ToastUtils.show(getString(AppResources.StringRes.str_operation_successful))
            loadOrderDetail()
            handler.postDelayed({ delayedRefreshAfterMessage(this@OrderDetailActivity) }, 1000L)
        }
    }

    /**
     * 隐藏键盘后对当前条件单提交 operation_flag 为 2 的操作请求。
     */
    override fun onCancelOrder() {
        // Sends flag 2 through sendConditionOperation; an ordinary order does nothing there, so no
        // request is made.
        hideKeyboard()
        sendConditionOperation(false)
    }

    /**
     * 失败回调：取消条件单或 what 为 100 的失败以弹窗提示，其余以 Toast 提示。
     */
    override fun onFailure(error: TMessage?) {
        dismissLoadDialog()
        // Stops refreshing on every failure, because a failed load would otherwise leave the
        // spinner running.
        if (presenter != null) {
            presenter.stopRefreshing()
        }
        // Condition-order operations and what-100 replies show a modal alert the user must
        // dismiss; other failures, such as failed loads, show only a Toast.
        if (error?.url == "/condition/cancelConditionOrder") {
            DialogHelper2.showSimpleAlert(this, error?.errorMessage)
        } else if (error?.what == 100) {
            DialogHelper2.showSimpleAlert(this, error?.errorMessage)
        } else {
            ToastUtils.show(error?.errorMessage)
        }
    }

    /**
     * 接收成交明细，同步提示文案到视图并把明细交给 adapter。
     */
    fun onExchangeDetailLoaded(exchangeDetailList: ExchangeDetailList?) {
        val orderDetailList = exchangeDetailList
        // The tip text is pushed only when the reply's commissions and tip_context are both
        // present.
        if (orderDetailList != null && orderDetailList.commissions != null && orderDetailList.commissions.tip_context != null && presenter != null) {
            presenter.setTips(orderDetailList.commissions.tip_context)
        }
        if (orderDetailList != null && orderDetailList.details != null) {
            val orders = orderDetailList.details
            // An empty details list leaves the adapter's previous fill records in place rather
            // than clearing them.
            if (orders != null && !orders.isEmpty() && adapter != null) {
                adapter!!.setExchangeDetails(orderDetailList)
            }
        }
    }

    /**
     * 撤销当前委托或条件单。
     */
    override fun onReloadData() {
        // Goes through cancelOrder, so the request type depends on whether the current order has a
        // condition.
        if (orderStatus == null) {
            return
        }
        cancelOrder()
    }

    /**
     * 对当前条件单提交 operation_flag 为 1 的操作请求。
     */
    override fun onDeleteOrder() {
        // Sends flag 1; for an ordinary order sendConditionOperation returns without a request.
        if (orderStatus == null) {
            return
        }
        sendConditionOperation(true)
    }

    /**
     * 验证通过后打开当前订单的交易页面。
     */
    override fun onEditOrder() {
        if (orderStatus == null) {
            return
        }
        // The trade page opens only after TradePwdDialogHelper reports success. It reads
        // orderStatus at that moment, so a reload during verification changes what is opened.
        // Cancelling does nothing.
        TradePwdDialogHelper.getInstance().verify(this, object : TradePwdCallback {
            override fun onCancel2() {}

            override fun onSuccess() {
                PageNavigator.openOrderStatusTrade(activity, orderStatus)
            }
        })
    }

    /**
     * 通过统一消息过滤器的消息按成功处理，否则按失败处理。
     */
    override fun onMessage(message: TMessage?) {
        // Constant.FILTER decides whether a message counts as success; both paths then dispatch on
        // the message's URL or what.
        if (Constant.FILTER.isAllowed(message)) {
            onSuccess(message)
        } else {
            onFailure(message)
        }
    }

    /**
     * 打开社交分享页，分享当前详情页对应的委托状态。
     */
    override fun onRefreshOrder() {
        if (orderStatus == null) {
            return
        }
        val socialShareBean = SocialShareBean()
        // Share type 4 carries the whole current order as the bean for
        // PageNavigator.openSocialShare.
        socialShareBean.type = 4
        socialShareBean.bean = orderStatus
        PageNavigator.openSocialShare(this, socialShareBean)
    }

    /**
     * 页面初始化入口。
     *
     * 优先从传入的 Bundle 解析参数，否则使用 Intent extras，
     * 然后把当前模型绑定到详情视图并初始化列表。
     */
    override fun initData(arguments: Bundle?) {
        // An explicit Bundle wins over the launch Intent's extras. readArguments must run before
        // bindOrder and setupAdapter, since both read orderStatus.
        if (arguments != null) {
            readArguments(arguments)
        } else {
            readArguments(intent.extras)
        }
        if (presenter != null) {
            presenter.bindOrder(orderStatus, conditionMode)
        }
        setupAdapter()
    }

    /**
     * 返回处理时把最终订单状态回传给上层页面。
     */
    override fun onPrimaryAction() {
        // Returns the latest orderStatus, which replies may have replaced since launch, using the
        // companion resultCode rather than RESULT_OK.
        val intent = Intent()
        intent.putExtra(orderStatusKey, orderStatus)
        setResult(resultCode, intent)
        finish()
    }

    /**
     * 页面销毁时清理延迟刷新回调，避免泄漏到已经关闭的 Activity。
     */
    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending delayed refresh, so none runs loadOrderDetail after
        // the activity is gone.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * 接管返回键，统一走 `onPrimaryAction()` 的结果回传逻辑。
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back key, so only onPrimaryAction finishes the page and the
        // result is always set first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onPrimaryAction()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 每次页面进入前台都重新拉取最新订单状态。
     */
    override fun onStart() {
        super.onStart()
        // Runs on every return to the foreground, including the first start after initData, so the
        // page never relies only on the Intent's copy.
        loadOrderDetail()
    }

    /**
     * 刷新详情数据。
     */
    override fun refreshAll() {
        // Pull-to-refresh reuses the same load; the spinner stops in onSuccess or onFailure.
        loadOrderDetail()
    }

    /**
     * 用当前订单构造交易参数，并交给视图显示确认弹窗。
     */
    override fun onVerifiedCancel() {
        if (orderStatus == null) {
            return
        }
        // Copies the current order into a MarketBean, a TradeType and a StockOrderNew. The type
        // key comes from orderStatus.type. The value is the condition's type text, or null for an
        // ordinary order.
        val marketBean = MarketBean()
        marketBean.code = orderStatus!!.code
        marketBean.name = orderStatus!!.name
        marketBean.exchange = orderStatus!!.exchange
        marketBean.stockInfo = orderStatus!!.stockInfo
        val tradeType = TradeType()
        tradeType.setKey(orderStatus!!.type)
        tradeType.setValue(if (orderStatus!!.condition == null) null else orderStatus!!.condition.cond_order_type_text)
        tradeType.cond_order_type = orderStatus!!.cond_order_type
        val marketOrder = StockOrderNew()
        // dir is fixed at 1 regardless of the order's own direction.
        marketOrder.dir = 1
        marketOrder.code = orderStatus!!.code
        marketOrder.name = orderStatus!!.name
        marketOrder.exchange = orderStatus!!.exchange
        marketOrder.condition = orderStatus!!.condition
        marketOrder.extraType = orderStatus!!.extraType
        val tradeParams = TradeOrderParams()
        tradeParams.market = marketBean
        tradeParams.orderType = tradeType
        tradeParams.order = marketOrder
        // The dialog starts visible, with enabled, checked and confirmed all false and tradeCount
        // 0.
        tradeParams.enabled = false
        tradeParams.checked = false
        tradeParams.confirmed = false
        tradeParams.tradeCount = 0
        tradeParams.visible = true
        if (presenter != null) {
            presenter.showConfirmDialog(this, tradeParams)
        }
    }

    /**
     * 将当前 Activity 注册为详情视图的回调。
     */
    override fun initView() {
        super.initView()
        if (presenter != null) {
            // Without this registration, none of the view's actions reach this activity.
            presenter.setCallback(this)
        }
    }
}
