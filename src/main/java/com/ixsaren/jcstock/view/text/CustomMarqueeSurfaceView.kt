/*
 * Draws a single line of text on a SurfaceView from a background render thread, scrolling it
 * leftward in a seamless loop when it is wider than the view and drawing it statically otherwise.
 * Text, measured width, spacing and scroll offset are shared with that thread under the view's own
 * monitor. The running flag ends the thread's loop, and the paused flag freezes the scroll offset
 * while frames keep drawing. Surface callbacks start and join the thread. Lifecycle events, once
 * the view is registered as an observer, map to resume, pause and stop.
 */
package com.ixsaren.jcstock.view.text

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ixsaren.jcstock.AppResources
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmOverloads

@Deprecated(
    "这个控件性能最好但是有bug", replaceWith = ReplaceWith(
        "MarqueeTextView"
    )
)
class CustomMarqueeSurfaceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SurfaceView(
    context, attrs, defStyleAttr
), SurfaceHolder.Callback, LifecycleEventObserver {
    /**
     * Color and size changes here do not re-measure textWidth or spacing; these are recomputed
     * only when setText receives different text.
     */
    private val textPaint = Paint().apply {
        isAntiAlias = true
        isDither = true
        color = Color.BLACK
        textSize = 40f
    }

    private var text: String = ""
    private var textWidth: Float = 0f
    private var scrollPosition: Float = 0f
    /**
     * One frame is about 16 ms at the thread's target rate, so the default 10 moves the text about
     * 600 px per second.
     */
    private var scrollSpeed: Int = 10  // 每16ms移动的像素数
    /**
     * Blank gap after each copy of the text; setText resets it to the width of 30 spaces.
     */
    private var spacing: Float = 0f    // 文字之间的空白距离
    private var renderThread: RenderThread? = null
    private val running = AtomicBoolean(false)
    /**
     * The metrics object is captured on first access by the render thread, so later text size
     * changes do not move the baseline.
     */
    private val fontMetrics by lazy { textPaint.fontMetricsInt } // 懒加载字体度量
    @Volatile
    private var paused = false
    /**
     * While true, pause() returns without effect; it starts true and changes only through
     * setStatus.
     */
    private var ready = true
    private var onTextClickListener: (() -> Unit)? = null
    /**
     * Set when the surface is destroyed while the thread is running; nothing in this class clears
     * it.
     */
    private var wasRunning = false // 用于记录临时销毁前是否在运行

    init {
        // 设置透明背景
        holder.addCallback(this)
        isFocusable = true
        // Places the surface above the window, and the transparent format lets only the text
        // pixels show through.
        setZOrderOnTop(true)
        setBackgroundColor(resources.getColor(AppResources.ColorRes.transparent))
        holder.setFormat(PixelFormat.TRANSPARENT) // 设置为透明格式

        attrs?.let {
            context.obtainStyledAttributes(
                it, AppResources.Styleable.MarqueeTextView, defStyleAttr, 0
            ).apply {
                try {
                    textPaint.color =
                        getColor(AppResources.Styleable.MarqueeTextView_android_textColor, textPaint.color)
                    textPaint.textSize =
                        getDimensionPixelSize(
                            AppResources.Styleable.MarqueeTextView_android_textSize, textPaint.textSize.toInt()
                        ).toFloat()
                    // setText runs after the size attribute is applied, so the width is measured
                    // with the styled size.
                    getString(AppResources.Styleable.MarqueeTextView_android_text)?.let { setText(it) }
                } finally {
                    recycle()
                }
            }
        }
    }

    /**
     * Only the scroll advance stops; the thread keeps redrawing the frozen frame. Lowering the
     * z-order lets other views cover it.
     */
    fun pause() {
        if (ready) {
            return
        }
        paused = true
        setZOrderOnTop(false)
    }

    /**
     * Sets running to false and waits up to 500 ms per attempt, retrying if interrupted. It then
     * posts one cleared frame so no stale text remains. lockCanvas can return null when the
     * surface is gone, in which case nothing is cleared.
     */
    fun stop() {
        // 1.停止循环，等待线程结束
        running.set(false)
        var retry = true
        while (retry) {
            try {
                renderThread?.join(500)
                retry = false
            } catch (_: InterruptedException) {
                // 重试
            } catch (_: Exception) {
                // 忽略其他异常
                retry = false
            }
        }
        renderThread = null
        // 2.清空画布
        var canvas: Canvas? = null
        try {
            canvas = holder.lockCanvas()
            if (canvas != null) {
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (canvas != null) {
                try {
                    holder.unlockCanvasAndPost(canvas)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * A new thread is started only if a pause happened and the surface is still valid. paused is
     * cleared either way, so a pause with no valid surface leaves no thread until the next
     * surfaceCreated.
     */
    fun resume() {
        setZOrderOnTop(true) // 重新把view放在顶层，不被其他的覆盖
        if (paused) {
            // 确保线程已停止
            running.set(false)
            try {
                renderThread?.join(500) // 等待线程完成
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            renderThread = null

            // 检查Surface是否有效
            if (holder.surface.isValid) {
                running.set(true)
                renderThread = RenderThread()
                renderThread?.start()
            }
            paused = false
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        Log.e("lifecycle", event.name)
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                resume()
            }

            Lifecycle.Event.ON_PAUSE -> {
                pause()
            }

            Lifecycle.Event.ON_DESTROY -> {
                // 生命周期销毁时停止渲染
                stop()
            }

            else -> {}
        }
    }

    /**
     * Every ACTION_UP counts as a click and is consumed, whatever movement preceded it; all other
     * actions go to SurfaceView.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_UP -> {
                onTextClickListener?.invoke()
                true
            }

            else -> super.onTouchEvent(event)
        }
    }

    fun setOnTextClickListener(listener: (() -> Unit)) {
        onTextClickListener = listener
    }


    /**
     * Values of zero or less are ignored, keeping the previous speed.
     */
    fun setScrollSpeed(pixelsPerFrame: Int) {
        // 设置滚动速度为每帧移动的像素数
        if (pixelsPerFrame > 0) {
            scrollSpeed = pixelsPerFrame
        }
    }

    fun setSpaceBetweenTexts(spaces: Int) {
        // 根据空格数计算空白距离
        if (spaces > 0) {
            // The gap is the measured width of one space times the count; zero or negative counts
            // are ignored. The lock keeps the render thread from reading it mid-update.
            val newSpacing = textPaint.measureText(" ") * spaces
            synchronized(this) { spacing = newSpacing }
        }
    }

    fun setStatus(status: Boolean) {
        ready = status
    }

    // 设置文字内容
    fun setText(text: String?) {
        if (text == null) {
            return
        }
        synchronized(this) {
        if (this.text != text) {
            this.text = text
            this.textWidth = textPaint.measureText(text)
            // 默认设置30个空格的间距
            spacing = textPaint.measureText(" ") * 30
            // 重置滚动位置
            scrollPosition = 0f
        }
        }
    }

    fun setTextColor(color: Int) {
        textPaint.color = color
    }

    fun setTextSize(size: Float) {
        textPaint.textSize = size
    }

    fun setTextSize(unit: Int, size: Float) {
        val px = TypedValue.applyDimension(unit, size, context.resources.displayMetrics)
        textPaint.textSize = px
    }

    /**
     * A zero-height surface triggers pause, which is still subject to the ready flag.
     */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        if (height <= 0) {
            pause()
        }
    }

    /**
     * Each new surface gets a fresh thread, because surfaceDestroyed joins and drops the previous
     * one.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        // 启动渲染线程，独立于UI线程
        running.set(true)
        renderThread = RenderThread()
        renderThread?.start()
    }

    /**
     * The thread is joined before returning, because the surface must not be drawn on once this
     * callback completes.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // 停止渲染线程，记录运行状态
        if (running.get()) {
            wasRunning = true
        }
        running.set(false)
        var retry = true
        while (retry) {
            try {
                renderThread?.join(500)
                retry = false
            } catch (_: InterruptedException) {
                // 重试
            } catch (_: Exception) {
                // 忽略其他异常
                retry = false
            }
        }
        renderThread = null
    }

    /**
     * lastFrameTime starts at 0, so the first loop pass always draws.
     */
    private inner class RenderThread : Thread() {

        // 帧率控制参数
        private var lastFrameTime = 0L
        private val targetFrameRate = 60 // 目标帧率
        /**
         * Integer division gives 16 ms, slightly faster than 60 frames per second.
         */
        private val frameIntervalMillis = 1000L / targetFrameRate

        override fun run() {

            while (running.get()) {
                val currentTime = System.currentTimeMillis()
                val elapsedSinceLastFrame = currentTime - lastFrameTime

                // 控制帧率
                if (elapsedSinceLastFrame >= frameIntervalMillis) {
                    var canvas: Canvas? = null
                    try {
                        canvas = holder.lockCanvas()
                        canvas?.let {
                            // 计算文字基线的纵坐标
                            val yPos = (height - fontMetrics.bottom - fontMetrics.top) / 2f

                            // 清除旧内容（透明背景）
                            it.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

                            val canvasWidth = width.toFloat()
                            val frameText: String
                            val frameWidth: Float
                            val frameSpacing: Float
                            val frameScroll: Float
                            // 在锁内读取一致的文字状态，并在一个周期内推进滚动距离
                            synchronized(this@CustomMarqueeSurfaceView) {
                                frameText = text
                                frameWidth = textWidth
                                frameSpacing = spacing
                                // The offset wraps at text width plus spacing; with width 300 and
                                // spacing 100, offset 395 plus speed 10 becomes 405 % 400 = 5.
                                if (!paused && frameText.isNotEmpty() && frameWidth > canvasWidth) {
                                    scrollPosition = (scrollPosition + scrollSpeed) % (frameWidth + frameSpacing)
                                }
                                frameScroll = scrollPosition
                            }

                            if (frameText.isNotEmpty()) {

                                // 判断是否需要滚动
                                if (frameWidth > canvasWidth) {
                                    // 文本宽度大于画布宽度，需要滚动

                                    // 绘制多个文本实例以填充屏幕
                                    val startX = -frameScroll % (frameWidth + frameSpacing)

                                    // 绘制足够多的文本副本以填充屏幕
                                    var x = startX
                                    // Copies are drawn one period apart until they pass the right
                                    // edge by a full text width; on a 200 px canvas with period
                                    // 400, copies go at -5 and 395, then the loop stops at 795.
                                    while (x < canvasWidth + frameWidth) {

                                        it.drawText(
                                            frameText,
                                            x,
                                            yPos,
                                            textPaint
                                        )

                                        x += frameWidth + frameSpacing
                                    }
                                } else {
                                    // 文本宽度不大于画布宽度，从左侧开始显示

                                    it.drawText(
                                        frameText, 0f, yPos, textPaint
                                    )
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        canvas?.let { c ->
                            try {
                                holder.unlockCanvasAndPost(c)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // 更新上次帧时间
                    lastFrameTime = currentTime

                } else {
                    try {
                        // Short sleeps poll the clock between frames, and an interrupt only ends
                        // the sleep, not the loop.
                        Thread.sleep(1) // 休眠1ms避免CPU占用过高
                    } catch (_: InterruptedException) {
                        // 忽略中断
                    }
                }
            }
        }
    }
}
