/*
 * Draws one line of text and scrolls it right to left with an endlessly repeating linear
 * ValueAnimator. The animator moves textX from the view width to minus the text width, so each
 * pass starts off the right edge and ends once the text is gone. Changes to width, text, size or
 * speed rebuild the animator through startAnimation, which cancels the previous one first.
 * Scrolling first starts in onSizeChanged, resumes on attach once a width is known and is
 * cancelled on detach.
 */
package com.ixsaren.jcstock.view.text

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.ixsaren.jcstock.AppResources
import kotlin.jvm.JvmOverloads

class MarqueeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint().apply {
        isAntiAlias = true
        textSize = 50f
        color = 0xFF000000.toInt()
    }

    private var text = "这是一个跑马灯效果"
    private var textX = 0f
    private var viewWidth = 0
    private var animator: ValueAnimator? = null
    private val textBounds = Rect()  // 重用对象以避免GC
    /**
     * Read on first use. setTextSize refreshes it in place.
     */
    private val fontMetrics by lazy { paint.fontMetricsInt }

    // 滚动速度参数(像素/秒)
    private var scrollSpeed = 50f
    private var textWidth = 0f

    init {
        // This is the ink width of the default text at the default 50 px size. It is recomputed
        // below if the XML attributes change the size.
        paint.getTextBounds(text, 0, text.length, textBounds)
        textWidth = textBounds.width().toFloat()

        attrs?.let {
            val ta = context.obtainStyledAttributes(
                it, AppResources.Styleable.CustomMarqueeSurfaceView, defStyleAttr, 0
            )
            try {
                paint.color = ta.getColor(AppResources.Styleable.CustomMarqueeSurfaceView_android_textColor, paint.color)
                paint.textSize = ta.getDimensionPixelSize(AppResources.Styleable.CustomMarqueeSurfaceView_android_textSize, paint.textSize.toInt()).toFloat()
                paint.getTextBounds(text, 0, text.length, textBounds)
                textWidth = textBounds.width().toFloat()
                ta.getString(AppResources.Styleable.CustomMarqueeSurfaceView_android_text)?.let {
                    // viewWidth is still 0 here, so setText only stores the text and starts no
                    // animation.
                    setText(it)
                }
            } finally {
                ta.recycle()
            }
        }
    }

    private fun startAnimation() {
        animator?.cancel()

        animator = ValueAnimator.ofFloat(viewWidth.toFloat(), -textWidth).apply {
            // 计算完整滚动一次的时间(宽度/速度)
            duration = ((viewWidth + textWidth) / scrollSpeed * 1000).toLong()
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                textX = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (viewWidth > 0 && text.isNotEmpty()) {
            startAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Centers the font's top-to-bottom span: height 100, top -40 and bottom 10 give 50 - (-30
        // / 2) = 65.
        val y = height / 2f - (fontMetrics.bottom + fontMetrics.top) / 2f
        canvas.drawText(text, textX, y, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        // Parks the text just past the right edge until the new animator's first update.
        textX = w.toFloat()
        startAnimation()
    }

    /**
     * 设置滚动速度
     * @param pixelsPerSecond 每秒滚动的像素数
     */
    fun setScrollSpeed(pixelsPerSecond: Float) {
        // Speed divides the duration, so zero or negative values are rejected.
        if (pixelsPerSecond <= 0) throw IllegalArgumentException("滚动速度必须大于0")
        this.scrollSpeed = pixelsPerSecond
        if (viewWidth > 0 && text.isNotEmpty()) {
            startAnimation()
        }
    }

    fun setText(newText: String?) {
        text = if (newText.isNullOrEmpty()) "" else newText
        paint.getTextBounds(text, 0, text.length, textBounds)
        textWidth = textBounds.width().toFloat()

        if (viewWidth > 0) {
            if (text.isNotEmpty()) {
                startAnimation()
            } else {
                // Empty text stops scrolling, and textX keeps its last value.
                animator?.cancel()
            }
        }
    }

    fun setTextColor(color: Int) {
        paint.color = color
        // A color change needs only a redraw, not a new animator.
        invalidate()
    }

    fun setTextSize(size: Float) {
        paint.textSize = size
        // Refills the lazily cached metrics in place so that onDraw's baseline follows the new
        // size.
        paint.getFontMetricsInt(fontMetrics)
        paint.getTextBounds(text, 0, text.length, textBounds)
        textWidth = textBounds.width().toFloat()
        if (viewWidth > 0 && text.isNotEmpty()) {
            startAnimation()
        }
        invalidate()
    }
}
