/*
 * Sends broker-account, margin and asset-ratio requests through request services, passing this
 * view model as the listener, and exposes the replies as LiveData. Each reply comes back to
 * onMessage, which clears loading. A reply with arg1 of 0 then goes to dispatchResult, which picks
 * a LiveData first by the what code and otherwise by the url; any other reply is published on
 * message. The currency starts from SettingsManager and, together with dateDimension, feeds
 * buildAssetRatioParam. refresh runs the account-info fetch and then the asset-ratio fetch.
 */
package app.account.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import listener.MessageListener
import com.ixsaren.jcstock.busi.POJO.Bill
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccount
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccountInfo
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerLoginInfo
import com.ixsaren.jcstock.busi.POJO.exchange.FundAccout
import com.ixsaren.jcstock.busi.POJO.openaccount.IDInfoDetail
import com.ixsaren.jcstock.busi.POJO.trade.AssetRatioParam
import com.ixsaren.jcstock.busi.POJO.trade.UserAssetRatio
import com.ixsaren.jcstock.busi.service.BusinessRequestService
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.AppState
import com.ixsaren.jcstock.common.ServerUrls2
import com.ixsaren.jcstock.common.SettingsManager
import com.ixsaren.jcstock.common.StringUtils

class BrokerAccountViewModel : ViewModel(), MessageListener {

    private val _accountInfo = MutableLiveData<BrokerAccountInfo.BrokerAccountInfoList?>()
    val accountInfo: LiveData<BrokerAccountInfo.BrokerAccountInfoList?> = _accountInfo
    private val _fundAccount = MutableLiveData<FundAccout?>()
    val fundAccount: LiveData<FundAccout?> = _fundAccount
    private val _idInfo = MutableLiveData<IDInfoDetail?>()
    val idInfo: LiveData<IDInfoDetail?> = _idInfo
    private val _assetRatio = MutableLiveData<UserAssetRatio?>()
    val assetRatio: LiveData<UserAssetRatio?> = _assetRatio
    private val _bill = MutableLiveData<Bill?>()
    val bill: LiveData<Bill?> = _bill
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading
    private val _message = MutableLiveData<TMessage?>()
    val message: LiveData<TMessage?> = _message
    private val _currency = MutableLiveData<String>()
    val currency: LiveData<String> = _currency
    private var dateDimension = 0
    /**
     * Codes 205 and 357 are matched before the url is looked at. Any other code, including null
     * for a null message, falls through to the url match, and a url matching none of the three
     * paths sets nothing. Every cast uses as?, so an obj of the wrong type publishes null instead
     * of throwing.
     */
    fun dispatchResult(message: TMessage?) {
        val what = message?.what
        val obj = message?.obj
        when (what) {
            // nothing is dispatched for this code
            400 -> {
            }
            205 -> {
                _idInfo.value = obj as? IDInfoDetail
            }
            357 -> {
                _accountInfo.value = obj as? BrokerAccountInfo.BrokerAccountInfoList
            }
            else -> {
                when (message?.url) {
                    "/exchangeOMS/getUserAssetRatio" -> {
                        _assetRatio.value = obj as? UserAssetRatio
                    }
                    "/exchange/getBillList" -> {
                        _bill.value = obj as? Bill
                        // A non-empty billuri is copied to AppState.billUrl along with
                        // profitlossurl and assetsurl; an empty or missing billuri leaves AppState
                        // unchanged.
                        bill.value?.billuri?.takeIf { it.isNotEmpty() }?.let {
                            AppState.billUrl = it
                            AppState.profitLossUrl = bill.value?.profitlossurl
                            AppState.assetsUrl = bill.value?.assetsurl
                        }
                    }
                    "/accountH5USA/photoIDbutton" -> {
                        _fundAccount.value = obj as? FundAccout
                    }
                }
            }
        }
    }

    /**
     * 错误处理
     */
    override fun onError(message: TMessage?) {

    }

    override fun onMessage(message: TMessage?) {
        // Loading is cleared for every reply, success or failure, although only fetchAccountInfo
        // sets it to true. Because setValue is used, onMessage must be called on the main thread.
        _loading.value = false
        // A null message has a null arg1, so it takes the error branch and null is published on
        // message.
        if (message?.arg1 == 0) {
            dispatchResult(message)
        } else {
            _message.value = message
            onError(message)
        }
    }

    fun loadBrokerAccount() {
        val info = BrokerLoginInfo()
        val account = BrokerAccount()
        // Only tradeAdapter and account are copied from the session's account into a fresh
        // BrokerAccount for the login.
        val tempAccount = AppSession.getInstance().fundBrokerAccount
        account.tradeAdapter = tempAccount.tradeAdapter
        account.account = tempAccount.account
        info.login = account
        BusinessRequestService.getInstance(AppSession.getInstance().context)
            .queryMarginInfo(
                this@BrokerAccountViewModel, info,
                ServerUrls2.getTradeBaseUrl()
            )
    }

    //构建资产占比统计
    fun buildAssetRatioParam(): AssetRatioParam {
        val param = AssetRatioParam()
        param.login = AppSession.getInstance().fundBrokerAccount
        // USD is checked first. A null or empty value, or one containing USD, gives USD, and a
        // value with both USD and HKD also gives USD. "HKD" gives HKD. A value containing neither
        // leaves param.currency as the new AssetRatioParam holds it.
        if (StringUtils.isNullOrEmpty(currency.value) || currency.value!!.contains("USD")) {
            param.currency = "USD"
        } else if (currency.value!!.contains("HKD")) {
            param.currency = "HKD"
        }
        param.date_dimension = dateDimension
        return param
    }

    fun getDateDimension(): Int {
        return dateDimension
    }

    /**
     * dispatchResult matches replies carrying this same path to fill assetRatio.
     */
    fun fetchAssetRatio() {
        RequestService.getInstance(AppSession.getInstance().context).request(buildAssetRatioParam(), UserAssetRatio::class.java, this,
            "/exchangeOMS/getUserAssetRatio"
        )
    }

    /**
     * 查询账户信息
     */
    fun fetchAccountInfo() {
        _loading.value = true
        BusinessRequestService.getInstance(AppSession.getInstance().context).queryTransferWithFlag(
            this@BrokerAccountViewModel,
            AppSession.getInstance().fundBrokerAccount,
            AppSession.getInstance().getServerBaseUrl(false)
        )
    }

    fun refresh() {
        fetchAccountInfo()
        fetchAssetRatio()
    }

    /**
     * Runs after the property initializers above, so _currency already exists when it gets its
     * starting value from the settings.
     */
    init {
        _currency.value = SettingsManager.getCurrency()
    }

    /**
     * The value is only stored and takes effect on the next buildAssetRatioParam, for example
     * through the next fetchAssetRatio.
     */
    fun setDateDimension(dateDimension: Int) {
        this.dateDimension = dateDimension
    }

    /**
     * The new value applies to the next buildAssetRatioParam. It is also handed to
     * SettingsManager, the same object init reads the starting currency from.
     */
    fun setCurrency(currency: String) {
        _currency.value = currency
        SettingsManager.saveCurrencySetting(currency)
    }
}
