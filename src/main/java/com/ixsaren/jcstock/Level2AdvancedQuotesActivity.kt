/*
 * Builds a two-page pager, with an HK page and a US page of Level2AdvancedFragment, and picks each
 * page's constructor arguments and the first page shown from either a serialized Level2Status
 * extra or the plain "type" and "quoteType" extras. onCreate inflates the binding before
 * setupContent runs, because setupContent reaches the pager and tab layout only through binding.
 * Two listeners keep the pager and tab layout in step: a swipe moves the tab and a tab tap moves
 * the pager. Each page selection also sends a statistics report, and the tab colors depend on
 * ResourceUtils.skinMode.
 */
package com.ixsaren.jcstock

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.binding.Level2QuotesBinding
import app.skin.LunaResourceMapper
import com.ixsaren.jcstock.busi.POJO.Level2Status
import com.ixsaren.jcstock.common.ResourceUtils
import com.ixsaren.jcstock.common.StatUtils
import com.ixsaren.jcstock.common.StringUtils
import com.flyco.tablayout.listener.OnTabSelectListener
import com.flyco.tablayout.setmBarColor
import com.flyco.tablayout.setmBarStrokeColor

//港美股Level2高级版行情界面
class Level2AdvancedQuotesActivity : JCFragmentActivity() {

    private lateinit var binding: Level2QuotesBinding

    /**
     * Pages come from the given list, but the count and titles come from tabTitles, so both must
     * have the same length (two here) or getItem would index past the list.
     */
    inner class MarketPagerAdapter(fm: FragmentManager, private val list: List<Fragment>) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return list[position]
        }

        override fun getCount(): Int {
            // tabTitles must be assigned before the pager first asks for a count; setupContent
            // fills it before calling setAdapter.
            return tabTitles!!.size
        }

        /**
         * The modulo keeps any position inside the title array, so with two titles position 3 gets
         * the US title at index 1.
         */
        override fun getPageTitle(pos: Int): CharSequence? {
            return tabTitles!![pos % tabTitles!!.size]
        }
    }

    private var hkFragment : Level2AdvancedFragment?= null
    private var usFragment : Level2AdvancedFragment?= null

    var pagerAdapter: FragmentPagerAdapter? = null
    private var tabTitles: Array<String>? = null
    /**
     * setupContent appends the HK page and then the US page, so list order matches tabTitles
     * order.
     */
    private val fragments: ArrayList<Fragment> = ArrayList()

    private fun setupContent(savedInstanceState: Bundle?) {
        initTitleBar()
        val intent = intent
        // When this extra is present, it alone decides the tab and the Level2 type, and
        // handicapShowType stays null; otherwise the two string extras are used and lv2Type stays
        // null.
        val lv2Info = intent.getSerializableExtra("Lv2Info") as Level2Status?
        // Index 1 feeds the HK page, index 2 the US page
        val marketTypes = intArrayOf(-1, -1, -1)
        val marketTab: String?
        val lv2Type: String?
        val handicapShowType: String?
        if (lv2Info != null) {
            marketTab = lv2Info.getMarketTab()
            lv2Type = lv2Info.getLv2Type()
            // The HK market type is only taken when the tab is neither "A" nor "US". For example,
            // tab "HK" with market type "3" gives marketTypes[1] = 3, while tab "US" leaves it at
            // -1.
            if (lv2Info.getLv2MarketType() != null && !TextUtils.equals("A", marketTab) && !TextUtils.equals("US", marketTab)) {
                marketTypes[1] = lv2Info.getLv2MarketType().toInt()
            }
            handicapShowType = null
        } else {
            marketTab = intent.getStringExtra("type")
            handicapShowType = intent.getStringExtra("quoteType")
            lv2Type = null
        }
        // The empty entries are replaced right away by localized titles; index 0 is HK and index 1
        // is US, matching the fragments list.
        tabTitles = arrayOf(
            "",
            ""
        )
        tabTitles!![0] = getString(AppResources.StringRes.str_hk_market_quote)
        tabTitles!![1] = getString(AppResources.StringRes.str_us_market_quote)
        // The adapter, listeners, tab data and colors are set on every start, a restore too.
        run {
            // The checks run in this order: an "A" or "US" tab forces "HK", then lv2Type, then
            // marketTab when quoteType was given, else "HK". For example, with no Lv2Info, type
            // "HK" and quoteType "x", the page is Level2AdvancedFragment("HK", -1, "x").
            hkFragment =
                if (TextUtils.equals("A", marketTab) || TextUtils.equals("US", marketTab)) {
                    Level2AdvancedFragment("HK", marketTypes[1],handicapShowType)
                } else if (lv2Type != null) {
                    Level2AdvancedFragment(lv2Type, marketTypes[1],handicapShowType)
                } else if (null != handicapShowType) {
                    Level2AdvancedFragment(marketTab, marketTypes[1],handicapShowType)
                } else {
                    Level2AdvancedFragment("HK", marketTypes[1],handicapShowType)
                }
            // marketTypes[2] is never reassigned, so the US page always gets -1; it receives
            // handicapShowType only when the tab is "US".
            if (null != handicapShowType && StringUtils.isEqual("US",marketTab)) {
                usFragment = Level2AdvancedFragment("US",marketTypes[2],handicapShowType);
            } else {
                usFragment = Level2AdvancedFragment("US",marketTypes[2],null);
            }
            fragments.add(hkFragment!!)
            fragments.add(usFragment!!)
            pagerAdapter = MarketPagerAdapter(supportFragmentManager, fragments)
            binding.newStockPager.setAdapter(pagerAdapter)
            binding.newStockPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                // Page 0 reports the HK quote event and page 1 the US one, both under this
                // activity's page id, and then the tab follows the pager.
                override fun onPageSelected(position: Int) {
                    if (position == 0) {
                        StatUtils.reportBatch(pageId, "港股行情", null)
                    } else if (position == 1) {
                        StatUtils.reportBatch(pageId, "美股行情", null)
                    }
                    binding.tabLayout.currentTab = position
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
            binding.tabLayout.setTabData(tabTitles)
            binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    binding.newStockPager.currentItem = position
                }

                override fun onTabReselect(position: Int) {}
            })

            // Calling equals on the nullable lv2Type returns false for null, so either a "US"
            // Level2 type or a "US" tab opens the US page.
            if (lv2Type.equals("US") || marketTab == "US") {
                binding.newStockPager.currentItem = 1
            } else {
                binding.newStockPager.currentItem = 0
            }
            binding.tabLayout.indicatorColor = resources.getColor(LunaResourceMapper.mapColor(AppResources.ColorRes.cor_tab_toggle_selected))
            binding.tabLayout.setTextSelectColor(resources.getColor(LunaResourceMapper.mapColor(AppResources.ColorRes.c0)))
            // In the other skin mode, the segment bar also gets a fill color and a stroke that
            // matches the indicator, and postInvalidate then redraws the tab layout with them.
            if (ResourceUtils.skinMode == 95533) {
                binding.tabLayout.setTextUnselectColor(resources.getColor(AppResources.ColorRes.cor_8993A9))
            } else {
                binding.tabLayout.setTextUnselectColor(resources.getColor(AppResources.ColorRes.cor_8993A9_luna))
                binding.tabLayout.setmBarColor(resources.getColor(AppResources.ColorRes.cor_segment_tablayout_luna))
                binding.tabLayout.setmBarStrokeColor(binding.tabLayout.indicatorColor)
                binding.tabLayout.postInvalidate()
            }
        }
    }

    private fun initTitleBar() {
        // The back button just finishes the activity, and the quick button is hidden on this
        // screen.
        findViewById<TextView>(AppResources.IdRes.activity_title).setText(AppResources.StringRes.str_level2_realtime)
        findViewById<ImageButton>(AppResources.IdRes.quick_button).visibility = View.GONE
        findViewById<ImageButton>(AppResources.IdRes.ib_back).also {
            it.visibility = View.VISIBLE
            it.setOnClickListener(::onBackClicked)
        }
    }

    private fun onBackClicked(v: View) {
        finish()
    }

    /**
     * This id is also what onPageSelected passes to StatUtils.reportBatch.
     */
    public override fun getPageId(): String {
        return "高级行情"
    }

    override fun onCreate(icicle: Bundle?) {
        // The pages have no no-argument constructor and can't be restored: they are built anew.
        super.onCreate(null)
        skipPageLog = true

        binding = Level2QuotesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // setupContent takes the bundle but does not read it, so pager state always comes from the
        // intent.
        setupContent(icicle)
    }
}
