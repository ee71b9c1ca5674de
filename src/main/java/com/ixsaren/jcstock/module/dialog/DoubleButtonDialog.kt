/*
 * Shows a dialog with a title, a main text or custom view, an optional secondary text and two
 * tappable text buttons, all set up through the nested Builder. Builder collects settings over its
 * defaults, and build() hands it to the constructor, which copies each setting into the dialog's
 * own fields once, so later Builder changes do not reach a built dialog. The StatusBarDialog hooks
 * then use those fields: initLayout inflates the binding, initData sizes and skins the views, and
 * loadData fills texts, visibility, listeners and cancel flags. Taps come through onDebouncedClick
 * and the back key through onKeyDown, and both route to the stored listeners or to dismiss. A
 * second Builder constructor copies a dialog's settings back out so a similar dialog can be built.
 */
package com.ixsaren.jcstock.module.dialog

import android.content.Context
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.DialogDoubleButtonBinding
import com.android.base.develop.ui.StatusBarDialog
import com.android.base.develop.utils.DisplayUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.R
import com.zhy.changeskin.SkinManager

/**
 * 双按钮对话框
 */
class DoubleButtonDialog(builder: Builder, context: Context?) : StatusBarDialog(context) {
    /**
     * Null until initLayout inflates it; initData dereferences it with !!, so initLayout must have
     * run before initData.
     */
    private var binding: DialogDoubleButtonBinding? = null
    val layoutRes: Int
        get() = R.layout.dialog_double_button
    private var title: String? = builder.getTitle()
    private var content: Any? = builder.getContent()//可以是SpannableString也可以是String
    /**
     * Only a View or null works here, because loadData casts a non-null value to View.
     */
    private var customView: Any? = builder.getCustomView()
    private var viceContent: Any? = builder.getViceContent() //可以是SpannableString也可以是String
    private var confirmText: String? = builder.getConfirmText()
    private var cancelText: String? = builder.getCancelText()
    private var confirmListener: DialogClickListener? = builder.getConfirmListener()
    /**
     * Read with !!, like the other Boolean settings, so a Builder whose Boolean was set to null
     * through a nullable setter makes this constructor throw.
     */
    private var confirmVisible: Boolean = builder.getConfirmVisible()!!
    private var cancelVisible: Boolean = builder.getCancelVisible()!!
    private var cancelListener: DialogClickListener? = builder.getCancelListener()

    //缩小错位的情况下的布局
    private var compactLayout: Boolean = builder.getCompactLayout()!!
    /**
     * May still be null here; loadData applies it with !!, so a null gravity only fails once the
     * dialog loads its data.
     */
    private var gravity: Int? = builder.getGravity()
    override fun initData() {
        // Caps the text heights at fractions of the screen height, e.g. a 2000 px tall display
        // gives 700 px for tvContent and 300 px for tvViceContent.
        binding?.tvContent?.maxHeight = (DisplayUtils.getDisplayMetrics2().heightPixels * 0.35).toInt()
        binding?.tvViceContent?.maxHeight = (DisplayUtils.getDisplayMetrics2().heightPixels * 0.15).toInt()
        // Applies the current SkinManager skin to the view tree under the binding root.
        SkinManager.getInstance().injectSkin(binding!!.root)
        if (compactLayout) {
            // goneTopMargin only takes effect while the view that tvContent's top is constrained
            // to is GONE; the params are assigned back so the view picks up the change.
            val paddingHor = ResourceUtils.getDimension2(R.dimen.dimen_10).toInt()
            val layoutParams = binding?.tvContent?.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.goneTopMargin = paddingHor
            binding?.tvContent?.layoutParams = layoutParams
        }
    }

    override fun loadData() {
        // Null and empty titles both hide the title view.
        if (TextUtils.isEmpty(title)) {
            binding?.tvTitle?.visibility = View.GONE
        } else {
            binding?.tvTitle?.visibility = View.VISIBLE
            binding?.tvTitle?.text = title
        }
        // Only null hides the secondary text; an empty string still shows an empty view.
        if (viceContent == null) {
            binding?.tvViceContent?.visibility = View.GONE
        } else {
            binding?.tvViceContent?.visibility = View.VISIBLE
            // Spannable text gets LinkMovementMethod so clickable spans respond to taps; plain
            // text leaves the movement method as it was.
            if (viceContent is SpannableString) {
                binding?.tvViceContent?.text = viceContent as SpannableString?
                binding?.tvViceContent?.movementMethod = LinkMovementMethod.getInstance()
            } else {
                // Any non-null value that is not a CharSequence fails this cast.
                binding?.tvViceContent?.text = viceContent as CharSequence?
            }
        }
        // This gravity applies to the secondary text only; the main text's gravity is set later by
        // adjustGravity.
        binding?.tvViceContent?.gravity = gravity!!
        // The SpannableString check must come first because a SpannableString is also a
        // CharSequence; the next branch takes String and any other CharSequence.
        if (content is SpannableString) {
            binding?.tvContent?.text = content as SpannableString?
            binding?.tvContent?.movementMethod = LinkMovementMethod.getInstance()
        } else if (content is CharSequence) {
            binding?.tvContent?.text = content as CharSequence?
            binding?.tvContent?.movementMethod = ScrollingMovementMethod.getInstance()
        } else {
            // Reached only when content is null, which clears the text, or is not a CharSequence,
            // in which case the String? cast throws.
            binding?.tvContent?.movementMethod = ScrollingMovementMethod.getInstance()
            binding?.tvContent?.text = content as String?
        }
        // Deferred with post so the TextView has laid out its text first; before layout lineCount
        // reads 0, which would always choose centered text.
        binding?.tvContent?.post { adjustGravity(this@DoubleButtonDialog) }
        // A custom view replaces both text views, and removeAllViews keeps layoutContent to a
        // single child if loadData runs again.
        if (customView != null) {
            binding?.tvContent?.visibility = View.GONE
            binding?.tvViceContent?.visibility = View.GONE
            binding?.layoutContent?.visibility = View.VISIBLE
            binding?.layoutContent?.removeAllViews()
            binding?.layoutContent?.addView(customView as View?)
        }
        binding?.tvTop?.text = confirmText
        binding?.tvBottom?.text = cancelText
        if (confirmVisible) {
            binding?.tvBottom?.visibility = View.VISIBLE
            // The dialog itself is the click listener, so taps land in onDebouncedClick, where the
            // view id picks the listener.
            binding?.tvBottom?.setOnClickListener(this)
        } else {
            binding?.tvBottom?.visibility = View.GONE
        }
        if (cancelVisible) {
            binding?.tvTop?.visibility = View.VISIBLE
            binding?.tvTop?.setOnClickListener(this)
        } else {
            binding?.tvTop?.visibility = View.GONE
        }
        // Both flags come from the Builder, whose defaults leave the dialog neither cancelable nor
        // closed by outside touches.
        setCancelable(cancelable)
        setCanceledOnTouchOutside(canceledOnTouchOutside3)
        if (compactLayout) {
            // Compact mode also shrinks the main text to 13sp.
            binding?.tvContent?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        }
    }

    override fun onDebouncedClick(id: Int, view: View?) {
        // The base handler runs first. A tap on tvTop with no confirm listener does nothing and
        // the dialog stays open, while tvBottom with no cancel listener dismisses.
        super.onDebouncedClick(id, view)
        // Ids are matched against the bound views, so any other view that reports to this dialog
        // falls through with no action.
        if (binding?.tvTop != null && id == binding?.tvTop?.id) {
            if (confirmListener != null) {
                confirmListener!!.onClick(this)
            }
        } else if (binding?.tvBottom != null && id == binding?.tvBottom?.id) {
            if (cancelListener != null) {
                cancelListener!!.onClick(this)
            } else {
                dismiss()
            }
        }
    }

    override fun initLayout() {
        // Inflates with the dialog's context and no parent, and makes the binding root the whole
        // content view.
        binding = DialogDoubleButtonBinding.inflate(LayoutInflater.from(getContext()))
        setContentView(binding!!.root)
    }

    /**
     * Consumes the back key, not other keys, while the dialog is showing.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The cancelable flag is not checked here, so back still runs the cancel listener or
        // dismisses while a non-cancelable dialog is showing.
        if (isShowing && keyCode == KeyEvent.KEYCODE_BACK) {
            // When tvBottom is visible, a back press behaves like tapping it, using the cancel
            // listener or falling back to dismiss.
            if (confirmVisible) {
                if (cancelListener != null) {
                    cancelListener!!.onClick(this)
                } else {
                    dismiss()
                }
            } else {
                // With tvBottom hidden, no listener runs and back only dismisses.
                dismiss()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private var cancelable: Boolean = builder.getCancelable()!!
    private var canceledOnTouchOutside3: Boolean = builder.getCanceledOnTouchOutside()!!

    /**
     * Receives the dialog so the handler can dismiss it; the dialog does not dismiss itself after
     * calling a listener.
     */
    interface DialogClickListener {
        fun onClick(dialog: DoubleButtonDialog)
    }

    class Builder {
        private var title: String? = null
        private var content: Any? = null
        private var customView: Any? = null
        private var viceContent: Any? = null
        /**
         * Default button texts are read from resources when the Builder is created.
         */
        private var confirmText: String? = ResourceUtils.getString2(R.string.str_st_confirm)
        private var cancelText: String? = ResourceUtils.getString2(R.string.str_cancel)
        private var confirmListener: DialogClickListener? = null
        private var cancelListener: DialogClickListener? = null
        private var context: Context? = null
        private var confirmVisible: Boolean? = false
        private var cancelVisible: Boolean? = true
        private var cancelable: Boolean? = false
        private var canceledOnTouchOutside: Boolean? = false
        private var compactLayout: Boolean? = false
        /**
         * CENTER by default; loadData applies it only to the secondary text.
         */
        private var gravity: Int? = Gravity.CENTER

        /**
         * Copies every setting from an existing dialog, listeners included, and shares the same
         * customView instance; the dialog's own context replaces the context argument.
         */
        constructor(dialog: DoubleButtonDialog, context: Context?) : this(context) {
            this.context = dialog.getContext()
            title = dialog.title
            content = dialog.content
            customView = dialog.customView
            viceContent = dialog.viceContent
            confirmText = dialog.confirmText
            cancelText = dialog.cancelText
            confirmVisible = dialog.confirmVisible
            cancelVisible = dialog.cancelVisible
            cancelable = dialog.cancelable
            canceledOnTouchOutside = dialog.canceledOnTouchOutside3
            compactLayout = dialog.compactLayout
            gravity = dialog.gravity
            confirmListener = dialog.confirmListener
            cancelListener = dialog.cancelListener
        }

        constructor(context: Context?) {
            this.context = context
        }

        /**
         * A null here makes the dialog constructor throw, because it reads the flag with !!.
         */
        fun setCancelable(cancelable: Boolean?) {
            this.cancelable = cancelable
        }

        @JvmName("setCancelText2")
        fun setCancelText(cancelText: String?) {
            this.cancelText = cancelText
        }

        @JvmName("setCancelListener2")
        fun setCancelListener(cancelListener: DialogClickListener?) {
            this.cancelListener = cancelListener
        }

        @JvmName("setConfirmText2")
        fun setConfirmText(confirmText: String?) {
            this.confirmText = confirmText
        }

        @JvmName("setConfirmListener2")
        fun setConfirmListener(confirmListener: DialogClickListener?) {
            this.confirmListener = confirmListener
        }

        /**
         * Any value is stored, but in loadData only null or a CharSequence gets past the casts.
         */
        fun setContent(content: Any?) {
            this.content = content
        }

        fun setContext(context: Context?) {
            this.context = context
        }

        /**
         * Null is stored here but makes loadData throw when it applies the gravity.
         */
        fun setGravity(gravity: Int?) {
            this.gravity = gravity
        }

        fun setCustomView(customView: View): Builder {
            this.customView = customView
            return this
        }

        /**
         * Accepts any value, but loadData casts a non-null customView to View, so anything else
         * throws there.
         */
        fun setCustomView(customView: Any?) {
            this.customView = customView
        }

        @JvmName("setCanceledOnTouchOutside3")
        fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean?) {
            this.canceledOnTouchOutside = canceledOnTouchOutside
        }

        fun setConfirmVisible(confirmVisible: Boolean?) {
            this.confirmVisible = confirmVisible
        }

        fun setCancelVisible(cancelVisible: Boolean?) {
            this.cancelVisible = cancelVisible
        }

        fun setCompactLayout(compactLayout: Boolean?) {
            this.compactLayout = compactLayout
        }

        @JvmName("setTitle2")
        fun setTitle(title: String?) {
            this.title = title
        }

        /**
         * Any value is stored; loadData only accepts null, a SpannableString or another
         * CharSequence, and any other value fails its cast.
         */
        fun setViceContent(viceContent: Any?) {
            this.viceContent = viceContent
        }

        fun setConfirmVisible(confirmVisible: Boolean): Builder {
            this.confirmVisible = confirmVisible
            return this
        }

        fun setCancelVisible(cancelVisible: Boolean): Builder {
            this.cancelVisible = cancelVisible
            return this
        }

        fun setCompactLayout(compactLayout: Boolean): Builder {
            this.compactLayout = compactLayout
            return this
        }

        fun setTitle(titleString: String): Builder {
            title = titleString
            return this
        }

        fun setViceContent(viceContent: SpannableString): Builder {
            this.viceContent = viceContent
            return this
        }

        fun setViceContent(viceContent: String): Builder {
            this.viceContent = viceContent
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        /**
         * The Builder can be reused: each call makes a new dialog holding a snapshot of the
         * current values.
         */
        fun build(): DoubleButtonDialog {
            return DoubleButtonDialog(this, context)
        }

        fun setCancelText(cancelDescribe: String): Builder {
            cancelText = cancelDescribe
            return this
        }

        fun setCancelListener(cancelOnClickListener: DialogClickListener): Builder {
            cancelListener = cancelOnClickListener
            return this
        }

        fun setConfirmText(confirmDescribe: String): Builder {
            confirmText = confirmDescribe
            return this
        }

        fun setConfirmListener(confirmOnClickListener: DialogClickListener): Builder {
            confirmListener = confirmOnClickListener
            return this
        }

        fun setContent(content: SpannableString): Builder {
            this.content = content
            return this
        }

        /**
         * A SpannableString argument resolves to the more specific overload above, and both store
         * the same field; loadData picks the movement method from the runtime type anyway.
         */
        fun setContent(content: CharSequence): Builder {
            this.content = content
            return this
        }

        fun setGravity(gravity: Int): Builder {
            this.gravity = gravity
            return this
        }

        fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): Builder {
            this.canceledOnTouchOutside = canceledOnTouchOutside
            return this
        }

        fun setContent(content: String): Builder {
            this.content = content
            return this
        }

        fun getCancelable(): Boolean? {
            return cancelable
        }

        fun getCancelText(): String? {
            return cancelText
        }

        fun getCancelListener(): DialogClickListener? {
            return cancelListener
        }

        fun getConfirmText(): String? {
            return confirmText
        }

        fun getConfirmListener(): DialogClickListener? {
            return confirmListener
        }

        fun getContent(): Any? {
            return content
        }

        fun getContext(): Context? {
            return context
        }

        fun getGravity(): Int? {
            return gravity
        }

        fun getCustomView(): Any? {
            return customView
        }

        fun getCanceledOnTouchOutside(): Boolean? {
            return canceledOnTouchOutside
        }

        fun getConfirmVisible(): Boolean? {
            return confirmVisible
        }

        fun getCancelVisible(): Boolean? {
            return cancelVisible
        }

        fun getCompactLayout(): Boolean? {
            return compactLayout
        }

        fun getTitle(): String? {
            return title
        }

        fun getViceContent(): Any? {
            return viceContent
        }
    }

    /**
     * 对话框中间的内容文本调整方向
     */
    private fun adjustGravity(dialog: DoubleButtonDialog) {
        // A null binding or view counts as zero lines, and the centered branch's null-safe calls
        // then change nothing.
        val lineCount: Int = dialog.binding?.tvContent?.lineCount ?: 0
        // Example: text of three lines or fewer, including empty text, stays centered, and a
        // fourth line switches to start-aligned, vertically centered text.
        if (lineCount <= 3) {
            dialog.binding?.tvContent?.gravity = Gravity.CENTER
        } else {
            dialog.binding?.tvContent?.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }
    }

}
