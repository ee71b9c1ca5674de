/*
 * Runs the first registration step, where the user enters an email address or a phone number.
 * initView starts the screen in email mode with the mode switch hidden, and updateModeViews swaps
 * labels, input type and the prefix row whenever the mode changes. A text watcher enables the
 * continue button by input length, and clicks pass the input to a host-supplied
 * RegisterStepOneCallback. The binding is created in createView and must exist before initView or
 * any accessor runs.
 */
package com.ixsaren.jcstock.module.account.view

import android.os.Build
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import com.android.base.develop.ui.ToastUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.common.AccountTypeChecker
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.common.ServerUrls2
import com.ixsaren.jcstock.common.ResourceUtils as SkinUtils
import com.ixsaren.jcstock.module.BaseModuleView
import app.binding.RegisterStepOneBinding
import callback.CallbackHost
import app.skin.LunaResourceMapper
import app.skin.ViewUtils
import watcher.SimpleTextWatcher

/**
 * 注册第一步：邮箱/手机号输入。
 */
class RegisterStepOneFragment : BaseModuleView(), CallbackHost<RegisterStepOneFragment.RegisterStepOneCallback> {

    /**
     * Assigned only in createView; any access before that throws, because it is lateinit.
     */
    private lateinit var _binding: RegisterStepOneBinding

    interface RegisterStepOneCallback {
        fun onPhoneSubmit(phoneNum: String)
        fun onEmailSubmit(email: String)
    }

    /**
     * Set by the host through setCallback and cleared in onDestroyView, so calls made while it is
     * null are silently skipped.
     */
    private var callback: RegisterStepOneCallback? = null
    /**
     * Read by both the click handler and the text watcher to decide validation and button
     * enabling.
     */
    private var phoneMode = true

    /**
     * Shown in the prefix view whenever phone mode is entered, and replaced only by a non-empty
     * code passed to applyPrefixCode.
     */
    var phonePrefix: String = ResourceUtils.getString2(R.string.str_default_phone_prefix)

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the host reference once the views are gone, so a recreated view needs setCallback
        // again.
        callback = null
    }

    override fun getLayoutId(): Int = R.layout.layout_register_step_one

    override fun initView() {
        setPrefixText(phonePrefix)
        bindInputWatcher()

        // The !! calls throw if any of these views is missing from the inflated layout.
        setClickListeners(this, _binding.imgIcon?.id!!, _binding.tvInstead?.id!!, _binding.tvCountry?.id!!, _binding.tvContinue?.id!!)

        // 默认邮箱模式，并隐藏邮箱/手机切换区域
        phoneMode = false
        _binding.groupSwitchEmailPhone.visibility = View.GONE
        // Runs after phoneMode is forced to false, so the screen always opens in the email layout.
        updateModeViews(phoneMode)

        _binding.tvRegisterSupplementary?.text = buildUsDocLinkText()
        _binding.tvRegisterSupplementary?.movementMethod = LinkMovementMethod.getInstance()
        // Starts disabled; afterwards only the text watcher changes this state.
        ViewUtils.setEnabled(_binding.tvContinue, false)
        _binding.tvCountry?.background = ResourceUtils.getDrawable2(LunaResourceMapper.mapShape(R.drawable.shape_0000_c5_f3f5fa))
    }

    override fun onViewClick(viewId: Int, view: View?) {
        super.onViewClick(viewId, view)

        when (viewId) {
            _binding.imgIcon?.id!!, _binding.tvInstead?.id!! -> {
                // The country row is visible only in phone mode, so this flips the current mode.
                updateModeViews(!(_binding.groupCountry?.visibility == View.VISIBLE))
            }
            _binding.tvCountry?.id!! -> {
                callback?.onPhoneSubmit(_binding.tvCountry?.text?.toString() ?: "")
            }
            _binding.tvContinue?.id!! -> {
                // Only email mode is format-checked, and input that passes is handed to
                // onEmailSubmit.
                if (!phoneMode && !AccountTypeChecker.isEmail(phoneInput)) {
                    ToastUtils.show(ResourceUtils.getString2(R.string.str_wrong_mail_addr))
                    return
                }
                callback?.onEmailSubmit(phoneInput)
            }
        }
    }

    private fun bindInputWatcher() {
        _binding.edtEmailOrPhoneNumber?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                val length = s.length
                // && binds tighter than ||. In phone mode 4 characters disable the button and 5
                // enable it; in email mode a single character enables it.
                ViewUtils.setEnabled(_binding.tvContinue, phoneMode && length >= 5 || !phoneMode && length > 0)
            }
        })
    }

    private fun buildUsDocLinkText(): SpannableString {
        val linkText1 = ResourceUtils.getString2(R.string.str_us_register_supplementary_doc1)
        val linkText2 = ResourceUtils.getString2(R.string.str_us_register_supplementary_doc2)
        // Only the linkText2 part is clickable. For example, with texts of 10 and 6 characters the
        // span covers offsets 10 to 16, and EXCLUSIVE_INCLUSIVE lets text appended at the end join
        // the span.
        return SpannableString(linkText1 + linkText2).apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    PageNavigator.openBrowserUrl(activity, ServerUrls2.getUserUrl() + AppSession.getSkinParams(true))
                }

                @RequiresApi(api = Build.VERSION_CODES.M)
                override fun updateDrawState(ds: TextPaint) {
                    // The colour is set before the super call, and the default link drawing uses
                    // ds.linkColor.
                    ds.linkColor = ResourceUtils.getColor2(SkinUtils.resolve(R.color.cor_dialog_us_content2))
                    super.updateDrawState(ds)
                }
            }, linkText1.length, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
    }

    private fun updateModeViews(phoneModeOn: Boolean) {
        // The flag is updated before the text is cleared, so the watcher fired by setText(null)
        // reads the new mode; an empty length of 0 then disables continue in either mode.
        phoneMode = phoneModeOn
        _binding.edtEmailOrPhoneNumber?.setText(null)

        val title: String
        if (phoneModeOn) {
            setPrefixText(phonePrefix)
            title = ResourceUtils.getString2(R.string.str_mobile_number)
            _binding.edtEmailOrPhoneNumber?.inputType = InputType.TYPE_CLASS_PHONE
            _binding.groupCountry?.visibility = View.VISIBLE
            _binding.tvInstead?.text = ResourceUtils.getString2(R.string.str_mail_instead)
            _binding.edtEmailOrPhoneNumber?.hint = ResourceUtils.getString2(R.string.str_input_phonenumber)
            _binding.imgIcon?.setImageResource(R.drawable.jc_icon_mail)
            _binding.tvUsedAsYourLogin?.text = ResourceUtils.getString2(R.string.str_used_as_your_login_phone)
        } else {
            title = ResourceUtils.getString2(R.string.str_mail)
            _binding.edtEmailOrPhoneNumber?.inputType = InputType.TYPE_CLASS_TEXT
            _binding.groupCountry?.visibility = View.GONE
            _binding.tvInstead?.text = ResourceUtils.getString2(R.string.str_mobile_number_instead)
            _binding.edtEmailOrPhoneNumber?.hint = ResourceUtils.getString2(R.string.str_input_email)
            _binding.imgIcon?.setImageResource(R.drawable.jc_icon_phone)
            _binding.tvUsedAsYourLogin?.text = ResourceUtils.getString2(R.string.str_used_as_your_login_mail)
        }

        _binding.tvEmailOrMobileNumberStr?.text = title
        _binding.tvRegisterHeadLine?.let {
            val registerHeadLine = ResourceUtils.getString2(R.string.str_register_head_line)
            // The mode title fills the placeholder in the headline format string.
            it.text = String.format(registerHeadLine, title)
        }
    }

    val phoneInput: String
        get() = _binding.edtEmailOrPhoneNumber?.text?.toString() ?: ""

    fun isPhoneMode(): Boolean = phoneMode

    fun setPhoneModeFlag(phoneMode: Boolean) {
        // Only the flag changes; the views keep their current mode until updateModeViews runs.
        this.phoneMode = phoneMode
    }

    fun applyPrefixCode(code: String) {
        // An empty code keeps the previous prefix.
        if (TextUtils.isEmpty(code)) {
            return
        }
        phonePrefix = code
        setPrefixText(code)
    }

    override fun setCallback(callback: RegisterStepOneCallback) {
        this.callback = callback
    }

    fun setPrefixText(text: String?) {
        _binding.tvCountry?.text = text
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): View {
        // Must run before initView, which reads the binding.
        _binding = RegisterStepOneBinding.inflate(inflater, container, attachToParent)
        return _binding.root
    }
}
