/*
 * Builds the login form and passes user actions to a callback set by the host. createView inflates
 * the binding. initView then sets up padding, text watchers, click handlers and the captcha image
 * tap, and onViewClick routes each tap by view id. The login button is enabled only while the
 * account has at least 3 characters and the password at least 6. Captcha text goes to the callback
 * only after setCaptchaImage has made the verification row visible. onDestroyView clears the
 * callback, so later taps other than close do nothing.
 */
package com.ixsaren.jcstock.module.account.view

import android.graphics.Bitmap
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.LoginBinding2
import callback.CallbackHost
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.common.AccountTypeChecker
import com.ixsaren.jcstock.common.ServerUrls2
import com.ixsaren.jcstock.common.ui.MultiClickListener
import com.ixsaren.jcstock.module.BaseModuleView
import app.skin.ViewUtils
import watcher.SimpleTextWatcher

class LoginDelegate : BaseModuleView(), CallbackHost<LoginDelegate.LoginDelegateCallBack> {
    /**
     * Set in createView; the !! reads in initView and onViewClick assume createView has already
     * run.
     */
    private var binding: LoginBinding2? = null
    private var callBack: LoginDelegateCallBack? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_login
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): View {
        binding = LoginBinding2.inflate(inflater, container, attachToRoot)
        return binding!!.root
    }

    override fun initView() {
        binding?.emailOrPhoneNumberEdit?.setCustomPadding(
            ResourceUtils.getDimension2(R.dimen.dimen_10)
                .toInt(), 0, ResourceUtils.getDimension2(R.dimen.dimen_34).toInt(), 0
        )
        // An empty tip makes the prompt INVISIBLE, so it keeps its layout space.
        showTip("")
        bindTextWatchers()
        setClickListeners(this, binding!!.loginText.id, binding!!.forgetPasswordText.id, binding!!.registerImmediatelyText.id,
            binding!!.arrowImage.id, binding!!.topBar.imgClose.id
        )
        // Starts disabled because the watchers only re-check the button when text changes.
        ViewUtils.setEnabled(binding?.loginText, false)
        // The captcha row stays hidden until setCaptchaImage shows it.
        binding?.verificationGroup?.visibility = View.GONE
        binding?.validateCodeEdit?.setCustomPadding(
            ResourceUtils.getDimension2(R.dimen.dimen_10).toInt(),
            0,
            ResourceUtils.getDimension2(R.dimen.dimen_90).toInt(), 0
        )
        binding?.validateCodeImage?.setOnClickListener {
            // Asks the host for a new captcha.
            callBack?.sendCode()
        }

        // Five taps within two seconds on this text open the hidden entry.
        if (ServerUrls2.useEnvOverride) {
            MultiClickListener.install(binding!!.notHaveAccountText, 5, 2000L, {
                callBack?.onHiddenEntryClick()
            })
        }
    }

    /**
     * Matches the tapped view id against each control. With no callback, every tap except close is
     * ignored. Close finishes the activity directly.
     */
    override fun onViewClick(viewId: Int, view: View?) {
        super.onViewClick(viewId, view)
        if (viewId == binding!!.forgetPasswordText.id) {
            if (callBack != null) callBack!!.forgotPassword()
        } else if (viewId == binding!!.registerImmediatelyText.id) {
            if (callBack != null) callBack!!.switchLoginMode()
        } else if (viewId == binding!!.arrowImage.id) {
            if (callBack != null) callBack!!.onAgreementClick()
        } else if (viewId == binding!!.topBar.imgClose.id) {
            activity.finish()
        } else if (viewId == binding!!.loginText.id) {
            if (callBack != null) {
                val account: String = binding?.emailOrPhoneNumberEdit?.text.toString()
                val password: String = binding?.eyePasswordLayout?.editText?.text.toString()
                // Stays null when the captcha row is hidden, so the host can tell that no captcha
                // was asked for.
                var validateCode: String? = null
                if (binding?.verificationGroup?.visibility == View.VISIBLE) {
                    validateCode =
                        binding?.validateCodeEdit?.text.toString()
                }
                callBack!!.login(account, password, validateCode)
            }
        }
    }

    fun setAccount(account: String?) {
        // A null account clears the field. setText fires the account watcher, which re-checks the
        // login button.
        binding?.emailOrPhoneNumberEdit?.setText((account ?: ""))
    }

    fun getAccount(): String {
        return binding?.emailOrPhoneNumberEdit?.text?.toString() ?: ""
    }

    /**
     * Checks through AccountTypeChecker, which is separate from the watcher's 3-character rule.
     */
    fun isAccountValid(): Boolean {
        val account: String = binding?.emailOrPhoneNumberEdit?.text?.toString() ?: ""
        return AccountTypeChecker.isValid(account)
    }

    /**
     * The message text is set even when empty, so hidden prompts hold no old text.
     */
    fun showTip(content: String) {
        val isEmpty: Boolean = TextUtils.isEmpty(content)
        binding?.promptLayout?.setVisibility(if (isEmpty) View.INVISIBLE else View.VISIBLE)
        binding?.promptLayout?.messageView?.text = content
    }

    /**
     * Once the row is visible, onViewClick adds the captcha field to the login call.
     */
    fun setCaptchaImage(bitmap: Bitmap) {
        binding?.validateCodeImage?.setImageBitmap(bitmap)
        binding?.verificationGroup?.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the host reference; clicks after this no longer reach it.
        callBack = null
    }

    override fun setCallback(mOnDelegateClickCallBack: LoginDelegateCallBack) {
        callBack = mOnDelegateClickCallBack
    }

    /**
     * The two flags are locals captured by both watchers. For example, with account "abc" and a
     * 5-character password the button is disabled, and typing a sixth password character enables
     * it.
     */
    private fun bindTextWatchers() {
        // Both watchers share these flags so the login button is enabled only when both inputs are valid.
        var isAccountValid = false
        var isPasswordValid = false
        binding?.emailOrPhoneNumberEdit?.addTextChangedListener(object :
            SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Any edit hides a tip that is showing.
                binding?.promptLayout?.setVisibility(View.INVISIBLE)
                isAccountValid = s.length >= 3
                ViewUtils.setEnabled(binding?.loginText, isAccountValid && isPasswordValid)
            }
        })
        binding?.eyePasswordLayout?.editText?.addTextChangedListener(object :
            SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                binding?.promptLayout?.setVisibility(View.INVISIBLE)
                isPasswordValid = s.length >= 6
                ViewUtils.setEnabled(binding?.loginText, isAccountValid && isPasswordValid)
            }
        })
    }

    /**
     * Implemented by the host. login gets a null captcha when no captcha row was shown.
     */
    interface LoginDelegateCallBack {
        fun login(account: String, password: String, captcha: String?)
        fun onHiddenEntryClick()
        fun onAgreementClick()
        fun sendCode()
        fun switchLoginMode()
        fun forgotPassword()
    }
}
