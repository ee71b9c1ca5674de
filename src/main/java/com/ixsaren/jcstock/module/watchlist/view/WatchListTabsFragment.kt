/*
 * Hosts a tabbed watch list: a ViewPager2 of pages from WatchlistPagerAdapter, linked to a
 * TabLayout by a TabLayoutMediator, with a title bar and a tip bar around them. bindTabs builds
 * the adapter, page listener and mediator on its first call and repopulates the pages on every
 * call, so it relies on the binding that createView makes. Clicks on the header icons, the drag
 * image and the tip bar are forwarded to the single WatchListCallback set through setCallback.
 * onDestroyView removes the listeners, detaches the mediator and drops the callback, so a later
 * bindTabs builds a fresh adapter and mediator.
 */
package com.ixsaren.jcstock.module.watchlist.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.binding.WatchListBinding
import app.skin.LunaResourceMapper
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.OptionalLabelInfo
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo
import com.ixsaren.jcstock.module.BaseModuleView
import com.ixsaren.jcstock.module.watchlist.StockListFragment
import com.ixsaren.jcstock.module.watchlist.adapter.WatchlistPagerAdapter
import callback.CallbackHost
import java.util.ArrayList

class WatchListTabsFragment : BaseModuleView(), CallbackHost<WatchListTabsFragment.WatchListCallback> {

    /**
     * Receives header, tip-bar and tab events; every call is made through a nullable reference, so
     * events are dropped while no callback is set.
     */
    interface WatchListCallback {
        fun onSearchClick()
        fun onEditClick()
        fun onAddClick()
        fun onSortClick()
        fun onRefreshClick()
        fun onStocksChanged(stocks: ArrayList<OptionalStockBasicInfo>)
    }

    private lateinit var binding: WatchListBinding
    private var callback: WatchListCallback? = null
    var pagerAdapter: WatchlistPagerAdapter? = null
    /**
     * Mirrors the tip bar's visibility so setContentVisible can skip repeated calls; it starts
     * false, so the false call at the end of initView returns without touching the view.
     */
    private var visible = false
    private var initialized = false
    private var tabMediator: TabLayoutMediator? = null
    /**
     * Last position reported by onPageScrolled; it stays -1 until the pager first reports a
     * scroll.
     */
    private var selectedPage = -1
    /**
     * On each scroll report, marks only the StockListFragment at the reported position as visible
     * to the user and every other one as hidden; pages that are null or of another type are
     * skipped. Example: with three pages and position 1, pages 0 and 2 get false and page 1 gets
     * true.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            selectedPage = position
            for (i in 0 until (pagerAdapter?.itemCount ?: 0)) {
                val fragment = pagerAdapter?.getFragment(i)
                if (fragment is StockListFragment) {
                    fragment.setUserVisibleHint(i == position)
                }
            }
        }
    }

    override fun setCallback(callBack: WatchListCallback) {
        callback = callBack
    }

    override fun getLayoutId(): Int = AppResources.LayoutRes.layout_watch_list

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): View {
        binding = WatchListBinding.inflate(inflater, container, attachToRoot)
        return binding.root
    }

    override fun initView() {
        val view = binding
        view.layoutTitle?.imgRightZero?.visibility = View.VISIBLE
        view.layoutTitle?.imgRightOne?.visibility = View.GONE
        view.layoutTitle?.imgRightZero?.setImageResource(
            LunaResourceMapper.mapShape(AppResources.DrawableRes.jc_icon_search_black)
        )
        view.layoutTitle?.imgRightOne?.setImageResource(
            LunaResourceMapper.mapShape(AppResources.DrawableRes.jc_icon_pen_black)
        )
        view.viewPager?.offscreenPageLimit = 4
        view.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Passes the stocks of the currently selected page to the callback
            override fun onTabReselected(tab: TabLayout.Tab?) {
                // The fragment is looked up by the tab strip's selected index, not by the
                // reselected tab object, and only a StockListFragment hands its stocks on.
                if (tab?.isSelected != null && pagerAdapter != null) {
                    if (pagerAdapter!!.getFragment(selectedTabPosition()) != null &&
                        pagerAdapter!!.getFragment(selectedTabPosition()) is StockListFragment
                    ) {
                        callback?.onStocksChanged(
                            (pagerAdapter!!.getFragment(selectedTabPosition()) as StockListFragment).originalStocks
                        )
                    }
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })
        // These ids are the same ones onViewClick matches on; each !! throws if that view is
        // missing from the inflated layout.
        setClickListeners(
            this,
            view.layoutTitle?.imgRightZero!!.id,
            view.layoutTitle?.imgRightOne!!.id,
            view.imgDrag!!.id,
            view.layoutTip?.tvMarqueeTip!!.id,
            view.layoutTip?.tvDetail!!.id,
            view.layoutTip?.ivTipsClose!!.id
        )
        setContentVisible(false)
    }

    override fun onViewClick(viewId: Int, view: View?) {
        super.onViewClick(viewId, view)
        val rootView = binding
        // The marquee text and the detail view both lead to onSortClick; closing the tip hides the
        // tip bar first and then asks the callback to refresh.
        when (viewId) {
            rootView.layoutTitle?.imgRightZero!!.id -> callback?.onSearchClick()
            rootView.layoutTitle?.imgRightOne!!.id -> callback?.onEditClick()
            rootView.imgDrag!!.id -> callback?.onAddClick()
            rootView.layoutTip?.tvMarqueeTip!!.id -> callback?.onSortClick()
            rootView.layoutTip?.tvDetail!!.id -> callback?.onSortClick()
            rootView.layoutTip?.ivTipsClose!!.id -> {
                setContentVisible(false)
                callback?.onRefreshClick()
            }
        }
    }

    fun setContentVisible(show: Boolean) {
        if (visible == show) return
        visible = show
        binding.layoutTip?.root?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun selectTab(position: Int) {
        // Posting runs the jump from the pager's message queue after the current work finishes
        // rather than at once.
        binding.viewPager.post { scrollToTab(position, this) }
    }

    fun selectedTabPosition(): Int = binding.tabLayout.selectedTabPosition

    fun bindTabs(list: List<OptionalLabelInfo>?, fragment: Fragment) {
        val rootView = binding
        // Only the first call creates the adapter, registers the page listener and attaches the
        // mediator; later calls only repopulate the existing adapter. The title lambda keeps the
        // list passed on that first call.
        if (tabMediator == null) {
            pagerAdapter = WatchlistPagerAdapter(fragment)
            rootView.viewPager.adapter = pagerAdapter
            rootView.viewPager.offscreenPageLimit = 1
            rootView.viewPager.registerOnPageChangeCallback(pageChangeListener)
            tabMediator = TabLayoutMediator(
                rootView.tabLayout, rootView.viewPager
            ) { tab, position ->
                bindTabTitle(list, tab, position)
            }.also { it.attach() }
        }
        pagerAdapter?.populateFragments(list)
        // With exactly one page the tab strip and drag image are hidden; otherwise they are shown.
        if (pagerAdapter != null && pagerAdapter!!.itemCount == 1) {
            rootView.tabLayout.visibility = View.GONE
            rootView.imgDrag.visibility = View.GONE
        } else {
            rootView.tabLayout.visibility = View.VISIBLE
            rootView.imgDrag.visibility = View.VISIBLE
        }
    }

    /**
     * Sets initialized only while the tip bar is marked visible; calls made while it is hidden
     * leave the flag false.
     */
    fun markInitialized() {
        if (visible && !initialized) {
            initialized = true
        }
    }

    fun setHeaderText(headerText: String?) {
        binding.layoutTip.tvMarqueeTip.text = headerText
    }

    fun refreshAdapter() {
        binding.viewPager?.adapter?.notifyDataSetChanged()
    }

    /**
     * Unregisters the tab and page listeners and the mediator added in initView and bindTabs, and
     * clears the callback so no events reach it after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.tabLayout?.clearOnTabSelectedListeners()
        binding.viewPager?.unregisterOnPageChangeCallback(pageChangeListener)
        tabMediator?.detach()
        tabMediator = null
        callback = null
    }

    private fun bindTabTitle(list: List<OptionalLabelInfo>?, tab: TabLayout.Tab, position: Int) {
        // The title is the label at the page's index, so the list must not be null and must hold
        // at least as many entries as the adapter has pages, or this throws.
        tab.setText(list!![position].labelName)
    }

    private fun scrollToTab(position: Int, target: WatchListTabsFragment) {
        // Bounds come from the tab count: with 3 tabs, positions -1 and 3 return, while 2 moves to
        // the last page without animation.
        if (position < 0 || position >= target.binding.tabLayout.tabCount) return
        target.binding.viewPager.setCurrentItem(position, false)
    }
}
