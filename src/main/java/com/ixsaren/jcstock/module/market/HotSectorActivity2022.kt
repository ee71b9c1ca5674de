/*
 * Shows one hot sector's page: it reads the sector, a time type and a market from the launching
 * intent, stacks vlayout delegate adapters in a RecyclerView, and fills them from HotService and
 * NewsService replies. loadData sends the requests, and the replies arrive later in
 * onSuccessMessage. There each message code goes to an update method, which hands the data to one
 * adapter and then calls notifyDataSetChanged on the shared DelegateAdapter. init must run views,
 * parameters, refresh and adapters before the first full load, because later steps read fields the
 * earlier ones set. Failures go to onKickOff, which shows an error view whose retry starts a full
 * reload. The companion builds minute-by-minute trading time labels.
 */
package com.ixsaren.jcstock.module.market

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.HKUSStockListOrderActivity2022
import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.NewsActivity
import com.ixsaren.jcstock.busi.POJO.HotBean
import com.ixsaren.jcstock.busi.POJO.HotSubjectParameter
import com.ixsaren.jcstock.busi.POJO.HotsPotParameter
import com.ixsaren.jcstock.busi.POJO.NewsThumbnail
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo
import com.ixsaren.jcstock.busi.POJO.ReceiptsResponseBean
import com.ixsaren.jcstock.busi.POJO.StockNews
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.service.HotService
import com.ixsaren.jcstock.busi.service.NewsService
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.common.ServiceHotlineHelper
import com.ixsaren.jcstock.common.ResourceUtils as SkinUtils
import com.ixsaren.jcstock.common.StatUtils
import com.ixsaren.jcstock.module.market.adapter.ActionButtonAdapter
import com.ixsaren.jcstock.module.market.adapter.HotSectorHeaderAdapter
import com.ixsaren.jcstock.module.market.adapter.MarketStockAdapter
import com.ixsaren.jcstock.module.market.adapter.TitleAdapter
import com.ixsaren.jcstock.module.stock.NewsListActivity2
import com.ixsaren.jcstock.module.stock.adapter.StockNewsAdapter
import com.ixsaren.jcstock.view.loading.BaseLoadingView
import com.ixsaren.jcstock.view.loading.LoadingViewManager
import app.binding.ActivityHotSectorBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import com.flyco.tablayout.listener.OnTabSelectListener

class HotSectorActivity2022 : JCFragmentActivity(), View.OnClickListener {
    /**
     * Read from the "timetype" extra; initParameters copies it into the request dimension, using
     * an empty dimension when it is null, and tab selection overwrites it.
     */
    private var timeType: String? = null
    /**
     * Starts as the "market" extra, which initViews passes to the hotline helper; initParameters
     * then replaces it before initRecycler hands it to the header adapter.
     */
    var market: String? = null
    lateinit var binding: ActivityHotSectorBinding
    var loadedStocks: ArrayList<OptionalStockBasicInfo>? = null

    // --- DelegateAdapter + Adapters ---
    var adapters: ArrayList<DelegateAdapter.Adapter<*>> = ArrayList()
    var delegateAdapter: DelegateAdapter? = null
    private var receiptAdapter: HotSectorHeaderAdapter? = null
    private var stockListAdapter: MarketStockAdapter? = null
    private var sectionHeaderAdapter: TitleAdapter? = null
    private var newsAdapter: StockNewsAdapter? = null
    private var moreAdapter: ActionButtonAdapter? = null
    /**
     * Set from the "hotsector" extra; initParameters and loadData dereference it with !!, so the
     * page needs it to be present.
     */
    private var hotSector: HotBean? = null
    var handler: Handler? = null
    /**
     * One shared request object: the receipts and shares requests both receive it, and loadData
     * and tab selection change it in place, so a value set once stays for every later request.
     */
    var hotsPotParameter: HotsPotParameter? = null
    /**
     * Joined with the sector's hot key to form the cache key for receipts and shares requests.
     */
    private val cacheKeyPrefix: String = "HotSectorActivity"

    /**
     * Builds the news section and appends it after the header and stock list. The title and more
     * adapters start hidden and become visible only when updateNews receives a non-empty list.
     */
    private fun initAdapters() {
        val title2: String =
            ResourceUtils.getString2(AppResources.StringRes.str_stock_about_related_news)
        sectionHeaderAdapter = TitleAdapter(this, title2)
        sectionHeaderAdapter!!.updateVisible(false)
        newsAdapter = StockNewsAdapter(this, object : StockNewsAdapter.OnNewsClickListener {
            override fun onNewsClick(news: StockNews) {
                // Reports a stats event before leaving for the article.
                StatUtils.reportBatch(
                    ResourceUtils.getString2(
                        AppResources.StringRes.log_stock_detail
                    ),
                    ResourceUtils.getString2(
                        AppResources.StringRes.log_news2
                    ),
                    ResourceUtils.getString2(AppResources.StringRes.log_news2) + ""
                )
                val intent: Intent = Intent(this@HotSectorActivity2022, NewsActivity::class.java)
                val bundle: Bundle = Bundle()
                // Copies the clicked item's fields into a NewsThumbnail with channel "50", the
                // serializable object NewsActivity receives under the "newsthumbnail" key.
                val newsthumbnail: NewsThumbnail = NewsThumbnail()
                newsthumbnail.setSummary(news.getSummary())
                newsthumbnail.setDetails_url(news.getDetails_url())
                newsthumbnail.setComments_count(news.getComments_count())
                newsthumbnail.setRowkey(news.getRowkey())
                newsthumbnail.setInfo_type(news.getInfo_type())
                newsthumbnail.setUserPoint(news.getUser_point())
                newsthumbnail.setBearish_count(news.getBearish_count())
                newsthumbnail.setBullish_count(news.getBullish_count())
                newsthumbnail.setChannel("50")
                newsthumbnail.setNews_time(news.getNews_time())
                newsthumbnail.setTitle(news.getTitle())
                newsthumbnail.setThumbnail_url(news.getThumbnail_url())
                bundle.putSerializable("newsthumbnail", newsthumbnail)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        })
        // Opens the full hot-news list for the current hotSector, read when the click happens
        // rather than when the adapter is built.
        moreAdapter = ActionButtonAdapter(this, object : ActionButtonAdapter.ClickListener {
            override fun onClick() {
                this@HotSectorActivity2022.startActivity(
                    NewsListActivity2.createHotIntent(
                        this@HotSectorActivity2022,
                        hotSector
                    )
                )
            }
        })
        moreAdapter!!.setVisible(false)
        adapters.add(sectionHeaderAdapter!!)
        adapters.add(newsAdapter!!)
        adapters.add(moreAdapter!!)
    }

    // Requests the sector receipts; when loadAll is set, also the sector's stocks and related news
    private fun loadData(loadAll: Boolean = false) {
        // Requires initParameters to have run; before that the parameter is null and this throws.
        val parameter = hotsPotParameter!!
        // The receipts request is sent on every call, including tab reloads that pass false.
        HotService.getInstance(this)
            .requestReceipts(this, parameter, cacheKeyPrefix + parameter.getHotKey())
        if (loadAll) {
            // Sets the amount to 5 on the shared parameter, so later receipts-only requests also
            // carry it; the stock list still shows at most 4 rows.
            hotsPotParameter?.setAmount(5)
            HotService.getInstance(this)
                .requestShares(this, hotsPotParameter, cacheKeyPrefix + hotSector!!.getHotKey())
            // News uses its own parameter object: 3 items for the same hot key on channel "40".
            val subjectParameter = HotSubjectParameter()
            subjectParameter.setAmount(3)
            subjectParameter.setHotKey(hotSector?.getHotKey())
            subjectParameter.setChannel("40")
            NewsService.getInstance(this).requestHotSubjectNews(this, subjectParameter)
        }
    }

    /**
     * Routes replies by code: 36 fills the news section, 40 the receipts header, 41 the stock
     * list, and other codes are ignored. Only 40 hides the loading view and ends the refresh, so
     * the page leaves its loading state once receipts arrive, whether or not stocks or news have
     * come back.
     */
    override fun onSuccessMessage(message: TMessage) {
        when (message.what) {
            36 -> {
                // The safe cast yields null for an unexpected payload; updateNews then clears the
                // list and hides the title and more button.
                updateNews(message.obj as? StockNews.StockNewsList)
            }

            40 -> {
                LoadingViewManager.getInstance()
                    .hideLoadingView(binding.contentView)
                onReceiptsLoaded(message.obj as ReceiptsResponseBean)
                // Complete refresh with success
                this.binding.refreshLayout.finishRefresh(true)
            }

            41 -> {
                updateStockList(message.obj as? List<OptionalStockBasicInfo>)
            }
        }
    }

    /**
     * On failure the refresh ends as failed and the content area shows the error view; its retry
     * listener, set in initViews, reloads everything.
     */
    override fun onKickOff(message: TMessage) {
        // Complete refresh with failure
        this.binding.refreshLayout.finishRefresh(false)
        LoadingViewManager.getInstance()
            .setLoadingType(this.binding.contentView, BaseLoadingView.LoadingType.ErrorView)
    }

    /**
     * Order matters: initParameters needs hotSector from onCreate, initRecycler reads the market
     * initParameters derives, and loadData needs the parameter it creates.
     */
    fun init() {
        initViews()
        initParameters()
        initRefresh()
        initRecycler()
        // Initial data load
        this.loadData(true)
    }

    /**
     * Returns an empty page id for this page.
     */
    override fun getPageId(): String {
        return ""
    }

    private fun initRecycler() {
        // Clear existing adapters
        adapters.clear()

        // Header part
        receiptAdapter = HotSectorHeaderAdapter(
            this,
            market,
            object : OnTabSelectListener {
                override fun onTabReselect(index: Int) {
                }

                // Indexes 0 to 3 reset the dimension and timeType; any other index skips the
                // reset. Every selection then re-requests only receipts, so the stock list and
                // news keep what they last showed.
                override fun onTabSelect(index: Int) {
                    when (index) {
                        0 -> {
                            hotsPotParameter!!.setDimension("")
                            timeType = ""
                        }

                        1 -> {
                            hotsPotParameter!!.setDimension("")
                            timeType = ""
                        }

                        2 -> {
                            hotsPotParameter!!.setDimension("")
                            timeType = ""
                        }

                        3 -> {
                            hotsPotParameter!!.setDimension("")
                            timeType = ""
                        }
                    }
                    // Reload data for new tab
                    this@HotSectorActivity2022.loadData(false)
                }
            })

        adapters.add(receiptAdapter!!)


        val sectionTitle: String = getString(AppResources.StringRes.str_stock_1)

        // Stock list part
        stockListAdapter = MarketStockAdapter(
            this,
            "",
            sectionTitle,
            object : MarketStockAdapter.MarketStockListener {
                // When a row has no stockInfo, both exchange and code are passed as null.
                override fun onStockClick(position: Int, stock: OptionalStockBasicInfo) {
                    PageNavigator.openStockView(
                        this@HotSectorActivity2022,
                        if (stock.stockInfo != null) stock.stockInfo.getExchange() else null,
                        if (stock.stockInfo != null) stock.stockInfo.getCode() else null
                    )
                }

                // The chosen field and position are not used; only the sort order and the sector's
                // hot key go to the ordered list page.
                override fun onSortSelected(field: String, order: String, position: Int) {
                    startActivity(
                        HKUSStockListOrderActivity2022.createIntent(
                            this@HotSectorActivity2022, "", null, hotSector?.getHotKey(), order
                        )
                    )
                }
            })
        adapters.add(stockListAdapter!!)

        initAdapters()

        // Create layout manager and delegate adapter
        val layoutManager: VirtualLayoutManager = VirtualLayoutManager(this)
        delegateAdapter = DelegateAdapter(layoutManager, true)
        delegateAdapter!!.addAdapters(adapters)

        // Set up RecyclerView
        binding.recyclerView.setLayoutManager(layoutManager)
        binding.recyclerView.setAdapter(delegateAdapter)
    }

    /**
     * Pull-to-refresh and load-more are both disabled here; the listener still does a full reload
     * whenever a refresh fires, and the finishRefresh calls in the reply handlers close it.
     */
    private fun initRefresh() {
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            // Refresh all data
            this.loadData(true)
        }

        // Initialize stocks list
        loadedStocks = ArrayList()
    }


    /**
     * A null or empty reply is ignored, so earlier rows stay on screen; otherwise at most the
     * first 4 stocks are shown, for example 5 returned gives 4 rows.
     */
    private fun updateStockList(stocks: List<OptionalStockBasicInfo>?) {
        if (stocks == null || stocks.size == 0) {
            return
        }

        if (stockListAdapter != null) {
            stockListAdapter!!.setStockItems(stocks.take(4))
        }

        // Notify the adapter that data has changed
        if (delegateAdapter != null) {
            delegateAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Unlike the stock list, a null or empty reply is passed through, which clears the news and
     * hides both the section title and the more button.
     */
    private fun updateNews(newsList: StockNews.StockNewsList?) {
        if (newsAdapter != null) {
            newsAdapter!!.setNewsList(newsList)
        }
        if (this.sectionHeaderAdapter != null) {
            this.sectionHeaderAdapter!!.updateVisible(!(newsList == null || newsList.isEmpty()))
        }
        if (this.moreAdapter != null) {
            this.moreAdapter!!.setVisible(!(newsList == null || newsList.isEmpty()))
        }

        // Notify the adapter that data has changed
        if (delegateAdapter != null) {
            delegateAdapter!!.notifyDataSetChanged()
        }
    }

    fun initParameters() {
        // The market is derived from the hot key. A missing key, or one of length 2 or less, gives
        // defaultMarket. For a longer key such as "ABCD", the first two characters "AB" are
        // compared case-insensitively with a fixed prefix, and a match gives alternateMarket.
        market = if ((hotSector == null || hotSector!!.getHotKey() == null) || hotSector!!.getHotKey().length <= 2) {
            defaultMarket
        } else if (hotSector!!.getHotKey().substring(0, 2)
                .equals("", ignoreCase = true)
        ) {
            alternateMarket
        } else {
            defaultMarket
        }
        hotsPotParameter = HotsPotParameter()
        // The key is copied into the shared parameter, so receipts and shares requests both query
        // this sector.
        hotsPotParameter!!.setHotKey(hotSector!!.getHotKey())
        if (this.timeType != null) {
            hotsPotParameter!!.setDimension(timeType)
        } else {
            hotsPotParameter!!.setDimension("")
        }
    }

    /**
     * Sets the back button and title, overlays the loading view on contentView, and starts it in
     * Loading. This runs before initParameters, so the hotline helper receives the market from the
     * intent.
     */
    fun initViews() {
        // Top row
        findViewById<View>(AppResources.ViewResIds.ib_back).setVisibility(View.VISIBLE)
        findViewById<View>(AppResources.ViewResIds.ib_back).setOnClickListener(this)
        val titleView = findViewById<TextView>(AppResources.ViewResIds.activity_title)
        titleView.setVisibility(View.VISIBLE)

        if (hotSector != null) {
            // The title starts as the sector name from the intent; updateTitle may replace it with
            // the name from the receipts reply.
            titleView.setText(hotSector!!.getHotName())
        }

        // Setup loading view
        val activity = this
        LoadingViewManager.getInstance()
            .addSkinnedLoadingView(
                binding.contentView,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            .setEmptyImage(getResources().getDrawable(SkinUtils.resolveDrawableId(AppResources.DrawableRes.jc_icon_book_nodata)))
            .setRetryListener {
                // Retry goes back to the loading state and requests receipts, stocks and news
                // again.
                LoadingViewManager.getInstance()
                    .setLoadingType(binding.contentView, BaseLoadingView.LoadingType.Loading)
                // Retry loading all data
                activity.loadData(true)
            }

        LoadingViewManager.getInstance()
            .setLoadingType(binding.contentView, BaseLoadingView.LoadingType.Loading)
        ServiceHotlineHelper.bindRegionVisibility(
            findViewById(AppResources.ViewResIds.layout_delay),
            market,
            this
        )
    }

    fun onReceiptsLoaded(receiptsResponseBean: ReceiptsResponseBean?) {
        updateReceipts(receiptsResponseBean)
    }

    /**
     * A child result of 101 for request code 10 is passed on to this page's caller, and this page
     * closes too.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10 && resultCode == 101) {
            setResult(101)
            finish()
        }
    }

    override fun onClick(v: View) {
        if (v.getId() == AppResources.ViewResIds.ib_back) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before init because initViews and initRecycler use
        // binding.contentView, refreshLayout and recyclerView.
        this.binding = ActivityHotSectorBinding.inflate(getLayoutInflater())
        setContentView(this.binding.container)
        this.skipPageLog = false
        // A missing extra gives null here, and later !! uses of hotSector need it to be set.
        this.hotSector = getIntent().getSerializableExtra("hotsector") as HotBean?
        this.timeType = getIntent().getStringExtra("timetype")
        market = getIntent().getStringExtra("market")
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun updateReceipts(receiptsResponseBean: ReceiptsResponseBean?) {
        // A null reply or an empty receipts list is ignored, so the header and title keep their
        // previous content.
        if (receiptsResponseBean != null && receiptsResponseBean.getReceipts() != null && receiptsResponseBean.getReceipts().size >= 1) {
            updateTitle(receiptsResponseBean)

            // Update header adapter
            if (receiptAdapter != null) {
                receiptAdapter!!.setReceipts(receiptsResponseBean)
            }
        }
    }

    /**
     * An empty hot name keeps the current title. A null name throws on .length, which the catch
     * block absorbs and prints.
     */
    fun updateTitle(receiptsResponseBean: ReceiptsResponseBean) {
        try {
            val hotName = receiptsResponseBean.getHotName()
            if (hotName.length == 0) {
                return
            }
            val titleView = findViewById<TextView>(AppResources.ViewResIds.activity_title)
            titleView.setVisibility(View.VISIBLE)
            titleView.setText(hotName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Both markets are mutable shared values; initParameters and getTradingTimes compare
         * against defaultMarket and choose between the two.
         */
        var defaultMarket: String = ""
        var alternateMarket: String = ""

        /**
         * A null market or defaultMarket takes the first pair of session bounds; any other market
         * takes the second pair. If parsing throws ParseException, the error is printed and the
         * list is returned with whatever slots were already added.
         */
        fun getTradingTimes(market: String?): List<String> {
            val list: MutableList<String> = ArrayList()
            try {
                val morningStart: Date
                val morningEnd: Date
                val afternoonStart: Date
                val afternoonEnd: Date
                if (market == null || market == defaultMarket) {
                    morningStart = SimpleDateFormat("").parse("9:30")
                    morningEnd = SimpleDateFormat("").parse("11:30")
                    afternoonStart = SimpleDateFormat("").parse("13:00")
                    afternoonEnd = SimpleDateFormat("").parse("15:00")
                } else {
                    morningStart = SimpleDateFormat("").parse("9:30")
                    morningEnd = SimpleDateFormat("").parse("12:00")
                    afternoonStart = SimpleDateFormat("").parse("13:00")
                    afternoonEnd = SimpleDateFormat("").parse("16:00")
                }
                // Morning slots go in before afternoon ones, so the list is in time order, and the
                // break between sessions adds no entries.
                list.addAll(
                    buildTimeSlots(
                        morningStart,
                        morningEnd
                    )
                )
                list.addAll(
                    buildTimeSlots(
                        afternoonStart,
                        afternoonEnd
                    )
                )
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return list
        }

        /**
         * Walks from start to end in one-minute steps, with the end included: a span from 10:00 to
         * 10:02 gives 3 labels. A start after the end gives an empty list.
         */
        private fun buildTimeSlots(startDate: Date, endDate: Date): List<String> {
            val startCal = Calendar.getInstance()
            startCal.setTime(startDate)
            val endCal = Calendar.getInstance()
            endCal.setTime(endDate)

            val timeList: MutableList<String> = ArrayList()
            while (startCal.compareTo(endCal) <= 0) {
                // Each minute is formatted with a new formatter, so the label text depends on that
                // formatter's pattern.
                val dateStr = SimpleDateFormat("").format(startCal.getTime())
                timeList.add(dateStr)
                startCal.add(Calendar.MINUTE, 1)
            }
            return timeList
        }
    }
}
