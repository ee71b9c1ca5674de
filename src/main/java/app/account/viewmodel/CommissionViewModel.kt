/*
 * Fetches a stock's basic info and its commission breakdown and turns the commission response into
 * table rows for the UI. Requests go out through RequestService with this object as the listener,
 * and responses come back through onMessage. onMessage routes each response by its url either to
 * the market bean or to the commission result. The market bean must be set before requestBasicInfo
 * or requestCommission is called, because both read its code and exchange. Mode decides which
 * response slot a result fills and forces the option flag.
 */
package app.account.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import listener.MessageListener
import com.android.base.develop.ui.ToastUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.busi.POJO.StockParameter
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.trade.CommissionReq
import com.ixsaren.jcstock.busi.POJO.trade.CommissionResp
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.StockViewUtils
import com.ixsaren.jcstock.common.TradeFormatUtils

class CommissionViewModel : ViewModel(), MessageListener {

    /**
     * When 0, results are stored in firstResp. Any other value stores them in secondResp. A value
     * of 1 also sends option_flag 1 in requestCommission.
     */
    var mode: Int = 0
    var firstResp: CommissionResp? = null
    var secondResp: CommissionResp? = null

    var rows: MutableLiveData<List<CommissionRow>> = MutableLiveData()
    var exchangeName: MutableLiveData<String> = MutableLiveData()
    var marketBean: MutableLiveData<MarketBean> = MutableLiveData()
    var tipText: MutableLiveData<String> = MutableLiveData()
    var priceInput: String = ""
    var qtyInput: String = ""
    var codeInput: String = ""
    var dirInput: String = "1"
    var loading: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Posts a placeholder table: the header row plus a total-charge row whose two value cells show
     * "- -" until a real response arrives.
     */
    fun loadInitialRows() {
        val list = arrayListOf<CommissionRow>()
        list.add(createHeaderRow())
        list.add(CommissionRow(
                cell1 = AppSession.instance.context.getString(AppResources.StringRes.str_total_charge),
                cell2 = "- -",
                cell3 = "- -"
        ))
        rows.postValue(list)
    }

    private fun createHeaderRow(): CommissionRow {
        return CommissionRow(cell1 = AppSession.instance.context.getString(AppResources.StringRes.str_charge_item),
                cell2 = AppSession.instance.context.getString(AppResources.StringRes.str_zinvest_secuerity),
                cell3 = AppSession.instance.context.getString(AppResources.StringRes.str_other_secuerity))
    }

    /**
     * An arg1 of 0 means success. A null message fails the check and goes to onError, which clears
     * loading and shows no toast.
     */
    override fun onMessage(message: TMessage?) {
        if (message?.arg1 == 0) {
            onSuccess(message)
        } else {
            onError(message)
        }
    }

    override fun onSuccess(message: TMessage?) {
        if (message?.url == "/stock/getStockBasicInfo") {
            handleMarketBean(message?.obj as? MarketBean)
        } else if (message?.url == "/exchange/getCommissionCalculation") {
            handleResult(message?.obj as? CommissionResp)
        }
    }

    override fun onError(message: TMessage?) {
        loading.postValue(false)
        message?.apply {
            ToastUtils.show(errorMessage)
        }
    }

    /**
     * A null bean is ignored, so the previous market bean and exchange name are kept.
     */
    private fun handleMarketBean(bean: MarketBean?) {
        bean ?: return
        marketBean.postValue(bean)
        exchangeName.postValue(TradeFormatUtils.getCurrencyCodeOrDefault(bean.exchange))
    }

    /**
     * Reloads the basic info for the bean already held. The response replaces marketBean through
     * handleMarketBean.
     */
    fun requestBasicInfo() {
        val parameter = StockParameter()
        parameter.exchange = marketBean.value?.exchange
        parameter.code = marketBean.value?.code
        RequestService.getInstance(AppSession.instance.context).getData(parameter,
                MarketBean::class.java,
                this,
                "/stock/getStockBasicInfo")
    }

    /**
     * The option flag is 1 when the current bean is an option or when mode is 1. The stamp duty
     * flag comes from the bean's stockInfo and may be null.
     */
    fun requestCommission(dir: Int, price: Double?, qty: Double) {
        val req = CommissionReq()
        req.tip_context_flag = 0
        req.code = marketBean.value?.code
        req.exchange = marketBean.value?.exchange
        req.option_flag = if (StockViewUtils.isOptionBean(marketBean.value) || mode == 1) 1 else 0
        req.dir = dir
        req.price = price
        req.qty = qty
        req.stamp_duty_flag = marketBean.value?.stockInfo?.stamp_duty_flag
        req.login = AppSession.instance.brokerAccount
        RequestService.getInstance(AppSession.instance.context).postData(
                req,
                CommissionResp::class.java,
                this,
                "/exchange/getCommissionCalculation")
        // This uses setValue rather than postValue, so the call must run on the main thread.
        loading.value = true
    }

    /**
     * Sends only the login with tip_context_flag 1, and it does not set loading. The result still
     * goes through handleResult and fills the slot for the current mode.
     */
    fun requestDefaultCommission() {
        val req = CommissionReq()
        req.tip_context_flag = 1
        req.login = AppSession.instance.brokerAccount
        RequestService.getInstance(AppSession.instance.context).postData(
                req,
                CommissionResp::class.java,
                this,
                "/exchange/getCommissionCalculation")
    }

    /**
     * Loading is cleared before the null check, so a null response still stops the spinner. The
     * tip is only replaced when the new one is non-empty, so an earlier tip stays otherwise. A
     * response without labels stores the response but leaves the rows unchanged.
     */
    private fun handleResult(resp: CommissionResp?) {
        loading.postValue(false)
        resp ?: return
        if (mode == 0) {
            firstResp = resp
        } else {
            secondResp = resp
        }
        if (!resp.tip_context.isNullOrEmpty()) {
            tipText.value = resp.tip_context
        }
        if (resp.labels.isNullOrEmpty()) {
            return
        }
        buildRows(resp)
    }

    /**
     * Builds a header plus one row per label, reading the commission lists by the same index. If
     * an entry is missing, its cell shows "- -". For example, with 3 labels and 2 self_commission
     * entries, the third row's middle cell is "- -".
     */
    fun buildRows(resp: CommissionResp) {
        val list = arrayListOf<CommissionRow>()
        list.add(createHeaderRow())
        val size = resp.labels.size
        for (i in 0 until size) {
            val cell2 = if (resp.self_commission != null && resp.self_commission.size > i) resp.self_commission.get(i) else "- -"
            val cell3 = if (resp.other_commission != null && resp.other_commission.size > i) resp.other_commission.get(i) else "- -"
            list.add(CommissionRow(
                    cell1 = resp.labels.get(i),
                    cell2 = cell2,
                    cell3 = cell3
            ))
        }
        rows.postValue(list)
    }
}
