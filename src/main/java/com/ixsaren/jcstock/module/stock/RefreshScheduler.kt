/*
 * Runs a repeating refresh on its own HandlerThread, driven by the events of the Lifecycle it
 * observes. start() queues an immediate MSG_REFRESH. Each handled message calls callBack.onRefresh
 * on that thread and queues the next message after intervalMillis, so a single pending message
 * keeps the loop alive. Activity ON_START and visible-Fragment ON_RESUME start the loop, ON_PAUSE
 * cancels it and ON_DESTROY releases everything.
 */
package com.ixsaren.jcstock.module.stock

import android.app.Activity
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.android.base.develop.utils.other.LogUtils
import com.ixsaren.jcstock.common.AppSession

/**
 * 定时刷新器
 */
class RefreshScheduler(
    var mLifecycle: Lifecycle,
    var name: String,
    var callBack: RefreshCallback
) : LifecycleEventObserver {

    companion object {

        /**
         * 使用全局配置的时间间隔
         */
        const val UNSET_INTERVAL: Long = -1

        const val MSG_REFRESH = 100011
        const val MSG_RETRY = 100012

    }

    /**
     * 独立线程
     */
    private val thread = HandlerThread(name)

    /**
     * 定时间隔
     */
    private var intervalMillis = 0L

    /**
     * 自定义时间间隔
     */
    var customInterval = UNSET_INTERVAL

    /**
     * 生命周期有多个事件回调，以最后一次为准
     */
    private var lastEvent: Lifecycle.Event? = null

    /**
     * 重复进入到 start() 状态
     */
    private var startCount = 0

    /**
     * 线程需先启动才能获取 Looper
     */
    init {
        // This must run before the handler below is built: members initialise in declaration
        // order, and thread.looper needs a started thread.
        thread.start()
    }

    /**
     * 刷新Handler
     */
    private val handler = object : Handler(thread.looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MSG_REFRESH) {
                this@RefreshScheduler.dispatchRefresh()
            }
        }
    }

    /**
     * 初始化
     */
    init {
        // The observer is registered only after the handler exists, because adding an observer can
        // deliver the current lifecycle events at once, and those may call start().
        mLifecycle.addObserver(this)
    }

    /**
     * Fragment是否首次进入到onResume()
     */
    private var fragmentResumed = false

    private fun markFragmentResumed(fragment: Fragment) {

        if (!fragmentResumed) {
            fragmentResumed = true
        }
    }

    /**
     * 发起真正的刷新
     */
    private fun dispatchRefresh() {
        // Returning here also skips rescheduling, so the loop stays stopped until start() is
        // called again.
        if (lastEvent === Lifecycle.Event.ON_PAUSE || lastEvent === Lifecycle.Event.ON_STOP) {
            return
        }

        // A second start() during the same ON_START raises startCount to 2, and the pending
        // refresh is then dropped.
        if (lastEvent === Lifecycle.Event.ON_START && startCount > 1) {
            return
        }

        // The callback runs on the HandlerThread, not the main thread.
        callBack.onRefresh()

        if (!handler.hasMessages(MSG_REFRESH)) {
            handler.sendEmptyMessageDelayed(MSG_REFRESH, intervalMillis)
        }
    }

    /**
     * 释放资源
     */
    fun release() {
        mLifecycle.removeObserver(this)
        cancelRefresh()
        thread.quitSafely()
    }

    /**
     * 刷新入口
     */
    @Synchronized
    fun start() {
        if (!thread.isAlive) {
            return
        }
        // onStart 进入start()的次数
        if (lastEvent == Lifecycle.Event.ON_START) {
            ++startCount
        }

        // For example, a customInterval of 5000 gives 5 s; left at UNSET_INTERVAL with a
        // maxRetryCount of 3 in AppSession, it gives 3000 ms.
        intervalMillis = if (customInterval == UNSET_INTERVAL) AppSession.getInstance().maxRetryCount * 1000L else customInterval

        // The hasMessages check stops a repeated start() from creating a parallel refresh loop.
        if (!handler.hasMessages(MSG_REFRESH)) {
            handler.sendEmptyMessage(MSG_REFRESH)
        }
    }

    /**
     * 取消刷新
     */
    fun cancelRefresh() {

        // After release() quits the thread, this method and start() do nothing.
        if (!thread.isAlive) {
            return
        }

        if (handler.hasMessages(MSG_REFRESH)) {
            handler.removeMessages(MSG_REFRESH)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        lastEvent = event
        when (event) {
            Lifecycle.Event.ON_START -> {
                if (source is Activity) {
                    this.start()
                }
            }
            Lifecycle.Event.ON_RESUME -> {
                if (source is Fragment) {
                    markFragmentResumed(source)
                    if (!source.isHidden) {
                        this.start()
                    }

                    LogUtils.d(this@RefreshScheduler.name + " send Fragment " + event)
                }
            }
            Lifecycle.Event.ON_PAUSE -> {
                // Resets the counter so the next ON_START counts from zero.
                this.startCount = 0
                this.cancelRefresh()
            }
            Lifecycle.Event.ON_DESTROY -> {
                release()
            }
            else -> {
            }
        }
    }

    /**
     * 定时刷新回调
     */
    interface RefreshCallback {

        /**
         * 刷新回调
         */
        fun onRefresh()

    }

}
