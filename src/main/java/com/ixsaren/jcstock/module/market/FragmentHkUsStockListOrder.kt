/*
 * Shows a ranked list of Hong Kong or US stocks, fetched from the server and optionally re-sorted
 * on the device. Arguments chosen in create are read in onCreateView, and onViewCreated then wires
 * the views and sends the first request. When a response arrives, the server order is stored in
 * baseList and a sortable copy in displayList. Any sort chosen by default or by header clicks is
 * applied to the copy and pushed to the adapter. Pull-to-refresh and the retry button resend the
 * request stored by the first load, so later responses keep the same parameters.
 */
package com.ixsaren.jcstock.module.market

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ScrollView
import com.base.view.SortingTextView
import com.handmark.pulltorefresh.library.PullToRefreshBase
import com.handmark.pulltorefresh.library.PullToRefreshScrollView
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.BaseFragment
import com.ixsaren.jcstock.adapter.HkUsStockListAdapter
import com.ixsaren.jcstock.busi.POJO.HotIndustry
import com.ixsaren.jcstock.busi.POJO.MarketSortInfo
import com.ixsaren.jcstock.busi.POJO.MarketSortRequest
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.AppState
import com.ixsaren.jcstock.common.ResourceUtils
import com.ixsaren.jcstock.common.sort.SortOptionalStock
import com.ixsaren.jcstock.module.stock.StockViewNewActivity
import app.binding.FragmentStocklistOrdersBinding
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Collections

/**
 * Displays a sorted list of HK/US stocks. Handles pull-to-refresh,
 * column sort (LatestPx/RiseFallRate/TurnoverRate/VolValue/Vol),
 * and network requests to /stock/getHKMarketSortNew or
 * /stock/getUSMarketSortNew.
 */
class FragmentHkUsStockListOrder : BaseFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view is inflated.
     */
    private lateinit var binding: FragmentStocklistOrdersBinding
    private var adapter: HkUsStockListAdapter? = null
    var refreshView: PullToRefreshScrollView? = null
    private var scrollView: View? = null
    var request: MarketSortRequest? = null
    /**
     * Set only after requestData has built and sent a request; requestMarketSort checks it so that
     * refreshes resend only an existing request.
     */
    private var requestFlag: String? = null
    /**
     * Passed as the query count to hotIndustry in setupViews.
     */
    private val queryNum = 100
    private var hotKey: String? = null
    private var hotIndustry: HotIndustry? = null
    private val TAG = FragmentHkUsStockListOrder::class.java.name
    /**
     * Stays "HK" when no market argument is given. requestData sends every value other than "HK"
     * to the US endpoint.
     */
    private var market: String? = "HK"
    private var orderType: String = ""
    private var moduleType: String = ""
    private var title: String? = ""
    private var encodedTitle: String? = ""
    /**
     * The list given to the adapter at construction. It holds the current on-screen order and is
     * sorted in place.
     */
    private val displayList: ArrayList<OptionalStockBasicInfo> = ArrayList()
    /**
     * Keeps the server's order for the latest response, so that a NORMAL sort can restore it after
     * displayList was re-sorted.
     */
    var baseList: ArrayList<OptionalStockBasicInfo> = ArrayList()
    /**
     * Together with sortingType, records the last applied sort so onSortInfoLoaded can re-apply it
     * to fresh data.
     */
    private var sortType: SortType = SortType.STOCK
    private var sortingType: SortingTextView.SortingType = SortingTextView.SortingType.NORMAL
    /**
     * The metric the price header column sorts by. applySortHeaderLabels switches it to volume,
     * amount or turnover when the column label changes.
     */
    private var primarySortType: SortType = SortType.LATEST_PRICE
    /**
     * The two header columns. A click on one resets the other, so at most one shows a sort state.
     */
    private val sortingViews: MutableList<SortingTextView> = ArrayList()

    companion object {
        const val TYPE_KEY = "TYPE"
        const val MODULE_TYPE_KEY = "MODULE_TYPE"
        const val TITLE_KEY = "TITLE"
        const val HOTKEY_KEY = "HOTKEY"
        const val MARKET_KEY = "market"

        @JvmStatic
        fun create(orderType: String, moduleType: String?, hotKey: String?, title: String?, market: String? = null): FragmentHkUsStockListOrder {
            val fragment = FragmentHkUsStockListOrder()
            val args = Bundle()
            args.putString(TYPE_KEY, orderType)
            if (moduleType != null) args.putString(MODULE_TYPE_KEY, moduleType)
            if (title != null) args.putString(TITLE_KEY, title)
            if (hotKey != null) args.putString(HOTKEY_KEY, hotKey)
            if (market != null) args.putString(MARKET_KEY, market)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Used on every response path so that both the progress dialog and the pull-to-refresh spinner
     * end.
     */
    private fun finishRefresh() {
        dismissProgressDialog()
        refreshView?.onRefreshComplete()
    }

    private fun setupViews() {
        // Must run after readArguments so hotKey is already set.
        hotIndustry = HotIndustry().apply {
            setHotKey(this@FragmentHkUsStockListOrder.hotKey)
            setQueryNum(this@FragmentHkUsStockListOrder.queryNum)
        }

        // Opens the detail screen for the tapped row and then clears the shared
        // AppState.optionalStockInfos.
        binding.listview.setOnItemClickListener { _: AdapterView<*>, _: View, i: Int, _: Long ->
            startActivityForResult(StockViewNewActivity.createIntent(requireContext(), adapter!!.getItem(i)), 0x0A)
            AppState.optionalStockInfos = null
        }

        // orderType and market come from readArguments, so the adapter formats rows for the
        // requested list.
        adapter = HkUsStockListAdapter(requireContext(), displayList, orderType)
        binding.listview.setAdapter(adapter)
        adapter?.setMarket(market)
        // Stays hidden until a response arrives; onSortInfoLoaded makes it visible.
        binding.listview.setVisibility(View.GONE)
        sortingViews.clear()
        sortingViews.add(binding.layoutHead.lastPx)
        sortingViews.add(binding.layoutHead.riseFallRate)
        binding.layoutHead.lastPx.setClickHasOnly2Status(true)
        binding.layoutHead.riseFallRate.setClickHasOnly2Status(true)
        // The price column sorts by primarySortType rather than a fixed price metric, so it
        // follows whatever label applySortHeaderLabels gave it.
        binding.layoutHead.lastPx.setSortingLister(object : SortingTextView.OnSortingListener {
            override fun onSortingChanged(sortingType: SortingTextView.SortingType) {
                this@FragmentHkUsStockListOrder.applySort(primarySortType, sortingType)
                resetOtherSortingViews(binding.layoutHead.lastPx)
            }
        })
        binding.layoutHead.riseFallRate.setSortingLister(object : SortingTextView.OnSortingListener {
            override fun onSortingChanged(sortingType: SortingTextView.SortingType) {
                this@FragmentHkUsStockListOrder.applySort(SortType.RISE_RATE, sortingType)
                resetOtherSortingViews(binding.layoutHead.riseFallRate)
            }
        })

        // Pull-to-refresh is only wired if the view with this id is a PullToRefreshScrollView;
        // otherwise refreshView stays null.
        val sv = binding.root.findViewById<View>(AppResources.ViewResIds.pull_to_refresh_scroll_view)
        scrollView = sv
        if (sv != null && sv is PullToRefreshScrollView) {
            refreshView = sv
            setScrollTouchLogger(refreshView!!)
            // Only pulling down from the top triggers a refresh. applySortResult also checks this
            // mode to decide between replacing and appending rows.
            refreshView!!.setMode(PullToRefreshBase.Mode.PULL_FROM_START)
            refreshView!!.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener<ScrollView> {
                override fun onRefresh(refreshView: PullToRefreshBase<ScrollView>) {
                    this@FragmentHkUsStockListOrder.requestMarketSort()
                }
            })
        }
        binding.listview.setFocusable(false)
        binding.errorviewImage.setImageDrawable(
            resources.getDrawable(ResourceUtils.resolveDrawableId(AppResources.DrawableResIds.jc_icon_radar_error))
        )
        // Resends the stored request and hides the button; onFailMessage shows it again if the
        // request fails.
        binding.retryReload.setOnClickListener { _: View ->
            showDefaultLoading()
            requestMarketSort()
            binding.retryReload.setVisibility(View.GONE)
        }
    }

    /**
     * Clears the old rows before the first request so stale data is not shown while it loads.
     */
    private fun loadData() {
        adapter!!.clear()
        requestData()
    }

    /**
     * In PULL_FROM_START mode the new rows replace baseList; otherwise they are appended. In both
     * cases displayList is rebuilt from baseList.
     */
    private fun applySortResult(result: OptionalStockBasicInfo.Sort?) {
        finishRefresh()
        binding.listview.setVisibility(View.VISIBLE)
        result?.let {
            if (refreshView!!.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                baseList.clear()
                baseList = it
            } else {
                for (i in 0 until it.size) {
                    baseList.add(it[i])
                }
            }
            adapter!!.updateData(baseList, orderType)
            displayList.clear()
            displayList.addAll(baseList)
        }
    }

    /**
     * Builds a new request from orderType and moduleType and stores it in request, which
     * requestMarketSort reuses for refresh and retry. For example, market "US" with orderType "5"
     * posts to the US endpoint with sort_type "5".
     */
    private fun requestData() {
        if (market == "HK") {
            request = MarketSortRequest()
            request!!.sort_type = orderType
            request?.module_type = moduleType
            RequestService.from(requireContext())
                .send(request, MarketSortInfo::class.java, this, "/stock/getHKMarketSortNew")
        } else {
            request = MarketSortRequest()
            request!!.sort_type = orderType
            request?.module_type = moduleType
            RequestService.from(requireContext())
                .send(request, MarketSortInfo::class.java, this, "/stock/getUSMarketSortNew")
        }
        // Flag and header labels are set right after sending, before the response, so sortType and
        // sortingType already hold the defaults when onSortInfoLoaded runs.
        requestFlag = "marketrequest"
        applySortHeaderLabels()
    }

    /**
     * Does nothing until requestData has run once; afterwards it resends the same request object
     * to the endpoint for the current market.
     */
    private fun requestMarketSort() {
        if (requestFlag == "marketrequest") {
            if (market == "HK") {
                RequestService.from(requireContext()).send(request, MarketSortInfo::class.java, this, "/stock/getHKMarketSortNew")
            } else {
                RequestService.from(requireContext()).send(request, MarketSortInfo::class.java, this, "/stock/getUSMarketSortNew")
            }
        }
    }

    /**
     * NORMAL rebuilds displayList from baseList in the server order. UP and DOWN sort displayList
     * in place by the filter field and leave baseList alone. The caller must push displayList to
     * the adapter afterwards.
     */
    private fun sortList(sortingType: SortingTextView.SortingType, filter: Int) {
        when (sortingType) {
            SortingTextView.SortingType.NORMAL -> {
                displayList.clear()
                displayList.addAll(baseList)
            }
            SortingTextView.SortingType.UP -> {
                Collections.sort(displayList, SortOptionalStock(SortOptionalStock.DESCENDING, filter))
            }
            SortingTextView.SortingType.DOWN -> {
                Collections.sort(displayList, SortOptionalStock(SortOptionalStock.ASCENDING, filter))
            }
            else -> {}
        }
    }

    /**
     * Responses are matched by URL. A payload that is not a MarketSortInfo arrives as null, and
     * then onSortInfoLoaded only ends the refresh and shows the list.
     */
    override fun onSuccessMessage(msg: TMessage) {
        when (msg.url) {
            "/stock/getHKMarketSortNew", "/stock/getUSMarketSortNew" -> {
                onSortInfoLoaded(msg.obj as? MarketSortInfo)
            }
        }
    }

    /**
     * Ends a running pull-to-refresh, offers the retry button and removes the progress dialog. The
     * list keeps whatever rows it already had.
     */
    override fun onFailMessage(msg: TMessage) {
        if (refreshView!!.isRefreshing()) {
            refreshView!!.onRefreshComplete()
        }
        binding.retryReload.setVisibility(View.VISIBLE)
        dismissProgressDialog()
    }

    /**
     * Only the first sort block of the response is used. An empty or null result keeps the
     * previous rows, though the refresh still ends. If a non-NORMAL sort is stored, it is
     * re-applied; for example, HK order "11" sorts by trade amount with DOWN before the list is
     * shown.
     */
    fun onSortInfoLoaded(msginfo: MarketSortInfo?) {
        finishRefresh()
        binding.listview.setVisibility(View.VISIBLE)
        // Checks, in order, for a response, at least one sort block, and content in the first
        // block, before reading any of it.
        if (msginfo != null && msginfo.getSort().size > 0 && msginfo.getSort().get(0).content != null) {
            baseList.clear()
            baseList.addAll(msginfo.getSort().get(0).content)
            displayList.clear()
            displayList.addAll(msginfo.getSort().get(0).content)
            if (sortingType != SortingTextView.SortingType.NORMAL) {
                applySort(sortType, sortingType)
            } else {
                adapter?.updateData(displayList, orderType)
            }
        }
    }

    fun readArguments() {
        val args = arguments
        if (args != null && args.containsKey(TYPE_KEY)) {
            // A key that is present but holds null falls back to "1"; a missing key keeps the
            // field's earlier value.
            orderType = args.getString(TYPE_KEY) ?: "1"
        }
        if (args != null && args.containsKey(MODULE_TYPE_KEY)) {
            moduleType = args.getString(MODULE_TYPE_KEY) ?: "1"
        }
        if (args != null && args.containsKey(TITLE_KEY)) {
            val value = args.getString(TITLE_KEY)
            title = value
            // Holds the raw title first, so it keeps that value if encoding throws.
            encodedTitle = value
            try {
                encodedTitle = URLEncoder.encode(value, "utf-8")
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
        }
        if (args != null && args.containsKey(HOTKEY_KEY)) {
            hotKey = args.getString(HOTKEY_KEY)
        }
        if (args != null && args.containsKey(MARKET_KEY)) {
            market = args.getString(MARKET_KEY)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentStocklistOrdersBinding.inflate(inflater, container, false)
        // Reset on each view creation, before arguments are read.
        dataLoaded = false
        // Must run before onViewCreated, because setupViews and requestData read orderType,
        // moduleType, market and hotKey.
        readArguments()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views must be wired before loadData, which uses the adapter and the header views.
        setupViews()
        loadData()
    }

    enum class SortType {
        STOCK,
        LATEST_PRICE,
        RISE_RATE,
        VOL,
        VOL_VALUE,
        TURNOVER_RATE
    }

    /**
     * Called after a column's listener has sorted, so the clicked column keeps its state and every
     * other column goes back to its reset state.
     */
    fun resetOtherSortingViews(view: SortingTextView) {
        for (v in sortingViews) {
            if (v != view) {
                v.reset()
            }
        }
    }

    // Sets the head column label and the default sort from the market and order type code.
    fun applySortHeaderLabels() {
        if (market == "HK") {
            // Codes 11 and 14 share a trade-amount column; the first sorts DOWN by default, the
            // second UP. The next two branches follow the same pattern for volume and turnover.
            if (orderType == "11" || orderType == "14") {
                binding.layoutHead.lastPx.setText(getString(AppResources.StringRes.str_trade_amount))
                sortType = SortType.VOL_VALUE
                primarySortType = SortType.VOL_VALUE
                if (orderType == "11") {
                    binding.layoutHead.lastPx.setDefaultSortType(SortingTextView.SortingType.DOWN)
                    sortingType = SortingTextView.SortingType.DOWN
                } else {
                    binding.layoutHead.lastPx.setDefaultSortType(SortingTextView.SortingType.UP)
                    sortingType = SortingTextView.SortingType.UP
                }
            } else if (orderType == "12" || orderType == "15") {
                binding.layoutHead.lastPx.setText(getString(AppResources.StringRes.str_trade_volum))
                sortType = SortType.VOL
                primarySortType = SortType.VOL
                if (orderType == "12") {
                    binding.layoutHead.lastPx.setDefaultSortType(SortingTextView.SortingType.DOWN)
                    sortingType = SortingTextView.SortingType.DOWN
                } else {
                    binding.layoutHead.lastPx.setDefaultSortType(SortingTextView.SortingType.UP)
                    sortingType = SortingTextView.SortingType.UP
                }
            } else if (orderType == "13" || orderType == "16") {
                binding.layoutHead.lastPx.setText(getString(AppResources.StringRes.str_turnoverrate))
                sortType = SortType.TURNOVER_RATE
                primarySortType = SortType.TURNOVER_RATE
                if (orderType == "13") {
                    binding.layoutHead.lastPx.setDefaultSortType(SortingTextView.SortingType.DOWN)
                    sortingType = SortingTextView.SortingType.DOWN
                } else {
                    binding.layoutHead.lastPx.setDefaultSortType(SortingTextView.SortingType.UP)
                    sortingType = SortingTextView.SortingType.UP
                }
            } else {
                // Other HK codes keep the price label. A code such as "3", found in neither list,
                // leaves sortingType unchanged, so the server order is shown.
                binding.layoutHead.lastPx.setText(getString(AppResources.StringRes.str_stock_header_price))
                primarySortType = SortType.LATEST_PRICE
                sortType = SortType.RISE_RATE
                if (orderType == "1" || orderType == "4" || orderType == "9") {
                    binding.layoutHead.riseFallRate.setDefaultSortType(SortingTextView.SortingType.DOWN)
                    sortingType = SortingTextView.SortingType.DOWN
                } else if (orderType == "2" || orderType == "5" || orderType == "10") {
                    binding.layoutHead.riseFallRate.setDefaultSortType(SortingTextView.SortingType.UP)
                    sortingType = SortingTextView.SortingType.UP
                }
            }
        } else if (market == "US") {
            // US codes use a different numbering from HK, for example "5" means volume here but
            // falls into the price branch for HK.
            if (orderType == "5" || orderType == "8") {
                binding.layoutHead.lastPx.setText(getString(AppResources.StringRes.str_trade_volum))
                sortType = SortType.VOL
                primarySortType = SortType.VOL
                if (orderType == "5") {
                    binding.layoutHead.lastPx.setDefaultSortType(SortingTextView.SortingType.DOWN)
                    sortingType = SortingTextView.SortingType.DOWN
                } else {
                    binding.layoutHead.lastPx.setDefaultSortType(SortingTextView.SortingType.UP)
                    sortingType = SortingTextView.SortingType.UP
                }
            } else if (orderType == "6" || orderType == "9") {
                binding.layoutHead.lastPx.setText(getString(AppResources.StringRes.str_trade_amount))
                sortType = SortType.VOL_VALUE
                primarySortType = SortType.VOL_VALUE
                if (orderType == "6") {
                    binding.layoutHead.lastPx.setDefaultSortType(SortingTextView.SortingType.DOWN)
                    sortingType = SortingTextView.SortingType.DOWN
                } else {
                    binding.layoutHead.lastPx.setDefaultSortType(SortingTextView.SortingType.UP)
                    sortingType = SortingTextView.SortingType.UP
                }
            } else if (orderType == "7" || orderType == "10") {
                binding.layoutHead.lastPx.setText(getString(AppResources.StringRes.str_turnoverrate))
                sortType = SortType.TURNOVER_RATE
                primarySortType = SortType.TURNOVER_RATE
                if (orderType == "7") {
                    binding.layoutHead.lastPx.setDefaultSortType(SortingTextView.SortingType.DOWN)
                    sortingType = SortingTextView.SortingType.DOWN
                } else {
                    binding.layoutHead.lastPx.setDefaultSortType(SortingTextView.SortingType.UP)
                    sortingType = SortingTextView.SortingType.UP
                }
            } else {
                binding.layoutHead.lastPx.setText(getString(AppResources.StringRes.str_stock_header_price))
                primarySortType = SortType.LATEST_PRICE
                sortType = SortType.RISE_RATE
                if (orderType == "1" || orderType == "3") {
                    binding.layoutHead.riseFallRate.setDefaultSortType(SortingTextView.SortingType.DOWN)
                    sortingType = SortingTextView.SortingType.DOWN
                } else if (orderType == "2" || orderType == "4") {
                    binding.layoutHead.riseFallRate.setDefaultSortType(SortingTextView.SortingType.UP)
                    sortingType = SortingTextView.SortingType.UP
                }
            }
        }
    }

    /**
     * Stores the choice so later responses re-apply it. It then sorts displayList by the matching
     * comparator field and refreshes the adapter.
     */
    fun applySort(sortType: SortType, viewSortingType: SortingTextView.SortingType) {
        this.sortType = sortType
        this.sortingType = viewSortingType
        when (sortType) {
            SortType.STOCK -> sortList(viewSortingType, SortOptionalStock.STOCK_CODE)
            SortType.LATEST_PRICE -> sortList(viewSortingType, SortOptionalStock.LAST_PRICE)
            SortType.RISE_RATE -> sortList(viewSortingType, SortOptionalStock.RISE_FALL_RATE)
            SortType.VOL -> sortList(viewSortingType, SortOptionalStock.TRADE_VOLUME)
            SortType.VOL_VALUE -> sortList(viewSortingType, SortOptionalStock.TRADE_AMOUNT)
            SortType.TURNOVER_RATE -> sortList(viewSortingType, SortOptionalStock.TURNOVER_RATE)
            else -> {}
        }
        // Runs after every sort, including NORMAL, so the adapter always shows the current
        // displayList order.
        adapter?.updateData(displayList, orderType)
    }
}
