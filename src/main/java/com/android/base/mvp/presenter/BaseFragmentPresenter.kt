/*
 * Base fragment that hands loading-dialog requests to its host activity whenever that activity
 * implements OnDialogControl, such as BaseActivity2. If the host does not implement it, a toast is
 * shown instead. When the fragment is destroyed, it asks the host to dismiss the dialog.
 */
package com.android.base.mvp.presenter

import mvp.PresenterView
import androidx.fragment.app.FragmentActivity
import com.android.base.develop.ui.ToastUtils
import com.android.base.mvp.presenter.normal.NormalFragmentPresenter
import listener.OnDialogControl
import delegate.LoadingDelegate

abstract class BaseFragmentPresenter<T : PresenterView> : NormalFragmentPresenter<T>(), OnDialogControl, LoadingDelegate {
    protected val LOG_TAG = javaClass.getSimpleName()

    override fun showDefaultLoadDialog() {
        showLoadDialog(null)
    }

    override fun showLoadDialog(tip: String?) {
        val activity: FragmentActivity? = this.activity
        // A detached fragment has a null activity, which fails this check, so the toast branch
        // runs.
        if (activity is OnDialogControl) {
            activity.showLoadDialog(tip)
        } else {
            ToastUtils.show("fragment container not BaseActivity2")
        }
    }

    override fun dismissLoadDialog() {
        val activity: FragmentActivity? = this.activity
        if (activity is OnDialogControl) {
            activity.dismissLoadDialog()
        } else {
            ToastUtils.show("fragment container not BaseActivity2")
        }
    }

    override fun getLogTagName(): String {
        return getLogTag()
    }

    open fun getLogTag(): String {
        return LOG_TAG
    }

    /**
     * Dismisses the host's dialog when the fragment is destroyed, so a dialog it opened does not
     * stay on screen. If the host has no dialog, nothing is shown.
     */
    override fun onDestroy() {
        super.onDestroy()
        val activity: FragmentActivity? = this.activity
        if (activity is OnDialogControl) {
            activity.dismissLoadDialog()
        }
    }
}
