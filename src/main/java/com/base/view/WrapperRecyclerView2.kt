/*
 * Tracks whether a touch gesture is in progress and asks the parent not to intercept while it is.
 * ACTION_DOWN sets touch, and ACTION_UP or ACTION_CANCEL clears it. On every dispatched event, the
 * current value is sent to the parent through requestDisallowInterceptTouchEvent. setTouch lets
 * outside code change the flag mid-gesture, and the new value reaches the parent on the next
 * event.
 */
package com.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.android.base.develop.utils.other.LogUtils

class WrapperRecyclerView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private var touch: Boolean = false

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Logs the action code of every dispatched event.
        LogUtils.d("Event==" + event?.action)
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                touch = true
            }

            MotionEvent.ACTION_UP -> {
                touch = false
            }

            MotionEvent.ACTION_CANCEL -> {
                touch = false
            }
        }
        // Other actions such as ACTION_MOVE leave touch unchanged but still resend it, so
        // setTouch(false) during a gesture releases the parent on the next move.
        parent.requestDisallowInterceptTouchEvent(touch)
        return super.dispatchTouchEvent(event)
    }

    fun setTouch(touch: Boolean) {
        this.touch = touch
    }

    fun getTouch(): Boolean {
        return touch
    }
}
