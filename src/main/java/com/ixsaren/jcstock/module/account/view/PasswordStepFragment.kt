/*
 * Runs the password-setting step of registration: two password fields control a continue button,
 * show policy and mismatch hints, and pass the chosen password to a host-supplied SubmitCallback.
 * createView must run before initView, because every other method reads the binding that
 * createView assigns. initView installs the text watchers and the focus listener and puts the page
 * into its empty state. After that, typing decides whether the button is enabled and which hint
 * shows, and a continue click runs the policy check, then the equality check, then the callback.
 * The host registers the callback through setCallback, and onDestroyView drops it.
 */
package com.ixsaren.jcstock.module.account.view

import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.common.StringUtils
import com.base.view.EyeEdittextLayout
import com.ixsaren.jcstock.module.BaseModuleView
import app.binding.RegisterStepThreeBinding
import callback.CallbackHost
import app.skin.LunaResourceMapper
import app.skin.ViewUtils
import watcher.SimpleTextWatcher

/**
 * 密码设置页面
 */
class PasswordStepFragment : BaseModuleView(), CallbackHost<PasswordStepFragment.SubmitCallback> {

    /**
     * 视图绑定引用。
     */
    private lateinit var binding: RegisterStepThreeBinding

    /**
     * 密码提交动作回调。
     */
    private var callback: SubmitCallback? = null

    /**
     * 用来接受外面传进来的数据
     */
    private var text: String? = null

    /**
     * 提供密码确认和提交动作的回调契约。
     */
    interface SubmitCallback {

        /**
         * 提交用户设置的密码。
         * @param password 用户设置的登录密码
         */
        fun onSubmit(password: String)
    }

    /**
     * 创建并关联页面内容视图。
     */
    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ): View {
        // The lateinit binding must be assigned here, before initView or any listener runs,
        // because reading it earlier throws UninitializedPropertyAccessException.
        binding = RegisterStepThreeBinding.inflate(inflater, container, attachToRoot)
        return binding.root
    }

    /**
     * 对外提供当前页面关联的布局资源 ID。
     */
    override fun getLayoutId(): Int = AppResources.LayoutRes.layout_register_step_three

    /**
     * 在视图销毁时清理回调。
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Without a callback, a continue click that arrives after the view is gone fails the null
        // check in onViewClick and submits nothing.
        callback = null
    }

    /**
     * 初始化页面视图状态、监听器和默认数据。
     */
    override fun initView() {
        // The first field, confirmPasswordLayout, gets the length-range hint and is the one
        // validated and submitted; the second field, passwordLayout, gets the confirm hint and
        // only has to match it.
        binding.confirmPasswordLayout.editText.hint =
            ResourceUtils.getString(AppResources.StringRes.str_password_6to14)
        binding.passwordLayout.editText.hint =
            ResourceUtils.getString(AppResources.StringRes.str_confirm_password)
        bindPasswordWatchers()
        setClickListeners(this, binding.continueButton.id)
        // The button starts disabled, and only the watchers in bindPasswordWatchers enable it,
        // once both fields hold at least six characters.
        ViewUtils.setEnabled(binding.continueButton, false)
        binding.continueButton.setBackground(
            ResourceUtils.getDrawable(
                LunaResourceMapper.mapShape(AppResources.DrawableRes.shape_0000_c5_eeeeee)
            )
        )
        // Both fields are empty on first display, so this puts the policy text into hintText in
        // the neutral color.
        showEmptyInputError()
        binding.promptLayout.iconView
            .setImageResource(AppResources.DrawableRes.jc_icon_close_red)
    }

    /**
     * 处理指定视图的点击事件。
     * @param v 被点击的子视图。
     */
    override fun onViewClick(id: Int, v: View?) {
        super.onViewClick(id, v)
        if (id == binding.continueButton.id) {
            val confirmText = binding.confirmPasswordLayout.editText.text.toString()
            val passwordText = binding.passwordLayout.editText.text.toString()
            // Policy is checked before equality, so a weak first entry shows the policy prompt and
            // stops there even if the fields also differ. This path shows promptLayout but does
            // not highlight the field or recolor passwordText, as updatePasswordPolicy(true) does.
            if (!StringUtils.isValidPassword(confirmText)) {
                binding.promptLayout.visibility = View.VISIBLE
                binding.promptLayout.messageView.setText(
                    ResourceUtils.getString(AppResources.StringRes.str_login_password_policy)
                )
                return
            }
            // hintText is reused here for the mismatch message in another color, replacing any
            // policy hint from showEmptyInputError; the focus listener hides it again later.
            if (!TextUtils.equals(confirmText, passwordText)) {
                binding.hintText.setText(
                    ResourceUtils.getString(AppResources.StringRes.str_password_different)
                )
                binding.hintText.setTextColor(
                    ResourceUtils.getColor(AppResources.ColorRes.cor_dialog_us_btn)
                )
                binding.hintText.setVisibility(View.VISIBLE)
                return
            }
            if (callback != null) {
                // The text is read again from the same field as confirmText, so it equals confirmText here.
                callback!!.onSubmit(binding.confirmPasswordLayout.editText.text.toString())
            }
        }
    }

    /**
     * 设置当前模块持有的动作回调。
     * @param callback 需要注册的回调对象
     */
    override fun setCallback(callback: PasswordStepFragment.SubmitCallback) {
        // Replaces any earlier callback, so only one receiver is notified on submit.
        this.callback = callback
    }


    /**
     * 返回外部传入的数据。
     */
    fun getText2(): String? {
        // Returns whatever setText2 last stored, or null if it was never called.
        return text
    }

    /**
     * 保存外部传入的数据。
     */
    fun setText2(text: String?) {
        this.text = text
    }

    /**
     * 根据输入情况更新错误提示和确定按钮状态。
     */
    private fun bindPasswordWatchers() {
        // Both watchers below capture these two flags, so each watcher sees the other field's
        // latest state. For example, a first field of 7 characters and a second of 5 give true and
        // false, so the button stays disabled until the second field reaches 6.
        var firstLongEnough = false
        var secondLongEnough = false
        binding.confirmPasswordLayout.editText
            .addTextChangedListener(object : SimpleTextWatcher() {
                /**
                 * 监听输入文本变化并更新页面状态。
                 * @param s 变化后的可编辑文本对象。
                 */
                override fun afterTextChanged(s: Editable) {
                    // Emptying the first field also hides the policy prompt, because the prompt
                    // describes only this field.
                    if (s.length == 0) {
                        firstLongEnough = false
                        ViewUtils.setEnabled(binding.continueButton, false)
                        showEmptyInputError()
                        updatePasswordPolicy(false)
                    } else {
                        // This six-character gate only checks length; the full
                        // StringUtils.isValidPassword rule is applied later, on focus loss and on
                        // click.
                        firstLongEnough = s.length >= 6
                        ViewUtils.setEnabled(binding.continueButton, firstLongEnough && secondLongEnough)
                    }
                }
            })

        binding.passwordLayout.editText.addTextChangedListener(object : SimpleTextWatcher() {
            /**
             * 监听输入文本变化并更新页面状态。
             * @param s 变化后的可编辑文本对象。
             */
            override fun afterTextChanged(s: Editable) {
                // Unlike the first watcher, emptying this field leaves the policy prompt as it is.
                if (s.length == 0) {
                    secondLongEnough = false
                    ViewUtils.setEnabled(binding.continueButton, false)
                    showEmptyInputError()
                } else {
                    secondLongEnough = s.length >= 6
                    ViewUtils.setEnabled(binding.continueButton, firstLongEnough && secondLongEnough)
                }
            }
        })

        // Validation runs when the first field loses focus, not on every keystroke, and is skipped
        // while that field is empty, so an untouched field shows no error.
        binding.confirmPasswordLayout.onFocusChangeLister =
            EyeEdittextLayout.FocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    if (binding.confirmPasswordLayout.editText.length() > 0) {
                        if (!StringUtils.isValidPassword(binding.confirmPasswordLayout.editText.text.toString())) {
                            updatePasswordPolicy(true)
                        } else {
                            updatePasswordPolicy(false)
                        }
                        // Leaving a non-empty first field also hides hintText, which clears an
                        // earlier mismatch message or the empty-state hint.
                        binding.hintText.setVisibility(View.GONE)
                    }
                }
            }
    }

    /**
     * 根据当前状态显示或隐藏密码策略提示。
     */
    private fun updatePasswordPolicy(visible: Boolean) {
        // true shows the policy message, highlights the first field and turns passwordText red;
        // false hides the prompt and restores the field and the color.
        if (visible) {
            binding.promptLayout.visibility = View.VISIBLE
            binding.promptLayout.messageView.setText(
                ResourceUtils.getString(AppResources.StringRes.str_login_password_policy)
            )
            binding.confirmPasswordLayout.setHighLight(true)
            binding.passwordText.setTextColor(
                ResourceUtils.getColor(AppResources.ColorRes.cor_theme_red)
            )
        } else {
            binding.promptLayout.visibility = View.GONE
            binding.confirmPasswordLayout.setHighLight(false)
            binding.passwordText.setTextColor(
                ResourceUtils.getColor(
                    LunaResourceMapper.mapColor(AppResources.ColorRes.c1)
                )
            )
        }
    }

    /**
     * 密码为空时展示提示文案。
     */
    private fun showEmptyInputError() {
        // The hint appears only when both fields are empty, so emptying one field while the other
        // still has text changes nothing here.
        if (binding.confirmPasswordLayout.editText.length() == 0
            && binding.passwordLayout.editText.length() == 0
        ) {
            binding.hintText.setText(
                ResourceUtils.getString(AppResources.StringRes.str_login_password_policy)
            )
            binding.hintText.setVisibility(View.VISIBLE)
            binding.hintText.setTextColor(
                ResourceUtils.getColor(
                    LunaResourceMapper.mapColor(AppResources.ColorRes.c1)
                )
            )
        }
    }
}
