/*
 * Runs the verification-code step: the user types a code or asks for a resend, and the host
 * receives both actions through an ActionCallback. createView assigns the binding, and initView
 * then wires the input watcher and click listeners, builds the 60-second resend timer and clears
 * the error area. Each timer tick is posted to the UI thread through the activity before the
 * resend button's label and clickability change. The host controls the rest from outside:
 * showAccountHint sets the subtitle, resetCountdown runs after a resend and setErrorMessage
 * reports failures. onPause and onResume pause and resume the timer.
 */
package com.ixsaren.jcstock.module.account.view

import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.common.AccountTypeChecker
import com.ixsaren.jcstock.common.timer.CountdownTimer
import com.ixsaren.jcstock.module.BaseModuleView
import app.binding.VerifyCodeBinding
import callback.CallbackHost
import app.skin.LunaResourceMapper
import app.skin.ViewUtils
import watcher.SimpleTextWatcher
import kotlin.math.roundToInt

/**
 * 验证码输入页面
 */
class VerifyCodeFragment : BaseModuleView(), CallbackHost<VerifyCodeFragment.ActionCallback> {

    /**
     * 视图绑定引用。
     */
    private lateinit var binding: VerifyCodeBinding

    /**
     * 验证码提交动作回调。
     */
    private var callback: ActionCallback? = null

    /**
     * 重发验证码倒计时器。
     */
    private var timer: CountdownTimer? = null

    /**
     * 提供验证码提交和重发动作的回调契约。
     */
    interface ActionCallback {

        /**
         * 处理验证码重发动作。
         */
        fun onResend()

        /**
         * 提交用户输入的验证码。
         * @param code 用户输入的验证码
         */
        fun onSubmit(code: String)
    }

    /**
     * 创建并关联页面内容视图。
     */
    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ): View {
        // The binding must be assigned here, before initView runs, because every other method
        // reads it.
        binding = VerifyCodeBinding.inflateInto(inflater, container, attachToRoot)
        return binding.root
    }

    /**
     * 对外提供当前页面关联的布局资源 ID。
     */
    override fun getLayoutId(): Int = AppResources.LayoutRes.layout_register_step_two

    /**
     * 在视图销毁时清理回调。
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // With the callback cleared, any later click fails the null checks in onViewClick.
        callback = null
    }

    /**
     * 初始化页面视图状态、监听器和默认数据。
     */
    override fun initView() {
        watchInput()
        // Both buttons route to onViewClick through their view ids.
        setClickListeners(this, binding.resendButton.id, binding.nextButton.id)
        // startCountdown only builds the timer; in the code here, the timer is started by the
        // start() call in resetCountdown.
        startCountdown()
        // An empty message hides the error layout, so the page opens with no error shown.
        setErrorMessage("")
        // Next stays disabled until watchInput sees at least one character.
        ViewUtils.setEnabled(binding.nextButton, false)
        binding.resendButton.setBackground(
            ResourceUtils.getDrawable(
                LunaResourceMapper.mapShape(AppResources.DrawableRes.shape_0000_c5_eeeeee)
            )
        )
    }

    /**
     * 处理指定视图的点击事件。
     * @param v 被点击的子视图。
     */
    override fun onViewClick(id: Int, v: View?) {
        super.onViewClick(id, v)
        // A resend click only notifies the host; the countdown restarts when the host calls
        // resetCountdown.
        if (id == binding.resendButton.id) {
            if (null != callback) {
                callback!!.onResend()
            }
        } else if (id == binding.nextButton.id) {
            if (null != callback) {
                // The code is sent exactly as typed in codeInput.
                callback!!.onSubmit(binding.codeInput.getText().toString())
            }
        }
    }

    /**
     * 恢复页面时继续倒计时。
     */
    override fun onResume() {
        super.onResume()
        // timer stays null until initView has called startCountdown, so both lifecycle hooks check
        // for null first.
        if (null != timer) {
            timer!!.resumeIfPaused()
        }
    }

    /**
     * 暂停页面时停止倒计时。
     */
    override fun onPause() {
        super.onPause()
        if (null != timer) {
            timer!!.pause()
        }
    }

    /**
     * 设置当前模块持有的动作回调。
     * @param callback 需要注册的回调对象
     */
    override fun setCallback(callback: ActionCallback) {
        // Replaces any earlier callback; a single receiver gets both resend and submit.
        this.callback = callback
    }

    /**
     * 显示验证码发送目标账号提示。
     * @param account 用户输入的邮箱或手机号
     * @param hide 是否隐藏副标题信息
     */
    fun showAccountHint(account: String, hide: Boolean = false) {
        // With hide true, the title is replaced, the hint names the account type followed by the
        // account, and secondaryView is hidden. With hide false, only the hint changes, and the
        // title and secondaryView are left as they are.
        if (hide) {
            binding.titleText.setText(
                ResourceUtils.getString(AppResources.StringRes.str_enter_the_verification_code)
            )
            var accountType = ""
            // AccountTypeChecker.isEmail picks the wording in both branches, and any account that
            // is not an email is worded as a mobile number.
            if (AccountTypeChecker.isEmail(account)) {
                accountType = ResourceUtils.getString(AppResources.StringRes.str_mail)
            } else {
                accountType = ResourceUtils.getString(AppResources.StringRes.str_mobile_number)
            }
            // The format string receives the account-type text first and the account second.
            val msg = String.format(
                ResourceUtils.getString(AppResources.StringRes.str_enter_the_verification_code_tip),
                accountType,
                account,
            )
            binding.hintText.setText(msg)
            binding.secondaryView.setVisibility(View.GONE)
        } else {
            if (AccountTypeChecker.isEmail(account)) {
                val msg = String.format(
                    ResourceUtils.getString(AppResources.StringRes.str_we_send_code_to_your_email),
                    account,
                )
                binding.hintText.setText(msg)
            } else {
                val msg = String.format(
                    ResourceUtils.getString(AppResources.StringRes.str_we_send_code_to_your_phone),
                    account,
                )
                binding.hintText.setText(msg)
            }
        }
    }

    /**
     * 重置倒计时状态。
     */
    fun resetCountdown() {
        // The button becomes unclickable before the timer starts, so a second tap cannot send
        // another resend before the first tick updates it. If the timer was never built, only the
        // clickability changes.
        ViewUtils.setClickable(binding.resendButton, false)
        if (null != timer) {
            timer!!.start()
        }
    }

    /**
     * 设置或清空页面错误提示信息。
     */
    fun setErrorMessage(content: String) {
        // The message text is set even when the layout is hidden, so clearing also wipes the
        // previous message.
        val isEmpty = TextUtils.isEmpty(content)
        if (isEmpty) {
            binding.errorLayout.visibility = android.view.View.GONE
        } else {
            binding.errorLayout.visibility = android.view.View.VISIBLE
        }
        binding.errorLayout.messageView.setText(content)
    }

    /**
     * 创建并启动重发验证码倒计时器。
     */
    private fun startCountdown() {
        // Counts 60 seconds in 1000 ms ticks and reports each remaining time to the listener
        // below.
        timer = CountdownTimer.Builder()
            .withDurationSeconds(60)
            .withTickInterval(1000L)
            .withDirection(0)
            .withFormat(CountdownTimer.TimeFormat.SS)
            .withListener(object : CountdownTimer.Listener {
                /**
                 * 处理倒计时器每次剩余时间更新后的展示。
                 * @param timer 当前触发回调的倒计时器实例。
                 * @param remainingTimeMs 剩余等待时间，单位为毫秒。
                 */
                override fun onTick(timer: CountdownTimer, remainingTimeMs: Long) {
                    val activity = this@VerifyCodeFragment.activity
                    // A null activity means the fragment is not attached, so the tick is dropped
                    // without touching the views.
                    if (null != activity) {
                        activity.runOnUiThread(Runnable {
                            // Milliseconds are rounded to whole seconds: 59400 ms gives 59.4 and
                            // shows 59s, while 59500 ms shows 60s, since roundToInt rounds halves
                            // up.
                            val left = (remainingTimeMs / 1000.0).roundToInt()
                            updateResendButton(left)
                        })
                    }
                }

                /**
                 * 处理倒计时器自然结束后的页面恢复。
                 * @param timer 当前触发回调的倒计时器实例。
                 */
                override fun onFinish(timer: CountdownTimer) {
                    // Finishing puts the button back to its clickable resend label, then calls
                    // reset() on the timer before the next start() from resetCountdown.
                    updateResendButton(0)
                    timer.reset()
                }
            })
            .build()
    }

    /**
     * 更新验证码重发按钮的可用状态和文本。
     * @param left 距离可再次发送验证码剩余的秒数。
     */
    private fun updateResendButton(left: Int) {
        // Zero or below makes the button clickable again with the resend text; any positive count
        // keeps it unclickable and shows the seconds, so 45 becomes 45s.
        if (left <= 0) {
            ViewUtils.setClickable(binding.resendButton, true)
            binding.resendButton
                .setText(ResourceUtils.getString(AppResources.StringRes.str_resend))
        } else {
            ViewUtils.setClickable(binding.resendButton, false)
            binding.resendButton.setText("${left}s")
        }
    }

    /**
     * 监听验证码输入变化并更新提交按钮状态。
     */
    private fun watchInput() {
        binding.codeInput.addTextChangedListener(object : SimpleTextWatcher() {
            /**
             * 监听输入文本变化并更新页面状态。
             * @param s 变化后的可编辑文本对象。
             */
            override fun afterTextChanged(s: Editable) {
                val length = s.length
                // Any non-empty input enables Next, and clearing the field disables it again; the
                // code's length is not checked.
                ViewUtils.setEnabled(binding.nextButton, length > 0)
            }
        })
    }
}
