/*
 * Wraps a ClearEditText search field in a container whose background swaps between a focused shape
 * and an unfocused shape as focus changes. Setup runs once from the constructor. It gives the
 * field a transparent background and custom padding so the container's shape shows through, then
 * starts the container on the unfocused shape. While setIgnoreFocus(true) is in effect, focus
 * changes leave the background as it is.
 */
package com.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.IncludeLayoutSearchBinding
import app.skin.LunaResourceMapper
import com.ixsaren.jcstock.AppResources

/**
 * 搜索输入框自定义组件
 */
class SearchEdittextLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: IncludeLayoutSearchBinding? = null

    /**
     * When true, the focus listener returns early and the container keeps its current shape.
     */
    private var ignoreFocus = false

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        binding =
            IncludeLayoutSearchBinding.inflate(LayoutInflater.from(context), this, true)
        IncludeLayoutSearchBinding.bind(this)
        setupViews()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setupViews() {
        // Transparent so only the container's focus-dependent shape is visible.
        binding?.edtSearch?.setBackgroundResource(AppResources.ColorRes.transparency)
        binding?.edtSearch?.hasFocusController = true
        // Left padding comes from the horizontal rect padding and right padding from dimen_6; top
        // and bottom are 0.
        binding?.edtSearch?.setCustomPadding(
            context.resources.getDimension(AppResources.DimenRes.common_rect_padding_horizontal)
                .toInt(), 0, context.resources.getDimension(AppResources.DimenRes.dimen_6).toInt(), 0
        )
        binding?.edtSearch?.onFocusChangeLister = (object : ClearEditText.FocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                if (ignoreFocus) return
                // Gaining focus applies the bordered shape, and losing focus restores the plain
                // one.
                if (hasFocus) {
                    binding?.root?.background = context.getDrawable(
                        LunaResourceMapper.mapShape(AppResources.DrawableRes.shape_0000_c5w1_ffffff_f3f5fa)
                    )
                } else {
                    binding?.root?.background = context.getDrawable(
                        LunaResourceMapper.mapShape(AppResources.DrawableRes.shape_0000_c5_f3f5fa)
                    )
                }
            }
        })
        // Sets the starting look, because the listener only fires on a later focus change.
        binding?.root?.background = context.getDrawable(
            LunaResourceMapper.mapShape(AppResources.DrawableRes.shape_0000_c5_f3f5fa)
        )
    }

    /**
     * Asserted non-null; the binding exists from the constructor onward.
     */
    fun getEditText(): ClearEditText {
        return binding?.edtSearch!!
    }

    fun setIgnoreFocus(b: Boolean) {
        ignoreFocus = b
    }

    fun getSearchIcon(): ImageView {
        return binding?.imageSearch!!
    }
}
