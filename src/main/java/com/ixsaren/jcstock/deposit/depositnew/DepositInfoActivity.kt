/*
 * Shows the receiving bank or subaccount details a user needs for a deposit transfer, then opens
 * the next deposit screen. readIntentExtras loads currency, region, deposit code and bank extras
 * and wires the click handlers. refreshUi then sets the header and currency label, and either
 * renders the subaccount for region "cn" or requests a bank list whose reply flows through
 * onSuccessMessage and pickBank into showBankDetail. The confirm button runs
 * checkAccountThenProceed, which for "cn" depends on the account check result held in
 * accountCaPassed before goToNextStep builds the next Intent. A DepositExitEvent on EventBus, also
 * posted by the close dialog, finishes the screen.
 */
package com.ixsaren.jcstock.deposit.depositnew

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import app.binding.DepositInfoNewBinding
import app.skin.LunaResourceMapper
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.exchange.DepositBankChoose
import com.ixsaren.jcstock.busi.POJO.exchange.DepositBankDetail
import com.ixsaren.jcstock.busi.POJO.exchange.Subaccount
import com.ixsaren.jcstock.busi.POJO.exchange.SubmitDepositCert
import com.ixsaren.jcstock.busi.POJO.exchange.UserPhone
import com.ixsaren.jcstock.busi.service.BusinessRequestService
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.MultiLanguageUtil
import com.ixsaren.jcstock.common.StatUtils
import com.ixsaren.jcstock.common.language.LanguageLocal
import com.ixsaren.jcstock.event.DepositExitEvent
import com.ixsaren.jcstock.module.dialog.ConfirmDialog
import com.ixsaren.jcstock.view.DialogHelper2
import com.zhy.changeskin.SkinManager
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DepositInfoActivity : JCFragmentActivity() {
    /**
     * Comes from the "DepositOtherBank" extra when isOtherBank is set, otherwise from
     * "DepositBankDetail" for hk or us regions; pickBank matches its bank_code, and goToNextStep
     * copies its deposit fields into the certificate for hk and us.
     */
    private var otherBankDetail: DepositBankDetail? = null
    /**
     * Only filled by showBankDetail while still null, so a bank passed in the intent, or the first
     * one shown, stays here even if a later call displays another entry.
     */
    private var bankDetail: DepositBankDetail? = null
    private var isOtherBank = false
    private var subaccount: Subaccount? = null
    /**
     * Null means no result yet; true after a successful account check reply, false after one of
     * the kick-off codes listed in onKickOff; any other code leaves it unchanged.
     */
    private var accountCaPassed: Boolean? = null
    private var copyPopup: PopupWindow? = null
    private var clipboardManager: ClipboardManager? = null
    lateinit var binding: DepositInfoNewBinding
    /**
     * refreshUi maps 2, 3 and 4 to the HK dollar, US dollar and RMB labels; 4 also makes
     * showBankDetail read the chn field as the account number.
     */
    private var currency = 2 // HK default
    /**
     * Some checks compare exactly ("cn", "hw") and others use contains ("hk", "us", "cn"), so a
     * region value can match several contains branches.
     */
    private var region = "hk"
    /**
     * Forwarded as the "DepositCode" extra and as the certificate's button_code string.
     */
    private var depositCode = 20000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before readIntentExtras, which sets titles and listeners on its
        // views.
        binding = DepositInfoNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Extras must be read first because refreshUi branches on region, currency, isOtherBank
        // and the bank details.
        readIntentExtras()
        refreshUi()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN delivery makes finish run on the UI thread whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DepositExitEvent) {
        finish()
    }

    override fun onSuccessMessage(msg: TMessage) {
        // A message with what equal to 363 is handled as the bank list reply; the safe cast turns
        // any other payload into null, which pickBank ignores.
        if (msg.what == 363) {
            pickBank(msg.obj as? DepositBankDetail.DepositBankList)
        } else if (TextUtils.equals(msg.url, "/accountCA/checkAccountCA")) {
            // Only records the result; the user must tap confirm again to go on to goToNextStep.
            accountCaPassed = true
        }
    }

    override fun onKickOff(msg: TMessage) {
        // Only the five listed arg1 codes mark the check as failed; any other code keeps the
        // previous value, so a null result leads to a new request on the next confirm tap.
        if (TextUtils.equals(msg.url, "/accountCA/checkAccountCA")) {
            when (msg.arg1) {
                10322 -> accountCaPassed = false
                10321 -> accountCaPassed = false
                10305 -> accountCaPassed = false
                10325 -> accountCaPassed = false
                10326 -> accountCaPassed = false
            }
        }
    }

    // ── UI methods ──

    private fun pickBank(list: DepositBankDetail.DepositBankList?) {
        // Null or empty lists leave the layout's default text untouched.
        if (list == null || list.size == 0) return

        // Exactly "hw" always takes the first entry.
        if (region == "hw" && list.size > 0) {
            showBankDetail(list[0])
        } else if (region.contains("hk") && list.size > 0 && otherBankDetail != null) {
            for (i in list.indices) {
                if (TextUtils.equals(otherBankDetail?.bank_code, list[i].bank_code)) {
                    this.showBankDetail(list[i])
                    return
                }
            }
            for (depositBankDetail in list) {
                if (depositBankDetail.show_order == 0) {
                    showBankDetail(depositBankDetail)
                    return
                }
            }
        } else if (region.contains("us") && list.size > 0) {
            // With a remitting bank known, the same two-pass lookup as hk applies; without one,
            // the first entry is stored in bankDetail and shown.
            if (otherBankDetail != null) {
                for (i in list.indices) {
                    if (TextUtils.equals(otherBankDetail?.bank_code, list[i].bank_code)) {
                        this.showBankDetail(list[i])
                        return
                    }
                }
                for (depositBankDetail in list) {
                    if (depositBankDetail.show_order == 0) {
                        showBankDetail(depositBankDetail)
                        return
                    }
                }
            } else {
                bankDetail = list[0]
                showBankDetail(bankDetail!!)
            }
        }
    }

    /**
     * Null or empty hides the account number row. Outside currency 4, a comma value holds two
     * numbers: currency 3 shows the first part, any other currency the second. Example: "111,222"
     * shows "222" for currency 2 and "111" for currency 3. Any exception is swallowed, leaving the
     * previous text.
     */
    private fun setAccountText(textView: TextView, account: String?) {
        try {
            if (account == null || account.length == 0) {
                binding.receivingAccountNumberLayout.visibility = View.GONE
                return
            }
            if (currency != 4) {
                if (account.contains(",")) {
                    val strings = account.split(",")
                    if (currency == 3) {
                        textView.text = strings[0]
                    } else {
                        textView.text = strings[1]
                    }
                } else {
                    textView.text = account
                }
            } else {
                textView.text = account
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Rows are only ever set to GONE here and never back to VISIBLE, so a row hidden by one call
     * stays hidden for later calls with fuller data.
     */
    private fun showBankDetail(bankDetail: DepositBankDetail) {
        if (this.bankDetail == null) {
            this.bankDetail = bankDetail
        }
        val tipsMsg: String?
        binding.receivingBankNameText.text = if (MultiLanguageUtil.getLanguage() == LanguageLocal.LANGUAGE_EN_US)
            // Non-English languages show the English name followed by a tab and the Chinese name
            // in parentheses.
            bankDetail.bank_name else bankDetail.bank_name + "\t(" + bankDetail.bank_namecn + ")"
        binding.accountNameText.text = bankDetail.receiver_account_name
        if (currency == 4) {
            setAccountText(binding.receivingAccountNumberText, bankDetail.chn)
        } else {
            setAccountText(binding.receivingAccountNumberText, bankDetail.receiver_account_code)
        }
        // Regions without "us" show the bank and branch codes; us hides both rows.
        if (!region.contains("us")) {
            binding.bankCodeText.text = bankDetail.bank_code
            if (bankDetail.bank_branch_code == null || bankDetail.bank_branch_code.length == 0) {
                binding.bankCodeBranchLayout.visibility = View.GONE
            } else {
                binding.bankCodeBranchText.text = bankDetail.bank_branch_code
            }
        } else {
            binding.bankCodeLayout.visibility = View.GONE
            binding.bankCodeBranchLayout.visibility = View.GONE
        }
        // Regions without "hk" show ABA, SWIFT and both addresses, hiding each row whose value is
        // null or empty.
        if (!region.contains("hk")) {
            if (bankDetail.aba_ruting_no == null || bankDetail.aba_ruting_no.length == 0) {
                binding.abaNoLayout.visibility = View.GONE
            } else {
                binding.abaNoText.text = bankDetail.aba_ruting_no
            }
            if (bankDetail.swift_code == null || bankDetail.swift_code.length == 0) {
                binding.swiftCodeLayout.visibility = View.GONE
            } else {
                binding.swiftCodeText.text = bankDetail.swift_code
            }
            if (bankDetail.receiver_address == null || bankDetail.receiver_address.length == 0) {
                binding.receivingAccountAddressLayout.visibility = View.GONE
            } else {
                binding.receivingAccountAddressText.text = bankDetail.receiver_address
            }
            if (bankDetail.receiver_bank_addr == null || bankDetail.receiver_bank_addr.length == 0) {
                binding.receivingBankAddressLayout.visibility = View.GONE
            } else {
                binding.receivingBankAddressText.text = bankDetail.receiver_bank_addr
            }
        } else {
            binding.abaNoLayout.visibility = View.GONE
            binding.swiftCodeLayout.visibility = View.GONE
            binding.receivingAccountAddressLayout.visibility = View.GONE
            binding.receivingBankAddressLayout.visibility = View.GONE
        }
        if (LanguageLocal.LANGUAGE_EN_US == MultiLanguageUtil.getLanguage()) {
            tipsMsg = bankDetail.operation_guide_en
        } else {
            tipsMsg = bankDetail.operation_guide_cn
        }
        if (tipsMsg == null || tipsMsg.length == 0) {
            binding.tipsText.visibility = View.GONE
        } else {
            // The guide text carries literal backslash-n pairs, which become real line breaks
            // here.
            binding.tipsText.text = tipsMsg.replace("\\n", "\n")
        }
    }

    /**
     * Used for region "cn"; returns with no change if no subaccount arrived. Values are written as
     * given, and only the branch and ABA rows are hidden.
     */
    private fun showSubaccount() {
        val account = subaccount ?: return
        binding.receivingBankNameText.text = if (MultiLanguageUtil.getLanguage() == LanguageLocal.LANGUAGE_EN_US)
            account.bank_name else account.bank_name + "\t(" + account.bank_namecn + ")"
        setReceiverName(account.receiver_account_name)
        setAccountText(binding.receivingAccountNumberText, account.account_code)
        binding.bankCodeText.text = account.bank_code
        binding.swiftCodeText.text = account.swift_code
        binding.receivingAccountAddressText.text = account.receiver_address
        binding.receivingBankAddressText.text = account.receiver_bank_addr
        binding.warnTipsText.visibility = View.VISIBLE
        binding.tipsText.text = getString(R.string.str_deposit_step_cn_tip)
        binding.bottomBar.tvConfirm.text = getString(R.string.str_info_zj)
        binding.bankCodeBranchLayout.visibility = View.GONE
        binding.abaNoLayout.visibility = View.GONE
    }

    /**
     * Splits "name(note)" at the first ASCII opening bracket, or if there is none after position
     * 0, at the first full-width one. A bracket at position 0 does not count, so the whole name is
     * shown. Example: "ABC Ltd（xx）" shows "ABC Ltd" with tip "xx", all brackets stripped from the
     * tip.
     */
    private fun setReceiverName(name: String) {
        var name1 = -1
        var index = name.indexOf("(")
        var index2 = name.indexOf("（")
        if (index > 0) {
            name1 = index
        } else if (index2 > 0) {
            name1 = index2
        }
        if (name1 > 0) {
            binding.accountNameText.text = name.substring(0, name1)
            binding.accountNameTipsText.visibility = View.VISIBLE
            var name2 = name.substring(name1)
            name2 = name2.replace("(", "").replace("（", "").replace("）", "").replace(")", "")
            binding.accountNameTipsText.text = name2
        } else {
            binding.accountNameText.text = name
            binding.accountNameTipsText.visibility = View.GONE
        }
    }

    private fun goToNextStep() {
        // "cn" goes to amount input with the subaccount; every other region builds a
        // SubmitDepositCert and opens DepositInfoBankActivity.
        if (region.contains("cn")) {
            val intent = Intent(this, DepositInputAmountActivity::class.java)
            intent.putExtra("DepositChooseDollar", currency)
            intent.putExtra("DepositChooseRegion", region)
            intent.putExtra("DepositCode", depositCode)
            intent.putExtra("DepositSubaccount", subaccount as Serializable?)
            startActivity(intent)
        } else {
            val cert = SubmitDepositCert()
            cert.currency = currency
            cert.region = region
            cert.button_code = depositCode.toString()
            // Read from the displayed text, so it carries the comma-part choice made by
            // setAccountText.
            cert.receive_account_code = binding.receivingAccountNumberText.text.toString()
            if (region.contains("hk")) {
                // Trimming every character up to a space removes control characters as well as
                // blanks.
                cert.receive_bank_code = binding.bankCodeText.text.toString().trim { it <= ' ' }
                cert.deposit_type = "1"
                cert.deposit_bank_name = otherBankDetail?.bank_namecn
                cert.deposit_bank_card = otherBankDetail?.deposit_bank_card
                cert.deposit_account_name = otherBankDetail?.deposit_account_name
                if (isOtherBank) {
                    // Only ever set to 1 here; otherwise the certificate keeps its own default.
                    cert.isOther = 1
                }
            } else if (region.contains("hw")) {
                // hw deposit fields come from bankDetail because readIntentExtras stores the hw
                // extra there, not in otherBankDetail.
                cert.deposit_bank_card = bankDetail?.deposit_bank_card
                cert.deposit_account_name = bankDetail?.deposit_account_name
                cert.deposit_bank_name = bankDetail?.deposit_bank_name_cn
                cert.receive_bank_code = binding.bankCodeText.text.toString().trim { it <= ' ' }
                cert.deposit_type = "1"
            } else if (region.contains("us")) {
                // us reads the code from bankDetail instead of the text view, since showBankDetail
                // hides and leaves unset the bank code row for us.
                cert.receive_bank_code = bankDetail?.bank_code?.trim { it <= ' ' }
                cert.deposit_type = "1"
                cert.deposit_bank_name = otherBankDetail?.bank_namecn
                cert.deposit_bank_card = otherBankDetail?.deposit_bank_card
                cert.deposit_account_name = otherBankDetail?.deposit_account_name
            }
            // Each optional availability field is copied only when present, so the certificate's
            // own values stay otherwise.
            if (bankDetail != null) {
                if (bankDetail!!.addAvailable != null) {
                    cert.addAvailable = bankDetail!!.addAvailable
                }
                if (bankDetail!!.availableMessage != null) {
                    cert.availableMessage = bankDetail!!.availableMessage
                }
                if (bankDetail!!.availableUrl != null) {
                    cert.availableUrl = bankDetail!!.availableUrl
                }
            }
            val intent = Intent(this, DepositInfoBankActivity::class.java)
            intent.putExtra("DepositChooseDollar", currency)
            intent.putExtra("DepositChooseRegion", region)
            intent.putExtra("DepositCode", depositCode)
            intent.putExtra("DepositBankDetail", bankDetail)
            intent.putExtra("DepositCert", cert)
            startActivity(intent)
        }
    }

    /**
     * Sends the session's funds account and phone; the reply comes back through onSuccessMessage
     * or onKickOff, matched by the same url.
     */
    private fun requestAccountCheck() {
        val phone = UserPhone()
        phone.fundsAccount = AppSession.instance.fundsAccountNo
        phone.phone_number = AppSession.instance.user.mobilePhoneNumber
        phone.area_code = AppSession.instance.user.areaCountryCode
        phone.ca_page_entrance = 1
        RequestService.getInstance(this).request(phone, this, "/accountCA/checkAccountCA")
    }

    /**
     * For "cn", a confirm tap before any result only sends another request; a false result shows
     * the identity authentication tips instead of proceeding. Regions without "cn" skip the check.
     */
    private fun checkAccountThenProceed() {
        if (region.contains("cn")) {
            if (accountCaPassed != null) {
                if (accountCaPassed!!) {
                    goToNextStep()
                } else {
                    DialogHelper2.showIdentityAuthTips(this)
                }
            } else {
                requestAccountCheck()
            }
        } else {
            goToNextStep()
        }
    }

    private fun copyToClipboard(text: String) {
        // Fetched once on first copy and reused.
        if (clipboardManager == null) {
            clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        }
        val clipData = ClipData.newPlainText("simple text", text)
        clipboardManager!!.setPrimaryClip(clipData)
    }

    private fun refreshUi() {
        // Top info text
        if (region == "cn") {
            binding.topInfoText.text = getString(R.string.str_deposit_by_cn_top_tips)
            binding.topSubinfoText.visibility = View.VISIBLE
            binding.topContentLayout.visibility = View.GONE
        } else {
            if (region == "hw") {
                binding.topInfoText.text = getString(
                    R.string.str_deposit_by_xx,
                    getString(R.string.str_telegraphic_transfer_with_tips)
                )
                // At this point bankDetail can only come from the intent; a bank fetched later
                // does not update this name.
                binding.bankNameText.text = bankDetail?.bank_namecn
            } else if (isOtherBank) {
                binding.bankNameKeyText.text = getString(R.string.str_remitting_bank)
                binding.bankNameText.text = otherBankDetail?.bank_namecn
                binding.topInfoText.text = getString(
                    R.string.str_deposit_by_xx,
                    getString(R.string.str_deposit_other_bank_payee_hk)
                )
            } else {
                binding.topInfoText.text = getString(
                    R.string.str_deposit_by_xx,
                    getString(R.string.str_deposit_bank_payee_hk)
                )
                // Prefers the remitting bank's Chinese name over the receiving bank's.
                binding.bankNameText.text = when {
                    otherBankDetail != null -> otherBankDetail!!.bank_namecn
                    bankDetail != null -> bankDetail!!.bank_namecn
                    else -> null
                }
            }
        }

        // Currency
        if (currency == 2) {
            binding.currencyText.text = getString(R.string.str_HK_dollar)
        } else if (currency == 3) {
            binding.currencyText.text = getString(R.string.str_us_dollor)
        } else if (currency == 4) {
            binding.currencyText.text = getString(R.string.str_RMB)
        }

        // Load bank info
        if (region == "cn") {
            // Starts the account check at once so accountCaPassed may be known before the user
            // taps confirm.
            showSubaccount()
            requestAccountCheck()
        } else {
            if (bankDetail == null) {
                // With no bank passed in, asks for banks by region with use_type 2, adding ccy
                // "HKD" for HK dollars in the exact "us" region; the reply reaches pickBank.
                val choose = DepositBankChoose()
                choose.region = region
                choose.use_type = 2
                if (currency == 2 && region == "us") {
                    choose.ccy = "HKD"
                }
                BusinessRequestService.getInstance(this).chooseDepositBank(this, choose)
            } else {
                showBankDetail(bankDetail!!)
            }
        }

        // Waits 600 ms on the title view, then shows the tips dialog only while the session flag
        // is set; DontShowAgainListener can clear the flag.
        binding.titleBar.activityTitle.postDelayed(Runnable {
            if (AppSession.instance.depositTips2Show) {
                val builder = ConfirmDialog.Builder(this@DepositInfoActivity)
                builder.withTitle(
                    ResourceUtils.getString(R.string.str_tips)
                )
                builder.withCloseVisible(true)
                builder.withGravity(Gravity.START)
                builder.withContent(
                    ResourceUtils.getString(R.string.str_deposit_tips2)
                )
                builder.setCheckVisible(true)
                builder.withCheckTips(
                    ResourceUtils.getString(R.string.str_donot_show_next_time)
                )
                builder.setCancelVisible(false)
                builder.withConfirmText(
                    ResourceUtils.getString(R.string.str_i_know)
                )
                builder.withConfirmListener(DontShowAgainListener())
                builder.create().show()
            }
        }, 600L)
    }

    private fun showCopyPopup(anchor: TextView) {
        // A popup that is still showing is dismissed first, so only one stays open.
        if (copyPopup != null && copyPopup!!.isShowing) {
            copyPopup!!.dismiss()
            copyPopup = null
        }

        val contentView = layoutInflater.inflate(R.layout.layout_popup_window_copy, null)
        SkinManager.getInstance().injectSkin(contentView)
        // The final true makes the popup focusable, so it takes touch input until dismissed.
        copyPopup = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        copyPopup!!.isTouchable = true
        copyPopup!!.isOutsideTouchable = true

        val copyBtn = contentView.findViewById<View>(R.id.btn_copy) as Button
        copyBtn.setOnClickListener {
            StatUtils.reportBatch(this@DepositInfoActivity.pageId, null, "已复制")
            // Copies the anchor's text at tap time, trimmed the same way as the certificate codes.
            val copyText = anchor.text.toString().trim { it <= ' ' }
            copyToClipboard(copyText)
            Toast.makeText(this@DepositInfoActivity, getString(R.string.str_already_copy_viewpoint), Toast.LENGTH_SHORT).show()
            copyPopup!!.dismiss()
        }

        // The grey highlight marks the tapped value and is reset by the dismiss listener.
        anchor.setBackgroundColor(Color.GRAY)
        copyPopup!!.setOnDismissListener { anchor.setBackgroundResource(0) }
        copyPopup!!.showAsDropDown(anchor)
    }

    private fun readIntentExtras() {
        // Each missing extra keeps the field's default value.
        currency = intent.getIntExtra("DepositChooseDollar", currency)
        val chosenRegion = intent.getStringExtra("DepositChooseRegion")
        if (chosenRegion != null) region = chosenRegion
        depositCode = intent.getIntExtra("DepositCode", depositCode)
        isOtherBank = intent.getBooleanExtra("DepositIsOtherBank", isOtherBank)

        // isOtherBank takes both extras. Otherwise hk or us puts "DepositBankDetail" into
        // otherBankDetail, leaving bankDetail null so refreshUi fetches the list and pickBank
        // matches it by bank code; other regions keep it as bankDetail.
        if (isOtherBank) {
            val bd = intent.getSerializableExtra("DepositBankDetail")
            if (bd != null) bankDetail = bd as DepositBankDetail
            val ob = intent.getSerializableExtra("DepositOtherBank")
            if (ob != null) otherBankDetail = ob as DepositBankDetail
        } else {
            if (region.contains("hk") || region.contains("us")) {
                val ob = intent.getSerializableExtra("DepositBankDetail")
                if (ob != null) otherBankDetail = ob as DepositBankDetail
            } else {
                val bd = intent.getSerializableExtra("DepositBankDetail")
                if (bd != null) bankDetail = bd as DepositBankDetail
            }
        }

        val sub = intent.getSerializableExtra("DepositSubaccount")
        if (sub != null) subaccount = sub as Subaccount

        binding.titleBar.ibBack.setOnClickListener(View.OnClickListener { finish() })
        binding.titleBar.activityTitle.text = getString(R.string.str_into_deposit)
        binding.titleBar.refresh.visibility = View.VISIBLE
        binding.titleBar.refresh.setImageResource(
            LunaResourceMapper.mapShape(R.drawable.jc_icon_close_black)
        )
        binding.titleBar.refresh.setOnClickListener {
            // The close icon asks for confirmation before ending the deposit flow.
            DialogHelper2.showCloseConfirm(this@DepositInfoActivity, "", ExitConfirmListener(this@DepositInfoActivity))
        }
        // Confirm always goes through the account check gate.
        binding.bottomBar.tvConfirm.setOnClickListener { checkAccountThenProceed() }

        // Copy popup listeners
        binding.receivingBankNameText.setOnClickListener { v -> showCopyPopup(v as TextView) }
        // Every detail value view opens the copy popup anchored to itself.
        binding.accountNameText.setOnClickListener { v -> showCopyPopup(v as TextView) }
        binding.receivingAccountNumberText.setOnClickListener { v -> showCopyPopup(v as TextView) }
        binding.bankCodeText.setOnClickListener { v -> showCopyPopup(v as TextView) }
        binding.bankCodeBranchText.setOnClickListener { v -> showCopyPopup(v as TextView) }
        binding.abaNoText.setOnClickListener { v -> showCopyPopup(v as TextView) }
        binding.swiftCodeText.setOnClickListener { v -> showCopyPopup(v as TextView) }
        binding.receivingAccountAddressText.setOnClickListener { v -> showCopyPopup(v as TextView) }
        binding.receivingBankAddressText.setOnClickListener { v -> showCopyPopup(v as TextView) }
    }

    // ── Listener classes ──

    class ExitConfirmListener(private val activity: DepositInfoActivity) : ConfirmDialog.OnButtonClickListener {
        /**
         * Posting DepositExitEvent lets any other registered subscriber finish too; this screen
         * also finishes directly.
         */
        override fun onClick(dialog: ConfirmDialog) {
            dialog.dismiss()
            EventBus.getDefault().post(DepositExitEvent())
            activity.finish()
        }
    }

    class DontShowAgainListener : ConfirmDialog.OnButtonClickListener {
        override fun onClick(dialog: ConfirmDialog) {
            // The flag is cleared only when the checkbox is ticked; the dialog is dismissed either
            // way.
            if (dialog.isCheckboxChecked) {
                AppSession.instance.depositTips2Show = false
            }
            dialog.dismiss()
        }
    }
}
