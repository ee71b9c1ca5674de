package com.ixsaren.jcstock.view.text

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.jvm.JvmOverloads

/**
 * Text drawn in its text colour shading from full strength at the top to a lighter tone at the
 * bottom; the shade follows every change of the text colour.
 */
class GradientTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var shadedColor = 0
    private var shadedHeight = 0

    override fun onDraw(canvas: Canvas) {
        val color = currentTextColor
        if (height > 0 && (color != shadedColor || height != shadedHeight || paint.shader == null)) {
            val light = (color and 0x00FFFFFF) or ((Math.round((color ushr 24) * LIGHT_ALPHA)) shl 24)
            paint.shader = LinearGradient(0f, paddingTop.toFloat(), 0f, (height - paddingBottom).toFloat(),
                color, light, Shader.TileMode.CLAMP)
            shadedColor = color
            shadedHeight = height
        }
        super.onDraw(canvas)
    }

    private companion object {
        const val LIGHT_ALPHA = 0.6f
    }
}
