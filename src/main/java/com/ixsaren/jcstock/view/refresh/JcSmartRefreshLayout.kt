/*
 * Lets a hosted chart suspend this refresh layout's touch handling while a long press is active.
 * It also feeds every intercepted event to an optional gesture detector. Callers set the
 * long-press flag through setIsChartLongPress and must clear it again to restore refresh gestures.
 */
package com.ixsaren.jcstock.view.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlin.jvm.JvmOverloads

class JcSmartRefreshLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs) {

    private var gestureDetector: GestureDetector? = null
    private var mIsChartLongPress = false

    fun setDetector(gestureDetector: GestureDetector?) {
        this.gestureDetector = gestureDetector
    }

    fun setIsChartLongPress(isChartLongPress: Boolean) {
        this.mIsChartLongPress = isChartLongPress
    }

    /**
     * With the flag set, returning false leaves every event to the child. Otherwise the detector
     * sees the event, but its result is ignored and the parent's interception decision stands.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (mIsChartLongPress) {//长按时不拦截事件传递给子控件
            false
        } else {
            ev?.let {
                gestureDetector?.onTouchEvent(it)
            }
            super.onInterceptTouchEvent(ev)
        }
    }

    /**
     * Mirrors the interception rule: during a long press this layout consumes nothing, so
     * pull-to-refresh cannot start.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (mIsChartLongPress) {//长按时不处理智能刷新的touch事件传递和事件冲突
            return false
        } else {
            super.onTouchEvent(event)
        }
    }
}
