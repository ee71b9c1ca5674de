/*
 * Builds the US market tab as one RecyclerView whose rows come from a chain of vlayout
 * sub-adapters, and keeps those rows filled from network replies. initData wires the adapters in
 * display order, seeds the entry grid and the request parameters, and sends the one-off requests.
 * onResume and the refresh scheduler call refreshData, which sends the index, hot-list and ranking
 * requests. Every reply comes back through onMessage into onSuccess, which routes it by message
 * code or URL to an update method that pushes the data into the matching adapter. The adapter
 * fields, the stockRequests map and the stored hot-list requests, whose uuids identify their
 * replies, are the state linking requests to replies.
 */
package com.ixsaren.jcstock.module.market

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.android.base.develop.ui.ToastUtils
import com.android.base.develop.utils.other.LogUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.android.jcvolley.toolbox.StringRequest
import com.ixsaren.jcstock.HKUSStockListOrderActivity2022
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.TodayHotActivity2025
import com.ixsaren.jcstock.USHotETFActivity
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
import com.ixsaren.jcstock.module.ipo.IPOListActivity
import com.ixsaren.jcstock.module.market.adapter.ActionButtonAdapter
import com.ixsaren.jcstock.module.market.adapter.FooterAdapter
import com.ixsaren.jcstock.module.market.adapter.HotSectorAdapter
import com.ixsaren.jcstock.module.market.adapter.MarketDisclaimerAdapter
import com.ixsaren.jcstock.module.market.adapter.MarketGridAdapter
import com.ixsaren.jcstock.module.market.adapter.MarketStockAdapter
import com.ixsaren.jcstock.module.market.adapter.OptionalStockAdapter
import com.ixsaren.jcstock.module.market.adapter.TitleAdapter
import com.ixsaren.jcstock.module.stock.RefreshScheduler
import com.ixsaren.jcstock.module.stock.StockViewNewActivity
import com.ixsaren.jcstock.module.stock.bean.EtfAnnualReturnInfo
import com.ixsaren.jcstock.module.stock.bean.OptionEntryStatus
import com.ixsaren.jcstock.module.stock.bean.StockParaReq
import com.ixsaren.jcstock.module.watchlist.view.CommonListDelegate
import com.ixsaren.jcstock.network.GzipRequest
import com.ixsaren.jcstock.network.RequestManager
import com.ixsaren.jcstock.opt.GuessMarketActivity
import listener.MessageListener
import me.jessyan.autosize.internal.CancelAdapt
import app.skin.LunaResourceMapper

/**
 * Passes itself as the listener to every service call, so all of those replies arrive in
 * onMessage; CancelAdapt is the autosize marker interface that turns off screen adaptation for
 * this page.
 */
class MarketTabFragment : BaseListFragment<CommonListDelegate>(), CommonListDelegate.RefreshCallback,
    MessageListener, CancelAdapt {

    private var guessMarketAdapter: FooterAdapter? = null
    private var optionListAdapter: OptionalStockAdapter? = null
    private var hotEtfAdapter: HotSectorAdapter? = null
    private var industryAdapter: HotSectorAdapter? = null
    private var delegateAdapter: DelegateAdapter? = null
    /**
     * Holds the sub-adapters in the order the setup methods append them; DelegateAdapter lays them
     * out top to bottom in this order, so reordering the setup calls reorders the screen.
     */
    private var adapters = ArrayList<DelegateAdapter.Adapter<*>>() //所有的子adapter列表
    /**
     * Keyed by module type string, so a ranking reply and a sort tap can both find their adapter.
     */
    private var sortAdapters = HashMap<String, MarketStockAdapter>() //模块对应子Adapter

    private var marketIndexParams: MarketIndexInfo? = null
    /**
     * Stays null until /stock/getOptionEntryStatus answers; while it is null, the options entry
     * opens the trade page.
     */
    private var optionEntryStatus: OptionEntryStatus? = null
    /**
     * Per-stock request cache keyed by stock code; the uuids of its values are also how
     * updateStockTime matches a chart reply to its stock.
     */
    private var stockRequests = HashMap<String, StringRequest>() //股票实时行情信息
    /**
     * Guards requestEtfAnnualReturn so the disclaimer text is requested once per fragment
     * instance.
     */
    private var etfReturnRequested = false
    private var marketEntryAdapter: MarketGridAdapter? = null
    private var riskDisclaimerAdapter: MarketDisclaimerAdapter? = null

    private var industryHotParams: HotsPotParameter? = null
    /**
     * Kept so that updateHotList can compare a reply's uuid with this request's uuid.
     */
    private var industryHotRequest: GzipRequest? = null
    private var etfHotParams: HotsPotParameter? = null
    private var etfHotRequest: GzipRequest? = null
    private var autoRefresher: RefreshScheduler? = null
    /**
     * Mirrors !hidden from onHiddenChanged; the scheduler callback checks it together with
     * isHidden before refreshing.
     */
    private var visibleFlag = true

    /**
     * The order matters: setupRecycler must create marketEntryAdapter before fillMarketEntries
     * gives it items, and initParams must build the parameter objects and the scheduler before
     * refreshData sends them.
     */
    override fun initData(navigationBundle: Bundle?) {
        setupRecycler()
        fillMarketEntries()
        initParams()
        requestEtfAnnualReturn()
        requestOptionEntryStatus()
    }

    /**
     * 打开行业列表
     *
     * @param name 标题
     * @param key  板块标识
     */
    fun openIndustryList(name: String, key: String) {
        // Uses the "IC" order type with the sector key and name; both industry cards and ETF cards
        // open their lists through this method.
        val intent = HKUSStockListOrderActivity2022.createIntent(
            requireActivity(),
            "IC",
            null,
            key, name
        )
        activity.startActivity(intent)
    }

    /**
     * 打开今日热点列表
     *
     * @param isHot 是否热门
     */
    fun openTodayHot(isHot: Boolean) {
        // Passes the hot flag and a fixed "US" market as serializable extras.
        val intent = Intent(activity, TodayHotActivity2025::class.java)
        val bundle = Bundle()
        bundle.putSerializable("isHotPot", isHot)
        bundle.putSerializable("market", "US")
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    fun openOrderList(orderType: String, moduleType: String, title: String) {
        // No sector key is passed here; the module type and title identify the list, and the
        // trailing empty string is passed as it is.
        val intent = HKUSStockListOrderActivity2022.createIntent(
            requireActivity(),
            orderType,
            moduleType,
            null,
            title,
            ""
        )
        activity.startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // Every return to the foreground reloads the index, the hot lists and the rankings,
        // whether or not the auto-refresh timer is running.
        onRefresh()
    }

    override fun onPause() {
        super.onPause()
        // Load-more stays off while paused; the next successful reply in onSuccess turns it back
        // on.
        presenter?.setLoadMoreEnabled(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        visibleFlag = !hidden
        // The timer starts only if the fragment is also resumed, so showing a paused fragment does
        // not start polling; hiding always cancels it.
        if (!hidden) {
            if (isResumed) {
                autoRefresher?.start()
            }
        } else {
            autoRefresher?.cancelRefresh() // 取消定时器
        }
    }

    private fun setupRecycler() {
        // Each setup call appends to adapters, so this sequence is the vertical order of the
        // sections: guess, index list, entries, industry, ETF, the two rankings, then the
        // disclaimer.
        setupGuess() //猜走势入口
        setupOptionList() //指数
        setupMarketEntry() //市场入口
        setupIndustry() //行业板块
        setupEtf() //热门ETF
        setupSortAdapters() //美股排行版块
        setupRiskDisclaimer() //风险披露
        //布局初始化
        val layoutManager = VirtualLayoutManager(activity)
        presenter?.getRecyclerView()?.layoutManager = layoutManager

        val viewPool = RecyclerView.RecycledViewPool()
        presenter?.getRecyclerView()?.setRecycledViewPool(viewPool)
        // 各类item的复用池大小
        viewPool.setMaxRecycledViews(11, 3)
        viewPool.setMaxRecycledViews(12, 4)
        viewPool.setMaxRecycledViews(14000, 2)
        viewPool.setMaxRecycledViews(15000, 2)
        viewPool.setMaxRecycledViews(16, 12)
        viewPool.setMaxRecycledViews(24, 6)
        viewPool.setMaxRecycledViews(22, 6)
        viewPool.setMaxRecycledViews(16001, 1)

        //绑定delegateAdapter
        delegateAdapter = DelegateAdapter(layoutManager, true)
        delegateAdapter!!.addAdapters(adapters)
        presenter?.getRecyclerView()?.adapter = delegateAdapter
    }

    private fun setupMarketEntry() {
        if (marketEntryAdapter == null) {
            marketEntryAdapter = MarketGridAdapter(activity, 3, 3)
            marketEntryAdapter?.setItemClickListener(object : MarketGridAdapter.ItemClickListener {
                override fun onItemClick(pos: Int, type: Constant.MarketType) {
                    LogUtils.d("position==$pos")
                    // Each entry type logs a stat event and then navigates.
                    if (type == Constant.MarketType.MARGIN_ABLE) {
                        StatUtils.reportBatch(
                            ResourceUtils.getString2(R.string.log_market_us), null,
                            ""
                        )
                        val intent = Intent(activity, FinancingStockListActivity::class.java)
                        intent.putExtra("market", "")
                        activity.startActivity(intent)
                    } else if (type == Constant.MarketType.SHORT_ABLE) {
                        StatUtils.reportBatch(
                            ResourceUtils.getString2(R.string.log_market_us), null,
                            "可融券股票列表"
                        )
                        PageNavigator.openShortList(activity)
                    } else if (type == Constant.MarketType.OPTIONS) {
                        StatUtils.reportBatch(
                            ResourceUtils.getString2(R.string.log_market_us), null,
                            ""
                        )
                        // Only an optionMenuEnabled value of 2 blocks the options entry with a
                        // toast; any other value, or no status reply yet, opens the option trade
                        // page.
                        if (optionEntryStatus != null && optionEntryStatus!!.optionMenuEnabled == 2) {
                            ToastUtils.showCenter(
                                ResourceUtils.getString2(R.string.str_this_not_supported_yet)
                            )
                        } else {
                            PageNavigator.openOptionTrade(activity)
                        }
                    } else if (type == Constant.MarketType.IPO_S) {
                        StatUtils.reportBatch(
                            ResourceUtils.getString2(R.string.log_market_us), null,
                            ResourceUtils.getString2(R.string.log_new_stock_calendar)
                        )
                        activity!!.startActivity(
                            IPOListActivity.createIntent(activity, 0, false)
                        )
                    }
                }
            })
        }
        adapters.add(marketEntryAdapter!!)
    }

    private fun fillMarketEntries() {
        // Three entries in fixed order: margin, short and options. Each carries the MarketType
        // that the click listener switches on, and the ?. call below does nothing if setupRecycler
        // has not run first.
        val items: MutableList<MarketGridAdapter.GridItem> = ArrayList()
        items.add(
            MarketGridAdapter.GridItem(
                R.string.str_financing_stock,
                R.drawable.jc_img_financing, Constant.MarketType.MARGIN_ABLE
            )
        )
        items.add(
            MarketGridAdapter.GridItem(
                R.string.str_shortable_stocks,
                R.drawable.jc_img_short_market, Constant.MarketType.SHORT_ABLE
            )
        )
        items.add(
            MarketGridAdapter.GridItem(
                R.string.str_options_,
                R.drawable.jc_img_option, Constant.MarketType.OPTIONS
            )
        )

        marketEntryAdapter?.setItems(items)
    }

    private fun setupRiskDisclaimer() {
        if (riskDisclaimerAdapter == null) {
            // Starts without text; updateRiskDisclaimer fills it when the ETF annual return reply
            // arrives.
            riskDisclaimerAdapter = MarketDisclaimerAdapter(activity)
        }
        adapters.add(riskDisclaimerAdapter!!)
    }


    private fun setupOptionList() {
        if (optionListAdapter == null) {
            optionListAdapter = OptionalStockAdapter(activity)
            optionListAdapter?.setOnStockClickListener(object : OptionalStockAdapter.OnStockClickListener {
                override fun onStockSelected(pos: Int, info: OptionalStockBasicInfo) {
                    //跳转详情页
                    info.stockInfo.type = ""
                    // Request code 10 goes through the activity's result path, not through
                    // resultLauncher.
                    activity.startActivityForResult(
                        StockViewNewActivity.createIntent(activity, info), 10
                    )
                }
            })
        }
        adapters.add(optionListAdapter!!)
    }

    /**
     * 猜走势入口
     */
    private fun setupGuess() {
        // Unlike the other setup methods, it builds a new FooterAdapter on every call. Its tap
        // launches through resultLauncher, which initView registers, and the ?. makes a tap do
        // nothing while that is null.
        guessMarketAdapter = FooterAdapter(
            activity,
            object : FooterAdapter.ClickCallback {
                override fun onClick() {
                    val intent = Intent(activity, GuessMarketActivity::class.java)
                    intent.putExtra("type", "level_2_advance")
                    resultLauncher?.launch(intent)
                }
            })
        adapters.add(guessMarketAdapter!!)
    }

    private fun initParams() {
        // The two hot-list parameter sets differ only in type (4 for one, 3 for the other); both
        // ask for 6 items.
        industryHotParams = HotsPotParameter()
        industryHotParams?.amount = 6
        industryHotParams?.dimension = ""
        industryHotParams?.type = 4
        industryHotParams?.market = ""

        etfHotParams = HotsPotParameter()
        etfHotParams?.amount = 6
        etfHotParams?.dimension = ""
        etfHotParams?.type = 3
        etfHotParams?.market = ""

        marketIndexParams = MarketIndexInfo()
        marketIndexParams?.market = ""

        // 初始化自动刷新调度器
        autoRefresher = RefreshScheduler(
            lifecycle, getLogTag(),
            object : RefreshScheduler.RefreshCallback {
                override fun onRefresh() {
                    // 检查 Fragment 状态和活跃标志
                    if (!isAdded || isHidden || !visibleFlag) return
                    this@MarketTabFragment.refreshData() // 刷新数据
                }
            })
    }

    private fun setupSortAdapters() {
        // Both ranking sections use the same listener shape. A sort tap opens the full ranking
        // with the module title, the adapter's current marketSortInfo (null before the first
        // reply) and the chosen order type.
        val topGainersAdapter = MarketStockAdapter(activity,
            MODULE_TYPE_TOP_GAINERS,
            getModuleTitle(MODULE_TYPE_TOP_GAINERS),
            object : MarketStockAdapter.MarketStockListener {
                override fun onStockClick(position: Int, info: OptionalStockBasicInfo) {
                    PageNavigator.openStockView(
                        activity, info.stockInfo?.exchange, info.stockInfo?.code
                    )
                }

                override fun onSortSelected(type: String, name: String, orderType: Int) {
                    val intent = TabStockListOrderActivity2025.createIntent(
                        requireContext(),
                        getModuleTitle(MODULE_TYPE_TOP_GAINERS),
                        "",
                        sortAdapters[MODULE_TYPE_TOP_GAINERS]?.marketSortInfo,
                        orderType
                    )
                    startActivity(intent)
                }
            })
        // Registering the adapter under its module type is what updateSortInfo and the sort tap
        // look up.
        sortAdapters[MODULE_TYPE_TOP_GAINERS] = topGainersAdapter
        adapters.add(topGainersAdapter)

        val liveListAdapter = MarketStockAdapter(activity,
            MODULE_TYPE_LIVE_LIST,
            getModuleTitle(MODULE_TYPE_LIVE_LIST),
            object : MarketStockAdapter.MarketStockListener {
                override fun onStockClick(position: Int, info: OptionalStockBasicInfo) {
                    PageNavigator.openStockView(
                        activity, info.stockInfo?.exchange, info.stockInfo?.code
                    )
                }

                override fun onSortSelected(type: String, name: String, orderType: Int) {
                    val intent = TabStockListOrderActivity2025.createIntent(
                        requireContext(),
                        getModuleTitle(MODULE_TYPE_LIVE_LIST),
                        "",
                        sortAdapters[MODULE_TYPE_LIVE_LIST]?.marketSortInfo,
                        orderType
                    )
                    startActivity(intent)
                }
            }
        )
        sortAdapters[MODULE_TYPE_LIVE_LIST] = liveListAdapter
        adapters.add(liveListAdapter)
    }

    private fun setupIndustry() {
        // A sector tap logs a stat under the industry category and opens the sector list by its
        // key.
        val listener = object : HotSectorAdapter.HotSectorListener {
            override fun onHotSectorClick(name: String, key: String) {
                StatUtils.reportBatch(
                    ResourceUtils.getString2(R.string.log_market_us),
                    ResourceUtils.getString2(R.string.str_classify_industry),
                    name
                )
                openIndustryList(name, key)
            }
        }
        industryAdapter = HotSectorAdapter(activity, listener)

        val titleAdapter =
            TitleAdapter(activity, ResourceUtils.getString2(R.string.str_classify_industry))
        val actionAdapter = ActionButtonAdapter(
            activity,
            object : ActionButtonAdapter.ClickListener {
                override fun onClick() {
                    StatUtils.reportBatch(
                        ResourceUtils.getString2(R.string.log_market_us),
                        ResourceUtils.getString2(R.string.log_hot_industry),
                        ResourceUtils.getString2(R.string.log_more_view)
                    )
                    openTodayHot(true)
                }
            })
        // Title, cards, then the More button form one section, in this order.
        adapters.add(titleAdapter)
        adapters.add(industryAdapter!!)
        adapters.add(actionAdapter)
    }

    private fun setupEtf() {
        val listener = object : HotSectorAdapter.HotSectorListener {
            // ETF cards open the same sector list as industry cards, keyed by the card's key; only
            // the More button differs, opening the hot ETF page instead.
            override fun onHotSectorClick(name: String, key: String) {
                StatUtils.reportBatch(
                    ResourceUtils.getString2(R.string.log_market_us),
                    ResourceUtils.getString2(R.string.log_hot_industry),
                    name
                )
                openIndustryList(name, key)
            }
        }
        hotEtfAdapter = HotSectorAdapter(activity, listener)

        val titleAdapter =
            TitleAdapter(activity, ResourceUtils.getString2(R.string.str_hot_etf))
        val actionAdapter = ActionButtonAdapter(
            activity,
            object : ActionButtonAdapter.ClickListener {
                override fun onClick() {
                    StatUtils.reportBatch(
                        ResourceUtils.getString2(R.string.log_market_us),
                        ResourceUtils.getString2(R.string.log_hot_etf),
                        ResourceUtils.getString2(R.string.log_more_view)
                    )
                    val intent = Intent(activity, USHotETFActivity::class.java)
                    activity.startActivity(intent)
                }
            })

        adapters.add(titleAdapter)
        adapters.add(hotEtfAdapter!!)
        adapters.add(actionAdapter)
    }

    /**
     * Called by the presenter's refresh callback and by onResume.
     */
    override fun onRefresh() {
        refreshData()
    }

    fun refreshData() {
        // Sends four independent requests; onSuccess handles each reply on its own, so a failed
        // one leaves the other sections to update.
        requestMarketIndex()
        requestIndustryHot()
        requestEtfHot()
        requestMarketSort()
    }

    private fun requestOptionEntryStatus() {
        // The reply is matched by URL in onSuccess and stored by updateOptionStatus.
        RequestService.getInstance(activity).get(
            OptionEntryStatus::class.java,
            this,
            "/stock/getOptionEntryStatus"
        )
    }

    private fun requestEtfAnnualReturn() {
        if (etfReturnRequested) {
            return
        }
        etfReturnRequested = true
        RequestService.getInstance(activity).post(
            StockParaReq(), EtfAnnualReturnInfo::class.java, this,
            "/stock/getEtfAnnualReturn"
        )
    }

    private fun requestIndustryHot() {
        // Stores the returned request so its uuid can identify the reply in updateHotList; a later
        // call replaces the field, so only the latest request's reply matches.
        industryHotRequest = HotService.getInstance(activity).requestHotsPotFromNetwork(
            this,
            industryHotParams,
            "FragmentSituation398"
        )
    }

    private fun requestEtfHot() {
        etfHotRequest = HotService.getInstance(activity).requestHotsPotFromNetwork(
            this,
            etfHotParams,
            "FragmentSituation399"
        )
    }

    private fun requestMarketIndex() {
        // The IndexInfo reply is handled by updateIndexList, which in turn starts a chart request
        // for each listed stock.
        MarketDataService.getInstance(activity)
            .requestMarketIndexDetailFor(
                this,
                marketIndexParams,
                SITUATION_TAG
            )
    }

    /**
     * 美股排行聚合接口
     */
    fun requestMarketSort() {
        // Both modules call the same endpoint. The module type is appended to the URL so that
        // onSuccess, which matches on msg.url, can tell the two replies apart; the request body
        // also carries module_type.
        val gainersRequest = MarketSortRequest()
        gainersRequest.module_type = MODULE_TYPE_TOP_GAINERS
        RequestService.getInstance(activity)
            .post(
                gainersRequest,
                MarketSortInfo::class.java,
                this,
                "/stock/getUSMarketSortNew?$MODULE_TYPE_TOP_GAINERS"
            )

        val liveListRequest = MarketSortRequest()
        liveListRequest.module_type = MODULE_TYPE_LIVE_LIST
        RequestService.getInstance(activity)
            .post(
                liveListRequest,
                MarketSortInfo::class.java,
                this,
                "/stock/getUSMarketSortNew?$MODULE_TYPE_LIVE_LIST"
            )
    }

    private fun requestStockDetail(info: StockInfo?) {
        // Skips null info and empty codes.
        if (info == null || TextUtils.isEmpty(info.code)) return
        //同一只股票复用已有请求
        if (stockRequests.containsKey(info.code)) {
            RequestManager.getInstance(activity).add(stockRequests[info.code])
            return
        }

        val parameter = StockParameter()
        parameter.exchange = info.exchange
        parameter.code = info.code
        // This groups as (empty type and HK exchange) or US exchange. A US stock gets 0 whatever
        // its type, an HK stock gets 0 only when its type is empty, and all others take
        // AppState.statusCode.
        if (TextUtils.equals("", info.type) && AppSession.isHkCode(info.exchange)
            || AppSession.isUsCode(info.exchange)
        ) {
            parameter.stockRight = 0
        } else {
            parameter.stockRight = AppState.statusCode
        }

        val request = StockRequestFactory.getInstance(activity)
            .buildStockParamJRequest(this, parameter)
        // The check runs before the insert, so the map grows to 7 entries; the next new code finds
        // 7 > 6, clears everything and starts again with 1.
        if (stockRequests.size > MAX_REQUEST_CACHE) {
            stockRequests.clear()
        }
        stockRequests[info.code] = request
    }

    private fun onMarketActivityResult(result: ActivityResult) {
        result.resultCode
    }

    override fun initView() {
        // Pull-to-refresh is turned off, so refreshes come only from onResume and the scheduler.
        presenter?.setRootBackground(
            ResourceUtils.getDrawable2(LunaResourceMapper.mapColor(R.color.cor_FAFAFA))
        )
        //刷新回调
        presenter?.setRefreshCallback(this)
        presenter?.setPullEnabled(false)

        // The launcher is registered during view setup rather than inside the click handler, since
        // AndroidX expects result launchers to be registered while the fragment is being set up.
        resultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult ->
                onMarketActivityResult(result)
            }
    }

    override fun onMessage(msg: TMessage?) {
        // Constant.isAllowedMessage decides whether a reply counts as a success; every other reply
        // goes to onFailure.
        if (Constant.isAllowedMessage(msg)) {
            onSuccess(msg)
        } else {
            onFailure(msg)
        }
    }

    override fun onSuccess(msg: TMessage?) {
        dismissLoadDialog()
        // This runs before the null check, so even a null message turns load-more back on.
        presenter?.setLoadMoreEnabled(true)
        if (msg == null) return

        // Codes 31, 39 and 63 are routed by msg.what with an as? cast, so a wrong type becomes
        // null. All other replies are matched by exact URL string, which must equal what the
        // request methods send, module suffix included; unknown URLs are ignored.
        when (msg.what) {
            31 -> updateStockTime(msg.obj as? StockTimeInfo, msg.uuid)
            39 -> updateHotList(msg.obj as? HotBean.HotList, msg.uuid)
            63 -> updateIndexList(msg.obj as? IndexInfo)
            else -> when (msg.url) {
                "/stock/getOptionEntryStatus" ->
                    updateOptionStatus(msg.obj as? OptionEntryStatus)
                "/stock/getUSMarketSortNew?$MODULE_TYPE_TOP_GAINERS" ->
                    updateSortInfo(msg.obj as? MarketSortInfo, MODULE_TYPE_TOP_GAINERS)
                "/stock/getUSMarketSortNew?$MODULE_TYPE_LIVE_LIST" ->
                    updateSortInfo(msg.obj as? MarketSortInfo, MODULE_TYPE_LIVE_LIST)
                "/stock/getEtfAnnualReturn" ->
                    updateRiskDisclaimer(msg.obj as? EtfAnnualReturnInfo)
            }
        }
    }

    private fun updateRiskDisclaimer(info: EtfAnnualReturnInfo?) {
        // A null reply passes null text through to the adapter.
        riskDisclaimerAdapter?.setDisclaimerText(info?.riskDisclaimerText)
    }

    private fun updateHotList(data: HotBean.HotList?, uuid: String?) {
        // Empty lists and replies without a uuid are dropped, leaving the cards shown last in
        // place.
        if (data == null || data.isEmpty() || TextUtils.isEmpty(uuid)) {
            return
        }

        // The reply's uuid is compared with the stored requests to pick the adapter that receives
        // it; a uuid matching neither, such as one from a replaced request, is ignored.
        if (uuid == industryHotRequest?.uuid) {
            hotEtfAdapter?.setItems(data)
        } else if (uuid == etfHotRequest?.uuid) {
            industryAdapter?.setItems(data)
        }
    }

    private fun updateIndexList(data: IndexInfo?) {
        if (data == null) return

        // A null item list ends the update; an empty list still reaches the index adapter but
        // leaves the guess entry as it is.
        val list = data.getItem() ?: return
        optionListAdapter?.setStockList(list)
        // The guess entry is shown only when the first index is not tradable at the moment.
        if (list.isNotEmpty()) guessMarketAdapter?.setVisible(!StockViewUtils.isTradableNow(list[0].stockInfo))

        // One chart request per index; codes already cached reuse their request.
        for (basicInfo in list) {
            requestStockDetail(basicInfo.stockInfo)
        }
    }

    private fun updateOptionStatus(info: OptionEntryStatus?) {
        if (info == null) {
            return
        }
        optionEntryStatus = info
    }

    private fun updateStockTime(timeInfo: StockTimeInfo?, uuid: String) {
        //分时图：检查uuid是否存在
        for (entry in stockRequests.entries) {
            if (TextUtils.equals(entry.value.uuid, uuid)) {
                optionListAdapter?.setChartData(timeInfo?.getTime(), entry.key)
                return
            }
        }
    }

    //刷新美股排行
    @SuppressLint("NotifyDataSetChanged")
    private fun updateSortInfo(info: MarketSortInfo?, moduleType: String) {
        if (info == null) return

        // The reply's own module_type wins. When it is absent, the requested type is used and
        // written back into info before the adapter receives it.
        var module = info.module_type
        if (module == null) {
            //未返回模块类型时使用请求的模块类型
            module = moduleType
            info.module_type = moduleType
        }
        val adapter = findSortAdapter(module)
        adapter?.updateSortData(info)
        // Notifies the whole delegate adapter, which rebinds every section, not just the ranking.
        delegateAdapter?.notifyDataSetChanged()
    }

    private fun findSortAdapter(moduleType: String): MarketStockAdapter? {
        // Returns null for a module type with no registered adapter, such as a reply naming a
        // module other than "1" or "3".
        return if (sortAdapters.containsKey(moduleType)) sortAdapters[moduleType]!! else null
    }

    override fun onFailure(msg: TMessage?) {
        // A failure only closes the dialog and turns load-more off; the adapters keep their
        // previous data.
        dismissLoadDialog()
        presenter?.setLoadMoreEnabled(false)
    }

    fun getModuleTitle(moduleType: String): String {
        // Unknown module types get an empty title.
        return if (moduleType == MODULE_TYPE_TOP_GAINERS) {
            getString(R.string.str_top_gainers)
        } else if (moduleType == MODULE_TYPE_LIVE_LIST) {
            getString(R.string.str_live_list)
        } else ""
    }

    companion object {
        /**
         * Tag for the market index request; the hot-list requests use their own tags.
         */
        private const val SITUATION_TAG = "FragmentSituation3"
        private const val MAX_REQUEST_CACHE = 6

        //美股排行对应小模块
        private const val MODULE_TYPE_TOP_GAINERS = "1" //涨幅榜
        private const val MODULE_TYPE_LIVE_LIST = "3" //直播清单
    }
}
