/*
 * Hosts three IPO pages in a tab container and handles result messages by closing the loading
 * dialog. `initView` adds the pages in order: `NewStockListFragment` with `false` and "US", the
 * same fragment type with `true` and "US", then `ListedNewStockFragment` with `true`. It then
 * refreshes the adapter and styles the tabs. `onMessage` runs each message through
 * `Constant.FILTER` to choose between the success and failure handlers.
 */
package com.ixsaren.jcstock.module.ipo

import android.os.Bundle
import com.android.base.develop.ui.ToastUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.google.android.material.tabs.TabLayout
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.hkusipo.ListedNewStockFragment
import com.ixsaren.jcstock.hkusipo.NewStockListFragment
import com.ixsaren.jcstock.module.BaseListFragment
import com.ixsaren.jcstock.module.Constant
import com.ixsaren.jcstock.module.ipo.view.IpoTabsFragment
import listener.MessageListener
import me.jessyan.autosize.internal.CancelAdapt

class IpoListPresenter : BaseListFragment<IpoTabsFragment>(), MessageListener, CancelAdapt {

    override fun onSuccessMessage(message: TMessage?) {
        dismissLoadDialog()

    }

    /**
     * A failure shows the message's `errorMessage` as a toast; a null message still closes the
     * dialog, and `?.` passes null to the toast.
     */
    override fun onFailMessage(message: TMessage?) {
        dismissLoadDialog()
        ToastUtils.show(message?.errorMessage)
    }

    override fun onMessage(message: TMessage?) {
        if (Constant.FILTER.isAllowed(message)) {
            onSuccessMessage(message)
        } else {
            onFailMessage(message)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Every step goes through `getPresenter()?.`, so if it returns null the whole setup is skipped
     * without error. The three pages must be added before `refreshAdapter()` so the adapter sees
     * them. The offscreen limit of 3 matches the three pages added.
     */
    override fun initView() {
        getPresenter()?.setOffscreenPageLimit(3)
        getPresenter()?.addPage(
            NewStockListFragment.newInstance(false, "US"),
            ResourceUtils.getString2(AppResources.StringRes.str_new_stock_list)
        )
        getPresenter()?.addPage(
            NewStockListFragment.newInstance(true, "US"),

            ResourceUtils.getString2(AppResources.StringRes.str_to_be_listed)
        )
        getPresenter()?.addPage(
            ListedNewStockFragment.newInstance(true),
            ResourceUtils.getString2(AppResources.StringRes.str_market_already)
        )
        getPresenter()?.refreshAdapter()
        // Fixed mode with centre gravity spreads the three tabs across the bar. Turning off full
        // width shortens the indicator.
        getPresenter()?.tabLayout?.tabMode = TabLayout.MODE_FIXED
        getPresenter()?.tabLayout?.setTabIndicatorFullWidth(false)
        getPresenter()?.tabLayout?.tabGravity = TabLayout.GRAVITY_CENTER

    }
}
