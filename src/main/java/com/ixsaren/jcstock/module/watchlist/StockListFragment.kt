/*
 * Shows one watchlist label's stocks as a list, keeps them fresh by polling, and lets the user
 * sort, open, delete or move rows. Three RefreshScheduler timers drive the requests: one reloads
 * the whole watchlist, one fetches last prices and one fetches mini time-line data. The last two
 * cover only the rows currently visible. Every reply comes back through onMessage to onSuccess or
 * onFailure, which dispatch on the message's what code or on its url. Rows are kept twice:
 * originalStocks holds the order the server or cache delivered, and displayStocks is rebuilt from
 * it whenever a sort is applied and then handed to the adapter. The sort key and direction are
 * stored through WatchlistFragment, so sibling label lists follow the same choice.
 */
package com.ixsaren.jcstock.module.watchlist

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.android.base.develop.ui.ToastUtils
import com.android.base.develop.utils.other.LogUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.base.view.SortingTextView
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.EditStockListInfo
import com.ixsaren.jcstock.busi.POJO.IndexInfoParam
import com.ixsaren.jcstock.busi.POJO.InfoGetParameter
import com.ixsaren.jcstock.busi.POJO.MiniTimeBean
import com.ixsaren.jcstock.busi.POJO.MiniTimeReq
import com.ixsaren.jcstock.busi.POJO.OptionalLabelInfo
import com.ixsaren.jcstock.busi.POJO.OptionalLabelList
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo
import com.ixsaren.jcstock.busi.POJO.OptionalStockList
import com.ixsaren.jcstock.busi.POJO.StockInfo
import com.ixsaren.jcstock.busi.POJO.StockParameter
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.quote.SnapshotBasicInfo
import com.ixsaren.jcstock.busi.POJO.quote.WatchlistBean
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.busi.service.StockRequestFactory
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.AppState
import com.ixsaren.jcstock.common.DensityUtils
import com.ixsaren.jcstock.common.JsonUtil
import com.ixsaren.jcstock.common.ParameterCopier
import com.ixsaren.jcstock.common.StatUtils
import com.ixsaren.jcstock.common.StockUtilsKt
import com.ixsaren.jcstock.common.sort.SortOptionalStock
import com.ixsaren.jcstock.common.userconfig.UserConfig2
import com.ixsaren.jcstock.common.userconfig.WatchlistCacheManager
import com.ixsaren.jcstock.event.ChangeLevel2StatusEvent
import com.ixsaren.jcstock.module.BaseListFragment
import com.ixsaren.jcstock.module.Constant
import com.ixsaren.jcstock.module.stock.RefreshScheduler
import com.ixsaren.jcstock.module.stock.StockViewNewActivity
import com.ixsaren.jcstock.module.stock.bean.WatchlistPara
import com.ixsaren.jcstock.module.watchlist.WatchlistFragment.Companion.SortKey
import com.ixsaren.jcstock.module.watchlist.adapter.StockListAdapter
import com.ixsaren.jcstock.module.watchlist.view.StockListDelegate
import com.ixsaren.jcstock.opt.GuessMarketActivity
import app.binding.PopupwindowEditStockBinding
import event.LabelChangeEvent
import event.RefreshEvent
import event.TabChangeEvent
import listener.MessageListener
import me.jessyan.autosize.internal.CancelAdapt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import quote.SnapshotHelper
import java.util.Collections

class StockListFragment : BaseListFragment<StockListDelegate>(),
    MessageListener,
    StockListDelegate.Callback,
    CancelAdapt {

    /**
     * The label this list shows, read from the "label" argument in initView. Its label string is
     * compared, ignoring case, with "ALL", "hk", "us" and "cc" to switch behaviour per list.
     */
    private lateinit var currentLabelInfo: OptionalLabelInfo
    /**
     * Rows in delivery order. Sorting never reorders this list, so a NORMAL direction can restore
     * the order by copying it back into displayStocks.
     */
    @Volatile
    var originalStocks = ArrayList<OptionalStockBasicInfo>()
        set(value) {
            field = value
        }
    /**
     * Rows as the adapter shows them. This list is cleared and refilled from originalStocks before
     * each sort, and the visible range and the popup's move-to-top work on its indices.
     */
    @Volatile
    private var displayStocks = ArrayList<OptionalStockBasicInfo>()

    /**
     * Reloads the whole watchlist, every 10000 ms once started.
     */
    private var listTimer: RefreshScheduler? = null
    /**
     * Polls last prices for the visible rows.
     */
    private var priceTimer: RefreshScheduler? = null
    /**
     * Polls mini time-line data for the visible rows. It stays null unless the mini line setting
     * was on when startChartTimer or refreshTimers ran.
     */
    private var chartTimer: RefreshScheduler? = null

    private var sortType = StockListDelegate.SortType.STOCK
    private var sortingType = SortingTextView.SortingType.NORMAL

    /**
     * Mirrors the hidden state set in onHiddenChanged. Every timer callback checks it before
     * sending a request.
     */
    private var visible = true
    /**
     * True while the HK level-2 tip still has to be decided. It is cleared once
     * AppState.hkLevel2Right is known and set again by ChangeLevel2StatusEvent.
     */
    private var levelTipPending = true

    private var adapter: StockListAdapter? = null
    /**
     * The row that the last grouping or pin action was opened for. It is read when the label
     * dialog saves and when the pin reply picks its toast.
     */
    private var selectedStock: OptionalStockBasicInfo? = null

    private var labelSelectDialog: EditStockGroupDialog? = null
    private var addLabelDialog: EditAddTextDialog? = null

    /**
     * Only logged when a timed watchlist fetch starts.
     */
    private var requestStartTime: Long = 0

    private var orderChanged = false

    /**
     * Registers at construction, so level-2 status events reach the fragment even before it has a
     * view. It is unregistered in onDestroy.
     */
    init {
        EventBus.getDefault().register(this)
    }

    /**
     * The watchlist request. It is filled in initParams, and its sort_type is refreshed in each
     * onResume.
     */
    private val watchlistParam: InfoGetParameter = InfoGetParameter()
    private val indexParam: IndexInfoParam = IndexInfoParam()

    /**
     * Registers the result handler, reads the label argument, wires the presenter and restores the
     * shared sort, all before the adapter is built.
     */
    override fun initView() {

        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            val resultCode = result.resultCode

            // Result codes are checked in this order. A result that matches none of them, such as
            // a plain cancel, leaves the list unchanged.
            if (resultCode == SearchActivity2.requestCode) {
                onRefresh()
            } else if (resultCode == Activity.RESULT_OK) {
                // A non-negative index means another tab was chosen, so only a TabChangeEvent is
                // posted and this list is not refreshed. The value is -1 when the extra or the
                // data is missing.
                val newIndex = data?.getIntExtra("extra_current_index", -1) ?: -1
                if (newIndex >= 0) {
                    EventBus.getDefault().post(TabChangeEvent(newIndex))
                    return@registerForActivityResult
                }

                adapter?.notifyDataSetChanged()
                onRefresh()
            } else if (resultCode == 101) {
                onRefresh()
            } else if (resultCode == EditStockListActivity2.resultCode) {
                onRefresh()
            }
        }

        currentLabelInfo = arguments?.getSerializable("label") as OptionalLabelInfo

        presenter?.setCallback(this)
        presenter?.setRiseRateMode(WatchlistFragment.isSortEnabled())

        loadSortState()

        // The "cc" label gets its own empty-list message.
        if ("cc".equals(currentLabelInfo.label, ignoreCase = true)) {
            presenter?.setErrorMessage(getString(R.string.str_your_watchlist_is_empty_vice_crypto))
        }
        initAdapter()
    }

    /**
     * Maps the shared SortKey to this delegate's SortType one to one and takes the direction
     * unchanged.
     */
    private fun loadSortState() {
        val sortState = WatchlistFragment.getSortState()
        sortingType = sortState.direction
        sortType = when (sortState.key) {
            SortKey.DEFAULT_STOCK -> StockListDelegate.SortType.STOCK
            SortKey.LATEST_PRICE -> StockListDelegate.SortType.LATEST_PRICE
            SortKey.RISE_RATE -> StockListDelegate.SortType.RISE_RATE
            SortKey.RISE_RATE_VALUE -> StockListDelegate.SortType.RISE_RATE_VALUE
        }
    }

    /**
     * The inverse of loadSortState, so a key saved here reads back as the same SortType.
     */
    private fun saveSortState(type: StockListDelegate.SortType, cycle: SortingTextView.SortingType) {
        WatchlistFragment.setSort(
            when (type) {
                StockListDelegate.SortType.STOCK -> SortKey.DEFAULT_STOCK
                StockListDelegate.SortType.LATEST_PRICE -> SortKey.LATEST_PRICE
                StockListDelegate.SortType.RISE_RATE -> SortKey.RISE_RATE
                StockListDelegate.SortType.RISE_RATE_VALUE -> SortKey.RISE_RATE_VALUE
            },
            cycle
        )
    }

    /**
     * Builds the adapter with its row and button callbacks, attaches it to the list, and restarts
     * price and chart polling whenever scrolling stops.
     */
    private fun initAdapter() {
        adapter = StockListAdapter(activity).apply {
            this.setCallBackListener(object : StockListAdapter.StockListListener {
                override fun onItemClick(position: Int, stock: OptionalStockBasicInfo) {
                    StatUtils.reportBatch(
                        "\u81ea\u9009", currentLabelInfo.labelName,
                        currentLabelInfo.labelName + "\u81ea\u9009\u5217\u8868"
                    )
                    // The launch is posted and guarded, so a click that lands while the fragment
                    // is leaving, or is below STARTED, does nothing.
                    view?.post {
                        if (isAdded && !isDetached && viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            resultLauncher?.launch(
                                StockViewNewActivity.createIntent(activity, stock)
                            )
                            AppState.optionalStockInfos = displayStocks
                        }
                    }
                }

                override fun onItemLongClick(position: Int, item: OptionalStockBasicInfo, v: View): Boolean {
                    LogUtils.d("index===$position")
                    showItemPopup(position, v, item)
                    return true
                }

                override fun onFirstButtonClick() {
                    // Codes already in the list, as "code_exchange", without duplicates
                    val codeAndExchanges = displayStocks.mapNotNullTo(HashSet()) { stock ->
                        val code = stock.stockInfo?.code
                        val exchange = stock.stockInfo?.exchange
                        if (code.isNullOrEmpty() || exchange.isNullOrEmpty()) {
                            null
                        } else {
                            "${code}_${exchange}"
                        }
                    }.takeIf { it.isNotEmpty() }?.toTypedArray()
                    // An empty code set becomes null rather than an empty array. The label is
                    // passed only when it can be deleted (canDel == 1); otherwise null is passed.
                    resultLauncher?.launch(
                        SearchActivity2.createIntent(activity, 0,
                            if (currentLabelInfo.canDel == 1) currentLabelInfo.label else null,
                            codeAndExchanges
                        )
                    )
                }

                override fun onSecondButtonClick() {
                    resultLauncher?.launch(
                        EditStockListActivity2.createIntent(activity, currentLabelInfo.label)
                    )
                }

                // Changing the display mode stores it, resets the shared sort, reapplies it here
                // and asks the parent to refresh the other label lists, so all of them show the
                // same mode.
                override fun onDisplayModeChanged(isRiseRateMode: Boolean) {
                    WatchlistFragment.setSortEnabled(isRiseRateMode)
                    presenter?.setRiseRateMode(isRiseRateMode)
                    WatchlistFragment.resetSort()
                    loadSortState()
                    refreshList()
                    (parentFragment as? WatchlistFragment)?.refreshOtherFragments(this@StockListFragment)
                }
            })
            updateLabelInfo(currentLabelInfo)
        }
        presenter?.recyclerView?.setAdapter(adapter)
        presenter?.recyclerView?.setItemAnimator(null)
        presenter?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Both price and chart requests are built from the visible range, which is settled
                // once scrolling goes idle. For that reason both timers are restarted on idle.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    chartTimer?.cancelRefresh()
                    chartTimer?.start()
                    priceTimer?.cancelRefresh()
                    priceTimer?.start()
                }
            }
        })
    }

    /**
     * Reapplies the shared mode and sort to the header, then to the rows. With no rows only the
     * header changes. For example, the NORMAL direction copies originalStocks as they are, while
     * UP on LATEST_PRICE goes through applySort.
     */
    fun refreshList() {
        presenter?.setRiseRateMode(WatchlistFragment.isSortEnabled())
        loadSortState()
        presenter?.sortBy(sortType, sortingType)
        if (originalStocks.isEmpty()) {
            return
        }
        if (sortingType == SortingTextView.SortingType.NORMAL) {
            displayStocks.clear()
            displayStocks.addAll(originalStocks)
            adapter?.submitStocks(displayStocks)
        } else {
            applySort(sortType, sortingType)
        }
    }

    /**
     * Returns the 1-based position of the first label equal to this list's label, or 0 when none
     * matches. A match at index 2 gives 3.
     */
    private fun findLabelPosition(): Int {
        var index = -1
        AppSession.getInstance().optionalLabels.labelJson.forEachIndexed { i, item ->
            if (item.label == currentLabelInfo.label && index == -1) {
                index = i
            }
        }
        return index + 1
    }

    /**
     * Parameters are filled before the timers are created so that every fetch carries this label.
     * A cached list, which exists only for the ALL label, is shown before any network reply.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initParams()
        initTimers()
        startChartTimer()
        loadCachedWatchlist()
    }

    private fun initParams() {
        watchlistParam.apply {
            label = currentLabelInfo.label
            account = currentLabelInfo.account
            trade_adapter = currentLabelInfo.tradeAdapter
            refreshType = 0
            // sort_type is "SMART" while auto sorting is on and null otherwise.
            sort_type = SORT_SMART.takeIf { AppSession.getInstance().isAutoSorting }
        }
        indexParam.showType = 1
    }

    /**
     * Both timers are tied to the fragment lifecycle and tagged with the log tag plus the label.
     * Each callback sends nothing unless the fragment is added, not hidden and visible.
     */
    private fun initTimers() {
        listTimer =
            RefreshScheduler(lifecycle, getLogTag() + currentLabelInfo.label, object : RefreshScheduler.RefreshCallback {
                override fun onRefresh() {
                    if (isAdded && !isHidden && visible) {
                        requestStartTime = System.currentTimeMillis()
                        LogUtils.d("getOptionalStockList==time==start$requestStartTime")
                        fetchWatchlist()
                    }
                }
            }).apply {
                customInterval = 10000
            }
        priceTimer =
            RefreshScheduler(lifecycle, getLogTag() + currentLabelInfo.label, object : RefreshScheduler.RefreshCallback {
                override fun onRefresh() {
                    if (isAdded && !isHidden && visible) {
                        fetchLastPrices()
                    }
                }
            })
    }

    /**
     * The reply returns to onMessage and is matched by this url in onSuccess.
     */
    private fun fetchWatchlist() {
        RequestService.getInstance(context).get(ParameterCopier.copy(watchlistParam), WatchlistBean::class.java,
            this, "/user/getWatchlist")
    }

    /**
     * Uses the symbol and exchange_id fields. Nothing is sent when no visible row has both a code
     * and an exchange. Any exception is logged rather than thrown.
     */
    private fun fetchLastPrices() {
        try {
            val stockList = collectStockBeans(byCode = false) ?: return
            val param = MiniTimeReq().apply {
                symbols = ArrayList(stockList)
            }
            RequestService.getInstance(context).post(param, Array<SnapshotBasicInfo>::class.java, this, "/quote/getLastPrice")
        } catch (e: Exception) {
            LogUtils.e("getOptionalStockChart error", e.message ?: "Unknown error")
        }
    }

    /**
     * The timer is created only while the mini time line setting is on. refreshTimers creates it
     * later if the setting is turned on afterwards.
     */
    private fun startChartTimer() {
        if (AppSession.getInstance().isShowMiniTimerLine) {
            chartTimer = RefreshScheduler(
                lifecycle, getLogTag() + currentLabelInfo.label + "chart",
                object : RefreshScheduler.RefreshCallback {
                    override fun onRefresh() {
                        if (isAdded && !isHidden && visible) {
                            fetchMiniTimes()
                        }
                    }
                })
            chartTimer?.customInterval = 10000
        }
    }

    /**
     * Uses the code and exchange fields, unlike the last-price request, and sends nothing when no
     * visible row qualifies.
     */
    private fun fetchMiniTimes() {
        val stockBeans = collectStockBeans(byCode = true)
        if (!stockBeans.isNullOrEmpty()) {
            RequestService.getInstance(context).post(
                MiniTimeReq().apply { stock_list = ArrayList(stockBeans) },
                Array<MiniTimeBean>::class.java,
                this,
                "/stock/getMiniStockTimer"
            )
        }
    }

    // Builds request beans for the rows currently visible in the list
    private fun collectStockBeans(byCode: Boolean): List<MiniTimeBean>? {
        val range = presenter?.getVisibleRange()
        // Expects exactly two indices, the first and last visible row. A missing or reversed range
        // yields null, so no request is sent.
        if (range == null || range.size != 2 || range[0] > range[1]) return null

        // Works on a snapshot of displayStocks. The indices are applied to the displayed list, and
        // rows without stockInfo are dropped after. The end is clamped: a range of 3..12 over 8 rows
        // slices 3..7, and a range starting at 10 gives an empty slice and so null.
        return displayStocks
            .toList()
            .takeIf { it.isNotEmpty() }
            ?.let { it.slice(range[0] until minOf(range[1] + 1, it.size)) }
            ?.filter { it.stockInfo != null }
            ?.takeIf { it.isNotEmpty() }
            ?.mapNotNull { stock ->
                val code = stock.stockInfo?.code
                val exchange = stock.stockInfo?.exchange
                // Rows missing either a code or an exchange are skipped. If none remain, the
                // result is null.
                if (code == null || exchange == null) {
                    null
                } else {
                    MiniTimeBean().apply {
                        if (byCode) {
                            this.code = code
                            this.exchange = exchange
                        } else {
                            this.symbol = code
                            this.exchange_id = exchange
                        }
                    }
                }
            }?.takeIf { it.isNotEmpty() }
    }

    /**
     * Replies from the factory requests are matched on their numeric what code; all others fall
     * through to a match on the request url. dismissLoadDialog runs for every reply.
     */
    override fun onSuccess(msg: TMessage?) {
        dismissLoadDialog()
        when (msg!!.what) {
            352 -> applyLabelList(msg.obj as? OptionalLabelList)
            355 -> {
                // Load-more is enabled on a successful list fetch and disabled when one fails.
                presenter?.setLoadMoreEnabled(true)
                updateStockList(msg.obj as? OptionalStockList)
            }
            362 -> {
                // After a move-to-top succeeds, the current display order becomes the new
                // originalStocks and is broadcast. The list is then reloaded from the server.
                postStockListUpdate(displayStocks, true)
                ToastUtils.show(ResourceUtils.getString(R.string.str_go_top_success))
                fetchWatchlist()
            }
            29 -> {
                onDeleteSuccess()
            }
            else -> when (msg.url) {
                "/quote/getLastPrice" -> {
                    applyLastPrices(msg.obj as? Array<SnapshotBasicInfo>)
                }
                "/stock/getOptionalLabelByExchangeAndCode" -> {
                    showLabelPicker(msg.obj as? Array<OptionalLabelInfo>)
                }
                "/stock/saveOptionalLabel" -> {
                    onLabelSaved()
                }
                "/stock/saveOptionalStock" -> {
                    labelSelectDialog?.dismiss()
                    ToastUtils.show(ResourceUtils.getString(R.string.str_add_stock_favorite_success))
                    fetchWatchlist()
                }
                "/user/getWatchlist" -> {
                    presenter?.setLoadMoreEnabled(true)
                    applyWatchlist(msg.obj as? WatchlistBean, fromCache = false)
                }
                "/stock/editWatchlistPin" -> {
                    // selectedStock still holds the row as it was before the request. A pin other
                    // than 1 means the stock has just been pinned; a pin of 1 means it was
                    // unpinned.
                    if (selectedStock == null || selectedStock?.pin == null || selectedStock?.pin != 1) {
                        ToastUtils.show(ResourceUtils.getString(R.string.str_fixed_top_success))
                    } else {
                        ToastUtils.show(ResourceUtils.getString(R.string.str_cancel_fixed_top_success))
                    }
                    fetchWatchlist()
                }
                "/stock/getMiniStockTimer" -> {
                    applyMiniTimes(msg.obj as? Array<MiniTimeBean>)
                }
            }
        }
    }

    /**
     * A failed list fetch switches to ABNORMAL and stops list polling only when nothing is
     * displayed yet, so rows already shown stay on screen. Failed last-price polls are dropped
     * without a toast, and a null message is ignored.
     */
    override fun onFailure(msg: TMessage?) {
        dismissLoadDialog()
        if (msg == null) {
            return
        }
        when (msg.what) {
            355 -> {
                presenter?.setLoadMoreEnabled(false)
                if (displayStocks.isEmpty()) {
                    listTimer?.cancelRefresh()
                    presenter?.setState(StockListDelegate.Type.ABNORMAL)
                }
                ToastUtils.show(msg.errorMessage)
            }
            362 -> {
                ToastUtils.show(ResourceUtils.getString(R.string.str_go_top_fail))
            }
            29 -> {
                ToastUtils.show(ResourceUtils.getString(R.string.str_del_fail))
            }
            else -> when (msg.url) {
                "/user/getWatchlist" -> {
                    presenter?.setLoadMoreEnabled(false)
                    if (displayStocks.isEmpty()) {
                        listTimer?.cancelRefresh()
                        presenter?.setState(StockListDelegate.Type.ABNORMAL)
                    }
                    ToastUtils.show(msg.errorMessage)
                }
                "/quote/getLastPrice" -> {
                }
                else -> {
                    ToastUtils.show(msg.errorMessage)
                }
            }
        }
    }

    /**
     * A null or empty label list is ignored. Otherwise it is stored as JSON, pushed to any open
     * label dialog and announced with a RefreshEvent.
     */
    private fun applyLabelList(labelList: OptionalLabelList?) {
        if (labelList?.labelJson != null && labelList.labelJson.size != 0) {
            UserConfig2.getInstance().setLabelJson(JsonUtil.toJson(labelList))
            val labels = StockUtilsKt.getCanDelLabels()
            labelSelectDialog?.updateLabels(labels)
            EventBus.getDefault().post(RefreshEvent())
        }
    }

    /**
     * Shows the list first. Only a network result for the ALL label is written to the cache, so a
     * list read from the cache is never saved again.
     */
    private fun applyWatchlist(bean: WatchlistBean?, fromCache: Boolean) {
        updateStockList(SnapshotHelper.toStockList(bean))
        if (fromCache) {
            return
        }
        if ("ALL".equals(currentLabelInfo.label, ignoreCase = true) && bean != null) {
            WatchlistCacheManager.saveAllAsync(AppSession.getInstance().applicationContext, bean)
        }
    }

    /**
     * Only the ALL label has a cache. With nothing cached, the list starts in NO_DATA until the
     * first fetch answers.
     */
    private fun loadCachedWatchlist() {
        if ("ALL".equals(currentLabelInfo.label, ignoreCase = true)) {
            val cached = WatchlistCacheManager.load(AppSession.getInstance().applicationContext)
            if (cached != null) {
                applyWatchlist(cached, fromCache = true)
                presenter?.setState(StockListDelegate.Type.NORMAL)
            } else {
                presenter?.setState(StockListDelegate.Type.NO_DATA)
            }
        }
    }

    /**
     * For the ALL label, the shared cache keyed by code is cleared when it holds more entries than
     * there are displayed rows, then refilled from this reply. For example, 30 cached entries over
     * 20 rows clears the cache first, while 15 entries are kept and overwritten per code.
     */
    private fun applyMiniTimes(miniTimes: Array<MiniTimeBean>?) {
        if (miniTimes == null) {
            return
        }
        if ("ALL".equals(currentLabelInfo.label, ignoreCase = true)) {
            if (AppState.miniTimeCache.size > displayStocks.size) {
                AppState.miniTimeCache.clear()
            }
            miniTimes.forEach { miniTime ->
                AppState.miniTimeCache[miniTime.code] = miniTime
            }
        }
        adapter?.updateMiniTimeData(miniTimes.toList())
    }

    /**
     * The snapshot is applied to both lists so that a later sort rebuilt from originalStocks keeps
     * the new prices. The adapter is resubmitted only when either call reports a change.
     */
    private fun applyLastPrices(prices: Array<SnapshotBasicInfo>?) {
        if (!prices.isNullOrEmpty()) {
            val updatedOriginal = SnapshotHelper.applySnapshot(originalStocks, prices)
            val updatedDisplay = SnapshotHelper.applySnapshot(displayStocks, prices)
            if (updatedOriginal || updatedDisplay) {
                adapter?.submitStocks(displayStocks)
            }
        }
    }

    /**
     * The state is NO_DATA only when the reply exists and holds an empty list. A null reply or a
     * null list still sets NORMAL and keeps the current rows, because setStockList ignores null.
     */
    private fun updateStockList(list: OptionalStockList?) {
        val stocks = list?.optional
        setStockList(stocks)
        if (list != null && stocks != null && stocks.isEmpty()) {
            presenter?.setState(StockListDelegate.Type.NO_DATA)
        } else {
            presenter?.setState(StockListDelegate.Type.NORMAL)
        }
        updateLevelTip()
    }

    /**
     * Marks each deletable label the stock already belongs to, then opens a dialog. Saving sends
     * the marked labels; cancelling opens a dialog to create a new label.
     */
    private fun showLabelPicker(optionalLabelInfos: Array<OptionalLabelInfo>?) {
        if (optionalLabelInfos == null) {
            return
        }
        val markedLabels = mutableListOf<String?>().apply {
            optionalLabelInfos.forEach { info -> add(info.label) }
        }.toSet()
        // The isMarked flags are set on the label objects that StockUtilsKt.getCanDelLabels()
        // returns.
        val targetLabels = StockUtilsKt.getCanDelLabels().also { labels ->
            labels.forEach { label ->
                label.isMarked = markedLabels.contains(label.label)
            }
        }.toMutableList()

        labelSelectDialog = EditStockGroupDialog(requireContext(), targetLabels, object : EditStockGroupDialog.Listener {
            override fun onSave(dialog: EditStockGroupDialog, labels: List<OptionalLabelInfo>) {
                // Without a selected row, the save is dropped.
                val stock = selectedStock ?: return
                val param = StockParameter().apply {
                    // optionType "1" here, compared with "0" in the popup's delete action.
                    optionType = "1"
                    code = stock.stockInfo.code
                    exchange = stock.stockInfo.exchange
                    this.labels = labels.filter { it.isMarked }.mapNotNull { it.label }.toTypedArray()
                }
                RequestService.getInstance(AppSession.getInstance().applicationContext)
                    .submit(param, this@StockListFragment, "/stock/saveOptionalStock")
            }

            override fun onCancel() {
                addLabelDialog = EditAddTextDialog.create(
                    requireContext(),
                    EditAddTextDialog.DialogType.DIALOG_TYPE_ADD,
                    null,
                    object : EditAddTextDialog.OnDialogListener {
                        override fun onConfirm(dialog: EditAddTextDialog, content: String, type: EditAddTextDialog.DialogType) {
                            // A new label needs only its name. onLabelSaved then reloads the label
                            // list, which reaches this dialog through applyLabelList.
                            val labelInfo = OptionalLabelInfo().apply { labelName = content }
                            RequestService.getInstance(AppSession.getInstance().applicationContext)
                                .submit(labelInfo, this@StockListFragment, "/stock/saveOptionalLabel")
                        }
                    })
                addLabelDialog?.show()
            }
        })
        labelSelectDialog?.show()
    }

    private fun onLabelSaved() {
        addLabelDialog?.dismiss()
        StockRequestFactory.getInstance(activity).requestLabelList(this)
    }

    private fun onDeleteSuccess() {
        adapter?.submitStocks(displayStocks)
        ToastUtils.show(ResourceUtils.getString(R.string.str_del_success))
        fetchWatchlist()
    }

    /**
     * Replaces originalStocks with the given rows and posts a LabelChangeEvent carrying them and
     * this label.
     */
    private fun postStockListUpdate(stocks: List<OptionalStockBasicInfo>?, updateLabel: Boolean) {
        originalStocks.clear()
        stocks?.let { originalStocks.addAll(it) }
        EventBus.getDefault().post(LabelChangeEvent(stocks, currentLabelInfo.label))
    }

    // Shows the HK level-2 tip at most once a day until the level-2 status changes
    private fun updateLevelTip() {
        if (!levelTipPending) {
            return
        }
        // The level-2 event handler can run before initView sets the label, and reading an
        // uninitialised lateinit would throw, so this returns early instead.
        if (!this::currentLabelInfo.isInitialized) {
            return
        }
        if (!"hk".equals(currentLabelInfo.label, ignoreCase = true)) {
            presenter?.setLoadingVisible(false)
            return
        }

        // Null means the right is not known yet. The tip is hidden and levelTipPending stays true,
        // so the next list update checks again.
        val hasLevel2Right = AppState.hkLevel2Right
        if (hasLevel2Right != null) {
            if (hasLevel2Right) {
                // 24 * 60 * 60 * 1000 is 86,400,000 ms, so the tip shows again only when more than
                // a day has passed since it was last closed.
                if (AppState.hkLevel2DueSoon &&
                    System.currentTimeMillis() - AppSession.getInstance().hkLevel2TipsClosedTime > 24 * 60 * 60 * 1000) {
                    presenter?.setLoadingVisible(true)
                    val title = String.format(ResourceUtils.getString(R.string.str_hk_due7days_tips), AppSession.getInstance().hkLevel2DueDays)
                    val detail = ResourceUtils.getString(R.string.str_click_to_renew)
                    presenter?.setTitleAndDetail(title, detail)
                } else {
                    presenter?.setLoadingVisible(false)
                }
            } else {
                if (System.currentTimeMillis() - AppSession.getInstance().hkLevel2TipsClosedTime > 24 * 60 * 60 * 1000) {
                    presenter?.setLoadingVisible(true)
                    val title = ResourceUtils.getString(R.string.str_hk_delay_tips)
                    val detail = ResourceUtils.getString(R.string.str_upgrade_to_level2)
                    presenter?.setTitleAndDetail(title, detail)
                } else {
                    presenter?.setLoadingVisible(false)
                }
            }
            // Once decided with a known right, later list updates leave the tip alone until a
            // ChangeLevel2StatusEvent arrives.
            levelTipPending = false
        } else {
            presenter?.setLoadingVisible(false)
        }
    }

    /**
     * For any direction other than NORMAL, the display list is first reset to originalStocks, so a
     * sort never builds on a previous one. NORMAL is reset inside sortByKey. The result is
     * submitted with false as the second argument.
     */
    private fun applySort(sortType: StockListDelegate.SortType, sortingType: SortingTextView.SortingType) {
        if (sortingType != SortingTextView.SortingType.NORMAL) {
            displayStocks.clear()
            displayStocks.addAll(originalStocks)
        }
        when (sortType) {
            StockListDelegate.SortType.STOCK -> {
                sortByKey(sortingType, SortOptionalStock.STOCK_CODE)
            }
            StockListDelegate.SortType.LATEST_PRICE -> {
                sortByKey(sortingType, SortOptionalStock.LAST_PRICE)
            }
            StockListDelegate.SortType.RISE_RATE -> {
                sortByKey(sortingType, SortOptionalStock.RISE_FALL_RATE)
            }
            StockListDelegate.SortType.RISE_RATE_VALUE -> {
                sortByKey(sortingType, SortOptionalStock.RISE_FALL_VALUE)
            }
        }
        adapter?.submitStocks(displayStocks, false)
    }

    /**
     * UP sorts with the DESCENDING constant and DOWN with ASCENDING. Any other direction leaves
     * the list as it is. A sort by code is followed by grouping by exchange.
     */
    private fun sortByKey(cycle: SortingTextView.SortingType, key: Int) {
        when (cycle) {
            SortingTextView.SortingType.NORMAL -> {
                displayStocks.clear()
                displayStocks.addAll(originalStocks)
            }
            SortingTextView.SortingType.UP -> {
                Collections.sort(displayStocks, SortOptionalStock(SortOptionalStock.DESCENDING, key))
                if (SortOptionalStock.STOCK_CODE == key) {
                    partitionByExchange()
                }
            }
            SortingTextView.SortingType.DOWN -> {
                Collections.sort(displayStocks, SortOptionalStock(SortOptionalStock.ASCENDING, key))
                if (SortOptionalStock.STOCK_CODE == key) {
                    partitionByExchange()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Groups stably: HK rows first, then US, then the rest, each keeping its sorted order. For
     * example, [US A, HK B, other C, HK D] becomes [HK B, HK D, US A, other C]. Rows without
     * stockInfo go into the last group.
     */
    private fun partitionByExchange() {
        val others = ArrayList<OptionalStockBasicInfo>()
        val hkStocks = ArrayList<OptionalStockBasicInfo>()
        val usStocks = ArrayList<OptionalStockBasicInfo>()
        displayStocks.forEach { stock ->
            if (stock.stockInfo != null && AppSession.isHkCode(stock.stockInfo.exchange)) {
                hkStocks.add(stock)
            } else if (stock.stockInfo != null && AppSession.isUsCode(stock.stockInfo.exchange)) {
                usStocks.add(stock)
            } else {
                others.add(stock)
            }
        }
        displayStocks.clear()
        displayStocks.addAll(hkStocks)
        displayStocks.addAll(usStocks)
        displayStocks.addAll(others)
    }

    /**
     * Opens GuessMarketActivity with type "level_2_advance", behind the same posted lifecycle
     * guard as the other launches.
     */
    override fun onAbnormalRetry() {
        view?.post {
            if (isAdded && !isDetached && viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                val intent = Intent(activity, GuessMarketActivity::class.java)
                intent.putExtra("type", "level_2_advance")
                resultLauncher?.launch(intent)
            }
        }
    }

    /**
     * Retrying from the empty state just restarts polling.
     */
    override fun onNoDataRetry() { onRefresh() }

    /**
     * Unlike the first button, this search gets no list of existing codes.
     */
    override fun onErrorRetry() {
        view?.post {
            if (isAdded && !isDetached && viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                resultLauncher?.launch(
                    SearchActivity2.createIntent(activity, 0,
                    if (currentLabelInfo.canDel == 1) currentLabelInfo.label else null)
                )
            }
        }
    }

    /**
     * Marks the US or HK level-2 tip closed, depending on this label. Other labels do nothing.
     */
    override fun onLoadMore() {

        if ("us".equals(currentLabelInfo.label, ignoreCase = true)) {
            AppSession.getInstance().markUsLevel2TipsClosed()
        } else if ("hk".equals(currentLabelInfo.label, ignoreCase = true)) {
            AppSession.getInstance().markHkLevel2TipsClosed()
        }
    }

    override fun onSettingsClick() {
        view?.post {
            if (isAdded && !isDetached && viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                resultLauncher?.launch(
                    EditStockListActivity2.createIntent(activity, currentLabelInfo.label)
                )
            }
        }
    }

    override fun onDetailClick() {
        view?.post {
            if (isAdded && !isDetached && viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                resultLauncher?.launch(
                    Intent(requireActivity(), WatchlistSettingActivity::class.java)
                )
            }
        }
    }

    /**
     * Passes the 1-based label position from findLabelPosition to the landscape list.
     */
    override fun onSearchClick() {
        view?.post {
            if (isAdded && !isDetached && viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                val labelIndex = findLabelPosition()
                val intent = StockListLandscapeActivity.createIntent(activity, labelIndex)
                resultLauncher?.launch(intent)
            }
        }
    }

    /**
     * Builds a fresh popup for the long-pressed row each time. Each action dismisses it after
     * sending its request or launch.
     */
    fun showItemPopup(position: Int, childView: View, rowData: OptionalStockBasicInfo) {
        val binding = PopupwindowEditStockBinding.inflate(LayoutInflater.from(activity))
        popupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true)

        // Returning false lets the touch continue on to the popup's own views.
        popupWindow?.setTouchInterceptor(View.OnTouchListener { v, event ->
            v.performClick()
            false
        })
        popupWindow?.setTouchable(true)
        popupWindow?.setOutsideTouchable(true)
        // With a background drawable set and outside touches enabled, a touch outside the popup
        // dismisses it.
        popupWindow?.setBackgroundDrawable(BitmapDrawable())

        binding.delete.setOnClickListener {
            LogUtils.d("index===del position$position")
            // optionType "0" with only the current label. A null or empty label sends no labels.
            val param = StockParameter().apply {
                optionType = "0"
                code = rowData.stockInfo.code
                exchange = rowData.stockInfo.exchange
                val currentLabel = currentLabelInfo.label
                if (!currentLabel.isNullOrEmpty()) {
                    labels = arrayOf(currentLabel)
                }
            }
            popupWindow?.dismiss()
            StockRequestFactory.getInstance(activity).buildStockParameterRequest(this, param)
        }
        binding.bulkEdit.setOnClickListener {
            resultLauncher?.launch(
                EditStockListActivity2.createIntent(activity, currentLabelInfo.label)
            )
            popupWindow?.dismiss()
        }
        binding.gotoTop.setOnClickListener {
            // The list may have changed since the popup was built, so the row is looked up
            // again by identity or by code and exchange before it is moved.
            val index = displayStocks.indexOfFirst {
                it === rowData || (it.stockInfo?.code == rowData.stockInfo?.code &&
                    it.stockInfo?.exchange == rowData.stockInfo?.exchange)
            }
            if (index < 0) {
                popupWindow?.dismiss()
                return@setOnClickListener
            }
            // Moves the row to the front. The edit request then carries every displayed row in the
            // new order, each with its pin copied into its stockInfo.
            displayStocks.add(0, displayStocks.removeAt(index))
            val req = EditStockListInfo()
            val stockInfoList = StockInfo.StockInfoList()
            displayStocks.forEach { item ->
                stockInfoList.add(item.stockInfo)
                item.stockInfo.pin = item.pin
            }
            orderChanged = true
            req.stockInfo = stockInfoList
            req.setLabel(currentLabelInfo.label)
            StockRequestFactory.getInstance(activity).submitStockListEdit(this, req)
            popupWindow?.dismiss()
        }
        binding.grouping.setOnClickListener {
            selectedStock = rowData
            val param = StockParameter().apply {
                code = rowData.stockInfo.code
                exchange = rowData.stockInfo.exchange
            }
            RequestService.getInstance(AppSession.getInstance().applicationContext).get(param, Array<OptionalLabelInfo>::class.java,
                this, "/stock/getOptionalLabelByExchangeAndCode")
            popupWindow?.dismiss()
        }
        if (rowData.pin != null && rowData.pin == 1) {
            binding.fixedTop.text = getString(R.string.str_cancel_fixed_top)
        }
        binding.fixedTop.setOnClickListener {
            selectedStock = rowData
            val param = WatchlistPara().apply {
                // Toggles the pin: a row with pin 1 sends 0, and any other value, including null,
                // sends 1.
                pin = if (rowData.pin == null || rowData.pin != 1) 1 else 0
                label = currentLabelInfo.label
                stock_info = arrayOf(rowData.stockInfo)
            }
            RequestService.getInstance(AppSession.getInstance().applicationContext).get(param, Array<OptionalLabelInfo>::class.java,
                this, "/stock/editWatchlistPin")
            popupWindow?.dismiss()
        }
        // The grouping and pin actions are hidden, so the popup offers delete, bulk edit and move
        // to top.
        binding.grouping.visibility = View.GONE
        binding.fixedTop.visibility = View.GONE
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
        }
        // The row's position is read in window coordinates now. The popup appears 35 dp above the
        // row's top once the list has run its queued work.
        val location = IntArray(2)
        childView.getLocationInWindow(location)
        presenter?.recyclerView?.post {
            popupWindow?.showAtLocation(childView, Gravity.NO_GRAVITY,
                location[0],
                location[1] - DensityUtils.dp2px(requireContext(), 35f))
        }
    }

    /**
     * Only the latest popup is kept; each long press replaces it.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * Stores the new sort in the shared state before applying it, so the parent can refresh the
     * other label lists with the same choice.
     */
    override fun onSortChanged(sortType: StockListDelegate.SortType, viewSortingType: SortingTextView.SortingType) {
        StatUtils.reportBatch(
            ResourceUtils.getString(R.string.log_option),
            null,
            ResourceUtils.getString(R.string.log_option_stock_list_btn)
        )
        this.sortType = sortType
        this.sortingType = viewSortingType
        saveSortState(sortType, viewSortingType)
        applySort(sortType, viewSortingType)
        (parentFragment as? WatchlistFragment)?.refreshOtherFragments(this@StockListFragment)
    }

    /**
     * Restarts list and price polling, then chart polling through refreshTimers.
     */
    override fun onRefresh() {
        listTimer?.cancelRefresh()
        listTimer?.start()
        priceTimer?.cancelRefresh()
        priceTimer?.start()
        refreshTimers()
    }

    /**
     * Cancels chart polling and restarts it only while the mini line setting is on. If the timer
     * was never created it is created here, so turning the setting on later takes effect.
     */
    private fun refreshTimers() {
        chartTimer?.cancelRefresh()
        if (AppSession.getInstance().isShowMiniTimerLine) {
            if (chartTimer == null) {
                startChartTimer()
            } else {
                chartTimer?.start()
            }
        }
    }

    /**
     * Null input is ignored. Chart polling restarts when there were no rows before or no mini time
     * data is cached. All timers restart when the new list is longer: 12 rows replacing 10
     * restarts them, while 10 replacing 12 does not. Both lists are then refilled and the saved
     * sort is reapplied.
     */
    fun setStockList(stocks: OptionalStockBasicInfo.StockList?) {
        stocks ?: return
        if (originalStocks.isEmpty() || originalStocks.size != 0 &&
            AppState.miniTimeCache.isEmpty()) {
            chartTimer?.cancelRefresh()
            chartTimer?.start()
        }
        val previousSize = originalStocks.size
        if (stocks.size > previousSize) {
            refreshTimers()
        }
        // The LabelChangeEvent is posted before both lists are refilled with the new rows.
        postStockListUpdate(stocks, updateLabel = false)
        displayStocks.clear()
        originalStocks.clear()
        displayStocks.addAll(stocks)
        originalStocks.addAll(stocks)
        refreshList()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread. It re-arms the tip so that a new level-2 status is shown even if
     * the tip was already decided.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChangeLevel2StatusEvent?) {
        levelTipPending = true
        updateLevelTip()
    }

    /**
     * Constant.isAllowedMessage decides whether a reply counts as a success or a failure.
     */
    override fun onMessage(msg: TMessage?) {
        if (Constant.isAllowedMessage(msg)) {
            onSuccess(msg)
        } else {
            onFailure(msg)
        }
    }

    /**
     * When shown, the list redraws and restarts polling only if the fragment is resumed. When
     * hidden, all three timers are cancelled.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        visible = !hidden
        if (!hidden) {
            if (this.isResumed) {
                adapter?.notifyDataSetChanged()
                onRefresh()
            }
        } else {
            listTimer?.cancelRefresh()
            priceTimer?.cancelRefresh()
            chartTimer?.cancelRefresh()
        }
    }

    /**
     * Rereads the auto sorting setting on each resume, so the next watchlist fetch follows the
     * current setting.
     */
    override fun onResume() {
        super.onResume()
        watchlistParam.sort_type = SORT_SMART.takeIf { AppSession.getInstance().isAutoSorting }
    }

    companion object {
        /**
         * Sent as sort_type while automatic sorting is on.
         */
        const val SORT_SMART = "SMART"

        @JvmStatic
        fun newInstance(label: OptionalLabelInfo): StockListFragment {
            val args = Bundle()
            args.putSerializable("label", label)
            val fragment = StockListFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
}
