/*
 * Pages one StockListLandscapeFragment per label in a ViewPager2, keeping the fragment instances
 * in pages and handing them back from createFragment. updateLabels replaces every page with new
 * fragments and then notifies. Because item IDs come from each fragment's hashCode, the new
 * instances get new IDs and containsItem no longer matches the old ones.
 */
package com.ixsaren.jcstock.module.watchlist.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixsaren.jcstock.busi.POJO.OptionalLabelInfo
import com.ixsaren.jcstock.module.watchlist.StockListLandscapeFragment

class LabelPagerAdapter : FragmentStateAdapter {

    constructor(fragment: Fragment) : super(fragment)
    constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity)

    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle) : super(
        fragmentManager,
        lifecycle
    )

    var pages = ArrayList<StockListLandscapeFragment>()

    fun getPageAt(position: Int): StockListLandscapeFragment? {
        return if (position >= pages.size) {
            null
        } else {
            pages[position]
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateLabels(newLabels: List<OptionalLabelInfo>?) {
        // A null or empty list keeps the current pages.
        if (!newLabels.isNullOrEmpty()) {
            pages.clear()

            newLabels.forEach { label ->
                val labelFrag = StockListLandscapeFragment(label)
                pages.add(labelFrag)
            }

            notifyDataSetChanged()
        }
    }

    override fun createFragment(position: Int): Fragment {
        return pages[position]
    }

    override fun getItemCount(): Int {
        return pages.size
    }

    /**
     * Derived from the stored fragment's hashCode, so an ID holds only until updateLabels replaces
     * that page.
     */
    override fun getItemId(position: Int): Long {
        return pages[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return pages.any { page -> page.hashCode().toLong() == itemId }
    }
}
