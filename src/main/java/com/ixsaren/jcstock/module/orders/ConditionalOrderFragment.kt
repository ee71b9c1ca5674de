/*
 * Shows a paged list of conditional-order records, with one ConditionalRecordRequest as the shared
 * query that every filter control edits. The search, date-range and type controls change fields of
 * that request and then call reloadOrders, which clears the paging cursor and sends the query to
 * the conditional-order endpoint. onLoadMore goes through requestOrders instead, which sets the
 * cursor from the last loaded record and keeps the returned request. Every reply arrives in
 * onMessage and goes to onQuerySuccess or onQueryError. A successful reply is appended to the list
 * or replaces it, depending on whether its uuid matches the kept load-more request.
 */
package com.ixsaren.jcstock.module.orders

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import listener.MessageListener
import com.android.base.develop.ui.ToastUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.android.jcvolley.toolbox.StringRequest
import com.base.view.OrderSelectButton.OnToggleListener
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.ConditionalRecordDetail
import com.ixsaren.jcstock.busi.POJO.ConditionalRecordRequest
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.module.BaseListFragment
import com.ixsaren.jcstock.module.Constant
import com.ixsaren.jcstock.module.orders.adapter.OrderStatusAdapter
import com.ixsaren.jcstock.module.orders.adapter.OrderStatusAdapter.OrderActionListener
import com.ixsaren.jcstock.module.orders.dialog.DateRangeDialog
import com.ixsaren.jcstock.module.orders.dialog.DateRangeDialog.DateRangeCallback
import com.ixsaren.jcstock.module.orders.dialog.ListDialog
import com.ixsaren.jcstock.module.orders.dialog.ListDialog.ListDialogCallback
import com.ixsaren.jcstock.module.orders.dialog.ListDialog.SelectableItem
import com.ixsaren.jcstock.module.orders.view.CommonOrderListDelegate
import com.ixsaren.jcstock.module.orders.view.CommonTableLayoutViewPager2Delegate
import event.RefreshEvent
import me.jessyan.autosize.internal.CancelAdapt
import org.greenrobot.eventbus.EventBus
import java.util.Date

/**
 * 条件单记录列表
 *
 */
class ConditionalOrderFragment : BaseListFragment<CommonOrderListDelegate>(), MessageListener, CancelAdapt,
    CommonOrderListDelegate.ListCallback, CommonOrderListDelegate.CodeSearchListener,
    CommonTableLayoutViewPager2Delegate.FragmentRefresher {

    /**
     * Receives whole replacement lists and appended pages, and is also patched in place when the
     * detail screen returns an order.
     */
    private var adapter: OrderStatusAdapter? = null

    /**
     * Holds only the latest load-more request; handleQueryResult compares each reply's uuid
     * against it to tell appended pages from full reloads.
     */
    private var request: StringRequest? = null
    private var dateDialog: DateRangeDialog? = null
    private var typeDialog: ListDialog<SelectableItem>? = null

    /**
     * Shared query edited by all filters; each send carries its current symbol, date bounds,
     * condition_status, type, login and paging cursor.
     */
    private var queryRequest: ConditionalRecordRequest = ConditionalRecordRequest()

    private var pendingRefresh = false

    override fun onMessage(message: TMessage?) {
        // Set by refresh() and cleared here, so only the first reply after a refresh(), success or
        // error, posts a RefreshEvent.
        if (pendingRefresh) {
            pendingRefresh = false
            EventBus.getDefault().post(RefreshEvent())
        }
        // Replies that pass Constant.FILTER go to onQuerySuccess and every other reply goes to
        // onQueryError, which both end the loading state.
        if (Constant.FILTER.isAllowed(message)) {
            onQuerySuccess(message)
        } else {
            onQueryError(message)
        }
    }

    override fun initView() {
        // Results from the detail screen go to onOrderDetailResult, which updates only the single
        // returned order rather than reloading the list.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultCallback { result ->
            this.onOrderDetailResult(result)
        })

        // The delegate reports list events and code searches back to this fragment through these
        // two callbacks.
        presenter?.setCallback(this)
        presenter?.setCodeSearchListener(this)

        setupAdapter()

        bindSelectButtons()

        initDateDialog()
        initTypeDialog()
    }

    override fun initData(savedInstanceState: Bundle?) {
        initQueryRequest()
        reloadOrders()
    }

    override fun onRefresh() {
        reloadOrders()
    }

    override fun onLoadMore() {
        requestOrders()
    }

    override fun onRetry() {
        // Shows the blocking load dialog first; both onQuerySuccess and onQueryError dismiss it
        // when the reply arrives.
        showDefaultLoadDialog()
        reloadOrders()
    }

    override fun refresh() {
        pendingRefresh = true
        reloadOrders()
    }

    private fun setupAdapter() {
        val listener = object: OrderActionListener {
            // A row click opens the detail screen with true as the third argument.
            override fun onOrderClick(position: Int, info: OrderStatus) {
                resultLauncher?.launch(OrderDetailActivity.createIntent(activity, info, true))
            }

            override fun onTradeClick(position: Int, flag: Boolean, info: OrderStatus) {
                // A true flag opens the detail screen with false, otherwise with true, so a trade
                // click with a false flag acts like a row click.
                if (flag) {
                    resultLauncher?.launch(OrderDetailActivity.createIntent(activity, info, false))
                } else {
                    resultLauncher?.launch(OrderDetailActivity.createIntent(activity, info, true))
                }
            }
        }
        adapter = OrderStatusAdapter(activity, true, listener)
        presenter?.recyclerView?.adapter = adapter
    }

    private fun initDateDialog() {
        val dateRangeCallback = object: DateRangeCallback {
            override fun onRangeSelected(
                startDate: Date?,
                endDate: Date?,
                timeStart: Int,
                timeEnd: Int
            ) {
                // The Date values only decide whether a bound is set; the value sent is the
                // matching Int converted to text, and a cleared date sends null so that bound is
                // dropped.
                if (startDate != null) {
                    queryRequest.startDate = timeStart.toString()
                } else {
                    queryRequest.startDate = null
                }
                if (endDate != null) {
                    queryRequest.endDate = timeEnd.toString()
                } else {
                    queryRequest.endDate = null
                }
                // Resets the date button's open state, as a plain dismiss does, before reloading
                // with the new range.
                presenter?.orderButton2?.getOnDismissListener()?.onDismiss()
                reloadOrders()
            }

            override fun onDismiss() {
                presenter?.orderButton2?.getOnDismissListener()?.onDismiss()
            }
        }
        dateDialog = DateRangeDialog(activity, dateRangeCallback)
    }

    private fun bindSelectButtons() {
        presenter?.orderButton1?.setOnCallBackListener(object: OnToggleListener {
            override fun onToggle(isOpen: Boolean) {
                if (isOpen) {
                    // Opening button1 shows the code-search area; closing sets it GONE, so it
                    // takes no layout space.
                    presenter?.searchLayout?.visibility = View.VISIBLE
                } else {
                    presenter?.searchLayout?.visibility = View.GONE
                }
            }
        })

        presenter?.orderButton2?.setOnCallBackListener(object: OnToggleListener {
            override fun onToggle(isOpen: Boolean) {
                if (isOpen) {
                    dateDialog?.show()
                } else {
                    dateDialog?.dismiss()
                }
            }
        })

        presenter?.orderButton3?.setOnCallBackListener(object: OnToggleListener {
            override fun onToggle(isOpen: Boolean) {
                if (isOpen) {
                    typeDialog?.show()
                } else {
                    typeDialog?.dismiss()
                }
            }
        })
    }

    private fun initQueryRequest() {
        // Fixed query fields: type stays "1", and login comes from the session's local broker
        // account.
        this.queryRequest.type = "1"
        this.queryRequest.login = AppSession.getInstance().getLocalBrokerAccount(false)
    }

    private fun initTypeDialog() {
        val dataList: MutableList<SelectableItem> = ArrayList()
        // Each entry's key becomes condition_status when picked; entries appear in this order,
        // with the str_all entry last under key "-1".
        var item = SelectableItem(ResourceUtils.getString(R.string.str_conditional_order_type_0_1), "1")
        dataList.add(item)
        item = SelectableItem(ResourceUtils.getString(R.string.str_conditional_order_type_2), "2")
        dataList.add(item)
        item = SelectableItem(ResourceUtils.getString(R.string.str_conditional_order_type_3), "3")
        dataList.add(item)
        item = SelectableItem(ResourceUtils.getString(R.string.str_conditional_order_type_4), "4")
        dataList.add(item)
        item = SelectableItem(ResourceUtils.getString(R.string.str_conditional_order_type_5), "5")
        dataList.add(item)
        item = SelectableItem(ResourceUtils.getString(R.string.str_conditional_order_type_6), "6")
        dataList.add(item)
        item = SelectableItem(ResourceUtils.getString(R.string.str_all), "-1")
        dataList.add(item)
        val callback = object: ListDialogCallback<SelectableItem> {
            override fun onItemClick(index: Int, item: SelectableItem) {
                // The filter applies as soon as an item is clicked: the key is stored and the list
                // reloads, then onSelect shows item.text on button3.
                queryRequest.condition_status = item.key as String
                reloadOrders()
                presenter?.orderButton3?.getOnDismissListener()?.onSelect(item.text)
            }

            override fun onConfirm(dialog: ListDialog<SelectableItem>) {
                // Confirm only closes the dialog and resets button3, because the click has already
                // applied the filter.
                dialog.dismiss()
                presenter?.orderButton3?.getOnDismissListener()?.onDismiss()
            }
        }
        typeDialog = ListDialog<SelectableItem>(activity, dataList, callback)
    }

    private fun onOrderDetailResult(result: ActivityResult) {
        // Only results carrying OrderDetailActivity.resultCode are handled; a missing
        // "OrderStatus" extra or one of another type reaches updateItem as null.
        if (result.resultCode == OrderDetailActivity.resultCode) {
            val data = result.data
            val obj = data?.getSerializableExtra("OrderStatus")
            var orderInfo: OrderStatus? = null
            if (obj is OrderStatus) {
                orderInfo = obj
            }

            adapter?.updateItem(orderInfo)
        }
    }

    private fun requestOrders() {
        // The cursor is the last loaded record's condition_order_seq, so the next page follows it;
        // with an empty list the cursor keeps its previous value, which is null after any reload.
        if (!originOrderList.isEmpty()) {
            val last = originOrderList.last()
            this.queryRequest.condition_order_seq = last.condition_order_seq
        }

        val service = RequestService.getInstance(activity)
        // The returned request is kept so that its uuid can identify this page's reply.
        request = service.sendRequest(queryRequest, ConditionalRecordDetail::class.java,
            this, "/condition/queryConditionOrder")
    }

    private fun handleQueryResult(detail: ConditionalRecordDetail?, uuid: String?) {
        // A null detail or null details list is treated as an empty page.
        val dataList = detail?.details ?: emptyList()

        // A reply to the kept load-more request is appended to both lists and leaves the view
        // state unchanged. Any other reply replaces both lists and sets NORMAL or NO_DATA
        // depending on whether rows came back.
        if (TextUtils.equals(request?.uuid, uuid)) {
            originOrderList.addAll(dataList)
            adapter?.appendList(dataList)
        } else {
            if (!dataList.isEmpty()) {
                presenter?.setState(CommonOrderListDelegate.Type.NORMAL)
            } else {
                presenter?.setState(CommonOrderListDelegate.Type.NO_DATA)
            }
            originOrderList.clear()
            originOrderList.addAll(dataList)
            adapter?.updateList(dataList)
        }
    }

    private fun reloadOrders() {
        // Clearing the cursor asks for the first page; the returned request is not stored in
        // request, so handleQueryResult checks its reply against the last load-more uuid.
        this.queryRequest.condition_order_seq = null
        val service = RequestService.getInstance(activity)
        service.sendRequest(queryRequest,
            ConditionalRecordDetail::class.java, this, "/condition/queryConditionOrder")
    }

    override fun onQuerySuccess(message: TMessage?) {
        dismissLoadDialog()
        // Success turns loading-more back on, while onQueryError turns it off, so paging stays
        // stopped until a later success.
        presenter?.setNoMoreEnabled(true)
        presenter?.setLoadEnabled(true)

        // Only replies from the conditional-order endpoint update the list; other successful
        // replies just end the loading state.
        if (message != null && "/condition/queryConditionOrder" == message.url) {
            val detail = message.obj as ConditionalRecordDetail?
            val uuid = message.uuid
            handleQueryResult(detail, uuid)
        }
    }

    override fun onQueryError(message: TMessage?) {
        dismissLoadDialog()
        presenter?.setNoMoreEnabled(false)
        presenter?.setLoadEnabled(false)

        ToastUtils.show(message?.errorMessage)
        // Switches to ABNORMAL only when no rows are shown, so a failed reload or page load keeps
        // the existing rows visible.
        if ("/condition/queryConditionOrder" == message?.url
            && adapter != null && adapter!!.itemCount == 0) {
            presenter?.setState(CommonOrderListDelegate.Type.ABNORMAL)
        }
    }

    override fun onCodeSearch(code: String, market: String?, type: String?, isAutoSearch: Boolean) {
        // The new code replaces any earlier symbol, and the query restarts from the first page.
        this.queryRequest.symbol = code
        reloadOrders()
    }

    companion object {
        const val PAGE_SIZE = 20
    }

    /**
     * Mirrors the adapter's rows; requestOrders reads its last record to get the next-page cursor.
     */
    private val originOrderList = ArrayList<OrderStatus>()
}
