/*
 * Loads the account's pending and partially filled orders as checkable rows and cancels the
 * checked ones in a single request. useSecondaryAccount chooses the login for both the load and
 * the cancel. Both requests report back through onMessage, which routes by url. A successful load
 * rebuilds the rows, all checked. A successful cancel only resets pendingCount to 0 and does not
 * reload the rows.
 */
package app.account.viewmodel

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import listener.MessageListener
import com.android.base.develop.ui.ToastUtils
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.exchange.DeputeRequestInfo
import com.ixsaren.jcstock.busi.POJO.exchange.OrderInfo
import com.ixsaren.jcstock.busi.POJO.exchange.OrderRequest
import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.AppSession

class OrderCancelViewModel : BaseViewModel(), MessageListener {

    var useSecondaryAccount: Boolean = false
    var orderRows: MutableLiveData<List<CancelAllRow>> = MutableLiveData()
    var loading: MutableLiveData<Boolean> = MutableLiveData()
    var cancelEnabled: MutableLiveData<Boolean> = MutableLiveData()
    var pendingCount: MutableLiveData<Int> = MutableLiveData()
    var rowList: List<CancelAllRow> = ArrayList()

    fun loadOrders() {
        val info = DeputeRequestInfo()
        // Asks for up to 300 orders, limited to the PENDING and PARTIAL statuses.
        info.pageSize = 300
        info.type = "0"
        info.minOrderSeq = ""
        info.maxOrderSeq = ""
        info.status = "PENDING,PARTIAL"
        info.login = if (useSecondaryAccount) AppSession.instance.secondaryBrokerAccount else AppSession.instance.getLocalBrokerAccount(false)
        RequestService.getInstance(AppSession.instance.context).postData(
                info,
                Array<OrderStatus>::class.java,
                this,
                "/exchange/getDeputeAll"
        )
    }

    override fun onMessage(message: TMessage?) {
        if (message?.arg1 == 0) {
            onSuccess(message)
        } else {
            onError(message)
        }
    }

    override fun onSuccess(message: TMessage?) {
        loading.postValue(false)
        when (message?.url) {
            "/exchange/getDeputeAll" -> {
                applyStatuses(message?.obj as? Array<OrderStatus>)
            }

            "/exchange/stockOrderCancel" -> {
                clearPendingCount()
            }
        }
    }

    override fun onError(message: TMessage?) {
        loading.postValue(false)
        message?.apply {
            ToastUtils.show(errorMessage)
        }
    }

    /**
     * A null array posts an empty list but leaves rowList as it was. Otherwise rowList and
     * orderRows get the same new list.
     */
    private fun applyStatuses(statuses: Array<OrderStatus>?) {
        if (statuses == null) {
            orderRows.postValue(ArrayList())
            return
        }
        val list = ArrayList<CancelAllRow>()
        for (status in statuses) {
            list.add(CancelAllRow(checked = true, orderStatus = status))
        }
        rowList = list
        orderRows.postValue(list)
    }

    private fun clearPendingCount() {
        pendingCount.postValue(0)
    }

    /**
     * orderRows must already hold a value when this is called. The request sends only the orderSeq
     * of each checked row, read from orderRows rather than rowList. If no row is checked, the
     * request carries an empty list.
     */
    fun cancelChecked() {
        loading.postValue(true)
        val seqs = ArrayList<OrderInfo>()
        for (cancelRow in orderRows.value!!) {
            if (cancelRow.checked) {
                val item = OrderInfo()
                item.orderSeq = cancelRow.orderStatus.orderSeq
                seqs.add(item)
            }
        }
        val request = OrderRequest()
        request.login = if (useSecondaryAccount) AppSession.instance.secondaryBrokerAccount else AppSession.instance.getLocalBrokerAccount(false)
        request.seqs = seqs
        request.orderType = 0

        RequestService.getInstance(AppSession.instance.context).postCancel(
                request,
                this,
                "/exchange/stockOrderCancel"
        )
    }

    // 1 if any row is checked, -1 if none is, 0 if there are no rows yet
    fun hasCheckedRow(): Int {
        // The elvis fallback only applies when the value is null. An empty list falls through the
        // loop and returns -1.
        orderRows.value?.let {
            for (cancelRow in it) {
                if (cancelRow.checked) {
                    return 1
                }
            }
        } ?: return 0
        return -1
    }
}
