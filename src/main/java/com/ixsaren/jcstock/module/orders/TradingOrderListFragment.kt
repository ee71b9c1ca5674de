/*
 * Shows a paged list of trading orders fetched from the "/exchange/getDeputeAll" endpoint, with
 * search, date range, status and sort filters. Every filter writes into one shared
 * DeputeRequestInfo and then calls requestOrders, which resets the paging cursor so the reply
 * replaces the list. Scrolling down calls loadNextPage, which sends the cursor of the last loaded
 * order and remembers that request so its reply can be told apart. Replies arrive in onMessage,
 * are split into success or failure, and handleOrderResult either appends or replaces the rows
 * depending on whether the reply's uuid matches the remembered request.
 */
package com.ixsaren.jcstock.module.orders

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.android.base.develop.ui.ToastUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.android.jcvolley.toolbox.StringRequest
import com.base.view.OrderSelectButton
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.exchange.DeputeRequestInfo
import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.module.BaseListFragment
import com.ixsaren.jcstock.module.Constant
import com.ixsaren.jcstock.module.orders.adapter.OrderStatusAdapter
import com.ixsaren.jcstock.module.orders.dialog.DateRangeDialog
import com.ixsaren.jcstock.module.orders.dialog.ListDialog
import com.ixsaren.jcstock.module.orders.view.CommonOrderListDelegate
import com.ixsaren.jcstock.module.orders.view.CommonTableLayoutViewPager2Delegate
import me.jessyan.autosize.internal.CancelAdapt
import org.greenrobot.eventbus.EventBus
import listener.MessageListener
import event.RefreshEvent
import java.util.Date

class TradingOrderListFragment : BaseListFragment<CommonOrderListDelegate>(), MessageListener, CancelAdapt,
    CommonOrderListDelegate.ListCallback, CommonOrderListDelegate.CodeSearchListener,
    CommonTableLayoutViewPager2Delegate.FragmentRefresher {

    // 添加一个Dialog的选择
    private var statusDialog: ListDialog<ListDialog.SelectableItem>? = null
    private var sortDialog: ListDialog<ListDialog.SelectableItem>? = null
    /**
     * Set only by loadNextPage, so a reply whose uuid matches this request is a next page to
     * append; replies to requestOrders never match it and replace the list.
     */
    private var request: StringRequest? = null
    /**
     * Single query object shared by every filter; each filter changes only its own fields, so
     * earlier choices such as symbol, dates or sort stay in effect for later requests.
     */
    private var requestInfo = DeputeRequestInfo()
    private var selectedItem: ListDialog.SelectableItem? = null
    private var dateDialog: DateRangeDialog? = null
    private var adapter: OrderStatusAdapter? = null

    /**
     * Mirror of every row loaded so far, kept so loadNextPage can read the cursor from the last
     * item.
     */
    private val originOrderList = mutableListOf<OrderStatus>()
    /**
     * Set by refresh() and cleared by the next reply of any kind in onMessage, so only one
     * RefreshEvent is posted per refresh.
     */
    private var pendingRefresh = false

    override fun initData(savedInstanceState: Bundle?) {
        setupQueryParams()
        requestOrders()
    }

    /**
     * The account is chosen from isCrypto as it stands when this runs; a later change to isCrypto
     * does not update requestInfo.login.
     */
    private fun setupQueryParams() {
        requestInfo.setQueryNum(PAGE_SIZE)
        requestInfo.login = if (isCrypto) {
            AppSession.getInstance().fundBrokerAccount
        } else {
            AppSession.getInstance().getLocalBrokerAccount(false)
        }
    }

    /**
     * Clearing the cursor makes this always a first-page query. Its request is not stored in
     * request, which is how handleOrderResult knows to replace the list rather than append.
     */
    private fun requestOrders() {
        requestInfo.last_depute_seq = null

        // CUSTOM needs both dates; if only the start date is set, for example, the query is still
        // sent as "All" while the start date stays in requestInfo.
        requestInfo.time_type = if (requestInfo.startDate != null && requestInfo.endDate != null) {
            "CUSTOM"
        } else {
            "All"
        }

        RequestService.getInstance(activity).sendRequest(
            requestInfo,
            Array<OrderStatus>::class.java,
            this,
            "/exchange/getDeputeAll",
        )
    }

    override fun refresh() {
        pendingRefresh = true
        requestOrders()
    }

    override fun initView() {
        // Registered here so OrderDetailActivity results come back through onOrderDetailResult.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onOrderDetailResult(it)
        }
        presenter?.setCallback(this)
        presenter?.setCodeSearchListener(this)
        initAdapter();
        bindButtons()
        initDateDialog()
        initDialogs()
        // Keys are written by newInstance; "code" is only present when a code was given, so no
        // search runs otherwise.
        if (null != requireArguments()) {
            val code = requireArguments().getString("code")
            if (code != null) {
                presenter?.search(
                    code,
                    requireArguments().getString("startDate"),
                    requireArguments().getString("endDate"),
                    requireArguments().getBoolean("wasFromBS")
                )
            }
            // Only a true flag overwrites isCrypto; a false flag leaves the current value.
            if (requireArguments().getBoolean("isCrypto")) {
                isCrypto = requireArguments().getBoolean("isCrypto", isCrypto)
            }
        }
    }

    private fun initAdapter() {
        adapter = OrderStatusAdapter(activity,false, object :
            OrderStatusAdapter.OrderActionListener{
            override fun onOrderClick(position: Int, orderStatus: OrderStatus) {
                // Opens the detail screen through resultLauncher so a changed order can be written
                // back into the adapter.
                resultLauncher?.launch(OrderDetailActivity.createIntent(activity, orderStatus))
            }
        })
        presenter?.recyclerView?.adapter = adapter;
    }

    private fun initDateDialog() {
        val callback = object : DateRangeDialog.DateRangeCallback {
            override fun onRangeSelected(
                startDate: Date?,
                endDate: Date?,
                convertStartDate: Int,
                convertEndDate: Int
            ) {
                // A null Date clears the field instead of keeping the old value, so clearing a
                // bound in the dialog widens the query.
                if (startDate != null) {
                    requestInfo.startDate = convertStartDate.toString()
                } else {
                    requestInfo.startDate = null
                }
                if (endDate != null) {
                    requestInfo.endDate = convertEndDate.toString()
                } else {
                    requestInfo.endDate = null
                }

                // Tells the date button its dialog has closed before the new query starts, so the
                // button leaves its active state.
                presenter?.orderButton2?.getOnDismissListener()?.onDismiss()
                requestOrders()
            }

            override fun onDismiss() {
                presenter?.orderButton2?.getOnDismissListener()?.onDismiss()
            }
        }

        dateDialog = DateRangeDialog(activity, callback)
    }

    private fun bindButtons() {
        // Each button toggles its own panel or dialog; the dialogs report closing back through the
        // button's dismiss listener.
        presenter?.orderButton1?.setOnCallBackListener { isActivation ->
            val searchLayout = presenter?.searchLayout
            if (isActivation) {
                searchLayout?.visibility = View.VISIBLE
            } else {
                searchLayout?.visibility = View.GONE
            }
        }
        presenter?.orderButton2?.setOnCallBackListener { isActivation ->
            if (isActivation) {
                dateDialog?.show()
            } else {
                dateDialog?.dismiss()
            }
        }
        presenter?.orderButton3?.setOnCallBackListener { isActivation ->
            if (isActivation) {
                statusDialog?.show()
            } else {
                statusDialog?.dismiss()
            }
        }
        presenter?.setFilterClickListener {
            sortDialog?.show()
        }
    }

    private var isCrypto = false
    /**
     * Null dates leave any existing range in place. When wasFromBS is true the status is forced to
     * filled orders; when false the status is not reset, so a filter chosen earlier still applies.
     */
    override fun onCodeSearch(code: String, startDate: String?, endDate: String?, wasFromBS: Boolean) {
        requestInfo.symbol = code
        if (startDate != null) requestInfo.startDate = startDate
        if (endDate != null) requestInfo.endDate = endDate

        if (wasFromBS) {
            requestInfo.bs_page_entrance = "1"
            requestInfo.status = "PARTIAL,FILLED"
        } else {
            requestInfo.bs_page_entrance = null
        }

        requestOrders()
    }

    private fun initDialogs() {
        // Keys are the status values sent to the server: several statuses are joined by a comma,
        // and the empty key selects all statuses.
        val statusList = mutableListOf<ListDialog.SelectableItem>()
        statusList.add(
            ListDialog.SelectableItem(
                ResourceUtils.getString(R.string.str_submitted), "PENDING"
            )
        ) // 提交成功
        statusList.add(
            ListDialog.SelectableItem(
                ResourceUtils.getString(R.string.str_state_dealdone), "PARTIAL,FILLED"
            )
        ) // 已成交
        statusList.add(
            ListDialog.SelectableItem(
                ResourceUtils.getString(R.string.str_conditional_order_type_4), "CANCELLED"
            )
        ) // 已取消
        statusList.add(
            ListDialog.SelectableItem(
                ResourceUtils.getString(R.string.str_place_order_fail), "FAILED"
            )
        ) // 提交失败
        statusList.add(
            ListDialog.SelectableItem(
                ResourceUtils.getString(R.string.str_report_pend_with_draw), "CANCELLING"
            )
        ) // 待撤单
        statusList.add(ListDialog.SelectableItem(ResourceUtils.getString(R.string.str_all), "")) // 全部
        val callback: ListDialog.ListDialogCallback<ListDialog.SelectableItem> =
            object : ListDialog.ListDialogCallback<ListDialog.SelectableItem> {
                override fun onConfirm(dialog: ListDialog<ListDialog.SelectableItem>) {
                    dialog.dismiss()
                    presenter?.orderButton3?.getOnDismissListener()?.onDismiss()
                }

                override fun onItemClick(position: Int, item: ListDialog.SelectableItem) {
                    // Picking a status clears bs_page_entrance, so a status chosen by the user
                    // replaces the filled-only view started from onCodeSearch.
                    requestInfo.status = item.key as String
                    requestInfo.bs_page_entrance = null
                    requestOrders()
                    // onSelect passes the item text so the button can show the chosen status.
                    presenter?.orderButton3?.getOnDismissListener()?.onSelect(item.text)
                }
            }
        statusDialog = ListDialog(activity, statusList, callback, ResourceUtils.getString(R.string.str_status))



        // Key 0 sorts by order time and is selected at start; key 1 sorts by update time and also
        // changes how updateList arranges the rows.
        val sortList = mutableListOf<ListDialog.SelectableItem>()
        sortList.add(
            ListDialog.SelectableItem(
                ResourceUtils.getString(R.string.str_order_by_ordertime), 0
            ).apply {
                this.setSelect(true)
            }
        )
        sortList.add(
            ListDialog.SelectableItem(
                ResourceUtils.getString(R.string.str_order_by_updatetime),
                1
            )
        )
        val sortCallback: ListDialog.ListDialogCallback<ListDialog.SelectableItem> =
            object : ListDialog.ListDialogCallback<ListDialog.SelectableItem> {
                override fun onConfirm(dialog: ListDialog<ListDialog.SelectableItem>) {
                    dialog.dismiss()
                }

                override fun onItemClick(position: Int, item: ListDialog.SelectableItem) {
                    // The key is stored as-is in requestInfo.sort; isSortByUpdateTime later
                    // compares it with 1.
                    requestInfo.sort = (item.key as Int)
                    requestOrders()
                    sortDialog?.dismiss()
                }
            }
        sortDialog = ListDialog(
            activity, sortList, sortCallback, ResourceUtils.getString(R.string.str_sorting_method)
        )
    }

    private fun onOrderDetailResult(result: ActivityResult) {
        // Other result codes are ignored. If the extra is missing or is not an OrderStatus,
        // updateItem receives null.
        if (result.resultCode == OrderDetailActivity.resultCode) {
            val data = result.data
            val status = data?.getSerializableExtra("OrderStatus")
            adapter?.updateItem(if (status is OrderStatus) status else null)

        }
    }

    private fun isSortByUpdateTime(): Boolean {
        return requestInfo.sort != null && requestInfo.sort == 1
    }

    override fun onLoadMore() {
        loadNextPage()
    }

    private fun loadNextPage() {
        // With no rows loaded, the cursor is left as it is; after requestOrders it is null, so the
        // first page is asked for again.
        if (originOrderList.isNotEmpty()) {
            val lastIndex = originOrderList.size - 1
            val lastOrderStatus = originOrderList[lastIndex]
            requestInfo.last_depute_seq = lastOrderStatus.last_depute_seq
        }

        // Storing this request lets handleOrderResult recognise its reply by uuid and append it.
        request = RequestService.getInstance(activity).sendRequest(
            requestInfo, Array<OrderStatus>::class.java, this, "/exchange/getDeputeAll"
        )
    }

    override fun onRefresh() {
        requestInfo.last_depute_seq = null
        requestOrders()
    }

    override fun onRetry() {
        showDefaultLoadDialog()
        requestOrders()
    }

    override fun onSuccess(message: TMessage?) {
        dismissLoadDialog()
        // Paging is enabled again before the null check, so an empty reply does not leave loading
        // switched off.
        presenter?.setNoMoreEnabled(true)
        presenter?.setLoadEnabled(true)
        if (null == message) {
            return
        }
        if ("/exchange/getDeputeAll" == message.url) {
            val statuses = message.obj as Array<OrderStatus>?
            handleOrderResult(statuses, message.uuid)
        }
    }

    override fun onFailure(message: TMessage?) {
        dismissLoadDialog()
        presenter?.setNoMoreEnabled(false)
        presenter?.setLoadEnabled(false)
        ToastUtils.show(message?.errorMessage)

        // The error state is shown only when nothing is on screen; a failed next page keeps the
        // loaded rows and shows only the toast.
        if ("/exchange/getDeputeAll" == message?.url && adapter?.itemCount == 0) {
            presenter?.setState(com.ixsaren.jcstock.module.orders.view.CommonOrderListDelegate.Type.ABNORMAL)
        }
    }

    private fun handleOrderResult(statuses: Array<OrderStatus>?, uuid: String?) {
        // A null array becomes an empty list, so an empty first page shows NO_DATA and an empty
        // next page appends nothing.
        val list = statuses?.toList() ?: listOf()
        // Matching uuid means this is the reply to the stored next-page request, so the rows are
        // appended.
        if (TextUtils.equals(request?.uuid, uuid)) {
            originOrderList.addAll(list)
            adapter?.appendList(list)
        } else {
            if (list.isNotEmpty()) {
                presenter?.setState(CommonOrderListDelegate.Type.NORMAL)
            } else {
                presenter?.setState(com.ixsaren.jcstock.module.orders.view.CommonOrderListDelegate.Type.NO_DATA)
            }

            // Any other reply is a first-page query, so both the mirror and the adapter are
            // replaced rather than merged.
            originOrderList.clear()
            originOrderList.addAll(list)
            adapter?.updateList(
                list, isSortByUpdateTime()
            )
        }
    }

    override fun onMessage(message: TMessage?) {
        // The first reply after refresh() posts a RefreshEvent.
        if (pendingRefresh) {
            pendingRefresh = false
            // Posted before the message is checked, so a failed reply still ends the refresh.
            EventBus.getDefault().post(RefreshEvent())
        }

        // Constant.FILTER decides success or failure, so onSuccess and onFailure are only reached
        // through here.
        if (Constant.FILTER.isAllowedMessage(message)) {
            onSuccess(message)
        } else {
            onFailure(message)
        }
    }

    companion object {
        const val PAGE_SIZE = 20

        fun newInstance(
            code: String? = null,
            startDate: String? = null,
            endDate: String? = null,
            bs: Boolean = false,
            isCrypto: Boolean = false
        ): TradingOrderListFragment {
            val args = Bundle().apply {
                // Null strings are left out so initView reads them back as null; both booleans are
                // always written.
                if (code != null) putString("code", code)
                if (startDate != null) putString("startDate", startDate)
                if (endDate != null) putString("endDate", endDate)
                putBoolean("wasFromBS", bs)
                putBoolean("isCrypto", isCrypto)
            }
            return TradingOrderListFragment().apply { arguments = args }
        }
    }
}
