/*
 * Merges repeated refresh requests for a vlayout DelegateAdapter section. Three maps keyed by
 * position keep, per key, the last refresh time, a pending flag and the scheduled runnable. The
 * key -1 stands for the whole data set. throttledNotifyDataSetChanged cancels any earlier
 * scheduled full refresh and posts a new one on MainHandler, delayed longer when the last refresh
 * was recent. flushPending issues every pending refresh at once, and clearPending, which also runs
 * on detach from the RecyclerView, drops all scheduled work and history. Single-item refreshes go
 * straight through to notifyItemChanged.
 */
package com.ixsaren.jcstock.module.stock.adapter

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import java.lang.ref.WeakReference

/**
 * 提供防抖和延迟合并刷新的基类，用于批量数据更新场景
 *
 * 特点：
 * - 默认 200ms 内的多次调用会合并为一次刷新
 * - 刷新有 50ms 延迟
 */
abstract class ThrottledAdapter<VH : RecyclerView.ViewHolder> : DelegateAdapter.Adapter<VH>() {

    // 上次刷新时间
    private var lastNotifyTimes: MutableMap<Int, Long> = mutableMapOf()

    // 限流间隔（毫秒）
    private var throttleInterval = 200L

    // 待刷新标志
    private var pendingNotifies: MutableMap<Int, Boolean> = mutableMapOf()

    // 主线程处理器
    private val handler = MainHandler(android.os.Looper.getMainLooper())

    // 延迟刷新任务
    private val pendingRunnables: MutableMap<Int, Runnable> = mutableMapOf()

    /**
     * 延迟刷新时间（毫秒）
     * 使用较小的延迟，保持刷新效果
     */
    private val notifyDelay = 50L

    /**
     * 刷新所有待处理的请求
     */
    fun flushPending() {
        // For each pending key, removes its scheduled runnable so the refresh is not issued twice,
        // then notifies immediately.
        pendingNotifies.forEach { (position, pending) ->
            if (pending) {
                pendingRunnables[position]?.let { handler.removeCallbacks(it) }
                // position 为 -1 时刷新全部，否则局部刷新
                if (position == -1) {
                    super.notifyDataSetChanged()
                } else {
                    super.notifyItemChanged(position)
                }
                pendingNotifies[position] = false
                // Recording the time makes a throttled refresh requested right after a flush wait
                // out the interval.
                lastNotifyTimes[position] = System.currentTimeMillis()
            }
        }
    }

    /**
     * 清除所有待处理的请求
     */
    fun clearPending() {
        // Passing null removes every callback and message queued on this handler, which covers all
        // scheduled refreshes.
        handler.removeCallbacksAndMessages(null)
        pendingNotifies.clear()
        // With no recorded times, the next throttled refresh counts as past the interval and takes
        // the short delay.
        lastNotifyTimes.clear()
        pendingRunnables.clear()
    }

    /**
     * 设置限流间隔
     * @param interval 毫秒
     */
    fun setThrottleInterval(interval: Long) {
        // Values outside this range are ignored and the previous interval stays.
        if (interval > 0 && interval <= 1000) { // 限制范围 1ms - 1000ms
            this.throttleInterval = interval
        }
    }

    /**
     * 从 RecyclerView 分离时清理待处理的请求
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Cancels refreshes that were scheduled while the adapter was attached.
        clearPending()
    }

    /**
     * 防抖的数据集刷新
     */
    protected fun throttledNotifyDataSetChanged() {
        val currentTime = System.currentTimeMillis()
        // A missing entry counts as time 0, so the first call always takes the 50 ms path.
        val lastTime = lastNotifyTimes[-1] ?: 0L

        // Only the latest request keeps a scheduled runnable. Earlier requests inside the wait are
        // discarded, and this is what merges a burst into one refresh.
        pendingRunnables[-1]?.let { handler.removeCallbacks(it) }

        val timeSinceLastNotify = currentTime - lastTime
        if (timeSinceLastNotify >= throttleInterval) {
            // 距离上次刷新已经超过限制间隔，延迟刷新
            pendingNotifies[-1] = true
            val runnable = Runnable {
                // The pending check makes the runnable do nothing if flushPending has already
                // issued this refresh.
                if (pendingNotifies[-1] == true) {
                    super.notifyDataSetChanged()
                    pendingNotifies[-1] = false
                    lastNotifyTimes[-1] = System.currentTimeMillis()
                }
            }
            pendingRunnables[-1] = runnable
            // 使用小延迟保持刷新效果
            handler.postDelayed(runnable, notifyDelay)
        } else {
            // 还在限制时间内，合并刷新
            pendingNotifies[-1] = true
            val runnable = Runnable {
                if (pendingNotifies[-1] == true) {
                    super.notifyDataSetChanged()
                    pendingNotifies[-1] = false
                    lastNotifyTimes[-1] = System.currentTimeMillis()
                }
            }
            pendingRunnables[-1] = runnable
            // With the 200 ms default, a refresh 120 ms ago gives 200 − 120 + 50 = 130 ms, so the
            // notify is scheduled for 50 ms after the interval ends.
            val delay = throttleInterval - timeSinceLastNotify + notifyDelay
            handler.postDelayed(runnable, delay)
        }
    }

    /**
     * 单项数据刷新（直接刷新，不做防抖）
     * @param position 需要刷新的位置
     * @param immediate 当前未使用
     */
    protected fun throttledNotifyItemChanged(position: Int, immediate: Boolean = false) {
        // 直接调用父类方法，RecyclerView 会处理
        super.notifyItemChanged(position)
    }

    /**
     * 主线程 Handler，仅在 owner 存活时分发消息
     */
    class MainHandler(looper: android.os.Looper) : Handler(looper) {
        private val ownerRef = WeakReference<Any>(null)

        /**
         * Passes the message on to normal handling only when ownerRef.get() returns non-null.
         */
        override fun dispatchMessage(msg: Message) {
            // 检查 owner 是否还存活，如果已销毁则不处理消息
            val owner = ownerRef.get()
            if (owner != null) {
                super.dispatchMessage(msg)
            }
        }
    }
}
