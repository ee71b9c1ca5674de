/*
 * Hosts two money fund order pages, HKD and USD, in a ViewPager kept in step with a segment tab
 * bar. onCreate inflates the layout and calls initViews, which reads the isBuy and market extras,
 * builds both order fragments and wires the pager and tabs to each other. Each resume, and each
 * refresh call, posts a fund list request. onSuccessMessage routes the reply to bindBuyInfo, which
 * gives entries 0 and 1 of the usable list to the HK and US pages. The activity and its adapter
 * share the fragments list, and the adapter swaps in the instances the pager really shows.
 */
package com.ixsaren.jcstock.hktrade.moneyfund

import com.flyco.tablayout.setmBarColor
import com.flyco.tablayout.setmBarStrokeColor
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.listener.OnTabSelectListener
import app.binding.MoneyFundBinding
import app.skin.LunaResourceMapper
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.JCBaseShareActivity
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockToBuy
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerLoginInfo
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.ResourceUtils
import com.ixsaren.jcstock.common.StatUtils

class MoneyFundActivity : JCBaseShareActivity(), View.OnClickListener {

    /**
     * Filled in initViews; the adapter reads it with !!, so the adapter must not be queried before
     * initViews runs.
     */
    private var titles: Array<String>? = null
    var pagerAdapter: FragmentPagerAdapter? = null
    var market: String? = null
    lateinit var binding: MoneyFundBinding
    /**
     * Index order matches titles: 0 is HK, 1 is US.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * Defaults to buying when the extra is missing, and also sets isRedemption in the fund list
     * request.
     */
    private var isBuy = true


    private fun initViews() {

        titles = arrayOf(
            getString(AppResources.StringRes.str_hkd_fund),
            getString(AppResources.StringRes.str_usd_fund))

        binding.layoutTitle.title.text = getString(AppResources.StringRes.str_money_fund)
        binding.layoutTitle.backButton.setOnClickListener(this)

        binding.layoutTitle.refreshButton.visibility = View.VISIBLE
        binding.layoutTitle.refreshButton.setImageResource(LunaResourceMapper.mapShape(AppResources.DrawableRes.ic_jc_icon_new_moneyfund))
        // On this screen the title bar's refresh button opens the record list and does not reload
        // data.
        binding.layoutTitle.refreshButton.setOnClickListener {
            val intent = Intent()
            intent.setClass(this, MoneyFundRecordActivity::class.java)
            startActivity(intent)
        }

        isBuy = intent.getBooleanExtra("isBuy", isBuy)
        market = intent.getStringExtra("market")


        // 页面初始化
        fragments.add(MoneyFundOrderFragment.newInstance(isBuy, "HK"))
        fragments.add(MoneyFundOrderFragment.newInstance(isBuy, "US"))
        pagerAdapter = FundPagerAdapter(supportFragmentManager, fragments)
        binding.newStockPager.adapter = pagerAdapter
        binding.newStockPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            // Reports the selected currency page under this page's id, then moves the tab bar to
            // the same position.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> StatUtils.reportBatch(pageId, "港元基金", null)
                    1 -> StatUtils.reportBatch(pageId, "美元基金", null)
                }
                binding.tabLayout.currentTab = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        val resMapper = LunaResourceMapper

        binding.tabLayout.setTabData(titles)
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.newStockPager.currentItem = position
            }

            override fun onTabReselect(position: Int) {
            }
        })

        // 滚动到对应币种
        if (market.equals("US")) {
            // On a null market, equals returns false, so a missing extra lands on page 0, as does
            // any value other than "US".
            binding.newStockPager.currentItem = 1
        } else {
            binding.newStockPager.currentItem = 0
        }

        binding.tabLayout.setIndicatorColor(resources.getColor(resMapper.mapColor(AppResources.ColorRes.cor_tab_toggle_selected)))
        binding.tabLayout.setTextSelectColor(resources.getColor(resMapper.mapColor(AppResources.ColorRes.c0)))

        // The default skin only changes the unselected text colour. Other skins also colour the
        // bar and give its stroke the indicator colour, then post a redraw.
        if ( ResourceUtils.skinMode == ResourceUtils.SKIN_DEFAULT) {
            binding.tabLayout.setTextUnselectColor(resources.getColor(com.ixsaren.jcstock.AppResources.ColorRes.cor_8993A9))
        }else{
            binding.tabLayout.setTextUnselectColor(resources.getColor(com.ixsaren.jcstock.AppResources.ColorRes.cor_8993A9_luna))
            binding.tabLayout.setmBarColor(resources.getColor(com.ixsaren.jcstock.AppResources.ColorRes.cor_segment_tablayout_luna));
            binding.tabLayout.setmBarStrokeColor(binding.tabLayout.getIndicatorColor());
            binding.tabLayout.postInvalidate();

        }
    }

    private fun bindBuyInfo(buy: NewStockToBuy?) {

        // Two pages need two entries, so shorter lists are ignored, and entries past index 1 are
        // never used.
        if (buy == null
            || buy.usableBuyList == null
            || buy.usableBuyList.size < 2
            || pagerAdapter == null
        ) return

        (pagerAdapter!!.getItem(0) as MoneyFundOrderFragment).run {
            // getItem reads the shared list that instantiateItem keeps current, so this updates
            // the fragment actually on screen. Both casts assume the list holds only
            // MoneyFundOrderFragment.
            showBuyInfo(buy.usableBuyList[0])
        }

        (pagerAdapter!!.getItem(1) as MoneyFundOrderFragment).run {
            showBuyInfo(buy.usableBuyList[1])
        }
    }

    private fun loadMonetaryFunds() {
        val param = BrokerLoginInfo().apply {
            login = AppSession.getInstance().brokerAccount
            flag = 2
            // 0 asks for buy data and 1 for redemption data.
            isRedemption = if (isBuy) 0 else 1
        }
        // The reply arrives through onSuccessMessage, which matches it by this same URL string.
        RequestService.getInstance(this).request(param, NewStockToBuy::class.java,
            this, "/exchange/getMonetaryFundList")
    }

    override fun onSuccessMessage(msg: TMessage) {
        if (msg.url == "/exchange/getMonetaryFundList") {
            // as? yields null for a reply of another type, and bindBuyInfo then returns without
            // doing anything.
            bindBuyInfo(msg.obj as? NewStockToBuy)
        }
    }

    fun refresh() {
        loadMonetaryFunds()
    }

    internal inner class FundPagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>) :
        FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The superclass reuses a fragment the fragment manager already holds for this
            // position and calls getItem only when none exists.
            val fragment = super.instantiateItem(container, position) as Fragment
            // Keep the list pointing at the fragment the pager actually shows, which may be one
            // restored by the fragment manager.
            this@MoneyFundActivity.fragments[position] = fragment
            return fragment
        }

        override fun getCount(): Int {
            // The page count comes from titles, so titles and fragments must both hold two
            // entries.
            return titles!!.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // The modulo keeps the index in range; with two titles, position 3 maps to title 1.
            return titles!![position % titles!!.size]
        }
    }

    override fun getPageId(): String? {
        // Also used as the page id in the tab statistics sent from onPageSelected.
        return "货币基金"
    }

    override fun onClick(v: View) {
        when (v.id) {
            AppResources.IdRes.ib_back -> {
                finish()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        skipPageLog = false
        binding = MoneyFundBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must follow inflation, because initViews reads binding throughout.
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the pages reload after returning from the record screen.
        loadMonetaryFunds()

    }

    override fun isTimerEnabled(): Boolean {
        return true
    }
}
