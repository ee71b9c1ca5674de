/*
 * A ConstraintLayout row that inflates the CommonLine layout into itself and exposes setters for a
 * left label, a right value, an optional left icon, an error message and a bottom divider. Every
 * constructor runs initView, which assigns the binding and, outside the layout editor, gives both
 * texts the colour mapped from R.color.c0 and 14 sp; later setter calls override these defaults.
 * All members reach their views through the nullable binding, so they do nothing if it is absent.
 */
package com.base.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.R
import app.binding.CommonLineBinding
import app.skin.LunaResourceMapper

class CommonLineLayout : ConstraintLayout {

    private var binding: CommonLineBinding? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        binding = CommonLineBinding.inflate(LayoutInflater.from(context), this, true)
        CommonLineBinding.bind(this)
        if (!isInEditMode) {
            val color = ResourceUtils.getColor2(LunaResourceMapper.mapColor(R.color.c0))
            setLeftTextColor(color)
            setRightTextColor(color)
            setLeftTextSize(14F)
            setRightTextSize(14F)
        }
    }

    fun setLineVisible(visible: Boolean) {
        // INVISIBLE keeps the divider's space, so hiding it does not shift neighbouring views.
        binding?.bottomLine?.visibility = if (visible) VISIBLE else INVISIBLE
    }

    fun setIconClickListener(l: OnClickListener?) {
        // The icon is only shown while a listener is set.
        binding?.leftImage?.visibility = if (l != null) VISIBLE else GONE
        binding?.leftImage?.setOnClickListener(l)
    }

    fun getRightContent(): String {
        // Returns an empty string rather than null when binding or text is missing.
        return binding?.rightText?.text?.toString() ?: ""
    }

    /**
     * 设置错误提示，默认为不显示，调用该函数后，显示错误提示框
     */
    fun setErrorText(error: String?) {
        // Null or empty input is ignored, so this cannot hide an error already shown; nothing in
        // this class sets errorText back to hidden.
        if (error.isNullOrEmpty()) {
            return
        }
        binding?.errorText?.text = error
        binding?.errorText?.visibility = VISIBLE
    }

    fun setLeftContent(leftText: String?) {
        binding?.leftText?.text = leftText
    }

    fun setLeftTextClick(l: OnClickListener) {
        binding?.leftText?.setOnClickListener(l)
    }

    fun setLeftTextColor(@ColorInt color: Int) {
        binding?.leftText?.setTextColor(color)
    }

    fun setLeftTextSize(sp: Float) {
        // The size is in sp, so 14F follows the user's font scale.
        binding?.leftText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp)
    }

    fun setRightContent(rightText: String?) {
        binding?.rightText?.text = rightText
    }


    fun setRightTextColor(@ColorInt color: Int) {
        binding?.rightText?.setTextColor(color)
    }

    fun setRightTextSize(sp: Float) {
        binding?.rightText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp)
    }

    fun setTypeface(tf: Typeface) {
        // Applies to both texts but not to the error text.
        binding?.leftText?.typeface = tf
        binding?.rightText?.typeface = tf
    }
}
