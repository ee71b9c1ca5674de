/*
 * Hosts a TabLayout paired with a ViewPager2 whose pages come from a TabPagerAdapter, and gives
 * each tab a rounded pill background that switches between a selected and an unselected look.
 * initView builds the adapter, registers a page-change logger, creates the backgrounds and
 * mediator through setupTabs, then listens for tab selection. Callers add pages with addPage and
 * learn through DelegateCallback when a page's tab is deselected. The cached backgrounds are
 * dropped on pause and rebuilt on resume, and onDestroyView detaches the mediator and releases
 * binding and callback.
 */
package com.ixsaren.jcstock.module.ipo.view

import android.annotation.SuppressLint
import android.graphics.drawable.InsetDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.binding.CommonTablayoutViewpager2Binding
import app.skin.LunaResourceMapper
import com.android.base.develop.ui.DrawableUtils
import com.android.base.develop.utils.other.LogUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.module.BaseModuleView
import com.ixsaren.jcstock.module.watchlist.adapter.TabPagerAdapter
import callback.CallbackHost

class IpoTabsFragment : BaseModuleView(), CallbackHost<IpoTabsFragment.DelegateCallback> {

    /**
     * Null before createView and after onDestroyView; most members use safe calls on it, so they
     * do nothing while it is null.
     */
    private var binding: CommonTablayoutViewpager2Binding? = null
    private var callback: DelegateCallback? = null
    private var adapter: TabPagerAdapter? = null
    private var tabMediator: TabLayoutMediator? = null
    /**
     * Shared by configureTab and the selection listener; a null pair tells setupTabs to rebuild
     * both backgrounds and the mediator.
     */
    private var selectedBackground: InsetDrawable? = null
    private var unselectedBackground: InsetDrawable? = null

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, attached: Boolean): View {
        binding = CommonTablayoutViewpager2Binding.inflate(inflater, container, attached)
        return binding!!.root
    }

    override fun initView() {
        binding?.tabLayout?.setTabTextColors(
            ResourceUtils.getColor2(LunaResourceMapper.mapColor(AppResources.ColorRes.c2)),
            ResourceUtils.getColor2(AppResources.ColorRes.c4)
        )

        adapter = TabPagerAdapter(activity)
        binding?.viewPager?.adapter = adapter

        binding?.viewPager?.registerOnPageChangeCallback(pageChangeListener)

        // Must follow setting the pager's adapter, because TabLayoutMediator.attach throws when
        // the ViewPager2 has no adapter.
        setupTabs()

        binding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                LogUtils.e("tabLayout", "onTabSelected=" + tab.position)

                tab.view.background = selectedBackground
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.view.background = unselectedBackground
                LogUtils.e("tabLayout", "onTabUnselected.isSelected" + tab.isSelected + " +" + tab.position)
                // Passes the fragment at the deselected tab's position, or null when there is no
                // adapter.
                callback?.onFragmentDeselected(adapter?.getFragmentAt(tab.position))
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                LogUtils.e("tabLayout", "onTabReselected.isSelected" + tab.isSelected + " +" + tab.position)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.tabLayout?.removeAllTabs()
        // Removes the same listener instance that initView registered.
        binding?.viewPager?.unregisterOnPageChangeCallback(pageChangeListener)
        tabMediator?.detach()
        binding = null
        callback = null
        // Clearing here makes the next setupTabs build fresh backgrounds and a new mediator.
        clearBackgrounds()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshAdapter() {
        // The attached mediator rebuilds the tabs when the adapter reports a data change, so
        // titles follow the page list.
        binding?.viewPager?.adapter?.notifyDataSetChanged()
    }

    /**
     * Pages are ignored until initView has created the adapter.
     */
    fun addPage(fragment: Fragment, title: String) {
        if (adapter != null) {
            adapter!!.addTab(fragment, title)
        }
    }

    fun setSwipeEnabled(enabled: Boolean) {
        binding?.viewPager?.isUserInputEnabled = enabled
    }

    /**
     * Once initView has run, the view must still exist, because binding is dereferenced with !!
     * whenever adapter is set.
     */
    val currentFragment: Fragment?
        get() = if (adapter != null) {
            adapter!!.getFragmentAt(binding!!.viewPager!!.currentItem)
        } else null

    fun setOffscreenPageLimit(limit: Int) {
        binding?.viewPager?.offscreenPageLimit = limit
    }

    override fun setCallback(callback: DelegateCallback) {
        this.callback = callback
    }

    /**
     * Throws if read before createView or after onDestroyView.
     */
    val tabLayout: TabLayout
        get() = binding!!.tabLayout!!

    /**
     * Only logs the fragment under the scrolled position.
     */
    private val pageChangeListener: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            val currentFragment = adapter?.getFragmentAt(position)
            if (currentFragment != null) {
                LogUtils.d("onPageScrolled " + currentFragment.javaClass.name + " +position=" + position)
            }
        }
    }

    private fun setupTabs() {
        // Backgrounds still cached: tabs are already set up.
        if (selectedBackground != null && unselectedBackground != null) return

        val selectedColor: Int = ResourceUtils.getColor2(AppResources.ColorRes.cor_EE2F21)
        val unselectedColor: Int = ResourceUtils.getColor2(LunaResourceMapper.mapColor(AppResources.ColorRes.cor_F3F5FA))

        val radius: Int = ResourceUtils.getDimension2(AppResources.DimenRes.dimen_18).toInt()
        val vInset: Int = ResourceUtils.getDimension2(AppResources.DimenRes.dimen_5).toInt()
        // Insets only left and right, so two neighbouring pills are separated by 2 × vInset and
        // fill the tab's full height.
        selectedBackground = InsetDrawable(
            DrawableUtils.createGradientDrawable(selectedColor, selectedColor, radius),
            vInset,  // left
            0,       // top
            vInset,  // right
            0        // bottom
        )

        unselectedBackground = InsetDrawable(
            DrawableUtils.createGradientDrawable(unselectedColor, unselectedColor, radius),
            vInset,  // left
            0,       // top
            vInset,  // right
            0        // bottom
        )

        // Drops the earlier mediator so that two mediators never populate the same TabLayout,
        // which can happen when onResume runs again after a pause.
        if (tabMediator != null && tabMediator!!.isAttached) tabMediator!!.detach()

        val tabs = binding?.tabLayout
        val pager = binding?.viewPager
        // No mediator is created if the view is gone, so tabs are not populated in that case.
        tabMediator = if (tabs != null && pager != null) {
            TabLayoutMediator(tabs, pager) { tab, position ->
                configureTab(tab, position)
            }
        } else null

        // Attaching fills the tabs at once, calling configureTab for each adapter position.
        tabMediator?.attach()
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = adapter?.getTitleAt(position)
        // Every tab starts with the unselected pill; only the selection listener applies the
        // selected one.
        tab.view.background = unselectedBackground
    }

    private fun clearBackgrounds() {
        selectedBackground = null
        unselectedBackground = null
    }

    /**
     * Clearing the backgrounds here forces onResume's setupTabs to rebuild both the backgrounds
     * and the mediator.
     */
    override fun onPause() {
        super.onPause()
        clearBackgrounds()
    }

    override fun onResume() {
        super.onResume()
        setupTabs()
    }

    override fun getLayoutId(): Int {
        return AppResources.LayoutRes.layout_common_tablayout_viewpager2
    }

    fun selectTabLater(position: Int) {
        // Reads binding only when the delay expires, so nothing happens if the view is destroyed
        // first or the position has no tab.
        binding?.tabLayout?.postDelayed({ binding?.tabLayout?.getTabAt(position)?.select() }, 100)
    }

    /**
     * The default body does nothing, so implementers override it only when they need it.
     */
    interface DelegateCallback {
        fun onFragmentDeselected(fragment: Fragment?) {

        }
    }
}
