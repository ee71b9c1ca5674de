/*
 * Hosts the IPO tab pager: initView loads four pages into the presenter and registers this class
 * as its callback, and initData picks the opening tab from saved state or else the activity's
 * intent extras. Messages that pass Constant.FILTER reach the success handler; otherwise the
 * failure handler closes the dialog and toasts the error.
 */
package com.ixsaren.jcstock.module.ipo

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.android.base.develop.ui.ToastUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.FragmentRecursive
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.hkusipo.ListedNewStockFragment
import com.ixsaren.jcstock.hkusipo.NewStockListFragment
import com.ixsaren.jcstock.module.BaseListFragment
import com.ixsaren.jcstock.module.Constant
import com.ixsaren.jcstock.module.ipo.view.IpoTabsFragment

import listener.MessageListener

import me.jessyan.autosize.internal.CancelAdapt

class IPOListPresenter : BaseListFragment<IpoTabsFragment>(), MessageListener, CancelAdapt, IpoTabsFragment.DelegateCallback {
    /**
     * Tab index passed to selectTabLater; it stays 1 when no bundle supplies one.
     */
    private var tabType = 1

    private fun restoreTabType(bundle: Bundle?) {
        if (bundle == null) return
        tabType = bundle.getInt(IPOListActivity.indexKey, 1)
    }

    override fun onSuccessMessage(tMessage: TMessage?) {
        dismissLoadDialog()
    }

    override fun onFailMessage(tMessage: TMessage?) {
        dismissLoadDialog()
        ToastUtils.show(tMessage?.errorMessage)
    }

    override fun onFragmentDeselected(fragment: Fragment?) {
        if (fragment is ListedNewStockFragment) fragment.dismissPopup()
    }

    override fun onMessage(tMessage: TMessage?) {
        if (Constant.FILTER.isAllowed(tMessage)) onSuccessMessage(tMessage) else onFailMessage(tMessage)
    }

    override fun initData(bundle: Bundle?) {
        // Saved state wins; if it is present, the intent extras are never read, even when it lacks
        // the tab key.
        if (bundle != null) restoreTabType(bundle) else restoreTabType(activity?.intent?.extras)
        getPresenter()?.selectTabLater(tabType)
    }

    override fun initView() {
        getPresenter()?.setOffscreenPageLimit(4)
        getPresenter()?.addPage(FragmentRecursive(), ResourceUtils.getString(R.string.str_recursive))
        // Both HK lists share one class and differ only in the boolean flag.
        getPresenter()?.addPage(NewStockListFragment.newInstance(false, "HK"), ResourceUtils.getString(R.string.str_new_stock_list))
        getPresenter()?.addPage(NewStockListFragment.newInstance(true, "HK"), ResourceUtils.getString(R.string.str_to_be_listed_grey_market))
        getPresenter()?.addPage(ListedNewStockFragment.newInstance(false), ResourceUtils.getString(R.string.str_market_already))
        // Called after every addPage so the adapter sees all four pages.
        getPresenter()?.refreshAdapter()
        getPresenter()?.setCallback(this)
    }
}
