/*
 * Runs one verification-code step of the email change, chosen by the step argument: checking the
 * current email, checking the current phone, or confirming the new email. setupViews reads the
 * step, shows a message with the masked or new address highlighted, builds the resend timer and
 * asks for a code once per fragment; the initialized flag survives state saves, so a recreated
 * view does not send again. Server replies come back through onSuccessMessage and onFailMessage. A
 * successful send starts the 60 second timer, and a successful check or change goes to
 * onVerifySuccess, which either reopens the host activity at Set_New_Email or saves the new email
 * and closes the activity.
 */
package com.ixsaren.jcstock.account

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import app.binding.FragmentChangeEmailCheckBinding
import app.skin.ViewUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.BaseFragment
import com.ixsaren.jcstock.busi.POJO.GetVerifycode
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.StringUtils
import com.ixsaren.jcstock.common.timer.CountdownTimer
import com.ixsaren.jcstock.deposit.depositnew.CheckVerificationCodeActivity
import com.ixsaren.jcstock.module.dialog.CaptchaDialog
import kotlin.math.roundToInt

class FragmentChangeEmailCheck : BaseFragment() {
    
    /**
     * Assigned in onCreateView, so it may only be touched from onViewCreated onward.
     */
    lateinit var binding: FragmentChangeEmailCheckBinding
    private var dialog: CaptchaDialog? = null
    /**
     * Becomes true after the first code request and is saved under isInitialized, so a recreated
     * fragment shows an enabled resend button instead of sending another code.
     */
    private var initialized = false
    /**
     * Built in setupViews but only started when the server confirms a sent code; it is paused in
     * onPause and resumed in onResume.
     */
    private var countdownTimer: CountdownTimer? = null
    /**
     * Handled values are Check_Email, Check_Phone and Check_New_Email; any other value leaves the
     * message empty and sends a request without a type.
     */
    var step: String? = null
    
    
    companion object FACTORY {
        /**
         * The step is stored under INTENT_KEY_STEP, and email is stored only when non-null; the
         * Check_New_Email step needs it, because setupViews and the requests read it back.
         */
        fun newInstance(
            step: String,
            email: String? = null
        ): FragmentChangeEmailCheck {
            val args = Bundle().apply {
                putString("INTENT_KEY_STEP", step)
                email?.let { putString("email", it) }
            }
            return FragmentChangeEmailCheck().apply {
                arguments = args
            }
        }
    }
    
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChangeEmailCheckBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restored before setupViews runs, because setupViews decides from this flag whether to
        // send a code.
        if (savedInstanceState != null) {
            initialized = savedInstanceState.getBoolean("isInitialized", false)
        }
        setupViews()
    }
    
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            initialized = savedInstanceState.getBoolean("isInitialized", false)
        }
    }
    
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isInitialized", initialized)
    }
    
    override fun onResume() {
        super.onResume()
        countdownTimer?.resumeIfPaused()
    }
    
    override fun onDestroy() {
        // Dismissed here so the captcha dialog does not outlive the fragment that owns its
        // listener.
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }
    
    override fun onPause() {
        super.onPause()
        countdownTimer?.pause()
    }
    
    private fun setupViews() {
        step = requireArguments().getString("INTENT_KEY_STEP")
        // Every edit re-evaluates whether the confirm button may be enabled.
        binding.verifyCodeEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateConfirmButton()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        binding.sendButton.setOnClickListener {
            onResendClick(it)
        }
        binding.okText.setOnClickListener {
            onNextClick(it)
        }
        val fullString: String
        val highlightedText: String
        // The two check steps mask the stored address or number, while the new-email step shows
        // the typed address unmasked; the same text is passed in and highlighted.
        if (step == "Check_Email") {
            val email = AppSession.getInstance().user.email
            fullString = getString(
                AppResources.StringRes.str_change_email_check_message,
                StringUtils.displayHiddenEmail(email)
            )
            highlightedText = StringUtils.displayHiddenEmail(email)
        } else if (step == "Check_Phone") {
            val phone = AppSession.getInstance().user.mobilePhoneNumber
            fullString = getString(
                AppResources.StringRes.str_change_email_check_message,
                  StringUtils.displayHiddenPhone(phone)
            )
            highlightedText = StringUtils.displayHiddenPhone(phone)
        } else if (step == "Check_New_Email") {
            val newEmail = requireArguments().getString("email")
            fullString = getString(
                AppResources.StringRes.str_change_email_check_message,
                newEmail
            )
            // Check_New_Email requires the email argument from newInstance.
            highlightedText = newEmail!!
        }else{
            highlightedText=""
            fullString=""
        }
        val highlightColor = resources.getColor(AppResources.ColorRes.cor_EE2F21)
        
        // The highlight covers the first occurrence of the shown address; for example, in "Code
        // sent to a***@b.com" with "a***@b.com" highlighted, start is 13 and end is 23.
        val start = fullString.indexOf(highlightedText)
        val end = start + highlightedText.length
        
        val spannableString = SpannableString(fullString)
        spannableString.setSpan(
            ForegroundColorSpan(highlightColor),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        
        binding.topContentText.text = spannableString
        
        
        
        // This only builds the timer; it starts only after the send request succeeds.
        startCountdown()
        
        if (!initialized) {
            sendVerifyCode()
            initialized = true
        } else {
            // Zero puts the resend button in its enabled "get code again" state, so the user can
            // request a code manually after recreation.
            showCountdown(0)
        }
    }
    
    private fun updateConfirmButton() {
        val code = binding.verifyCodeEdit.text
        // The confirm button is enabled only at exactly six characters; five or seven both disable
        // it.
        if (code.length == 6) {
            ViewUtils.setViewEnabled(binding.okText, true)
        } else {
            ViewUtils.setViewEnabled(binding.okText, false)
        }
    }
    
    private fun showCountdown(remaining: Int) {
        // Zero or less enables resend with its label; a positive value disables it and shows the
        // seconds, such as "42s".
        if (remaining <= 0) {
            ViewUtils.setViewEnabled(binding.sendButton, true)
            binding.sendButton.text = ResourceUtils.getString2(AppResources.StringRes.str_get_verifycode_again)
        } else {
            ViewUtils.setViewEnabled(binding.sendButton, false)
            binding.sendButton.text = "${remaining}s"
        }
    }
    
    private fun onResendClick(view: View) {
        // Resending to the phone first requires passing a captcha; the other steps send
        // immediately with a loading indicator.
        if (step == "Check_Phone") {
            dialog = CaptchaDialog(requireContext(), ResendDialogListener(this))
            dialog?.show()
        } else {
            showDefaultLoading()
            sendVerifyCode()
        }
    }
    
    /**
     * Holds the fragment so a passed captcha can dismiss the dialog and trigger the send on it.
     */
    private class ResendDialogListener(
        private val fragment: FragmentChangeEmailCheck
    ) : CaptchaDialog.CaptchaDialogListener {
        
        override fun onRetryRequested() {
            fragment.dialog?.dismiss()
            // 显示默认加载并发送验证码
            fragment.showDefaultLoading()
            fragment.sendVerifyCode()
        }
    }
    
    private fun onNextClick(view: View) {
        submitVerifyCode()
    }
    
    /**
     * Counts 60 seconds with one tick per second; each tick updates the resend label through
     * showCountdown.
     */
    private fun startCountdown() {
        countdownTimer = CountdownTimer.Builder()
            .withDurationSeconds(60)
            .withTickInterval(1000L)
            .withDirection(0)
            .withFormat(CountdownTimer.TimeFormat.SS)
            .withListener(object : CountdownTimer.Listener {
                override fun onTick(timer: CountdownTimer, millisUntilFinished: Long) {
                    // Rounds to the nearest second, so 59,400 ms shows 59 and 59,500 ms shows 60.
                    val seconds = (millisUntilFinished / 1000.0).roundToInt()
                    showCountdown(seconds)
                }
                
                override fun onFinish(timer: CountdownTimer) {
                    showCountdown(0)
                    // Reset after finishing so that the next successful send can start it again
                    // from 60.
                    timer.reset()
                }
            })
            .build()
    }
    
    private fun setResendEnabled(enabled: Boolean) {
        ViewUtils.setViewEnabled(binding.sendButton, enabled)
    }
    
    /**
     * Called only after a successful send: it locks the resend button and starts the timer that
     * re-enables it.
     */
    private fun stopCountdown() {
        setResendEnabled(false)
        countdownTimer?.start()
    }
    
    override fun onSuccessMessage(msg: TMessage) {
        dismissProgressDialog()
        // The same callback serves all three requests, so the URL decides the follow-up; other
        // URLs only dismiss the progress dialog.
        when (msg.url) {
            "/user/sendverificationsms" -> {
                stopCountdown()
            }
            
            "/user/checkVerifyCode" -> {
                onVerifySuccess()
            }
            
            "/user/alterEmail" -> {
                onVerifySuccess()
            }
        }
    }
    
    /**
     * With no error message, only the progress dialog is dismissed and the error text keeps its
     * previous state.
     */
    override fun onFailMessage(msg: TMessage) {
        dismissProgressDialog()
        msg.errMsg?.let { errorMessage ->
            binding.errorText.text = errorMessage as String
            binding.errorText.visibility = View.VISIBLE
        }
    }
    
    /**
     * Phone number and area code are always filled from the session user; the step then adds the
     * email where needed and selects the type string sent to /user/sendverificationsms.
     */
    fun sendVerifyCode() {
        val getVerify = GetVerifycode()
        getVerify.mobilePhoneNumber = AppSession.getInstance().user.mobilePhoneNumber
        getVerify.areaCountryCode = AppSession.getInstance().user.areaCountryCode
        if (step == "Check_Email") {
            val email = AppSession.getInstance().user.email
            getVerify.email = email
            getVerify.type = "4"
        } else if (step == "Check_Phone") {
            getVerify.mobilePhoneNumber = AppSession.getInstance().user.mobilePhoneNumber
            getVerify.type = "7"
        } else if (step == "Check_New_Email") {
            val email = requireArguments().getString("email")
            getVerify.email = email
            getVerify.type = "8"
        }
        
        RequestService.getInstance(context).request(getVerify, this, "/user/sendverificationsms")
    }
    
    fun submitVerifyCode() {
        val content = binding.verifyCodeEdit.text.toString()
        // Only empty input is rejected here; the six-character length is enforced by the confirm
        // button's enabled state.
        if (content.isEmpty()) {
            Toast.makeText(context, AppResources.StringRes.str_input_six_verify_code, Toast.LENGTH_SHORT).show()
            return
        }
        // The check steps verify the code against the current email or phone through
        // /user/checkVerifyCode, each with its own type string.
        if (step == "Check_Email" || step == "Check_Phone") {
            val getVerify = GetVerifycode()
            getVerify.verifyCode = binding.verifyCodeEdit.text.toString()
            if (step == "Check_Email") {
                getVerify.type = "0"
                val email = AppSession.getInstance().user.email
                getVerify.email = email
            } else {
                getVerify.type = "1"
                val phone = AppSession.getInstance().user.mobilePhoneNumber
                getVerify.mobilePhoneNumber = phone
            }
            RequestService.getInstance(context).request(getVerify, this, "/user/checkVerifyCode")
        } else {
            val getVerify = GetVerifycode()
            getVerify.verifyCode = binding.verifyCodeEdit.text.toString()
            getVerify.mobilePhoneNumber = AppSession.getInstance().user.mobilePhoneNumber
            getVerify.email = requireArguments().getString("email")
            RequestService.getInstance(context).request(getVerify, this, "/user/alterEmail")
        }
    }
    
    
    fun onVerifySuccess() {
        // Resetting the timer stops the resend countdown before the user leaves this step.
        countdownTimer?.reset()
        // Any step other than the two check steps is treated as the new-email step: the address
        // from the arguments replaces the session email and is persisted.
        if (step != "Check_Email" && step != "Check_Phone") {
            val user = AppSession.getInstance().user
            val email = requireArguments().getString("email")
            user.email = email
            // The email in fundsInfo is updated only when fundsInfo is present, and it takes the
            // value just set on the user.
            user.fundsInfo?.email = user.getEmail()
            AppSession.getInstance().saveUser(user)
            Toast.makeText(
                requireActivity(),
                getString(AppResources.StringRes.str_change_email_success),
                Toast.LENGTH_LONG
            ).show()
            requireActivity().finish()
        } else {
            // A new instance of the current host activity opens at Set_New_Email; under any other
            // host activity, nothing happens.
            if (activity is ChangeEmailActivity) {
                val intent = Intent(activity, ChangeEmailActivity::class.java)
                intent.putExtra("INTENT_KEY_STEP", "Set_New_Email")
                startActivity(intent)
            } else if (activity is CheckVerificationCodeActivity) {
                val intent = Intent(activity, CheckVerificationCodeActivity::class.java)
                intent.putExtra("INTENT_KEY_STEP", "Set_New_Email")
                startActivity(intent)
            }
        }
    }
}
