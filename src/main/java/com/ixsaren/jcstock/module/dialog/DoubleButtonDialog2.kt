/*
 * Builds a two-button dialog whose text, button layout and dismissal rules are fixed when it is
 * constructed from a Builder. The Builder gathers values through nullable setters that return
 * nothing and through chainable setters, and create() hands the Builder to the constructor, which
 * copies each value into a read-only property. The view binding is created in initLayout, and
 * initData, loadData, back-key handling and clicks all read it afterwards. initData caps text
 * heights and applies the skin, loadData fills text, visibility and click listeners, and taps come
 * back through onDebouncedClick to the caller's listeners or to dismiss.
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
import app.binding.DialogDoubleButtonHorizontalBinding
import app.skin.ViewUtils
import com.android.base.develop.ui.StatusBarDialog
import com.android.base.develop.utils.DisplayUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.common.web.UrlClickMovementMethod
import com.zhy.changeskin.SkinManager

open class DoubleButtonDialog2(
    builder: Builder,
    context: Context?,
) : StatusBarDialog(context) {

    private val title: String? = builder.getTitle()
    private val content: CharSequence? = builder.getContent()
    private val viceContent: CharSequence? = builder.getViceContent()
    private val customView: Any? = builder.getCustomView()
    private val confirmText: String? = builder.getConfirmText()
    private val cancelText: String? = builder.getCancelDescribe()
    /**
     * The !! on these five getters throws NullPointerException when a Value setter stored null, so
     * setShowCancelButtonValue(null) makes create() fail.
     */
    private val showCancelButton: Boolean = builder.getShowCancelButton()!!
    private val showConfirmButton: Boolean = builder.getShowConfirmButton()!!
    private val cancelable: Boolean = builder.getCancelable()!!
    private val canceledOnTouchOutside: Boolean = builder.getCanceledOnTouchOutside()!!
    private val smallStyle: Boolean = builder.getSmallStyle()!!
    private val confirmListener: OnButtonClickListener? = builder.getConfirmListener()
    private val cancelListener: OnButtonClickListener? = builder.getCancelListener()
    private val contentGravity: Int? = builder.getContentGravity()

    private val cancelButtonBold = builder.getCancelButtonBold()

    private val showCloseIcon = builder.getShowCloseIcon()

    private val confirmButtonBold = builder.getConfirmButtonBold()

    /**
     * Reading it before initLayout has run throws UninitializedPropertyAccessException.
     */
    private lateinit var _binding: DialogDoubleButtonHorizontalBinding

    fun getLayoutId(): Int {
        return R.layout.dialog_double_button
    }

    override fun initLayout() {
        _binding = DialogDoubleButtonHorizontalBinding.inflate(LayoutInflater.from(context))
        setContentView(_binding.root)
    }

    override fun initData() {
        // 适配低清手机弹框尺寸，限制内容高度，不包括标题、提示文字和按钮部分
        _binding.contentText.maxHeight = (DisplayUtils.getDisplayMetrics2().heightPixels * 0.35).toInt()
        // With heightPixels 2000, contentText is capped at 700 px and viceContentText at 300 px;
        // toInt truncates, so 1999 gives 699 and 299.
        _binding.viceContentText.maxHeight = (DisplayUtils.getDisplayMetrics2().heightPixels * 0.15).toInt()
        SkinManager.getInstance().injectSkin(_binding.root)
        // goneTopMargin only takes effect while the view that contentText's top is constrained to
        // is GONE; the cast throws ClassCastException if contentText does not sit in a
        // ConstraintLayout, and the params are assigned back so the change is applied.
        if (smallStyle) {
            val topMargin = ResourceUtils.getDimension2(R.dimen.dimen_10).toInt()
            val layoutParams = _binding.contentText.layoutParams
            val confirmParams = layoutParams as ConstraintLayout.LayoutParams
            confirmParams.goneTopMargin = topMargin
            _binding.contentText.layoutParams = confirmParams
        }
    }

    /**
     * While the dialog is showing, the back key is consumed; other keys get the default handling.
     * With the cancel button shown, only cancelListener runs, so a null listener leaves the dialog
     * open.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (isShowing && keyCode == KeyEvent.KEYCODE_BACK) {
            if (showCancelButton) {
                // A cancel-button tap with a null cancelListener dismisses instead; see
                // onDebouncedClick.
                cancelListener?.onClick(this)
            } else {
                dismiss()
            }
            return true
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    override fun loadData() {
        // The listener is still attached below, but a GONE icon receives no taps.
        if (showCloseIcon.not()) {
            _binding.closeIcon.visibility = View.GONE
        }
        _binding.closeIcon.setOnClickListener(this)
        // isEmpty treats null and "" alike; INVISIBLE keeps the title's space so the layout below
        // does not shift, unlike the GONE used for the secondary text.
        if (TextUtils.isEmpty(title)) {
            _binding.titleText.visibility = View.INVISIBLE
        } else {
            _binding.titleText.visibility = View.VISIBLE
            _binding.titleText.text = title
        }
        // Only null hides the secondary text; an empty string leaves an empty visible view.
        if (viceContent == null) {
            _binding.viceContentText.visibility = View.GONE
        } else {
            _binding.viceContentText.visibility = View.VISIBLE
            _binding.viceContentText.text = viceContent
            // Only SpannableString gets LinkMovementMethod, so ClickableSpans in it respond to
            // taps; other CharSequence types are shown without it.
            if (viceContent is SpannableString) {
                _binding.viceContentText.movementMethod = LinkMovementMethod.getInstance()
            }
        }
        // The Builder's gravity reaches only viceContentText; contentText's gravity comes from
        // applyContentGravity. A null gravity throws here.
        _binding.viceContentText.gravity = contentGravity!!
        _binding.contentText.text = content
        // Every branch assigns the same UrlClickMovementMethod, so contentText gets it whether
        // content is spannable, plain or null.
        when (content) {
            is SpannableString ->
                _binding.contentText.movementMethod = UrlClickMovementMethod.getInstance()
            null ->
                _binding.contentText.movementMethod = UrlClickMovementMethod.getInstance()

            else ->
                _binding.contentText.movementMethod = UrlClickMovementMethod.getInstance()
        }

        //设置文本的对齐方式
        _binding.contentText.post {
            applyContentGravity()
        }

        // A custom view replaces both text views. A value that is not a View throws
        // ClassCastException, and addView throws IllegalStateException if the view already has a
        // parent.
        if (customView != null) {
            _binding.contentText.visibility = View.GONE
            _binding.viceContentText.visibility = View.GONE

            _binding.frameContent.visibility = View.VISIBLE
            _binding.frameContent.removeAllViews()
            _binding.frameContent.addView(customView as View)
        }
        // Labels are set even for buttons that are hidden below.
        _binding.topText.text = confirmText
        _binding.bottomText.text = cancelText
        // The divider follows the cancel button, and the bold flag chooses which ViewUtils helper
        // styles its text.
        if (showCancelButton) {
            _binding.bottomText.visibility = View.VISIBLE
            _binding.middleDivider.visibility = View.VISIBLE
            _binding.bottomText.setOnClickListener(this)
            if (cancelButtonBold) {
                ViewUtils.setTextBold(_binding.bottomText, true)
            } else {
                ViewUtils.setTextStyle(_binding.bottomText, true)
            }
        } else {
            _binding.bottomText.visibility = View.GONE
            _binding.middleDivider.visibility = View.GONE
        }
        if (showConfirmButton) {
            _binding.topText.visibility = View.VISIBLE
            _binding.topText.setOnClickListener(this)
            if (confirmButtonBold) {
                ViewUtils.setTextStyle(_binding.topText, true)
            }
        } else {
            _binding.topText.visibility = View.GONE
        }
        // These apply Dialog's own flags, which default to false from the Builder; while showing,
        // the back key is still consumed by onKeyDown regardless of cancelable.
        setCancelable(cancelable)
        setCanceledOnTouchOutside(canceledOnTouchOutside)
        if (smallStyle) {
            _binding.contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        }
    }

    /**
     * Picks alignment from the line count: two lines of text are centered horizontally, while
     * three or more are aligned to the start, and both are centered vertically.
     */
    private fun applyContentGravity() {
        if (_binding.contentText.lineCount < 3) {
            _binding.contentText.gravity =
                Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        } else {
            _binding.contentText.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }
    }

    /**
     * The confirm tap only calls confirmListener, so a null listener leaves the dialog open. For
     * cancel, onClick returns Unit, which is never null, so the elvis branch dismisses only when
     * cancelListener itself is null. The close icon always dismisses.
     */
    override fun onDebouncedClick(viewId: Int, view: View?) {
        super.onDebouncedClick(viewId, view)
        if (viewId == _binding.topText.id) {
            confirmListener?.onClick(this)
        } else if (viewId == _binding.bottomText.id) {
            cancelListener?.onClick(this) ?: dismiss()
        } else if (viewId == _binding.closeIcon.id) {
            dismiss()
        }
    }

    /**
     * Receives the dialog so the listener can dismiss it; the dialog does not dismiss itself after
     * calling onClick.
     */
    interface OnButtonClickListener {
        fun onClick(dialog: DoubleButtonDialog2)
    }

    /**
     * Defaults: confirm button shown, cancel button hidden, not cancelable, normal size, vice
     * gravity CENTER. Two setter families write the same fields: the Value setters accept null and
     * return nothing, while the chainable ones return the Builder.
     */
    class Builder {
        private var context: Context?
        private var title: String? = null
        private var content: CharSequence? = null
        private var customView: Any? = null
        private var viceContent: CharSequence? = null
        private var confirmText: String? = null
        private var cancelText: String? = null
        private var showCancelButton: Boolean? = false
        private var showConfirmButton: Boolean? = true
        private var cancelable: Boolean? = false
        private var canceledOnTouchOutside: Boolean? = false
        private var smallStyle: Boolean? = false
        private var confirmListener: OnButtonClickListener? = null
        private var cancelListener: OnButtonClickListener? = null
        private var contentGravity: Int? = Gravity.CENTER
        private var cancelButtonBold: Boolean = false
        private var showCloseIcon: Boolean = false
        private var confirmButtonBold: Boolean = false

        /**
         * Runs before either secondary constructor's body, so the copy constructor replaces these
         * resource defaults with the dialog's labels.
         */
        init {
            confirmText = ResourceUtils.getString2(R.string.str_st_confirm)
            cancelText = ResourceUtils.getString2(R.string.str_cancel)
        }

        /**
         * Copies the dialog's title, texts, custom view, button and cancel flags, small style and
         * listeners, and takes the context from the dialog. contentGravity, the bold flags and
         * showCloseIcon keep their Builder defaults.
         */
        constructor(dialog: DoubleButtonDialog2, context: Context?) {
            this.context = context
            this.context = dialog.context
            title = dialog.title
            content = dialog.content
            customView = dialog.customView
            viceContent = dialog.viceContent
            confirmText = dialog.confirmText
            cancelText = dialog.cancelText
            showCancelButton = dialog.showCancelButton
            showConfirmButton = dialog.showConfirmButton
            canceledOnTouchOutside = dialog.canceledOnTouchOutside
            cancelable = dialog.cancelable
            smallStyle = dialog.smallStyle
            confirmListener = dialog.confirmListener
            cancelListener = dialog.cancelListener
        }

        constructor(context: Context?) {
            this.context = context
        }

        /**
         * Passing null to a Boolean Value setter is stored as is, and the dialog's constructor
         * then throws.
         */
        fun setCanceledOnTouchOutsideValue(canceledOnTouchOutside: Boolean?) {
            this.canceledOnTouchOutside = canceledOnTouchOutside
        }

        fun setShowCancelButtonValue(showCancelButton: Boolean?) {
            this.showCancelButton = showCancelButton
        }

        fun setShowConfirmButtonValue(showConfirmButton: Boolean?) {
            this.showConfirmButton = showConfirmButton
        }

        fun setTitle(title: String?) {
            this.title = title
        }

        fun setViceContentValue(viceContent: CharSequence?) {
            this.viceContent = viceContent
        }

        fun setConfirmText(confirmText: String?) {
            this.confirmText = confirmText
        }

        fun setConfirmListener(confirmListener: OnButtonClickListener?) {
            this.confirmListener = confirmListener
        }

        /**
         * Accepts any object, but loadData casts a non-null value to View.
         */
        fun setCustomValue(customView: Any?) {
            this.customView = customView
        }

        fun setContent(content: CharSequence?) {
            this.content = content
        }

        fun setCancelListener(cancelListener: OnButtonClickListener?) {
            this.cancelListener = cancelListener
        }

        fun setCancelText(cancelText: String?) {
            this.cancelText = cancelText
        }

        fun setSmallStyleValue(smallStyle: Boolean?) {
            this.smallStyle = smallStyle
        }

        fun setCancelableValue(cancelable: Boolean?) {
            this.cancelable = cancelable
        }

        /**
         * Affects only the secondary text's gravity; null passes construction but throws when
         * loadData runs.
         */
        fun setContentGravityValue(contentGravity: Int?) {
            this.contentGravity = contentGravity
        }

        /**
         * This context is the one create() passes to the dialog.
         */
        fun setContext(context: Context?) {
            this.context = context
        }

        /**
         * setCancelButton later overwrites this flag with its own bold argument.
         */
        fun setCancelButtonBold(cancelButtonBold: Boolean) {
            this.cancelButtonBold = cancelButtonBold
        }

        fun setShowCloseIcon(showCloseIcon: Boolean) {
            this.showCloseIcon = showCloseIcon
        }

        fun setConfirmButtonBold(confirmButtonBold: Boolean) {
            this.confirmButtonBold = confirmButtonBold
        }

        fun getContentGravity(): Int? {
            return contentGravity
        }

        fun getContext(): Context? {
            return context
        }

        fun getTitle(): String? {
            return title
        }

        fun getViceContent(): CharSequence? {
            return viceContent
        }

        fun getCustomView(): Any? {
            return customView
        }

        fun getShowCancelButton(): Boolean? {
            return showCancelButton
        }

        fun getShowConfirmButton(): Boolean? {
            return showConfirmButton
        }

        fun getCanceledOnTouchOutside(): Boolean? {
            return canceledOnTouchOutside
        }

        fun getSmallStyle(): Boolean? {
            return smallStyle
        }

        fun getConfirmListener(): OnButtonClickListener? {
            return confirmListener
        }

        fun getCancelListener(): OnButtonClickListener? {
            return cancelListener
        }

        fun getConfirmText(): String? {
            return confirmText
        }

        fun getCancelDescribe(): String? {
            return cancelText
        }

        fun getCancelable(): Boolean? {
            return cancelable
        }

        fun getShowCloseIcon(): Boolean {
            return showCloseIcon
        }

        fun getContent(): CharSequence? {
            return content
        }

        fun getCancelButtonBold(): Boolean {
            return cancelButtonBold
        }

        fun getConfirmButtonBold(): Boolean {
            return confirmButtonBold
        }

        /**
         * Chainable setters, meant for a single expression ending in create().
         */
        fun setShowCloseIconFlag(showCloseIcon: Boolean): Builder {
            this.showCloseIcon = showCloseIcon
            return this
        }

        fun setConfirmOnClickListener(confirmOnClickListener: OnButtonClickListener): Builder {
            this.confirmListener = confirmOnClickListener
            return this
        }

        fun setConfirmDescribe(confirmDescribe: String): Builder {
            this.confirmText = confirmDescribe
            return this
        }

        fun setTitleText(titleString: String): Builder {
            this.title = titleString
            return this
        }

        fun setCancelOnClickListener(cancelOnClickListener: OnButtonClickListener): Builder {
            this.cancelListener = cancelOnClickListener
            return this
        }

        fun setCancelDescribe(cancelDescribe: String): Builder {
            this.cancelText = cancelDescribe
            return this
        }

        fun setSmallStyle(smallStyle: Boolean): Builder {
            this.smallStyle = smallStyle
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): Builder {
            this.canceledOnTouchOutside = canceledOnTouchOutside
            return this
        }

        fun setContentGravity(gravity: Int): Builder {
            contentGravity = gravity
            return this
        }

        /**
         * bold defaults to false, so setCancelButtonBold(true) followed by setCancelButton(true)
         * leaves the cancel label not bold.
         */
        fun setCancelButton(show: Boolean, bold: Boolean = false): Builder {
            showCancelButton = show
            cancelButtonBold = bold
            return this
        }

        /**
         * As with setCancelButton, calling this without bold resets confirmButtonBold to false.
         */
        fun setConfirmButton(show: Boolean, bold: Boolean = false): Builder {
            showConfirmButton = show
            confirmButtonBold = bold
            return this
        }

        fun setCustomView(view: View): Builder {
            customView = view
            return this
        }

        /**
         * These setters all write viceContent or content, and the last call wins;
         * setViceContentSpan and setContentSpan keep the SpannableString type that loadData checks
         * for.
         */
        fun setViceContentText(viceContent: String): Builder {
            this.viceContent = viceContent
            return this
        }

        fun setViceContentSpan(viceContent: SpannableString): Builder {
            this.viceContent = viceContent
            return this
        }

        fun setContentText(content: CharSequence): Builder {
            this.content = content
            return this
        }

        fun setContentString(content: String): Builder {
            this.content = content
            return this
        }

        fun setContentSpan(content: SpannableString): Builder {
            this.content = content
            return this
        }

        /**
         * The dialog reads the Builder's values once at construction, so later setter calls do not
         * reach it. Dialogs created from the same Builder share the same listener and custom view
         * objects.
         */
        fun create(): DoubleButtonDialog2 {
            return DoubleButtonDialog2(this, context)
        }
    }
}
