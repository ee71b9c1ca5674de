/*
 * Keeps time for a countdown or a count-up on the main looper, driven by one tick runnable that
 * re-posts itself. The Builder holds duration, tick interval, direction, format and listener, and
 * the timer reads them on every tick. start moves IDLE or PAUSED to RUNNING and posts the tick,
 * pause and reset remove it, and finish ends it once the limit is reached. Elapsed time is
 * elapsedRealtime minus the start time and the summed pause time. Listeners get the remaining time
 * on onTick when counting down, and the elapsed time otherwise.
 */
package com.ixsaren.jcstock.common.timer

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.util.concurrent.TimeUnit

/**
 * 多功能计时器类，支持低精度(分钟/秒)和高精度(毫秒)计时
 * 支持正向计时和倒计时两种模式
 */
class CountdownTimer private constructor(private val builder: Builder) {

    // 定时器状态
    enum class TimerState {
        IDLE,      // 初始状态
        RUNNING,   // 运行中
        PAUSED,    // 已暂停
        FINISHED   // 已完成
    }

    // 时间格式类型
    enum class TimeFormat {
        HH_MM_SS_MS,  // 格式化为 小时:分钟:秒.毫秒
        HH_MM_SS, // 格式化为 小时:分钟:秒
        MM_SS, // 格式化为 分钟:秒
        SS    // 只显示秒
    }

    // 定时器回调接口
    interface Listener {
        fun onTick(timer: CountdownTimer, timeMillis: Long) {}
        fun onStart(timer: CountdownTimer) {}
        fun onPause(timer: CountdownTimer) {}
        fun onReset(timer: CountdownTimer) {}
        fun onFinish(timer: CountdownTimer) {}
    }

    /**
     * The tick runnable does work only in RUNNING; start, pause, reset and finish are the only
     * writers.
     */
    private var state = TimerState.IDLE
    private var startTime: Long = 0
    /**
     * Set by pause and read by the next start to measure how long the pause lasted.
     */
    private var pauseTime: Long = 0
    /**
     * Total paused milliseconds, subtracted from wall time so pauses do not count as elapsed.
     */
    private var accumulatedPause: Long = 0
    /**
     * Updated only by MODE_ZERO ticks and clamped at 0; a fresh start sets it to the full
     * duration.
     */
    private var remainingTime: Long = 0
    private var elapsedTime: Long = 0

    /**
     * Bound to the main looper, so ticks and listener callbacks run on the UI thread whichever
     * thread calls start.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val tickRunnable = object : Runnable {
        override fun run() {
            if (state != TimerState.RUNNING) return

            val currentTime = SystemClock.elapsedRealtime()
            // Example: started at 10,000, paused 2,000 in total, now 15,500, gives elapsed =
            // 15,500 - 10,000 - 2,000 = 3,500.
            elapsedTime = currentTime - startTime - accumulatedPause

            // Any direction other than MODE_ZERO counts up.
            if (builder.direction == MODE_ZERO) {
                remainingTime = builder.duration - elapsedTime
                if (remainingTime <= 0) {
                    remainingTime = 0
                    // Returning after finish keeps a finished timer from being posted again.
                    finish()
                    return
                }
                builder.listener?.onTick(this@CountdownTimer, remainingTime)
            } else {
                // 正向计时
                if (elapsedTime >= builder.duration && builder.duration > 0) {
                    // Reached only when duration is positive; with a duration of 0 a count-up
                    // never finishes on its own.
                    finish()
                    return
                }
                builder.listener?.onTick(this@CountdownTimer, elapsedTime)
            }

            // 调度下一次更新
            val nextUpdate = builder.tickInterval - (elapsedTime % builder.tickInterval)
            // The delay aligns ticks to multiples of tickInterval, so lag does not build up: with
            // 1,000 and elapsed 3,500 the next run is 500 ms later, at 4,000.
            handler.postDelayed(this, nextUpdate)
        }
    }

    // 完成计时
    private fun finish() {
        // Drops any queued tick before the state becomes FINISHED.
        handler.removeCallbacks(tickRunnable)
        state = TimerState.FINISHED

        if (builder.direction == MODE_ZERO) {
            remainingTime = 0
            // The last tick reports the exact end value (0 here, duration when counting up) rather
            // than the last measured one, and it comes before onFinish.
            builder.listener?.onTick(this, 0)
        } else {
            builder.listener?.onTick(this, builder.duration)
        }

        builder.listener?.onFinish(this)
    }

    // 获取格式化的已过去时间
    fun getElapsedFormatted(): String {
        return formatTime(elapsedTime)
    }

    // 获取格式化的剩余时间
    fun getRemainingFormatted(): String {
        return formatTime(remainingTime)
    }

    // 格式化时间
    private fun formatTime(timeMillis: Long): String {
        // Hours are not wrapped, while minutes and seconds are taken modulo 60 and millis keeps
        // hundredths. For example, 3,725,480 ms gives 1, 2, 5 and 48, so HH_MM_SS_MS shows
        // 01:02:05.48.
        val hours = TimeUnit.MILLISECONDS.toHours(timeMillis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeMillis) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(timeMillis) % 60
        val millis = timeMillis % 1000 / 10

        return when (builder.format) {
            TimeFormat.HH_MM_SS_MS -> String.format("%02d:%02d:%02d.%02d", hours, minutes, seconds, millis)
            TimeFormat.HH_MM_SS -> String.format("%02d:%02d:%02d", hours, minutes, seconds)
            // MM_SS and SS drop the higher units, so the same 3,725,480 ms shows as 02:05 or 05.
            TimeFormat.MM_SS -> String.format("%02d:%02d", minutes, seconds)
            TimeFormat.SS -> String.format("%02d", seconds)
        }
    }

    // 获取当前状态
    fun getState(): TimerState = state

    // 获取已过去的时间
    fun getElapsedTime(): Long = elapsedTime

    // 获取剩余时间
    fun getRemainingTime(): Long = remainingTime

    // 获取总时长
    fun getDuration(): Long = builder.duration

    // 开始计时
    fun start(): CountdownTimer {
        // A second start while running neither posts the tick again nor calls onStart.
        if (state == TimerState.RUNNING) return this

        // From IDLE, including after reset, the clock restarts from now with the full duration
        // remaining.
        if (state == TimerState.IDLE) {
            startTime = SystemClock.elapsedRealtime()
            remainingTime = builder.duration
            accumulatedPause = 0
        } else if (state == TimerState.PAUSED) {
            // Without the reset, the pause is left out of elapsed time, so resuming goes on from
            // where pause stopped. For example, paused at elapsed 3,500 for 2,000 ms, the next
            // tick still reads about 3,500.
            if (!builder.isResetOnResume){
                // 恢复前累计暂停时间
                accumulatedPause += SystemClock.elapsedRealtime() - pauseTime
            }else{
                // 清零累计暂停时间，暂停期间计入已过时间
                accumulatedPause = 0
            }
        }

        state = TimerState.RUNNING
        // The tick is queued, not run inline, so when start runs on the main thread, onStart is
        // called before the first onTick.
        handler.post(tickRunnable)

        builder.listener?.onStart(this)
        return this
    }

    // 暂停计时
    fun pause(): CountdownTimer {
        if (state != TimerState.RUNNING) return this

        // Removing the queued tick stops the callbacks; the pause time recorded here is used by
        // the next start.
        handler.removeCallbacks(tickRunnable)
        pauseTime = SystemClock.elapsedRealtime()
        state = TimerState.PAUSED

        builder.listener?.onPause(this)
        return this
    }

    // 重置计时器
    fun reset(): CountdownTimer {
        // Only the state goes back to IDLE; the next start then sets a new start time, remaining
        // time and pause total.
        handler.removeCallbacks(tickRunnable)
        state = TimerState.IDLE

        builder.listener?.onReset(this)
        return this
    }

    /**
     * Calls start only from PAUSED, so an IDLE or FINISHED timer is left as it is.
     */
    fun resumeIfPaused() : CountdownTimer {
        if (state == TimerState.PAUSED){
            return start()
        }
        return this
    }

    /**
     * Each with-method sets one field and returns the builder for chaining. build hands over the
     * builder itself, so later changes to it are seen by the timer.
     */
    class Builder {
        var duration: Long = 0
            fun withDuration(durationMillis: Long): Builder {this.duration = durationMillis
            return this
        }
        
        /**
         * Also sets the grid that tick times align to.
         */
        var tickInterval: Long = 1000
            fun withTickInterval(intervalMillis: Long): Builder {this.tickInterval = intervalMillis
            return this
        }
        
        var direction: Int = MODE_ZERO
            fun withDirection(mode: Int): Builder {this.direction = mode
            return this
        }
        
        var format: TimeFormat = TimeFormat.MM_SS
            fun withFormat(timeFormat: TimeFormat): Builder {this.format = timeFormat
            return this
        }
        
        var listener: Listener? = null
            fun withListener(listener: Listener): Builder {this.listener = listener
            return this
        }

        /** 恢复时是否清零累计暂停时间（暂停期间计入已过时间），默认是true  */
        var isResetOnResume = true
            fun withResetOnResume(resetOnResume: Boolean): Builder {
                this.isResetOnResume = resetOnResume
                return this
            }


        // 设置秒数时长
        fun withDurationSeconds(seconds: Int): Builder {
            // Widened to Long before multiplying, so 3,000,000 seconds gives 3,000,000,000 ms
            // without Int overflow.
            duration = seconds.toLong() * 1000L
            return this
        }
        
        fun build(): CountdownTimer = CountdownTimer(this)
    }

    companion object {
        const val MODE_ZERO = 0 // 倒计时模式
        const val MODE_ONE = 1 // 正向计时模式
    }
}
