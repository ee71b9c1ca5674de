/*
 * Base activity layered on BaseActivity2 that sets up per-screen appearance and input handling.
 * attachBaseContext wraps the incoming context twice, for view inflation and then for language,
 * before the framework uses it. initSkin registers with SkinManager and onDestroy unregisters, so
 * the two must stay paired. Each setContentView overload sets the status bar color after the
 * layout, and onStart picks a light or dark status bar from ResourceUtils.skinMode in portrait.
 * initLoadDialog1 builds the loading dialogs, and showing the default one also hides the soft
 * keyboard.
 */
package com.ixsaren.jcstock.module

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import com.android.base.FragmentLogger
import com.android.base.mvp.presenter.BaseActivity2
import com.ixsaren.jcstock.common.LoadingDialog
import com.ixsaren.jcstock.common.MultiLanguageUtil
import com.ixsaren.jcstock.common.ResourceUtils
import com.ixsaren.jcstock.common.StatusBarUtils
import com.zhy.changeskin.SkinManager
import listener.OnDialogControl
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import mvp.PresenterView

abstract class BaseWrapperActivity<T : PresenterView>() : BaseActivity2<T>() {
    /**
     * Fixed at true, so initSkin registers and onDestroy unregisters on every instance.
     */
    private val skinEnabled = true
    /**
     * Holds the dialog from the latest initLoadDialog1 call; each call replaces it.
     */
    private var loadingDialog: LoadingDialog? = null
    protected var resultLauncher: ActivityResultLauncher<Intent>? = null
    private var progressHelper: FragmentLogger? = null
    /**
     * Fetched on the first showDefaultLoadDialog call and reused after that.
     */
    private var inputMethodManager: InputMethodManager? = null


    /**
     * Read from the current configuration on each access, so it follows rotations.
     */
    private val isPortrait: Boolean
        get() = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    @SuppressLint("ObsoleteSdkInt")
    private fun applyStatusBarStyle() {
        // In landscape the status bar style is left untouched; in portrait, ResourceUtils.skinMode
        // chooses light or dark.
        if (this.isPortrait) {
            // Only the exact value 95534 picks the light style; any other mode falls to the dark
            // one.
            if(ResourceUtils.skinMode == 95534) {
                StatusBarUtils.setLightStatusBar(this)
            } else {
                StatusBarUtils.setDarkStatusBar(this)
            }
        }
    }

    /**
     * Shows the parent's loading dialog, then hides the soft keyboard when the input method
     * reports active; the flag 2 matches InputMethodManager.HIDE_NOT_ALWAYS, which hideKeyboard
     * uses by name.
     */
    override fun showDefaultLoadDialog() {
        super.showDefaultLoadDialog()
        if (inputMethodManager == null) {
            inputMethodManager = activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        }
        if (inputMethodManager != null && inputMethodManager?.isActive == true) {
            inputMethodManager?.hideSoftInputFromWindow(activity.window.peekDecorView().windowToken, 2)
        }
    }

    /**
     * ViewPump wraps newBase first and MultiLanguageUtil wraps that result, so the language
     * context is outermost; a null newBase makes the !! throw NullPointerException.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(
            MultiLanguageUtil.wrapContext(
                ViewPumpContextWrapper.wrap(
                    newBase!!
                )
            )
        )
    }

    /**
     * Builds a new dialog with the given message on every call, and touching outside it does not
     * close it; it is handed back typed as OnDialogControl.
     */
    override fun initLoadDialog1(message: String?): OnDialogControl {
        loadingDialog = LoadingDialog(this)
        loadingDialog!!.setCanceledOnTouchOutside(false)
        loadingDialog!!.setMessage(message)
        return loadingDialog as LoadingDialog
    }

    // Hides the soft keyboard from the currently focused view
    open fun hideKeyboard() {
        // Does nothing when no view has focus; HIDE_NOT_ALWAYS leaves a keyboard that was shown
        // with SHOW_FORCED open.
        if (currentFocus != null) {
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                currentFocus!!.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    /**
     * Returns flag unchanged unless a subclass overrides it.
     */
    open fun echoFlag(flag: Boolean): Boolean {
        return flag
    }

    override fun initSkin() {
        if (skinEnabled) {
            SkinManager.getInstance().register(this)
        }
    }

    /**
     * Runs after super.onStart on every start, so the status bar style is chosen again each time
     * the activity comes back or is recreated.
     */
    override fun onStart() {
        super.onStart()
        applyStatusBarStyle()
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // Every overload sets the status bar color to 0 after the content is in place, so a change
        // to one overload should be made to all three.
        StatusBarUtils.setStatusBarColor(activity, 0)
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        StatusBarUtils.setStatusBarColor(activity, 0)
    }


    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        StatusBarUtils.setStatusBarColor(activity, 0)
    }



    override fun onDestroy() {
        if (skinEnabled) {
            // Unregisters before super.onDestroy, matching the register call in initSkin.
            SkinManager.getInstance().unregister(this)
        }
        super.onDestroy()

    }

    override fun onPostResume() {
        super.onPostResume()
    }
}
