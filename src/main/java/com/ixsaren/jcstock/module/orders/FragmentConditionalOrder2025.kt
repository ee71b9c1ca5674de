/*
 * Shows the user's conditional stock orders in a sortable list and routes each row action (view
 * stock, trade, cancel, change, pause, detail, share) to dialogs or other screens. Order data
 * lives in a ConditionOrderViewModel shared at activity scope: the fragment asks it to query,
 * observes its LiveData for loading, errors, results and cancel completion, and keeps its
 * orderList as the sorted copy the adapter shows. Sorting always rebuilds or reorders orderList
 * from conditionOrders, so the query result stays the base order. The fragment also acts as the
 * listener for the TradeClickPopup it opens and tells that popup how tall to be from the current
 * orders.
 */
package com.ixsaren.jcstock.module.orders

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentConditionalOrdersBinding
import com.android.base.develop.ui.ToastUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.base.view.SortingTextView
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.BaseFragment
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo
import com.ixsaren.jcstock.busi.POJO.StockInfo
import com.ixsaren.jcstock.busi.POJO.TradeType
import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus
import com.ixsaren.jcstock.busi.POJO.exchange.StockOrderNew
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.common.sort.SortOrder
import com.ixsaren.jcstock.common.sort.SortPosition
import com.ixsaren.jcstock.common.ui.DensityUtils
import com.ixsaren.jcstock.hktrade.dialog.TradeClickPopup
import com.ixsaren.jcstock.hktrade.dialog.TradeConfirmPopup
import com.ixsaren.jcstock.hktrade.dialog.TradeOrderParams
import com.ixsaren.jcstock.module.Constant
import com.ixsaren.jcstock.module.orders.adapter.OrderListAdapter
import com.ixsaren.jcstock.module.stock.StockViewNewActivity
import com.ixsaren.jcstock.share.SocialShareBean
import com.ixsaren.jcstock.trade.pages.BuySellActivity2021
import com.ixsaren.jcstock.trade.pages.FragmentHKTrade2021
import com.ixsaren.jcstock.ui.verification.TradePwdCallback
import com.ixsaren.jcstock.ui.verification.TradePwdDialogHelper
import com.ixsaren.jcstock.view.DialogHelper2
import conditionorder.ConditionOrderViewModel
import popup.HeightProvider
import java.util.Collections

class FragmentConditionalOrder2025 : BaseFragment(), TradeClickPopup.OrderActionListener, HeightProvider {
    private lateinit var binding: FragmentConditionalOrdersBinding
    /**
     * Active sort column and direction; they start as STOCK and NORMAL and are kept so that each
     * new query result is re-sorted the same way.
     */
    private var sortType = SortOrder.SortType.STOCK
    private var sortingType = SortingTextView.SortingType.NORMAL
    /**
     * Both header cells, so that choosing one can reset the other to its neutral state.
     */
    private var headerViews = ArrayList<SortingTextView>()
    /**
     * Held only for the popup, which reads and writes it through getStockTradeType and
     * setStockTradeType.
     */
    private var tradeType = Constant.StockTradeType.STOCK
    private var orderAdapter: OrderListAdapter? = null
    private var confirmPopup: TradeConfirmPopup? = null
    var statusDialog: TradeClickPopup? = null
    private lateinit var viewModel: ConditionOrderViewModel

    private fun initializeScreen() {
        setupSortingHeaders()
        observeViewModel()
    }

    /**
     * All observers are bound to viewLifecycleOwner, so they stop when the view is destroyed even
     * though the ViewModel lives on with the activity.
     */
    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                // The progress bar appears only when nothing is listed yet, so a refresh doesn't
                // cover rows that are already shown.
                if (viewModel.conditionOrders.value == null || viewModel.conditionOrders.value!!.isEmpty()) {
                    binding.progressBar.visibility = View.VISIBLE
                }
            } else {
                dismissProgressDialog()
                binding.progressBar.visibility = View.GONE
            }
        }

        viewModel.message.observe(viewLifecycleOwner) { msg ->
            if (msg == null) return@observe
            // Errors are told apart by request path: a failed query gets a toast, and a failed
            // cancel gets a blocking alert.
            if (msg.url == "/condition/queryConditionOrder") {
                ToastUtils.show(msg.errorMessage)
                if (viewModel.conditionOrders.value != null) {
                    viewModel.conditionOrders.value!!.isEmpty()
                }
            } else if (msg.url == "/condition/cancelConditionOrder") {
                DialogHelper2.showSimpleAlert(requireActivity(), msg.errorMessage)
            }
        }

        viewModel.conditionOrders.observe(viewLifecycleOwner) { status ->
            viewModel.orderList.clear()
            viewModel.orderList.addAll(status)
            sortOrders(sortType, sortingType)
            orderAdapter?.setOrders(viewModel.orderList)
            val size = viewModel.orderList.size
            // The row count goes to whichever known host holds this fragment; with neither host,
            // only the empty-state layout reflects it.
            when {
                requireActivity() is BuySellActivity2021 -> (requireActivity() as BuySellActivity2021).updateConditionalOrderCount(
                    size
                )
                parentFragment != null && parentFragment is FragmentHKTrade2021 -> (parentFragment as FragmentHKTrade2021).updateConditionOrderCount(
                    size
                )
            }
            if (size == 0) {
                binding.layoutErr.visibility = View.VISIBLE
            } else {
                binding.layoutErr.visibility = View.GONE
            }
        }

        viewModel.cancelDone.observe(viewLifecycleOwner) {
            ToastUtils.show(getString(AppResources.StringRes.str_operation_successful))
            // The list is queried again one second after a cancel succeeds, not at once.
            binding.lvOrderList.postDelayed({ viewModel.queryConditionOrders() }, 1000)
        }
    }


    private fun setupSortingHeaders() {
        headerViews.clear()
        headerViews.add(binding.headerView.tvHeaderKey1)
        headerViews.add(binding.headerView.tvHeaderKey2)

        // Each header sets its own sort key, sorts, then resets the other header, so only one
        // column shows a sort state at a time.
        binding.headerView.tvHeaderKey1.setSortingLister(object : SortingTextView.OnSortingListener {
            override fun onSortingChanged(status: SortingTextView.SortingType) {
                sortType = SortOrder.SortType.DATE
                sortingType = status
                sortOrders(sortType, sortingType)
                resetOtherSortingViews(binding.headerView.tvHeaderKey1)
            }
        })

        binding.headerView.tvHeaderKey2.setSortingLister(object : SortingTextView.OnSortingListener {
            override fun onSortingChanged(status: SortingTextView.SortingType) {
                sortType = SortOrder.SortType.STOCK
                sortingType = status
                sortOrders(sortType, sortingType)
                resetOtherSortingViews(binding.headerView.tvHeaderKey2)
            }
        })
    }

    private fun resetOtherSortingViews(active: SortingTextView) {
        for (view in headerViews) {
            if (view != active) {
                view.reset()
            }
        }
    }


    /**
     * NORMAL restores query order. For DATE, UP reverses the query order and DOWN restores it, so
     * date order comes from the server list and no comparator is used. For other keys, UP sorts
     * DESCENDING and DOWN sorts ASCENDING in place on the current orderList. If conditionOrders is
     * null, the date and normal cases leave orderList unchanged.
     */
    private fun sortOrders(sortType: SortOrder.SortType, sortingType: SortingTextView.SortingType) {
        when (sortingType) {
            SortingTextView.SortingType.NORMAL -> if (viewModel.conditionOrders.value != null) {
                viewModel.orderList.clear()
                viewModel.orderList.addAll(viewModel.conditionOrders.value!!)
            }
            SortingTextView.SortingType.UP -> if (sortType == SortOrder.SortType.DATE) {
                if (viewModel.conditionOrders.value != null) {
                    viewModel.orderList.clear()
                    viewModel.orderList.addAll(viewModel.conditionOrders.value!!)
                    viewModel.orderList.reverse()
                }
            } else Collections.sort(viewModel.orderList, SortOrder(SortPosition.DESCENDING, sortType))
            SortingTextView.SortingType.DOWN -> if (sortType == SortOrder.SortType.DATE) {
                if (viewModel.conditionOrders.value != null) {
                    viewModel.orderList.clear()
                    viewModel.orderList.addAll(viewModel.conditionOrders.value!!)
                }
            } else Collections.sort(viewModel.orderList, SortOrder(SortPosition.ASCENDING, sortType))
        }
        // The adapter is refreshed here too, so a header tap updates the list without going
        // through the observer.
        orderAdapter?.setOrders(viewModel.orderList)
    }

    private fun presentOrderDialog(info: OrderStatus) {
        presentOrderDialog(info, false, false)
    }

    /**
     * Inside BuySellActivity2021 a tap only switches that screen to the order's stock. Anywhere
     * else, a new TradeClickPopup replaces any open one. Its flag is true for a plain row tap and
     * carries isBuy for an attach action, so [isInnerBuy=false] gives true, and [true,
     * isBuy=false] gives false.
     */
    private fun presentOrderDialog(info: OrderStatus, isInnerBuy: Boolean, isBuy: Boolean) {
        if (requireActivity() is BuySellActivity2021) {
            val market = MarketBean()
            market.code = info.code
            market.exchange = info.exchange
            (requireActivity() as BuySellActivity2021).updateMarket(market)
        } else {
            statusDialog?.dismiss()
            val param =
                if (!isInnerBuy) true else isBuy
            statusDialog = TradeClickPopup(requireActivity(), info, param, this@FragmentConditionalOrder2025)
            statusDialog!!.showAtLocation(binding.contentLayout, Gravity.BOTTOM, 0, 0)
        }
    }

    override fun getStockTradeType(): Constant.StockTradeType {
        return tradeType
    }

    override fun setStockTradeType(type: Constant.StockTradeType) {
        tradeType = type
    }

    /**
     * Opens the stock screen built from the order's name, exchange and code, then closes the
     * action popup.
     */
    override fun onStockSelected(orderStatus: OrderStatus?) {
        if (orderStatus == null) return
        val stock = StockInfo()
        stock.name = orderStatus.name
        stock.exchange = orderStatus.exchange
        stock.code = orderStatus.code
        val basicInfo = OptionalStockBasicInfo()
        basicInfo.stockInfo = stock
        startActivity(StockViewNewActivity.createIntent(requireActivity(), basicInfo))
        statusDialog?.dismiss()
    }

    /**
     * The same check as presentOrderDialog decides the target: an in-place market switch inside
     * BuySellActivity2021, or a new buy/sell screen.
     */
    override fun onTrade(orderStatus: OrderStatus?) {
        if (orderStatus == null) return
        val market = MarketBean()
        market.code = orderStatus.code
        market.exchange = orderStatus.exchange
        if (requireActivity() is BuySellActivity2021) {
            (requireActivity() as BuySellActivity2021).updateMarket(market)
        } else {
            PageNavigator.openBuySell(requireActivity(), market)
        }
        statusDialog?.dismiss()
    }

    override fun onCancel(orderStatus: OrderStatus?) {
        if (orderStatus == null) return

        // Only condition_status "0", "1" or "6" can be cancelled, and other values do nothing. The
        // trade password must pass first; the cancel request is sent only after the user also
        // confirms the tips dialog.
        if (orderStatus.condition_status == "0" || orderStatus.condition_status == "1" || orderStatus.condition_status == "6") {
            TradePwdDialogHelper.getInstance().verify(requireActivity(), object : TradePwdCallback {
                override fun onSuccess() {
                    DialogHelper2.showCancelOrderTips(requireActivity()
                    ) { viewModel.cancelOrder(orderStatus) }
                    statusDialog?.dismiss()
                }

                override fun onCancel2() {}
            })
        }
    }

    override fun onChangeOrder(orderStatus: OrderStatus?) {
        if (orderStatus == null) return
        // Changing an order is allowed only for condition_status "0" or "1", a narrower set than
        // cancel, and it also needs the trade password.
        if (orderStatus.condition_status == "0" || orderStatus.condition_status == "1") {
            TradePwdDialogHelper.getInstance().verify(requireActivity(), object : TradePwdCallback {
                override fun onSuccess() {
                    PageNavigator.openOrderStatusTrade(requireActivity(), orderStatus)
                    statusDialog?.dismiss()
                }

                override fun onCancel2() {}
            })
        }
    }

    override fun onOrderDetail(orderStatus: OrderStatus?, isShowLoadMore: Boolean?) {
        if (orderStatus == null) return
        // The flag is inverted when passed on: true opens the detail with false, while false or
        // null opens it with true.
        if (isShowLoadMore != null) {
            if (isShowLoadMore) {
                startActivity(OrderDetailActivity.createIntent(requireActivity(), orderStatus, false))
            } else {
                startActivity(OrderDetailActivity.createIntent(requireActivity(), orderStatus, true))
            }
        } else {
            startActivity(OrderDetailActivity.createIntent(requireActivity(), orderStatus, true))
        }
    }

    override fun onShare(orderStatus: OrderStatus?) {
        if (orderStatus == null) return
        val bean = SocialShareBean()
        bean.type = 4
        bean.setBean(orderStatus)
        PageNavigator.openSocialShare(requireActivity(), bean)
    }

    override fun onConditionalStockDetail(orderStatus: OrderStatus?, isShowLoadMore: Boolean) {
        if (orderStatus == null) return
        // isShowLoadMore true shows the pause tips and calls cancelOrderWithFlag(orderStatus, true). False
        // builds a read-only confirm popup from the order, and its confirm calls
        // cancelOrderWithFlag(orderStatus, false).
        if (orderStatus.condition_status == "0" || orderStatus.condition_status == "1" || orderStatus.condition_status == "6") {
            TradePwdDialogHelper.getInstance().verify(requireActivity(), object : TradePwdCallback {
                override fun onSuccess() {
                    if (isShowLoadMore) {
                        DialogHelper2.showPauseOrderTips(requireActivity()
                        ) { dialog ->
                            statusDialog?.dismiss()
                            viewModel.cancelOrderWithFlag(orderStatus, true)
                        }
                    } else {
                        val market = MarketBean()
                        market.code = orderStatus.code
                        market.name = orderStatus.name
                        market.exchange = orderStatus.exchange
                        market.stockInfo = orderStatus.stockInfo

                        val orderType = TradeType()
                        orderType.key = orderStatus.type
                        orderType.value = orderStatus.condition?.cond_order_type_text
                        orderType.cond_order_type = orderStatus.cond_order_type

                        // The order object only supplies display fields to the confirm popup;
                        // nothing here submits it as a trade.
                        val order = StockOrderNew()
                        order.dir = 1
                        order.code = orderStatus.code
                        order.name = orderStatus.name
                        order.exchange = orderStatus.exchange
                        order.condition = orderStatus.condition
                        order.extraType = orderStatus.extraType

                        val params = TradeOrderParams()
                        params.market = market
                        params.orderType = orderType
                        params.order = order
                        params.enabled = false
                        params.checked = false
                        params.confirmed = false
                        // The popup flags are set off, with a zero trade count, so the popup shows
                        // the order without offering an edit; its confirm leads only to
                        // cancelOrderWithFlag.
                        params.tradeCount = 0
                        params.visible = true

                        confirmPopup = TradeConfirmPopup(requireActivity(), params
                        ) { v ->
                            confirmPopup?.dismiss()
                            statusDialog?.dismiss()
                            viewModel.cancelOrderWithFlag(orderStatus, false)
                        }
                        confirmPopup?.showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
                    }
                }

                override fun onCancel2() {}
            })
        }
    }

    /**
     * viewModel is lateinit and assigned in onCreateView, so callers reaching this before a view
     * exists would hit an uninitialized property; the null-view check returns early instead.
     */
    fun refreshOrders() {
        if (view == null) return
        viewModel.queryConditionOrders()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers are registered before the adapter exists, which is why every adapter call in
        // them uses a safe call.
        initializeScreen()
        orderAdapter = OrderListAdapter(requireActivity(), object : OrderListAdapter.OnOrderActionListener {
            override fun onOrderSelected(position: Int, orderStatus: OrderStatus) {
                presentOrderDialog(orderStatus)
            }

            override fun onCancel(orderStatus: OrderStatus) {
                this@FragmentConditionalOrder2025.onCancel(orderStatus)
            }

            override fun onDetail(orderStatus: OrderStatus) {
                onOrderDetail(orderStatus, false)
            }

            override fun onModify(orderStatus: OrderStatus) {
                onChangeOrder(orderStatus)
            }

            override fun onMessage(status: OrderStatus) {
                // Rows with cond_order_type 21 go to the pause/confirm flow, and all other rows
                // open the stock screen. For type 21, status "0" or "1" picks the pause tips,
                // while any other status, such as "6", gets the read-only confirm popup.
                if (status.cond_order_type != 21){
                    onStockSelected(status)
                }else{
                    val isLoad = if (status.condition_status == "0" || status.condition_status == "1") true else false
                    onConditionalStockDetail(status, isLoad)
                }
            }

            override fun onAttachAction(position: Int, isBuy: Boolean, orderStatus: OrderStatus) {
                presentOrderDialog(orderStatus, true, isBuy)
            }
        })
        binding.lvOrderList.layoutManager = LinearLayoutManager(context)
        binding.lvOrderList.adapter = orderAdapter
        // With no item animator, a full setOrders refresh after each sort or query redraws rows
        // without animating them.
        binding.lvOrderList.setItemAnimator(null)
        binding.lvOrderList.setItemViewCacheSize(30)
        binding.lvOrderList.isNestedScrollingEnabled = true

        // Select mode is on under FragmentHKTrade2021 and off under BuySellActivity2021; in any
        // other host the adapter's default is left alone.
        if (requireActivity() is BuySellActivity2021) {
            orderAdapter?.setSelectMode(false)
        } else if (parentFragment != null && parentFragment is FragmentHKTrade2021) {
            orderAdapter?.setSelectMode(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentConditionalOrdersBinding.inflate(inflater, container, false)
        // Scoped to the activity, so the order list and its LiveData are shared with other users
        // of this ViewModel in the same activity and outlive this fragment's view.
        viewModel = ViewModelProvider(requireActivity()).get(ConditionOrderViewModel::class.java)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Each return to the foreground queries again, so changes made on other screens, such as
        // an edited order, appear.
        viewModel.queryConditionOrders()
    }




    /**
     * With no orders the height is a fixed 300 dp. Otherwise it counts rows: a 28 dp header, 132
     * dp for each cond_order_type 11 row, 66 dp for each other row, and 85 dp for the bottom. The
     * result is raised to at least 300 dp and then capped at the screen height minus status bar,
     * navigation bar, title and 81 dp. Example in dp: one type-11 row and one other row give 28 +
     * 132 + 66 + 85 = 311, above 300, so 311 is used if it fits under the cap.
     */
    override fun getPopupHeight(): Int{
        // 分步计算
        val desiredHeight = DensityUtils.dpToPx(300)
        val screenHeight = resources.displayMetrics.heightPixels

        // 获取状态栏高度
        val statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the system resource isn't found, so a missing bar counts as
        // zero height instead of throwing.
        val statusBarHeight = if (statusBarId > 0) resources.getDimensionPixelSize(statusBarId) else 0

        // 获取导航栏高度
        val navigationBarId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        val navigationBarHeight = if (navigationBarId > 0) resources.getDimensionPixelSize(navigationBarId) else 0

        // 标题高度
        val titleHeight = ResourceUtils.getDimension2(AppResources.DimenRes.activity_title_height).toInt()

        // 可用高度
        val maxAvailableHeight = screenHeight - statusBarHeight - navigationBarHeight - titleHeight - (DensityUtils.dpToPx(
            80
        ) + DensityUtils.dpToPx(1))

        // 动态高度（如果有数据）
        var dynamicHeight = desiredHeight

        // orderList is the sorted copy shown in the list, so the height follows the rows currently
        // displayed.
        if (viewModel.orderList.isNotEmpty()) {
            // 计算有 cond_order_type=11 的数量
            var cond11Count = 0
            for (status in viewModel.orderList) {
                if (status.cond_order_type != null && status.cond_order_type == 11) {
                    cond11Count++
                }
            }

            var baseHeight = DensityUtils.dpToPx(28)

            // cond_order_type=11 的条目占两倍高度
            var cond11Height = DensityUtils.dpToPx(66) * cond11Count * 2

            val otherCount = viewModel.orderList.size - cond11Count
            val otherHeight = otherCount * DensityUtils.dpToPx(66)

            val bottomHeight = DensityUtils.dpToPx(65) + DensityUtils.dpToPx(20)

            // 真实需要的高度
            val calculatedHeight = baseHeight + cond11Height + otherHeight + bottomHeight

            // 使用最大的那个，但确保不超过屏幕
            dynamicHeight = Math.min(Math.max(calculatedHeight, desiredHeight), maxAvailableHeight)
        }
        return dynamicHeight
    }
}
