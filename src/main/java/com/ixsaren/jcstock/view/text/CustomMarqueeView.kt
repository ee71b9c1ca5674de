/*
 * Draws its own text instead of the base TextView rendering. Text wider than the measured width is
 * painted as repeated copies twenty spaces apart and shifted left by scrollSpeed pixels per frame,
 * with onDraw requesting each next frame so that drawing drives the scroll. Narrower text is
 * centered and ends the frame chain, and new text resets the offset.
 */
package com.ixsaren.jcstock.view.text

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.jvm.JvmOverloads

class CustomMarqueeView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context!!, attrs, defStyleAttr) {

    private var scrollOffset = 0f
    private val textBounds = Rect()
    private var viewWidth = 0
    private var viewHeight = 0
    private var isScrolling = false
    private var lastText: String? = null
    private var fontMetrics: Paint.FontMetricsInt? = null

    // 动画速度，可以根据需要调整
    private var scrollSpeed = 1

    init {
        paint.isAntiAlias = true  // 抗锯齿
        paint.isDither = true     // 抖动
    }

    private fun measureTextHeight(text: String): Int {
        paint.getTextBounds(text, 0, text.length, textBounds)
        return textBounds.height()
    }

    /**
     * Uses the ink width from getTextBounds, which can differ from the advance width that
     * measureText gives.
     */
    private fun measureTextWidth(text: String): Int {
        paint.getTextBounds(text, 0, text.length, textBounds)
        return textBounds.width()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // onDraw re-posts frames only while it runs, so this resumes a view that was scrolling.
        if (isScrolling) {
            postInvalidateOnAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isScrolling = false
    }

    override fun onDraw(canvas: Canvas) {
        val text = text?.toString()?.trim() ?: return
        if (lastText != text) {
            scrollOffset = 0f
            lastText = text
        }

        val textWidth = measureTextWidth(text)
        val spacing = paint.measureText(" ") * 20 // 设置循环之间的间距

        // 获取字体度量信息
        fontMetrics = paint.fontMetricsInt
        // The font's top is negative, so height 100, top -40 and bottom 10 give an integer
        // baseline of (100 - 10 + 40) / 2 = 65.
        val y = (viewHeight - fontMetrics!!.bottom - fontMetrics!!.top)/2

        // 判断是否需要滚动
        if (textWidth > viewWidth) {
            isScrolling = true
            // 循环绘制文本
            var startX = (-scrollOffset) % (textWidth + spacing)
            while (startX < viewWidth + textWidth) {
                canvas.drawText(text, startX, y.toFloat(), paint)
                startX += textWidth + spacing
            }
            scrollOffset += scrollSpeed
            postInvalidateOnAnimation()
        } else {
            isScrolling = false
            // 文本较短，居中显示
            val x = (viewWidth - textWidth) / 2f
            canvas.drawText(text, x, y.toFloat(), paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Taken from the final measured size, not the measure spec size.
        viewWidth = measuredWidth
        viewHeight = measuredHeight
    }

    // 可以通过此方法调整滚动速度
    fun setScrollSpeed(speed: Int) {
        // Speed is measured in pixels per drawn frame, so the visible speed follows the frame
        // rate.
        scrollSpeed = speed
        invalidate()
    }
}
