/*
 * Hosts a title bar above a tab layout and a ViewPager2 whose pages and tab titles come from a
 * TabPagerAdapter. initView creates the adapter, registers a page-change callback and attaches a
 * TabLayoutMediator that syncs tabs with pages. As pages scroll, the callback remembers the page's
 * fragment if it implements FragmentRefresher and shows or hides the refresh button to match. The
 * refresh button starts a loading animation and asks that fragment to refresh, and
 * clearLoadingAnimation stops it. Because binding is lateinit, createView must run before initView
 * or any other method that touches views.
 */
package com.ixsaren.jcstock.module.orders.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.binding.LayoutCommonTablayoutViewpager2WithTitleBinding
import com.android.base.develop.utils.other.LogUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.module.BaseModuleView
import com.ixsaren.jcstock.module.watchlist.adapter.TabPagerAdapter
import callback.CallbackHost

class CommonTableLayoutViewPager2Delegate : BaseModuleView(), CallbackHost<CommonTableLayoutViewPager2Delegate.OnDelegateClickCallBack> {
    private lateinit var binding: LayoutCommonTablayoutViewpager2WithTitleBinding

    private var callback: OnDelegateClickCallBack? = null
    private var adapter: TabPagerAdapter? = null
    private var tabMediator: TabLayoutMediator?=null
    /**
     * Set only in onPageScrolled and never cleared, so after scrolling onto a non-refresher page
     * it still points at the last refresher page seen.
     */
    private var currentFragment:FragmentRefresher?=null
    private var loadingAnimation: Animation?=null
    private var iconRes = AppResources.DrawableResIds.jc_icon_refresh;

    private fun createLoadingAnimation(){
        // Replaces the resource's interpolator with a linear one so the animation advances at a
        // constant rate.
        loadingAnimation = AnimationUtils.loadAnimation(activity, AppResources.AnimRes.loading_animation).apply {
            interpolator = LinearInterpolator()
        }
    }

     fun refreshFragment(){
         currentFragment?.refresh()
     }

    fun selectTab(position: Int) {
        // Lets callers on any thread switch tabs; on the UI thread runOnUiThread runs the block at
        // once.
        activity.runOnUiThread { selectTabOnUi(position) }
    }

    private fun selectTabOnUi(position: Int) {
        binding.tabLayout.getTabAt(position)?.select()
    }


    private fun onLeftClick(view: View) {
        // Clicks are dropped unless isViewReady() holds.
        if (isViewReady()) {
            callback?.onPrimaryClick()
        }
    }



    private fun onRefreshClick(view: View) {
        if (isViewReady()) {
            // If no refresher page has been seen yet, the click does nothing and no animation
            // starts.
            currentFragment?.let {
                // The animation starts before the refresh; clearLoadingAnimation is the matching
                // call that stops it.
                binding.titleLayout.refreshButton.startAnimation(loadingAnimation)
                it.refresh()
            }
        }
    }

     override fun setCallback(mOnDelegateClickCallBack: OnDelegateClickCallBack) {
        this.callback = mOnDelegateClickCallBack
    }

      fun setIconRes(@DrawableRes res: Int) {
          this.iconRes = res;
         // Shows the button whatever page is current; the next onPageScrolled can hide it again if
         // that page is not a FragmentRefresher.
         binding.titleLayout.refreshButton  .apply {
             visibility=View.VISIBLE
             setImageResource(res)
         }
    }

    fun setTitle(text: String){
        binding.titleLayout.title?.text = text
    }

    fun clearLoadingAnimation(){
        binding.titleLayout.refreshButton.clearAnimation()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyDataChanged(){
        // No effect before initView has set an adapter.
        binding.viewPager.adapter?.notifyDataSetChanged()
    }



    override fun onDestroyView() {
        super.onDestroyView()
        binding.tabLayout.clearOnTabSelectedListeners()
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        // Detaching undoes the tab-to-page syncing that setupTabMediator attached.
        tabMediator?.detach()
        callback = null
    }

    override fun initView() {
        binding.titleLayout.backButton.setOnClickListener {
            onLeftClick(it) }

        binding.titleLayout.refreshButton .setOnClickListener {
            onRefreshClick(it)
        }

        createLoadingAnimation()

        // The adapter must be on the pager before the mediator attaches, since
        // TabLayoutMediator.attach throws if the ViewPager2 has no adapter.
        adapter = TabPagerAdapter(activity)
        binding.viewPager.apply {
            adapter = this@CommonTableLayoutViewPager2Delegate.adapter
            registerOnPageChangeCallback(pageChangeListener)
        }
        setupTabMediator()
    }

    /**
     * Although declared below initView, this initializer runs at construction, so the object
     * exists when initView registers it.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        // position is the leftmost visible page, so while dragging from page 1 toward page 2 the
        // callback keeps reporting page 1 until page 2 settles.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            adapter?.getFragmentAt(position)?.let {
                if(it is FragmentRefresher){
                    currentFragment = it
                    binding.titleLayout.refreshButton.visibility = View.VISIBLE
                }else{
                    binding.titleLayout.refreshButton.visibility = View.GONE
                }

                LogUtils.info("onPageScrolled ${it.javaClass.name} +position=$position")

            }
        }
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): View {
        binding =LayoutCommonTablayoutViewpager2WithTitleBinding.inflate(inflater, container, attachToRoot)
        return binding.root
    }

    override fun getLayoutId(): Int {
        return AppResources.Layout2.layout_common_tablayout_viewpager2_with_title
    }
    /**
     * 设置TabMediator
     */
    private fun setupTabMediator() {
        // Detaches any earlier mediator so two mediators never drive the same tab layout.
        tabMediator?.run {
            if (isAttached())
                detach()
        }
        // The flags enable autoRefresh, which rebuilds tabs when the adapter reports changes, and
        // smooth scrolling when a tab is tapped.
        tabMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager, true, true) { tab, position ->
            bindTabTitle(tab, position)
        }.also { it.attach() }
    }


    /**
     * 绑定Tab标题
     */
    private fun bindTabTitle(tab: TabLayout.Tab, position: Int) {
        // Null when there is no adapter, leaving the tab untitled.
        tab.text = adapter?.getTitleAt(position)
    }

    /**
     * 添加Fragment
     */
    fun addFragment(fragment: Fragment, title: String) {
        adapter?.addTab(fragment, title)
    }

    /**
     * 更新Tab模式
     */
    fun updateTabMode() {
        // Only counts 1 and 2 change anything; with 3 pages, or a null count before initView, the
        // tab layout keeps its current settings.
        when (adapter?.itemCount) {
            1 -> {
                // 隐藏TabLayout
                binding.tabLayout.visibility = View.GONE
                // With a single page its title moves into the title bar while the tabs are hidden.
                adapter?.getTitleAt(0)?.let {
                    setTitle(it)
                }
            }
            2 -> {
                // 平分模式
                binding.tabLayout.visibility = View.VISIBLE
                binding.tabLayout.tabMode = TabLayout.MODE_FIXED
                binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
            }
        }
    }

      fun setOffscreenLimit(i: Int) {
        // Sets how many pages ViewPager2 keeps created on each side of the current page.
        binding.viewPager.offscreenPageLimit=i

    }

    interface OnDelegateClickCallBack {
        // 返回
        fun onPrimaryClick()
    }

    interface FragmentRefresher {
        fun refresh()
    }



}
