/*
 * Displays a landscape watchlist for one label and keeps it live with three RefreshScheduler
 * polls: the full watchlist every 10 s, last prices for visible rows, and mini-time chart data for
 * visible rows when that setting is on. Each response comes back through onMessage, which routes
 * it to onRequestSuccess or onRequestFailure, and those dispatch on the message code and URL. Two
 * lists share the data: originalStockList keeps server order and stockList holds what the adapter
 * shows, which may be sorted. Sort state is read from and written to WatchlistFragment's global
 * sort. Every registered CHScrollView is kept at the same horizontal offset.
 */
package com.ixsaren.jcstock.module.watchlist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.AbsListView
import android.widget.HorizontalScrollView
import android.widget.PopupWindow
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.android.base.develop.ui.ToastUtils
import com.android.base.develop.utils.other.LogUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.base.view.SortingTextView
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.IndexInfoParam
import com.ixsaren.jcstock.busi.POJO.InfoGetParameter
import com.ixsaren.jcstock.busi.POJO.MiniTimeBean
import com.ixsaren.jcstock.busi.POJO.MiniTimeReq
import com.ixsaren.jcstock.busi.POJO.OptionalLabelInfo
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo
import com.ixsaren.jcstock.busi.POJO.OptionalStockList
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.quote.SnapshotBasicInfo
import com.ixsaren.jcstock.busi.POJO.quote.WatchlistBean
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.AppState
import com.ixsaren.jcstock.common.ParameterCopier
import com.ixsaren.jcstock.common.StatUtils
import com.ixsaren.jcstock.common.sort.SortOptionalStock
import com.ixsaren.jcstock.common.userconfig.WatchlistCacheManager
import com.ixsaren.jcstock.module.BaseListFragment
import com.ixsaren.jcstock.module.Constant
import com.ixsaren.jcstock.module.stock.RefreshScheduler
import com.ixsaren.jcstock.module.stock.StockViewLandscapeActivity
import com.ixsaren.jcstock.module.watchlist.adapter.StockListLandscapeAdapter
import com.ixsaren.jcstock.module.watchlist.view.StockListLandscapeDelegate
import com.ixsaren.jcstock.opt.GuessMarketActivity
import com.ixsaren.jcstock.quotation.CHScrollView
import quote.SnapshotHelper
import org.greenrobot.eventbus.EventBus
import listener.MessageListener
import event.LabelChangeEvent
import me.jessyan.autosize.internal.CancelAdapt
import java.util.Collections

/**
 * Acts as the delegate's callback, handling sort clicks, retry, reach-end and button events. The
 * label info defaults to an empty OptionalLabelInfo, whose label, account and trade adapter feed
 * the watchlist request.
 */
class StockListLandscapeFragment(
    var labelInfo: OptionalLabelInfo = OptionalLabelInfo()
) : BaseListFragment<StockListLandscapeDelegate>(), MessageListener,
    StockListLandscapeDelegate.StockListCallback, CancelAdapt {

    //region 字段声明
    private var popupWindow: PopupWindow? = null
    private var firstLoad = true
    private var refreshPending = false
    private var lastRefreshTime: Long = 0
    private var stockAdapter: StockListLandscapeAdapter? = null
    private var watchlistTimer: RefreshScheduler? = null
    private var lastPriceTimer: RefreshScheduler? = null
    private var miniTimeTimer: RefreshScheduler? = null

    /**
     * Rows in server order. Sorting copies from this list, and choosing NORMAL restores it, so it
     * must hold the latest prices as well as stockList.
     */
    var originalStockList: ArrayList<OptionalStockBasicInfo> = ArrayList()
    /**
     * Rows the adapter displays; this is the current sort of originalStockList, or a copy in
     * server order.
     */
    private var stockList: ArrayList<OptionalStockBasicInfo> = ArrayList()

    private var indexInfoParam = IndexInfoParam()
    private var infoParam = InfoGetParameter()
    /**
     * Current column and direction of the sort. They start as STOCK and NORMAL and are reapplied
     * whenever a new list arrives.
     */
    private var sortType = StockListLandscapeDelegate.SortType.STOCK
    private var sortingType = SortingTextView.SortingType.NORMAL
    /**
     * Excluded from syncScrollPosition, so the view that is driving a scroll is not scrolled back
     * to where it already is.
     */
    var headerScrollView: HorizontalScrollView? = null
    val smartSortType = "SMART"
    /**
     * Holds the title scroll view and each row scroll view passed to registerScrollView, in that
     * order.
     */
    protected var scrollViews: MutableList<CHScrollView> = ArrayList()
    //endregion

    //region 生命周期方法
    override fun initView() {
        presenter?.setCallback(this)
        // Results from the stock detail, search and market screens all come back through
        // handleSearchResult.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleSearchResult(result)
        }
        setupListView()
    }

    override fun initData(savedInstanceState: Bundle?) {
        initInfoParams()
        // The schedulers are only created here. The watchlist poll starts in onRefresh, and the
        // price and mini-time polls start when the list goes idle or the first list arrives.
        startPriceTimers()
        startMiniTimeTimer()
    }
    //endregion

    //region 初始化（按执行顺序）
    private fun initInfoParams() {
        infoParam.setLabel(labelInfo.label)
        infoParam.setAccount(labelInfo.account)
        infoParam.setTrade_adapter(labelInfo.tradeAdapter)
        infoParam.setRefreshType(0)
        // With auto sorting on, the request asks the server for SMART order. Otherwise sort_type
        // is sent as null.
        infoParam.setSort_type(if (AppSession.getInstance().isAutoSorting()) smartSortType else null)
        indexInfoParam.setShowType(1)
    }

    private fun startPriceTimers() {
        // Each tick stores the time, then reloads the whole watchlist for this label. The tag
        // joins the log tag and the label, so each label's scheduler gets its own tag.
        watchlistTimer = RefreshScheduler(lifecycle, getLogTag() + labelInfo.label, object : RefreshScheduler.RefreshCallback {
            override fun onRefresh() {
                lastRefreshTime = System.currentTimeMillis()
                requestWatchlistData()
            }
        })
        watchlistTimer?.customInterval = 10000L
        // No custom interval is set, so this poll runs at the scheduler's default. Ticks are
        // skipped while the fragment is detached or hidden.
        lastPriceTimer = RefreshScheduler(lifecycle, getLogTag() + labelInfo.label, object : RefreshScheduler.RefreshCallback {
            override fun onRefresh() {
                if (isAdded && !isHidden) {
                    requestLastPrices()
                }
            }
        })
    }

    private fun startMiniTimeTimer() {
        if (AppSession.getInstance().isShowMiniTimerLine()) {
            miniTimeTimer = RefreshScheduler(lifecycle, getLogTag() + labelInfo.label, object : RefreshScheduler.RefreshCallback {
                override fun onRefresh() {
                    if (isAdded && !isHidden) {
                        // Visibility is checked again inside post because the fragment can be
                        // hidden or detached before the posted block runs.
                        view?.post {
                            if (isAdded && !isHidden) {
                                requestMiniTimeData()
                            }
                        }
                    }
                }
            })
            // Only this poll is created when the setting is on. When it is off, miniTimeTimer
            // stays null and every call on it does nothing.
            miniTimeTimer?.customInterval = 10000L
        }
    }

    private fun setupListView() {
        presenter?.getTitleScrollView()?.let { scrollViews.add(it) }
        // The title row is hidden when mini time lines are shown and shown otherwise.
        if (AppSession.getInstance().isShowMiniTimerLine()) {
            presenter?.setTitleVisible(false)
        } else {
            presenter?.setTitleVisible(true)
        }
        stockAdapter = StockListLandscapeAdapter(activity, this)
        stockAdapter?.setOnItemClickListener(object : StockListLandscapeAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, stockInfo: OptionalStockBasicInfo) {
                // Tapping a row reports a statistic, then opens the landscape stock screen with
                // that row's info under the key "optionalStockBasicInfo".
                StatUtils.reportBatch("自选", labelInfo.labelName, labelInfo.labelName + "自选列表")
                val intent = Intent()
                intent.setClass(requireActivity(), StockViewLandscapeActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("optionalStockBasicInfo", stockInfo)
                intent.putExtras(bundle)
                resultLauncher?.launch(intent)
            }
        })
        presenter?.getListView()?.setAdapter(stockAdapter)
        presenter?.getListView()?.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
                // Scroll state 0 is SCROLL_STATE_IDLE. When scrolling stops, both visible-row
                // polls are cancelled and restarted so the next requests cover the rows now on
                // screen.
                if (scrollState == 0) {
                    miniTimeTimer?.cancelRefresh()
                    miniTimeTimer?.start()
                    lastPriceTimer?.cancelRefresh()
                    lastPriceTimer?.start()
                }
            }

            override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {}
        })
    }

    private fun handleSearchResult(result: ActivityResult) {
        val resultCode = result.resultCode
        // Each recognised result code triggers a watchlist reload, and other codes are ignored.
        if (resultCode == SearchActivity2.requestCode) {
            onRefresh()
        } else if (resultCode == Activity.RESULT_OK) {
            onRefresh()
        } else if (resultCode == 101) {
            onRefresh()
        } else if (resultCode == EditStockListActivity2.resultCode) {
            onRefresh()
        }
    }
    //endregion

    //region 数据加载
    private fun requestMiniTimeData() {
        // Passing true fills code and exchange. Nothing is sent when no visible row has both a
        // code and an exchange.
        val stockBeans = buildStockBeans(true)
        if (!stockBeans.isNullOrEmpty()) {
            val req = MiniTimeReq()
            req.setStock_list(ArrayList(stockBeans))
            // The reply is delivered to onMessage with this URL, and cacheMiniTimes then stores
            // it.
            RequestService.getInstance(getContext()).sendJsonRequest(req, Array<MiniTimeBean>::class.java, this, "/stock/getMiniStockTimer")
        }
    }

    private fun requestWatchlistData() {
        // The reply comes back under this URL and becomes the new list in handleWatchlistResult.
        RequestService.getInstance(getContext()).sendRequest(ParameterCopier.copy(infoParam), WatchlistBean::class.java, this, "/user/getWatchlistExt")
    }

    private fun requestLastPrices() {
        try {
            // Passing false fills symbol and exchange_id instead, the field names the last-price
            // request uses.
            val stockBeans = buildStockBeans(false)
            if (!stockBeans.isNullOrEmpty()) {
                val req = MiniTimeReq()
                req.setSymbols(ArrayList(stockBeans))
                RequestService.getInstance(getContext()).sendJsonRequest(req, Array<SnapshotBasicInfo>::class.java, this, "/quote/getLastPriceExt")
            }
        } catch (e: Exception) {
            // Any exception while building or sending the request is logged and then dropped, so
            // the next poll simply tries again.
            LogUtils.e("getOptionalStockChart error", e.message ?: "Unknown error")
        }
    }

    // Builds request beans for the rows currently visible in the list
    private fun buildStockBeans(isMiniTime: Boolean): List<MiniTimeBean>? {
        val visibleRange = presenter?.getVisibleRange()
        // Continues only when the delegate reports a [first, last] pair with first not after last.
        // Any other shape gives null.
        if (visibleRange != null && visibleRange.size == 2 && visibleRange[0] <= visibleRange[1]) {
            // Works on a snapshot, so changes to the field during this method cannot break the
            // slice.
            val stockList = stockList.toList()
            if (stockList.isEmpty()) {
                return null
            }
            // Used only to return null early when no row has stockInfo. The slice below still
            // indexes the unfiltered snapshot.
            val filteredList = stockList.filter { stockInfo -> stockInfo.stockInfo != null }.toList()
            if (filteredList.isEmpty()) {
                return null
            }
            // The visible indices are applied to the displayed list, and rows with a null stockInfo
            // are skipped below. The end is clamped: range [5, 12] over 8 rows slices 5 until 8. A
            // start past the end gives an empty slice, and the method returns null.
            val visibleStockList = stockList.slice(visibleRange[0] until minOf(visibleRange[1] + 1, stockList.size))
            val beanList = ArrayList<MiniTimeBean>()
            for (stock in visibleStockList) {
                val stockInfo = stock.stockInfo
                // Rows missing a code or an exchange are left out. For example, three visible rows
                // with one missing its exchange give two beans.
                val bean = if (stockInfo != null && stockInfo.code != null && stockInfo.exchange != null) {
                    MiniTimeBean().apply {
                        if (isMiniTime) {
                            setCode(stockInfo.code)
                            setExchange(stockInfo.exchange)
                        } else {
                            setSymbol(stockInfo.code)
                            setExchange_id(stockInfo.exchange)
                        }
                    }
                } else {
                    null
                }
                if (bean != null) {
                    beanList.add(bean)
                }
            }
            if (beanList.isEmpty()) {
                return null
            }
            return beanList
        }
        return null
    }
    //endregion

    //region 数据应用 setXxx()
    fun applyStockList(stockList: OptionalStockBasicInfo.StockList?) {
        stockList ?: return
        // An empty originalStockList means this is the first list, or the previous list was empty.
        // Restarting the mini-time poll then fetches chart data for the rows just shown.
        if (originalStockList.isEmpty()) {
            miniTimeTimer?.cancelRefresh()
            miniTimeTimer?.start()
        }
        // Posts the new list on the event bus together with this label. It also replaces
        // originalStockList, which the next two lines set again.
        postStockListEvent(stockList, false)
        this.stockList.clear()
        originalStockList.clear()
        this.stockList.addAll(stockList)
        originalStockList.addAll(stockList)
        // The global sort wins when it has a direction. Otherwise this fragment's own non-NORMAL
        // sort is reapplied, and otherwise the list is shown in server order.
        val globalSort = WatchlistFragment.getSortState()
        if (globalSort.direction != SortingTextView.SortingType.NORMAL) {
            syncSortFromWatchlist()
        } else if (sortingType != SortingTextView.SortingType.NORMAL) {
            applySort(sortType, sortingType, false, false)
        } else {
            refreshAdapter()
        }
    }
    //endregion

    //region 排序相关方法
    private fun syncSortFromWatchlist() {
        val globalSort = WatchlistFragment.getSortState()
        if (globalSort.direction == SortingTextView.SortingType.NORMAL) return
        // Covers the four global sort keys only. For example, RISE_RATE with direction DOWN
        // becomes the RISE_RATE column sorted DOWN.
        val type = when (globalSort.key) {
            WatchlistFragment.Companion.SortKey.DEFAULT_STOCK -> StockListLandscapeDelegate.SortType.STOCK
            WatchlistFragment.Companion.SortKey.LATEST_PRICE -> StockListLandscapeDelegate.SortType.LATEST_PRICE
            WatchlistFragment.Companion.SortKey.RISE_RATE -> StockListLandscapeDelegate.SortType.RISE_RATE
            WatchlistFragment.Companion.SortKey.RISE_RATE_VALUE -> StockListLandscapeDelegate.SortType.RISE_RATE_VALUE
        }
        presenter?.applySortState(type, globalSort.direction)
        // Passes false for both flags, so syncing records no statistic and does not write the sort
        // back to the global state it was read from.
        applySort(type, globalSort.direction, false, false)
    }

    /**
     * refreshDelegate controls only the statistics report and saveToCache controls the global
     * write. Both are true only when the user changes the sort through onSortChanged.
     */
    private fun applySort(sortType: StockListLandscapeDelegate.SortType, sortingType: SortingTextView.SortingType, refreshDelegate: Boolean, saveToCache: Boolean) {
        if (refreshDelegate) {
            StatUtils.reportBatch(ResourceUtils.getString2(R.string.log_option), null, ResourceUtils.getString2(R.string.log_option_stock_list_btn))
        }
        this.sortType = sortType
        this.sortingType = sortingType
        if (saveToCache) {
            saveSortKey(sortType, sortingType)
        }
        presenter?.applySortState(sortType, sortingType)
        // Each sort starts again from server order, so a new sort does not build on the previous
        // one.
        if (sortingType != SortingTextView.SortingType.NORMAL && originalStockList.isNotEmpty()) {
            stockList.clear()
            stockList.addAll(originalStockList)
        }
        // Types not listed here leave the list unchanged, but it is still pushed to the adapter.
        when (sortType) {
            StockListLandscapeDelegate.SortType.STOCK -> sortStockList(sortingType, SortOptionalStock.STOCK_CODE.toInt())
            StockListLandscapeDelegate.SortType.LATEST_PRICE -> sortStockList(sortingType, SortOptionalStock.LAST_PRICE.toInt())
            StockListLandscapeDelegate.SortType.RISE_RATE -> sortStockList(sortingType, SortOptionalStock.RISE_FALL_RATE.toInt())
            StockListLandscapeDelegate.SortType.RISE_RATE_VALUE -> sortStockList(sortingType, SortOptionalStock.RISE_FALL_VALUE.toInt())
            StockListLandscapeDelegate.SortType.YEAR_TO_DATE -> sortStockList(sortingType, SortOptionalStock.YEAR_TO_DATE_RATE.toInt())
            StockListLandscapeDelegate.SortType.VOL -> sortStockList(sortingType, SortOptionalStock.TRADE_VOLUME.toInt())
            StockListLandscapeDelegate.SortType.VOL_VALUE -> sortStockList(sortingType, SortOptionalStock.TRADE_AMOUNT.toInt())
            StockListLandscapeDelegate.SortType.TURNOVER_RATE -> sortStockList(sortingType, SortOptionalStock.TURNOVER_RATE.toInt())
            else -> {}
        }
        refreshAdapter()
    }

    private fun saveSortKey(sortType: StockListLandscapeDelegate.SortType, sortingType: SortingTextView.SortingType) {
        // Only four columns have a global key. Sorting by year-to-date, volume, amount or turnover
        // stays local to this fragment.
        val key = when (sortType) {
            StockListLandscapeDelegate.SortType.STOCK -> WatchlistFragment.Companion.SortKey.DEFAULT_STOCK
            StockListLandscapeDelegate.SortType.LATEST_PRICE -> WatchlistFragment.Companion.SortKey.LATEST_PRICE
            StockListLandscapeDelegate.SortType.RISE_RATE -> WatchlistFragment.Companion.SortKey.RISE_RATE
            StockListLandscapeDelegate.SortType.RISE_RATE_VALUE -> WatchlistFragment.Companion.SortKey.RISE_RATE_VALUE
            else -> null
        }
        if (key != null) {
            WatchlistFragment.setSort(key, sortingType)
        }
    }

    private fun sortStockList(sortingType: SortingTextView.SortingType, sortType: Int) {
        when (sortingType) {
            // NORMAL brings back server order by copying originalStockList.
            SortingTextView.SortingType.NORMAL -> {
                stockList.clear()
                stockList.addAll(originalStockList)
            }
            // UP passes SortOptionalStock.DESCENDING and DOWN passes ASCENDING. Any other type
            // leaves the order unchanged.
            SortingTextView.SortingType.UP -> {
                Collections.sort(stockList, SortOptionalStock(SortOptionalStock.DESCENDING, sortType))
            }
            SortingTextView.SortingType.DOWN -> {
                Collections.sort(stockList, SortOptionalStock(SortOptionalStock.ASCENDING, sortType))
            }
            else -> {}
        }
    }

    override fun onSortChanged(sortType: StockListLandscapeDelegate.SortType, sortingType: SortingTextView.SortingType) {
        applySort(sortType, sortingType, true, true)
    }
    //endregion

    //region 事件处理
    override fun onMessage(message: TMessage?) {
        // Messages that Constant allows count as successes. All others, including null, go to the
        // failure path.
        if (Constant.isAllowedMessage(message)) {
            onRequestSuccess(message)
        } else {
            onRequestFailure(message)
        }
    }

    override fun onRequestSuccess(message: TMessage?) {
        // The loading dialog and refresh indicator are cleared before dispatch. A null message
        // then throws at the !! below.
        dismissLoadDialog()
        presenter?.stopRefreshing(true)
        // Dispatch by message code comes first. The URL switch below also runs for the same
        // message, so both can act on one message.
        when (message!!.what) {
            29 -> onDeleteSuccess()
            355 -> handleStockListResult(message.obj as OptionalStockList?)
            362 -> {
                // After this code arrives, the displayed list is posted and becomes
                // originalStockList, then the adapter is refreshed and a toast confirms.
                postStockListEvent(stockList, true)
                refreshAdapter()
                ToastUtils.show(ResourceUtils.getString2(R.string.str_go_top_success))
            }
        }
        when (message.url) {
            "/quote/getLastPriceExt" -> updatePrices(message.obj as? Array<SnapshotBasicInfo>)
            "/user/getWatchlistExt" -> handleWatchlistResult(message.obj as? WatchlistBean, false)
            "/stock/getMiniStockTimer" -> cacheMiniTimes(message.obj as? Array<MiniTimeBean>)
        }
    }

    override fun onRequestFailure(message: TMessage?) {
        dismissLoadDialog()
        presenter?.stopRefreshing(false)
        // Loading UI is cleared even for a null message.
        if (message == null) return
        when (message.what) {
            29 -> ToastUtils.show(ResourceUtils.getString2(R.string.str_del_fail))
            362 -> ToastUtils.show(ResourceUtils.getString2(R.string.str_go_top_fail))
            else -> {
                // Poll failures for prices and mini-time data fail silently, because the next poll
                // tries again.
                when (message.url) {
                    "/quote/getLastPriceExt" -> return
                    "/stock/getMiniStockTimer" -> return
                    "/user/getWatchlistExt" -> {
                        // A failed watchlist load with nothing on screen stops the watchlist poll
                        // and shows the abnormal state. If rows are already on screen, only the
                        // toast appears.
                        if (stockList.isEmpty()) {
                            watchlistTimer?.cancelRefresh()
                            presenter?.setState(StockListLandscapeDelegate.Type.ABNORMAL)
                        }
                        ToastUtils.show(message.errorMessage)
                    }
                    else -> ToastUtils.show(message.errorMessage)
                }
            }
        }
    }

    override fun onRetry() {
        onRefresh()
    }

    /**
     * Every reload, whether from retry, a returned result or the poll itself, goes through the
     * watchlist scheduler.
     */
    override fun onRefresh() {
        watchlistTimer?.start()
    }

    override fun onReachEnd() {
        // Only the "us" and "hk" labels, in any letter case, record that their tip was closed.
        if ("us".equals(labelInfo.label, ignoreCase = true)) {
            AppSession.getInstance().markUsLevel2TipsClosed()
        } else if ("hk".equals(labelInfo.label, ignoreCase = true)) {
            AppSession.getInstance().markHkLevel2TipsClosed()
        }
    }

    override fun onButtonClick() {
        resultLauncher?.launch(SearchActivity2.createIntent(activity))
    }

    override fun onAbnormal() {
        // Opens the market screen with type "level_2_advance", and its result reloads the list
        // through handleSearchResult.
        val intent = Intent(getActivity(), GuessMarketActivity::class.java)
        intent.putExtra("type", "level_2_advance")
        resultLauncher?.launch(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
    //endregion

    //region 数据处理方法
    private fun handleStockListResult(result: OptionalStockList?) {
        // A null result or null list leaves the current rows in place.
        applyStockList(result?.getOptional())
        // NO_DATA is shown only when the server sends a list that is present but empty. Any other
        // result shows NORMAL.
        if (result != null && result.getOptional() != null && result.getOptional().isEmpty()) {
            presenter?.setState(StockListLandscapeDelegate.Type.NO_DATA)
            return
        }
        presenter?.setState(StockListLandscapeDelegate.Type.NORMAL)
    }

    private fun handleWatchlistResult(watchlistBean: WatchlistBean?, isRefresh: Boolean) {
        val result = SnapshotHelper.toStockList(watchlistBean)
        handleStockListResult(result)
        if (isRefresh) return
        // The only call passes false, so a list for the "ALL" label, in any letter case, is also
        // saved to the cache in the background.
        if ("ALL".equals(labelInfo.label, ignoreCase = true) && watchlistBean != null) {
            WatchlistCacheManager.saveAllAsync(AppSession.getInstance().applicationContext, watchlistBean)
        }
    }

    private fun updatePrices(list: Array<SnapshotBasicInfo>?) {
        list ?: return
        if (list.isNotEmpty()) {
            // Both lists get the snapshot, so the prices stay current if NORMAL order later copies
            // originalStockList back.
            val fullChanged = SnapshotHelper.applySnapshot(originalStockList, list)
            val sortedChanged = SnapshotHelper.applySnapshot(stockList, list)
            // The adapter is reset only when one of the two calls returns true.
            if (fullChanged or sortedChanged) {
                stockAdapter?.setStockList(stockList)
            }
        }
    }

    /**
     * Stores each entry in the shared cache under its code, then redraws the adapter's rows.
     */
    private fun cacheMiniTimes(list: Array<MiniTimeBean>?) {
        list ?: return
        for (miniTimeBean in list) {
            AppState.miniTimeCache.put(miniTimeBean.getCode(), miniTimeBean)
        }
        stockAdapter?.notifyDataSetChanged()
    }

    private fun refreshAdapter() {
        stockAdapter?.setStockList(stockList)
        // The footer is offered only for the "ALL" and "hk" labels, and only while
        // AppState.cachedGuideShown is false.
        if (("ALL".equals(labelInfo.label, ignoreCase = true) || "hk".equals(labelInfo.label, ignoreCase = true)) && !AppState.cachedGuideShown) {
            presenter?.addFooterIfNeeded()
        }
    }

    private fun onDeleteSuccess() {
        refreshAdapter()
        ToastUtils.show(ResourceUtils.getString2(R.string.str_del_success))
    }

    private fun postStockListEvent(stockList: List<OptionalStockBasicInfo>?, isFromApi: Boolean) {
        // A null list leaves originalStockList empty, but the event is still posted with null.
        originalStockList.clear()
        if (stockList != null) {
            originalStockList.addAll(stockList)
        }
        EventBus.getDefault().post(LabelChangeEvent(stockList, labelInfo.label))
    }
    //endregion

    //region 滚动相关方法
    fun registerScrollView(scrollView: CHScrollView) {
        if (!scrollViews.isNullOrEmpty()) {
            // A new row scroll view copies the offset of the last view registered. For example, if
            // that view sits at scrollX 120, the new one is moved to 120 after the list view's
            // next layout pass.
            val scrollX = scrollViews[scrollViews.size - 1].scrollX
            if (scrollX != 0) {
                presenter?.getListView()?.post {
                    restoreScrollPosition(scrollView, scrollX)
                }
            }
        }
        scrollViews.add(scrollView)
    }

    private fun restoreScrollPosition(scrollView: CHScrollView?, scrollX: Int) {
        scrollView?.scrollTo(scrollX, 0)
    }

    /**
     * Scrolls every registered view except headerScrollView to the given offset. The old
     * coordinates are not used.
     */
    fun syncScrollPosition(left: Int, top: Int, oldLeft: Int, oldTop: Int) {
        for (scrollView in scrollViews) {
            if (headerScrollView != scrollView) {
                scrollView.smoothScrollTo(left, top)
            }
        }
    }
    //endregion
}
