/*
 * An image view that rounds its own corners by handing a radius to the banner library's
 * ViewStyleSetter.
 */
package com.base.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.jvm.JvmOverloads

class CornerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * The integer radius is passed on as a float, unchanged.
     */
    fun setRoundCorner(corner: Int) {
        com.zhpan.bannerview.provider.ViewStyleSetter.applyRoundCorner(this, corner.toFloat())
    }
}
