/*
 * Overlays a circular camera preview with a progress ring. A TextureView, clipped to a centred
 * circle by TextureOutline, is inset from the edges by the ring width plus padding on each side. A
 * ProgressOverlay on top draws a full background ring and a clockwise progress arc. The overlay
 * draws with the outer class's paints and strokeWidth, so the colour setters only change a paint
 * and invalidate the overlay. The progress property clamps its value and pushes it to the overlay,
 * which keeps its own copy.
 */
package com.ixsaren.jcstock.view.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.TextureView
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import com.ixsaren.jcstock.AppResources

/**
 * 圆形纹理视图，支持进度显示和圆形裁剪
 */
class RoundTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    
    lateinit var textureView: TextureView
        private set
    private lateinit var progressOverlay: ProgressOverlay
    private var radius = 0f
    var progress: Float = 0f
        set(value) {
            // Values are clamped to 0–100 before use, so 150 becomes 100 and -5 becomes 0.
            field = value.coerceIn(0f, 100f)
            progressOverlay.updateProgress(field)
        }
    
    private var strokeWidth = 8f
    private var progressColor = Color.RED
    private var progressBackgroundColor = Color.GRAY
    private var padding = 0f
    private val progressPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val backgroundPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs, AppResources.Styleable.RoundTextureView
        )
        radius = if (typedArray.hasValue(AppResources.Styleable.RoundTextureView_textureRadius)) {
            typedArray.getFloat(AppResources.Styleable.RoundTextureView_textureRadius, measuredWidth.toFloat() / 2)
        } else {
            Math.min(measuredWidth, measuredHeight).toFloat() / 2
        }
        typedArray.recycle()
        initPaints()
        initChildViews()
    }

    /**
     * The overlay is invalidated because it reads progressPaint on its next draw.
     */
    fun setProgressColor(color: Int) {
        progressColor = color
        progressPaint.color = color
        progressOverlay.invalidate()
    }

    fun setProgressBackgroundColor(color: Int) {
        progressBackgroundColor = color
        backgroundPaint.color = color
        progressOverlay.invalidate()
    }

    fun setRadius(radius: Float) {
        this.radius = radius
    }

    private fun initPaints() {
        // Padding and stroke are converted from dp to pixels: at density 3, padding is 9 px and
        // the stroke is 24 px.
        padding = resources.displayMetrics.density * 3
        strokeWidth = resources.displayMetrics.density * 8
        progressPaint.color = progressColor
        progressPaint.strokeWidth = strokeWidth
        backgroundPaint.color = progressBackgroundColor
        backgroundPaint.strokeWidth = strokeWidth
    }

    private fun initChildViews() {
        val ctx = context
        
        // 初始化纹理视图
        textureView = TextureView(ctx).apply {
            outlineProvider = TextureOutline()
            clipToOutline = true
        }
        // The inset equals the ring width plus padding on both sides. At density 3 that is 24 + 18
        // = 42 px on each edge, which leaves a gap of twice the padding between the video circle
        // and the ring.
        val margin = (strokeWidth + padding * 2).toInt()
        val textureParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        ).apply {
            setMargins(margin, margin, margin, margin)
        }
        addView(textureView, textureParams)
        
        // 初始化进度覆盖层
        progressOverlay = ProgressOverlay(ctx)
        // The overlay is added after the texture, so the ring is drawn on top of the preview.
        addView(progressOverlay, LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        ))
    }

    /**
     * Makes the TextureView query TextureOutline again, so the clip follows its current size.
     */
    fun refreshOutline() {
        textureView.invalidateOutline()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val size = Math.min(measuredWidth, measuredHeight)
        // Every measure pass replaces radius with half the smaller measured side, for example 150
        // for 300×400, overriding setRadius and the XML value.
        radius = size.toFloat() / 2
    }

    fun setAspectRatio(widthRatio: Int, heightRatio: Int) {
        // 保持正方形，忽略宽高比
    }

    /**
     * 纹理视图的圆形轮廓
     */
    class TextureOutline : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            // Width is 0 before layout. The oval is centred, so on a non-square view it lines up
            // with the progress ring.
            if (view == null || view.width == 0) return
            val size = Math.min(view.width, view.height)
            // For a 300×400 view the size is 300, so left is 0, top is 50 and the oval spans (0,
            // 50, 300, 350).
            val left = (view.width - size) / 2
            val top = (view.height - size) / 2
            outline!!.setOval(left, top, left + size, top + size)
        }
    }

    /**
     * 进度覆盖层，负责绘制进度环
     */
    private inner class ProgressOverlay(context: Context) : View(context) {
        private var progress = 0f

        private fun drawProgress(canvas: Canvas?) {
            canvas ?: return
            
            val width = width
            val height = height
            val cx = width / 2f
            val cy = height / 2f
            // Half the stroke is subtracted so the ring's outer edge touches the view edge. For a
            // 300 px square with a 24 px stroke, the radius is 138 and the stroke covers 126–150
            // px from the centre.
            val radius = Math.min(width, height) / 2f - (strokeWidth / 2)
            
            val rect = RectF(
                cx - radius, cy - radius,
                cx + radius, cy + radius
            )
            
            // 绘制背景环
            canvas.drawArc(rect, 0f, 360f, false, backgroundPaint)
            
            // 绘制进度环
            if (progress > 0) {
                // The arc starts at the top (-90°) and sweeps clockwise; progress 25 gives 90°,
                // ending at the right side.
                val sweepAngle = 360f * (progress / 100f)
                canvas.drawArc(rect, -90f, sweepAngle, false, progressPaint)
            }
        }

        /**
         * No clamping happens here; the value arrives already limited by the outer progress
         * setter.
         */
        fun updateProgress(value: Float) {
            progress = value
            invalidate()
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            drawProgress(canvas)
        }
    }
}
