/*
 * Builds a tabbed pager of five option ranking pages. The first tab is a UsOptionRankFragment and
 * the other four are RankTabType pages of types 0 to 3, each titled from a string resource. Each
 * scroll method asks the presenter for its current page and acts only when that page is the
 * UsOptionRankFragment, so on the other four tabs they do nothing or return null. Server messages
 * go through Constant.FILTER, and both outcomes dismiss the loading dialog.
 */
package com.ixsaren.jcstock.hktrade.trade.option

import android.os.Bundle
import android.widget.HorizontalScrollView
import com.android.base.develop.ui.ToastUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.google.android.material.tabs.TabLayout
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.module.BaseListFragment
import com.ixsaren.jcstock.module.Constant
import com.ixsaren.jcstock.module.ipo.view.IpoTabsFragment
import listener.MessageListener
import me.jessyan.autosize.internal.CancelAdapt
import app.skin.LunaResourceMapper

class OptionRankFragment : BaseListFragment<IpoTabsFragment>(), MessageListener, CancelAdapt {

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

    /**
     * The bundle is not read here; all setup happens in initView.
     */
    override fun initData(bundle: Bundle?) {}

    override fun initView() {
        presenter?.setOffscreenPageLimit(2)
        presenter?.addPage(
            UsOptionRankFragment.newInstance(),
            ResourceUtils.getString(R.string.str_total_transaction_vol)
        )
        // Types 0 to 3 map in order to tabs two through five, after the UsOptionRankFragment tab.
        presenter?.addPage(
            RankTabType.newInstance(0), ResourceUtils.getString(R.string.str_cp_ratio)
        )
        presenter?.addPage(
            RankTabType.newInstance(1), ResourceUtils.getString(R.string.str_trade_amount)
        )
        presenter?.addPage(
            RankTabType.newInstance(2), ResourceUtils.getString(R.string.str_trade_volum)
        )
        presenter?.addPage(
            RankTabType.newInstance(3), ResourceUtils.getString(R.string.str_rise_rate)
        )
        // Called once, after all five pages have been added.
        presenter?.refreshAdapter()
        presenter?.setSwipeEnabled(false)
        // In scrollable mode the five tabs keep their natural width and scroll sideways instead of
        // being squeezed to fit.
        presenter?.tabLayout?.setTabMode(TabLayout.MODE_SCROLLABLE)
        presenter?.tabLayout?.setTabIndicatorFullWidth(false)
        presenter?.tabLayout?.setTabGravity(TabLayout.GRAVITY_CENTER)
        // The first colour is for unselected tabs and goes through LunaResourceMapper, while the
        // selected colour c4 is used unmapped.
        presenter?.tabLayout?.setTabTextColors(
            ResourceUtils.getColor(
                LunaResourceMapper.mapColor(
                    R.color.c2
                )
            ), ResourceUtils.getColor(R.color.c4)
        )
    }

    fun getScrollView(): HorizontalScrollView? {
        val fragment = presenter?.currentFragment
        // Returns null when presenter is null or when any tab other than the first is selected.
        return if (fragment is UsOptionRankFragment) fragment.getHeaderScrollView() else null
    }

    fun attachScrollView(scrollView: HorizontalScrollView) {
        val fragment = presenter?.currentFragment
        if (fragment is UsOptionRankFragment) {
            fragment.setHeaderScrollView(scrollView)
        }
    }

    fun setRankOffsets(l: Int, t: Int, oldl: Int, oldt: Int) {
        val fragment = presenter?.currentFragment
        if (fragment is UsOptionRankFragment) {
            fragment.syncScrollViews(l, t, oldl, oldt)
        }
    }
}
