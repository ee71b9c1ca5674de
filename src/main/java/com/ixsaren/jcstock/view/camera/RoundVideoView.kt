/*
 * Plays video inside a circle by giving the VideoView a VideoOutline and enabling clipToOutline.
 * The circle always uses the smaller side of the view and stays centred, whatever size VideoView
 * measures from the video. refreshOutline makes the view query the outline again after its size
 * changes.
 */
package com.ixsaren.jcstock.view.camera

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.VideoView
import com.ixsaren.jcstock.AppResources

class RoundVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : VideoView(context, attrs) {


    private var radius = 0f
    private var borderRadius = 0f

    init {
        val typedArray = context.obtainStyledAttributes(attrs, AppResources.Styleable.RoundVideoView)
        radius = if (typedArray.hasValue(AppResources.Styleable.RoundVideoView_videoRadius)) {
            // The XML videoRadius attribute, when present, is read as a float.
            typedArray.getFloat(AppResources.Styleable.RoundVideoView_videoRadius, measuredWidth.toFloat() / 2)
        } else {
            // 如果未指定半径，使用较小边长的一半作为半径
            Math.min(
                measuredWidth, measuredHeight
            ).toFloat() / 2
        }
        typedArray.recycle()
        initOutline()
    }

    fun setRadius(radius: Float) {
        this.radius = radius
    }

    private fun initOutline() {
        outlineProvider = VideoOutline()
        // With clipping on, video frames outside the oval are not drawn.
        clipToOutline = true
    }

    fun refreshOutline() {
        invalidateOutline()
    }

    /**
     * Sizing is left entirely to VideoView; the outline then adapts to whatever size results.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setAspectRatio(widthRatio: Int, heightRatio: Int) {
        // 保持正方形，忽略宽高比
    }

    class VideoOutline : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            view ?: return
            // Skipped before layout. The circle uses the smaller side and is centred.
            if (view.width == 0) return
            // For a 400×300 view the size is 300, so left is 50, top is 0 and the oval spans (50,
            // 0, 350, 300).
            val size = Math.min(view.width, view.height)
            val left = (view.width - size) / 2
            val top = (view.height - size) / 2
            outline!!.setOval(left, top, left + size, top + size)
        }

    }

}
