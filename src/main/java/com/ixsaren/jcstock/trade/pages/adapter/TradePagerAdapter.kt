/*
 * Supplies a ViewPager2 with the trade page fragments for one StockTradeType and keeps a title for
 * each page. Titles start with zero counts and are rewritten in place by updateTodayCount and
 * updateConditionalCount. Nothing here tells the pager that a title changed, so callers must read
 * getPageTitle again to show the new counts.
 */
package com.ixsaren.jcstock.trade.pages.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.module.Constant
import com.ixsaren.jcstock.module.orders.FragmentConditionalOrder2025
import factory.TradeFragmentFactory

/**
 * Pages are built once, in the constructor. Index 0 is holdings, index 1 is today's orders and, for
 * the stock account, index 2 is conditional orders; titles share the same indices.
 */
class TradePagerAdapter : FragmentStateAdapter {

    private val fragments = ArrayList<Fragment>()

    private val titles: MutableList<String> = ArrayList()

    private val stockTradeType: Constant.StockTradeType

    constructor(fragment: Fragment, stockTradeType: Constant.StockTradeType) : super(fragment) {
        this.stockTradeType = stockTradeType
        // Both constructors set stockTradeType before calling initItems, because initItems reads
        // it to decide whether the third page exists.
        this.initItems()
    }

    constructor(activity: FragmentActivity, stockTradeType: Constant.StockTradeType) : super(activity) {
        this.stockTradeType = stockTradeType
        this.initItems()
    }

    private fun initItems() {
        fragments.clear()
        titles.clear()
        // 持仓 0
        fragments.add(0, TradeFragmentFactory.createPositionFragment(stockTradeType))
        // 当日委托 1
        fragments.add(1, TradeFragmentFactory.createOrderFragment(stockTradeType))
        // titles
        titles.add(ResourceUtils.getString2(AppResources.StringRes.str_position_1))
        // The two format arguments are finished then unfinished, the same order updateTodayCount
        // uses.
        titles.add(ResourceUtils.getFormattedString(AppResources.StringRes.str_todays_order_count, 0, 0))
        // 条件单 2: the stock account's conditional orders, counted by updateConditionalCount
        if (stockTradeType == Constant.StockTradeType.STOCK) {
            fragments.add(2, FragmentConditionalOrder2025())
            titles.add(ResourceUtils.getFormattedString(AppResources.StringRes.str_conditional_order_count_, 0))
        }
    }

    fun getFragmentCount(): Int {
        return fragments.size
    }

    fun getFragment(position: Int): Fragment {
        return fragments[position]
    }

    fun getPageTitle(position: Int): CharSequence? {
        // The modulo keeps any non-negative position inside titles; with the two titles of a
        // non-stock account, position 3 gives titles[1].
        return titles[position % titles.size]
    }

    fun updateConditionalCount(count: Int) {
        if (stockTradeType == Constant.StockTradeType.STOCK) {
            // Index 2 exists only for STOCK, so this check guards the write and other accounts
            // ignore the count.
            titles[2] = ResourceUtils.getFormattedString(AppResources.StringRes.str_conditional_order_count_, count)
        }

    }

    fun updateTodayCount(finished: Int, unfinished: Int) {
        // Index 1 is always created, so this works for every account type.
        titles[1] = ResourceUtils.getFormattedString(AppResources.StringRes.str_todays_order_count, finished, unfinished)
    }

    override fun getItemCount(): Int {
        return getFragmentCount()
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the instance built in initItems rather than a new fragment.
        return getFragment(position)
    }

}
