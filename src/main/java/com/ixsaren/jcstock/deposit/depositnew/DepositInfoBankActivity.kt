/*
 * Collects the payer's bank details for a deposit and forwards them, with the incoming extras, to
 * DepositInputAmountActivity. onCreate reads the intent and wires the views, then fills the form
 * from either a modify-detail record or a passed SubmitDepositCert, and sends network requests
 * whose replies come back through onSuccessMessage keyed by msg.what. Those replies fill the bank
 * list, the account-name list and the bank history, and the history reply triggers autoSelectBank.
 * The private applyBank record is shared scratch state: selection, auto-fill and validation write
 * into it, and prepareCert copies it into cert just before navigation. A DepositExitEvent on the
 * EventBus closes this screen, and confirming the close dialog posts one.
 */
package com.ixsaren.jcstock.deposit.depositnew

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.Toast
import app.binding.DepositInfoBankBinding
import app.skin.LunaResourceMapper
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.exchange.DeOutHistoryDetail
import com.ixsaren.jcstock.busi.POJO.exchange.DepositBankDetail
import com.ixsaren.jcstock.busi.POJO.exchange.FrenquentlyBank
import com.ixsaren.jcstock.busi.POJO.exchange.FundAccout
import com.ixsaren.jcstock.busi.POJO.exchange.SubmitDepositCert
import com.ixsaren.jcstock.busi.POJO.exchange.TransferBank
import com.ixsaren.jcstock.busi.POJO.openaccount.VerifyCode
import com.ixsaren.jcstock.busi.POJO.stocktransfer.TransferAccount
import com.ixsaren.jcstock.busi.service.BusinessRequestService
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.StringUtils
import com.ixsaren.jcstock.deposit.bean.TransferBankRequestBean
import com.ixsaren.jcstock.deposit.withdraw.DepositCommonActivity
import com.ixsaren.jcstock.event.DepositExitEvent
import com.ixsaren.jcstock.module.dialog.ConfirmDialog
import com.ixsaren.jcstock.view.DialogHelper2
import com.ixsaren.jcstock.view.popupwindow.SelectedBottomPopupWindow
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DepositInfoBankActivity : JCFragmentActivity() {
    /**
     * Assigned only by setAccountNameList from a reply; while null, showSelectionPopup treats the
     * list as not yet loaded.
     */
    private var accountNameList: List<TransferAccount.AccountNameListBean>? = null
    /**
     * Taken from the first TransferBank's bank_info_list, and only while still null, so later
     * replies never replace it.
     */
    private var banksList: List<TransferBank.BankInfoListBean>? = null
    /** 银行、户名选择弹出 */
    var popupWindow: SelectedBottomPopupWindow? = null
    /**
     * History of frequently used banks from the reply; it stays null in modify mode because
     * setBankHistory returns early.
     */
    private var bankHistory: Array<FrenquentlyBank>? = null
    /**
     * Defaults on this line and the next three are kept when the matching intent extra is absent;
     * all four are forwarded unchanged on confirm.
     */
    private var chooseDollar = 2
    private var region = "hk"
    private var isModify = false
    private var depositCode = 20000
    /**
     * Stays 0 unless fillFromModifyDetail sets it to 1 or 2.
     */
    private var attachType: Int = 0
    private var bankDetail: DepositBankDetail? = null
    /**
     * Assigned in setupContent on both branches; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cert: SubmitDepositCert
    /**
     * Shared by both launches of DepositCommonActivity and matched again in onActivityResult.
     */
    private val requestCode = 1
    lateinit var binding: DepositInfoBankBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DepositInfoBankBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // EventBus throws when the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Must run before setupContent, which reads isModify and region set here.
        readIntentAndBind()
        setupContent()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DepositExitEvent) {
        finish()
    }

    private fun readIntentAndBind() {
        chooseDollar = intent.getIntExtra("DepositChooseDollar", chooseDollar)
        intent.getStringExtra("DepositChooseRegion")?.let { region = it }
        depositCode = intent.getIntExtra("DepositCode", depositCode)
        // Expects the extra to be a DepositBankDetail; the cast fails on any other type.
        intent.getSerializableExtra("DepositBankDetail")?.let {
            bankDetail = it as DepositBankDetail
        }
        isModify = intent.getBooleanExtra("DepositModify", false)

        binding.layoutTitle.ibBack.setOnClickListener { finish() }
        binding.layoutTitle.activityTitle.text = getString(AppResources.StringRes.str_into_deposit)
        binding.layoutTitle.refresh.visibility = View.VISIBLE
        binding.layoutTitle.refresh.setImageResource(LunaResourceMapper.mapShape(AppResources.DrawableRes.jc_icon_close_black))
        binding.layoutTitle.refresh.setOnClickListener {
            // On confirm, ExitDialogListener dismisses the dialog, posts DepositExitEvent and
            // finishes.
            DialogHelper2.showCloseConfirm(this@DepositInfoBankActivity, "", ExitDialogListener(this))
        }
        binding.layoutBottom.tvConfirm.setOnClickListener {
            // Navigation happens only when validation passes; on failure validateInputs has
            // already shown a toast or dialog.
            if (prepareCert()) {
                val intent = Intent(this, DepositInputAmountActivity::class.java)
                intent.putExtra("DepositChooseDollar", chooseDollar)
                intent.putExtra("DepositChooseRegion", region)
                intent.putExtra("DepositCode", depositCode)
                intent.putExtra("DepositBankDetail", bankDetail)
                intent.putExtra("DepositCert", cert)
                intent.putExtra("DepositModify", isModify)
                // getIntent() is needed because the local val intent shadows the activity's
                // intent; both extras are passed on only when this screen received them.
                if (getIntent().getSerializableExtra("DepositModifyDetail") != null) {
                    intent.putExtra("DepositModifyDetail", getIntent().getSerializableExtra("DepositModifyDetail"))
                }
                if (getIntent().getSerializableExtra("DepositFiles") != null) {
                    intent.putExtra("DepositFiles", getIntent().getSerializableExtra("DepositFiles"))
                }
                startActivity(intent)
            }
        }
        // The label and the layout open the same picker with type 1; the chosen bank arrives in
        // onActivityResult.
        binding.tvBankUsed.setOnClickListener {
            val intent = Intent(this, DepositCommonActivity::class.java)
            intent.putExtra("type", 1)
            startActivityForResult(intent, requestCode)
        }
        binding.layoutCommonBank.setOnClickListener {
            val intent = Intent(this, DepositCommonActivity::class.java)
            intent.putExtra("type", 1)
            startActivityForResult(intent, requestCode)
        }
    }

    private fun setupContent() {
        if (isModify) {
            fillFromModifyDetail()
        } else {
            // The non-modify path requires a SubmitDepositCert under "DepositCert".
            cert = intent.getSerializableExtra("DepositCert") as SubmitDepositCert
            cert.region?.let {
                // Pre-fill runs only when cert.region contains "hw" or equals "hk-fps", and each
                // field is copied only when non-blank; the bank name goes to the free-text field
                // when this screen's region is "hw", otherwise to the bank-name label.
                if (it.contains("hw") || "hk-fps" == cert.region) {
                    if (!StringUtils.isBlank(cert.deposit_bank_name)) {
                        if (region == "hw") {
                            binding.etBankNameOther.setText(cert.deposit_bank_name)
                        } else {
                            binding.etBankName.text = cert.deposit_bank_name
                        }
                    }
                    if (!StringUtils.isBlank(cert.deposit_account_name)) {
                        binding.etAccountName.text = cert.deposit_account_name
                    }
                    if (!StringUtils.isBlank(cert.deposit_bank_card)) {
                        binding.etAccountNum.setText(cert.deposit_bank_card)
                    }
                }
            }
        }
        setupRegionViews()
        // Both requests are sent on every open, and their replies are handled in onSuccessMessage.
        requestBankList(null)
        requestVerifyCode()
        binding.etBankName.setOnClickListener { showSelectionPopup(1) }
        binding.etAccountName.setOnClickListener { showSelectionPopup(2) }
    }

    private fun fillFromModifyDetail() {
        // A fresh cert is filled only from the non-null detail fields, so the rest keep
        // SubmitDepositCert defaults.
        cert = SubmitDepositCert()
        val detail = intent.getSerializableExtra("DepositModifyDetail") as DeOutHistoryDetail
        // In modify mode the "DepositFiles" extra must be present and must be an ArrayList.
        val files = intent.getSerializableExtra("DepositFiles") as ArrayList<*>
        // Example: code 6 with an id gives 2 even if three files exist; otherwise three files give
        // 1; with neither, attachType stays 0.
        if (detail.code == 6 && detail.id != null) {
            attachType = 2
        } else if (files.size > 0) {
            attachType = 1
        }
        detail.depositAccountName?.let {
            cert.deposit_account_name = it
            binding.etAccountName.text = it
        }
        detail.depositBankCard?.let {
            cert.deposit_bank_card = it
            binding.etAccountNum.setText(it)
            binding.etAccountNum.setSelection(binding.etAccountNum.text.length)
        }
        detail.depositBankName?.let {
            cert.deposit_bank_name = it
            if (region == "hw") {
                binding.etBankNameOther.setText(it)
            } else {
                binding.etBankName.text = it
            }
            // Recording the name in applyBank lets validation pass without a fresh selection from
            // the list.
            applyBank.bank_name = it
        }
        // Numbers become strings by concatenation, e.g. depositType 4 becomes "4".
        detail.depositType?.let { cert.deposit_type = "" + it }
        detail.receiveBankCode?.let { cert.receive_bank_code = it }
        detail.fundsAccount?.let { cert.funds_account = it }
        detail.ver?.let { cert.ver = it }
        detail.id?.let { cert.id = "" + it }
        detail.region?.let { cert.region = it }
    }

    private fun setupRegionViews() {
        // Outside "hw", the fund account is queried with the session's funds account; "hw" hides
        // the bank picker and the common-bank entries and shows only the free-text bank field.
        if (region != "hw") {
            val req = FundAccout()
            req.fundsAccount = AppSession.getInstance().fundAccount.fundsAccount
            BusinessRequestService.getInstance(this).queryFundAccount(this, req)
        } else {
            binding.tvBankUsed.visibility = View.GONE
            binding.layoutCommonBank.visibility = View.GONE
            binding.llBank.visibility = View.GONE
            binding.llBankOther.visibility = View.VISIBLE
        }
    }

    private fun setAccountNameList(resp: TransferAccount?) {
        if (resp != null && resp.account_name_list != null) {
            accountNameList = resp.account_name_list
        }
    }

    private fun setBankInfoList(banksList: Array<TransferBank>?) {
        // Example: a reply with two TransferBank entries uses only the first one's bank_info_list,
        // and only when that list is non-empty.
        if (banksList != null && banksList.isNotEmpty()) {
            val list = banksList.toMutableList()
            if (this.banksList == null && list[0].bank_info_list.size > 0) {
                this.banksList = list[0].bank_info_list
            }
        }
    }

    private fun setBankHistory(banks: Array<FrenquentlyBank>?) {
        // Ignored in modify mode so the values from the modify detail are not overwritten by an
        // auto-selection.
        if (isModify) return
        bankHistory = banks
        autoSelectBank()
    }

    /**
     * Tries the sources in order and stops at the first fill; the bank-list steps take effect only
     * if that list arrived before the history reply, since this runs only from setBankHistory.
     */
    private fun autoSelectBank() {
        bankHistory?.takeIf { it.isNotEmpty() }?.let { banks ->
            if (cert.isOther == 1) {
                if (!StringUtils.isBlank(cert.deposit_bank_name) && !StringUtils.isBlank(cert.deposit_account_name) && !StringUtils.isBlank(cert.deposit_bank_card)) {
                    binding.etBankName.text = cert.deposit_bank_name
                    binding.etAccountName.text = cert.deposit_account_name
                    binding.etAccountNum.setText(cert.deposit_bank_card)
                    applyBank.bank_name = cert.deposit_bank_name
                    return
                } else if (cert.region?.contains("fps") == true) {
                    for (bank in banks) {
                        if (bank.bank_type_id == 1) {
                            fillBankFields(bank)
                            break
                        }
                    }
                    // Returns even when no history entry has bank_type_id 1, so fps regions never
                    // reach the later steps.
                    return
                } else {
                    for (bank in banks) {
                        val bankName = bank.bank_name
                        // The first entry whose name contains none of the five escaped literals
                        // wins; if every entry contains one, control falls through to the
                        // name-match steps.
                        if (bankName != null && !bankName.contains("\u4e2d\u94f6") && !bankName.contains("\u62db\u5546") && !bankName.contains("\u5de5\u94f6") && !bankName.contains("\u6c38\u9686") && !bankName.contains("\u661f\u5c55")
                        ) {
                            fillBankFields(bank)
                            return
                        }
                    }
                }
            }
        }
        bankHistory?.takeIf { it.isNotEmpty() }?.let { banks ->
            cert.deposit_bank_name?.let {
                for (bank in banks) {
                    val bankName = bank.bank_name
                    // Substring match, e.g. the history name "ABC Bank (HK)" matches the cert name
                    // "ABC Bank".
                    if (bankName != null && bankName.contains(cert.deposit_bank_name)) {
                        fillBankFields(bank)
                        return
                    }
                }
            }
        }
        // Skipped while banksList is still null, i.e. when the bank-list reply has not arrived
        // yet.
        banksList?.let {
            cert.deposit_bank_name?.let { deposit ->
                for (b in it) {
                    val name = b.name
                    if (name != null && name.contains(deposit)) {
                        applyBankInfo(b)
                        return
                    }
                }
            }
        }
        // The last resort, only for isOther 1: the first bank-list entry whose name contains the
        // escaped literal.
        if (cert.isOther == 1) {
            banksList?.let {
                for (b in it) {
                    val name = b.name
                    if (name != null && name.contains("\u5176\u4ed6\u94f6\u884c")) {
                        applyBankInfo(b)
                        return
                    }
                }
            }
        }
    }

    /**
     * Fills all three views but stores only the bank name in applyBank; payee and card number are
     * taken from the views at validation.
     */
    private fun fillBankFields(frenquentlyBank: FrenquentlyBank) {
        binding.etBankName.text = frenquentlyBank.bank_name
        applyBank.bank_name = frenquentlyBank.bank_name
        binding.etAccountName.text = frenquentlyBank.payee_name
        binding.etAccountNum.setText(frenquentlyBank.bank_card_num)
        binding.etAccountNum.setSelection(binding.etAccountNum.text.length)
    }

    private fun applyBankInfo(bean: TransferBank.BankInfoListBean) {
        binding.etBankName.text = bean.name
        // An entry whose name contains this literal opens the free-text bank field and clears
        // applyBank's name and code, so validation then needs the typed name; any other entry
        // hides and empties that field and records its name and code.
        if (bean.name.contains("\u5176\u4ed6")) {
            binding.llBankOther.visibility = View.VISIBLE
            applyBank.bank_name = null
            applyBank.bank_code = null
        } else {
            binding.llBankOther.visibility = View.GONE
            binding.etBankNameOther.setText("")
            applyBank.bank_name = bean.name
            applyBank.bank_code = bean.bank_code
        }
    }

    private fun prepareCert(): Boolean {
        // After validation, applyBank's name, card and payee overwrite cert's, isOther is cleared,
        // and funds_account and region are filled when missing. Example: a null region becomes
        // "hk", so isAtm is "0" and deposit_type is left as is; "hk-fps" also gets isAtm "0".
        return if (validateInputs()) {
            cert.deposit_bank_name = applyBank.bank_name
            cert.deposit_bank_card = applyBank.bank_card_num
            cert.deposit_account_name = applyBank.payee_name
            cert.isOther = null
            if (cert.funds_account == null) {
                cert.funds_account = AppSession.getInstance().fundAccount.fundsAccount
            }
            cert.user_type = 1
            if (cert.region == null) {
                cert.region = "hk"
            }
            if (cert.region.contains("hk")) {
                cert.isAtm = "0"
            }
            if (cert.region.contains("hw")) {
                cert.deposit_type = "4"
            }
            true
        } else {
            false
        }
    }

    override fun onSuccessMessage(msg: TMessage) {
        // The as? casts turn a payload of another type into null; the first two handlers then
        // leave their lists untouched, while the history handler still runs autoSelectBank.
        when (msg.what) {
            375 -> setAccountNameList(msg.obj as? TransferAccount)
            382 -> setBankInfoList(msg.obj as? Array<TransferBank>)
            384 -> setBankHistory(msg.obj as? Array<FrenquentlyBank>)
        }
    }

    protected fun onSelectionResult(type: Int, values: List<String>?, index: Int) {
        // The index is a popup position that maps straight into banksList or accountNameList,
        // because the popup items were built in that order. A bank choice clears every input
        // first.
        if (type == 1) {
            resetInputs()
            banksList!![index].let { applyBankInfo(it) }
        } else if (type == 2) {
            accountNameList!![index].let { binding.etAccountName.text = it.account_name }
            // An account with switchable 1 reveals the alternate payee field, which validation
            // then reads instead of etAccountName.
            if (accountNameList!![index].switchable == 1) {
                binding.llNameOther.visibility = View.VISIBLE
            } else {
                binding.etAccountNameOther.text = null
                binding.llNameOther.visibility = View.GONE
            }
        }
    }

    /**
     * Leaves etBankName and applyBank untouched; callers set them right after.
     */
    protected fun resetInputs() {
        binding.etAccountName.text = null
        binding.etAccountNum.text = null
        binding.etAccountNameOther.text = null
        binding.llNameOther.visibility = View.GONE
        binding.etBankNameOther.text = null
        binding.llBankOther.visibility = View.GONE
    }

    protected fun requestVerifyCode() {
        val req = VerifyCode()
        req.phoneNumber = AppSession.getInstance().user.mobilePhoneNumber
        req.areaCode = AppSession.getInstance().user.areaCountryCode
        BusinessRequestService.getInstance(this).submitVerifyCode(req, this)
    }

    protected fun requestBankList(bankName: String?) {
        val req = TransferBankRequestBean()
        // With a name, the request also carries the session phone and area code; without one, it
        // sets only bankTypeId 3 when the region contains "us".
        if (bankName != null) {
            req.areaCode = AppSession.getInstance().user.areaCountryCode
            req.phoneNumber = AppSession.getInstance().user.mobilePhoneNumber
            req.bankName = bankName
            BusinessRequestService.getInstance(this).transferToBank(this, req)
        } else {
            if (region.contains("us")) {
                req.bankTypeId = 3
            }
            BusinessRequestService.getInstance(this).transferToBank(this, req)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for this request code is used; data is assumed present, and the picked
        // bank replaces all current inputs.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            (data!!.getSerializableExtra("FrenquentlyBank") as FrenquentlyBank?)?.let {
                resetInputs()
                fillBankFields(it)
            }
        }
    }

    class ExitDialogListener(private val activity: DepositInfoBankActivity) : ConfirmDialog.OnButtonClickListener {
        override fun onClick(dialog: ConfirmDialog) {
            dialog.dismiss()
            // The event reaches every registered subscriber, this activity included through
            // onMessageEvent, and finish is also called directly.
            EventBus.getDefault().post(DepositExitEvent())
            activity.finish()
        }
    }

    /**
     * Checks run in order, and the first failure shows its message and returns false; on success,
     * applyBank holds the bank name, payee, card and funds account.
     */
    protected fun validateInputs(): Boolean {
        // Outside "hw", a non-empty bank-name label is required; "hw" instead requires the
        // free-text bank name.
        if (region == "hw" || binding.etBankName.text.toString().length != 0) {
            if (region == "hw") {
                if (binding.etBankNameOther.text.length == 0) {
                    Toast.makeText(this, getString(AppResources.StringRes.str_withdraw_bank_name_input_hint), Toast.LENGTH_SHORT).show()
                    return false
                }
            }
            // A bank whose short type is "hw" loses its code and takes its name from the label
            // text.
            if (TextUtils.equals(applyBank.short_bank_type_name, "hw")) {
                applyBank.bank_code = null
                applyBank.bank_name = binding.etBankName.text.toString().trim { it <= ' ' }
            }
            // When the free-text bank field is visible and non-empty, its trimmed text overrides
            // the selected name.
            if (binding.llBankOther.visibility == View.VISIBLE) {
                if (binding.etBankNameOther.text != null && binding.etBankNameOther.text.length > 0) {
                    applyBank.bank_name = binding.etBankNameOther.text.toString().trim { it <= ' ' }
                }
            }
            if (null == applyBank.bank_name) {
                Toast.makeText(this, getString(AppResources.StringRes.str_withdraw_bank_name_input_hint), Toast.LENGTH_SHORT).show()
                return false
            }
            if (binding.llNameOther.visibility == View.VISIBLE) {
                val name = binding.etAccountNameOther.text.toString().trim { it <= ' ' }
                if (name == null || name.length == 0) {
                    Toast.makeText(this, getString(AppResources.StringRes.str_withdraw_payee_name_input_hint_1), Toast.LENGTH_SHORT).show()
                    return false
                }
                applyBank.payee_name = name
            } else {
                val name = binding.etAccountName.text.toString().trim { it <= ' ' }
                if (name == null || name.length == 0) {
                    Toast.makeText(this, getString(AppResources.StringRes.str_withdraw_payee_name_input_hint_1), Toast.LENGTH_SHORT).show()
                    return false
                }
                applyBank.payee_name = name
            }

            var num = binding.etAccountNum.text.toString().trim { it <= ' ' }
            if (num.length == 0) {
                Toast.makeText(this, getString(AppResources.StringRes.str_input_account_num_tips), Toast.LENGTH_SHORT).show()
                return false
            }

            // A bank name containing "012 " requires the account number to start with "012":
            // "0121234" passes, while "4560121" fails because indexOf returns 4.
            if (applyBank.bank_name.contains("012 ")) {
                num = binding.etAccountNum.text.toString().trim { it <= ' ' }
                if (num.indexOf("012") != 0) {
                    DialogHelper2.showSimpleAlert(this, getString(AppResources.StringRes.str_deposit_hk_err1))
                    return false
                }
            }
            // Rejects a payer number equal to the receiving account once spaces are removed, e.g.
            // "123 456" against "123456".
            cert.receive_account_code?.let {
                if (StringUtils.isSame(binding.etAccountNum.text.toString().trim { it <= ' ' }.replace(" ", ""), cert.receive_account_code.replace(" ", ""))) {
                    DialogHelper2.createSingleButtonDialog(this, getString(AppResources.StringRes.str_deposit_hk_err3), getString(AppResources.StringRes.str_back_to_modification))
                    return false
                }
            }
            // Stored trimmed at the ends only; inner spaces are kept.
            applyBank.bank_card_num = binding.etAccountNum.text.toString().trim { it <= ' ' }
            applyBank.funds_account = AppSession.getInstance().user.fundsAccount
            return true
        } else {
            Toast.makeText(this, getString(AppResources.StringRes.str_withdraw_bank_name_input_hint), Toast.LENGTH_SHORT).show()
        }
        return false
    }

    protected fun showSelectionPopup(type: Int) {
        hideKeyboard()
        val select = SelectedBottomPopupWindow.SelectBean()
        select.itemList = ArrayList()
        when (type) {
            1 -> {
                // No bank list yet: the user is told, the bank list is requested again, and no popup
                // opens this time.
                if (banksList == null) {
                    Toast.makeText(this, getString(AppResources.StringRes.str_network_timeout_login), Toast.LENGTH_SHORT).show()
                    requestBankList(null)
                    return
                }
                for (bean in banksList!!) {
                    val item = SelectedBottomPopupWindow.SelectItem()
                    item.content = bean.name
                    select.itemList.add(item)
                }
            }
            2 -> {
                // A null or empty account-name list sends the verify-code request again, shows a
                // toast and opens no popup.
                if (accountNameList == null) {
                    requestVerifyCode()
                    Toast.makeText(this, getString(AppResources.StringRes.str_network_timeout_login), Toast.LENGTH_SHORT).show()
                    return
                }
                if (accountNameList!!.size == 0) {
                    requestVerifyCode()
                    Toast.makeText(this, getString(AppResources.StringRes.str_network_timeout_login), Toast.LENGTH_SHORT).show()
                    return
                }
                for (i in accountNameList!!.indices) {
                    val item = SelectedBottomPopupWindow.SelectItem()
                    item.content = accountNameList!![i].account_name
                    select.itemList.add(item)
                }
            }
        }
        // The callback gets the chosen position, dismisses the popup and passes an empty value
        // list, so onSelectionResult relies only on the index.
        popupWindow = SelectedBottomPopupWindow(this, select) {
            popupWindow?.dismiss()
            onSelectionResult(type, emptyList(), it)
        }
        popupWindow!!.adjustHeight(true)
        popupWindow!!.showAtLocation(binding.mainLayout, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Initialized at construction, before onCreate, so every method can use it even though it is
     * declared last.
     */
    private var applyBank = FrenquentlyBank()
}
