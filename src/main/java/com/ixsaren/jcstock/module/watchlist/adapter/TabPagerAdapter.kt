/*
 * Feeds a ViewPager2 from a list of title-and-fragment pairs built up with addTab, returning the
 * stored fragment for each position. addTab and clear only change the list; neither calls a notify
 * method.
 */
package com.ixsaren.jcstock.module.watchlist.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    var tabs = ArrayList<TabItem>()

    fun addTab(fragment: Fragment, title: String) {
        val newTab = TabItem(title, fragment)
        tabs.add(newTab)
    }

    fun getFragmentAt(position: Int): Fragment? {
        return if (position >= tabs.size) null else tabs[position].fragment
    }

    fun getTitleAt(position: Int): String {
        // Past the end, an empty title comes back instead of an exception.
        return if (position >= tabs.size) "" else tabs[position].title
    }

    fun clear() {
        tabs.clear()
    }

    override fun createFragment(position: Int): Fragment {
        return tabs[position].fragment
    }

    override fun getItemCount(): Int {
        return tabs.size
    }

    override fun getItemId(position: Int): Long {
        return tabs[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return tabs.any { page -> page.hashCode().toLong() == itemId }
    }

    /**
     * A plain class without its own hashCode, so getItemId and containsItem tell tabs apart by
     * object identity.
     */
    class TabItem(var title: String, var fragment: Fragment)
}
