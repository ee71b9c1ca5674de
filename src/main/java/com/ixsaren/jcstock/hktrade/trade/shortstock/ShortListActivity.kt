/*
 * Shows a paged, searchable and sortable list of US margin stocks, split by borrow status into an
 * ETB tab ("E") and an HTB tab ("L"). onCreate builds the views, then setupDefaultQuery fills the
 * shared queryParam and calls refreshData, which clears the list and requests the first page; tab
 * switches, search keystrokes and loading-view retries also go through refreshData. Scrolling to
 * the bottom calls loadMore, which reuses queryParam with minOrderSeq set to the last loaded code,
 * so its reply is appended instead of replacing the list. A successful reply is applied only when
 * its uuid matches pendingRequest, and applySort then gives the adapter either the loaded list or
 * a sorted copy of it.
 */
package com.ixsaren.jcstock.hktrade.trade.shortstock

import com.flyco.tablayout.setmBarColor
import com.flyco.tablayout.setmBarStrokeColor
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AbsListView
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.android.jcvolley.toolbox.StringRequest
import com.base.view.SortingTextView
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.shorttrading.GetMarginParam
import com.ixsaren.jcstock.busi.POJO.shorttrading.MarginStockInfo
import com.ixsaren.jcstock.busi.POJO.shorttrading.MarginStockList
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.ResourceUtils
import com.ixsaren.jcstock.common.ServiceHotlineHelper
import com.ixsaren.jcstock.view.loading.BaseLoadingView
import com.ixsaren.jcstock.view.loading.LoadingViewManager

import app.binding.ActivityShortListBinding
import app.skin.LunaResourceMapper
import com.flyco.tablayout.listener.OnTabSelectListener

import java.util.Collections
import java.util.Locale

/**
 * Also acts as the click listener for the back button and the clear-search button.
 */
class ShortListActivity : JCFragmentActivity(), View.OnClickListener {

    private lateinit var mRootView: RelativeLayout
    /**
     * Holds the request most recently sent by refreshData or loadMore; handleStockResponse
     * compares its uuid with each reply, so replies to superseded requests are dropped.
     */
    @Volatile
    private var pendingRequest: StringRequest? = null
    /**
     * Shared by refreshData and loadMore. Market, page size and the margin flag are set once in
     * setupDefaultQuery, while borrow_status, code and minOrderSeq follow the tab, the search text
     * and paging.
     */
    private val queryParam: GetMarginParam = GetMarginParam()
    /**
     * Read from the KEY_IS_SEARCH extra. When true, the screen opens on the HTB tab, and the value
     * is also passed to the adapter.
     */
    private var isSearch: Boolean = false

    fun initViews() {
        isSearch = intent.getBooleanExtra(KEY_IS_SEARCH, isSearch)
        binding.ibBack.setOnClickListener(this)
        mRootView = binding.contentView

        // LoadingView
        val loadView = LoadingViewManager.getInstance().addSkinnedLoadingView(
            mRootView,
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        )
        // A retry from the loading view reloads the first page with the current tab and search
        // code.
        loadView.setRetryListener {
            refreshData()
        }

        adapter = MarginStockAdapter(this, isSearch)
        binding.recyclerView.adapter = adapter

        // Tab 初始化（ETB / HTB）
        initTabs()

        // Footer（分页加载）
        val v = LayoutInflater.from(this).inflate(AppResources.LayoutRes.pull_to_refresh_foot, null)
        mPullUpFooterView = v
        val pb = v.findViewById<View>(AppResources.IdRes.pull_to_refresh_progress) as ProgressBar
        pb.visibility = View.VISIBLE
        val tv = v.findViewById<View>(AppResources.IdRes.pull_to_refresh_text) as TextView
        tv.visibility = View.VISIBLE
        tv.text = getString(AppResources.StringRes.pull_to_refresh_refreshin)
        val footer = FrameLayout(this)
        footer.addView(v, 0, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        binding.recyclerView.addFooterView(footer)
        // The footer starts hidden. It appears only when loadMore runs or when a full page
        // arrives.
        mPullUpFooterView!!.visibility = View.GONE

        // 滚动到列表底部且停止滚动时加载更多
        binding.recyclerView.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(arg0: AbsListView, scrollState: Int) {
                // Because the list counts the footer row, the last visible position equals count -
                // 1 only when the footer wrapper is on screen. Once hasNoMore is set by a short
                // page, no further page is requested.
                if (!hasNoMore && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                    && arg0.lastVisiblePosition == arg0.count - 1) {
                    loadMore()
                }
            }
            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {}
        })

        // The four columns are registered here so that resetSortingExcept can clear them. The
        // indices 0 to 3 passed to onSortChanged match the branches in applySort.
        sortViews.clear()
        sortViews.add(binding.layoutHeader.analysisStock)
        sortViews.add(binding.layoutHeader.rate)
        sortViews.add(binding.layoutHeader.lastPrice)
        sortViews.add(binding.layoutHeader.riseFallRate)
        binding.layoutHeader.analysisStock.setSortingLister(object : SortingTextView.OnSortingListener {
            override fun onSortingChanged(type: SortingTextView.SortingType) {
                // Example: tapping the rate header into DOWN calls onSortChanged(DOWN, 1), which
                // gives sortDirection 1 and sortColumn 1. The other three headers are then reset,
                // so only one column keeps a sort state.
                onSortChanged(type, 0)
                resetSortingExcept(binding.layoutHeader.analysisStock)
            }
        })
        binding.layoutHeader.rate.setSortingLister(object : SortingTextView.OnSortingListener {
            override fun onSortingChanged(type: SortingTextView.SortingType) {
                onSortChanged(type, 1)
                resetSortingExcept(binding.layoutHeader.rate)
            }
        })
        binding.layoutHeader.lastPrice.setSortingLister(object : SortingTextView.OnSortingListener {
            override fun onSortingChanged(type: SortingTextView.SortingType) {
                onSortChanged(type, 2)
                resetSortingExcept(binding.layoutHeader.lastPrice)
            }
        })
        binding.layoutHeader.riseFallRate.setSortingLister(object : SortingTextView.OnSortingListener {
            override fun onSortingChanged(type: SortingTextView.SortingType) {
                onSortChanged(type, 3)
                resetSortingExcept(binding.layoutHeader.riseFallRate)
            }
        })
        binding.llClear.setOnClickListener(this)
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke uppercases the text with the default locale, so "abc" becomes
                // "ABC". It then restarts from the first page, dropping loaded pages and the
                // paging cursor.
                queryParam.code = s.toString().uppercase(Locale.getDefault())
                refreshData()
            }
            override fun afterTextChanged(s: Editable?) {
                if (s!!.isNotEmpty()) {
                    binding.ivClear.visibility = View.VISIBLE
                } else {
                    binding.ivClear.visibility = View.GONE
                }
            }
        })
    }

    private fun initTabs() {
        val mTitles = arrayOf(
            getString(AppResources.StringRes.str_etb),
            getString(AppResources.StringRes.str_htb)
        )
        binding.tabLayout.setTabData(mTitles as Array<String>)
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // HTB maps to borrow status "L" and ETB to "E". Only the HTB tab makes adapter
                // rows expandable.
                queryParam.borrow_status = if (position == TAB_HTB) BORROW_STATUS_L else BORROW_STATUS_E
                adapter?.setExpandable(position == TAB_HTB)
                refreshData()
            }

            override fun onTabReselect(position: Int) {}
        })
        binding.tabLayout.indicatorColor = resources.getColor(
                LunaResourceMapper.mapColor(AppResources.ColorRes.cor_tab_toggle_selected)
        )

        binding.tabLayout.setTextSelectColor(resources.getColor(
                LunaResourceMapper.mapColor(AppResources.ColorRes.c0)
        ))
        // The default skin only sets the unselected text colour. Other skins also recolour the
        // bar, use the indicator colour for its stroke, and redraw the tab layout.
        if (ResourceUtils.skinMode == ResourceUtils.SKIN_DEFAULT) {
            binding.tabLayout.setTextUnselectColor(resources.getColor(AppResources.ColorRes.cor_8993A9))
        } else {
            binding.tabLayout.setTextUnselectColor(resources.getColor(AppResources.ColorRes.cor_8993A9_luna))
            binding.tabLayout.setmBarColor(resources.getColor(AppResources.ColorRes.cor_segment_tablayout_luna))
            binding.tabLayout.setmBarStrokeColor(binding.tabLayout.indicatorColor)
            binding.tabLayout.postInvalidate()
        }
    }

    private fun showToast(content: String?) {
        if (!TextUtils.isEmpty(content)) {
            Toast.makeText(this, content, Toast.LENGTH_SHORT).show()
        }
    }

    private fun applySort() {
        // A sortDirection of 0 (NORMAL) hands the adapter stockList itself, in server order. Any
        // other direction sorts a copy, so stockList keeps server order, which loadMore relies on
        // when it takes the last element's code as the paging cursor.
        if (sortDirection != 0) {
            val tempList: MutableList<MarginStockInfo> = ArrayList()
            tempList.addAll(stockList!!)
            // sortColumn selects the comparator key: 0 is analysis, 1 is rate, 2 is last price and
            // 3 is rise/fall.
            if (sortColumn == 0) {
                Collections.sort(
                    tempList,
                    MarginStockComparator(sortDirection, SORT_KEY_ANALYSIS)
                )
            } else if (sortColumn == 1) {
                Collections.sort(
                    tempList,
                    MarginStockComparator(sortDirection, SORT_KEY_RATE)
                )
            } else if (sortColumn == 2) {
                Collections.sort(
                    tempList,
                    MarginStockComparator(sortDirection, SORT_KEY_LASTPRICE)
                )
            } else if (sortColumn == 3) {
                Collections.sort(
                    tempList,
                    MarginStockComparator(sortDirection, SORT_KEY_RISE_FALL)
                )
            }
            adapter!!.setStocks(tempList)
        } else {
            adapter!!.setStocks(stockList!!)
        }
    }

    override fun onSuccessMessage(msg: TMessage) {
        // Only replies from the margin stock endpoint are handled; all other URLs are ignored.
        if ("/stock/getMarginStockInfo" == msg.url) {
            val data = msg.obj as MarginStockList
            handleStockResponse(data, msg.uuid)
        }
    }

    /**
     * Unlike onSuccessMessage, this does no uuid check. It keeps any rows already loaded, or shows
     * the no-data view when there are none. It then clears isRefreshing so loadMore can run again,
     * and shows errorMessage as a toast when that message is not empty.
     */
    override fun onKickOff(msg: TMessage) {
        if (stockList != null && stockList!!.size != 0) {
            LoadingViewManager.getInstance().hideLoadingView(mRootView)
        } else {
            LoadingViewManager.getInstance().setLoadingType(mRootView, BaseLoadingView.LoadingType.NoDataView)
        }
        hideFooter()
        if (isRefreshing) {
            isRefreshing = false
        }
        val msgToast = msg.errorMessage
        showToast(msgToast)
    }

    fun onSortChanged(type: SortingTextView.SortingType, column: Int) {
        // The mapping is NORMAL to 0, DOWN to 1 and UP to 2. applySort treats 0 as unsorted.
        sortDirection = when (type) {
            SortingTextView.SortingType.NORMAL -> 0
            SortingTextView.SortingType.DOWN -> 1
            SortingTextView.SortingType.UP -> 2
        }
        sortColumn = column
        applySort()
    }

    fun hideFooter() {
        mPullUpFooterView!!.visibility = View.GONE
        // After an error, this message calls updateFooterVisibility(PAGE_SIZE) one second later, which
        // shows the footer again and sets hasNoMore back to false so paging can retry.
        handler.sendEmptyMessageDelayed(100, 1000)
    }

    fun updateFooterVisibility(size: Int) {
        // A response with fewer than PAGE_SIZE rows ends paging, e.g. 12 rows sets hasNoMore and
        // hides the footer, while 50 rows keeps it shown.
        if (size < PAGE_SIZE) {
            mPullUpFooterView!!.visibility = View.GONE
            hasNoMore = true
        } else {
            mPullUpFooterView!!.visibility = View.VISIBLE
            hasNoMore = false
        }
    }

    private var stockList: MutableList<MarginStockInfo>? = null
    private var isRefreshing = false
    private var adapter: MarginStockAdapter? = null

    private var hasNoMore = false

    // 排序相关字段
    private var sortDirection = 0 // 0/1/2 对应 NORMAL/DOWN/UP
    private var sortColumn = -1

    private val SORT_KEY_ANALYSIS: Int = -1
    private var SORT_KEY_LASTPRICE: Int = 0
    private val SORT_KEY_RISE_FALL: Int = 1
    private val SORT_KEY_RATE: Int = 2

    var mPullUpFooterView: View? = null

    /**
     * handleMessage ignores msg.what, so any message posted here re-runs
     * updateFooterVisibility(PAGE_SIZE). Only what 100 is ever sent, and handleStockResponse
     * removes it.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            updateFooterVisibility(PAGE_SIZE)
        }
    }

    fun handleStockResponse(data: MarginStockList?, uuid: String?) {
        // Replies that do not belong to the latest request are dropped. For example, after typing
        // "A" and then "AB", the reply for "A" is ignored.
        if (!TextUtils.equals(pendingRequest!!.uuid, uuid)) {
            return
        }
        // Cancels the delayed footer reset from hideFooter. Without this, it could re-show the
        // footer and clear hasNoMore after this reply has already decided the paging state.
        handler.removeMessages(100)
        // When isRefreshing is true, this reply answers loadMore, so its rows are appended.
        // Otherwise it is a first-page reply and replaces the list.
        if (!isRefreshing) {
            stockList!!.clear()
        } else {
            isRefreshing = false
        }
        // A null body leaves the list empty for a first page, or unchanged for a later page, and
        // leaves the footer as it is.
        if (data != null) {
            stockList!!.addAll(data)
            applySort()
            updateFooterVisibility(data.size)
        }
        if (stockList != null && stockList!!.size != 0) {
            LoadingViewManager.getInstance().hideLoadingView(mRootView)
        } else {
            LoadingViewManager.getInstance().setLoadingType(mRootView, BaseLoadingView.LoadingType.NoDataView)
        }
    }

    /**
     * Resets paging: a null minOrderSeq asks for the first page. Because pendingRequest is
     * replaced, the reply to any page request still in flight will fail the uuid check. The
     * loading view shows until a reply arrives.
     */
    fun refreshData() {
        isRefreshing = false
        hasNoMore = false
        queryParam.minOrderSeq = null

        stockList?.clear()
        adapter?.setStocks(stockList)

        LoadingViewManager.getInstance().setLoadingType(mRootView, BaseLoadingView.LoadingType.Loading)
        pendingRequest = RequestService.getInstance(this).sendRequest(queryParam, MarginStockList::class.java, this, "/stock/getMarginStockInfo")
    }

    /**
     * 默认查询
     */
    private fun setupDefaultQuery() {
        // stockList must exist before the first reply, because handleStockResponse dereferences
        // it. "US" matches the region passed in initMarketBar.
        stockList = ArrayList()
        queryParam.market = "US"
        queryParam.queryNum = PAGE_SIZE
        queryParam.isMargin = "1"

        // When opened for search, the screen starts on HTB; otherwise it starts on ETB. Both the
        // query and the adapter are set before the first request.
        val defaultTab: Int = if (isSearch) TAB_HTB else TAB_ETB
        queryParam.borrow_status = if (defaultTab == TAB_HTB) BORROW_STATUS_L else BORROW_STATUS_E
        adapter?.setExpandable(defaultTab == TAB_HTB)
        binding.tabLayout.currentTab = defaultTab
        refreshData()
    }

    override fun onClick(v: View) {
        if (v.id == AppResources.IdRes.ib_back) {
            finish()
        } else
            if (v.id == AppResources.IdRes.ll_clear) {
                binding.etSearch.setText("")
            }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // For the Enter key, key-up passes through to the views. Every other Enter action hides
        // the soft keyboard and is consumed here. Search already runs on each keystroke, so Enter
        // only closes the keyboard.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                return super.dispatchKeyEvent(event)
            }
            if (getCurrentFocus() != null) {
                val imm: InputMethodManager =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(getCurrentFocus()!!.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS)
            }
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun getPageId(): String = "可融券股票"

    fun loadMore() {
        // Allows only one page request at a time, and none before the first page has loaded.
        // Example: with 50 rows loaded, minOrderSeq becomes the code of row 50 in server order.
        if (!isRefreshing && stockList != null && stockList!!.isNotEmpty()) {
            isRefreshing = true
            queryParam.minOrderSeq = stockList!![stockList!!.size - 1].stockInfo.code
            showFooter()
            pendingRequest = RequestService.getInstance(this).sendRequest(queryParam, MarginStockList::class.java, this, "/stock/getMarginStockInfo")
        }
    }

    private val sortViews = ArrayList<SortingTextView>()

    fun resetSortingExcept(exceptView: SortingTextView) {
        // Resets every registered header except the one just changed.
        for (sortView in sortViews) {
            if (sortView != exceptView) {
                sortView.reset()
            }
        }
    }

    fun initMarketBar() {
        ServiceHotlineHelper.bindRegionVisibility(binding.layoutDelay.root,"US",this)
    }

    /**
     * binding must be set before initViews. initViews creates the adapter and mRootView, which
     * setupDefaultQuery needs before it sends the first request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShortListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        initMarketBar()
        setupDefaultQuery()
    }

    fun showFooter() {
        mPullUpFooterView!!.visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On request code 10 with result 101, passes 101 on to this screen's caller and closes.
        if (requestCode == 10 && resultCode == 101) {
            setResult(101)
            finish()
        }
    }

    /**
     * Assigned in onCreate before any other member touches it.
     */
    private lateinit var binding: ActivityShortListBinding

    companion object {
        private const val TAB_ETB = 0
        private const val TAB_HTB = 1

        /**
         * Used both as queryNum and as the threshold in updateFooterVisibility: a page shorter
         * than this ends paging.
         */
        const val PAGE_SIZE = 50
        const val KEY_IS_SEARCH = "KEY_IS_SEARCH"

        /**
         * Values sent as borrow_status: "E" for the ETB tab and "L" for the HTB tab.
         */
        const val BORROW_STATUS_E = "E"
        const val BORROW_STATUS_L = "L"
    }
}
