/*
 * Shows a stock search list for a watchlist screen. With no keyword it shows the current user's
 * history: up to 200 rows from the local runtime table, plus stocks clicked in this session. With
 * a keyword it sends a search request and shows the matching results. Toggling a row sends an add
 * or remove request, or first opens a group dialog to pick labels. Every network reply comes back
 * through onMessage and is routed by its what code or url, while cachedStocks, displayedStocks,
 * stockCodes, clickedStock and isAddAction carry state between the toggle and its reply.
 */
package com.ixsaren.jcstock.module.watchlist

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.android.base.develop.ui.ToastUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.android.jcvolley.toolbox.StringRequest
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.OptionalLabelInfo
import com.ixsaren.jcstock.busi.POJO.OptionalLabelList
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo
import com.ixsaren.jcstock.busi.POJO.OptionalStockWithFlag
import com.ixsaren.jcstock.busi.POJO.OptionalStockWithFlag.OptionalStockWithFlagList
import com.ixsaren.jcstock.busi.POJO.SearchStockReq
import com.ixsaren.jcstock.busi.POJO.StockInfo
import com.ixsaren.jcstock.busi.POJO.StockParameter
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.busi.service.StockRequestFactory
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.JsonUtil
import com.ixsaren.jcstock.common.StockUtilsKt
import com.ixsaren.jcstock.common.userconfig.UserConfig2
import com.ixsaren.jcstock.module.BaseListFragment
import com.ixsaren.jcstock.module.Constant
import com.ixsaren.jcstock.module.stock.StockDisplayUtils
import com.ixsaren.jcstock.module.stock.StockViewNewActivity
import com.ixsaren.jcstock.module.watchlist.adapter.SearchStockAdapter
import com.ixsaren.jcstock.module.watchlist.adapter.ToggleItemAdapter
import com.ixsaren.jcstock.module.watchlist.view.CommonListDelegate
import com.ixsaren.jcstock.module.watchlist.view.SearchDelegate
import com.ixsaren.jcstock.network.RequestManager
import app.skin.ToastHelper
import listener.MessageListener
import event.OptionalStockEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Receives network replies as a MessageListener, keyword changes as a
 * SearchDelegate.ISearchListener, and retry and load-more calls from the list view as a
 * CommonListCallback.
 */
class SearchStockListFragment : BaseListFragment<CommonListDelegate>(), MessageListener, SearchDelegate.ISearchListener, CommonListDelegate.CommonListCallback {

    /**
     * Filled once in initAdapters with the stock rows first and the ToggleItemAdapter row second,
     * and DelegateAdapter lays them out in that order.
     */
    var adapters = ArrayList<DelegateAdapter.Adapter<*>>()
    var delegateAdapter: DelegateAdapter? = null
    /**
     * History rows, loaded from the database only when empty or added when a row is clicked;
     * indexOfStock searches only this list.
     */
    var cachedStocks = ArrayList<OptionalStockWithFlag>()
    /**
     * The list handed to stockAdapter, holding either the history or the latest search results. It
     * copies references, so setting a flag on a displayed history row also changes the object in
     * cachedStocks.
     */
    val displayedStocks = ArrayList<OptionalStockWithFlag>()
    private var stockAdapter: SearchStockAdapter? = null
    private var headerAdapter: ToggleItemAdapter? = null
    /**
     * The last toggled row, read by the replies to name the stock in toasts and to set or restore
     * its flag.
     */
    private var clickedStock: OptionalStockWithFlag? = null

    private var searchKeyword: String? = null
    /**
     * The latest search request; its uuid filters stale replies in applySearchResult and onRetry
     * queues it again.
     */
    private var searchRequest: com.android.jcvolley.toolbox.StringRequest? = null

    /**
     * Direction of the last toggle; it picks the toast text on success and the flag that is
     * restored on failure.
     */
    private var isAddAction: Boolean = false
    /**
     * Group name from the arguments. When set, toggles attach it as the only label and the group
     * dialog is never opened.
     */
    private var label: String? = null
    /**
     * Keys of the form code_exchange for stocks already in the group, used to set each row's flag
     * to 1 or 0. Stays null when newInstance got no ids or an empty array.
     */
    private var stockCodes: HashSet<String>? = null
    private var labelDialog: EditStockGroupDialog? = null
    private var addLabelDialog: EditAddTextDialog? = null
    /**
     * When true, each search request asks for priority "CRYPTO".
     */
    private var isCrypto: Boolean = false

    /**
     * Builds the stock adapter with its select and click callbacks, plus the header row that
     * clears history. It then installs a VirtualLayoutManager, a private view pool and a
     * DelegateAdapter on the presenter's RecyclerView.
     */
    private fun initAdapters() {
        stockAdapter = SearchStockAdapter(activity).also {
            it.setCallBackListener(object : SearchStockAdapter.SearchStockCallback {
                // Returns true only on the path that opens the group dialog and sends nothing yet;
                // every other path sends an add or remove request and returns false.
                override fun onInterceptSelect(position: Int, stockWithFlag: OptionalStockWithFlag, select: Boolean): Boolean {
                    val optionalStock = StockParameter()
                    isAddAction = select
                    clickedStock = stockWithFlag

                    // 添加查询自选股
                    val labels = StockUtilsKt.getCanDelLabels()
                    // Example: with label null and two deletable labels, an add opens the dialog.
                    // With label "A", or with no deletable labels, the code falls through and
                    // sends the request at once.
                    if (isAddAction && label.isNullOrEmpty()) {
                        if (labels.isNotEmpty()) {
                            val labelInfos = ArrayList<OptionalLabelInfo>()
                            labelInfos.addAll(labels)
                            // The dialog gets its own copy of the label list, and cacheLabels can
                            // later push fresh labels into it through updateLabels.
                            labelDialog = EditStockGroupDialog(requireContext(), labelInfos, object : EditStockGroupDialog.Listener {
                                // Cancelling the group dialog opens a dialog for a new label name.
                                // Its saveOptionalLabel reply is handled in the else branch of
                                // onSuccessMessage, which reloads the label list into the
                                // still-open group dialog.
                                override fun onCancel() {
                                    addLabelDialog = EditAddTextDialog.create(requireContext(), EditAddTextDialog.DialogType.DIALOG_TYPE_ADD, null, object : EditAddTextDialog.OnDialogListener {
                                        override fun onConfirm(dialog: EditAddTextDialog, content: String, type: EditAddTextDialog.DialogType) {
                                            val labelInfo = OptionalLabelInfo()
                                            labelInfo.labelName = content
                                            RequestService.getInstance(AppSession.getInstance().context).send(labelInfo, this@SearchStockListFragment, "/stock/saveOptionalLabel")
                                        }
                                    })
                                    addLabelDialog?.show()
                                }

                                // Sends an add (optionType "1") carrying only the marked labels.
                                // The saveOptionalStock reply closes the dialog, sets
                                // clickedStock's flag to 1 and shows the toast.
                                override fun onSave(dialog: EditStockGroupDialog, labelInfos: List<OptionalLabelInfo>) {
                                    val optionalStock = StockParameter()
                                    optionalStock.optionType = "1"
                                    optionalStock.code = stockWithFlag.getCode()
                                    optionalStock.exchange = stockWithFlag.getExchange()
                                    val list = labelInfos.filter {
                                        return@filter it.isMarked
                                    }
                                    // Marked entries whose label is null are dropped from the
                                    // request.
                                    val labels = list.mapNotNull { it.label }
                                    optionalStock.labels = labels.toTypedArray()
                                    RequestService.getInstance(AppSession.getInstance().context).send(optionalStock, this@SearchStockListFragment, "/stock/saveOptionalStock")
                                    // The key is recorded before the reply arrives, so a reload
                                    // shows the stock as added even if the save later fails.
                                    stockCodes?.add("${stockWithFlag.getCode()}_${stockWithFlag.getExchange()}")
                                }
                            })
                            labelDialog?.show()
                            return true
                        }
                    }
                    // "1" adds and "0" removes. stockCodes is updated at once so later reloads and
                    // searches mark the row the same way.
                    if (select) {
                        optionalStock.optionType = "1"
                        stockCodes?.add("${stockWithFlag.getCode()}_${stockWithFlag.getExchange()}")
                    } else {
                        optionalStock.optionType = "0"
                        stockCodes?.remove("${stockWithFlag.getCode()}_${stockWithFlag.getExchange()}")
                    }
                    optionalStock.code = stockWithFlag.getCode()
                    optionalStock.exchange = stockWithFlag.getExchange()
                    if (label != null) {
                        optionalStock.labels = arrayOf(label!!)
                    }
                    // Replies reach onMessage; the branches for what 29 read isAddAction and
                    // clickedStock, both set at the top of this method.
                    StockRequestFactory.getInstance(activity).buildStockParameterRequest(this@SearchStockListFragment, optionalStock)
                    // The stock is written to the local table only if it is already in the
                    // history.
                    val index = indexOfStock(stockWithFlag)
                    if (index != -1) {
                        StockDisplayUtils.saveOptionalStock(stockWithFlag)
                    }
                    return false
                }

                // Opens the stock page, then keeps the stock in history both in memory (only if
                // absent) and in the table. The user id is stamped first because reloadStocks
                // reads only rows that match the current user.
                override fun onItemClicked(position: Int, item: OptionalStockWithFlag) {
                    val stock = StockInfo(item.getExchange(), item.getCode(), item.getName())
                    val stockInfo = OptionalStockBasicInfo().also { it.setStockInfo(stock) }
                    activity.startActivity(StockViewNewActivity.createIntentWithFromSearch(activity, stockInfo, true))
                    if (indexOfStock(item) == -1) {
                        cachedStocks.add(item)
                    }
                    item.setUserid(AppSession.getInstance().getUserId2())
                    StockDisplayUtils.saveOptionalStock(item)
                }
            })
        }
        // The header row clears the whole history: both lists, the user's table rows, and the list
        // state.
        headerAdapter = ToggleItemAdapter(activity)
        headerAdapter?.setOnClickCallback(object : ToggleItemAdapter.ClickCallback {
            @SuppressLint("NotifyDataSetChanged")
            override fun onClick() {
                // stockAdapter receives no new data here; the NO_DATA_WITHIMAGE state is what the
                // user sees.
                cachedStocks.clear()
                displayedStocks.clear()
                // The delete is limited to the current user's stored rows.
                clearDbStocks()
                presenter?.setType(CommonListDelegate.Type.NO_DATA_WITHIMAGE)
            }
        })
        adapters.add(stockAdapter!!)
        adapters.add(headerAdapter!!)
        val layoutManager = VirtualLayoutManager(activity)
        // Assigning a new RecycledViewPool caps how many views of each listed view type are kept
        // for reuse.
        layoutManager.setRecycleOffset(300)
        presenter?.getRecyclerView()?.layoutManager = layoutManager
        val viewPool = RecyclerView.RecycledViewPool()
        presenter?.getRecyclerView()?.setRecycledViewPool(viewPool)
        viewPool.setMaxRecycledViews(110, 8)
        viewPool.setMaxRecycledViews(119, 1)
        delegateAdapter = DelegateAdapter(layoutManager, true)
        delegateAdapter?.setAdapters(adapters)
        presenter?.getRecyclerView()?.adapter = delegateAdapter
    }

    /**
     * Deletes only rows whose userid matches the current user. Any failure is caught, so the
     * in-memory clear in the header callback still completes.
     */
    private fun clearDbStocks() {
        try {
            val deleteBuilder = AppSession.getInstance().dbHelper.optionalStockRuntimeDao.deleteBuilder()
            deleteBuilder.where().eq("userid", AppSession.getInstance().userId2)
            deleteBuilder.delete()
        } catch (e: Exception) {
        }
    }

    /**
     * Shows the history. The table is read only when cachedStocks is empty, newest first by id,
     * with at most 200 rows. Rows are then copied into displayedStocks and flagged against the
     * group.
     */
    private fun reloadStocks() {
        if (cachedStocks.isEmpty()) {
            // load the user's optional stocks from db
            try {
                val builder = AppSession.getInstance().dbHelper.optionalStockRuntimeDao.queryBuilder()
                builder.where().eq("userid", AppSession.getInstance().userId2)
                builder.orderBy("id", false).limit(200)
                val list = builder.query()
                if (!list.isNullOrEmpty()) {
                    cachedStocks.addAll(list)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // An empty history, even after the database read, shows the empty state and leaves the
        // adapter's data untouched.
        if (cachedStocks.isEmpty()) {
            presenter?.setType(CommonListDelegate.Type.NO_DATA_WITHIMAGE)
            return
        }
        presenter?.setType(CommonListDelegate.Type.NORMAL)
        displayedStocks.clear()
        displayedStocks.addAll(cachedStocks)
        // Example: with stockCodes {"600000_SH"}, a row with code 600000 and exchange SH gets flag
        // 1 and every other row gets 0. With no stockCodes and no label, the stored flags stay as
        // they are.
        if (!stockCodes.isNullOrEmpty()) {
            displayedStocks.forEach {
                if (stockCodes!!.contains("${it.getCode()}_${it.getExchange()}")) {
                    it.setFlag(1)
                } else {
                    it.setFlag(0)
                }
            }
        }
        // A named group with no member ids means nothing is in it yet, so every row is shown
        // unflagged.
        if (!label.isNullOrEmpty() && stockCodes.isNullOrEmpty()) {
            displayedStocks.forEach {
                it.setFlag(0)
            }
        }
        // The null second argument means no keyword is passed with the history list.
        stockAdapter?.setData(displayedStocks, null)
        headerAdapter?.setVisible(displayedStocks.isNotEmpty())
    }

    fun applySearchResult(result: OptionalStockWithFlagList?, requestId: String?) {
        // Responses from older searches are dropped, so only the reply whose uuid matches the
        // latest searchRequest can replace the list while the user types. A reply arriving after
        // the keyword was cleared is dropped, so the shown history stays.
        if (!TextUtils.equals(searchRequest?.uuid, requestId) || TextUtils.isEmpty(searchKeyword)) {
            return
        }
        // The list is emptied before the null check, so a null result leaves displayedStocks
        // empty.
        displayedStocks.clear()
        if (result == null) {
            return
        }
        // Results are added only while a keyword is set.
        if (!result.isEmpty() && !TextUtils.isEmpty(searchKeyword)) {
            displayedStocks.addAll(result)
        }
        if (displayedStocks.isEmpty() && !TextUtils.isEmpty(searchKeyword)) {
            presenter?.setType(CommonListDelegate.Type.NO_DATA_WITHIMAGE)
        } else {
            presenter?.setType(CommonListDelegate.Type.NORMAL)
        }
        // The flags follow the same rules as in reloadStocks, so a stock reads the same in results
        // and in history.
        if (!stockCodes.isNullOrEmpty()) {
            displayedStocks.forEach { stock ->
                stock.setFlag(if (stockCodes!!.contains("${stock.getCode()}_${stock.getExchange()}")) 1 else 0)
            }
        }
        if (!label.isNullOrEmpty() && stockCodes.isNullOrEmpty()) {
            displayedStocks.forEach {
                it.setFlag(0)
            }
        }
        // The keyword is passed along with the results.
        stockAdapter?.setData(displayedStocks, searchKeyword)
    }

    /**
     * Stores the label list as JSON in UserConfig2 only when it has at least one entry, so a null
     * or empty reply keeps the stored labels. It then refreshes the open group dialog from the
     * stored deletable labels.
     */
    private fun cacheLabels(labels: OptionalLabelList?) {
        if (labels != null && labels.getLabelJson() != null && labels.getLabelJson().size != 0) {
            UserConfig2.getInstance().setLabelJson(JsonUtil.toJson(labels))
            val labelInfos = StockUtilsKt.getCanDelLabels()
            labelDialog?.updateLabels(labelInfos)
        }
    }

    /**
     * Closes the new-label dialog and asks for the label list again; the reply with what 352 goes
     * to cacheLabels.
     */
    private fun reloadLabelsAfterSave() {
        addLabelDialog?.dismiss()
        StockRequestFactory.getInstance(AppSession.getInstance().getContext()).requestLabelList(this)
    }

    /**
     * Linear search of cachedStocks only, matching code and exchange with ==; returns -1 when
     * absent. Search results that are not in the history are never found.
     */
    private fun indexOfStock(stock: OptionalStockWithFlag): Int {
        for (i in 0 until cachedStocks.size) {
            if (cachedStocks[i].getCode() == stock.getCode() && cachedStocks[i].getExchange() == stock.getExchange()) {
                return i
            }
        }
        return -1
    }

    /**
     * Routes successful replies. 28 carries search results, 29 answers a direct toggle, 352
     * carries labels, and any other code is matched by the request url.
     */
    override fun onSuccessMessage(message: TMessage?) {
        dismissLoadDialog()
        when(message?.what) {
            28 -> {
                // A payload of any other type is passed on as null, so applySearchResult empties
                // the list.
                val obj = message?.obj
                var result: OptionalStockWithFlagList? = null
                if (obj is OptionalStockWithFlagList) {
                    result = obj
                }
                applySearchResult(result, message?.uuid)
            }
            29 -> {
                val msg = if (isAddAction) {
                    // clickedStock was set when the row was toggled, so the reply names that stock
                    // even if displayedStocks changed meanwhile.
                    String.format(ResourceUtils.getString(R.string.format_added_from_watchlist), clickedStock?.getCode())
                } else {
                    String.format(ResourceUtils.getString(R.string.format_removed_from_watchlist), clickedStock?.getCode())
                }
                ToastHelper.showShortToast(msg)
            }
            352 -> {
                val obj = message?.obj
                var labels: OptionalLabelList? = null
                if (obj is OptionalLabelList) {
                    labels = obj
                }
                cacheLabels(labels)
            }
            else -> {
                val url = message?.url
                if (TextUtils.equals(url, "/stock/saveOptionalLabel")) {
                    reloadLabelsAfterSave()
                } else if (TextUtils.equals(url, "/stock/saveOptionalStock")) {
                    // 保存自选股成功
                    labelDialog?.dismiss()
                    // clickedStock is usually the same object held in displayedStocks, so setting
                    // its flag and calling setData redraws that row as added.
                    clickedStock?.setFlag(1)
                    stockAdapter?.setData(displayedStocks, searchKeyword)
                    val msg = String.format(ResourceUtils.getString(R.string.format_added_from_watchlist), clickedStock?.getCode())
                    ToastHelper.showShortToast(msg)
                }
            }
        }
    }

    /**
     * Handles failed replies. A search failure with arg1 10026 shows the ABNORMAL state without a
     * toast, but only while nothing is displayed. A failed toggle puts the flag back: 0 after a
     * failed add, 1 after a failed remove. Every other case ends in an error toast.
     */
    override fun onKickOff(message: TMessage?) {
        dismissLoadDialog()
        if (message == null) {
            return
        }
        if (message.what == 28 && message.arg1 == 10026 && displayedStocks.isEmpty()) {
            presenter?.setType(CommonListDelegate.Type.ABNORMAL)
            return
        }
        if (message.what == 29) {
            if (isAddAction) {
                clickedStock?.setFlag(0)
            } else {
                clickedStock?.setFlag(1)
            }
            stockAdapter?.setData(displayedStocks, searchKeyword)
        }
        ToastUtils.show(message.getErrorMessage())
    }

    /**
     * Builds the adapters, then shows the history by passing a null keyword.
     */
    override fun initData(bundle: Bundle?) {
        initAdapters()
        onSearchChanged(null)
    }

    /**
     * An empty or null key shows the history. Any other key hides the clear-history row and
     * replaces searchRequest, so replies to earlier keystrokes fail the uuid check in
     * applySearchResult.
     */
    override fun onSearchChanged(key: String?) {
        searchKeyword = key
        if (TextUtils.isEmpty(key)) {
            reloadStocks()
        } else {
            headerAdapter?.setVisible(false)
            val request = SearchStockReq().also {
                it.setCode(key)
                it.setMarket(null)
                if (isCrypto) {
                    it.setPriority("CRYPTO")
                }
            }
            searchRequest = StockRequestFactory.getInstance(activity).buildSearchStockRequest(this, request)
        }
    }

    /**
     * Constant.isAllowedMessage decides whether a reply is treated as a success or as a failure.
     */
    override fun onMessage(message: TMessage?) {
        if (Constant.isAllowedMessage(message)) {
            onSuccessMessage(message)
        } else {
            onKickOff(message)
        }
    }

    /**
     * Queues the latest search request again.
     */
    override fun onRetry() {
        RequestManager.getInstance(activity).add(searchRequest)
    }

    override fun onLoadMore() {

    }

    /**
     * Pairs with the register call in initView so no events arrive after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Keeps flags in sync when an OptionalStockEvent names a stock in the history. The cached row
     * and the first matching displayed row are updated separately, because displayedStocks may
     * hold search-result objects instead of history objects.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(stockFlagEvent: OptionalStockEvent) {
        // Events for stocks outside the history are ignored. Displayed rows are matched by code
        // and exchange, and only the first match is updated.
        val index = indexOfStock(stockFlagEvent.stock)
        if (index == -1) {
            return
        }
        cachedStocks[index].setFlag(stockFlagEvent.stock.getFlag())
        for (i in 0 until displayedStocks.size) {
            if (TextUtils.equals(displayedStocks[i].getCode(), stockFlagEvent.stock.getCode()) && TextUtils.equals(displayedStocks[i].getExchange(), stockFlagEvent.stock.getExchange())) {
                displayedStocks[i].setFlag(stockFlagEvent.stock.getFlag())
                break
            }
        }
        stockAdapter?.setData(displayedStocks, searchKeyword)
    }

    /**
     * Registers for events and reads the group label, member ids and crypto flag from the
     * arguments.
     */
    override fun initView() {
        presenter?.setCallback(this)
        presenter?.setPullEnabled(false)
        presenter?.setNoMoreData(false)
        EventBus.getDefault().register(this)
        label = arguments?.getString(KEY_LABEL)
        // Converted to a mutable set so toggles can add and remove keys.
        stockCodes = arguments?.getStringArray(KEY_STOCK_LIST)?.toHashSet()
        // The current value, false unless changed, is the default when the argument is absent.
        isCrypto = arguments?.getBoolean(KEY_IS_CRYPTO, isCrypto) == true
    }

    companion object {
        private const val KEY_LABEL: String = "label"
        private const val KEY_STOCK_LIST: String = "ARG_STOCKLIST"
        private const val KEY_IS_CRYPTO: String = "isCrypto"

        /**
         * The id array is stored only when it is non-empty, so the fragment sees a null stockCodes
         * otherwise, and isCrypto is always written.
         */
        fun newInstance(label: String?, stockIds: Array<String>? = null, isCrypto:Boolean): SearchStockListFragment {
            return SearchStockListFragment().also {
                it.arguments = Bundle().also { bundle ->
                    bundle.putString(KEY_LABEL, label)
                    bundle.putBoolean(KEY_IS_CRYPTO, isCrypto)
                    if (!stockIds.isNullOrEmpty()) {
                        bundle.putStringArray(KEY_STOCK_LIST, stockIds)
                    }
                }
            }
        }
    }
}
