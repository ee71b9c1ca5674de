/*
 * Counts down on Android's CountDownTimer and reports elapsed whole seconds to one TickListener.
 * start2 resets and builds a timer from durationSeconds, onTick stores the time left, pause
 * cancels the timer, and resume builds a new one from that stored remainder.
 */
package com.android.base.develop.utils

import android.os.CountDownTimer
import android.os.SystemClock
import kotlin.ranges.coerceAtLeast

class CountdownController(
    private val duration: Long,
    private val interval: Long,
) {

    private var tickCount: Int = 0  // 当前tick次数
    private var startTime: Long = 0
    private var pausedAt: Long = 0
    private var remainingMillis: Long = 0
    private var paused: Boolean = false
    private var timer: CountDownTimer? = null
    /**
     * Integer division drops the fraction: a duration of 2500 gives 2; only this field, not
     * duration, sets the countdown length.
     */
    private var durationSeconds = (duration / 1000).toInt()
    private var listener: TickListener? = null

    interface TickListener {
        fun onTick2(controller: CountdownController?, tick: Int)
    }

    fun getDurationSeconds(): Int {
        return durationSeconds
    }

    fun setDurationSeconds(seconds: Int) {
        durationSeconds = seconds
    }

    fun setListener(listener: TickListener?) {
        this.listener = listener
    }


    fun start2() {
        stop()
        tickCount = 0
        startTime = SystemClock.elapsedRealtime()
        remainingMillis = durationSeconds * 1000L
        startTimer()
    }

    private fun startTimer() {
        timer = object : CountDownTimer(remainingMillis, interval) {
            override fun onTick(millisUntilFinished: Long) {
                remainingMillis = millisUntilFinished
                // Example: 10 seconds with 7400 ms left gives (10000 - 7400) / 1000 = 2.
                tickCount = ((durationSeconds * 1000L - millisUntilFinished) / 1000).toInt()  // 更新tickCount
                listener?.onTick2(this@CountdownController, tickCount)
            }

            override fun onFinish() {
                // The last report always carries the full second count, whatever the last tick
                // was.
                listener?.onTick2(this@CountdownController, getDurationSeconds())
                stop()
            }
        }.start()
    }

    fun pause() {
        if (timer != null && !paused) {
            timer?.cancel()
            pausedAt = SystemClock.elapsedRealtime()
            paused = true
        }
    }

    fun resume() {
        if (paused) {
            // Time spent paused is not taken off the remaining time; the start time moves on by it.
            val elapsed = SystemClock.elapsedRealtime() - pausedAt
            startTime += elapsed
            // The new timer starts from remainingMillis as of the last onTick, not the moment
            // pause was called.
            startTimer()
            paused = false
        }
    }

    fun stop() {
        tickCount = 0
        paused = false
        timer?.let {
            it.cancel()
            timer = null
        }
    }
}
