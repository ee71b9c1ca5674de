/*
 * Drives the landscape watchlist screen: it inflates the view binding, sets up a pull-to-refresh
 * stock list, eight sortable column headers and an empty-state panel. User actions (pull-down,
 * header taps, the empty panel's add button) go to the single StockListCallback set through
 * setCallback, and onDestroy clears it so later events are dropped. Only one header shows a sort
 * at a time: tapping a header resets the others, and applySortState restores a sort from code.
 * createView must run before initView or any other method, because binding is lateinit.
 */
package com.ixsaren.jcstock.module.watchlist.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import app.binding.WatchStockListLandscapeBinding
import com.base.view.SortingTextView
import com.handmark.pulltorefresh.library.PullToRefreshBase
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.module.BaseModuleView
import com.ixsaren.jcstock.quotation.CHScrollView
import com.ixsaren.jcstock.view.support.PullToRefreshRadioListView
import callback.CallbackHost

class StockListLandscapeDelegate : BaseModuleView(), CallbackHost<StockListLandscapeDelegate.StockListCallback> {

    interface StockListCallback {
        fun onRefresh()
        fun onRetry()
        fun onAbnormal()
        fun onReachEnd()
        fun onButtonClick()
        /**
         * sortType names the column that was tapped, and sortingType is the new state that header
         * reports.
         */
        fun onSortChanged(sortType: SortType, sortingType: SortingTextView.SortingType)
    }

    /**
     * States for setState: NORMAL hides the empty panel, NO_DATA shows it, and ABNORMAL leaves
     * visibility unchanged.
     */
    enum class Type { ABNORMAL, NO_DATA, NORMAL }
    /**
     * One value per header, name1 to name8 in declaration order; the listeners and applySortState
     * both rely on this mapping.
     */
    enum class SortType { STOCK, LATEST_PRICE, RISE_RATE, RISE_RATE_VALUE, YEAR_TO_DATE, VOL, VOL_VALUE, TURNOVER_RATE }

    /**
     * Nullable, so every event forwarded through a safe call is silently dropped before
     * setCallback or after onDestroy.
     */
    private var callback: StockListCallback? = null
    private var enabled = true
    private lateinit var binding: WatchStockListLandscapeBinding
    private var footerView: View? = null
    /**
     * Empty until initSortHeaders runs, so resetSortingExcept and applySortState do nothing on
     * headers before initView.
     */
    private val sortHeaders = mutableListOf<SortingTextView>()

    override fun getLayoutId(): Int = AppResources.LayoutRes.layout_watch_stock_list_landscape
    override fun createView(inflater: LayoutInflater, group: ViewGroup?, attachToRoot: Boolean): View {
        // Any access to binding before this assignment throws
        // UninitializedPropertyAccessException.
        binding = WatchStockListLandscapeBinding.inflate(inflater, group, attachToRoot)
        return binding.root
    }

    override fun initView() {
        setState(Type.NORMAL)
        initRefreshView()
        initSortHeaders()
    }

    override fun onViewClick(position: Int, view: View?) {
        super.onViewClick(position, view)
    }

    override fun setCallback(callBack: StockListCallback) {
        this.callback = callBack
    }

    override fun onDestroy() {
        super.onDestroy()
        callback = null
    }

    private fun initSortHeaders() {
        // Clearing first keeps each header listed once if this method runs again.
        sortHeaders.clear()
        sortHeaders.add(binding.name1)
        sortHeaders.add(binding.name2)
        sortHeaders.add(binding.name3)
        sortHeaders.add(binding.name4)
        sortHeaders.add(binding.name5)
        sortHeaders.add(binding.name6)
        sortHeaders.add(binding.name7)
        sortHeaders.add(binding.name8)

        // Each listener reports the change first and then resets every other header, so the tapped
        // header keeps its new state.
        binding.name1.setSortingLister(object : SortingTextView.OnSortingListener {
            override fun onSortingChanged(sortingType: SortingTextView.SortingType) {
                callback?.onSortChanged(SortType.STOCK, sortingType)
                resetSortingExcept(binding.name1)
            }
        })
        binding.name2.setSortingLister(object : SortingTextView.OnSortingListener {
            override fun onSortingChanged(sortingType: SortingTextView.SortingType) {
                callback?.onSortChanged(SortType.LATEST_PRICE, sortingType)
                resetSortingExcept(binding.name2)
            }
        })
        binding.name3.setSortingLister(object : SortingTextView.OnSortingListener {
            override fun onSortingChanged(sortingType: SortingTextView.SortingType) {
                callback?.onSortChanged(SortType.RISE_RATE, sortingType)
                resetSortingExcept(binding.name3)
            }
        })
        binding.name4.setSortingLister(object : SortingTextView.OnSortingListener {
            override fun onSortingChanged(sortingType: SortingTextView.SortingType) {
                callback?.onSortChanged(SortType.RISE_RATE_VALUE, sortingType)
                resetSortingExcept(binding.name4)
            }
        })
        binding.name5.setSortingLister(object : SortingTextView.OnSortingListener {
            override fun onSortingChanged(sortingType: SortingTextView.SortingType) {
                callback?.onSortChanged(SortType.YEAR_TO_DATE, sortingType)
                resetSortingExcept(binding.name5)
            }
        })
        binding.name6.setSortingLister(object : SortingTextView.OnSortingListener {
            override fun onSortingChanged(sortingType: SortingTextView.SortingType) {
                callback?.onSortChanged(SortType.VOL, sortingType)
                resetSortingExcept(binding.name6)
            }
        })
        binding.name7.setSortingLister(object : SortingTextView.OnSortingListener {
            override fun onSortingChanged(sortingType: SortingTextView.SortingType) {
                callback?.onSortChanged(SortType.VOL_VALUE, sortingType)
                resetSortingExcept(binding.name7)
            }
        })
        binding.name8.setSortingLister(object : SortingTextView.OnSortingListener {
            override fun onSortingChanged(sortingType: SortingTextView.SortingType) {
                callback?.onSortChanged(SortType.TURNOVER_RATE, sortingType)
                resetSortingExcept(binding.name8)
            }
        })

        // The add button sits inside the empty-state panel, so it is only reachable while NO_DATA
        // is shown.
        binding.emptyStock.tvAdd.setOnClickListener {
            callback?.onButtonClick()
        }
    }

    fun resetSortingExcept(exception: SortingTextView) {
        for (sortView in sortHeaders) {
            // Compares with equals, so the tapped view itself is skipped and every other header is
            // reset.
            if (sortView != exception) {
                sortView.reset()
            }
        }
    }

    fun getListView(): PullToRefreshRadioListView {
        return binding.table
    }

    fun setState(state: Type?) {
        when (state) {
            Type.NORMAL -> hideEmptyView()
            Type.NO_DATA -> showEmptyView()
            Type.ABNORMAL -> handleAbnormal()
            // A null state is ignored and leaves the current visibility as it is.
            null -> {}
        }
    }

    private fun showEmptyView() {
        binding.emptyStock.root.visibility = View.VISIBLE
    }

    private fun hideEmptyView() {
        binding.emptyStock.root.visibility = View.GONE
    }

    private fun handleAbnormal() {
    }

    private fun initRefreshView() {
        // Only pulling down from the top of the list triggers onRefresh.
        binding.table.setMode(PullToRefreshBase.Mode.PULL_FROM_START)
        binding.table.setOnRefreshListener {
            callback?.onRefresh()
        }

        // Initialize footer view
        footerView = LayoutInflater.from(binding.root.context).inflate(AppResources.LayoutRes.footer_layout_tip_bottom, null)
    }

    fun addFooterIfNeeded() {
        // The footer is added only while exactly one footer is registered; post defers the add to
        // the list's message queue. Once the post has run the count is 2, and later calls skip.
        if (binding.table.refreshableView.footerViewsCount == 1) {
            binding.table.post {
                binding.table.refreshableView.addFooterView(footerView)
            }
        }
    }

    fun applySortState(sortType: SortType, sortingType: SortingTextView.SortingType) {
        // Every header is reset, including the target, so a NORMAL request leaves all columns
        // unsorted.
        for (header in sortHeaders) {
            header.reset()
        }

        if (sortingType == SortingTextView.SortingType.NORMAL) return

        // For example, (VOL, a non-NORMAL state) sets that state on name6 only.
        val target = when (sortType) {
            SortType.STOCK -> binding.name1
            SortType.LATEST_PRICE -> binding.name2
            SortType.RISE_RATE -> binding.name3
            SortType.RISE_RATE_VALUE -> binding.name4
            SortType.YEAR_TO_DATE -> binding.name5
            SortType.VOL -> binding.name6
            SortType.VOL_VALUE -> binding.name7
            SortType.TURNOVER_RATE -> binding.name8
        }
        target.setDefaultSortType(sortingType)
    }

    fun stopRefreshing(hasMore: Boolean) {
        // Ends the pull-to-refresh indicator.
        binding.table?.onRefreshComplete()
    }

    // Visible item range, widened by one item on each side where possible
    fun getVisibleRange(): IntArray {
        val first = binding.table.refreshableView.firstVisiblePosition
        val last = binding.table.refreshableView.lastVisiblePosition
        val adapter = binding.table.refreshableView.adapter

        // When the list has no laid-out rows, this returns [0, count] from the adapter, or [0, 0]
        // without one.
        if (first == AdapterView.INVALID_POSITION || last == AdapterView.INVALID_POSITION) {
            return if (adapter != null) intArrayOf(0, adapter.count) else intArrayOf(0, 0)
        }

        // Example: rows 3..10 visible with 20 items gives [2, 11]. Rows 0..19 visible with 20
        // items gives [0, 19], because neither side can widen.
        val maxPos = (adapter?.count ?: 0) - 1
        val startPos = if (first > 0) first - 1 else first
        val endPos = if (last < maxPos) last + 1 else last

        return intArrayOf(startPos, endPos)
    }

    fun getTitleScrollView(): CHScrollView {
        return binding.itemScrollTitle
    }

    fun setTitleVisible(visible: Boolean) {
        // Passing true hides chartLayout, and passing false shows it.
        if (visible) {
            binding.chartLayout.visibility = View.GONE
        } else {
            binding.chartLayout.visibility = View.VISIBLE
        }
    }
}
