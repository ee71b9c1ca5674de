/*
 * Collects bank card number, bank name and bank phone for identity authentication and validates
 * them before video verification. After onCreateView inflates the binding, onActivityCreated calls
 * initView. initView wires the focus and click listeners, shrinks the English hints, hides the
 * host's close button and builds the tappable agreement text. Leaving the card field can send a
 * CaCheck request, and onSuccessMessage fills the bank name from the reply. A valid submission
 * replaces contentFrame with VideoCheckFragment and adds it to the back stack.
 */
package com.ixsaren.jcstock.ui.trade

import android.app.Activity
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.base.develop.ui.ToastUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.BaseStockFragment
import com.ixsaren.jcstock.busi.POJO.CaCheck
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.MultiLanguageUtil
import com.ixsaren.jcstock.common.ServerUrls2
import com.ixsaren.jcstock.common.language.LanguageLocal
import com.ixsaren.jcstock.common.web.UrlClickMovementMethod
import com.ixsaren.jcstock.module.account.UrlSpan
import app.binding.FragmentCaBankcheckBinding

/**
 * @description 身份认证绑定银行卡
 * @packagename com.ixsaren.jcstock.ui.trade
 */
class CaAuthFragment : BaseStockFragment() {

    /**
     * Set in onAttach; serves as the context for UrlSpan and RequestService and is cast to
     * IdentityAuthenticationActivity in initView, so it must be non-null by then.
     */
    private var activity: Activity? = null
    lateinit var binding: FragmentCaBankcheckBinding

    /**
     * Builds the agreement sentence so that each of its two protocol phrases carries a UrlSpan to
     * its own protocol URL; initView assigns the result to tvAgree.
     */
    private fun buildAgreementText(): SpannableString {
        val fullText =
                ResourceUtils.getString2(R.string.str_ca_agreed)
        val agreementSS = SpannableString(fullText)
        val highlightA =
                ResourceUtils.getString2(R.string.str_ca_protocol_1)
        val highlightB =
                ResourceUtils.getString2(R.string.str_ca_protocol_2)
        val agreementA =
                UrlSpan(
                        activity!!,
                        ServerUrls2.getCAProtocolAUrl()
                )
        val agreementB =
                UrlSpan(
                        activity!!,
                        ServerUrls2.getCAProtocolBUrl()
                )
        //绑定链接
        val startA = fullText.indexOf(highlightA, 0, false)
        // indexOf returns -1 when a phrase is absent. The checks below also skip a match at index
        // 0, so only a phrase found after the first character gets a link.
        val startB = fullText.indexOf(highlightB, 0, false)
        if (startA > 0)
            // The span covers exactly the phrase: a phrase found at 10 with length 6 is linked
            // over characters 10 to 15.
            agreementSS.setSpan(
                    agreementA,
                    startA,
                    startA + highlightA.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        if (startB > 0)
            agreementSS.setSpan(
                    agreementB,
                    startB,
                    startB + highlightB.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        return agreementSS
    }

    private fun initView() {
        binding.etBankcode
                .onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            onCardFocusChanged(v, hasFocus)
        }
        binding.btLogin.setOnClickListener { v ->
            onSubmitClick(v)
        }
        // Only under English do the card, bank name and phone hints get a 13dp AbsoluteSizeSpan
        // over their whole text; other languages keep the field's default hint size.
        if (MultiLanguageUtil.getLanguage() == LanguageLocal.LANGUAGE_EN_US) {
            //英文提示语重置大小
            val hintDeposit = SpannableString(getString(R.string.str_bank_card_no_input))
            val ssDeposit = AbsoluteSizeSpan(13, true)
            hintDeposit.setSpan(ssDeposit, 0, hintDeposit.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.etBankcode.hint = hintDeposit

            val hintBankName = SpannableString(getString(R.string.str_withdraw_bank_name_input_hint))
            val ssBankName = AbsoluteSizeSpan(13, true)
            hintBankName.setSpan(ssBankName, 0, hintBankName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.etBankName.hint = hintBankName

            val hintBankPhone = SpannableString(getString(R.string.str_bank_phone_no_input))
            val ssBankPhone = AbsoluteSizeSpan(13, true)
            hintBankPhone.setSpan(ssBankPhone, 0, hintBankPhone.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.etBankPhoneno.hint = hintBankPhone
        }
        //隐藏关闭按钮
        (activity as IdentityAuthenticationActivity).setCloseVisible(false)
        //协议点击事件
        binding.tvAgree.text = buildAgreementText()
        // This movement method is what handles taps on the UrlSpan links in tvAgree.
        binding.tvAgree.movementMethod = UrlClickMovementMethod
                .getInstance()
    }

    private fun onCardFocusChanged(
            v: View,
            hasFocus: Boolean
    ) {
        // Looks up the bank only when focus leaves the card field, the card text is longer than 8
        // characters and the trimmed bank name is empty. For example, 9 digits with an empty name
        // send a request, while 8 digits do not.
        if (!hasFocus) {
            if (binding.etBankcode.text.length > 8 && binding.etBankName.text.toString().trim().length < 1) {
                val caCheck = CaCheck()
                caCheck.card_number = binding.etBankcode.text.toString()
                // Posts CaCheck with the card number to /accountCA/getBankName and passes this
                // fragment along. onSuccessMessage recognises the reply by that same path.
                RequestService.getInstance(activity)
                        .request(
                                caCheck,
                                CaCheck::class.java,
                                this,
                                "/accountCA/getBankName"
                        )
            }

        }
    }

    /**
     * 提交认证
     */
    private fun onSubmitClick(v : View) {
        // Checks run in order and stop at the first failure with a single toast: empty card, empty
        // phone, card under 12 characters, phone under 11, agreement unchecked. For example, a
        // 12-digit card with a 10-digit phone shows tips4 and nothing else.
        if (binding?.etBankcode?.text?.isEmpty()!!) {
            val strTips =
                    getString(
                            R.string.str_identity_authentication_error_tips1
                    )
            showToast(strTips)
        } else if (binding?.etBankPhoneno?.text?.isEmpty()!!) {
            val strTips =
                    getString(
                            R.string.str_identity_authentication_error_tips2
                    )
            showToast(strTips)
        } else if (binding.etBankcode.text.length < 12) {
            val strTips =
                    getString(
                            R.string.str_identity_authentication_error_tips3
                    )
            showToast(strTips)
        } else if (binding.etBankPhoneno.text.length < 11) {
            val strTips =
                    getString(
                            R.string.str_identity_authentication_error_tips4
                    )
            showToast(strTips)
        } else if (!binding?.cbAgree?.isChecked!!) {
            val strTips = getString(R.string.str_ca_agreed_tips)
            showToast(strTips)
        } else {
            goToNextStep()
        }
    }

    /**
     * Only replies for the bank-name path are handled. A null obj returns early, and the name is
     * written only if the field is still empty, so text the user typed while the request was
     * pending is kept.
     */
    override fun onSuccessMessage(message: TMessage?) {
        when {
            message?.url == "/accountCA/getBankName" -> {
                val caCheck : CaCheck = message.obj as CaCheck? ?: return
                if (binding.etBankName.text.length < 1) {
                    binding.etBankName.setText(caCheck.bank_name)
                }
            }
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        this@CaAuthFragment.activity = activity
    }

    /**
     * initView needs the binding, so it runs here, after onCreateView has inflated it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCaBankcheckBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Shows each validation message from onSubmitClick as a long toast.
     */
    fun showToast (message : String){
        ToastUtils.showCenterLong(message)
    }

    fun goToNextStep() {
        // Passes the card and phone text exactly as entered to VideoCheckFragment.
        val newFragment = VideoCheckFragment().newInstance(binding?.etBankcode?.text.toString(), binding?.etBankPhoneno?.text.toString())
        val transaction = requireFragmentManager()
                .beginTransaction()
        // addToBackStack(null) records the replace, so back navigation restores this form with its
        // inputs' fragment.
        transaction.replace(R.id.contentFrame, newFragment!!)
                .addToBackStack(null)
        transaction.commit()
    }

    override fun getPageId(): String {
        return "身份认证"
    }
}
