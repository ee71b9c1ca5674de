/*
 * Hosts the market screen: a BaseListFragment whose presenter, a StockSituationFragment, runs the
 * page pager, and whose search button opens SearchActivity2. initView must run first: it registers
 * the activity-result launcher and hands this fragment to the presenter as click callback and
 * pager owner. initData then gives the pager one page class, MarketTabFragment. Search clicks
 * report a stat event labelled with the current page's market name. Visibility changes are
 * forwarded to the cached page fragment.
 */
package com.ixsaren.jcstock.module.market

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources.StringRes
import com.ixsaren.jcstock.common.StatUtils
import com.ixsaren.jcstock.module.BaseListFragment
import com.ixsaren.jcstock.module.market.view.StockSituationFragment
import com.ixsaren.jcstock.module.watchlist.SearchActivity2
import me.jessyan.autosize.internal.CancelAdapt

class MarketFragment2 : BaseListFragment<StockSituationFragment>(),
    StockSituationFragment.OnDelegateClickCallBack, CancelAdapt {
    private fun onSearchResult(result: ActivityResult) {
        result.resultCode
        SearchActivity2.requestCode
    }

    /**
     * Treats the page index as a market code, e.g. currentPage 2 gives log_market_hs; null or any
     * code outside 0–3 falls back to the HK name.
     */
    private fun getMarketName(market: Int?): String {
        val marketNameRes: Int = when (market) {
            MARKET_US -> StringRes.log_market_us
            MARKET_HK -> StringRes.log_market_hk
            MARKET_HS -> StringRes.log_market_hs
            MARKET_CC -> StringRes.log_market_cc
            else -> StringRes.log_market_hk
        }
        return ResourceUtils.getString(marketNameRes)
    }

    /**
     * Does nothing when there is no presenter or the current page has no cached fragment yet;
     * otherwise the flag is inverted because onHiddenChanged takes "hidden", so visible=true sends
     * false.
     */
    fun onVisibilityChanged(visible: Boolean) {
        val situationFragment = presenter ?: return

        val fragment = situationFragment.pagerAdapter
            ?.getCachedFragment(situationFragment.currentPage)
        fragment?.onHiddenChanged(!visible)
    }

    /**
     * The stat event is always reported, even with a null presenter (the HK fallback name); the
     * search screen opens only if initView has already set resultLauncher.
     */
    override fun onDelegateClick(view: View) {
        val marketFragment = presenter
        StatUtils.reportBatch(
            getMarketName(
                marketFragment?.currentPage
            ), null, "搜索按钮"
        )
        val searchLauncher = resultLauncher
        if (searchLauncher != null) {
            searchLauncher.launch(
                SearchActivity2.createIntent(
                    activity
                )
            )
        }
    }

    override fun initData(arguments: Bundle?) {
        val situationFragment = presenter

        val fragments: MutableList<Class<out Fragment?>> = ArrayList<Class<out Fragment?>>()
        fragments.add(MarketTabFragment::class.java)

        situationFragment?.pagerAdapter?.setFragmentClasses(fragments)
    }

    override fun initView() {
        // AndroidX requires result launchers to be registered before the fragment is started,
        // which is why this is done here and not in the click handler.
        resultLauncher = registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            this.onSearchResult(
                result
            )
        }
        val situationFragment = presenter


        situationFragment?.setCallback(this)
        situationFragment?.initPagerAdapter(this)
    }

    companion object {
        const val MARKET_US = 0
        const val MARKET_HK = 1
        const val MARKET_HS = 2
        const val MARKET_CC = 3
    }
}
