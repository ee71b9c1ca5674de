/*
 * Compound button view that inflates the BusinessButtonBinding layout into itself and caps the
 * icon's maximum width and height at a single size. The size comes from the Business_iconWith
 * attribute, with dimen_30 as the fallback. Every constructor goes through initAttributes, which
 * reads the attribute, inflates the layout and then applies the size. Callers get the title and
 * icon views directly and can show or hide the badge.
 */
package com.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.BusinessButtonBinding
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.R

class BusinessButton : ConstraintLayout {

    private var binding: BusinessButtonBinding? = null
    /**
     * Runs before the constructor bodies, so a view built in code without attrs keeps this
     * default.
     */
    private var iconWidth: Float =
        ResourceUtils.getDimension2(R.dimen.dimen_30)

    constructor(context: Context) : super(context) {
        initAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttributes(context, attrs)
    }

    @SuppressLint("CustomViewStyleable")
    private fun initAttributes(context: Context, attributeSet: AttributeSet?) {
        attributeSet?.let {
            val array = context.obtainStyledAttributes(it, R.styleable.Business)
            iconWidth = array.getDimension(
                R.styleable.Business_iconWith, ResourceUtils.getDimension2(R.dimen.dimen_30)
            )
            // The typed array is released once the dimension has been read.
            array.recycle()
        }
        binding = BusinessButtonBinding.inflate(LayoutInflater.from(context), this, true)
        BusinessButtonBinding.bind(this)
        applyIconSize()
    }

    private fun applyIconSize() {
        binding?.let {
            // The Float is truncated, so a value of 30.7f gives a 30 pixel limit. The same value
            // caps both width and height.
            it.imgIcon.maxWidth = iconWidth.toInt()
            it.imgIcon.maxHeight = iconWidth.toInt()
        }
    }

    fun getTitleView(): TextView {
        // binding is set in every constructor, so after construction this never throws.
        return binding!!.tvContent
    }

    fun getIconView(): ImageView {
        return binding!!.imgIcon
    }

    fun setBadgeVisible(visible: Boolean) {
        // GONE removes the badge from layout, so it takes no space while hidden.
        binding?.imgTip?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
