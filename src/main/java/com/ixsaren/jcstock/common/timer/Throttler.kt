/*
 * Lets an action run at most once per interval, measured in wall-clock time, and runs a call at
 * once when the interval has passed. With trailing set, one suppressed call per window runs on a
 * Timer thread when that window ends. cancel drops a waiting trailing run.
 */
package com.ixsaren.jcstock.common.timer

import java.util.Timer
import java.util.TimerTask

// 节流执行类（每隔指定时间最多执行一次）
class Throttler(
    private val intervalMillis: Long,
    private val trailing: Boolean = false
) {
    private var lastRunTime: Long = 0
    private var timer: Timer? = null
    /**
     * Set while a trailing run is waiting, so later calls in the same window are dropped rather
     * than queued.
     */
    private var pending = false

    // 尝试执行任务（自动节流）
    fun throttle(action: Runnable) {
        val currentTime = System.currentTimeMillis()

        // lastRunTime starts at 0, so the first call runs at once.
        if (currentTime - lastRunTime >= intervalMillis) {
            // 立即执行
            lastRunTime = currentTime
            action.run()
        } else if (trailing && !pending) {
            // 尾部执行（被节流的调用在间隔结束后延迟执行）
            pending = true
            if (timer != null) {
                timer!!.cancel()
            }

            val t = Timer()
            timer = t
            // Delay to the end of the window: with an interval of 1,000, a last run at 5,000 and a
            // call at 5,300, the delay is 700.
            val delay = intervalMillis - (currentTime - lastRunTime)
            timer!!.schedule(object : TimerTask() {
                override fun run() {
                    // The trailing run counts as the newest run, so the next window starts from
                    // it.
                    lastRunTime = System.currentTimeMillis()
                    pending = false
                    t.cancel()
                    action.run()
                }
            }, delay)
        }
    }

    // 取消等待中的尾部任务
    fun cancel() {
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
        pending = false
    }
}
