/*
 * Runs an action once after a fixed delay on a fresh Timer thread. Each schedule2 call cancels the
 * previous timer, so only the latest action runs.
 */
package com.ixsaren.jcstock.common.timer

import java.util.Timer
import java.util.TimerTask

// 延迟任务执行类
class DelayedRunner(private val delayMillis: Long) {
    private var timer: Timer? = null

    // 调度延迟任务（会取消之前的任务）
    fun schedule2(action: Runnable) {
        if (timer != null) {
            timer!!.cancel() // 取消之前的任务
        }
        val t = Timer()
        timer = t
        // The finally cancels this timer after the action runs, ending its thread even if the
        // action throws.
        t.schedule(RunnableTask(Runnable { try { action.run() } finally { t.cancel() } }), delayMillis)
    }

    private class RunnableTask(private val action: Runnable) : TimerTask() {
        override fun run() {
            action.run()
        }
    }
}
