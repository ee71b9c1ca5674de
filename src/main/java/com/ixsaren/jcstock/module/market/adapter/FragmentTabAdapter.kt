/*
 * Feeds a ViewPager2 with pages built from a list of Fragment classes. setFragmentClasses replaces
 * the list, and ViewPager2 then calls getItemCount, getItemId and createFragment. Each created
 * fragment is recorded by position, so callers can reach it through getFragment or
 * getCachedFragment until it is destroyed or the list is replaced.
 */
package com.ixsaren.jcstock.module.market.adapter

import android.annotation.SuppressLint

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * viewpager2 + Fragment
 */
class FragmentTabAdapter : FragmentStateAdapter {

    private var items: ArrayList<FragmentTabItem> = ArrayList()

    /**
     * Keyed by position and filled only in createFragment, so a lookup returns null until that
     * page has been created. Entries are removed when their fragment is destroyed or the tabs change.
     */
    private val fragmentCache = LinkedHashMap<Int,Fragment>()

    constructor(fragment: Fragment) : super(fragment)

    constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity)

    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle) : super(
        fragmentManager,
        lifecycle
    )

    fun getFragment(position: Int): Fragment? {
        return getCachedFragment(position)
    }

    /**
     * 拿到已经缓存的fragment
     */
    fun getCachedFragment(position: Int): Fragment?{
        return  fragmentCache[position]
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setFragmentClasses(fragments: List<Class<out Fragment>>) {
        if (fragments.isEmpty()) return
        items.clear()
        fragmentCache.clear()
        fragments.forEachIndexed { index, cls ->
            items.add(FragmentTabItem(cls, index))
        }
        notifyDataSetChanged()
    }

    /**
     * Scans the items with the same id rule as getItemId, which lets FragmentStateAdapter decide
     * which saved fragments still belong to the current list.
     */
    override fun containsItem(itemId: Long): Boolean {
        items.forEach {
            if (it.hashCode().toLong() == itemId) {
                return true
            }
        }
        return false
    }

    override fun getItemCount(): Int {
        return items.size
    }


    override fun getItemId(position: Int): Long {
        return items[position].hashCode().toLong()
    }

    /**
     * Instantiates the class by reflection, so every class passed in needs a public no-argument
     * constructor, or newInstance throws.
     */
    override fun createFragment(position: Int): Fragment {
        var fragment = items[position].fragmentClass.newInstance()
        if (fragment == null) {
            fragment = Fragment()
        }
        fragmentCache.put(position,fragment)
        val created = fragment
        // The identity check stops a newer fragment at the same position from being evicted when
        // an older fragment there is destroyed later.
        created.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && fragmentCache[position] === created) {
                fragmentCache.remove(position)
            }
        })
        return fragment
    }

    class FragmentTabItem(var fragmentClass: Class<out Fragment>, var position: Int)
}
