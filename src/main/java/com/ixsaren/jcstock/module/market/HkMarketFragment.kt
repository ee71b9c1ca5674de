/*
 * Builds a scrolling market page for Hong Kong securities by stacking several vlayout sub-adapters
 * in one RecyclerView. The sections are a banner, a quote list, an entry grid, hot sectors,
 * industries and two ranking lists. initData creates every adapter in display order, then fills
 * the entry grid, then creates the request parameters and the RefreshScheduler. refreshAll fires
 * five independent requests, and all their responses come back through onMessage. There they are
 * routed by message code, request URL or request uuid to the adapter that owns that section.
 * Periodic refresh runs only while the fragment is resumed and not hidden.
 */
package com.ixsaren.jcstock.module.market

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.android.base.develop.utils.other.LogUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.android.jcvolley.toolbox.StringRequest
import com.ixsaren.jcstock.HKUSStockListOrderActivity2022
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.TodayHotActivity2025
import com.ixsaren.jcstock.busi.POJO.HotBean
import com.ixsaren.jcstock.busi.POJO.HotSubjectParameter
import com.ixsaren.jcstock.busi.POJO.HotsPotParameter
import com.ixsaren.jcstock.busi.POJO.IPO.IPOStats
import com.ixsaren.jcstock.busi.POJO.IndexInfo
import com.ixsaren.jcstock.busi.POJO.MarketIndexInfo
import com.ixsaren.jcstock.busi.POJO.MarketSortInfo
import com.ixsaren.jcstock.busi.POJO.MarketSortRequest
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo
import com.ixsaren.jcstock.busi.POJO.StockInfo
import com.ixsaren.jcstock.busi.POJO.StockParameter
import com.ixsaren.jcstock.busi.POJO.StockTimeInfo
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.service.HotService
import com.ixsaren.jcstock.busi.service.MarketDataService
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.busi.service.StockRequestFactory
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.AppState
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.common.StatUtils
import com.ixsaren.jcstock.common.StockViewUtils
import com.ixsaren.jcstock.margintrading.FinancingStockListActivity
import com.ixsaren.jcstock.module.BaseListFragment
import com.ixsaren.jcstock.module.Constant
import com.ixsaren.jcstock.module.market.adapter.ActionButtonAdapter
import com.ixsaren.jcstock.module.market.adapter.FooterAdapter
import com.ixsaren.jcstock.module.market.adapter.HotSectorAdapter
import com.ixsaren.jcstock.module.market.adapter.IPOsAdapter
import com.ixsaren.jcstock.module.market.adapter.MarketGridAdapter
import com.ixsaren.jcstock.module.market.adapter.MarketStockAdapter
import com.ixsaren.jcstock.module.market.adapter.OptionalStockAdapter
import com.ixsaren.jcstock.module.market.adapter.TitleAdapter
import com.ixsaren.jcstock.module.stock.RefreshScheduler
import com.ixsaren.jcstock.module.stock.StockViewNewActivity
import com.ixsaren.jcstock.module.watchlist.view.CommonListDelegate
import com.ixsaren.jcstock.network.GzipRequest
import com.ixsaren.jcstock.network.RequestManager
import com.ixsaren.jcstock.opt.GuessMarketActivity
import com.ixsaren.jcstock.quotation.CbbcWarrantsNewActivity
import app.skin.LunaResourceMapper
import listener.MessageListener
import me.jessyan.autosize.internal.CancelAdapt

/**
 * 港股市场 Fragment。
 *
 * <p>展示港股市场的各类数据：市场指数、自选股、交易入口、热门板块、领涨榜/实时榜、IPO统计等。</p>
 *
 * <p>通过CommonListDelegate实现统一的UI展示</p>
 */
class HkMarketFragment : BaseListFragment<CommonListDelegate>(),
    CommonListDelegate.RefreshCallback,
    MessageListener,
    CancelAdapt {

    /**
     * The module keys serve twice: as module_type in ranking requests and as keys into
     * stockListAdapters. A response is shown only if its module_type equals one of them.
     */
    companion object {
        private const val TAG = "FragmentHKSituation3"
        /**
         * Threshold for clearing pendingRequests. The map is cleared only when it already holds
         * more than this many entries, so it can reach 7 entries before being emptied.
         */
        private const val MAX_CACHED_REQUESTS = 6
        private const val MODULE_TOP_GAINERS = "1"
        private const val MODULE_LIVE_LIST = "3"
    }

    // 动态请求引用
    private var topGainersRequest: com.ixsaren.jcstock.network.GzipRequest? = null
    /**
     * Holds the latest request so its uuid can be matched in dispatchHotList. Each refresh
     * replaces it, so responses to older requests match nothing and are dropped.
     */
    private var liveListRequest: com.ixsaren.jcstock.network.GzipRequest? = null
    private var spareRequest1: com.ixsaren.jcstock.network.GzipRequest? = null
    private var spareRequest2: com.ixsaren.jcstock.network.GzipRequest? = null

    // 请求参数
    private var topGainersParameter: HotsPotParameter? = null
    private var liveListParameter: HotsPotParameter? = null
    private var marketIndexInfo: MarketIndexInfo? = null

    /**
     * Created in initParameters; stays null until then, so the hide/show handling does nothing
     * before initData has run.
     */
    private var refreshHelper: RefreshScheduler? = null

    // === 适配器 ===
    var adapters: ArrayList<DelegateAdapter.Adapter<*>> =
        ArrayList<DelegateAdapter.Adapter<*>>() // 页面所有模块的adapter，按显示顺序排列
    /**
     * Built once in setupAdapters from the adapters list as it stands at that moment; adapters
     * appended later are not part of it.
     */
    var delegateAdapter: DelegateAdapter? = null // 多种adapter集合

    // === 各模块Adapter ===
    private var guessMarketAdapter: FooterAdapter? = null       // 竞猜横幅
    private var watchlistAdapter: OptionalStockAdapter? = null   // 自选股列表
    private var marketEntryAdapter: MarketGridAdapter? = null    // 交易入口
    private var ipoAdapter: IPOsAdapter? = null                  // IPO统计
    private var hotSectorAdapter: HotSectorAdapter? = null       // 热门板块
    private var classifyIndustryAdapter: HotSectorAdapter? = null // 行业分类
    /**
     * Filled only by setupTopLists; applyMarketSort looks up the target adapter here by the
     * response's module_type.
     */
    private var stockListAdapters: HashMap<String, MarketStockAdapter> =
        HashMap<String, MarketStockAdapter>() // 榜单Adapter集合（key为moduleType）

    /**
     * One shared holder whose fields are overwritten on every IPO response before being handed to
     * the adapter again.
     */
    private val ipoStatsHolder = IPOsAdapter.IPOItem()

    /**
     * Maps a stock code to the quote request built for it. The key lets a repeated code re-send
     * its stored request. The request's uuid lets applyStockTime find which stock a response
     * belongs to.
     */
    private var pendingRequests: HashMap<String, StringRequest> = HashMap<String, StringRequest>()

    /**
     * Mirrors the hidden state from onHiddenChanged so the scheduler callback can skip refreshes
     * while hidden.
     */
    private var isShown = true

    private fun onActivityResultReceived(result: ActivityResult) {
        result.resultCode
    }

    // === 公用函数 ===

    /**
     * 将IPO统计数据填充到适配器中
     */
    private fun applyIpoStats(stats: IPOStats?) {
        // A response without the Hong Kong part leaves the previously shown counts untouched.
        if (stats == null || stats.hk == null) {
            return
        }

        // 使用IPOItem类型
        ipoStatsHolder.availableValue = stats.hk?.subscribable ?: 0
        // Each missing count falls back to 0 rather than keeping the old value.
        ipoStatsHolder.gryMktValue = stats.hk?.darkPool ?: 0
        ipoStatsHolder.resultsValue = stats.hk?.allotted ?: 0
        ipoStatsHolder.listedValue = stats.hk?.listed ?: 0

        ipoAdapter?.addItem(ipoStatsHolder)
    }

    /**
     * Starts periodic refresh only when the fragment becomes visible while already resumed; hiding
     * always cancels it.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        //前台
        isShown = !hidden
        if (!hidden) {
            if (isResumed()) {
                refreshHelper?.start()
            }
        } else {
            refreshHelper?.cancelRefresh()
        }
    }

    /**
     * 是否为可交易的证券类型。
     *
     * @param stockInfo 证券信息对象
     * @return true则表示是可交易的证券类型，false则表示不是可交易的证券类型
     */
    private fun isTradableStock(stockInfo: StockInfo?): Boolean {
        // A null stock is judged by the fund flag, the same fallback used for exchanges that are
        // neither Hong Kong nor US.
        if (stockInfo == null) {
            return AppState.isFundAvailable()
        }

        if (AppSession.isHkCode(stockInfo.exchange)) {
            return AppState.isStockTradingAvailable()
        }
        // For US codes the result depends on StockViewUtils.isOptionStock, which picks between two
        // different AppState flags.
        if (AppSession.isUsCode(stockInfo.exchange)) {
            if (StockViewUtils.isOptionStock(stockInfo)) return AppState.isMarginAvailable()
            else return AppState.isOptionAvailable()
        }

        return AppState.isFundAvailable()
    }

    /**
     * Load-more is re-enabled before the null check, so even an empty success message turns it
     * back on.
     */
    override fun onMessageSuccess(msg: TMessage?) {
        dismissLoadDialog()
        presenter?.setLoadMoreEnabled(true)
        if (msg == null) {
            return
        }

        when (msg.what) {
            // Numeric message codes choose the handler first; only messages with none of these
            // codes fall through to matching on the request URL.
            63 -> {
                // 市场指数：自选股列表 + 竞猜横幅
                applyMarketIndex(msg.obj as? IndexInfo?)
            }

            39 -> {
                // 热门榜单分发
                dispatchHotList(msg.obj as? HotBean.HotList?, msg.uuid)
            }

            31 -> {
                // 迷你分时图
                applyStockTime(msg.obj as? StockTimeInfo?, msg.uuid)
            }

            else -> {
                // 通过Message中的接口url区分不同请求
                when (msg.url) {
                    "/stock/getHKMarketSortNew" -> {
                        applyMarketSort(msg.obj as? MarketSortInfo?)
                    }

                    "/bdata/v1/getIPOStats" -> {
                        applyIpoStats(msg.obj as? IPOStats?)
                    }
                }
            }
        }
    }

    /**
     * Any failed or rejected message disables load-more until the next successful message.
     */
    override fun onMessageFailure(msg: TMessage?) {
        dismissLoadDialog()
        presenter?.setLoadMoreEnabled(false)
    }

    /**
     * Constant.isAllowedMessage decides whether a message is treated as success or failure; a
     * rejected message updates no section.
     */
    override fun onMessage(msg: TMessage?) {
        if (Constant.isAllowedMessage(msg)) {
            onMessageSuccess(msg)
        } else {
            onMessageFailure(msg)
        }
    }

    /**
     * Pull-to-refresh is disabled, so data changes only through onResume, the scheduler or an
     * explicit refreshAll. The result launcher is registered here because AndroidX requires
     * registration before the fragment is started.
     */
    override fun initView() {
        presenter?.setRootBackground(ResourceUtils.getDrawable2(LunaResourceMapper.mapColor(R.color.cor_FAFAFA)))
        presenter?.setRefreshCallback(this)
        presenter?.setPullEnabled(false)
        resultLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            this.onActivityResultReceived(result)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // setupAdapters must come first: fillMarketEntries writes into marketEntryAdapter, which
        // is still null before setup and would silently ignore the items.
        setupAdapters()
        fillMarketEntries()
        initParameters()
    }

    private fun setupAdapters() {
        // The call order here is the on-screen order, because each setup step appends to adapters
        // and the whole list is handed to DelegateAdapter at the end.
        setupGuessBanner()
        setupWatchlist()
        setupMarketEntries()
        setupReserved()
        setupHotSectors()
        setupIndustries()
        setupTopLists()

        // 创建DelegateAdapter
        val layoutManager = VirtualLayoutManager(activity)

        // The layout manager is set before the adapter, which VirtualLayoutManager needs to lay
        // out the sub-adapters.
        presenter?.getRecyclerView()?.setLayoutManager(layoutManager)
        val recycledViewPool = RecyclerView.RecycledViewPool()
        presenter?.getRecyclerView()?.setRecycledViewPool(recycledViewPool)
        // 各视图类型的回收池上限
        recycledViewPool.setMaxRecycledViews(10, 1)
        // Caps how many detached views of each view type the pool keeps for reuse; types not
        // listed use the RecyclerView default limit.
        recycledViewPool.setMaxRecycledViews(11, 3)
        recycledViewPool.setMaxRecycledViews(12, 3)
        recycledViewPool.setMaxRecycledViews(13, 1)
        recycledViewPool.setMaxRecycledViews(14000, 2)
        recycledViewPool.setMaxRecycledViews(15000, 2)
        recycledViewPool.setMaxRecycledViews(16, 12)
        recycledViewPool.setMaxRecycledViews(24, 6)
        recycledViewPool.setMaxRecycledViews(22, 6)
        // The delegate is constructed with the same layout manager installed on the RecyclerView,
        // then receives every adapter collected by the setup calls above.
        delegateAdapter = DelegateAdapter(layoutManager, true)
        // 将所有适配器添加到DelegateAdapter
        delegateAdapter!!.addAdapters(adapters)

        // 设置适配器到RecyclerView
        presenter?.getRecyclerView()?.setAdapter(delegateAdapter)
    }

    /**
     * Disables load-more while paused; it is re-enabled by the next successful message.
     */
    override fun onPause() {
        super.onPause()
        presenter?.setLoadMoreEnabled(false)
    }

    /**
     * Every resume triggers a full reload of all sections.
     */
    override fun onResume() {
        super.onResume()
        this.onRefresh()
    }

    override fun onRefresh() {
        // 刷新整个页面
        refreshAll()
    }

    // === 列表更新 ===

    /**
     * 添加交易入口 — 融资买股、窝轮牛熊、牛熊证。
     */
    private fun setupMarketEntries() {
        // The grid adapter is created only once, but it is appended to adapters on every call of
        // this method.
        if (null == marketEntryAdapter) {
            marketEntryAdapter = MarketGridAdapter(activity, 3, 3)
            // All three entries report the same statistic, then open a page; warrants and CBBC
            // share one activity and differ only by the isCBBC extra.
            marketEntryAdapter!!.setItemClickListener(object : MarketGridAdapter.ItemClickListener {
                override fun onItemClick(position: Int, marketType: Constant.MarketType) {
                    LogUtils.d("position==" + position)
                    when (marketType) {
                        // Starts the financing list through the fragment's context, while the
                        // other two entries start through the activity.
                        Constant.MarketType.MARGIN_ABLE -> {
                            StatUtils.reportBatch(
                                ResourceUtils.getString2(R.string.log_market_hk),
                                null,
                                ""
                            )
                            val activity = Intent(
                                activity,
                                FinancingStockListActivity::class.java
                            )
                            activity.putExtra("market", "")
                            getContext()!!.startActivity(activity)
                        }

                        Constant.MarketType.WARRANTS -> {
                            StatUtils.reportBatch(
                                ResourceUtils.getString2(R.string.log_market_hk),
                                null,
                                ""
                            )
                            val intent = Intent(
                                activity,
                                CbbcWarrantsNewActivity::class.java
                            )
                            intent.putExtra("isCBBC", false)
                            activity!!.startActivity(intent)
                        }

                        Constant.MarketType.CBBC -> {
                            StatUtils.reportBatch(
                                ResourceUtils.getString2(R.string.log_market_hk),
                                null,
                                ""
                            )
                            val intent = Intent(
                                activity,
                                CbbcWarrantsNewActivity::class.java
                            )
                            intent.putExtra("isCBBC", true)
                            activity!!.startActivity(intent)
                        }

                        else -> {}
                    }
                }
            })
        }
        adapters.add(marketEntryAdapter!!)
    }

    /**
     * 填充交易入口
     */
    private fun fillMarketEntries() {
        // Entries appear in the order added: financing, warrants, then CBBC. Each item holds a
        // title resource, an icon and the MarketType its click handler switches on.
        val items = ArrayList<MarketGridAdapter.GridItem>()

        items.add(
            MarketGridAdapter.GridItem(
                R.string.str_financing_stock,
                R.drawable.jc_img_financing,
                Constant.MarketType.MARGIN_ABLE
            ))
        items.add(
            MarketGridAdapter.GridItem(
                R.string.str_warrants,
                R.drawable.jc_img_quotation_warrant,
                Constant.MarketType.WARRANTS
            )
        )
        items.add(
            MarketGridAdapter.GridItem(
                R.string.str_callable_bull_and_bear_contract,
                R.drawable.jc_img_cbbc,
                Constant.MarketType.CBBC
            )
        )

        marketEntryAdapter?.setItems(items)
    }

    /**
     * 添加自选股模块。
     */
    private fun setupWatchlist() {
        // The click listener is attached only when the adapter is first created; later calls just
        // append the existing instance.
        if (null == watchlistAdapter) {
            watchlistAdapter = OptionalStockAdapter(activity)
            watchlistAdapter!!.setOnStockClickListener(object : OptionalStockAdapter.OnStockClickListener {
                override fun onStockSelected(position: Int, stock: OptionalStockBasicInfo) {
                    // Clears the type on the list item itself before opening the detail page, so
                    // the change persists on the object the adapter holds.
                    stock.stockInfo.type = ""
                    // Started through the host activity with request code 10, so any result goes
                    // to the activity, not to this fragment's resultLauncher.
                    activity.startActivityForResult(
                        StockViewNewActivity.createIntent(
                            activity, stock
                        ), 10
                    )
                }
            })
        }
        adapters.add(watchlistAdapter!!)
    }

    /**
     * 添加竞猜横幅。
     */
    private fun setupGuessBanner() {
        // A new banner adapter is created on every call. Its click goes through resultLauncher,
        // which is null, and so launches nothing, until initView has registered it.
        guessMarketAdapter = FooterAdapter(activity,
            object : FooterAdapter.ClickCallback {
                override fun onClick() {
                    val intent = Intent(activity, GuessMarketActivity::class.java)
                    intent.putExtra("type", "level_2_advance")
                    resultLauncher?.launch(intent)
                }
            })
        adapters.add(guessMarketAdapter!!)
    }

    private fun setupReserved() {
    }

    // 初始化参数
    private fun initParameters() {
        // 热门板块
        topGainersParameter = HotsPotParameter()
        // Parameters for the request whose results go to hotSectorAdapter (see dispatchHotList),
        // despite the field name.
        topGainersParameter!!.amount = 6
        topGainersParameter!!.dimension = ""
        topGainersParameter!!.type = 2
        topGainersParameter!!.market = ""

        // 行业分类
        liveListParameter = HotsPotParameter()
        // Parameters for the request whose results go to classifyIndustryAdapter, despite the
        // field name.
        liveListParameter!!.amount = 6
        liveListParameter!!.dimension = ""
        liveListParameter!!.type = 3
        liveListParameter!!.market = ""

        marketIndexInfo = MarketIndexInfo()
        marketIndexInfo!!.market = ""

        // The scheduler is tied to the fragment lifecycle. Its callback rechecks attachment and
        // visibility at each tick, so a tick that fires while hidden or detached issues no
        // requests.
        refreshHelper = RefreshScheduler(lifecycle, getLogTag(),
            object : RefreshScheduler.RefreshCallback {
                override fun onRefresh() {
                    if (!isAdded() || isHidden() || !isShown) {
                        return
                    }
                    this@HkMarketFragment.refreshAll()
                }
            })
    }

    // 请求
    /**
     * 发起市场指数查询请求。
     */
    private fun requestMarketIndex() {
        // The result returns as an index message and is handled by applyMarketIndex.
        MarketDataService.getInstance(activity).requestMarketIndexDetailFor(
            this,
            marketIndexInfo,
            TAG
        )
    }

    /**
     * 应用市场指数数据：更新自选股列表与竞猜横幅，并请求各股票的分时数据。
     */
    private fun applyMarketIndex(indexInfo: IndexInfo?) {
        // A response without a stock list keeps the current list and sends no quote requests.
        val stocks: OptionalStockBasicInfo.StockList? =
            indexInfo?.getItem()
        if (null == stocks) {
            return
        }

        watchlistAdapter?.setStockList(stocks)
        // The banner is shown only when the first stock is not tradable by isTradableStock. An
        // empty list leaves its visibility unchanged.
        if (stocks.isNotEmpty()) guessMarketAdapter?.setVisible(!isTradableStock(stocks.get(0).stockInfo))

        // One quote request per listed stock. Their responses are matched back to stocks by uuid
        // in applyStockTime.
        for (item in stocks) {
            requestStockQuotes(item.stockInfo)
        }
    }

    /**
     * 请求股票实时信息。
     *
     * @param stockInfo 证券信息对象
     */
    private fun requestStockQuotes(stockInfo: StockInfo?) {
        // Stocks without a code are skipped, because the code is the cache key for the request.
        if (stockInfo == null) return
        val code = stockInfo.code
        if (code == null || code.length == 0) {
            return
        }

        // For a code seen before, the stored request object is queued again instead of a new one
        // being built, so it keeps the same uuid.
        if (pendingRequests.containsKey(code)) {
            RequestManager.getInstance(activity).add(pendingRequests.get(code))
        } else {
            val param = StockParameter()
            param.setExchange(stockInfo.exchange)
            param.setCode(stockInfo.code)
            // Stock right 0 is used for US codes, and for Hong Kong codes whose type is blank;
            // every other stock takes the global AppState.stockRight.
            if ((TextUtils.equals("", stockInfo.type) &&
                        AppSession.isHkCode(stockInfo.exchange)) ||
                AppSession.isUsCode(stockInfo.exchange)
            ) {
                param.setStockRight(0)
            } else {
                param.setStockRight(AppState.stockRight)
            }

            val request =
                StockRequestFactory.getInstance(activity).buildStockParamJRequest(this, param)
            // Example: with 7 cached codes, an eighth new code clears the map first, leaving just
            // that one entry. Responses to the cleared requests then find no match in
            // applyStockTime.
            if (pendingRequests.size > MAX_CACHED_REQUESTS) {
                pendingRequests.clear()
            }

            pendingRequests.put(code, request)
        }
    }

    /**
     * 应用迷你分时数据。
     *
     * @param data 迷你分时数据
     */
    private fun applyStockTime(data: StockTimeInfo?, requestId: String?) {
        // Finds the cached request whose uuid equals the response's uuid, then uses its map key,
        // the stock code, to pick the row. A response with no match changes nothing.
        for (entry in pendingRequests.entries) {
            val request = entry.value
            if (!TextUtils.equals(request.uuid, requestId)) {
                continue
            }

            // A null payload still reaches the adapter as a null list for that code.
            val list = if ((data == null)) null else (data.time)
            watchlistAdapter?.setChartData(list, entry.key)
            return
        }
    }

    /**
     * 请求 IPO新股 板块 更新
     */
    private fun requestIpoStats() {
        // Sent with an empty parameter object; the URL passed last is what onMessageSuccess
        // matches to route the reply to applyIpoStats.
        val params = HotSubjectParameter()
        RequestService.getInstance(this.getContext())
            .request(params, IPOStats::class.java, this, "/bdata/v1/getIPOStats")
    }

    /**
     * 请求热门板块数据。
     */
    fun requestTopGainers() {
        // Stores the returned request so its uuid identifies this response later; the string
        // argument labels the request.
        topGainersRequest = HotService.getInstance(activity)
            .requestHotsPotFromNetwork(this, topGainersParameter, "FragmentHKSituation318")
    }

    /**
     * 请求行业分类数据。
     */
    private fun requestLiveList() {
        liveListRequest = HotService.getInstance(activity)
            .requestHotsPotFromNetwork(this, liveListParameter, "FragmentHKSituation319")
    }

    /**
     * 根据请求uuid分发热门榜单数据。
     */
    private fun dispatchHotList(hotList: HotBean.HotList?, requestUuid: String?) {
        // Empty lists and responses without a uuid are ignored, keeping whatever each section
        // already shows.
        if (hotList == null || hotList.isEmpty()) {
            return
        }
        if (requestUuid == null || requestUuid.length == 0) {
            return
        }
        // A uuid that matches neither current request, such as one from a replaced earlier
        // refresh, is dropped.
        if (requestUuid == topGainersRequest?.uuid) {
            // 热门板块
            hotSectorAdapter?.setItems(hotList)
        } else if (requestUuid == liveListRequest?.uuid) {
            // 分类行业
            classifyIndustryAdapter?.setItems(hotList)
        }
    }

    // --- 榜单/热门/行业 ---

    /**
     * 添加榜单模块（领涨榜、实时榜）。
     */
    private fun setupTopLists() {
        // The two ranking listeners differ only in module key. A sort tap opens the full list with
        // that module's current marketSortInfo and the tapped position.
        val listener = object : MarketStockAdapter.MarketStockListener {
            override fun onStockClick(position: Int, data: OptionalStockBasicInfo) {
                PageNavigator.openStockView(
                    activity,
                    data.stockInfo?.exchange,
                    data.stockInfo?.code
                )
            }

            override fun onSortSelected(
                sortType: String,
                sortName: String,
                position: Int
            ) {
                StatUtils.reportBatch(
                    ResourceUtils.getString2(R.string.log_market_hk), sortName + ResourceUtils.getString2(
                        R.string.str_top_list),
                    ResourceUtils.getString2(R.string.log_more_view)
                )
                // marketSortInfo may still be null if no ranking response has arrived yet.
                val intent = TabStockListOrderActivity2025.createIntent(
                    requireContext(),
                    getModuleTitle(MODULE_TOP_GAINERS),
                    "",
                    stockListAdapters.get(MODULE_TOP_GAINERS)?.marketSortInfo, position
                )
                startActivity(intent)
            }
        }
        // Each ranking adapter is registered both in stockListAdapters, for response routing, and
        // in adapters, for display. The top-gainers list comes before the live list.
        val topGain = MarketStockAdapter(
            activity,
            MODULE_TOP_GAINERS,
            getModuleTitle(MODULE_TOP_GAINERS),
            listener
        )
        stockListAdapters.put(MODULE_TOP_GAINERS, topGain)
        adapters.add(topGain)

        val liveListener = object : MarketStockAdapter.MarketStockListener {
            override fun onStockClick(position: Int, data: OptionalStockBasicInfo) {
                PageNavigator.openStockView(
                    activity,
                    data.stockInfo?.exchange,
                    data.stockInfo?.code
                )
            }

            override fun onSortSelected(
                sortType: String,
                sortName: String,
                position: Int
            ) {
                StatUtils.reportBatch(
                    ResourceUtils.getString2(R.string.log_market_hk), sortName + ResourceUtils.getString2(
                        R.string.str_top_list),
                    ResourceUtils.getString2(R.string.log_more_view)
                )
                val intent = TabStockListOrderActivity2025.createIntent(
                    requireContext(),
                    getModuleTitle(MODULE_LIVE_LIST),
                    "",
                    stockListAdapters.get(MODULE_LIVE_LIST)?.marketSortInfo, position
                )
                startActivity(intent)
            }
        }
        val liveList = MarketStockAdapter(
            activity,
            MODULE_LIVE_LIST,
            getModuleTitle(MODULE_LIVE_LIST),
            liveListener
        )
        stockListAdapters.put(MODULE_LIVE_LIST, liveList)
        adapters.add(liveList)
    }

    /**
     * 请求榜单
     */
    fun requestMarketSorts() {
        // Both rankings use the same URL and differ only in module_type. The replies are told
        // apart in applyMarketSort by the module_type they carry.
        val param = MarketSortRequest()
        param.module_type = MODULE_TOP_GAINERS
        RequestService.getInstance(activity)
            .request(param, MarketSortInfo::class.java, this, "/stock/getHKMarketSortNew")

        val liveListParam = MarketSortRequest()
        liveListParam.module_type = MODULE_LIVE_LIST
        RequestService.getInstance(activity)
            .request(liveListParam, MarketSortInfo::class.java, this, "/stock/getHKMarketSortNew")
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun applyMarketSort(sortInfo: MarketSortInfo?) {
        // Example: a reply with module_type "3" updates the live-list adapter. An unknown type
        // updates no adapter, yet the whole list is still redrawn.
        if (sortInfo == null) {
            return
        }

        val adapter = findStockListAdapter(sortInfo.module_type)
        if (adapter != null) {
            adapter.updateSortData(sortInfo)
        }
        // The whole delegate is redrawn rather than one range, because the ranking adapter's item
        // count may change with new data.
        delegateAdapter?.notifyDataSetChanged()
    }

    /**
     * Returns null for any module type not registered in setupTopLists.
     */
    private fun findStockListAdapter(moduleType: String): MarketStockAdapter? {
        if (stockListAdapters.containsKey(moduleType)) {
            return stockListAdapters.get(moduleType)
        }

        return null
    }

    /** 添加热门板块模块。 */
    private fun setupHotSectors() {
        // A tapped sector opens the sector page using the market value held by
        // HotSectorActivity2022.alternateMarket.
        val listener = object : HotSectorAdapter.HotSectorListener {
            override fun onHotSectorClick(sectorName: String, sectorId: String) {
                StatUtils.reportBatch(
                    ResourceUtils.getString2(R.string.log_market_hk),
                    ResourceUtils.getString2(R.string.log_hot_industry),
                    sectorName
                )
                PageNavigator.openHotSectorWithMarket(
                    activity,
                    sectorId,
                    HotSectorActivity2022.alternateMarket
                )
            }
        }
        hotSectorAdapter = HotSectorAdapter(activity, listener)
        // Each of the two sector modules appends three adapters in a row: a title, the list and a
        // trailing button. This fixes their on-screen grouping.
        adapters.add(TitleAdapter(
            activity,
            ResourceUtils.getString2(R.string.str_hot_sector)
        ))
        adapters.add(hotSectorAdapter!!)
        // The trailing button opens the today-hot page in sector mode (true).
        adapters.add(
            ActionButtonAdapter(
                activity,
                object : ActionButtonAdapter.ClickListener {
                    override fun onClick() {
                        StatUtils.reportBatch(
                            ResourceUtils.getString2(R.string.log_market_hk),
                            ResourceUtils.getString2(R.string.log_remengainian),
                            ResourceUtils.getString2(R.string.log_more_view)
                        )
                        openTodayHot(true)
                    }
                })
        )
    }

    /** 添加行业分类模块。 */
    private fun setupIndustries() {
        // Unlike hot sectors, a tapped industry opens the stock list page filtered by the industry
        // id, with its name as the title.
        val listener = object : HotSectorAdapter.HotSectorListener {
            override fun onHotSectorClick(sectorName: String, sectorId: String) {
                StatUtils.reportBatch(
                    ResourceUtils.getString2(R.string.log_market_hk),
                    ResourceUtils.getString2(R.string.log_hot_industry),
                    sectorName
                )
                val intent = HKUSStockListOrderActivity2022.createIntent(
                    requireActivity(), "", null, sectorId, sectorName
                )
                getContext()?.startActivity(intent)
            }
        }
        // Filled by dispatchHotList when the response matches liveListRequest.
        classifyIndustryAdapter = HotSectorAdapter(activity, listener)
        adapters.add(TitleAdapter(
            activity,
            ResourceUtils.getString2(R.string.str_classify_industry)
        ))
        adapters.add(classifyIndustryAdapter!!)
        // This trailing button opens the today-hot page in industry mode (false).
        adapters.add(
            ActionButtonAdapter(
                activity,
                object : ActionButtonAdapter.ClickListener {
                    override fun onClick() {
                        StatUtils.reportBatch(
                            ResourceUtils.getString2(R.string.log_market_hk),
                            ResourceUtils.getString2(R.string.log_hot_industry),
                            ResourceUtils.getString2(R.string.log_more_view)
                        )
                        openTodayHot(false)
                    }
                })
        )
    }

    // --- 公用函数 ---

    /** 打开今日热门页面，按热门板块或分类行业切换。 */
    fun openTodayHot(isHotIndustry: Boolean) {
        // The mode flag and the market are passed as Serializable extras in one bundle.
        val intent = Intent(
            activity,
            TodayHotActivity2025::class.java
        )
        val bundle = Bundle()
        bundle.putSerializable("", isHotIndustry)
        bundle.putSerializable("market", "")
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    /**
     * 打开股票列表页面
     * @param orderType 排序类型
     * @param moduleType 榜单类型
     * @param title 页面标题
     */
    fun openStockList(orderType: String, moduleType: String, title: String) {
        // Opens the stock list by order type and module type, with no sector id; the industry path
        // fills the other slots instead.
        val intent = HKUSStockListOrderActivity2022.createIntent(
            requireActivity(), orderType, moduleType, null, title
        )
        activity.startActivity(intent)
    }

    // 获取板块标题
    fun getModuleTitle(moduleType: String): String {
        // Example: "1" gives the top-gainers title and "3" the live-list title; any other key
        // gives an empty title.
        var title = ""
        when (moduleType) {
            MODULE_TOP_GAINERS -> title = getString(R.string.str_top_gainers)
            MODULE_LIVE_LIST -> title = getString(R.string.str_live_list)
        }
        return title
    }

    /**
     * 刷新所有数据
     *
     */
    fun refreshAll() {
        // The five requests run independently and their replies can arrive in any order. Each one
        // updates only its own section through onMessage.
        requestMarketIndex()
        requestTopGainers()
        requestLiveList()
        requestMarketSorts()
        requestIpoStats()
    }
}
