/*
 * Shows one market's stock ranking lists as swipeable tabs: each entry of the MarketSortInfo
 * passed in the intent becomes a tab and a FragmentHkUsStockListOrder page. createIntent writes
 * the extras that initViews reads back, with tabPosition choosing the first page shown. onCreate
 * must run initViews before setupStatusBar and setupViewPager, because those read market, sortInfo
 * and the tab backgrounds it sets. Tab backgrounds are two inset rounded drawables swapped by a
 * selection listener, and TabLayoutMediator keeps tabs and pages in step.
 */
package com.ixsaren.jcstock.module.market

import android.content.Context
import android.content.Intent
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.TabStocklistOrderBinding
import app.skin.LunaResourceMapper
import com.android.base.develop.ui.DrawableUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.busi.POJO.MarketSortInfo
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.common.ServiceHotlineHelper

class TabStockListOrderActivity2025 : JCFragmentActivity() {
    private val TAG = TabStockListOrderActivity2025::class.java.getName()
    /**
     * Rounded backgrounds built in initViews: selectedIndicator marks the current tab,
     * unselectedIndicator all others.
     */
    private var selectedIndicator: InsetDrawable? = null
    private var unselectedIndicator: InsetDrawable? = null

    /**
     * Page to open first; stays 0 unless EXTRA_TAB_POSITION says otherwise.
     */
    private var tabPosition = 0


    lateinit var binding: TabStocklistOrderBinding
    private var sortInfo: MarketSortInfo? = null
    /**
     * Defaults used when the intent lacks these extras: empty title, market HK.
     */
    private var title: String? = ""
    private var market: String? = "HK"

    /**
     * 根据市场绑定 HK/US 区域视图
     */
    private fun setupStatusBar() {
        // Any non-null market is reduced to HK or US by prefix. Example: HKEX gives HK, SZ gives
        // US; null is passed on as is.
        if (market != null) {
            ServiceHotlineHelper.bindRegionVisibility(binding.delayLayout.root, if (market?.startsWith("HK") == true) "HK" else "US", this)
        } else {
            ServiceHotlineHelper.bindRegionVisibility(binding.delayLayout.root, market, this)
        }

    }


    private fun setupViewPager() {
        val pagerAdapter = SortPagerAdapter(this)
        binding.viewPager.adapter = pagerAdapter

        // attach rebuilds the tabs from this adapter's pages, so this lambda sets each page's tab
        // text and unselected background.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab: TabLayout.Tab, position: Int ->
            tab.text = sortInfo?.sort?.get(position)?.sort_name
            tab.view.background = unselectedIndicator
        }.attach()
        // Posted so the jump happens after the pager has laid out its pages; false switches
        // without a scroll animation.
        binding.viewPager.post { binding.viewPager.setCurrentItem(tabPosition, false) }

    }

    override fun onSuccessMessage(msg: TMessage) {
        when (msg.what) {
            else -> {}
        }
    }


    override fun onKickOff(msg: TMessage) {
        super.onKickOff(msg)
    }

    fun initViews() {
        // Each extra is read only when present, so a missing key keeps the field's default;
        // tabPosition falls back to its current value the same way.
        val bundle = getIntent().getExtras()
        if (bundle != null) {
            if (bundle.containsKey(Companion.EXTRA_MODULE_TYPE)) {
                val obj = bundle.getSerializable(Companion.EXTRA_MODULE_TYPE)
                sortInfo = obj as? MarketSortInfo

            }
            if (bundle.containsKey(Companion.EXTRA_TITLE)) {
                title = bundle.getString(Companion.EXTRA_TITLE)
            }
            if (bundle.containsKey(Companion.EXTRA_MARKET)) {
                market = bundle.getString(Companion.EXTRA_MARKET)
            }
            tabPosition = bundle.getInt(Companion.EXTRA_TAB_POSITION, tabPosition)
        }
        binding.titleLayout!!.title.setText(title)
        // The back button only closes this screen.
        binding.titleLayout!!.backButton.setOnClickListener(View.OnClickListener { v -> finish() })

        // Unselected text color goes through the skin mapper, selected text color does not.
        binding.tabLayout.setTabTextColors(
            ResourceUtils.getColor2(LunaResourceMapper.mapColor(AppResources.ColorRes.c2)),
            ResourceUtils.getColor2(AppResources.ColorRes.c4)
        )

        val selectedColor = ResourceUtils.getColor2(AppResources.ColorRes.cor_EE2F21)
        val unselectedColor = ResourceUtils.getColor2(LunaResourceMapper.mapColor(AppResources.ColorRes.cor_F3F5FA))
        // Corner radius and side insets for both backgrounds: the inset leaves a gap at each tab's
        // left and right edges, with no vertical inset.
        val radius = ResourceUtils.getDimension2(AppResources.DimenRes.dimen_18).toInt()
        val horizontalInset = ResourceUtils.getDimension2(AppResources.DimenRes.dimen_5).toInt()

        selectedIndicator = InsetDrawable(
            DrawableUtils.createGradientDrawable(selectedColor, selectedColor, radius),
            horizontalInset, 0, horizontalInset, 0
        )

        unselectedIndicator = InsetDrawable(
            DrawableUtils.createGradientDrawable(unselectedColor, unselectedColor, radius),
            horizontalInset, 0, horizontalInset, 0
        )

        // The indicator follows the tab content width and tabs share the available width.
        binding.tabLayout.setTabIndicatorFullWidth(false)
        binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL)

        // Tabs are built only when the layout has none yet.
        if (binding.tabLayout.tabCount == 0) {
            // Reads a MarketSortInfo under EXTRA_MODULE_TYPE. No tabs are added if the intent
            // carried none or carried another type.
            for (sort in sortInfo?.sort.orEmpty()) {
                val tab = binding.tabLayout.newTab()
                tab.text = sort.sort_name
                tab.view.background = unselectedIndicator
                binding.tabLayout.addTab(tab)
            }
            // The listener stays on the TabLayout through the mediator's tab rebuild and swaps
            // backgrounds on selection; reselecting reapplies the selected one.
            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab!!.view.background = selectedIndicator
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab!!.view.background = unselectedIndicator
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    tab!!.view.background = selectedIndicator
                }
            })
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated and set as content before initViews, which reads its views.
        this.binding = TabStocklistOrderBinding.inflate(getLayoutInflater())
        setContentView(binding.getRoot())
        skipPageLog = false
        initViews()
        setupStatusBar()
        setupViewPager()
    }

    inner class SortPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
        var fragments: MutableList<FragmentHkUsStockListOrder> = ArrayList()

        override fun getItemCount(): Int {
            // No sortInfo or no sort list gives zero pages, and so zero tabs.
            return if (sortInfo?.sort != null) sortInfo!!.sort.size else 0
        }

        /**
         * Page for one sort entry, built from its sort_type and sort_name, the module_type of the
         * whole sortInfo and this screen's market.
         */
        override fun createFragment(position: Int): Fragment {
            val sort = sortInfo?.sort?.get(position)
            return sort?.let {
                sortInfo?.let { it1 ->
                    FragmentHkUsStockListOrder.create(it.sort_type, it1.module_type, null, it.sort_name, market)
                }
            }!!
        }
    }

    companion object {
        const val EXTRA_MODULE_TYPE = "MODULE_TYPE"
        const val EXTRA_TITLE = "TITLE"
        const val EXTRA_MARKET = "market"
        const val EXTRA_TAB_POSITION = "tabPosition"

        @JvmStatic
        fun createIntent(context: Context, title: String, market: String, sortInfo: MarketSortInfo?, index: Int = 0): Intent {
            val bundle = Bundle()
            bundle.putString(EXTRA_TITLE, title)
            bundle.putString(EXTRA_MARKET, market)
            if (sortInfo != null) {
                bundle.putSerializable(EXTRA_MODULE_TYPE, sortInfo)
            }
            bundle.putInt(EXTRA_TAB_POSITION, index)
            val intent = Intent(context, TabStockListOrderActivity2025::class.java)
            intent.putExtras(bundle)
            return intent
        }
    }
}
