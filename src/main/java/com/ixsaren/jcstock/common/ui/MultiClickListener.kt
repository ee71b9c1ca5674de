/*
 * Counts taps on one view and calls onMultiClick once maxClicks taps arrive with no gap over
 * intervalMillis; the count and last tap time live in each instance, so every view needs its own
 * listener.
 */
package com.ixsaren.jcstock.common.ui

import android.os.SystemClock
import android.view.View

/**
 * 连续点击指定次数后回调的小工具
 */
class MultiClickListener(
    private val maxClicks: Int = 5,
    private val intervalMillis: Long = 2000L,
    private val onMultiClick: () -> Unit,
    // 可选：每次点击结束后回调（返回当前次数与最大次数）
    private val onCount: ((current: Int, max: Int) -> Unit)? = null
) {

    private var clickCount = 0
    private var lastClickTime = 0L

    private fun countClick() {
        val now = SystemClock.elapsedRealtime()
        // A gap strictly over the interval restarts the run; with the 2000 ms default, taps at 0
        // ms and 2500 ms each count as 1.
        if (now - lastClickTime > intervalMillis) {
            clickCount = 0
        }
        clickCount++
        lastClickTime = now

        // 回调当前次数
        onCount?.invoke(clickCount, maxClicks)

        // onCount has already received the full count (for example 5 of 5) before the reset starts
        // a fresh run.
        if (clickCount >= maxClicks) {
            clickCount = 0
            onMultiClick()
        }
    }

    fun bindTo(view: View) {
        view.setOnClickListener { countClick() }
    }

    companion object {
        fun install(
            view: View,
            maxClicks: Int = 5,
            intervalMillis: Long = 2000L,
            onMultiClick: () -> Unit,
            onCount: ((current: Int, max: Int) -> Unit)? = null
        ) {
            MultiClickListener(maxClicks, intervalMillis, onMultiClick, onCount).bindTo(view)
        }
    }
}
