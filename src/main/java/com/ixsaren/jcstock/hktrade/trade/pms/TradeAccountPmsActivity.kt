/*
 * Hosts two FragmentTradeAccountPms pages, asset and profit/loss, in a ViewPager driven by a tab
 * layout. Both pages get the currency read from the launching intent. The same fragments list
 * feeds the pager adapter and back handling, so the pager index picks the fragment that gets a
 * chance to handle back. Tab colours depend on the active skin mode.
 */
package com.ixsaren.jcstock.hktrade.trade.pms

import com.flyco.tablayout.setmBarColor
import com.flyco.tablayout.setmBarStrokeColor
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.binding.AccountPmsBinding
import app.skin.LunaResourceMapper
import com.flyco.tablayout.listener.OnTabSelectListener
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.common.ResourceUtils
import com.ixsaren.jcstock.common.ServerUrls2

class TradeAccountPmsActivity : JCFragmentActivity(), View.OnClickListener {
    /**
     * These values equal the order in which initView adds the two fragments.
     */
    companion object {
        const val PAGE_ASSET: Int = 0
        const val PAGE_PROFIT_LOSS: Int = 1
    }

    private lateinit var binding: AccountPmsBinding
    var pagerAdapter: FragmentPagerAdapter? = null
    /**
     * The pager adapter holds this same list, and handleBack indexes it by the pager's current
     * item.
     */
    private val fragments: ArrayList<FragmentTradeAccountPms> = ArrayList<FragmentTradeAccountPms>()
    private val titles: ArrayList<String> = ArrayList<String>()

    var handler: Handler = Handler()
    /**
     * Stays 1 when the intent has no "currency" extra.
     */
    private var currency: Int = 1

    override fun getPageId(): String {
        return "条件交易"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AccountPmsBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        initView()
    }

    fun initView() {
        // Must be read before the fragments are created, since newInstance receives it.
        currency = intent.getIntExtra("currency", currency)
        binding.imageButtonRefresh.visibility = View.VISIBLE
        binding.imageButtonRefresh.setOnClickListener(this)
        binding.ibBack.setImageResource(AppResources.DrawableRes.jc_back)
        binding.ibBack.setOnClickListener(this)
        binding.tvLeftLabel2.setOnClickListener(this)
        // Clearing first keeps titles and fragments at two entries each if initView runs again.
        titles.clear()
        titles.add(getString(AppResources.StringRes.str_pms_asset))
        titles.add(getString(AppResources.StringRes.str_profit_loss_analysis))
        fragments.clear()
        fragments.add(FragmentTradeAccountPms.newInstance(0, currency))
        fragments.add(FragmentTradeAccountPms.newInstance(1, currency))

        pagerAdapter = FragmentListPagerAdapter(supportFragmentManager, fragments)
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setTabData(titles.toTypedArray())
        // Selecting a tab moves the pager to the same index. Reselecting a tab does nothing.
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.viewPager.currentItem = position
            }

            override fun onTabReselect(position: Int) {
            }
        })
        val resources = this.resources
        // Colour ids go through LunaResourceMapper.mapColor before lookup, so the indicator and
        // selected text follow the mapped skin colour.
        binding.tabLayout.indicatorColor = resources.getColor(LunaResourceMapper.mapColor(AppResources.ColorRes.cor_tab_toggle_selected))
        binding.tabLayout.setTextSelectColor(resources.getColor(LunaResourceMapper.mapColor(AppResources.ColorRes.c0)))

        // every skin except 95533 uses the luna tab styling
        if (ResourceUtils.skinMode == ResourceUtils.SKIN_DEFAULT) {
            binding.tabLayout.setTextUnselectColor(resources.getColor(AppResources.ColorRes.cor_8993A9))
        } else {
            binding.tabLayout.setTextUnselectColor(resources.getColor(AppResources.ColorRes.cor_8993A9_luna))
            binding.tabLayout.setmBarColor(resources.getColor(AppResources.ColorRes.cor_segment_tablayout_luna))
            // The bar stroke matches the indicator colour, and postInvalidate redraws the tab
            // layout with the changed bar colours.
            binding.tabLayout.setmBarStrokeColor(binding.tabLayout.indicatorColor)
            binding.tabLayout.postInvalidate()
        }
    }

    fun handleBack() {
        // The visible page can consume back for its own navigation. The activity finishes only
        // when that page reports it cannot go back.
        val currentFragment = fragments.get(binding.viewPager.currentItem)
        if (currentFragment.canGoBack()) {
            currentFragment.goBack()
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        handleBack()
    }

    override fun onClick(v: View) {
        val vId = v.id
        when (vId) {
            AppResources.ViewResIds.ib_back -> {
                handleBack()
            }

            // Builds a URL from the QA510 address plus the current skin parameters and opens it in
            // the browser page.
            AppResources.ViewResIds.image_button_refresh -> {
                var url = ServerUrls2.getQa510Url()
                url += AppSession.getSkinParams(true)
                PageNavigator.openBrowserUrl(this, url)
            }

            // Unlike ib_back, this finishes at once without asking the current fragment.
            AppResources.ViewResIds.tv_left_label2 -> {
                finish()
            }
        }
    }

    /**
     * An inner class, so getPageTitle can read the activity's titles list.
     */
    inner class FragmentListPagerAdapter(fm: FragmentManager, list: List<Fragment>) :
        FragmentPagerAdapter(fm) {
        private val fragments: List<Fragment>

        init {
            fragments = list
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // The modulo keeps the index within the fragment count, and titles is read at that
            // index.
            return titles[position % fragments.size]
        }
    }

    fun onValueUpdated(currentPl: Double?, currency: Int) {
    }
}
