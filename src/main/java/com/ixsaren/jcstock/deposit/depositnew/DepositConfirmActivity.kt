/*
 * Shows a confirmation screen for a deposit built from intent extras, and submits the deposit once
 * the user confirms. readIntentAndInitViews must run before showDepositInfo, because the display
 * reads the fields that the intent fills. On confirm, the bound-bank path asks for the trade
 * password and sends an AuthFundsAccount. Every other path builds or reuses a SubmitDepositCert
 * and sends it off the main thread. Replies arrive in onSuccessMessage and onKickOff, keyed on
 * message.what, and success ends in finishDeposit, which opens the deposit order list and posts a
 * DepositExitEvent; this screen also finishes whenever it receives that event.
 */
package com.ixsaren.jcstock.deposit.depositnew

import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.binding.DepositConfirmBinding
import app.skin.LunaResourceMapper
import com.android.base.develop.utils.other.ClickThrottle
import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.auth.AuthFundsAccount
import com.ixsaren.jcstock.busi.POJO.exchange.DeOutHistoryDetail
import com.ixsaren.jcstock.busi.POJO.exchange.DepositBankDetail
import com.ixsaren.jcstock.busi.POJO.exchange.Subaccount
import com.ixsaren.jcstock.busi.POJO.exchange.SubmitDepositCert
import com.ixsaren.jcstock.busi.service.BusinessRequestService
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.AppState
import com.ixsaren.jcstock.common.NumberFormatUtils
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.deposit.bean.NeedProofBean
import com.ixsaren.jcstock.deposit.bean.security.BindBankInfo
import com.ixsaren.jcstock.event.DepositExitEvent
import com.ixsaren.jcstock.module.dialog.ConfirmDialog
import com.ixsaren.jcstock.ui.verification.TradePwdCallback
import com.ixsaren.jcstock.ui.verification.TradePwdDialogHelper
import com.ixsaren.jcstock.view.DialogManagerKt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DepositConfirmActivity : JCFragmentActivity() {
    lateinit var binding: DepositConfirmBinding
    
    /**
     * Currency code read from the "DepositChooseDollar" extra: 2, 3 and 4 display as HKD, USD and
     * RMB, and any other value displays as HKD with no symbol.
     */
    private var currency = 2
    /**
     * Region is matched by substring, not equality, so a value such as "hk-edda" counts as hk in
     * showDepositInfo.
     */
    private var region: String = "hk"
    /**
     * Sent as button_code only on the subaccount path of submitDeposit.
     */
    private var depositCode = 20000
    private var amount: String = "0"
    /**
     * Either taken from the "DepositCert" extra or rebuilt in submitDeposit; finishDeposit and
     * openUploadInfo read it afterwards and expect it to be set.
     */
    private var cert: SubmitDepositCert? = null
    private var bankDetail: DepositBankDetail? = null
    /**
     * Together with detail.region equal to "cn", this flag selects the branch that edits an
     * existing deposit.
     */
    private var modifyMode = false
    private var subaccount: Subaccount? = null
    private var detail: DeOutHistoryDetail? = null
    /**
     * When non-null, this takes precedence over the other sources, both for the payer lines and
     * for which request the confirm button sends.
     */
    private var bindBankInfo: BindBankInfo? = null

    /**
     * Picks the payer lines in priority order: edit-cn, bound bank, subaccount, then cert; when
     * none of these apply and no cert was passed, cert!! throws.
     */
    private fun showDepositInfo() {
        // The checks run in order on substrings, so a region containing both "cn" and "hk" gets
        // the cn text.
        if (region.contains("cn"))
            binding.tvDepositWay.text = getString(R.string.str_deposit_way_cn)
        else if (region.contains("hk"))
            binding.tvDepositWay.text = getString(R.string.str_deposit_way_hk)
        else if (region.contains("us"))
            binding.tvDepositWay.text = getString(R.string.str_deposit_way_us)
        else
            binding.tvDepositWay.text = getString(R.string.str_deposit_way_hw)

        // Inside this branch the local detail shadows the field, which is why the account line
        // below goes through this.detail.
        if (modifyMode && detail?.region == "cn") {
            val detail = AppState.idInfoDetail
            binding.tvAccountNameOut.text = if (detail != null && detail.idInfo != null) detail.idInfo.name else "- -"
            // The bank-name row is hidden in the branches that have no bank name to show.
            binding.layoutBankName.visibility = View.GONE
            binding.tvBankAccountOut.text = this.detail?.receiverAccount
        } else if (bindBankInfo != null) {
            binding.tvAccountNameOut.text = bindBankInfo?.accountName
            binding.tvBankNameOut.text = bindBankInfo?.bankName
            binding.tvBankAccountOut.text = bindBankInfo?.bankAccount
        } else if (subaccount != null) {
            val detail = AppState.idInfoDetail
            binding.tvAccountNameOut.text = if (detail != null && detail.idInfo != null) detail.idInfo.name else "- -"
            binding.layoutBankName.visibility = View.GONE
            binding.tvBankAccountOut.text = subaccount?.account_code
        } else {
            binding.tvAccountNameOut.text = cert!!.deposit_account_name
            binding.tvBankNameOut.text = cert!!.deposit_bank_name
            binding.tvBankAccountOut.text = cert!!.deposit_bank_card
        }
        // The receiving side always shows the logged-in user's name and funds account, with "- -"
        // when no id info is loaded.
        val detail = AppState.idInfoDetail
        binding.tvAccountNameIn.text = if (detail != null && detail.idInfo != null) detail.idInfo.name else "- -"
        binding.tvAccountIn.text = AppSession.getInstance().fundsAccountNo
        binding.tvCurrency.text = getCurrencyCode(currency)
        // For example, currency 3 with amount "100" shows "$" followed by the formatted "100".
        binding.tvAmount.text = getCurrencySymbol(currency) + NumberFormatUtils.formatNumberString(amount, true)
    }

    private fun readIntentAndInitViews() {
        currency = intent.getIntExtra("DepositChooseDollar", currency)
        // Absent string extras leave the field defaults in place.
        intent.getStringExtra("DepositChooseRegion")?.let { region = it }
        depositCode = intent.getIntExtra("DepositCode", 20000)
        intent.getStringExtra("DepositAmount")?.let { amount = it }
        // These casts are unchecked: a different Serializable stored under these keys throws
        // ClassCastException.
        intent.getSerializableExtra("DepositBankDetail")?.let { bankDetail = it as DepositBankDetail }
        intent.getSerializableExtra("BindBankInfo")?.let { bindBankInfo = it as BindBankInfo }
        intent.getSerializableExtra("DepositCert")?.let { cert = it as SubmitDepositCert }
        modifyMode = intent.getBooleanExtra("DepositModify", modifyMode)
        intent.getSerializableExtra("DepositSubaccount")?.let { subaccount = it as Subaccount }
        intent.getSerializableExtra("DepositModifyDetail")?.let { detail = it as DeOutHistoryDetail }

        binding.layoutTitle.ibBack.setOnClickListener { finish() }
        binding.layoutTitle.activityTitle.text = getString(R.string.str_deposit_confirm)
        binding.layoutTitle.refresh.visibility = View.VISIBLE
        binding.layoutTitle.refresh.setImageResource(LunaResourceMapper.mapShape(R.drawable.jc_icon_close_black))
        // The close icon asks for confirmation first; on confirm it posts DepositExitEvent before
        // finishing.
        binding.layoutTitle.refresh.setOnClickListener(View.OnClickListener {
            com.ixsaren.jcstock.view.DialogHelper2.showCloseConfirm(
                this,
                "",
                object : com.ixsaren.jcstock.module.dialog.ConfirmDialog.OnButtonClickListener {
                    override fun onClick(dialog: ConfirmDialog) {
                        dialog.dismiss()
                        EventBus.getDefault().post(DepositExitEvent())
                        finish()
                    }
                })
        })
        binding.layoutBottom.tvConfirm.text = getString(R.string.str_submit_deposit_notification)
        binding.layoutBottom.tvConfirm.setOnClickListener {
            // Drops repeat taps within one second, so a double tap cannot send the request twice.
            if (ClickThrottle.getInstance().tryAcquireOneSecond()) {
                // The bound-bank path submits only after the trade password succeeds; cancelling
                // does nothing and leaves the screen open.
                if (bindBankInfo != null) {
                    TradePwdDialogHelper.getInstance().verifyForced(this, object : TradePwdCallback {
                        override fun onSuccess() {
                            submitDeposit()
                        }
                        override fun onCancel2() {}
                    })
                } else
                    submitDeposit()
            }
        }
    }

    /**
     * Runs when request 416 succeeds: it opens the order list with a fresh cert whose only field
     * set here is region "hk-edda", not with the submitted cert.
     */
    private fun submitEddaDeposit() {
        val cert = SubmitDepositCert()
        cert.region = "hk-edda"
        PageNavigator.openDepositOrderList(this, amount.toDouble(), 2, cert)
        finish()
    }

    /**
     * Checks in order: a non-null status shows the server message, isNeedDom equal to exactly "1"
     * opens the upload page, and arg1 of 0 finishes. Any other reply leaves the screen as it is.
     */
    private fun handleSubmitResponse(message: TMessage) {
        val bean = message.obj as? NeedProofBean
        if (bean != null && bean.status != null) {
            showMessageDialog(1, bean.message)
        } else if (bean != null && bean.isNeedDom != null && TextUtils.equals("1", bean.isNeedDom)) {
            openUploadInfo(bean)
        } else if (message.arg1 == 0) {
            finishDeposit()
        }
    }

    /**
     * A null message skips the dialog and finishes at once; only action 1 shows a dialog, whose
     * button then finishes the deposit.
     */
    private fun showMessageDialog(action: Int, message: String?) {
        if (message == null) {
            finishDeposit()
            return
        }
        if (action == 1) {
            com.ixsaren.jcstock.view.DialogHelper2.showAlertWithCallback(
                this,
                message,
                object : com.ixsaren.jcstock.module.dialog.ConfirmDialog.OnButtonClickListener {
                    override fun onClick(dialog: ConfirmDialog) {
                        finishDeposit()
                        dialog.dismiss()
                    }
                })
        }
    }

    /**
     * Sends either the bound-bank request or a deposit cert; the cert branch fills the shared cert
     * field that finishDeposit and openUploadInfo later read.
     */
    private fun submitDeposit() {
        if (bindBankInfo != null) {
            val securities = AuthFundsAccount()
            securities.msgId = bindBankInfo!!.msgId
            securities.depositAmount = amount
            // Forwarded from the intent, and null when that extra is absent.
            securities.isVerify = intent.getStringExtra("isVerify")
            BusinessRequestService.getInstance(this).submitFundsAccount(this, securities)
        } else {
            // The subaccount path builds a new cert with deposit_type "4", the receiving bank from
            // the subaccount and button_code from depositCode.
            if (subaccount != null) {
                cert = SubmitDepositCert()
                cert!!.deposit_amount = amount.toDouble()
                cert!!.region = region
                cert!!.funds_account = AppSession.getInstance().fundsAccountNo
                cert!!.deposit_type = "4"
                cert!!.receive_bank_code = subaccount?.bank_code
                cert!!.button_code = depositCode.toString()
            } else if (modifyMode && detail?.region == "cn") {
                cert = SubmitDepositCert()
                cert!!.deposit_amount = amount.toDouble()
                cert!!.region = region
                cert!!.funds_account = detail?.fundsAccount
                cert!!.deposit_type = "4"
                cert!!.deposit_bank_code = detail?.depositBankCode
                cert!!.receive_bank_code = detail?.receiveBankCode
                cert!!.button_code = detail?.code.toString()
                cert!!.id = detail?.id.toString()
                cert!!.ver = detail?.ver
            }
            // When an id is present it is also copied into depositId, so edit requests carry both
            // fields.
            if (cert!!.id != null) {
                cert!!.depositId = cert!!.id
            }

            cert!!.currency = currency
            // The available* fields are cleared before sending, whatever the cert held before.
            cert!!.availableMessage = null
            cert!!.availableUrl = null
            cert!!.addAvailable = null
            cert!!.isVerify = intent.getStringExtra("isVerify")

            val finalCert = cert!!
            // An extra notice applies only when the bank name contains this substring, currency is
            // 3 and the amount is at most 5. For example, 5.0 shows the dialog and 5.01 submits
            // directly; the dialog's button still submits, and the return keeps the submit below
            // from running a second time.
            if(finalCert.deposit_bank_name != null && finalCert.deposit_bank_name!!.contains("000008")){
                var currency = finalCert.currency
                if (currency != null && currency == 3){
                    if(finalCert.deposit_amount!!.toDouble() <= 5){
                        val params = com.ixsaren.jcstock.view.DialogHelper2.DialogParams()
                        params.message = getString(R.string.str_deposit_hk_err2)
                        params.positiveText = getString(R.string.str_know)
                        com.ixsaren.jcstock.view.DialogHelper2.showParamsDialogWithCancel(
                            this,
                            params,
                            object : com.ixsaren.jcstock.module.dialog.ConfirmDialog.OnButtonClickListener {
                                override fun onClick(dialog: ConfirmDialog) {
                                    dialog.dismiss()
                                    submitCertAsync(finalCert)
                                }
                            },
                            null
                        )
                        return
                    }
                }
            }
            submitCertAsync(finalCert)
        }
    }

    /**
     * Hands the cert and the server's proof bean to the upload page; this screen stays open
     * underneath.
     */
    private fun openUploadInfo(bean: NeedProofBean?) {
        val intent = Intent(this, DepositUploadInfoActivity::class.java)
        intent.putExtra("DepositCert", cert)
        intent.putExtra("NeedProofBean", bean)
        startActivity(intent)
    }

    /**
     * A region containing "cn" opens the list with the cert alone; any other region also passes
     * the amount and currency. In both cases cert must be non-null.
     */
    private fun finishDeposit() {
        if (cert!!.region != null && cert!!.region!!.contains("cn")) {
            PageNavigator.openDepositOrderListWithCert(this, cert)
        } else {
            PageNavigator.openDepositOrderList(this, cert!!.deposit_amount, cert!!.currency, cert)
        }
        EventBus.getDefault().post(DepositExitEvent())
        finish()
    }

    /**
     * Hides the loading first; only replies 364 and 416 are handled, and any other what value is
     * ignored.
     */
    override fun onSuccessMessage(message: TMessage) {
        hideLoading()
        when (message.what) {
            364 -> handleSubmitResponse(message)
            416 -> submitEddaDeposit()
        }
    }

    override fun onKickOff(message: TMessage) {
        hideLoading()
        when (message.what) {
            // A structured error with an errorCode takes precedence, then any errMsg, and only
            // then arg1, which is mapped to a specific string with a generic fallback.
            364 -> if (message.errInfo != null && message.errInfo.errorCode != null) {
                DialogManagerKt.showErrorDialog(this, message.errInfo, message.errorMessage)
            } else if (message.errMsg != null) {
                com.ixsaren.jcstock.view.DialogHelper2.showSimpleAlert(this, message.errorMessage)
            } else {
                when (message.arg1) {
                    10053 -> com.ixsaren.jcstock.view.DialogHelper2.showSimpleAlert(
                        this,
                        getString(R.string.str_deposit_upload_info_10053)
                    )
                    10500 -> com.ixsaren.jcstock.view.DialogHelper2.showSimpleAlert(
                        this,
                        getString(R.string.str_deposit_upload_info_10500)
                    )
                    10501 -> com.ixsaren.jcstock.view.DialogHelper2.showSimpleAlert(
                        this,
                        getString(R.string.str_deposit_upload_info_10501)
                    )
                    10502 -> com.ixsaren.jcstock.view.DialogHelper2.showSimpleAlert(
                        this,
                        getString(R.string.str_deposit_upload_info_10502)
                    )
                    10137 -> com.ixsaren.jcstock.view.DialogHelper2.showSimpleAlert(
                        this,
                        getString(R.string.str_deout_cancel_deout_tips)
                    )
                    else -> com.ixsaren.jcstock.view.DialogHelper2.showSimpleAlert(
                        this,
                        getString(R.string.str_st_submiterror)
                    )
                }
            }
            416 -> {
                if (message.errInfo != null && message.errInfo.errorCode != null) {
                    DialogManagerKt.showErrorDialog(this, message.errInfo, message.errorMessage)
                } else {
                    com.ixsaren.jcstock.view.DialogHelper2.showSimpleAlert(this, message.errorMessage)
                }
            }
        }
    }


    /**
     * Maps currency 2, 3 and 4 to HKD, USD and RMB, and anything else to HKD.
     */
    fun getCurrencyCode(index: Int): String {
        return when (currency) {
            2 -> "HKD"
            4 -> "RMB"
            3 -> "USD"
            else -> "HKD"
        }
    }

    /**
     * Currencies outside 2, 3 and 4 get an empty symbol, so the amount shows with no prefix.
     */
    fun getCurrencySymbol(index: Int): String {
        return when (currency) {
            4 -> "\uffe5"
            3 -> "$"
            2 -> "HK$"
            else -> ""
        }
    }

    /**
     * onPreExecute runs on the main thread to start the loading state; the request runs on the
     * shared thread pool, and its reply reaches onSuccessMessage or onKickOff, both of which hide
     * the loading.
     */
    fun submitCertAsync(cert: SubmitDepositCert?) {
        object : AsyncTask<Void?, Void?, Void?>() {
            protected override fun onPreExecute() {
                onRequestStart()
            }

            override fun doInBackground(vararg voids: Void?): Void? {
                BusinessRequestService.getInstance(this@DepositConfirmActivity).submitDepositCert(this@DepositConfirmActivity, this@DepositConfirmActivity.cert)
                return null
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * The binding must be inflated before readIntentAndInitViews, because that method sets
     * listeners and text on its views. The isRegistered check keeps a second register call from
     * throwing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        binding = DepositConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        readIntentAndInitViews()
        showDepositInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so finish runs on the UI thread whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DepositExitEvent) {
        finish()
    }
}
