/*
 * Shows a ranked list of Hong Kong or US stocks, or a hot-industry list when the order type is
 * "IC", with two tappable header columns that re-sort it on the device. createIntent packs the
 * extras. onCreate reads them, builds the views and calls loadData, whose fetchList sends the
 * request and sets the header text and default arrows through updateSortHeaders. onSuccessMessage
 * sends each reply to onSortLoaded (hot industry) or onMarketSortLoaded (market ranking). Both
 * fill sortedStockList with the server order and stockList with the displayed copy, which sortBy
 * reorders when a header is tapped. Pull-to-refresh resends the last request through refreshList,
 * and hot-industry lists can also page further by pulling up.
 */
package com.ixsaren.jcstock

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.ScrollView
import android.widget.TextView
import com.base.view.SortingTextView
import com.base.view.SortingTextView.SortingType
import com.handmark.pulltorefresh.library.PullToRefreshBase
import com.handmark.pulltorefresh.library.PullToRefreshScrollView
import com.ixsaren.jcstock.adapter.HkUsStockListAdapter
import com.ixsaren.jcstock.busi.POJO.HotIndustry
import com.ixsaren.jcstock.busi.POJO.MarketSort
import com.ixsaren.jcstock.busi.POJO.MarketSortInfo
import com.ixsaren.jcstock.busi.POJO.MarketSortRequest
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.busi.service.StockRequestFactory
import com.ixsaren.jcstock.common.AppState
import com.ixsaren.jcstock.common.ServiceHotlineHelper
import com.ixsaren.jcstock.common.ResourceUtils
import com.ixsaren.jcstock.common.sort.SortOptionalStock
import com.ixsaren.jcstock.module.stock.StockViewNewActivity
import com.ixsaren.jcstock.view.loading.BaseLoadingView
import com.ixsaren.jcstock.view.loading.LoadingViewManager
import app.binding.HkStocklistOrdersBinding
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.ArrayList
import java.util.Collections

class HKUSStockListOrderActivity2022 : JCFragmentActivity() {
    companion object {
        /**
         * Bundle keys written by createIntent and read back by readIntentExtras; both sides must
         * use the same key.
         */
        const val ORDER_TYPE_EXTRA = "TYPE"
        const val MODULE_TYPE_EXTRA = "MODULE_TYPE"
        const val TITLE_EXTRA = "TITLE"
        const val HOTKEY_EXTRA = "HOTKEY"
        const val MARKET_EXTRA = "market" //港股["HK"],美股["US"]

        /**
         * Only orderType is always written; a null optional argument leaves its key out, so
         * readIntentExtras keeps the field default, for example market stays "HK" and title stays
         * "".
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            orderType: String,
            moduleType: String?,
            hotKey: String?,
            title: String?,
            market: String? = null
        ): Intent {
            val bundle = Bundle()
            bundle.putString(ORDER_TYPE_EXTRA, orderType)
            if (moduleType != null) {
                bundle.putString(MODULE_TYPE_EXTRA, moduleType)
            }
            if (title != null) {
                bundle.putString(TITLE_EXTRA, title)
            }
            if (hotKey != null) {
                bundle.putString(HOTKEY_EXTRA, hotKey)
            }
            if (market != null) {
                bundle.putString(MARKET_EXTRA, market)
            }
            val intent = Intent(context, HKUSStockListOrderActivity2022::class.java)
            intent.putExtras(bundle)
            return intent
        }
    }

    /**
     * Page size handed to HotIndustry in initViews; only the hot-industry request carries it.
     */
    private val queryNum = 100
    lateinit var binding: HkStocklistOrdersBinding

    /**
     * Set in initViews only when the layout's refresh view has this type; refreshList,
     * onSortLoaded and onKickOff dereference it with !!.
     */
    var refreshView: PullToRefreshScrollView? = null
    private var scrollViewContainer: View? = null

    /**
     * Rebuilt by each fetchList and resent unchanged by refreshList, so a refresh repeats the last
     * fresh fetch's sort_type and module_type.
     */
    var marketSortRequest: MarketSortRequest? = null
    /**
     * Stays null until the first fetchList, and refreshList does nothing while it is null.
     */
    private var requestTag: String? = null
    private var hotKey: String? = null
    private var hotIndustry: HotIndustry? = null
    /**
     * Combined with orderType and encodedTitle into the tag passed to buildHotIndustryRequest.
     */
    private val className = HKUSStockListOrderActivity2022::class.java.name
    /**
     * Any value other than "HK" sends fetches to the US endpoint, but updateSortHeaders,
     * isSortSupported and toggleSortType act only on exactly "HK" or "US".
     */
    private var market: String? = "HK" //港股["HK"],美股["US"]
    private var orderType = ""
    private var moduleType = ""
    private var title: String? = ""
    /**
     * URL-encoded form of title used in the hot-industry tag; it keeps the raw title if encoding
     * throws.
     */
    private var encodedTitle: String? = ""
    private var adapter: HkUsStockListAdapter? = null
    private var titleView: TextView? = null
    /**
     * Displayed rows; the adapter gets this same list in initViews, and sortBy reorders it in
     * place before pushing it to the adapter.
     */
    private var stockList = ArrayList<OptionalStockBasicInfo>()

    //保存接口返回的原始顺序的结果
    var sortedStockList = ArrayList<OptionalStockBasicInfo>()

    //排序方式，from [value in] SortType
    private var sortType = SortType.STOCK

    //view的排序方式,升序,降序,正常
    private var viewSortingType = SortingTextView.SortingType.NORMAL

    //价格排序方式，from [value in] SortType,用于切换价格升降序时使用
    private var priceSortType = SortType.LATEST_PRICE

    /**
     * The two tappable headers; resetOtherSortHeaders resets every entry except the tapped one, so
     * only one column keeps a sort arrow.
     */
    private val sortingViews = ArrayList<SortingTextView>()

    /**
     * readIntentExtras must run before initViews, which reads hotKey, orderType, title and market,
     * and initViews must run before loadData, which uses adapter and hotIndustry with !!.
     */
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HkStocklistOrdersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        skipPageLog = false
        readIntentExtras()
        initViews()
        loadData()
    }

    /**
     * Clears the adapter so old rows vanish before the new request; the retry button on the error
     * view also comes through here.
     */
    private fun loadData() {
        adapter!!.clear()
        fetchList()
    }

    /**
     * 表头排序规则
     * 热门行业下，ordering参数控制升降序
     */
    private fun fetchList() {
        showLoadingView()
        // A fresh hot-industry fetch clears both sequence bounds so paging starts from the top;
        // ordering is "desc" for NORMAL or DOWN and "asc" only otherwise, so the first fetch
        // (NORMAL) asks for "desc".
        if (orderType == "IC") {
            hotIndustry!!.minOrderSeq = ""
            hotIndustry!!.maxOrderSeq = ""
            if (viewSortingType == SortingTextView.SortingType.NORMAL || viewSortingType == SortingTextView.SortingType.DOWN) {
                hotIndustry!!.ordering = "desc"
            } else {
                hotIndustry!!.ordering = "asc"
            }
            StockRequestFactory.getInstance(this).buildHotIndustryRequest(this, hotIndustry, className + orderType + encodedTitle)
        } else {
            // 港股
            if (market.equals("HK")) {
                // The market branches build a new request on each fetch, with sort_type taken from
                // orderType and module_type from moduleType; only the endpoint differs between HK
                // and US.
                var hkRequest = MarketSortRequest()
                marketSortRequest = hkRequest
                marketSortRequest!!.sort_type = orderType
                if (marketSortRequest != null) {
                    marketSortRequest!!.module_type = moduleType
                }
                RequestService.getInstance(this).sendRequest(marketSortRequest, MarketSortInfo::class.java, this, "/stock/getHKMarketSortNew")
            } else { // 美股
                var usRequest = MarketSortRequest()
                marketSortRequest = usRequest
                marketSortRequest!!.sort_type = orderType
                if (marketSortRequest != null) {
                    marketSortRequest!!.module_type = moduleType
                }
                RequestService.getInstance(this).sendRequest(marketSortRequest, MarketSortInfo::class.java, this, "/stock/getUSMarketSortNew")
            }
        }
        // Set after either branch so that pull-to-refresh can resend from now on.
        requestTag = "marketrequest"
        // Overwrites sortType, priceSortType and viewSortingType from orderType, so a fresh fetch
        // drops any header sort the user picked; for "IC" in HK it sets the price header and
        // RISE_RATE but leaves viewSortingType as it was, since "IC" matches none of the listed
        // codes.
        updateSortHeaders()
    }

    /**
     * 下拉刷新或上拉加载时沿用已有的请求参数重新请求
     */
    private fun refreshList() {
        // Nothing is sent before fetchList has run once, because requestTag is still null.
        if (requestTag != null && requestTag == "marketrequest") {
            // Same ordering rule as fetchList: only a viewSortingType other than NORMAL and DOWN
            // asks for "asc".
            if (orderType == "IC") {
                if (viewSortingType != SortingTextView.SortingType.NORMAL && viewSortingType != SortingTextView.SortingType.DOWN) {
                    hotIndustry!!.ordering = "asc"
                } else {
                    hotIndustry!!.ordering = "desc"
                }
                // Pulling down restarts from the top; pulling up continues after the rows already
                // shown, so with 100 rows minOrderSeq becomes "99".
                if (refreshView!!.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                    hotIndustry!!.minOrderSeq = ""
                    hotIndustry!!.maxOrderSeq = ""
                } else {
                    // 上拉加载：从已有数据的末尾继续取
                    hotIndustry!!.minOrderSeq = (stockList.size - 1).toString()
                    hotIndustry!!.maxOrderSeq = ""
                }
                StockRequestFactory.getInstance(this).buildHotIndustryRequest(this, hotIndustry, className + orderType + encodedTitle)
            } else if (market.equals("HK")) {
                // Market lists resend the stored request as it is; their refresh mode is
                // PULL_FROM_START, so here a refresh only reloads the same ranking.
                RequestService.getInstance(this).sendRequest(marketSortRequest, MarketSortInfo::class.java, this, "/stock/getHKMarketSortNew")
            } else {
                RequestService.getInstance(this).sendRequest(marketSortRequest, MarketSortInfo::class.java, this, "/stock/getUSMarketSortNew")
            }
        }
    }

    private fun initViews() {
        // hotIndustry is created here, so fetchList and refreshList may use it with !! only after
        // initViews has run.
        hotIndustry = HotIndustry()
        hotIndustry!!.hotKey = hotKey
        hotIndustry!!.queryNum = queryNum
        titleView = findViewById<View>(AppResources.ViewResIds.activity_title) as TextView
        binding.listView.setOnItemClickListener { parent, view, position, id -> onItemClick(parent, view, position, id) }
        // The adapter shares stockList, and sortBy and the load handlers later pass the list to it
        // through updateData.
        adapter = HkUsStockListAdapter(this@HKUSStockListOrderActivity2022, stockList, orderType)
        binding.listView.setAdapter(adapter)
        adapter!!.setMarket(market)
        // Hidden until the first reply; onSortLoaded and onMarketSortLoaded make it visible.
        binding.listView.setVisibility(View.GONE)
        val backBtn = findViewById<View>(AppResources.ViewResIds.ib_back) as ImageButton
        backBtn.setVisibility(View.VISIBLE)
        backBtn.setOnClickListener(View.OnClickListener { v -> onBackClick(v) })

        // An absent or empty title shows "--".
        if (title != null && title!!.length > 0) {
            titleView!!.text = title
        } else {
            titleView!!.text = "--"
        }
        sortingViews.clear()
        //视图排序
        sortingViews.add(binding.layoutHead.lastPx)
        sortingViews.add(binding.layoutHead.riseFallRate)

        binding.layoutHead.lastPx.setClickHasOnly2Status(true)
        binding.layoutHead.riseFallRate.setClickHasOnly2Status(true)

        // The first header sorts by priceSortType, which updateSortHeaders sets to LATEST_PRICE,
        // VOL, VOL_VALUE or TURNOVER_RATE by orderType, so this column's key changes with the list
        // shown.
        binding.layoutHead.lastPx.setSortingLister(object : SortingTextView.OnSortingListener {
            override fun onSortingChanged(sortingType: SortingType) {
                sortBy(priceSortType, sortingType)
                resetOtherSortHeaders(binding.layoutHead.lastPx)
            }
        })
        // The second header always sorts by rise/fall rate, whatever the order type.
        binding.layoutHead.riseFallRate.setSortingLister(object : SortingTextView.OnSortingListener {
            override fun onSortingChanged(sortingType: SortingType) {
                sortBy(SortType.RISE_RATE, sortingType)
                resetOtherSortHeaders(binding.layoutHead.riseFallRate)
            }
        })
        scrollViewContainer = findViewById(AppResources.ViewResIds.pull_to_refresh_scroll_view)
        // Refresh wiring happens only when the found view really is a PullToRefreshScrollView;
        // otherwise refreshView stays null.
        if (scrollViewContainer is PullToRefreshScrollView) {
            refreshView = scrollViewContainer as PullToRefreshScrollView
            setPullScrollTouchListener(refreshView as PullToRefreshScrollView)
            if (orderType == "IC") {// 热门行业可往下加载
                refreshView!!.setMode(PullToRefreshBase.Mode.BOTH)
            } else {
                refreshView!!.setMode(PullToRefreshBase.Mode.PULL_FROM_START)
            }
            refreshView!!.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener<ScrollView> {
                override fun onRefresh(refreshView: PullToRefreshBase<ScrollView>) {
                    refreshList()
                }
            })
        }
        binding.listView.isFocusable = false

        // With a hotKey, the region comes from its prefix: "HK" gives "HK" and any other prefix
        // gives "US". Without one, the market extra decides.
        if (hotKey != null) {
            ServiceHotlineHelper.bindRegionVisibility(binding.delayLayout.root, if (hotKey!!.startsWith("HK")) "HK" else "US", this)
        } else {
            ServiceHotlineHelper.bindRegionVisibility(binding.delayLayout.root, market, this)
        }

        // The retry button on this content overlay calls onRetryClick, which reloads from scratch.
        LoadingViewManager.getInstance().addSkinnedLoadingView(binding.contentLayout, null).setEmptyTextResId(AppResources.StringRes.str_no_data).setEmptyImage(resources.getDrawable(ResourceUtils.resolveDrawableId(AppResources.DrawableResIds.jc_icon_book_nodata))).setRetryListener { onRetryClick() }
    }

    /**
     * Opens the detail screen for the adapter's item at the tapped position with request code 10,
     * then sets AppState.optionalStockInfos to null.
     */
    private fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        if (stockList != null) {
            startActivityForResult(StockViewNewActivity.createIntent(this, adapter!!.getItem(position)), 10)
            AppState.optionalStockInfos = null
        }
    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun onRetryClick() {
        loadData()
    }

    /**
     * The refresh view is reached with ?. here, so this also runs when the layout had no refresh
     * view.
     */
    private fun finishRefresh() {
        hideLoading()
        refreshView?.onRefreshComplete()
    }

    /**
     * Handles the hot-industry reply; a null result only ends the refresh and shows the list, and
     * the rows stay as they were.
     */
    private fun onSortLoaded(sort: OptionalStockBasicInfo.Sort?) {
        finishRefresh()
        binding.listView.visibility = View.VISIBLE
        if (sort != null) {
            //根据刷新模式替换或追加数据,用于后面的排序
            if (refreshView!!.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                sortedStockList.clear()
                sortedStockList = sort
            } else {
                for (i in sort.indices) {
                    sortedStockList.add(sort[i])
                }
            }

            adapter!!.updateData(sortedStockList, orderType)
            // stockList is refilled from sortedStockList, so the displayed copy starts in server
            // order after each page.
            stockList.clear()
            stockList.addAll(sortedStockList)
            // Hot-industry lists are ordered by the server, so the rise/fall header is marked to
            // match the ordering just requested, and NORMAL becomes DOWN, which agrees with the
            // "desc" sent for NORMAL.
            if (orderType == "IC") {
                sortType = SortType.RISE_RATE
                if (viewSortingType == SortingTextView.SortingType.NORMAL || viewSortingType == SortingTextView.SortingType.DOWN) {
                    binding.layoutHead.riseFallRate.setDefaultSortType(SortingTextView.SortingType.DOWN)
                    viewSortingType = SortingTextView.SortingType.DOWN
                } else {
                    binding.layoutHead.riseFallRate.setDefaultSortType(SortingTextView.SortingType.UP)
                    viewSortingType = SortingTextView.SortingType.UP
                }
            }
            // The no-data overlay appears only when the merged list, not just this page, is empty.
            if (sortedStockList.size == 0) {
                showNoDataView()
            } else {
                hideLoading()
            }
        }
    }

    /**
     * Stores the chosen key and direction so onMarketSortLoaded can apply them again after a
     * refresh; the adapter is refreshed afterwards whatever the key.
     */
    fun sortBy(sortType: SortType, viewSortingType: SortingType) {
        this.sortType = sortType
        this.viewSortingType = viewSortingType
        // Maps each SortType to the field constant that SortOptionalStock compares on.
        when (sortType) {
            SortType.STOCK -> sortStockList(viewSortingType, SortOptionalStock.ANALYSIS_STOCK)
            SortType.LATEST_PRICE -> sortStockList(viewSortingType, SortOptionalStock.LAST_PX)
            SortType.TURNOVER_RATE -> sortStockList(viewSortingType, SortOptionalStock.TURNOVER_RATE_2)
            SortType.VOL_VALUE -> sortStockList(viewSortingType, SortOptionalStock.VOL_VALUE)
            SortType.VOL -> sortStockList(viewSortingType, SortOptionalStock.VOL)
            SortType.RISE_RATE -> sortStockList(viewSortingType, SortOptionalStock.RISE_FALL_RATE)
        }
        adapter?.updateData(stockList, orderType)
    }

    private fun sortStockList(viewSortingType: SortingType, sortType: Int) {
        when (viewSortingType) {
            // NORMAL undoes a header sort by copying the server order back from sortedStockList.
            SortingType.NORMAL -> {
                stockList.clear()
                stockList.addAll(sortedStockList)
            }

            SortingType.UP -> Collections.sort(stockList, SortOptionalStock(SortOptionalStock.DESCENDING, sortType))
            SortingType.DOWN -> Collections.sort(stockList, SortOptionalStock(SortOptionalStock.ASCENDING, sortType))
            else -> {}
        }
    }

    /**
     * A message whose what equals 41 is taken as a hot-industry result; other messages are routed
     * by their URL, and a message matching neither is ignored. A payload of the wrong type arrives
     * as null.
     */
    override fun onSuccessMessage(msg: TMessage) {
        if (msg.what == 41) {
            onSortLoaded(if (msg.obj is OptionalStockBasicInfo.Sort) msg.obj as OptionalStockBasicInfo.Sort else null)
        } else if (msg.url == "/stock/getHKMarketSortNew" || msg.url == "/stock/getUSMarketSortNew") {
            onMarketSortLoaded(if (msg.obj is MarketSortInfo) msg.obj as MarketSortInfo else null)
        }
    }

    /**
     * Stops a running refresh animation and shows the error overlay; refreshView is dereferenced
     * with !!, so this expects the refresh view to exist.
     */
    override fun onKickOff(msg: TMessage) {
        super.onKickOff(msg)
        if (refreshView!!.isRefreshing()) {
            refreshView!!.onRefreshComplete()
        }
        showErrorView()
    }

    /**
     * 港股 11~16、美股 5~10 类型不支持排序
     */
    fun isSortSupported(): Boolean {
        // Returns false for HK codes "11" to "16" and US codes "5" to "10", the codes for which
        // updateSortHeaders puts volume, amount or turnover in the first column; any other market
        // or code returns true.
        if (market.equals("HK")) {
            if (orderType == "11" || orderType == "12" || orderType == "13" || orderType == "14" || orderType == "15" || orderType == "16") {
                return false
            }
        } else if (market.equals("US")) {
            if (orderType == "5" || orderType == "6" || orderType == "7" || orderType == "8" || orderType == "9" || orderType == "10") {
                return false
            }
        }
        return true
    }

    override fun hideLoading() {
        LoadingViewManager.getInstance().hideLoadingView(binding.contentLayout)
    }

    /**
     * Only the first MarketSort entry of the reply is read; later entries are ignored.
     */
    fun onMarketSortLoaded(info: MarketSortInfo?) {
        finishRefresh()
        binding.listView.visibility = View.VISIBLE
        if (info != null) {
            // sortedStockList keeps the server order for a later NORMAL reset, while stockList
            // gets the same rows to sort and show.
            if (info.sort.size > 0 && (info.sort.get(0) as MarketSort).content != null) {
                sortedStockList.clear()
                sortedStockList.addAll((info.sort.get(0) as MarketSort).content as Collection<OptionalStockBasicInfo>)

                stockList.clear()
                stockList.addAll((info.sort.get(0) as MarketSort).content as Collection<OptionalStockBasicInfo>)
                // If a header sort is active, such as the DOWN set by updateSortHeaders, it is
                // applied again to the new rows, so a refresh keeps the chosen order.
                if (viewSortingType != SortingType.NORMAL) {
                    sortBy(sortType, viewSortingType)
                } else {
                    if (adapter != null) {
                        this.adapter!!.updateData(stockList, orderType)
                    }
                }
            } else if (sortedStockList.size == 0) {
                // Reached when the first entry is missing or has no content; the no-data overlay
                // appears only if nothing was loaded before, otherwise the old rows stay on
                // screen.
                showNoDataView()
            } else {
                hideLoading()
            }
        }
    }

    fun showErrorView() {
        // The three show* methods switch the same content overlay between error, no-data and
        // loading states.
        LoadingViewManager.getInstance().setLoadingType(binding.contentLayout, BaseLoadingView.LoadingType.ErrorView)
    }

    fun showNoDataView() {
        LoadingViewManager.getInstance().setLoadingType(binding.contentLayout, BaseLoadingView.LoadingType.NoDataView)
    }

    fun showLoadingView() {
        LoadingViewManager.getInstance().setLoadingType(binding.contentLayout, BaseLoadingView.LoadingType.Loading)
    }

    /**
     * Called after a header's own sort so that the other header drops its arrow and only one sort
     * looks active.
     */
    fun resetOtherSortHeaders(sortingTextView: SortingTextView) {
        for (sortingView in sortingViews) {
            if (sortingView != sortingTextView) {
                sortingView.reset()
            }
        }
    }

    /**
     * 根据市场和列表类型设置表头文字和默认排序
     */
    fun updateSortHeaders() {
        // HK codes come in pairs for one first-column key: 11/14 amount, 12/15 volume, 13/16
        // turnover. The first code of each pair starts DOWN and the second UP, and US uses 6/9,
        // 5/8 and 7/10 the same way.
        if (market == "HK") {
            if (orderType == "11" || orderType == "14") {
                binding.layoutHead.lastPx.setText(getString(AppResources.StringRes.str_trade_amount))
                priceSortType = SortType.VOL_VALUE
                sortType = SortType.VOL_VALUE
                if (orderType == "11") {
                    binding.layoutHead.lastPx.setDefaultSortType(SortingTextView.SortingType.DOWN)
                    viewSortingType = SortingTextView.SortingType.DOWN
                } else {
                    binding.layoutHead.lastPx.setDefaultSortType(SortingTextView.SortingType.UP)
                    viewSortingType = SortingTextView.SortingType.UP
                }
            } else if (orderType == "12" || orderType == "15") {
                binding.layoutHead.lastPx.setText(getString(AppResources.StringRes.str_trade_volum))
                priceSortType = SortType.VOL
                sortType = SortType.VOL
                if (orderType == "12") {
                    binding.layoutHead.lastPx.setDefaultSortType(SortingTextView.SortingType.DOWN)
                    viewSortingType = SortingTextView.SortingType.DOWN
                } else {
                    binding.layoutHead.lastPx.setDefaultSortType(SortingTextView.SortingType.UP)
                    viewSortingType = SortingTextView.SortingType.UP
                }
            } else if (orderType == "13" || orderType == "16") {
                binding.layoutHead.lastPx.setText(getString(AppResources.StringRes.str_turnoverrate))
                priceSortType = SortType.TURNOVER_RATE
                sortType = SortType.TURNOVER_RATE
                if (orderType == "13") {
                    binding.layoutHead.lastPx.setDefaultSortType(SortingTextView.SortingType.DOWN)
                    viewSortingType = SortingTextView.SortingType.DOWN
                } else {
                    binding.layoutHead.lastPx.setDefaultSortType(SortingTextView.SortingType.UP)
                    viewSortingType = SortingTextView.SortingType.UP
                }
            } else {
                // Any other code keeps the price column, with LATEST_PRICE for its taps, and marks
                // rise/fall rate as the active key.
                binding.layoutHead.lastPx.setText(getString(AppResources.StringRes.str_stock_header_price))
                priceSortType = SortType.LATEST_PRICE
                sortType = SortType.RISE_RATE
                // Codes "1", "4" and "9" start the rise/fall header DOWN and "2", "5" and "10"
                // start it UP; any other code, such as "IC", leaves viewSortingType unchanged.
                if (orderType == "1" || orderType == "4" || orderType == "9") {
                    binding.layoutHead.riseFallRate.setDefaultSortType(SortingTextView.SortingType.DOWN)
                    viewSortingType = SortingTextView.SortingType.DOWN
                } else if (orderType == "2" || orderType == "5" || orderType == "10") {
                    binding.layoutHead.riseFallRate.setDefaultSortType(SortingTextView.SortingType.UP)
                    viewSortingType = SortingTextView.SortingType.UP
                }
            }
        } else if (market == "US") {
            // US pairs: 5/8 volume, 6/9 amount, 7/10 turnover; as with HK, the first code of each
            // pair starts DOWN and the second UP.
            if (orderType == "5" || orderType == "8") {
                binding.layoutHead.lastPx.setText(getString(AppResources.StringRes.str_trade_volum))
                priceSortType = SortType.VOL
                sortType = SortType.VOL
                if (orderType == "5") {
                    binding.layoutHead.lastPx.setDefaultSortType(SortingTextView.SortingType.DOWN)
                    viewSortingType = SortingTextView.SortingType.DOWN
                } else {
                    binding.layoutHead.lastPx.setDefaultSortType(SortingTextView.SortingType.UP)
                    viewSortingType = SortingTextView.SortingType.UP
                }
            } else if (orderType == "6" || orderType == "9") {
                binding.layoutHead.lastPx.setText(getString(AppResources.StringRes.str_trade_amount))
                priceSortType = SortType.VOL_VALUE
                sortType = SortType.VOL_VALUE
                if (orderType == "6") {
                    binding.layoutHead.lastPx.setDefaultSortType(SortingTextView.SortingType.DOWN)
                    viewSortingType = SortingTextView.SortingType.DOWN
                } else {
                    binding.layoutHead.lastPx.setDefaultSortType(SortingTextView.SortingType.UP)
                    viewSortingType = SortingTextView.SortingType.UP
                }
            } else if (orderType == "7" || orderType == "10") {
                binding.layoutHead.lastPx.setText(getString(AppResources.StringRes.str_turnoverrate))
                priceSortType = SortType.TURNOVER_RATE
                sortType = SortType.TURNOVER_RATE
                if (orderType == "7") {
                    binding.layoutHead.lastPx.setDefaultSortType(SortingTextView.SortingType.DOWN)
                    viewSortingType = SortingTextView.SortingType.DOWN
                } else {
                    binding.layoutHead.lastPx.setDefaultSortType(SortingTextView.SortingType.UP)
                    viewSortingType = SortingTextView.SortingType.UP
                }
            } else {
                binding.layoutHead.lastPx.setText(getString(AppResources.StringRes.str_stock_header_price))
                priceSortType = SortType.LATEST_PRICE
                sortType = SortType.RISE_RATE
                // For US, "1" and "3" start the rise/fall header DOWN and "2" and "4" start it UP.
                if (orderType == "1" || orderType == "3") {
                    binding.layoutHead.riseFallRate.setDefaultSortType(SortingTextView.SortingType.DOWN)
                    viewSortingType = SortingTextView.SortingType.DOWN
                } else if (orderType == "2" || orderType == "4") {
                    binding.layoutHead.riseFallRate.setDefaultSortType(SortingTextView.SortingType.UP)
                    viewSortingType = SortingTextView.SortingType.UP
                }
            }
        }
    }

    /**
     * Swaps each code with its partner of opposite rise/fall direction in updateSortHeaders: HK
     * 1↔2, 4↔5, 9↔10 and US 1↔2, 3↔4. Other codes stay as they are, and only the field changes
     * here; nothing is fetched.
     */
    fun toggleSortType() {
        if (market.equals("HK")) {
            if (orderType == "1") {
                this.orderType = "2"
            } else if (orderType == "2") {
                this.orderType = "1"
            } else if (orderType == "4") {
                this.orderType = "5"
            } else if (orderType == "5") {
                this.orderType = "4"
            } else if (orderType == "9") {
                this.orderType = "10"
            } else if (orderType == "10") {
                this.orderType = "9"
            }
        } else if (market.equals("US")) {
            if (orderType == "1") {
                this.orderType = "2"
            } else if (orderType == "2") {
                this.orderType = "1"
            } else if (orderType == "4") {
                this.orderType = "3"
            } else if (orderType == "3") {
                this.orderType = "4"
            }
        }
    }

    /**
     * Throws when the activity starts without extras, since bundle is used with !!; createIntent
     * always supplies at least the order type.
     */
    fun readIntentExtras() {
        val bundle = intent.extras
        if (bundle!!.containsKey(ORDER_TYPE_EXTRA)) {
            // The "1" fallbacks apply only when the key is present with a null value; a missing
            // key keeps the field default "".
            orderType = bundle.getString(ORDER_TYPE_EXTRA) ?: "1"
        }
        if (bundle.containsKey(MODULE_TYPE_EXTRA)) {
            moduleType = bundle.getString(MODULE_TYPE_EXTRA) ?: "1"
        }
        if (bundle.containsKey(TITLE_EXTRA)) {
            title = bundle.getString(TITLE_EXTRA)
            // Set to the raw title first so that it still holds a value if encoding throws.
            encodedTitle = title
            try {
                encodedTitle = URLEncoder.encode(title, "utf-8")
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
        }
        if (bundle.containsKey(HOTKEY_EXTRA)) {
            hotKey = bundle.getString(HOTKEY_EXTRA)
        }
        if (bundle.containsKey(MARKET_EXTRA)) {
            market = bundle.getString(MARKET_EXTRA)
        }
    }

    //排序
    enum class SortType {
        /**
         * Keys accepted by sortBy; the header listeners pass priceSortType or RISE_RATE, and STOCK
         * is also the field's start value.
         */
        STOCK, //股票名称
        LATEST_PRICE, //最新价
        RISE_RATE, //涨跌幅
        VOL, //成交量
        VOL_VALUE, //成交额
        TURNOVER_RATE //换手率
    }
}
