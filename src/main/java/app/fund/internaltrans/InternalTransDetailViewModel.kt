/*
 * Holds the state of the screen that shows one internal fund transfer and lets the user cancel it.
 * `init` stores the id, shows any record passed in at once, then requests the detail;
 * `cancelTransfer` sends a cancel request for the same id. Both replies reach `onMessage`, which
 * picks `onSuccess` or `onFailure` through `Constant.FILTER.isSuccess` and then branches on the
 * reply url. Every reply clears the loading flag, and a successful cancel triggers a fresh detail
 * load. `transferId` must be set through `init` first, otherwise id 0 is sent.
 */
package app.fund.internaltrans

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import listener.MessageListener
import com.android.base.develop.ui.ToastUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.exchange.FundInternalTransReq
import com.ixsaren.jcstock.busi.POJO.exchange.FundInternalTransResp
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.module.Constant

class InternalTransDetailViewModel : ViewModel(), MessageListener {

    /**
     * Posted true when a request is sent and false when any reply arrives, whether it succeeded or
     * failed.
     */
    private val loadingState = MutableLiveData<Boolean>()
    val loadingStateLive: MutableLiveData<Boolean> get() = loadingState

    /**
     * Nullable because the reply object is cast with `as?`, and a failed cast posts null.
     */
    private val detailResult = MutableLiveData<FundInternalTransResp?>()
    val detailResultLive: MutableLiveData<FundInternalTransResp?> get() = detailResult

    /**
     * Only set when a cancel fails; a failed detail load is shown as a toast instead.
     */
    private val errorMessage = MutableLiveData<String?>()
    val errorMessageLive: MutableLiveData<String?> get() = errorMessage

    private val cancelResult = MutableLiveData<Boolean>()
    val cancelResultLive: MutableLiveData<Boolean> get() = cancelResult

    /**
     * Posted true only when a cancel reply succeeds with arg1 equal to 0.
     */
    private val cancelDone = MutableLiveData<Boolean>()
    val cancelDoneLive: MutableLiveData<Boolean> get() = cancelDone

    /**
     * Id sent in both the detail request and the cancel request; it stays 0 until `init` runs.
     */
    var transferId: Long = 0

    override fun onSuccess(message: TMessage?) {
        // Loading is cleared before the url is checked, so a reply with an unknown url still hides
        // the indicator.
        loadingState.postValue(false)
        when (message?.url) {
            "/fund/getInternalTransDetail" -> {
                detailResult.postValue(message.obj as? FundInternalTransResp)
            }
            "/fund/cancelInternalTransApply" -> {
                if (message.arg1 == 0) {
                    // A cancel reply with a nonzero arg1 only clears loading: it shows no message
                    // and sets no state.
                    ToastUtils.show(ResourceUtils.getString2(AppResources.StringRes.str_operation_successful))
                    // `loadDetail` then posts loading true right after the false posted above; if
                    // both posts are pending together, LiveData dispatches only the last one, so
                    // the indicator stays on until the new detail arrives.
                    cancelDone.postValue(true)
                    // 重新拉取详情，用后台最新状态覆盖
                    loadDetail()
                }
            }
        }
    }

    override fun onFailure(message: TMessage?) {
        loadingState.postValue(false)
        when (message?.url) {
            "/fund/getInternalTransDetail" -> {
                // Detail failures leave `detailResult` unchanged, so a record shown earlier stays
                // on screen.
                ToastUtils.show(message.errorMessage)
            }
            "/fund/cancelInternalTransApply" -> {
                errorMessage.postValue(message.errorMessage)
            }
        }
    }

    override fun onMessage(message: TMessage?) {
        if (Constant.FILTER.isSuccess(message)) {
            onSuccess(message)
        }else{
            onFailure(message)
        }
    }

    fun init(transferApplyId: Long, initialRecord: FundInternalTransResp?) {
        transferId = transferApplyId
        // Uses `value` rather than `postValue` so the passed record is shown at once, before the
        // network reply; this must run on the main thread.
        initialRecord?.let { detailResult.value = it }
        loadDetail()
    }

    fun loadDetail() {
        loadingState.postValue(true)
        // A new request is built on each call from `transferId` and the session's funds account.
        val req = FundInternalTransReq()
        req.id = transferId
        req.securityAccount = AppSession.getInstance().getFundsAccountNo()
        RequestService.getInstance(AppSession.getInstance().getContext()).request(req, FundInternalTransResp::class.java, this, "/fund/getInternalTransDetail")
    }

    fun cancelTransfer() {
        loadingState.postValue(true)
        // Same request type and fields as the detail load; only the url differs.
        val req = FundInternalTransReq()
        req.id = transferId
        req.securityAccount = AppSession.getInstance().getFundsAccountNo()
        RequestService.getInstance(AppSession.getInstance().getContext()).request(req, FundInternalTransResp::class.java, this, "/fund/cancelInternalTransApply")
    }
}
