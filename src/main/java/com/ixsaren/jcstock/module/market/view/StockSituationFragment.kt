/*
 * Runs the market screen: a title bar with a search icon above a ViewPager2 of pages whose tabs
 * live in a TabLayout that initView hides. createView inflates the binding that every later step
 * reads through null-safe calls, and initView styles the title and tabs and resets the labels to
 * one entry. initPagerAdapter then wires the adapter, a page callback and a tab mediator, so it
 * only has an effect once the binding exists. Search-icon clicks go to the callback given through
 * setCallback, and onDestroyView undoes the wiring.
 */
package com.ixsaren.jcstock.module.market.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.binding.FragmentStockSituation2Binding
import app.skin.LunaResourceMapper
import com.android.base.develop.utils.other.LogUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.module.BaseModuleView
import com.ixsaren.jcstock.module.market.adapter.FragmentTabAdapter
import callback.CallbackHost

class StockSituationFragment : BaseModuleView(), CallbackHost<StockSituationFragment.OnDelegateClickCallBack> {
    private var binding: FragmentStockSituation2Binding? = null
    private var delegateCallBack: OnDelegateClickCallBack? = null

    private val labels = ArrayList<String>()

    private var tabMediator: TabLayoutMediator? = null

    /**
     * The getter only logs when no adapter has been created yet; it still returns null, so callers
     * must handle that case.
     */
    var pagerAdapter: FragmentTabAdapter? = null
        private set
        get() {
            if (field == null) {
                LogUtils.d("must initAdapter(fragment) before getAdapter")
            }
            return field
        }

    /**
     * Stays -1 until the pager reports its first scroll event.
     */
    var currentPage: Int = -1
        private set

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Position is the left-most page on screen, so during a swipe from page 0 toward page 1
        // this stays 0 until page 1 fills the view.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            currentPage = position
        }
    }

    private fun updateTabTitle(tab: TabLayout.Tab, position: Int) {
        // The mediator may ask for more tabs than there are labels; those tabs keep no text
        // instead of indexing past the list.
        if (position >= labels.size) return
        tab.setText(labels[position])
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.tabLayout?.clearOnTabSelectedListeners()
        binding?.viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        binding = null
        delegateCallBack = null
        // The mediator holds its own view references, so it can still be detached after the
        // binding is cleared.
        tabMediator?.detach()
        tabMediator = null
    }

    override fun initView() {
        binding?.layoutTitle?.tvTitle?.setText(AppResources.StringRes.str_market)
        binding?.layoutTitle?.imgRightZero?.setVisibility(View.VISIBLE)
        binding?.layoutTitle?.imgRightZero?.setImageResource(LunaResourceMapper.mapShape(AppResources.DrawableRes.jc_icon_search_black))
        // The !! throws if this runs before createView has set the binding.
        setClickListeners(this, binding?.layoutTitle?.imgRightZero?.id!!)
        binding?.tabLayout?.setTabTextColors(
            ResourceUtils.getColor2(LunaResourceMapper.mapColor(AppResources.ColorRes.c1)),
            ResourceUtils.getColor2(LunaResourceMapper.mapColor(AppResources.ColorRes.c0))
        )
        binding?.tabLayout?.setVisibility(View.GONE)
        // Resets the labels to a single entry each time; setLabels can replace them afterwards.
        labels.clear()
        labels.add(ResourceUtils.getString2(AppResources.StringRes.str_stock_us))
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): View {
        binding = FragmentStockSituation2Binding.inflate(inflater, container, attachToRoot)
        return binding!!.root
    }

    override fun getLayoutId(): Int {
        return AppResources.LayoutRes.fragment_stock_situation2
    }

    override fun onViewClick(id: Int, view: View?) {
        super.onViewClick(id, view)
        // Matches by view id; the clicked view passed on is the icon read from the binding, not
        // the view parameter.
        if (id == binding?.layoutTitle?.imgRightZero?.id!!) delegateCallBack?.onDelegateClick(binding?.layoutTitle?.imgRightZero!!)
    }

    fun initPagerAdapter(fragment: Fragment) {
        val pagerAdapter = FragmentTabAdapter(fragment)
        this.pagerAdapter = pagerAdapter
        binding?.viewPager?.adapter = pagerAdapter
        binding?.viewPager?.registerOnPageChangeCallback(pageChangeCallback)
        // The mediator is built only when both views exist; otherwise the pager has an adapter but
        // no linked tabs.
        tabMediator = if (binding?.tabLayout != null && binding?.viewPager != null) {
            TabLayoutMediator(binding?.tabLayout!!, binding?.viewPager!!) { tab, position ->
                updateTabTitle(tab, position)
            }
        } else null
        tabMediator?.attach()
    }

    override fun setCallback(delegateCallBack: OnDelegateClickCallBack) {
        this.delegateCallBack = delegateCallBack
    }

    /**
     * The mediator reads these labels when it fills in the tabs, so a change shows only when the
     * tabs are next rebuilt.
     */
    fun setLabels(labels: List<String>) {
        this.labels.clear()
        this.labels.addAll(labels)
    }

    interface OnDelegateClickCallBack {
        fun onDelegateClick(clickView: View)
    }
}
