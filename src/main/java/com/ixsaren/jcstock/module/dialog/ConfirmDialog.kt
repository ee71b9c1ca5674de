/*
 * Shows a modal prompt that can have a title, a main message, a secondary message, confirm and
 * cancel buttons, a close icon, a remember-choice checkbox row and a bottom tips link. Callers
 * fill a Builder, and create passes it to the constructor, whose init block copies every setting
 * into the dialog's own fields. initLayout inflates the binding. initData caps the text heights
 * and applies the compact margin. loadData maps each field onto view visibility, text and click
 * handlers, and both of these methods dereference binding, so initLayout has to run first. Button
 * taps come back through onDebouncedClick and the back key through onKeyDown, and each button
 * hands the dialog to an OnButtonClickListener.
 */
package com.ixsaren.jcstock.module.dialog

import android.content.Context
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.DoubleButtonDialogBinding
import com.android.base.develop.ui.StatusBarDialog
import com.android.base.develop.utils.DisplayUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.common.web.UrlClickMovementMethod
import com.zhy.changeskin.SkinManager

/**
 * Builder is the only source of settings; the context goes straight to StatusBarDialog and is not
 * kept here.
 */
open class ConfirmDialog(builder: Builder, context: Context?) : StatusBarDialog(context) {
    /**
     * Null until initLayout inflates it. While it is null, the safe calls below silently do
     * nothing, but each !! use throws.
     */
    private var binding: DoubleButtonDialogBinding? = null

    // 标题
    private var title: String? = null

    // 主要内容
    private var content: CharSequence? = null

    // 次要内容(对齐方式为手动设置)
    private var viceContent: CharSequence? = null

    // 当前Dialog的确认按钮描述
    private var confirmText: String? = null

    // 当前Dialog的取消按钮描述
    private var cancelText: String? = null

    // 取消按钮是否显示
    private var cancelVisible: Boolean

    //确认按钮是否显示
    private var confirmVisible: Boolean

    // 当前Dialog是否可关闭
    private var cancelable: Boolean

    // 当前Dialog点击外边是否可关闭
    private var canceledOnTouchOutside2: Boolean
    /**
     * When true, initData gives contentText a dimen_10 gone-top margin and loadData shrinks its
     * text to 13sp.
     */
    private var compact = false

    // 确认按钮点击事件
    private var confirmListener: OnButtonClickListener? = null

    // 取消按钮点击事件
    private var cancelListener: OnButtonClickListener? = null

    // 次要内容对齐方式
    private var gravity: Int?

    // 是否显示勾选框
    private var checkVisible: Boolean

    // 勾选框文案
    private var checkTips: String? = null

    //是否显示内容text
    private var contentVisible: Boolean

    // 是否显示关闭按钮
    private var closeVisible: Boolean
    /**
     * Set together with tipsText and tipsListener by Builder.withTips, or alone through
     * Builder.setTipsVisible.
     */
    private var tipsVisible: Boolean
    private var tipsText: String? = null
    /**
     * Receives this dialog when the tips text is tapped; when it is null the tap does nothing.
     */
    private var tipsListener: OnButtonClickListener? = null
    fun getLayoutId(): Int {
        return R.layout.dialog_double_button
    }

    override fun initData() {
        // Caps the main message at 35% of the screen height and the secondary one at 15%. For
        // example, a 2000 px tall display gives 700 px and 300 px, and beyond that the TextView
        // does not grow.
        binding?.contentText?.maxHeight = (DisplayUtils.getDisplayMetrics2().heightPixels * 0.35).toInt()
        binding?.viceContentText?.maxHeight = (DisplayUtils.getDisplayMetrics2().heightPixels * 0.15).toInt()
        // Applies the current skin to the whole inflated view tree; binding!! throws if initLayout
        // has not run.
        SkinManager.getInstance().injectSkin(binding!!.root)
        if (compact) {
            val contentMargin = ResourceUtils.getDimension2(R.dimen.dimen_10).toInt()
            // goneTopMargin is the ConstraintLayout margin that is used only when the view
            // contentText is constrained to is GONE; compact mode sets it to dimen_10.
            val contentParams =
                binding?.contentText?.layoutParams as ConstraintLayout.LayoutParams
            contentParams.goneTopMargin = contentMargin
            binding?.contentText?.layoutParams = contentParams
        }
    }

    override fun loadData() {
        // The close icon is hidden by default, because the Builder's closeVisible starts false.
        if (!closeVisible) {
            binding?.closeImage?.visibility = View.GONE
        } else {
            binding?.closeImage?.setOnClickListener { view -> onCloseClick(view) }
        }
        // isEmpty treats a null title and an empty title the same, and both hide the title view.
        if (TextUtils.isEmpty(title)) {
            binding?.titleText?.visibility = View.GONE
        } else {
            binding?.titleText?.visibility = View.VISIBLE
            binding?.titleText?.text = title
        }
        // 次要内容(手动设置对齐方式)
        if (viceContent == null) {
            // Only a null viceContent hides the view; an empty CharSequence still leaves it
            // visible with no text.
            binding?.viceContentText?.visibility = View.GONE
        } else {
            binding?.viceContentText?.visibility = View.VISIBLE
            // A SpannableString gets LinkMovementMethod so its clickable spans respond to taps.
            // Any other CharSequence is set as it is.
            if (viceContent is SpannableString) {
                binding?.viceContentText?.text = viceContent as SpannableString
                binding?.viceContentText?.movementMethod = LinkMovementMethod.getInstance()
            } else {
                binding?.viceContentText?.text = viceContent
            }
        }
        // Applied whether or not the secondary text is shown. The !! throws if the Builder's
        // gravity was set to null; the Builder default is Gravity.CENTER.
        binding?.viceContentText?.gravity = gravity!!
        // 主要内容
        if (!contentVisible) {
            // Hiding depends only on contentVisible, not on content. With contentVisible true and
            // content null, the view stays visible and shows no text.
            binding?.contentText?.visibility = View.GONE
        } else {
            binding?.contentText?.text = content
            binding?.contentText?.movementMethod = UrlClickMovementMethod.getInstance()
        }
        // lineCount is only known once the TextView has been laid out, so the gravity choice is
        // posted to run after layout instead of running here.
        binding?.contentText?.post { adjustContentGravity() }
        //确认文案
        binding?.topText?.text = confirmText
        //取消文案
        binding?.bottomText?.text = cancelText
        // By default the confirm button is shown and cancel is hidden. A shown button uses the
        // dialog itself as its click listener, and onDebouncedClick tells the two apart by view
        // id.
        if (cancelVisible) {
            binding?.bottomText?.visibility = View.VISIBLE
            binding?.bottomText?.setOnClickListener(this)
        } else {
            binding?.bottomText?.visibility = View.GONE
        }
        if (confirmVisible) {
            binding?.topText?.visibility = View.VISIBLE
            binding?.topText?.setOnClickListener(this)
        } else {
            binding?.topText?.visibility = View.GONE
        }
        // Both Builder flags default to false, so by default an outside tap does not close the
        // dialog.
        setCancelable(cancelable)
        setCanceledOnTouchOutside(canceledOnTouchOutside2)
        // Overrides the layout's text size for the main message only; the secondary text keeps its
        // own size.
        if (compact) {
            binding?.contentText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        }
        // The row shows checkTips, which defaults to a string resource. Tapping the label toggles
        // the box, so the label works as part of the checkbox.
        if (checkVisible) {
            binding!!.checkLayout.visibility = View.VISIBLE
            binding!!.tipText.text = checkTips
            binding!!.tipText.setOnClickListener { view -> onCheckClick(view) }
        } else {
            binding!!.checkLayout.visibility = View.GONE
        }
        // Like the buttons, the tips text routes its click to the dialog, which matches it by id
        // in onDebouncedClick.
        if (tipsVisible) {
            binding!!.bottomTipsText.visibility = View.VISIBLE
            binding!!.bottomTipsText.text = tipsText
            binding!!.bottomTipsText.setOnClickListener(this)
        } else {
            binding!!.bottomTipsText.visibility = View.GONE
        }
    }

    /**
     * Confirm never dismisses on its own. With no confirmListener the tap does nothing and the
     * dialog stays open, so a listener must call dismiss if the dialog should close. Cancel with
     * no listener dismisses. Ids are compared with the binding's views, so while binding is null
     * nothing matches.
     */
    override fun onDebouncedClick(id: Int, view: View?) {
        super.onDebouncedClick(id, view)
        if (id == binding?.topText?.id) {
            if (confirmListener != null) {
                confirmListener!!.onClick(this)
            }
        } else if (id == binding?.bottomText?.id) {
            if (cancelListener != null) {
                cancelListener!!.onClick(this)
            } else {
                dismiss()
            }
        } else if (id == binding?.bottomTipsText?.id) {
            if (tipsListener != null) {
                tipsListener!!.onClick(this)
            }
        }
    }

    override fun initLayout() {
        // The views come from the generated binding class and become the dialog's content here;
        // every other method reads them through binding.
        binding = DoubleButtonDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding!!.root)
    }

    /**
     * Returns false whenever the checkbox row is hidden, whatever the box's own state. binding is
     * touched only when checkVisible is true, so only that case throws before initLayout.
     */
    open val isCheckboxChecked: Boolean
        get() = checkVisible && binding!!.agreeCheckBox.isChecked

    /**
     * Holds settings with their defaults until create is called. The Boolean? fields must not be
     * set to null, because the dialog's init block unwraps them with !!. with* methods return the
     * Builder for chaining; set* methods return nothing.
     */
    class Builder(private var context: Context?) {
        private var title: String? = null
        private var content: CharSequence? = null
        private var viceContent: CharSequence? = null
        /**
         * The default button labels come from string resources, read once when the Builder is
         * constructed.
         */
        private var confirmText: String? = ResourceUtils.getString2(R.string.str_st_confirm)
        private var cancelText: String? = ResourceUtils.getString2(R.string.str_cancel)
        private var cancelVisible: Boolean? = false
        private var confirmVisible: Boolean? = true
        private var cancelable: Boolean? = false
        private var canceledOnTouchOutside: Boolean? = false
        private var compact: Boolean? = false
        private var confirmListener: OnButtonClickListener? = null
        private var cancelListener: OnButtonClickListener? = null
        private var gravity: Int? = Gravity.CENTER
        private var checkVisible: Boolean? = false
        private var checkTips: String? = ResourceUtils.getString2(R.string.str_trade_confirm_not_remind_tips)
        private var contentVisible: Boolean? = true
        private var tipsVisible = false
        private var tipsText: String? = ""
        private var tipsListener: OnButtonClickListener? = null
        private var closeVisible = false
        fun withCheckTips(checkTipsString: String): Builder {
            this.checkTips = checkTipsString
            return this
        }

        fun withCheckVisible(visible: Boolean): Builder {
            this.checkVisible = visible
            return this
        }

        fun setCheckVisible(visible: Boolean?) {
            checkVisible = visible
        }

        fun getCheckVisible(): Boolean? {
            return checkVisible
        }

        fun getCheckTips(): String? {
            return checkTips
        }

        fun getContentVisible(): Boolean? {
            return contentVisible
        }

        fun setContentVisible(visible: Boolean?) {
            contentVisible = visible
        }

        fun withContentVisible(visible: Boolean): Builder {
            contentVisible = visible
            return this
        }

        fun getContext(): Context? {
            return context
        }

        fun setContext(context: Context?) {
            this.context = context
        }

        fun setCompact(compact: Boolean?) {
            this.compact = compact
        }

        fun getCompact(): Boolean? {
            return compact
        }

        fun getTitle(): String? {
            return title
        }

        fun getContent(): CharSequence? {
            return content
        }

        fun getViceContent(): CharSequence? {
            return viceContent
        }

        fun getConfirmText(): String? {
            return confirmText
        }

        fun getCancelText(): String? {
            return cancelText
        }

        fun getCancelVisible(): Boolean? {
            return cancelVisible
        }

        fun getConfirmVisible(): Boolean? {
            return confirmVisible
        }

        fun setConfirmVisible(visible: Boolean?) {
            confirmVisible = visible
        }

        fun withConfirmVisible(visible: Boolean): Builder {
            confirmVisible = visible
            return this
        }

        fun getCancelable(): Boolean? {
            return cancelable
        }

        fun getCanceledOnTouchOutside(): Boolean? {
            return canceledOnTouchOutside
        }

        fun getConfirmListener(): OnButtonClickListener? {
            return confirmListener
        }

        fun getCancelListener(): OnButtonClickListener? {
            return cancelListener
        }

        fun getGravity(): Int? {
            return gravity
        }

        fun isCloseVisible(): Boolean {
            return closeVisible
        }

        /**
         * All three withContent overloads store into the same field; the String and
         * SpannableString versions only narrow the accepted type.
         */
        fun withContent(content: String): Builder {
            this.content = content
            return this
        }

        fun withContent(content: CharSequence): Builder {
            this.content = content
            return this
        }

        fun withTitle(titleString: String): Builder {
            this.title = titleString
            return this
        }

        fun setTitle(title: String?) {
            this.title = title
        }

        fun setContent(content: CharSequence?) {
            this.content = content
        }

        fun withContent(content: SpannableString): Builder {
            this.content = content
            return this
        }

        fun withViceContent(viceContent: SpannableString): Builder {
            this.viceContent = viceContent
            return this
        }

        fun withViceContent(viceContent: String): Builder {
            this.viceContent = viceContent
            return this
        }

        fun setViceContent(viceContent: CharSequence?) {
            this.viceContent = viceContent
        }

        fun withConfirmText(confirmDescribe: String): Builder {
            confirmText = confirmDescribe
            return this
        }

        fun setConfirmText(text: String?) {
            confirmText = text
        }

        fun setConfirmListener(listener: OnButtonClickListener?) {
            confirmListener = listener
        }

        fun setCancelText(text: String?) {
            cancelText = text
        }

        fun setCheckTips(tips: String?) {
            checkTips = tips
        }

        fun setCancelListener(listener: OnButtonClickListener?) {
            cancelListener = listener
        }

        fun withCancelText(cancelDescribe: String): Builder {
            this.cancelText = cancelDescribe
            return this
        }

        fun withCancelVisible(visible: Boolean): Builder {
            this.cancelVisible = visible
            return this
        }

        fun setCancelVisible(visible: Boolean?) {
            cancelVisible = visible
        }

        fun withCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        fun setCancelable(flag: Boolean?) {
            cancelable = flag
        }

        fun setCanceledOnTouchOutside(flag: Boolean?) {
            canceledOnTouchOutside = flag
        }

        fun withCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): Builder {
            this.canceledOnTouchOutside = canceledOnTouchOutside
            return this
        }

        fun withCompact(compact: Boolean): Builder {
            this.compact = compact
            return this
        }

        fun withConfirmListener(confirmOnClickListener: OnButtonClickListener): Builder {
            confirmListener = confirmOnClickListener
            return this
        }

        fun withCancelListener(cancelOnClickListener: OnButtonClickListener): Builder {
            cancelListener = cancelOnClickListener
            return this
        }

        fun setGravity(gravity: Int?) {
            this.gravity = gravity
        }

        fun withGravity(gravity: Int): Builder {
            this.gravity = gravity
            return this
        }

        fun isTipsVisible(): Boolean {
            return tipsVisible
        }

        fun setTipsVisible(tipsVisible: Boolean) {
            this.tipsVisible = tipsVisible
        }

        /**
         * Sets the text, the listener and the visibility in one call, so a visible tips row always
         * gets a handler. setTipsVisible alone leaves the text and listener unchanged.
         */
        fun withTips(tips: String, listener: OnButtonClickListener): Builder {
            tipsVisible = true
            tipsText = tips
            tipsListener = listener
            return this
        }

        fun getTipsText(): String? {
            return tipsText
        }

        fun setTipsText(tipsText: String?) {
            this.tipsText = tipsText
        }

        fun getTipsListener(): OnButtonClickListener? {
            return tipsListener
        }

        fun setTipsListener(tipsListener: OnButtonClickListener?) {
            this.tipsListener = tipsListener
        }

        fun setCloseVisible(closeVisible: Boolean) {
            this.closeVisible = closeVisible
        }

        fun withCloseVisible(visible: Boolean): Builder {
            closeVisible = visible
            return this
        }

        /**
         * Rebuilds a Builder from an existing dialog. The context argument goes only to the
         * primary constructor and is then replaced by the dialog's context. gravity, closeVisible
         * and tipsVisible are not copied, so they keep the Builder defaults (CENTER, false,
         * false), and the tips row stays hidden until it is enabled again.
         */
        constructor(dialog: ConfirmDialog, context: Context?) : this(context) {
            this.context = dialog.context
            title = dialog.title
            viceContent = dialog.viceContent
            content = dialog.content
            confirmText = dialog.confirmText
            cancelText = dialog.cancelText
            cancelVisible = dialog.cancelVisible
            confirmVisible = dialog.confirmVisible
            cancelable = dialog.cancelable
            canceledOnTouchOutside = dialog.canceledOnTouchOutside2
            compact = dialog.compact
            confirmListener = dialog.confirmListener
            cancelListener = dialog.cancelListener
            checkVisible = dialog.checkVisible
            checkTips = dialog.checkTips
            contentVisible = dialog.contentVisible
            tipsText = dialog.tipsText
            tipsListener = dialog.tipsListener
        }

        /**
         * Each call builds a new dialog from the current values. Later Builder changes do not
         * reach dialogs that were already created, because init copies the values.
         */
        fun create(): ConfirmDialog {
            return ConfirmDialog(this, context)
        }
    }

    /**
     * The handler receives the dialog, so it can dismiss it or read isCheckboxChecked. As a fun
     * interface it can be passed as a Kotlin lambda.
     */
    fun interface OnButtonClickListener {
        fun onClick(dialog: ConfirmDialog)
    }

    /**
     * Closes the dialog directly and does not call cancelListener, unlike the cancel button and
     * the back key.
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Only the back key, and only while the dialog is showing, is consumed here. When the cancel
     * button is visible the key goes to cancelListener; otherwise the dialog is dismissed. This
     * path does not consult cancelable. Other keys get the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (isShowing && keyCode == KeyEvent.KEYCODE_BACK) {
            if (cancelVisible) {
                if (cancelListener != null) {
                    cancelListener!!.onClick(this)
                } else {
                    dismiss()
                }
            } else {
                dismiss()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    //内容对齐方式调整
    private fun adjustContentGravity() {
        // Before layout, or with no binding, lineCount counts as 0 and the text is centred. For
        // example, two lines stay centred, while three or more switch to start alignment so a
        // paragraph lines up along its edge.
        val lineCount = binding?.contentText?.lineCount ?: 0
        if (lineCount < 3) {
            binding?.contentText?.gravity = Gravity.CENTER
        } else {
            binding?.contentText?.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }
    }

    /**
     * Flips the checkbox when its label is tapped; callers read the result through
     * isCheckboxChecked.
     */
    private fun onCheckClick(view: View) {
        binding?.agreeCheckBox?.toggle()
    }

    /**
     * Copies every Builder setting into the dialog's fields; after construction the dialog no
     * longer reads the Builder.
     */
    init {
        title = builder.getTitle()
        content = builder.getContent()
        viceContent = builder.getViceContent()
        confirmText = builder.getConfirmText()
        cancelText = builder.getCancelText()
        // Each !! throws NullPointerException if a Builder set-method stored null in one of these
        // Boolean? fields.
        cancelVisible = builder.getCancelVisible()!!
        confirmVisible = builder.getConfirmVisible()!!
        cancelable = builder.getCancelable()!!
        canceledOnTouchOutside2 = builder.getCanceledOnTouchOutside()!!
        compact = builder.getCompact()!!
        confirmListener = builder.getConfirmListener()
        cancelListener = builder.getCancelListener()
        gravity = builder.getGravity()
        checkVisible = builder.getCheckVisible()!!
        checkTips = builder.getCheckTips()
        contentVisible = builder.getContentVisible()!!
        closeVisible = builder.isCloseVisible()
        tipsVisible = builder.isTipsVisible()
        tipsText = builder.getTipsText()
        tipsListener = builder.getTipsListener()
    }
}
