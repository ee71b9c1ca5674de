/*
 * Hosts one of two option screens in a single container, chosen by a boolean flag. initData reads
 * that flag from the saved state or, if there is none, from the launch extras, and onToggle then
 * swaps in the search list or the rank tabs. The fragment that onToggle placed is kept in
 * currentFragment. The scroll-view methods forward to it only while it is an OptionRankFragment.
 * Server messages pass through Constant.FILTER to onSuccess or onFailure, and both of these
 * dismiss the loading dialog.
 */
package com.ixsaren.jcstock.hktrade.trade.option

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.widget.HorizontalScrollView
import androidx.fragment.app.Fragment
import com.android.base.develop.ui.FragmentUtils
import com.android.base.develop.ui.ToastUtils
import com.android.base.mvp.presenter.normal.NormalActivityPresenter
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.module.BaseWrapperActivity
import com.ixsaren.jcstock.module.Constant
import listener.MessageListener
import me.jessyan.autosize.internal.CancelAdapt

class OptionActivity : BaseWrapperActivity<OptionListFragment>(), OptionListFragment.OnToggleListener, MessageListener,
    CancelAdapt {
    private var selectedIndex = 0
    /**
     * True picks SearchOptionFragment and false picks OptionRankFragment; it stays true when the
     * key is absent.
     */
    private var optionListMode = true
    /**
     * Stays null until initData calls onToggle, so before then the forwarding methods below do
     * nothing or return null.
     */
    private var currentFragment: Fragment? = null

    /**
     * A null bundle leaves both fields as they are, and a missing key falls back to 0 or true.
     */
    private fun restoreState(bundle: Bundle?) {
        if (bundle == null) return
        selectedIndex = bundle.getInt(indexKey, 0)
        optionListMode = bundle.getBoolean(optionListKey, true)
    }

    override fun initView() {
        super.initView()
        presenter?.setCallback(this)
    }

    override fun onToggle(isOptionList: Boolean) {
        val cls = if (isOptionList) SearchOptionFragment::class.java else OptionRankFragment::class.java
        // The id!! below throws when presenter is null, so this must run only once the presenter
        // exists.
        val id = presenter?.getRankViewId()
        currentFragment = FragmentUtils.replaceFragment(supportFragmentManager, id!!, cls) as Fragment
    }

    override fun initData(bundle: Bundle?) {
        // A non-null saved bundle is used on its own, and the intent extras are read only when it
        // is null.
        if (bundle != null) restoreState(bundle) else restoreState(intent.extras)
        // With createDefaultIntent the flag is true, so the search list is shown first.
        onToggle(optionListMode)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onFailure(message: TMessage?) {
        dismissLoadDialog()
        ToastUtils.show(message?.errorMessage)
    }

    override fun onSuccess(message: TMessage?) {
        dismissLoadDialog()
    }

    override fun onMessage(message: TMessage?) {
        if (Constant.FILTER.isSuccess(message)) onSuccess(message) else onFailure(message)
    }

    fun getRankScrollView(): HorizontalScrollView? {
        val fragment = currentFragment
        // Returns null both before any toggle and while the search list is showing.
        return if (fragment is OptionRankFragment) fragment.getScrollView() else null
    }

    fun bindScrollView(scrollView: HorizontalScrollView) {
        val fragment = currentFragment
        // Has no effect unless the rank tabs are the current fragment.
        if (fragment is OptionRankFragment) fragment.attachScrollView(scrollView)
    }

    fun setRankOffsets(l: Int, t: Int, oldl: Int, oldt: Int) {
        val fragment = currentFragment
        if (fragment is OptionRankFragment) fragment.setRankOffsets(l, t, oldl, oldt)
    }

    /**
     * Back finishes the activity and consumes the event.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return true
        }
        // The keyboard hides on any enter event except the up action. The event still goes on to
        // super.
        if (keyCode == KeyEvent.KEYCODE_ENTER && (event == null || event.action != KeyEvent.ACTION_UP)) {
            hideKeyboard()
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        const val PAGE_SIZE: Int = 50
        var optionListKey: String = "isOptionList"
        var indexKey: String = "index"
        var requestCode = 1001001

        @JvmStatic
        fun createIntent(context: Context, index: Int, isOptionList: Boolean): Intent {
            val bundle = Bundle()
            bundle.putInt(indexKey, index)
            bundle.putBoolean(optionListKey, isOptionList)
            // Stores the same two keys that restoreState reads back.
            return NormalActivityPresenter.createIntent2(context, OptionActivity::class.java, bundle)
        }

        @JvmStatic
        fun createDefaultIntent(context: Context): Intent {
            // Uses index 1 with list mode on, which opens the search fragment.
            return createIntent(context, 1, true)
        }
    }
}
