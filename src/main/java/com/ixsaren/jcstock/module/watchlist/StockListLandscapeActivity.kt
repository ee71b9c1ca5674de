/*
 * Shows a landscape pager with one page per watchlist label plus a leading ALL page, and returns
 * the shown page index to the caller. onCreate inflates the binding and runs initData, which reads
 * labels from AppSession, builds tabs through populateTabs and jumps to the index passed in
 * EXTRA_CURRENT_INDEX. currentIndex is updated by the page callback and by scrollToTab.
 * finishWithResult sends it back under that same extra key, and the scroll helpers use it to reach
 * the visible page.
 */
package com.ixsaren.jcstock.module.watchlist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.HorizontalScrollView
import androidx.viewpager2.widget.ViewPager2
import app.binding.StockListLandscapeBinding
import app.skin.LunaResourceMapper
import com.android.base.develop.utils.other.ResourceUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.busi.POJO.OptionalLabelInfo
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.module.watchlist.adapter.LabelPagerAdapter

class StockListLandscapeActivity : JCFragmentActivity() {

    lateinit var binding: StockListLandscapeBinding

    private var tabLayoutMediator: TabLayoutMediator? = null
    private var labels = ArrayList<OptionalLabelInfo>()
    /**
     * A value of -1 means no page has been recorded yet, so getCurrentIndex asks the ViewPager
     * instead.
     */
    private var currentIndex = -1

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // During a scroll, position is the page at the left edge, so currentIndex can still point
        // at the outgoing page until the scroll ends.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            currentIndex = position
        }
    }
    var adapter:LabelPagerAdapter?=null
    companion object {
        const val EXTRA_CURRENT_INDEX = "extra_current_index"

        @JvmStatic
        fun createIntent(context: Context, index: Int = 0): Intent =
            Intent(context, StockListLandscapeActivity::class.java)
                .putExtra(EXTRA_CURRENT_INDEX, index)
    }

    private fun createAllLabel() = OptionalLabelInfo()
        .apply {
            labelName = ResourceUtils.getString(AppResources.StringRes.str_amount_all)
            label = "ALL"
        }

    override fun onBackPressed() {
        finishWithResult()
        super.onBackPressed()
    }

    /**
     * Used by both the back key and the portrait button. The index is in pager terms, where 0 is
     * the ALL page.
     */
    private fun finishWithResult() {
        Intent().apply {
            putExtra(EXTRA_CURRENT_INDEX, getCurrentIndex())
        }.also {
            setResult(Activity.RESULT_OK, it)
            finish()
        }
    }

    fun initData() {
        val labels = AppSession.getInstance().optionalCurLabelJson.labelJson

        populateTabs(labels)

        binding.portrait.setOnClickListener {
            // 发送切换回竖屏的事件
            finishWithResult()

        }

        // 设置ViewPager
        val position = intent.getIntExtra(EXTRA_CURRENT_INDEX, 0)
        scrollToTab(position)
    }

    /**
     * Out-of-range indexes fall back to 0, so with 3 pages, index 5 opens page 0. The jump is
     * posted so it runs after the pager is set up, and the size is checked again at that point.
     */
    private fun scrollToTab(index: Int) {
        val validIndex = if (index in labels.indices) index else 0

        binding.viewPager.post {
            if (validIndex < labels.size) {
                binding.viewPager.setCurrentItem(validIndex, false)
                currentIndex = validIndex
            }
        }
    }

    private fun populateTabs(labels: List<OptionalLabelInfo>) {
        this.labels.apply {
            clear()
            // ALL always sits at position 0, so session label i becomes page i + 1.
            add(createAllLabel())
            addAll(labels)
        }

        // The adapter, pager setup and mediator are created only on the first call. Later calls
        // only refresh colors and data.
        tabLayoutMediator ?: run {
            adapter = LabelPagerAdapter(this)
            binding.viewPager.apply {
                isUserInputEnabled = false
                adapter = this@StockListLandscapeActivity.adapter
                registerOnPageChangeCallback(pageChangeCallback)
            }

            tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                tab.setText(adapter?.pages?.get(position)?.labelInfo!!.labelName)
            }.also {
                it.attach()
            }
        }
        binding.tabLayout.setTabTextColors(
            ResourceUtils.getColor(LunaResourceMapper.mapColor(AppResources.ColorRes.c1)),
            ResourceUtils.getColor(LunaResourceMapper.mapColor(AppResources.ColorRes.c0))
        )
        adapter?.updateLabels(this.labels)
        adapter?.notifyDataSetChanged()
        // Only ALL being present means there are no custom labels, so the tab strip is hidden.
        if (this.labels.size == 1)
            {
                binding.tabLayout.visibility=View.GONE
            }
    }

    fun getCurrentIndex(): Int  = if (currentIndex < 0) binding.viewPager.getCurrentItem() else currentIndex

    /**
     * These helpers reach the current page's header scroller. They do nothing, or return null,
     * when the adapter or page is missing.
     */
    fun getCurrentScrollView(): HorizontalScrollView? {
        return adapter?.getPageAt(getCurrentIndex())?.headerScrollView
    }

    fun updateScrollPosition(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        adapter?.getPageAt(getCurrentIndex())?.syncScrollPosition(scrollX, scrollY, oldScrollX, oldScrollY)
    }

    fun attachScrollView(scrollView: HorizontalScrollView) {
        adapter?.getPageAt(getCurrentIndex())?.headerScrollView = scrollView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StockListLandscapeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initData()
    }



}
