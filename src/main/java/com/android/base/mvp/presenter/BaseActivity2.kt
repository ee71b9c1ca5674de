/*
 * Base activity that shows and dismisses a loading dialog from any thread. Calls made on the main
 * thread run at once, and calls from other threads are posted to MainHandler. On the first show,
 * initLoadDialog1 builds the dialog controller, which is kept in dialogControl and reused. If it
 * returns null, only a debug log is written. The log tag defaults to the runtime class's simple
 * name, and subclasses can override it.
 */
package com.android.base.mvp.presenter

import mvp.PresenterView
import android.app.Activity
import android.os.Bundle
import android.os.Looper
import com.android.base.develop.utils.other.LogUtils
import com.android.base.develop.utils.other.MainHandler
import com.android.base.mvp.presenter.normal.NormalActivityPresenter
import listener.ActivityLifecycleListener
import listener.OnDialogControl
import delegate.LoadingDelegate

/**
 * 提供activity弹出对话框的功能
 */
abstract class BaseActivity2<T : PresenterView> : NormalActivityPresenter<T>(), OnDialogControl,
    ActivityLifecycleListener, LoadingDelegate {
    /**
     * Read from the runtime class, so each subclass logs under its own name and not under
     * BaseActivity2.
     */
    protected val LOG_TAG = javaClass.getSimpleName()
    private var dialogControl: OnDialogControl? = null

    override fun showDefaultLoadDialog() {
        showLoadDialog(null)
    }

    override fun showLoadDialog(tip: String?) {
        if (isOnMainThread()) {
            showLoadDialogOnMain(tip)
        } else {
            // Off the main thread the call is posted to the main queue, so it runs in order
            // after messages already waiting there.
            MainHandler.getInstance().post(Runnable { showLoadDialogOnMain(tip) })
        }
    }

    override fun dismissLoadDialog() {
        if (isOnMainThread()) {
            dismissLoadDialogOnMain()
        } else {
            // This post is queued behind any show that is already waiting, so a show and then a
            // dismiss from a background thread still run in that order.
            MainHandler.getInstance().post(Runnable { dismissLoadDialogOnMain() })
        }
    }

    private fun dismissLoadDialogOnMain() {
        // If no dialog has been shown yet, the controller is null and nothing happens.
        dialogControl?.dismissLoadDialog()
    }

    private fun showLoadDialogOnMain(tip: String?) {
        // The tip only reaches initLoadDialog1 on this first creation. Later calls reuse the
        // controller and show its default dialog, so a different tip has no effect.
        if (dialogControl == null) {
            dialogControl = initLoadDialog1(tip)
        }
        if (dialogControl == null) {
            LogUtils.d("activity must extend BaseWrapperActivity initLoadDialog ")
        } else {
            dialogControl!!.showDefaultLoadDialog()
        }
    }

    private fun isOnMainThread(): Boolean {
        // Compares thread identity with the main looper's thread rather than comparing loopers.
        return Thread.currentThread() === Looper.getMainLooper().thread
    }

    override fun getLogTagName(): String {
        return getLogTag()
    }

    open fun getLogTag(): String {
        return LOG_TAG
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun finish() {
        super.finish()
    }

    /**
     * Empty lifecycle callbacks. Subclasses may override them.
     */
    override fun onActivityCreated(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }
}
