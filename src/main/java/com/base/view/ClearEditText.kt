/*
 * An EditText that shows a clear icon at its right edge only while it is focused and holds text,
 * empties itself when a finger lifts over that icon, swaps between a focused and an unfocused
 * background shape, and can shake. The view registers itself as its own focus listener and text
 * watcher in init(), so onFocusChange and onTextChanged drive updateBackground and
 * updateDrawables, and the cached hasFocus field links the two paths. Code that needs focus events
 * should use onFocusChangeLister, because assigning onFocusChangeListener replaces this view as
 * the listener and stops the icon and background updates.
 */
package com.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import androidx.appcompat.widget.AppCompatEditText
import com.ixsaren.jcstock.R
import kotlin.jvm.JvmOverloads
import app.skin.LunaResourceMapper

@SuppressLint("SpeakableTextPresentCheck")
open class ClearEditText @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context!!, attrs, defStyleAttr),
    OnFocusChangeListener, TextWatcher {
    /**
     * Icon for the right edge, taken from the XML drawableRight when one is set, else the default
     * close icon, and sized in init() or setRightClearDrawable.
     */
    private var rightDrawable: Drawable? = null
    private var leftDrawable: Drawable? = null
    /**
     * Focus state as last reported to onFocusChange, not View.hasFocus(); it starts false, so text
     * set before the first focus gain shows no icon.
     */
    private var hasFocus = false
    /**
     * When true, updateBackground returns at once and the background stays whatever the caller
     * set.
     */
    var hasFocusController = false

    private var mode = 0 // 0:右侧删除按钮 1：左侧删除按钮

    private var leftPadding = 0
    private var rightPadding = 0
    private var topPadding = 0
    private var bottomPadding = 0

    init {
        // The !! cannot fail here because the superclass call already asserted context non-null;
        // top and bottom padding stay 0 until setCustomPadding is called.
        leftPadding = context?.resources?.getDimension(R.dimen.dimen_10)?.toInt()!!
        rightPadding = context?.resources?.getDimension(R.dimen.dimen_6)?.toInt()!!
        if (!isInEditMode) {
            init()
            context?.setTheme(R.style.clearEditTextTheme)
        }
    }

    var onFocusChangeLister: FocusChangeListener? = null

    /**
     * Keeps the stored paddings in step with the applied ones, since init() reads the stored
     * fields when it sets padding.
     */
    fun setCustomPadding(left: Int, top: Int, right: Int, bottom: Int) {
        leftPadding = left
        topPadding = top
        rightPadding = right
        bottomPadding = bottom
        setPadding(left, top, right, bottom)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun init() {

        //获取EditText的DrawableRight和DrawableLeft,如果没有设置就使用默认的图片
        rightDrawable = compoundDrawables[2]
        leftDrawable = compoundDrawables[0]
        if (rightDrawable == null) {
            rightDrawable = context.getDrawable(R.drawable.jc_icon_close)
        }
        if (leftDrawable == null) {
            leftDrawable = context.getDrawable(R.drawable.jc_icon_close)
        }

        // setCompoundDrawables draws with the bounds already set on each drawable, so both icons
        // need explicit square bounds here or they would not appear.
        val iconSize = context.resources.getDimension(R.dimen.dimen_15).toInt()
        rightDrawable?.setBounds(0, 0, iconSize, iconSize)
        leftDrawable?.setBounds(0, 0, iconSize, iconSize)
        //默认设置隐藏图标
        updateDrawables(false, mode)
        //设置内边距
        setPadding(leftPadding, topPadding, rightPadding, bottomPadding)
        //设置焦点改变的监听
        onFocusChangeListener = this
        //设置输入框里面内容发生改变的监听
        addTextChangedListener(this)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun updateBackground(focus: Boolean) {
        if (hasFocusController) {
            return
        }
        if (focus) {
            background = context.getDrawable(LunaResourceMapper.mapShape(R.drawable.shape_0000_c5w1_ffffff_f3f5fa))
        } else {
            background = context.getDrawable(LunaResourceMapper.mapShape(R.drawable.shape_0000_c5_f3f5fa));
        }
    }

    private fun updateDrawables(showDrawable: Boolean, mode: Int) {
        this.mode = mode
        // An icon is placed only when there is text and the view is focused; otherwise null
        // removes it.
        val rDrawable = if (showDrawable && hasFocus) rightDrawable else null
        // Mode 1 also puts leftDrawable on the left; mode 0 keeps whatever left, top and bottom
        // drawables are already set.
        if (mode == 1) {
            val lDrawable = if (showDrawable && hasFocus) leftDrawable else null
            setCompoundDrawables(
                lDrawable, compoundDrawables[1],
                rDrawable, compoundDrawables[3]
            )
        } else {
            //使用setCompoundDrawables这个方法设置DrawableLeft,DrawableTop,DrawableRight,DrawableBottom,分别为图标
            setCompoundDrawables(
                compoundDrawables[0], compoundDrawables[1],
                rDrawable, compoundDrawables[3]
            )
        }
    }


    //当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        this.hasFocus = hasFocus
        updateBackground(hasFocus)
        updateDrawables(java.lang.String.valueOf(text).length > 0, mode)
        // The external listener is called last, after icon and background already reflect the new
        // focus.
        if (onFocusChangeLister != null) onFocusChangeLister!!.onFocusChange(v, hasFocus)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Non-empty text keeps the focused shape even after focus is lost, so an unfocused field
        // holding "abc" still shows the same shape as a focused one.
        updateBackground(hasFocus || s.isNotEmpty())
        updateDrawables(s.isNotEmpty(), mode)
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们抬起的位置来模拟点击事件
     * 当抬起的位置在  EditText的宽度 -右侧总内边距(含图标) -30 和
     * EditText的宽度 - 右内边距之间我们就算点击了图标并清空文本，竖直方向没有考虑
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Only a right icon that is currently shown counts, so taps while it is hidden never
            // clear the text. Example: width 300, totalPaddingRight 40 and paddingRight 10 give a
            // hit range of x strictly between 230 and 290 pixels.
            if (compoundDrawables[2] != null && event.x > width - totalPaddingRight - 30 && event.x < width - paddingRight
            ) {
                setText("")
            }
        }
        // The event still goes to the superclass, so cursor placement and focus handling happen as
        // usual.
        return super.onTouchEvent(event)
    }

    /**
     * 设置晃动动画
     *
     * @param counts 1秒钟晃动多少下
     * @return [TranslateAnimation]
     */
    companion object {

        fun createShakeAnimation(counts: Int): Animation {
            val translateAnimation: Animation = TranslateAnimation(0f, 10f, 0f, 0f)
            // CycleInterpolator repeats the 0 to 10 pixel move counts times within the 1000 ms, so
            // counts 5 yields five swings in one second.
            translateAnimation.interpolator = CycleInterpolator(counts.toFloat())
            translateAnimation.duration = 1000
            return translateAnimation
        }
    }


    fun setRightClearDrawable(drawable: Drawable?) {
        // Null falls back to the default close icon; the new icon gets the same bounds as in
        // init() and shows at once if the view is focused and has text.
        rightDrawable = drawable ?: context.getDrawable(R.drawable.jc_icon_close)
        val iconSize = context.resources.getDimension(R.dimen.dimen_15).toInt()
        rightDrawable?.setBounds(0, 0, iconSize, iconSize)
        updateDrawables(text?.length ?: 0 > 0, mode)
    }

    fun setShakeAnimation() {
        // Assigns the animation to the view rather than calling startAnimation.
        this.animation = createShakeAnimation(5)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable) {}

    interface FocusChangeListener {
        fun onFocusChange(v: View?, hasFocus: Boolean)
    }
}
