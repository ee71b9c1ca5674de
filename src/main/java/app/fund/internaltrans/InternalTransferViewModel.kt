/*
 * Drives the screen for moving funds between the session's funds account and its other account.
 * `loadTransferInfo` requests transfer info for both accounts and posts it to `transferInfo`.
 * `submit` builds a request from the selected currency, the given amount and the direction flag,
 * then sends it. Replies reach `onMessage`, which treats arg1 == 0 as success. A successful submit
 * posts `submitDone`, a failed submit posts `errorMessage`, and other failures are shown as a
 * toast. The loading flag turns on only in `submit` and turns off when a submit succeeds or when
 * any request fails.
 */
package app.fund.internaltrans

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import listener.MessageListener
import com.android.base.develop.ui.ToastUtils
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.exchange.InternalTransferFundBean
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.AppSession

class InternalTransferViewModel : ViewModel(), MessageListener {
    /**
     * True means direction "1"; false, or no value yet, means "-1".
     */
    private var directionFilter = MutableLiveData<Boolean>()
    private var currencyFilter = MutableLiveData<String>()
    private var transferInfo = MutableLiveData<InternalTransferFundBean>()
    private val loadingState = MutableLiveData<Boolean>()
    /**
     * Read-only view of `loadingState`, returned through `loadingLive`.
     */
    private val loadingStateLive: LiveData<Boolean> = loadingState
    private var errorMessage = MutableLiveData<String>()
    private var amount = MutableLiveData<Double>()
    private val submitDone = MutableLiveData<Boolean>()

    // Getters and setters
    var directionFilterLive: MutableLiveData<Boolean>
        get() = directionFilter
        set(value) {
            directionFilter = value
        }

    var currencyFilterLive: MutableLiveData<String>
        get() = currencyFilter
        set(value) {
            currencyFilter = value
        }

    var transferInfoLive: MutableLiveData<InternalTransferFundBean>
        get() = transferInfo
        set(value) {
            transferInfo = value
        }

    val loadingLive: LiveData<Boolean>
        get() = loadingStateLive

    val submitDoneLive: LiveData<Boolean> get() = submitDone

    var errorMessageLive: MutableLiveData<String>
        get() = errorMessage
        set(value) {
            errorMessage = value
        }

    var amountLive: MutableLiveData<Double>
        get() = amount
        set(value) {
            amount = value
        }

    // List of available currencies
    var currencies = mutableListOf("HKD", "USD")

    /**
     * A null message or an unknown url is ignored; an info reply does not change the loading flag.
     */
    override fun onSuccess(message: TMessage?) {
        message?.let {
            when (it.url) {
                "/fund/getFundInternalTransInfo" -> {
                    // 查询资金划转信息结果
                    val result = it.obj as? InternalTransferFundBean
                    // A null result or one of the wrong type keeps the transfer info posted
                    // earlier.
                    result?.let {
                        transferInfo.postValue(it)
                    }
                }
                "/fund/submitInternalTrans" -> {
                    // 提交资金划转申请结果
                    loadingState.postValue(false)
                    // Never reset here, so LiveData gives the last true value again to any
                    // observer that subscribes later.
                    submitDone.postValue(true)
                }
            }
        }
    }

    override fun onFailure(message: TMessage?) {
        // Cleared on every failure, including failures to load info, even though
        // `loadTransferInfo` never sets the flag.
        loadingState.postValue(false)
        when (message?.url) {
            "/fund/submitInternalTrans" -> {
                errorMessage.postValue(message.errorMessage)
            }
            else -> if (message != null) ToastUtils.show(message.errorMessage)
        }
    }

    override fun onMessage(message: TMessage?) {
        if (message?.arg1 == 0) {
            onSuccess(message)
        }else{
            onFailure(message)
        }
    }

    fun loadTransferInfo() {
        // Sends the funds account as `securityAccount` and the session account number as
        // `cryptoAccount`; no loading flag is shown for this request.
        val bean = InternalTransferFundBean().apply {
            this.securityAccount = AppSession.getInstance().getFundsAccountNo()
            this.cryptoAccount = AppSession.getInstance().getAccountNo()
        }
        RequestService.getInstance(AppSession.getInstance().getContext()).request(bean, InternalTransferFundBean::class.java, this, "/fund/getFundInternalTransInfo")
    }

    fun submit(amount: Double) {
        val submitParams = InternalTransferFundBean()
        // The selected currency is sent as it is, so it is null if nothing has been chosen.
        submitParams.setCurrency(this.currencyFilter.value)
        submitParams.setAmount(amount)
        submitParams.setSecurityAccount(AppSession.getInstance().getFundsAccountNo())
        submitParams.setCryptoAccount(AppSession.getInstance().getAccountNo())
        // Comparing with `== true` makes a null flag count as false.
        if (directionFilter.value == true)
            submitParams.setDirection("1")
        else
            submitParams.setDirection("-1")
        // Sent with no response type, so the submit success branch reads nothing from the reply
        // object.
        RequestService.getInstance(AppSession.getInstance().getContext()).requestNoType(submitParams, this, "/fund/submitInternalTrans")
        // Set after the request with `value`, on the main thread. A reply's `postValue(false)` is
        // dispatched later on the main thread, so it overrides this true even if the reply arrives
        // first.
        loadingState.value = true
    }
}
