/*
 * Shows a purchase confirmation text and, after trade-password verification, sends a request to
 * "/exchange/HKIPORequest". Its inputs are buy info, broker account, purchase type, quantity, an
 * optional prebuilt request and a change-order flag. They arrive through createIntent's bundle or
 * through saved state, and restoreState must run before showProtocolContent reads buyInfo. A
 * success reply shows a toast, requests stock info, posts ActivityFinishEvent, returns resultCode2
 * and finishes. A failure reply releases the loading state and shows a dialog or toast.
 */
package com.ixsaren.jcstock.module.ipo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import com.android.base.develop.ui.ToastUtils
import com.android.base.mvp.presenter.normal.NormalActivityPresenter
import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.IPO.HKIPORequestParam
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockBuyInfo
import com.ixsaren.jcstock.busi.POJO.StockParameter
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccount
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.busi.service.StockRequestFactory
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.event.ActivityFinishEvent
import com.ixsaren.jcstock.view.DialogHelper2
import com.ixsaren.jcstock.view.DialogManagerKt
import com.ixsaren.jcstock.ui.verification.TradePwdCallback
import com.ixsaren.jcstock.ui.verification.TradePwdDialogHelper
import org.greenrobot.eventbus.EventBus

class NewStockProtocolAllActivity2 : JCFragmentActivity(), View.OnClickListener {
    private var backButton: ImageButton? = null
    private var titleText: TextView? = null
    private var contentText: TextView? = null
    private var moreTipsText: TextView? = null
    private var agreeText: TextView? = null
    private var okButton: Button? = null

    private var confirmationInfo: String? = null
    private var brokerAccount: BrokerAccount? = null
    /**
     * When it is 1, submitIpoRequest takes the financing rate from buyInfo; any other value sends
     * 0.0. It is also sent as the request's type string.
     */
    private var purchaseType: Int = 0
    private var amount: Int = 0
    private var buyInfo: NewStockBuyInfo? = null
    /**
     * A prebuilt request. When AppSession.isHkCode accepts the exchange, it is sent as it is
     * instead of building one from the other fields.
     */
    private var requestParam: HKIPORequestParam? = null
    /**
     * Only changes the success toast text for a reply with what 334.
     */
    private var isChangeOrder = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_stock_protocol_us)
        // Views must be bound first, because showProtocolContent writes to them with !!.
        initViews()

        if (savedInstanceState != null) {
            restoreState(savedInstanceState)
        } else {
            restoreState(intent.extras)
        }

        showProtocolContent()
    }

    /**
     * 初始化View
     */
    private fun initViews() {
        backButton = findViewById(R.id.ib_back)
        if (backButton != null) backButton!!.setOnClickListener(this)
        titleText = findViewById(R.id.tv_title)
        if (titleText != null)
            titleText!!.text = getString(R.string.str_new_stock_purchase)
        contentText = findViewById(R.id.tv_content)
        moreTipsText = findViewById(R.id.tv_moretips)
        agreeText = findViewById(R.id.tv_agree)
        okButton = findViewById(R.id.btn_ok)
        if (okButton != null) okButton!!.setOnClickListener(this)
    }

    /**
     * 从Bundle中读取页面参数
     */
    private fun restoreState(bundle: Bundle?) {
        // A null bundle leaves the defaults: 0 for the ints, null for the objects and false for
        // the flag.
        if (bundle == null) return
        purchaseType = bundle.getInt(purchaseTypeKey, 0)
        amount = bundle.getInt(etAmountKey, 0)
        buyInfo = bundle.getSerializable(newStockBuyInfoKey) as NewStockBuyInfo?
        brokerAccount = bundle.getSerializable(hkAccountKey) as BrokerAccount?
        requestParam = bundle.getSerializable(paramKey) as HKIPORequestParam?
        isChangeOrder = bundle.getBoolean(isChangeOrderKey, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(purchaseTypeKey, purchaseType)
        outState.putInt(etAmountKey, amount)
        outState.putSerializable(newStockBuyInfoKey, buyInfo)
        outState.putSerializable(hkAccountKey, brokerAccount)
        outState.putSerializable(paramKey, requestParam)
        outState.putBoolean(isChangeOrderKey, isChangeOrder)
    }

    override fun isTimerEnabled(): Boolean {
        return true
    }

    private fun showProtocolContent() {
        confirmationInfo = if (buyInfo != null) buyInfo!!.confirmationInformation else null
        if (confirmationInfo != null) {
            // The text carries escaped sequences: a backslash followed by n becomes a real line
            // break, and backslash r becomes a carriage return. For example, Line1, backslash, n,
            // Line2 shows as two lines.
            contentText!!.text = confirmationInfo!!.replace("\\r", "\r").replace("\\n", "\n")
        }
        // For an exchange that isHkCode accepts, the extra tips are hidden and the agree text is
        // swapped. Otherwise the layout's own texts stay.
        if (AppSession.isHkCode(if (buyInfo != null) buyInfo!!.exchange else null)) {
            moreTipsText!!.visibility = View.GONE
            agreeText!!.setText(R.string.str_new_stock_hk_protocol_agree_tips)
        }
    }

    override fun onSuccessMessage(msg: TMessage) {
        // A reply for the request URL and a reply with what 334 both lead to the same closing
        // steps. ActivityFinishEvent goes to other EventBus subscribers, and resultCode2 goes to
        // the caller.
        if (msg.url == "/exchange/HKIPORequest") {
            Toast.makeText(applicationContext, getString(R.string.str_operation_successful), Toast.LENGTH_LONG).show()
            requestStockInfo()
            EventBus.getDefault().post(ActivityFinishEvent())
            setResult(resultCode2)
            finish()
        }

        if (334 == msg.what) {
            if (isChangeOrder) {
                ToastUtils.show(getString(R.string.str_submit_change_order_success))
            } else {
                ToastUtils.show(getString(R.string.str_operation_successful))
            }
            requestStockInfo()
            EventBus.getDefault().post(ActivityFinishEvent())
            setResult(resultCode2)
            finish()
        }
    }

    override fun onKickOff(msg: TMessage) {
        // The loading dialog shown before submitIpoRequest is released first, whatever the error.
        releaseLoading()
        if (msg.url == "/exchange/HKIPORequest") {
            // An error that carries an errorCode gets the detailed error dialog. Otherwise a plain
            // alert shows the message.
            if (msg.errInfo != null && msg.errInfo.errorCode != null) {
                DialogManagerKt.showErrorDialog(this, msg.errInfo, msg.errorMessage)
            } else {
                DialogHelper2.showSimpleAlert(this,  msg.errorMessage)
            }
        } else {
            // Other requests show an alert for what 334 and a toast for everything else.
            if (334 == msg.what) {
                DialogHelper2.showSimpleAlert(this, msg.errorMessage)
            } else {
                ToastUtils.show(msg.errorMessage)
            }
        }
    }

    private fun requestStockInfo() {
        val para = StockParameter()
        // Code and exchange come from buyInfo and are null without it. This activity is passed in
        // as the receiver of the reply.
        para.code = if (buyInfo != null) buyInfo!!.code else null
        para.exchange = if (buyInfo != null) buyInfo!!.exchange else null
        para.optionType = "1"
        StockRequestFactory.getInstance(this).buildStockParameterRequest(this, para)
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.ib_back) {
            this.finish()
        } else if (id == R.id.btn_ok) {
            // The request goes out only after password verification succeeds. Cancelling does
            // nothing and leaves the screen open.
            TradePwdDialogHelper.getInstance().verify(this, object : TradePwdCallback {
                override fun onCancel2() {
                }

                override fun onSuccess() {
                    showDefaultLoadDialog()
                    submitIpoRequest()
                }
            })
        }
    }

    private fun submitIpoRequest() {
        // The prebuilt param is used only when both conditions hold, and it goes through
        // sendRequest. A built param goes through submitRequest instead.
        if (AppSession.isHkCode(if (buyInfo != null) buyInfo!!.exchange else null) && requestParam != null) {
            RequestService.getInstance(AppSession.getInstance().context).sendRequest(requestParam, this, "/exchange/HKIPORequest")
            return
        }
        val param = HKIPORequestParam()
        param.setLogin(brokerAccount)
        param.setCode(if (buyInfo != null) buyInfo!!.code else null)
        param.setExchange(if (buyInfo != null) buyInfo!!.exchange else null)
        param.setType(purchaseType.toString())
        // Example: purchaseType 1 and amount 500 send type "1", buyInfo's financing rate and qty
        // 500. purchaseType 0 sends type "0" and rate 0.0.
        if (purchaseType == 1)
            param.setFinancialRate(if (buyInfo != null) buyInfo!!.financialRate else null)
        else
            param.setFinancialRate(0.0)
        param.setQty(amount)
        param.setOrderType(0)
        RequestService.getInstance(this).submitRequest<Any, Any>(param, null, this, "/exchange/HKIPORequest")
    }

    companion object {

        var purchaseTypeKey: String
        var newStockBuyInfoKey: String
        var etAmountKey: String
        var isChangeOrderKey: String
        var paramKey: String
        var hkAccountKey: String
        /**
         * Set as the activity result just before finishing after a successful submit.
         */
        var resultCode2: Int

        // 创建启动该Activity的Intent的方法
        @JvmStatic
        fun createIntent(context: Context, info: NewStockBuyInfo?, account: BrokerAccount?,
                         purchaseType: Int, amount: Int, param: HKIPORequestParam?, isChangeOrder: Boolean): Intent {
            // Uses the same keys that restoreState reads. A null info, account or param is stored
            // as null and read back as null.
            val bundle = Bundle()
            bundle.putInt(this.purchaseTypeKey, purchaseType)
            bundle.putInt(this.etAmountKey, amount)
            bundle.putBoolean(this.isChangeOrderKey, isChangeOrder)
            bundle.putSerializable(this.newStockBuyInfoKey, info)
            bundle.putSerializable(this.hkAccountKey, account)
            bundle.putSerializable(this.paramKey, param)

            return NormalActivityPresenter.createIntent2(context, NewStockProtocolAllActivity2::class.java, bundle)
        }


        /**
         * The keys and the result code are assigned once when the companion initialises, before
         * createIntent or restoreState can read them.
         */
        init {
            this.purchaseTypeKey = "purchaseType"
            this.newStockBuyInfoKey = "NewStockBuyInfo"
            this.etAmountKey = "etAmount"
            this.isChangeOrderKey = "isChangeOrder"
            this.paramKey = "param"
            this.hkAccountKey = "mHkAccount"
            this.resultCode2 = 10013399
        }
    }
}
