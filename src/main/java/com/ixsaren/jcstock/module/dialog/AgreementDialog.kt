/*
 * Builds and runs a configurable agreement dialog with a title, subtitle, scrollable main and
 * secondary text, confirm and cancel buttons, and an optional close icon, "agree" check row and
 * extra tip button. A Builder gathers settings on top of defaults set in its init block, and
 * build() hands it to the constructor, which copies each setting into private read-only fields.
 * initLayout inflates the binding, initData sizes the scroll areas, loadData applies the settings
 * to the views, and onDebouncedClick routes taps by view id. Every method except the Builder's
 * reads the lateinit binding, so initLayout must run before them. When needScrollToBottom is set,
 * scrolledToBottom is shared between the scroll listener and the click handler and holds back
 * confirm and cancel until the content has been read.
 */
package com.ixsaren.jcstock.module.dialog

import android.content.Context
import android.text.SpannableString
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.NestedScrollView
import app.binding.AgreementDialogBinding
import com.android.base.develop.ui.StatusBarDialog
import com.android.base.develop.utils.DisplayUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.common.web.UrlClickMovementMethod
import com.zhy.changeskin.SkinManager

/**
 * The settings are read from the builder once, here, so changing the Builder after build() leaves
 * this dialog as it is.
 */
open class AgreementDialog constructor(builder: Builder, context: Context?) : StatusBarDialog(context) {
    private val title: String? = builder.title
    private val viceTitle: String? = builder.viceTitle
    private val content: CharSequence? = builder.content
    private val viceContent: CharSequence? = builder.viceContent
    private val confirmDescribe: String? = builder.confirmDescribe
    private val cancelDescribe: String? = builder.cancelDescribe
    private val showCancelButton: Boolean = builder.isShowCancelButton
    private val showConfirmButton: Boolean = builder.isShowConfirmButton
    private val cancelable: Boolean = builder.cancelable
    private val canceledOnTouchOutside: Boolean = builder.canceledOnTouchOutside
    private val confirmListener: ClickListener? = builder.confirmListener
    private val cancelListener: ClickListener? = builder.cancelListener
    private val gravity: Int = builder.gravity
    private val showCheckTips: Boolean = builder.isShowCheckTips
    private val checkTipsString: String? = builder.checkTipsString
    private val showCloseButton: Boolean = builder.isShowCloseButton
    private val extraButtonShown: Boolean = builder.extraButtonShown
    private val extraButtonText: String = builder.extraButtonText
    private val extraListener: ClickListener? = builder.extraListener
    /**
     * When true, confirm and cancel only act once scrolledToBottom is true; before that, tapping
     * them reveals the extra tip view instead.
     */
    private val needScrollToBottom: Boolean = builder.needScrollToBottom

    private lateinit var binding: AgreementDialogBinding
    /**
     * Starts false and is only ever set to true, either by onScrollChanged or by the can-scroll
     * check in onDebouncedClick, so one visit to the bottom unlocks the buttons for the rest of
     * this dialog's life.
     */
    private var scrolledToBottom: Boolean = false

    override fun initLayout() {
        // The layout is inflated with no parent; any read of binding before this line throws
        // UninitializedPropertyAccessException.
        binding = AgreementDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
    }

    /**
     * 是否同意勾选框的提示
     */
    open val isCheckTipsAgreed: Boolean
        get() = showCheckTips && binding.cbAgree.isChecked

    /**
     * Both heights come from the screen height and are truncated by toInt: on a 2000 px screen the
     * scroll view is fixed at 700 px and the secondary text is capped at 300 px.
     */
    override fun initData() {
        // 动态调整滚动背景视图的高度
        binding.scrollView.layoutParams.height =
            (DisplayUtils.getDisplayMetrics2().heightPixels * .35).toInt()
        binding.tvViceContent.maxHeight = (DisplayUtils.getDisplayMetrics2().heightPixels * .15).toInt()
        SkinManager.getInstance().injectSkin(binding.root)
    }

    override fun loadData() {
        if (!showCloseButton) {
            binding.ivClose.visibility = View.GONE
        } else {
            binding.ivClose.setOnClickListener { view ->
                onCloseClick(
                    view
                )
            }
        }
        // 如果标题为空，则隐藏标题控件
        if (TextUtils.isEmpty(title)) {
            binding.tvTitle.visibility = View.GONE
        } else {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = title
        }
        // 如果副标题为空，则隐藏副标题控件
        if (TextUtils.isEmpty(viceTitle)) {
            binding.tvViceTitle.visibility = View.GONE
        } else {
            binding.tvViceTitle.visibility = View.VISIBLE
            binding.tvViceTitle.text = viceTitle
        }
        // 如果副内容为空，则隐藏副内容控件
        if (TextUtils.isEmpty(viceContent)) {
            binding.tvViceContent.visibility = View.GONE
        } else {
            binding.tvViceContent.visibility = View.VISIBLE
            // A plain-text secondary content gets UrlClickMovementMethod only when content is
            // non-null; otherwise it keeps the TextView's default movement method.
            binding.tvViceContent.text = viceContent
            // 根据内容类型设置不同的可点击方式
            if (viceContent is SpannableString) {
                // 优先处理SpannableString类型
                binding.tvViceContent.movementMethod = UrlClickMovementMethod.getInstance()
            } else if (content != null) {
                // 如果主内容不为空，则使用自定义的文本点击方式
                binding.tvViceContent.movementMethod = UrlClickMovementMethod.getInstance()
            }
        }
        // 设置副内容对齐方式
        binding.tvViceContent.gravity = gravity
        // 根据内容类型设置不同的可点击方式
        if (content is SpannableString) {
            // 优先处理SpannableString类型
            binding.tvContent.movementMethod = UrlClickMovementMethod.getInstance()
        } else if (content != null) {
            // 如果主内容不为空，则使用自定义的文本点击方式
            binding.tvContent.movementMethod = UrlClickMovementMethod.getInstance()
        } else {
            // All three branches assign the same movement method, so tvContent always gets
            // UrlClickMovementMethod, even when content is null.
            binding.tvContent.movementMethod = UrlClickMovementMethod.getInstance()
        }
        // 设置主内容
        binding.tvContent.text = content
        // The one gravity value is shared by the main and secondary text, and it is applied to the
        // secondary text even when that view is hidden.
        binding.tvContent.gravity = gravity
        // 设置顶部和底部按钮的描述
        binding.tvTop.text = confirmDescribe
        // Both labels are set before visibility is decided, so a hidden button still carries its
        // text.
        binding.tvBottom.text = cancelDescribe

        // 根据是否显示取消按钮，设置可见性和监听器
        if (showCancelButton) {
            binding.tvBottom.visibility = View.VISIBLE
            // The dialog itself is the click listener; onDebouncedClick tells this view, tvTop and
            // tvBottomTips apart by view id.
            binding.tvBottom.setOnClickListener(this)
        } else {
            binding.tvBottom.visibility = View.GONE
        }
        // 根据是否显示确认按钮，设置可见性和监听器
        if (showConfirmButton) {
            binding.tvTop.visibility = View.VISIBLE
            binding.tvTop.setOnClickListener(this)
        } else {
            binding.tvTop.visibility = View.GONE
        }

        // 设置对话框是否可取消和是否在点击外部时取消
        setCancelable(cancelable)
        setCanceledOnTouchOutside(canceledOnTouchOutside)

        // 处理检查提示选项的显示与隐藏
        if (showCheckTips) {
            binding.layoutCheck.visibility = View.VISIBLE
            binding.tvTip.text = checkTipsString
            // Only the tip text is wired here, and tapping it flips the checkbox;
            // isCheckTipsAgreed reads the checkbox state.
            binding.tvTip.setOnClickListener { view -> onCheckTipsClick(view) }
        } else {
            binding.layoutCheck.visibility = View.GONE
        }

        // 处理额外按钮的显示与隐藏
        if (extraButtonShown) {
            binding.tvBottomTips.visibility = View.VISIBLE
            binding.tvBottomTips.text = extraButtonText
            // The extra button gets the same dialog click handler and is matched by its id in
            // onDebouncedClick.
            binding.tvBottomTips.setOnClickListener(this)
        } else {
            binding.tvBottomTips.visibility = View.GONE
        }
        // 设置中间滚动框滚动到底部监听
        if (needScrollToBottom) {
            // Scroll events feed onScrollChanged, which sets scrolledToBottom once the bottom is
            // reached.
            binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                // 滚动到底部时记录状态
                onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
            })
            // 如果显示了提示文字，先将它置于不可见
            if (extraButtonShown) {
                // INVISIBLE keeps the tip's layout space, so when onDebouncedClick later makes it
                // visible the buttons around it do not shift.
                binding.tvBottomTips.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * The bottom check runs before the id dispatch, so the very first tap on confirm or cancel
     * already counts short content as read.
     */
    override fun onDebouncedClick(id: Int, view: View?) {
        super.onDebouncedClick(id, view)
        // 内容无需滚动即可完整显示时，视为已到底部
        if (needScrollToBottom && !binding.scrollView.canScrollVertically(1)) {
            scrolledToBottom = true
        }
        if (id == binding.tvTop.id) {
            // Once the gate passes, confirm with no listener does nothing at all, and the dialog
            // stays open, while cancel with no listener falls back to dismiss().
            if (!needScrollToBottom || scrolledToBottom) {
                if (confirmListener != null) {
                    confirmListener.onClick(this)
                }
            } else {
                binding.tvBottomTips.visibility = View.VISIBLE
            }
        } else if (id == binding.tvBottom.id) {
            if (!needScrollToBottom || scrolledToBottom) {
                if (cancelListener != null) {
                    cancelListener.onClick(this)
                } else {
                    dismiss()
                }
            } else {
                binding.tvBottomTips.visibility = View.VISIBLE
            }
        } else if (id == binding.tvBottomTips.id && extraListener != null) {
            extraListener.onClick(this)
        }
    }

    /**
     * While showing, the back key is consumed, and the cancelable setting plays no part; other
     * keys get the default handling. The scroll gate is also skipped.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // With the cancel button shown but no cancelListener, back is consumed and the dialog
        // stays open; with it hidden, back dismisses even if a cancelListener is set.
        if (isShowing && keyCode == KeyEvent.KEYCODE_BACK) {
            // 显示取消按钮时按返回键等同于点击取消
            if (showCancelButton) {
                cancelListener?.onClick(this)
            } else {
                dismiss()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun onCheckTipsClick(view: View) {
        binding.cbAgree.toggle()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Reaching the bottom means scrollY is at least the child's height minus its own padding,
     * minus the scroll view's inner height. For example, a child of 1200 px with 20 px top and
     * bottom padding in a 700 px view with 10 px padding gives 1160 − 680 = 480, so scrollY 480
     * sets the flag.
     */
    private fun onScrollChanged(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        val child = v.getChildAt(0)
        val actualContentHeight = child.measuredHeight - child.paddingTop - child.paddingBottom
        val containerPaddingTop = v.paddingTop
        val containerPaddingBottom = v.paddingBottom
        if (scrollY >= actualContentHeight - (v.measuredHeight - containerPaddingTop - containerPaddingBottom)) {
            scrolledToBottom = true
        }
    }

    fun getLayoutId(): Int {
        return AppResources.LayoutRes.dialog_agreement
    }

    /**
     * Callbacks receive the dialog so they can dismiss it or read isCheckTipsAgreed.
     */
    fun interface ClickListener {
        fun onClick(dialog: AgreementDialog)
    }

    /**
     * By default the confirm button shows, the cancel and close buttons are hidden, the dialog is
     * cancelable, text is centred, and the button and tip labels are loaded from string resources.
     */
    class Builder(context: Context?) {
        var context: Context?
        var title: String? = null
        var viceTitle: String? = null
        var content: CharSequence? = null
        var viceContent: CharSequence? = null
        var confirmDescribe: String? = null
        var cancelDescribe: String? = null
        var isShowCancelButton: Boolean
        var isShowConfirmButton: Boolean
        var cancelable: Boolean
        var canceledOnTouchOutside = true
        var confirmListener: ClickListener? = null
        var cancelListener: ClickListener? = null
        var gravity: Int
        var isShowCheckTips: Boolean = false
        var checkTipsString: String? = null
        var isShowCloseButton: Boolean
        var extraButtonShown = false
        var extraButtonText: String
        var extraListener: ClickListener? = null
        var needScrollToBottom = false

        init {
            isShowCancelButton = false
            isShowConfirmButton = true
            cancelable = true
            gravity = Gravity.CENTER
            isShowCloseButton = false
            extraButtonText = ""
            this.context = context
            confirmDescribe = ResourceUtils.getString2(AppResources.StringRes.str_st_confirm)
            cancelDescribe = ResourceUtils.getString2(AppResources.StringRes.str_cancel)
            checkTipsString =
                ResourceUtils.getString2(AppResources.StringRes.str_trade_confirm_not_remind_tips)
        }

        /**
         * Copies most settings from an existing dialog, but gravity, isShowCloseButton and
         * extraButtonShown go back to the init defaults. The extra text and listener are therefore
         * carried over without being shown, and the context argument is replaced by the dialog's
         * own context.
         */
        constructor(dialog: AgreementDialog, context: Context?) : this(context) {
            this.context = dialog.context
            title = dialog.title
            viceTitle = dialog.viceTitle
            content = dialog.content
            viceContent = dialog.viceContent
            confirmDescribe = dialog.confirmDescribe
            cancelDescribe = dialog.cancelDescribe
            isShowCancelButton = dialog.showCancelButton
            isShowConfirmButton = dialog.showConfirmButton
            canceledOnTouchOutside = dialog.canceledOnTouchOutside
            cancelable = dialog.cancelable
            confirmListener = dialog.confirmListener
            cancelListener = dialog.cancelListener
            isShowCheckTips = dialog.showCheckTips
            checkTipsString = dialog.checkTipsString
            extraButtonText = dialog.extraButtonText
            extraListener = dialog.extraListener
            needScrollToBottom = dialog.needScrollToBottom
        }

        fun content(content: CharSequence): Builder {
            this.content = content
            return this
        }

        fun viceContent(viceContent: CharSequence): Builder {
            this.viceContent = viceContent
            return this
        }

        fun confirmDescribe(confirmDescribe: String): Builder {
            this.confirmDescribe = confirmDescribe
            return this
        }

        fun cancelDescribe(cancelDescribe: String): Builder {
            this.cancelDescribe = cancelDescribe
            return this
        }

        fun viceTitle(viceTitle: String): Builder {
            this.viceTitle = viceTitle
            return this
        }

        fun title(titleString: String): Builder {
            title = titleString
            return this
        }

        fun showCancelButton(showCancelButton: Boolean): Builder {
            isShowCancelButton = showCancelButton
            return this
        }

        fun showCheckTips(showCheckTips: Boolean): Builder {
            isShowCheckTips = showCheckTips
            return this
        }

        fun checkTipsString(checkTipsString: String): Builder {
            this.checkTipsString = checkTipsString
            return this
        }

        fun showCloseButton(showCloseButton: Boolean): Builder {
            isShowCloseButton = showCloseButton
            return this
        }

        fun showConfirmButton(showConfirmButton: Boolean): Builder {
            isShowConfirmButton = showConfirmButton
            return this
        }

        fun cancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        fun canceledOnTouchOutside(canceledOnTouchOutside: Boolean): Builder {
            this.canceledOnTouchOutside = canceledOnTouchOutside
            return this
        }

        fun confirmListener(confirmOnClickListener: ClickListener): Builder {
            confirmListener = confirmOnClickListener
            return this
        }

        fun cancelListener(cancelOnClickListener: ClickListener): Builder {
            cancelListener = cancelOnClickListener
            return this
        }

        fun gravity(gravity: Int): Builder {
            this.gravity = gravity
            return this
        }

        fun needScrollToBottom(needScrollToBottom: Boolean): Builder {
            this.needScrollToBottom = needScrollToBottom
            return this
        }

        /**
         * Each call makes a new dialog from the Builder's current state, so one Builder can
         * produce several dialogs.
         */
        fun build(): AgreementDialog {
            return AgreementDialog(this, context)
        }

        /**
         * Enables the extra button; a null listener is accepted and leaves taps on it with no
         * effect.
         */
        fun setExtraButton(tips: String, listener: ClickListener?): Builder {
            extraButtonShown = true
            extraButtonText = tips
            extraListener = listener
            return this
        }
    }
}
