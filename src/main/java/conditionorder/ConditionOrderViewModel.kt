/*
 * Holds the condition-order screen's state and sends query and cancel requests through
 * RequestService, passing itself as the listener so every reply comes back through onMessage.
 * Replies with arg1 of 0 go to onQueryOrCancelResult, which uses the message url to tell a query
 * result from a cancel result. Other replies are exposed through message. All updates use
 * postValue, so they can be made from any thread, but if several posts arrive before the main
 * thread runs, observers see only the latest value.
 */
package conditionorder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixsaren.jcstock.busi.POJO.ConditionalRecordDetail
import com.ixsaren.jcstock.busi.POJO.ConditionalRecordRequest
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.AppSession

import listener.MessageListener

class ConditionOrderViewModel : ViewModel(), MessageListener {
    private val queryRequest = ConditionalRecordRequest()
    var conditionOrders : MutableLiveData<MutableList<OrderStatus>> = MutableLiveData()
    var orderList: MutableList<OrderStatus> = mutableListOf()
    private val loadingMutable = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingMutable
    private val messageMutable = MutableLiveData<TMessage?>()
    val message: LiveData<TMessage?> = messageMutable
    private val cancelDoneMutable = MutableLiveData<Boolean>()
    val cancelDone: LiveData<Boolean> = cancelDoneMutable

    /**
     * Built once and reused unchanged by every queryConditionOrders call, with the account read
     * from AppSession at construction time.
     */
    init {
        queryRequest.type = "1"
        queryRequest.login = AppSession.getInstance().getLocalBrokerAccount(false)
        queryRequest.origin = 1
        queryRequest.query_num = "300"
    }

    override fun onMessage(message: TMessage?) {
        // Every reply clears loading, whether it succeeded or failed. A null message has a null
        // arg1, so it takes the failure branch and posts null.
        loadingMutable.postValue(false)
        if (message?.arg1 == 0) onQueryOrCancelResult(message)
        else {
            messageMutable.postValue(message)
            onFailure(message)
        }
    }

    override fun onFailure(message: TMessage?) {
    }

    fun onQueryOrCancelResult(message: TMessage?) {
        if(message?.url.equals("/condition/queryConditionOrder")){
            val detail = message?.obj as? ConditionalRecordDetail
            // A reply whose obj is not a ConditionalRecordDetail still updates observers, clearing
            // the list by posting an empty one.
            if(detail == null) conditionOrders.postValue(mutableListOf())
            else conditionOrders.postValue(detail.details)
        }else if(message?.url.equals("/condition/cancelConditionOrder")){
            loadingMutable.postValue(false)
            cancelDoneMutable.postValue(true)
        }
    }


    fun cancelOrder(order: OrderStatus) {
        // Returns silently when condition is null. The request carries a fresh OrderStatus holding
        // only condition_order_seq. loading is never set to true here, yet the reply still clears
        // it.
        if (order.condition == null)return
        val cancelReq = ConditionalRecordRequest()
        cancelReq.login = AppSession.getInstance().getLocalBrokerAccount(true)
        val list: MutableList<OrderStatus> = mutableListOf()
        val orderStatus = OrderStatus()
        orderStatus.condition_order_seq = order.condition_order_seq
        list.add(orderStatus)
        cancelReq.seqs =list
        RequestService.create(AppSession.getInstance().context).send(cancelReq, this, "/condition/cancelConditionOrder")
    }


    fun queryConditionOrders(){
        loadingMutable.postValue(true)
        RequestService.create(AppSession.getInstance().context).query(queryRequest, ConditionalRecordDetail::class.java,
            this, "/condition/queryConditionOrder")
    }

    fun cancelOrderWithFlag(
        order: OrderStatus,
        flag:Boolean
    ) {
        if (order.condition == null) return
        val cancelReq = ConditionalRecordRequest()
        // Unlike cancelOrder, the account comes from getActiveBrokerAccount(false) rather than
        // getLocalBrokerAccount(true).
        cancelReq.login = AppSession.getInstance().getActiveBrokerAccount(false)
        val list: MutableList<OrderStatus> = mutableListOf()
        val orderStatus = OrderStatus()
        orderStatus.condition_order_seq = order.condition_order_seq
        list.add(orderStatus)
        cancelReq.seqs =list
        // operation flag: 1 when flag is set, otherwise 2
        cancelReq.operation_flag = if(flag) 1 else 2
        RequestService.create(AppSession.getInstance().context).send(cancelReq, this, "/condition/cancelConditionOrder")
    }
}
