/*
 * Shows a captcha widget in a cancelable dialog and reports outcomes to an optional listener.
 * initLayout inflates and keeps the binding, so it has to run before initData and loadData, which
 * read the lateinit binding. loadData installs a captcha listener whose three callbacks each
 * schedule their follow-up 1500 ms later on the captcha view. A plain failure resets with false,
 * reaching the maximum number of failures resets with true, and a pass asks the listener to retry.
 * Both resets call onVerifyResult, which does nothing unless the listener overrides it.
 */
package com.ixsaren.jcstock.module.dialog

import android.content.Context
import android.view.LayoutInflater
import app.binding.DialogCaptchaBinding
import com.android.base.develop.ui.StatusBarDialog
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.luozm.captcha.Captcha
import com.zhy.changeskin.SkinManager

class CaptchaDialog(context: Context) : StatusBarDialog(context) {
    private var listener: CaptchaDialogListener? = null
    private lateinit var binding: DialogCaptchaBinding
    /**
     * The one-argument constructor leaves listener null, so every listener call becomes a no-op.
     */
    constructor(context: Context, listener: CaptchaDialogListener?) : this(context) {
        this.listener = listener
    }


    override fun initData() {
        SkinManager.getInstance().injectSkin(binding.root)
    }

    override fun loadData() {
        // The back key can close the dialog, but taps outside it cannot.
        setCancelable(true)
        setCanceledOnTouchOutside(false)

        binding.captcha.setCaptchaListener(object : Captcha.CaptchaListener {
            // Returns the failure text to the widget; count is not used.
            override fun onFailed(count: Int): String? {
                binding.captcha.postDelayed(Runnable { onFailureReset() }, 1500)
                return ResourceUtils.getString2(AppResources.StringRes.str_verify_failure)
            }

            override fun onMaxFailed(): String? {
                binding.captcha.postDelayed(Runnable { onSuccessReset() }, 1500)
                return ResourceUtils.getString2(AppResources.StringRes.str_captcha_tips1)
            }

            // Returns no text to the widget; time is ignored.
            override fun onAccess(time: Long): String? {
                binding.captcha.postDelayed(Runnable { retryCaptcha() }, 1500)
                return null
            }
        })
    }

    private fun retryCaptcha() {
        listener?.onRetryRequested()
    }

    private fun onFailureReset() {
        binding.captcha.reset(false)
        listener?.onVerifyResult()
    }

    private fun onSuccessReset() {
        binding.captcha.reset(true)
        listener?.onVerifyResult()
    }

    override fun initLayout() {
        binding =
            DialogCaptchaBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
    }

    val layoutId: Int
        get() = AppResources.LayoutRes.dialog_captcha

    interface CaptchaDialogListener {
        fun onRetryRequested()

        /**
         * The empty default lets implementers handle only onRetryRequested.
         */
        fun onVerifyResult() {}
    }
}
