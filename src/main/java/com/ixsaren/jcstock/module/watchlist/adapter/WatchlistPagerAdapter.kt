/*
 * Backs a ViewPager2 with one page per watchlist label. populateFragments builds the page
 * fragments into a list, and the pager reads that list through the item count, item id and
 * createFragment overrides. Item ids come from each fragment's hash code, so the pager can tell
 * pages apart after the list is rebuilt.
 */
package com.ixsaren.jcstock.module.watchlist.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixsaren.jcstock.busi.POJO.OptionalLabelInfo
import com.ixsaren.jcstock.module.watchlist.CommonHtmlFragment
import com.ixsaren.jcstock.module.watchlist.StockListFragment

class WatchlistPagerAdapter(private val host: Fragment) : FragmentStateAdapter(host) {

    private var fragments = ArrayList<Fragment>()

    fun getFragment(position: Int): Fragment? {
        // A position past the end returns null instead of throwing, but a negative position still
        // goes straight to the list index.
        return if (position >= fragments.size) {
            null
        } else {
            fragments[position]
        }
    }

    fun getFragments(): ArrayList<Fragment> {
        // Returns the backing list itself, so changes a caller makes to it change the adapter's
        // pages.
        return fragments
    }

    @SuppressLint("NotifyDataSetChanged")
    fun populateFragments(labels: List<OptionalLabelInfo>?) {
        // A null or empty list returns early, so the pages already shown stay as they are.
        if (labels == null || labels.isNullOrEmpty()) {
            return
        }
        fragments.clear()
        for (info in labels) {
            // Labels equal to "ai" in any case, such as "AI", get an HTML page built from the
            // label's account, and every other label gets a stock list page; labels ["AI", "A"]
            // give an HTML page at 0 and a stock list at 1.
            if (info.label.equals("ai", true)) {
                fragments.add(CommonHtmlFragment.newInstance(info.account))
            } else {
                fragments.add(StockListFragment.newInstance(info))
            }
        }
        notifyDataSetChanged()
    }

    fun setFragments(fragments: ArrayList<Fragment>) {
        this.fragments = fragments
    }

    override fun containsItem(itemId: Long): Boolean {
        // Uses the same hash-code id as getItemId, so a fragment dropped from the list reports
        // false and the pager can discard its saved state.
        return fragments.any { it.hashCode().toLong() == itemId }
    }

    override fun getItemCount() = fragments.size

    override fun getItemId(position: Int): Long {
        return fragments[position].hashCode().toLong()
    }

    /**
     * Hands back the stored instance instead of creating one, so the pager shows the same object
     * that getFragment returns.
     */
    override fun createFragment(position: Int) = fragments[position]
}
