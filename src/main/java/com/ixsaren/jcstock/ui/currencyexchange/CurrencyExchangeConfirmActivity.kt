/*
 * Shows a confirmation screen for a currency conversion and submits it after the trade password is
 * verified. It builds the screen from two serialized intent extras and a direction flag. onCreate
 * reads the extras in loadExtrasAndBind before updateViews fills the screen, and updateViews
 * dereferences requestParam with !!, so that order is needed. Once the password is accepted,
 * submitExchange sends the request through BusinessRequestService with this activity as receiver,
 * and only replies whose what is 406 get handled. A successful submit posts CurrencyExchangeEvent
 * and opens the order list; this activity is registered for that event, so it also finishes
 * itself.
 */
package com.ixsaren.jcstock.ui.currencyexchange

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.binding.ActivityCurrencyExchangeConfirmBinding
import com.android.base.develop.ui.ToastUtils
import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.exchange.ConversionMessageInfo
import com.ixsaren.jcstock.busi.POJO.exchange.RequestDebtAndRateParam
import com.ixsaren.jcstock.busi.service.BusinessRequestService
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.TradeFormatUtils
import com.ixsaren.jcstock.common.tools.JcDecimalFormat
import com.ixsaren.jcstock.event.CurrencyExchangeEvent
import com.ixsaren.jcstock.module.dialog.ConfirmDialog
import com.ixsaren.jcstock.module.orders.OrderListActivity
import com.ixsaren.jcstock.ui.verification.TradePwdCallback
import com.ixsaren.jcstock.ui.verification.TradePwdDialogHelper
import com.ixsaren.jcstock.view.DialogHelper2
import com.ixsaren.jcstock.view.DialogManagerKt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CurrencyExchangeConfirmActivity : JCFragmentActivity() {
    lateinit var binding: ActivityCurrencyExchangeConfirmBinding
    var requestParam: RequestDebtAndRateParam? = null
    var conversionInfo: ConversionMessageInfo? = null
    var amountFormat = JcDecimalFormat("###,###,###,##0.00")
    /**
     * Chooses which amount is shown first. It starts as true and is replaced by the "lastInputOut"
     * extra when one is given.
     */
    var inputOut = true

    private fun loadExtrasAndBind() {
        // A missing extra leaves the field null instead of failing here.
        intent.getSerializableExtra("RequestDebtAndRateParam")?.let { requestParam = it as RequestDebtAndRateParam }
        intent.getSerializableExtra("ConversionMessageInfo")?.let { conversionInfo = it as ConversionMessageInfo }
        inputOut = intent.getBooleanExtra("lastInputOut", inputOut)
        binding.layoutTitle.backButton.setOnClickListener { this.closeScreen(it) }
        binding.layoutTitle.title.text = getString(R.string.str_gold_convert_confirm)
        binding.layoutBottom.tvConfirm.text = getString(R.string.str_confirm_and_exchange)
        // The confirm button never submits directly: it first goes through password verification.
        binding.layoutBottom.tvConfirm.setOnClickListener { this.verifyThenSubmit(it) }
    }

    private fun verifyThenSubmit(view: View) {
        TradePwdDialogHelper.getInstance().verify(this, object : TradePwdCallback {
            override fun onSuccess() {
                // onRequestStart runs before submitExchange, and only when verification succeeds;
                // cancelling does nothing.
                onRequestStart()
                submitExchange()
            }

            override fun onCancel2() {
            }

        })

    }

    private fun submitExchange() {
        // Only one side of the amount pair keeps its value. For example, with benchmark 2,
        // moneyOut "100" and moneyIn "13.5", the request goes out with moneyIn "0"; any other
        // benchmark clears moneyOut instead.
        if (requestParam!!.benchmark == 2) {
            requestParam!!.moneyIn = "0"
        } else {
            requestParam!!.moneyOut = "0"
        }
        // The funds account comes from the current session at submit time, not from the intent
        // extras.
        requestParam!!.fundsAccount = AppSession.getInstance().fundAccount.fundsAccount

        BusinessRequestService.getInstance(AppSession.getInstance().context)
            .applyConversion(requestParam, this)
    }

    override fun onSuccessMessage(msg: TMessage) {
        hideLoading()
        // Replies with any other what value are ignored here, apart from hiding the loading state.
        if (msg.what == 406) {
            EventBus.getDefault().post(CurrencyExchangeEvent())
            startActivity(OrderListActivity.createIntentFull(this, 3))
            ToastUtils.show(getString(R.string.str_stock_warn_submit))
        }
    }

    private fun updateViews() {
        if (inputOut) {
            binding.tvLine1Key.text = getString(R.string.str_amount_out)
            binding.tvLine1Value.text =
                amountFormat.format(requestParam?.moneyOut!!.toDouble())
                    .plus(" ").plus( TradeFormatUtils.getCurrencyName(this, requestParam!!.currencyOut) )
            binding.tvLine2Key.text = getString(R.string.str_to_estimated)
            binding.tvLine2Value.text =
                amountFormat.format(requestParam?.moneyIn!!.toDouble())
                    .plus(" ").plus( TradeFormatUtils.getCurrencyName(this, requestParam!!.currencyIn) )
        } else {
            binding.tvLine1Key.text = getString(R.string.str_amount_added)
            binding.tvLine1Value.text =
                amountFormat.format(requestParam?.moneyIn!!.toDouble())
                    .plus(" ").plus( TradeFormatUtils.getCurrencyName(this, requestParam!!.currencyIn) )
            binding.tvLine2Key.text = getString(R.string.str_from_estimated)
            binding.tvLine2Value.text =
                amountFormat.format(requestParam?.moneyOut!!.toDouble())
                    .plus(" ").plus( TradeFormatUtils.getCurrencyName(this, requestParam!!.currencyOut) )
        }
        requestParam?.let {
            // The text in rateContent is preferred; the numeric rate is shown only when
            // rateContent is null, empty or whitespace.
            if (it.rateContent.isNullOrBlank()){
                binding.tvRate.text = requestParam!!.rate.toString()
            }else{
                binding.tvRate.text = requestParam!!.rateContent.toString()
            }
        }
        val tipStr = requestParam?.tipStr
        // Literal backslash-n pairs in the tip are turned into real line breaks; a null or empty
        // tip shows nothing.
        binding.tvTips.text = if (TextUtils.isEmpty(tipStr)) "" else tipStr!!.replace("\\n", "\n")
    }

    override fun onKickOff(msg: TMessage) {
        hideLoading()
        if (msg.what == 406) {

            // An error carrying an errorCode gets the shared error dialog and returns early, so
            // handleErrorCode is never reached for it.
            msg.errInfo?.let { errInfo ->
                errInfo.errorCode?.let {
                    DialogManagerKt.showErrorDialog(this, errInfo, msg.errorMessage)
                    return
                }
            }

            // Codes that handleErrorCode does not recognise fall back to a plain alert with the
            // server's message.
            if (!handleErrorCode(msg.arg1)) {
                showErrorMessage(msg.errorMessage)
            }
        }
    }

    fun showErrorMessage(string: String) {
        DialogHelper2.showSimpleAlert(this, string)
    }

    fun showConfirmDialog(string: String?, integer: Int?) {
        releaseLoading()
        DialogHelper2.showAlertWithCallback(this, string, object : ConfirmDialog.OnButtonClickListener {
            override fun onClick(dialog: ConfirmDialog) {
                // Pressing the button opens the order list only for codes 10144, 10147 or 0; any
                // other code just dismisses the dialog.
                if (integer == 10144 || integer == 10147 || integer == 0) {
                    startActivity(OrderListActivity.createIntentFull(this@CurrencyExchangeConfirmActivity, 3))
                }
            }
        })
    }

    // Shows a dedicated message for known conversion error codes; returns false for any other code
    fun handleErrorCode(code: Int): Boolean {
        releaseLoading()
        var msg: String? = null
        var intcode: Int? = null
        // Code 10145 leaves intcode null, so it gets a plain alert with timeMessage. Codes 10144
        // and 10147 set intcode and get the confirm dialog; for example, 10147 shows
        // conversion_control and leads to the order list.
        if (code == 10144) {
            msg = getString(R.string.str_excess_of_value)
            intcode = code
        } else if (code == 10145) {
            msg = conversionInfo?.timeMessage
        } else if (code == 10147) {
            msg = conversionInfo?.conversion_control
            intcode = code
        } else {
            return false
        }

        if (intcode == null) {
            showErrorMessage(msg!!)
        } else {
            showConfirmDialog(msg, intcode)
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCurrencyExchangeConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registration here is paired with unregister in onDestroy.
        EventBus.getDefault().register(this)
        loadExtrasAndBind()
        updateViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun closeScreen(it: View?) {
        finish()
    }

    /**
     * This handler also receives the event this screen posts after a successful submit, so the
     * screen closes on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CurrencyExchangeEvent) {
        finish()
    }

}
