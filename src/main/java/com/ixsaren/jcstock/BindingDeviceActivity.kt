/*
 * Binds or unbinds the current device after SMS verification of the logged-in user's phone number.
 * initData reads the "binding" intent extra to pick the mode and shows the masked number. Tapping
 * the get-code button opens a CaptchaDialog, and its retry callback sends the code request. A
 * success reply with what 5 starts a 60-second countdown that locks that button. Typing six digits
 * enables the finish button, which submits the code; a what 409 success toasts, may log out, and
 * closes the screen with RESULT_OK.
 */
package com.ixsaren.jcstock

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import app.skin.ViewUtils
import com.android.base.develop.ui.ToastUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.busi.POJO.GetVerifycode
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.User
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.busi.service.UserService3
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.AppState
import com.ixsaren.jcstock.common.StatUtils
import com.ixsaren.jcstock.common.timer.CountdownTimer
import com.ixsaren.jcstock.event.LoginOutEvent
import com.ixsaren.jcstock.gold.ActivityStack
import com.ixsaren.jcstock.module.dialog.CaptchaDialog
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus

class BindingDeviceActivity : JCFragmentActivity(), View.OnClickListener {
    private var verifyCodeButton: Button? = null
    private var currentUser: User? = null
    /**
     * Set only in unbind mode from the "imei" extra; after a successful unbind it is compared with
     * the session device id to decide whether to log out.
     */
    private var unbindImei: String? = null
    /**
     * Replaced on every get-code click; the retry callback dismisses whichever instance this field
     * holds at that moment.
     */
    private var confirmDialog: CaptchaDialog? = null
    private var countdownTimer: CountdownTimer? = null

    private var titleView2: TextView? = null
    private var finishButton: Button? = null
    private var mobileEdit: EditText? = null
    private var verifyCodeEdit: EditText? = null
    /**
     * Defaults to binding; initData overwrites it from the intent, and it then selects the labels,
     * the submit type and the success toast.
     */
    private var bindingMode = true

    override fun getPageId(): String = "绑定设备"

    fun initSession() {
        AppSession.getInstance()
    }

    /**
     * Only onRetryRequested leads to an SMS request; onVerifyResult does nothing. Clearing the
     * code field fires the text watcher, which disables the finish button again.
     */
    override fun onClick(view: View) {
        val id = view.id
        if (id == AppResources.ViewResIds.bt_finish) {
            submitVerifyCode()
        } else if (id == AppResources.ViewResIds.iv_reset_verifycode) {
            verifyCodeEdit!!.setText("")
        } else if (id == AppResources.ViewResIds.bt_get_verifycode) {
            StatUtils.reportBatch(pageId, null, "获取验证码")
            confirmDialog = CaptchaDialog(
                this@BindingDeviceActivity,
                object : CaptchaDialog.CaptchaDialogListener {
                    override fun onVerifyResult() {
                    }

                    override fun onRetryRequested() {
                        confirmDialog!!.dismiss()
                        this@BindingDeviceActivity.sendVerifyCode()
                    }
                })
            confirmDialog!!.show()
        }
    }

    /**
     * Enabled only at exactly six characters, so both 5 and 7 characters leave finish disabled.
     */
    private fun updateFinishButton() {
        if (verifyCodeEdit!!.text.toString().length == 6) {
            finishButton!!.setEnabled(true)
            ViewUtils.setEnabledState(finishButton!!, true)
        } else {
            finishButton!!.setEnabled(false)
            ViewUtils.setEnabledState(finishButton!!, false)
        }
    }

    /**
     * Order matters: the views must be looked up before addCodeWatcher and initData, because both
     * dereference the view fields with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        skipPageLog = true
        setContentView(AppResources.Layout2.activity_binding_device)
        initTitleBar()
        initViews()
        addCodeWatcher()
        initData()
    }

    /**
     * Runs once a code has been sent; it disables the button, and each onTick then overwrites its
     * label with the remaining seconds.
     */
    private fun resetCountdown() {
        updateVerifyButton(false)
        ViewUtils.setEnabledState(verifyCodeButton!!, false)
        countdownTimer?.start()
    }

    /**
     * In unbind mode this logs out only when the unbound IMEI equals this device's session id;
     * unbinding another device keeps the session.
     */
    private fun handleBindingResult() {
        if (bindingMode) {
            ToastUtils.show(getString(AppResources.StringRes.str_binding_device_success))
        } else {
            ToastUtils.show(getString(AppResources.StringRes.str_unbinding_success))
            if (TextUtils.equals(AppSession.getInstance().deviceId, unbindImei)) logout()
        }
        ActivityStack.removeActivity(this)
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Loading is released for every reply, but only arg1 == 0 replies act, and only what 5 and 409
     * are handled; anything else is ignored.
     */
    override fun onSuccessMessage(message: TMessage) {
        releaseLoading()
        if (message.arg1 == 0) {
            when (message.what) {
                5 -> {
                    resetCountdown()
                    ToastUtils.show(getString(AppResources.StringRes.str_verifycode_sent))
                }

                409 -> handleBindingResult()
            }
        }
    }

    /**
     * Clears the session in sequence: it sends the logout request, marks loginStatus 1, broadcasts
     * LoginOutEvent, cancels requests, resets the database helper, then clears the fund account
     * and URL config.
     */
    override fun logout() {
        RequestService.getInstance(this).sendRequest(this, "/user/userlogout")
        AppSession.getInstance().loginStatus = 1
        val event: LoginOutEvent = LoginOutEvent()
        EventBus.getDefault().post(event)
        RequestService.getInstance(this).cancelRequests()
        AppSession.getInstance().dbHelper.reset()
        AppState.marketOpenFlag = true
        initSession()
        AppSession.getInstance().fundAccount = null
        AppSession.getInstance().clearUrlConfig()
    }

    /**
     * Failures for 409 and 5 show the server's errorMessage centered; other codes only drop the
     * loading state.
     */
    override fun onKickOff(message: TMessage) {
        releaseLoading()
        when (message.what) {
            409 -> {
                releaseLoading()
                ToastUtils.showCenterLong(message.errorMessage)
            }

            5 -> ToastUtils.showCenterLong(message.errorMessage)
        }
    }

    /**
     * The mode comes from the "binding" extra and defaults to true when it is absent.
     */
    private fun initData() {
        bindingMode = getIntent().getBooleanExtra("binding", true)
        if (bindingMode) {
            titleView2!!.setText(AppResources.StringRes.str_binding_device)
            finishButton!!.setText(getResources().getString(AppResources.StringRes.str_binding))
        } else {
            titleView2!!.setText(AppResources.StringRes.str_to_unbind)
            finishButton!!.setText(getResources().getString(AppResources.StringRes.str_to_unbind))
            unbindImei = getIntent().getStringExtra("imei")
        }
        currentUser = AppSession.getInstance().user
        if (currentUser != null) {
            // For an 11-digit number such as 13812345678, the group size is (11-4)/2 = 3, giving
            // (\d{3})\d{4}(\d+) and the display 138****5678. A number shorter than five digits
            // does not match and is shown unmasked.
            val mobile: String = currentUser!!.mobilePhoneNumber
            // Mask four digits in the middle of the phone number
            mobileEdit!!.setText(
                mobile.replace(
                    ("(\\d{" + (mobile.length - 4) / 2 + "})\\d{4}(\\d+)").toRegex(),
                    "$1****$2"
                )
            )
        }
        // The phone field is display-only; requests read the number from currentUser, not from
        // this field.
        mobileEdit!!.setEnabled(false)
        // The timer must exist before updateVerifyButton runs, because that method decides the
        // button state from the timer's state.
        createCountdownTimer()
        updateVerifyButton(false)
    }

    /**
     * Pausing here and calling resumeIfPaused in onResume keeps the countdown running across a
     * screen switch without restarting it from 60.
     */
    override fun onPause() {
        super.onPause()
        countdownTimer?.pause()
    }

    override fun onResume() {
        super.onResume()
        countdownTimer?.resumeIfPaused()
    }

    /**
     * Back leaves without setResult, so the caller receives no RESULT_OK.
     */
    private fun initTitleBar() {
        titleView2 = findViewById<TextView>(AppResources.ViewResIds.activity_title)!!
        val imageButton = findViewById<ImageButton>(AppResources.ViewResIds.ib_back)!!
        imageButton.setVisibility(View.VISIBLE)
        imageButton.setOnClickListener(View.OnClickListener {
            ActivityStack.removeActivity(this@BindingDeviceActivity)
            finish()
        })
    }

    private fun initViews() {
        finishButton = findViewById<Button>(AppResources.ViewResIds.bt_finish)!!
        finishButton!!.setOnClickListener(this)

        mobileEdit = findViewById<EditText>(AppResources.ViewResIds.et_username)!!
        verifyCodeEdit = findViewById<EditText>(AppResources.ViewResIds.et_verifycode)!!

        verifyCodeButton = findViewById<Button>(AppResources.ViewResIds.bt_get_verifycode)!!
        verifyCodeButton!!.setOnClickListener(this)

        // Reports the statistic on every focus change, both when focus is gained and when it is
        // lost.
        verifyCodeEdit!!.setOnFocusChangeListener { v, hasFocus ->
            StatUtils.reportBatch(pageId, null, "输入验证码")
        }
    }

    /**
     * A 60-second countdown with 1000 ms ticks. onTick rounds the remainder, so 59,600 ms shows as
     * 60s and 500 ms shows as 1s (roundToInt rounds .5 up).
     */
    private fun createCountdownTimer() {
        countdownTimer = CountdownTimer.Builder()
            .withDurationSeconds(60)
            .withTickInterval(1000)
            .withDirection(0)
            .withFormat(CountdownTimer.TimeFormat.SS)
            .withListener(object : CountdownTimer.Listener {
                override fun onTick(timer: CountdownTimer, millisUntilFinished: Long) {
                    val seconds = (millisUntilFinished / 1000.0).roundToInt()
                    showCountdown(seconds)
                }

                // Resetting after the finish lets the next resetCountdown start again from 60
                // seconds.
                override fun onFinish(timer: CountdownTimer) {
                    showCountdown(0)
                    timer.reset()
                }
            })
            .build()
    }

    /**
     * Only onTextChanged has an effect, re-checking the six-character rule on each edit.
     */
    private fun addCodeWatcher() {
        verifyCodeEdit!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }


            override fun afterTextChanged(s: Editable) {
                s.length
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateFinishButton()
            }
        })
    }

    /**
     * Zero or below re-enables the button with the "again" label; a positive value shows, for
     * example, "42s" and keeps the button disabled.
     */
    private fun showCountdown(seconds: Int) {
        if (seconds <= 0) {
            ViewUtils.setEnabledState(verifyCodeButton!!, true)
            verifyCodeButton!!.setText(ResourceUtils.getString(AppResources.StringRes.str_get_verifycode_again))
            verifyCodeButton!!.setTextSize(14f)
        } else {
            ViewUtils.setEnabledState(verifyCodeButton!!, false)
            verifyCodeButton!!.setText(seconds.toString() + "s")
            verifyCodeButton!!.setTextSize(14f)
        }
    }

    /**
     * The button is enabled only while the timer is IDLE, and the flag picks the plain or "again"
     * label. In any other state the button is disabled and the countdown label is left as it is.
     */
    private fun updateVerifyButton(isRequestEnabled: Boolean) {
        if (countdownTimer?.getState() == CountdownTimer.TimerState.IDLE) {
            if (isRequestEnabled) {
                verifyCodeButton!!.setText(AppResources.StringRes.str_get_verifycode_again)
            } else {
                verifyCodeButton!!.setText(AppResources.StringRes.str_get_verifycode)
            }
            verifyCodeButton!!.setEnabled(true)
            verifyCodeButton!!.setTextSize(14f)
            ViewUtils.setEnabledState(verifyCodeButton!!, true)
        } else {
            verifyCodeButton!!.setEnabled(false)
            if (countdownTimer?.getState() == CountdownTimer.TimerState.IDLE) {
                verifyCodeButton!!.setTextSize(14f)
            } else {
                verifyCodeButton!!.setTextSize(14f)
            }
            ViewUtils.setEnabledState(verifyCodeButton!!, false)
        }
    }

    /**
     * Type "2" is used for the send request, with the number and area code taken from currentUser;
     * the reply comes back to this activity through onSuccessMessage or onKickOff.
     */
    private fun sendVerifyCode() {
        val getVerifycode = GetVerifycode()
        getVerifycode.mobilePhoneNumber = currentUser!!.mobilePhoneNumber
        getVerifycode.type = "2"
        getVerifycode.areaCountryCode = currentUser!!.areaCountryCode
        UserService3.getInstance(AppSession.getInstance().context)
            .sendVerifyCode(getVerifycode, this)
    }

    /**
     * The six-character check is repeated here because it guards the request itself.
     * onRequestStart shows loading, and the reply handlers release it.
     */
    private fun submitVerifyCode() {
        if (verifyCodeEdit!!.text.toString().length != 6) {
            ToastUtils.show(getString(AppResources.StringRes.str_input_six_verify_code))
            return
        }
        onRequestStart()
        val getVerifycode = GetVerifycode()
        getVerifycode.phoneNumber = currentUser!!.mobilePhoneNumber
        getVerifycode.phoneArea = currentUser!!.areaCountryCode
        // Type "1" binds; type "0" unbinds and also sends the IMEI that came from the intent.
        if (bindingMode) {
            getVerifycode.type = "1"
        } else {
            getVerifycode.type = "0"
            getVerifycode.unbindImei = unbindImei
        }
        getVerifycode.verifyCode = verifyCodeEdit!!.text.toString()
        UserService3.getInstance(this).requestVerifyCode(getVerifycode, this)
    }
}
