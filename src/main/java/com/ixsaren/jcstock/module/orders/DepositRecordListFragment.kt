/*
 * Lists the user's deposit and withdrawal transfer records, with paging and with type and date
 * filters, and runs a chain of follow-up requests around a deposit. Every request goes through
 * RequestService with this fragment as listener. Each reply arrives in onMessage, which passes it
 * to handleSuccess or handleFailure, and those dispatch on the reply's URL. The shared head object
 * carries the filters and the page number, so every filter change edits head and reloads page one,
 * while load-more bumps the page and appends. A getDebtAndRate reply may lead to the account CA
 * check, and a successful check leads to a deposit time request and a dialog showing the returned
 * description.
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
import com.ixsaren.jcstock.busi.POJO.exchange.CurrencyExchangeInfo
import com.ixsaren.jcstock.busi.POJO.exchange.DepositBankDetail
import com.ixsaren.jcstock.busi.POJO.exchange.SubmitDepositCert
import com.ixsaren.jcstock.busi.POJO.exchange.UserPhone
import com.ixsaren.jcstock.busi.POJO.stocktransfer.DepositRecordHead
import com.ixsaren.jcstock.busi.POJO.stocktransfer.DepositTimeInfo
import com.ixsaren.jcstock.busi.POJO.stocktransfer.DepositTimeInfoBack
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.DateUtils
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.common.StringUtils
import com.ixsaren.jcstock.deposit.bean.TransferRecordUSBean
import com.ixsaren.jcstock.deposit.bean.TransferRecordUSList
import com.ixsaren.jcstock.module.BaseListFragment
import com.ixsaren.jcstock.module.Constant
import com.ixsaren.jcstock.module.dialog.ConfirmDialog
import com.ixsaren.jcstock.module.dialog.ImageTextDialog
import com.ixsaren.jcstock.module.orders.adapter.TransferRecordAdapter
import com.ixsaren.jcstock.module.orders.dialog.DateRangeDialog
import com.ixsaren.jcstock.module.orders.dialog.ListDialog
import com.ixsaren.jcstock.module.orders.dialog.ListDialog.ListDialogCallback
import com.ixsaren.jcstock.module.orders.dialog.ListDialog.SelectableItem
import com.ixsaren.jcstock.module.orders.view.CommonOrderListDelegate
import com.ixsaren.jcstock.module.orders.view.CommonTableLayoutViewPager2Delegate
import me.jessyan.autosize.internal.CancelAdapt
import org.greenrobot.eventbus.EventBus
import listener.MessageListener
import event.RefreshEvent
import java.util.Date

/**
 * Implements the list delegate's callbacks (retry, pull refresh, load more) and the pager
 * delegate's refresh hook, so both the list's own gestures and the surrounding pager can reload
 * it.
 */
class DepositRecordListFragment : BaseListFragment<CommonOrderListDelegate>(),
    MessageListener,
    CancelAdapt, CommonOrderListDelegate.ListCallback,
    CommonTableLayoutViewPager2Delegate.FragmentRefresher {
    /**
     * Mirrors what the adapter shows: it is replaced by a replacing reply and extended by a
     * load-more reply.
     */
    private val records = ArrayList<TransferRecordUSBean>()
    /**
     * The single request body reused by every list load. Filter callbacks write into it, so
     * filters chosen earlier stay in effect for later pages and reloads.
     */
    private val head = DepositRecordHead()
    private var adapter: TransferRecordAdapter? = null
    /**
     * Only loadNextPage assigns this, keeping the last load-more request so that its uuid can be
     * matched against replies.
     */
    private var request: StringRequest? = null
    private var dateDialog: DateRangeDialog? = null
    private var typeDialog: ListDialog<ListDialog.SelectableItem>? = null
    private var statusDialog: ListDialog<ListDialog.SelectableItem>? = null
    private var pendingRefresh = false
    /**
     * Read with !! in checkExchangeRate once a rate and side are present, so it must be set before
     * such a getDebtAndRate reply arrives.
     */
    var amount: Double? = null
    /**
     * When null, requestDepositTime sends nothing; otherwise its region text picks the deposit
     * source and type.
     */
    var cert: SubmitDepositCert? = null

    /**
     * Builds the check from the session's funds account and the user's phone and area code; its
     * reply, success or failure, is handled under /accountCA/checkAccountCA.
     */
    private fun requestAccountCheck() {
        val userPhone = UserPhone().apply {
            fundsAccount = AppSession.instance.fundsAccountNo
            phone_number = AppSession.instance.user.mobilePhoneNumber
            area_code = AppSession.instance.user.areaCountryCode
            ca_page_entrance = 1
        }
        RequestService.getInstance(context)
            .send(userPhone, DepositBankDetail.DepositBankDetailList::class.java, this, "/accountCA/checkAccountCA")
    }

    private fun onRecordsLoaded(back: TransferRecordUSList?, uuid: String?) {
        // Falls back to an empty list when the reply or its record list is null.
        val newRecords = back?.riaTransferlist ?: emptyList()
        // A response to the load-more request appends; any other response replaces the list
        if (TextUtils.equals(request?.uuid, uuid)) {
            this.records.addAll(newRecords)
            adapter?.addData(newRecords)
        } else {
            // Only a replacing reply changes the list state: NORMAL when records came back and
            // NO_DATA otherwise. An appending reply leaves the state as it is.
            presenter?.setState(
                if (newRecords.isNotEmpty()) CommonOrderListDelegate.Type.NORMAL
                else CommonOrderListDelegate.Type.NO_DATA
            )
            records.clear()
            records.addAll(newRecords)
            adapter?.setData(newRecords)
        }
    }
    /**
     * Item clicks open the detail screen through resultLauncher, passing the record's transferType
     * and its transferId converted to Int, so the screen's result comes back to
     * onActivityResultReceived.
     */
    private fun initAdapter() {
        val listener = TransferRecordAdapter.ItemClickListener { _, info ->
            resultLauncher?.launch(
                DepositRecordDetailActivity.createIntent(
                    activity, info.transferType,
                    info.transferId.toInt()
                )
            )
        }
        adapter = TransferRecordAdapter(activity, listener)
        presenter?.recyclerView?.adapter = adapter
    }


    /**
     * A null start or end date clears that bound in head, and a set date is written as an ISO UTC
     * string via DateUtils. After a choice the date button is told to close and page one is
     * reloaded with the new range; a plain dismiss only closes the button.
     */
    private fun initDateDialog() {
        val callback = object : DateRangeDialog.DateRangeCallback {
            override fun onRangeSelected(
                startDate: Date?,
                endDate: Date?,
                startDateTime: Int,
                endDateTime: Int
            ) {
                if (startDate != null) {
                    head.startDate = DateUtils.formatIsoUtc(startDate)
                } else {
                    head.startDate = null
                }
                if (endDate != null) {
                    head.endDate = DateUtils.formatIsoUtc(endDate)
                } else {
                    head.endDate = null
                }
                presenter?.orderButton2?.getOnDismissListener()?.onDismiss()
                loadFirstPage()
            }
            override fun onDismiss() {
                presenter?.orderButton2?.getOnDismissListener()?.onDismiss()
            }
        }
        dateDialog = DateRangeDialog(activity, callback)
    }

    /**
     * Toggling button 1 opens or closes the type dialog, and button 2 the date dialog; button 3 is
     * hidden.
     */
    private fun bindFilterButtons() {
        presenter?.orderButton1?.setOnCallBackListener(object : OrderSelectButton.OnToggleListener {
            override fun onToggle(checked: Boolean) {
                if (checked) {
                    typeDialog?.show()
                } else {
                    typeDialog?.dismiss()
                }
            }
        })

        presenter?.orderButton2?.setOnCallBackListener(object : OrderSelectButton.OnToggleListener {
            override fun onToggle(checked: Boolean) {
                if (checked) {
                    dateDialog?.show()
                } else {
                    dateDialog?.dismiss()
                }
            }
        })

        presenter?.orderButton3?.visibility = View.GONE
    }

    /**
     * Sets the fixed parts of head, which initData does before the first load. Code 0 matches the
     * key of the status list's first, all, entry.
     */
    private fun initRequestHead() {
        head.code = 0
        head.pageSize = PAGE_SIZE
        head.phoneNumber = AppSession.instance.user.mobilePhoneNumber
        head.areaCode = AppSession.instance.user.areaCountryCode
    }

    /**
     * Options depend on type: "1" adds an entry keyed 12, "2" adds one keyed 16, and any other
     * value adds neither, so the keys 0, 2 and 8 are always present. For type "1" the keys are 0,
     * 12, 2 and 8. All keys are Int, so the cast in onItemClick holds; picking an item stores its
     * key in head.code and reloads page one at once, while confirm only closes the dialog.
     */
    private fun buildStatusDialog(type: String?) {
        val items = ArrayList<SelectableItem>()
        items.add(SelectableItem(ResourceUtils.getString2(R.string.str_all), 0))
        if (type == "1") {
            items.add(
                SelectableItem(
                    ResourceUtils.getString2(R.string.str_deout_state_in),
                    12
                )
            )
        } else if (type == "2") {
            items.add(
                SelectableItem(
                    ResourceUtils.getString2(R.string.str_deout_state_out),
                    16
                )
            )
        }
        items.add(
            SelectableItem(
                ResourceUtils.getString2(R.string.str_deout_state_deal),
                2
            )
        )
        items.add(SelectableItem(ResourceUtils.getString2(R.string.str_fail), 8))
        val callback = object : ListDialogCallback<SelectableItem> {
            override fun onConfirm(dialog: ListDialog<SelectableItem>) {
                dialog.dismiss()
                presenter?.orderButton3?.getOnDismissListener()?.onDismiss()
            }
            override fun onItemClick(position: Int, item: SelectableItem) {
                head.code = item.key as Int
                loadFirstPage()
                presenter?.orderButton3?.getOnDismissListener()?.onSelect(item.text)
            }
        }
        statusDialog = ListDialog(activity, items, callback)
    }

    /**
     * Keys are the strings "", "1" and "2". Picking one stores it in head.transferType, rebuilds
     * the status dialog for that type and reloads page one.
     */
    private fun buildTypeDialog() {
        val items = ArrayList<SelectableItem>()
        items.add(SelectableItem(ResourceUtils.getString2(R.string.str_all), ""))
        items.add(SelectableItem(ResourceUtils.getString2(R.string.str_in_money), "1"))
        items.add(SelectableItem(ResourceUtils.getString2(R.string.str_out_money), "2"))
        val callback = object : ListDialogCallback<SelectableItem> {
            override fun onConfirm(dialog: ListDialog<SelectableItem>) {
                dialog.dismiss()
                presenter?.orderButton1?.getOnDismissListener()?.onDismiss()
            }
            override fun onItemClick(position: Int, item: SelectableItem) {
                head.transferType = item.key as String
                buildStatusDialog(item.key as String)
                loadFirstPage()
                presenter?.orderButton1?.getOnDismissListener()?.onSelect(item.text)
            }
        }
        typeDialog = ListDialog(activity, items, callback)
    }

    /**
     * Only the detail screen's own resultCode triggers a reload; any other result is ignored.
     */
    private fun onActivityResultReceived(result: ActivityResult) {
        if (result.resultCode == DepositRecordDetailActivity.resultCode) {
            onRefresh()
        }
    }

    /**
     * Relies on loadFirstPage having set currentPage; for example, page 1 becomes 2. Keeping the
     * returned request lets onRecordsLoaded recognise this reply by its uuid and append it.
     */
    private fun loadNextPage() {
        head.currentPage = head.currentPage!! + 1
        request = RequestService.getInstance(activity)
            .send(head, TransferRecordUSList::class.java, this, "/depositus/getRIAtranfer")
    }

    /**
     * A missing rate or side always leads to the account check. Otherwise side "2" multiplies
     * amount by rate and side "1" divides it, and the check runs only if the result is below
     * 10000; && binds tighter than ||, so these are two separate cases. With amount 5000 and rate
     * 7.8, side "2" gives 39000 and no check, while side "1" gives about 641 and a check. Any
     * other side value does nothing.
     */
    private fun checkExchangeRate(back: CurrencyExchangeInfo?) {
        if (back == null) return
        if (back.rate == null || StringUtils.isEmpty(back.side)) {
            requestAccountCheck()
        } else if (StringUtils.isEqual(back.side, "2") && amount!! * back.rate!!.toDouble() < 10000.0
            || StringUtils.isEqual(back.side, "1") && amount!! / back.rate!!.toDouble() < 10000.0
        ) {
            requestAccountCheck()
        }
    }

    /**
     * Shows nothing when the reply or its deposit_time_desc is null.
     */
    private fun showDepositTimeDesc(info: DepositTimeInfoBack?) {
        if (info != null && info.deposit_time_desc != null) {
            val dialog = ImageTextDialog(requireContext(), info.deposit_time_desc)
            dialog.show()
        }
    }

    /**
     * Region text is tested in order: "cn" gives depositFrom 1 before "hk" is tested, so a region
     * containing both counts as 1. An "hk" region gives depositFrom 2, with depositType 1 for
     * "fps", 2 for "edda" and 3 otherwise; any other region gives 3. A null region sends the
     * params with depositFrom and depositType left at their defaults.
     */
    private fun requestDepositTime() {
        if (cert != null) {
            val params = DepositTimeInfo()
            if (cert!!.region != null) {
                if (cert!!.region!!.contains("cn")) {
                    params.depositFrom = 1
                } else if (cert!!.region!!.contains("hk")) {
                    params.depositFrom = 2
                    if (cert!!.region!!.contains("fps")) {
                        params.depositType = 1
                    } else if (cert!!.region!!.contains("edda")) {
                        params.depositType = 2
                    } else {
                        params.depositType = 3
                    }
                } else {
                    params.depositFrom = 3
                }
            }
            RequestService.getInstance(activity)
                .send(params, DepositTimeInfoBack::class.java, this, "/deposit/depositTimeInfo")
        }
    }

    /**
     * Every reload restarts at page 1 and takes fundsAccount afresh from the session, keeping all
     * other filters in head. Unlike in loadNextPage, the returned request is not stored, which is
     * how onRecordsLoaded tells the two kinds of reply apart.
     */
    private fun loadFirstPage() {
        head.currentPage = 1
        head.fundsAccount = AppSession.instance.fundsAccountNo
        RequestService.getInstance(activity)
            .send(head, TransferRecordUSList::class.java, this, "/depositus/getRIAtranfer")
    }

    /**
     * Every success re-enables loading and the no-more footer before dispatching on the reply's
     * URL.
     */
    override fun handleSuccess(message: TMessage?) {
        dismissLoadDialog()
        presenter?.setNoMoreEnabled(true)
        presenter?.setLoadEnabled(true)
        when (message?.url) {
            "/depositus/getRIAtranfer" -> {
                onRecordsLoaded(message?.obj as? TransferRecordUSList, message?.uuid)
            }
            "/deposit/depositTimeInfo" -> {
                showDepositTimeDesc(message?.obj as? DepositTimeInfoBack)
            }
            "/accountCA/checkAccountCA" -> {
                requestDepositTime()
            }
            "/conversion/getDebtAndRate" -> {
                checkExchangeRate(message?.obj as? CurrencyExchangeInfo)
            }
        }
    }

    /**
     * Disables loading and shows the error text. For what 367 it shows the ABNORMAL state only
     * while the list is empty, so records already shown stay visible.
     */
    override fun handleFailure(message: TMessage?) {
        dismissLoadDialog()
        presenter?.setNoMoreEnabled(false)
        presenter?.setLoadEnabled(false)
        ToastUtils.show(message?.errorMessage)
        if (message?.what == 367) {
            if (adapter?.itemCount == 0) {
                presenter?.setState(CommonOrderListDelegate.Type.ABNORMAL)
            }
        }
        // A failed getDebtAndRate still goes on to the account check. A failed account check with
        // arg1 10305 shows a dialog.
        when (message!!.url) {
            "/accountCA/checkAccountCA" -> {
                if (message.arg1 == 10305) {
                    // Back and outside touches cannot close the dialog, so the user must choose.
                    // The cancel button continues to the deposit page and the confirm button opens
                    // identity authentication for deposit; each then closes the dialog.
                    ConfirmDialog.Builder(this@DepositRecordListFragment.context).run {
                        withCancelable(false)
                        withCanceledOnTouchOutside(false)
                        withTitle(getString(R.string.str_tips))
                        withContent(getString(R.string.str_check_ca_dialog_tips))
                        withCancelText(getString(R.string.str_goon_deposit))
                        withCancelListener(object : ConfirmDialog.OnButtonClickListener{
                            override fun onClick(dialog: ConfirmDialog) {
                                PageNavigator.openDeposit(this@DepositRecordListFragment.context)
                                dialog.dismiss()
                            }
                        })
                        withConfirmText(getString(R.string.str_goto_check_ca))
                        withConfirmListener(object : ConfirmDialog.OnButtonClickListener{
                            override fun onClick(dialog: ConfirmDialog) {
                                PageNavigator.openIdentityAuthenticationForDeposit(this@DepositRecordListFragment.context)
                                dialog.dismiss()
                            }

                        })
                        create().show()
                    }
                }
            }
            "/conversion/getDebtAndRate" -> {
                requestAccountCheck()
            }
        }
    }

    /**
     * pendingRefresh is set only by refresh() and is cleared by the next message, so once
     * refresh() has run, that message posts one RefreshEvent before dispatch, whether it is a
     * success or a failure.
     */
    override fun onMessage(message: TMessage?) {
        if (pendingRefresh) {
            pendingRefresh = false
            EventBus.getDefault().post(RefreshEvent())
        }
        // Constant.FILTER decides which replies count as success; every other reply goes to
        // handleFailure.
        if (Constant.FILTER.isAllowed(message)) {
            handleSuccess(message)
        } else {
            handleFailure(message)
        }
    }

    /**
     * Called through the pager's FragmentRefresher. Unlike onRefresh, it also arms pendingRefresh,
     * so the next reply posts a RefreshEvent.
     */
    override fun refresh() {
        pendingRefresh = true
        loadFirstPage()
    }

    /**
     * The list's own refresh reloads page one without posting a RefreshEvent.
     */
    override fun onRefresh() {
        loadFirstPage()
    }

    override fun initData(savedInstanceState: Bundle?) {
        initRequestHead()
        loadFirstPage()
    }

    /**
     * Shows a loading dialog first; handleSuccess and handleFailure both dismiss it.
     */
    override fun onRetry() {
        showDefaultLoadDialog()
        loadFirstPage()
    }

    override fun onLoadMore() {
        loadNextPage()
    }

    /**
     * Registers the result launcher that item clicks use, then sets the callback and the
     * placeholder. The type dialog is built here, while the status dialog is built only when a
     * type is picked.
     */
    override fun initView() {
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onActivityResultReceived(it)
        }

        presenter?.setCallback(this)
        presenter?.showPlaceholder()
        presenter?.orderButton1?.setContent(ResourceUtils.getString2(R.string.str_type))

        initAdapter()
        bindFilterButtons()
        buildTypeDialog()
        initDateDialog()
    }

    companion object {
        /**
         * Sent as head.pageSize on every load.
         */
        const val PAGE_SIZE : Int= 10

        @JvmStatic
        fun createInstance(
            amount: Double?,
            currency: Int?,
            cert: SubmitDepositCert?
        ): DepositRecordListFragment {
            val bundle = Bundle()
            val fragment = DepositRecordListFragment()
            if (amount != null) {
                bundle.putDouble(KEY_AMOUNT, amount)
            }
            if (currency != null) {
                bundle.putInt(KEY_CURRENCY, currency)
            }
            if (cert != null) {
                bundle.putSerializable(KEY_CERT, cert)
            }
            fragment.arguments = bundle
            return fragment
        }

        const val KEY_AMOUNT : String= "amount"
        const val KEY_CURRENCY : String= "currency"
        const val KEY_CERT: String = "SubmitDepositCert"
    }
}
