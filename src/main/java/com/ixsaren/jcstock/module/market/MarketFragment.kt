/*
 * Builds the market screen as one RecyclerView made of vlayout sub-adapters: index cards, a grid
 * of category shortcuts, a hot-sector section, an industry section, and one ranking section for
 * each sort type the server returns. initData has to run first. It builds the fixed adapters in
 * display order, fills the grid, and creates the request parameters and the auto-refresh
 * scheduler. refreshAll sends four independent requests. Every reply comes back through onMessage,
 * which splits it into success or failure and then branches on the message code. The two hot lists
 * share one code and are told apart by uuid. stockRequests caches one quote request per index
 * code, and the uuids of those requests also route incoming chart data to the right index card.
 */
package com.ixsaren.jcstock.module.market

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.android.base.develop.ui.ToastUtils
import com.android.base.develop.utils.other.LogUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.android.base.mvp.presenter.normal.NormalActivityPresenter
import com.android.jcvolley.toolbox.StringRequest
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.StocklistOrderActivity
import com.ixsaren.jcstock.TodayHotActivity2025
import com.ixsaren.jcstock.busi.POJO.HotBean
import com.ixsaren.jcstock.busi.POJO.HotsPotParameter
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
import com.ixsaren.jcstock.busi.service.StockRequestFactory
import com.ixsaren.jcstock.common.AppState
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.common.StatUtils
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.margintrading.FinancingStockListActivity
import com.ixsaren.jcstock.module.BaseListFragment
import com.ixsaren.jcstock.module.Constant
import com.ixsaren.jcstock.module.ipo.IPOListActivity
import com.ixsaren.jcstock.module.market.adapter.ActionButtonAdapter
import com.ixsaren.jcstock.module.market.adapter.HotSectorAdapter
import com.ixsaren.jcstock.module.market.adapter.MarketGridAdapter
import com.ixsaren.jcstock.module.market.adapter.MarketStockAdapter
import com.ixsaren.jcstock.module.market.adapter.OptionalStockAdapter
import com.ixsaren.jcstock.module.market.adapter.TitleAdapter
import com.ixsaren.jcstock.module.stock.RefreshScheduler
import com.ixsaren.jcstock.module.stock.StockViewNewActivity
import com.ixsaren.jcstock.module.watchlist.view.CommonListDelegate
import com.ixsaren.jcstock.network.GzipRequest
import com.ixsaren.jcstock.network.RequestManager
import app.skin.LunaResourceMapper
import me.jessyan.autosize.internal.CancelAdapt
import listener.MessageListener

/**
 * 行情页面。
 *
 * 展示内容：
 * - 大盘指数
 * - 市场类别（融资股、滞涨股、暴涨股）
 * - 热门板块
 * - 行业分类
 * - 全市场排行
 */
class MarketFragment : BaseListFragment<CommonListDelegate>(),
    CommonListDelegate.RefreshCallback,
    MessageListener,
    CancelAdapt {

    companion object {
        private const val TAG = "FragmentSituation3"
        /** 最大缓存请求数 */
        private const val MAX_CACHED_REQUESTS = 6
    }

    // --- 网络与数据 ---
    /** 热门板块请求 */
    private var sectorHotRequest: GzipRequest? = null
    /** 行业分类请求 */
    private var industryHotRequest: GzipRequest? = null
    /** 热门板块请求参数 */
    private var dailyHotParameter: HotsPotParameter? = null
    /** 行业分类请求参数 */
    private var rankHotParameter: HotsPotParameter? = null
    /** 大盘请求参数 */
    private var marketIndexInfo: MarketIndexInfo? = null

    // --- UI 组件 ---
    /** 自动刷新调度器（集成生命周期管理） */
    private var autoRefresher: RefreshScheduler? = null

    // VLayout 设施
    private var delegateAdapter: DelegateAdapter? = null

    // 各区域 Adapter（顺序决定页面布局）
    private val adapters = ArrayList<DelegateAdapter.Adapter<*>>()
    /**
     * Created only once, even if initStockSection runs again, so the click listener is attached a
     * single time.
     */
    private var optionalStockAdapter: OptionalStockAdapter? = null
    private var marketTypeAdapter: MarketGridAdapter? = null
    /**
     * Rebuilt on every initHotSectors call; dispatchHotList writes to whichever instance is
     * current.
     */
    private var hotSectorAdapter: HotSectorAdapter? = null
    private var industryAdapter: HotSectorAdapter? = null

    // 缓存的股票 Adapter（按排行类型索引）
    private val sortAdapters = HashMap<String, MarketStockAdapter>()

    // 缓存的股票行情请求（按股票代码索引，超过 MAX_CACHED_REQUESTS 条时清空）
    private val stockRequests = HashMap<String, StringRequest>()


    // 是否可见（默认 true）
    private var visible = true

    /**
     * 获取或创建指定排行类型的 Adapter。
     */
    private fun getOrCreateSortAdapter(sortType: String, sortName: String): MarketStockAdapter {
        // A sort type already seen reuses its adapter, so later refreshes only replace its rows
        // and do not add a second section.
        return if (sortAdapters.containsKey(sortType)) {
            sortAdapters[sortType]!!
        } else {
            val listener = TopListCallback(sortName, this)
            val adapter = MarketStockAdapter(activity, sortType, sortName, listener)
            sortAdapters[sortType] = adapter
            // The remove before add means the adapter sits exactly once at the end of the
            // delegate's list, so ranking sections appear after the industry section in the order
            // they are first seen. If delegateAdapter is still null, the adapter is cached but
            // never attached.
            delegateAdapter?.removeAdapter(adapter)
            delegateAdapter?.addAdapter(adapter)
            adapter
        }
    }

    /**
     * 请求热门板块数据。
     */
    private fun requestDailyHot() {
        // Keeping the returned request matters: dispatchHotList compares its uuid with each
        // reply's uuid, and every call replaces it, so a reply to an older request no longer
        // matches.
        sectorHotRequest = HotService.getInstance(activity)
            .requestHotsPotFromNetwork(this, dailyHotParameter, "FragmentSituation308")
    }

    /**
     * 请求行业分类数据。
     */
    private fun requestRankHot() {
        // Same scheme as requestDailyHot. The industry reply carries the same message code as the
        // sector reply and differs only by this request's uuid.
        industryHotRequest = HotService.getInstance(activity)
            .requestHotsPotFromNetwork(this, rankHotParameter, "FragmentSituation309")
    }


    // --------------------------------------------------
    // 界面初始化
    // --------------------------------------------------

    /**
     * 初始化所有 UI 区域 Adapter。
     */
    private fun initViews() {
        // The order of these four calls is the order in which their adapters are appended to
        // adapters, and that order is the vertical order on screen: index cards, grid, hot title,
        // hot list, hot "more", industry title, industry list, industry "more".
        initStockSection()
        initMarketTypeSection()
        initHotSectors()
        initIndustry()

        // 创建 VLayout 管理器
        val layoutManager = VirtualLayoutManager(activity)
        presenter?.getRecyclerView()?.layoutManager = layoutManager

        // 配置 RecycledViewPool 以提升滚动性能
        val pool = RecyclerView.RecycledViewPool()
        presenter?.getRecyclerView()?.setRecycledViewPool(pool)
        // Caps how many recycled holders the shared pool keeps for each view-type id reported by
        // the section adapters. A type with no cap here falls back to the pool's default limit.
        pool.setMaxRecycledViews(11, 3)
        pool.setMaxRecycledViews(12, 4)
        pool.setMaxRecycledViews(14000, 2)
        pool.setMaxRecycledViews(15000, 2)
        pool.setMaxRecycledViews(16, 12)
        pool.setMaxRecycledViews(23, 6)
        pool.setMaxRecycledViews(24, 6)
        pool.setMaxRecycledViews(22, 6)

        // Passing true makes vlayout keep the sub-adapters' own view types instead of remapping
        // them, which lets the pool limits above key on those ids and lets adapters of the same
        // kind share holders.
        delegateAdapter = DelegateAdapter(layoutManager, true)
        // Adds the fixed sections in list order. Ranking adapters are added later, one by one, in
        // getOrCreateSortAdapter.
        delegateAdapter?.addAdapters(adapters)
        presenter?.getRecyclerView()?.adapter = delegateAdapter
    }


    // --------------------------------------------------
    // 各区域 Adapter 初始化
    // --------------------------------------------------

    /**
     * 初始化市场类别（融资股、滞涨股、暴涨股等）Adapter。
     */
    private fun initMarketTypeSection() {
        if (marketTypeAdapter == null) {
            marketTypeAdapter = MarketGridAdapter(activity, 3, 3)
            marketTypeAdapter!!.setItemClickListener(object : MarketGridAdapter.ItemClickListener {
                // The type comes from the clicked GridItem. Any type without a branch here falls
                // through to the empty else and does nothing.
                override fun onItemClick(position: Int, type: Constant.MarketType) {
                    LogUtils.d("position==$position")
                    when (type) {
                        // 可融资股票列表
                        Constant.MarketType.MARGIN_ABLE -> {
                            StatUtils.reportBatch(ResourceUtils.getString(R.string.log_market_hs), null, "可融资股票")
                            val marginIntent = Intent(activity, FinancingStockListActivity::class.java)
                            // Passes market "A" as an extra, the same market value used by the
                            // request parameters in initParams.
                            marginIntent.putExtra("market", "A")
                            activity.startActivity(marginIntent)
                        }
                        // 滞涨股列表
                        Constant.MarketType.STAG_FLATIONS -> {
                            StatUtils.reportBatch(ResourceUtils.getString(R.string.log_market_hs), null, "近期滞涨股")
                            val fallTitle = ResourceUtils.getString(R.string.str_stocklistorder_fallmore)
                            // "ZZ" and "BZ" are the ranking types handed to StocklistOrderActivity
                            // through openOrderList; the titles come from string resources.
                            openOrderList("ZZ", fallTitle)
                        }
                        // 暴涨股列表
                        Constant.MarketType.SOARING -> {
                            StatUtils.reportBatch(ResourceUtils.getString(R.string.log_market_hs), null, "短线暴涨股")
                            val riseTitle = ResourceUtils.getString(R.string.str_stocklistorder_risemore)
                            openOrderList("BZ", riseTitle)
                        }
                        // IPO 日历
                        Constant.MarketType.IPO_S -> {
                            StatUtils.reportBatch(ResourceUtils.getString(R.string.log_market_hs), null,
                                ResourceUtils.getString(R.string.log_new_stock_calendar))
                            activity!!.startActivity(
                                NormalActivityPresenter.createIntent2(context, IPOListActivity::class.java, null))
                        }

                        else -> {}
                    }
                }
            })
        }
        // Appended on every call, so calling this twice would add the same adapter to the layout
        // list twice.
        adapters.add(marketTypeAdapter!!)
    }

    /**
     * 加载市场类别数据。
     * 包含融资股票、近期滞涨、短线暴涨三项。
     */
    private fun loadMarketTypes() {
        // Builds three tiles, each holding a label resource, an icon resource and the MarketType
        // the click handler switches on.
        val gridItems = ArrayList<MarketGridAdapter.GridItem>()
        gridItems.add(MarketGridAdapter.GridItem(
            R.string.str_financing_stock,
            R.drawable.jc_img_financing,
            Constant.MarketType.MARGIN_ABLE
        ))
        gridItems.add(MarketGridAdapter.GridItem(
            R.string.str_recent_stagflation_stocks,
            R.drawable.jc_ic_stagflation_stock,
            Constant.MarketType.STAG_FLATIONS
        ))
        gridItems.add(MarketGridAdapter.GridItem(
            R.string.str_short_term_stock,
            R.drawable.jc_img_shorttime_most_rise,
            Constant.MarketType.SOARING
        ))
        marketTypeAdapter?.setItems(gridItems)
    }

    /**
     * 初始化指数区域 Adapter。
     */
    private fun initStockSection() {
        if (optionalStockAdapter == null) {
            optionalStockAdapter = OptionalStockAdapter(activity)
            optionalStockAdapter!!.setOnStockClickListener(object : OptionalStockAdapter.OnStockClickListener {
                override fun onStockSelected(position: Int, stock: OptionalStockBasicInfo) {
                    // Sets the type to "I" before the detail screen opens. requestStockQuote
                    // checks the same "I" value when choosing the stock-right setting.
                    stock.stockInfo.type = "I"
                    // Started for a result with request code 10, so the reply arrives in the host
                    // activity's onActivityResult.
                    activity.startActivityForResult(
                        StockViewNewActivity.createIntent(activity, stock), 10)
                }
            })
        }
        adapters.add(optionalStockAdapter!!)
    }

    /**
     * 初始化各刷新调度器与请求参数。
     */
    private fun initParams() {
        // amount works out to 4 * 3 / 2 = 6 in integer arithmetic, so each hot request asks for
        // six entries.
        dailyHotParameter = HotsPotParameter().apply { amount = 4 * 3 / 2 }
        // The two parameter sets differ only in dimension ("D" vs "R") and type (2 vs 3). That
        // difference is what makes one request fill the hot-sector section and the other fill the
        // industry section.
        dailyHotParameter?.setDimension("D")
        dailyHotParameter?.setType(2)
        dailyHotParameter?.setMarket("A")

        rankHotParameter = HotsPotParameter().apply { amount = 4 * 3 / 2 }
        rankHotParameter?.setDimension("R")
        rankHotParameter?.setType(3)
        rankHotParameter?.setMarket("A")

        marketIndexInfo = MarketIndexInfo()
        marketIndexInfo?.setMarket("A")

        // 自动刷新调度器
        autoRefresher = RefreshScheduler(lifecycle, getLogTag(), object : RefreshScheduler.RefreshCallback {
            override fun onRefresh() {
                // Scheduler ticks are skipped unless the fragment is attached, not hidden and
                // marked visible, so a hidden tab sends no requests.
                if (isAdded && !isHidden && visible) {
                    refreshAll()
                }
            }
        }
        )
    }


    /**
     * 绑定市场排行数据到对应 Adapter。
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun bindSortInfo(sortInfo: MarketSortInfo?) {
        sortInfo ?: return
        val sortList = sortInfo.getSort()
        // An empty sort list returns before the notify call, so the existing ranking rows stay on
        // screen.
        if (sortList.isEmpty()) return

        for (sortItem in sortList) {
            val sortType = sortItem.sort_type
            val sortName = sortItem.sort_name
            // Each sort item fills or creates the adapter for its sort_type. For example, a reply
            // holding types "1" and "2" gives two sections, and a later reply holding only "1"
            // updates that one section and leaves section "2" unchanged.
            getOrCreateSortAdapter(sortType, sortName).setStockItems(sortItem.content)
        }
        // Notifies the whole delegate, because getOrCreateSortAdapter may have just appended new
        // sections.
        delegateAdapter?.notifyDataSetChanged()
    }

    private fun initHotSectors() {
        val hotListener = object : HotSectorAdapter.HotSectorListener {
            override fun onHotSectorClick(title: String, code: String) {
                StatUtils.reportBatch(
                    ResourceUtils.getString(R.string.log_market_hs),
                    ResourceUtils.getString(R.string.log_remengainian), title)
                // PageNavigator opens the sector page using only the code; the title goes only to
                // the stats event.
                PageNavigator.openHotSector(activity, code)
            }
        }
        hotSectorAdapter = HotSectorAdapter(activity, hotListener)

        val titleLabel = ResourceUtils.getString(R.string.str_hot_sector)
        val titleAdapter = TitleAdapter(activity, titleLabel)

        val moreClick = object : ActionButtonAdapter.ClickListener {
            override fun onClick() {
                StatUtils.reportBatch(
                    ResourceUtils.getString(R.string.log_market_hs),
                    ResourceUtils.getString(R.string.log_remengainian),
                    ResourceUtils.getString(R.string.log_more_view))
                // true tells TodayHotActivity2025 to show hot sectors; the industry "more" button
                // passes false.
                openHotPot(true)
            }
        }
        val moreAdapter = ActionButtonAdapter(activity, moreClick)

        adapters.add(titleAdapter)
        adapters.add(hotSectorAdapter!!)
        adapters.add(moreAdapter)
    }

    private fun initIndustry() {
        val industryListener = object : HotSectorAdapter.HotSectorListener {
            override fun onHotSectorClick(title: String, code: String) {
                StatUtils.reportBatch(
                    ResourceUtils.getString(R.string.log_market_hs),
                    ResourceUtils.getString(R.string.log_hot_industry), title)
                // The industry page reuses StocklistOrderActivity with type "IC" and the sector
                // code under HOTKEY, unlike openOrderList, which sends only TYPE and TITLE.
                val intent = Intent(activity, StocklistOrderActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("TITLE", title)
                bundle.putSerializable("TYPE", "IC")
                bundle.putSerializable("HOTKEY", code)
                intent.putExtras(bundle)
                context?.startActivity(intent)
            }
        }
        industryAdapter = HotSectorAdapter(activity, industryListener)

        val titleLabel = ResourceUtils.getString(R.string.str_classify_industry)
        val titleAdapter = TitleAdapter(activity, titleLabel)

        val moreClick = object : ActionButtonAdapter.ClickListener {
            override fun onClick() {
                StatUtils.reportBatch(
                    ResourceUtils.getString(R.string.log_market_hs),
                    ResourceUtils.getString(R.string.log_hot_industry),
                    ResourceUtils.getString(R.string.log_more_view))
                openHotPot(false)
            }
        }
        val moreAdapter = ActionButtonAdapter(activity, moreClick)

        adapters.add(titleAdapter)
        adapters.add(industryAdapter!!)
        adapters.add(moreAdapter)
    }

    private fun requestIndex() {
        // The reply arrives as message code 63 and is handled in bindIndexInfo. No request
        // reference is kept, because only one request uses that code.
        MarketDataService.getInstance(activity)
            .requestMarketIndexDetailFor(this, marketIndexInfo, "FragmentSituation3")
    }


    /**
     * 请求个股行情数据。
     */
    private fun requestStockQuote(stockInfo: StockInfo?) {
        stockInfo ?: return
        if (stockInfo.code.isNullOrEmpty()) return

        // A code seen before re-queues its cached request on RequestManager and returns. Its uuid
        // stays the same, so dispatchTimeInfo can still match the chart reply.
        if (stockRequests.containsKey(stockInfo.code)) {
            RequestManager.getInstance(activity).add(stockRequests[stockInfo.code])
            // 复用已有请求后直接返回（避免重新构建请求）
            return
        }

        val stockParameter = StockParameter()
        stockParameter.exchange = stockInfo.exchange
        stockParameter.code = stockInfo.code

        // && binds tighter than ||, so this reads as ("I" and a Hong Kong exchange) or any US
        // exchange.
        if ("I" == stockInfo.type && AppSession.isHkCode(stockInfo.exchange) || AppSession.isUsCode(stockInfo.exchange)) {
            stockParameter.setStockRight(0)
        } else {
            // All other stocks use AppState.statusCode as the stock-right value.
            stockParameter.setStockRight(AppState.statusCode)
        }

        val request = StockRequestFactory.getInstance(activity)
            .buildStockParamJRequest(this, stockParameter)
        // 请求缓存上限控制
        if (stockRequests.size > MAX_CACHED_REQUESTS) {
            stockRequests.clear()
        }
        stockRequests[stockInfo.code] = request
    }

    private fun dispatchHotList(bean: HotBean.HotList?, uuid: String?) {
        // A null or empty list, or a reply without a uuid, is dropped before the uuid comparison.
        if (bean == null || bean.isEmpty() || uuid.isNullOrEmpty()) {
            return
        }
        // A uuid that matches neither stored request is ignored. This happens, for example, when a
        // newer refresh has already replaced both requests.
        if (uuid == sectorHotRequest?.uuid) {
            hotSectorAdapter?.setItems(bean)
        } else if (uuid == industryHotRequest?.uuid) {
            industryAdapter?.setItems(bean)
        }
    }

    private fun bindIndexInfo(indexInfo: IndexInfo?) {
        // A null info or a null item list leaves the index cards unchanged.
        val stockList = indexInfo?.item ?: return
        optionalStockAdapter?.setStockList(stockList)
        for (stock in stockList) {
            // One quote request is sent for each index card. Null entries and entries without a
            // code return early inside requestStockQuote.
            requestStockQuote(stock?.stockInfo)
        }
    }

    /**
     * 分发并绑定分时数据到指数 Adapter。
     */
    private fun dispatchTimeInfo(timeInfo: StockTimeInfo?, uuid: String?) {
        // Finds the cached quote request whose uuid matches the reply and uses its map key, the
        // stock code, to pick the chart to update. If the cache was cleared after the request was
        // sent, nothing matches and the data is dropped.
        for ((stockId, request) in stockRequests) {
            if (!TextUtils.equals(request.uuid, uuid)) {
                continue
            }
            optionalStockAdapter?.setChartData(timeInfo?.time, stockId)
            break
        }
    }

    /**
     * Sends four requests with no ordering between them. Each reply is handled independently in
     * onMessageSuccess as it arrives.
     */
    fun refreshAll() {
        requestIndex()
        requestDailyHot()
        requestRankHot()
        requestSortList()
    }


    // --------------------------------------------------
    // MessageListener（网络请求回调）
    // --------------------------------------------------

    /**
     * 网络请求成功回调 — 分发到对应处理方法。
     */
    override fun onMessageSuccess(tMessage: TMessage?) {
        // The dialog is dismissed and load-more is re-enabled before the null check, so even an
        // empty success clears the loading state.
        dismissLoadDialog()
        presenter?.setLoadMoreEnabled(true)
        if (tMessage == null) return

        // Only codes 63, 39, 97 and 31 are handled; any other code is ignored. Each branch uses a
        // safe cast, so a payload of the wrong type reaches its handler as null and returns early
        // there.
        when (tMessage.what) {
            // 指数数据
            63 -> {
                val info = tMessage.obj as? IndexInfo
                bindIndexInfo(info)
            }
            // 热门板块 / 行业分类数据
            39 -> {
                val list = tMessage.obj as? HotBean.HotList
                dispatchHotList(list, tMessage.uuid)
            }
            // 市场排行数据
            97 -> {
                val sortInfo = tMessage.obj as? MarketSortInfo
                bindSortInfo(sortInfo)
            }
            // 分时图数据
            31 -> {
                val timeInfo = tMessage.obj as? StockTimeInfo
                dispatchTimeInfo(timeInfo, tMessage.uuid)
            }
        }
    }

    /** 网络请求失败回调 */
    override fun onMessageFailure(tMessage: TMessage?) {
        dismissLoadDialog()
        // A failure turns load-more off until a later success turns it back on, and shows the
        // message's error text as a toast.
        presenter?.setLoadMoreEnabled(false)
        ToastUtils.show(tMessage?.getErrorMessage())
    }

    /**
     * 请求全市场排行数据。
     */
    fun requestSortList() {
        val sortRequest = MarketSortRequest()
        // Sort type "0" asks for the full-market ranking. The reply (code 97) may hold several
        // sort groups, and each becomes its own section in bindSortInfo.
        sortRequest.sort_type = "0"
        StockRequestFactory.getInstance(activity)
            .buildMarketSortRequest(sortRequest, this, "FragmentSituation3")
    }

    /**
     * 市场排行区域点击回调。
     */
    class TopListCallback(
        private val title: String,
        private val fragment: MarketFragment
    ) : MarketStockAdapter.MarketStockListener {

        /** 点击排行中的个股 — 跳转行情页面 */
        override fun onStockClick(position: Int, stock: OptionalStockBasicInfo) {
            StatUtils.reportBatch(
                ResourceUtils.getString(R.string.log_market_hs),
                title + ResourceUtils.getString(R.string.str_top_list),
                title + ResourceUtils.getString(R.string.str_top_list) + "列表")
            // Opens the detail page from exchange and code. A missing stockInfo passes nulls on to
            // PageNavigator.
            PageNavigator.openStockView(
                fragment.activity,
                stock.stockInfo?.exchange,
                stock.stockInfo?.code)
        }

        /** 点击更多按钮 — 跳转排名页面 */
        override fun onSortSelected(sortType: String, title: String, index: Int) {
            // Uses the title argument supplied by the adapter, which shadows the title property
            // stored in this class.
            StatUtils.reportBatch(
                ResourceUtils.getString(R.string.log_market_hs),
                title + ResourceUtils.getString(R.string.str_top_list),
                ResourceUtils.getString(R.string.log_more_view))
            fragment.openOrderList(sortType, title)
        }
    }

    /**
     * 启动个股排行列表页面。
     *
     * @param type  排行类型（如 ZZ=滞涨, BZ=暴涨）
     * @param title 排行标题
     */
    fun openOrderList(type: String, title: String) {
        // The target screen reads TYPE and TITLE from the extras; TYPE is a ranking type such as
        // the "ZZ" and "BZ" values sent from the grid.
        val intent = Intent()
        intent.setClass(activity, StocklistOrderActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("TYPE", type)
        bundle.putSerializable("TITLE", title)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    /**
     * 启动今日热点页面。
     *
     * @param isHotPot true=热门板块, false=行业分类
     */
    fun openHotPot(isHotPot: Boolean) {
        // Both "more" buttons open this screen; isHotPot selects the section and market is fixed
        // to "A".
        val intent = Intent(activity, TodayHotActivity2025::class.java)
        val bundle = Bundle()
        bundle.putSerializable("isHotPot", isHotPot)
        bundle.putSerializable("market", "A")
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    /**
     * 网络请求统一回调 — 根据 FILTER 判断成功/失败。
     */
    override fun onMessage(message: TMessage?) {
        // Constant.isAllowedMessage alone decides the path, so a null message goes to whichever
        // handler that check picks. Both handlers accept null.
        if (Constant.isAllowedMessage(message)) {
            onMessageSuccess(message)
        } else {
            onMessageFailure(message)
        }
    }


    // --------------------------------------------------
    // BaseListFragment 生命周期
    // --------------------------------------------------

    override fun onRefresh() {
        // Called by the list delegate through the callback registered in initView, and also from
        // onResume.
        refreshAll()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // initViews has to come first, so that marketTypeAdapter exists before loadMarketTypes
        // fills it. initParams sets up the request parameters that refreshAll later sends.
        initViews()
        loadMarketTypes()
        initParams()
    }

    /**
     * 页面可见性回调。
     * hidden=false 且页面已恢复时启动自动刷新，hidden=true 时取消。
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // visible mirrors the hidden state and is checked on every scheduler tick.
        visible = !hidden
        if (!hidden) {
            // Showing the fragment before it is resumed does not start the scheduler.
            if (isResumed) {
                autoRefresher?.start()
            }
        } else {
            autoRefresher?.cancelRefresh()
        }
    }

    override fun onPause() {
        super.onPause()
        // Turns load-more off while paused; the next successful reply turns it back on.
        presenter?.setLoadMoreEnabled(false)
    }

    override fun onResume() {
        super.onResume()
        // Every resume sends a full refresh, even while the fragment is hidden.
        onRefresh()
    }

    override fun initView() {
        presenter?.let {
            it.setRootBackground(ResourceUtils.getDrawable(LunaResourceMapper.mapColor(R.color.cor_FAFAFA)))
        }
        presenter?.setRefreshCallback(this)
        // Pull-to-refresh is turned off. The refresh callback stays registered, so the delegate
        // can still trigger onRefresh in other ways.
        presenter?.setPullEnabled(false)
    }

}
