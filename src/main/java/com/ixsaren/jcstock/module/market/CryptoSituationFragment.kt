/*
 * Builds the crypto tab of the market page: one RecyclerView that stacks an index section above a
 * hot-list section, each backed by its own DelegateAdapter child. Data is pulled by refreshData on
 * resume, on the list's refresh callback and on a lifecycle-bound timer. Every reply comes back
 * through onMessage as a TMessage and is routed by its what code or url to the matching adapter.
 * Each index row then triggers its own intraday request, cached in requestMap by code so a reply
 * can be matched back by request uuid. setupRefreshTimer fills marketIndexInfo, which
 * loadIndexInfo sends, so refreshData before initData passes null as the query.
 */
package com.ixsaren.jcstock.module.market

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.android.base.develop.utils.other.ResourceUtils
import com.android.jcvolley.toolbox.StringRequest
import listener.MessageListener
import app.skin.LunaResourceMapper
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.IndexInfo
import com.ixsaren.jcstock.busi.POJO.MarketIndexInfo
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo.StockList
import com.ixsaren.jcstock.busi.POJO.StockInfo
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.service.MarketDataService
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.module.BaseListFragment
import com.ixsaren.jcstock.module.Constant
import com.ixsaren.jcstock.module.market.adapter.MarketIndexAdapter
import com.ixsaren.jcstock.module.market.adapter.StockListAdapter
import com.ixsaren.jcstock.module.stock.RefreshScheduler
import com.ixsaren.jcstock.module.stock.StockViewNewActivity
import com.ixsaren.jcstock.module.stock.bean.StockParaReq
import com.ixsaren.jcstock.module.stock.bean.StockParaResp
import com.ixsaren.jcstock.module.watchlist.view.CommonListDelegate
import com.ixsaren.jcstock.network.RequestManager
import me.jessyan.autosize.internal.CancelAdapt

/**
 * 大盘页面 - 加密货币tab
 */
class CryptoSituationFragment : BaseListFragment<CommonListDelegate>(), CommonListDelegate.RefreshCallback, MessageListener, CancelAdapt {
    /**
     * Child adapters handed to the DelegateAdapter; their order in this list is the section order
     * on screen.
     */
    private var adapters = ArrayList<DelegateAdapter.Adapter<*>>()
    private var delegateAdapter: DelegateAdapter? = null
    private var intradayAdapter: MarketIndexAdapter? = null
    private var optionalStockAdapter: StockListAdapter? = null

    private var refreshTimer: RefreshScheduler? = null
    private var marketIndexInfo: MarketIndexInfo? = null

    /**
     * Intraday requests keyed by index code. Kept so a code seen again reuses its request instead
     * of building a new one, and so dispatchIntraday can map a reply's uuid back to its code.
     */
    private var requestMap: HashMap<String, StringRequest> = HashMap()
    /**
     * False while the fragment is hidden; set in onHiddenChanged and checked by the timer
     * callback.
     */
    private var visible = true

    /**
     * 设置列表
     */
    private fun setupList() {
        // Both setups append to adapters, so the intraday adapter comes first and the hot list
        // second.
        setupIntradayAdapter()
        setupOptionalAdapter()
        val virtualLayoutManager = VirtualLayoutManager(activity)
        presenter?.getRecyclerView()?.setLayoutManager(virtualLayoutManager)
        val viewPool = RecyclerView.RecycledViewPool()
        presenter?.getRecyclerView()?.setRecycledViewPool(viewPool)
        // Caps pooled views per view type: 3 for type 10011 and 10 for type 25; other types keep
        // RecyclerView's default cap.
        viewPool.setMaxRecycledViews(10011, 3)
        viewPool.setMaxRecycledViews(25, 10)
        // With the second argument true, child adapters' view types are used as given rather than
        // remapped per adapter, so the pool caps above apply to those raw type values.
        delegateAdapter = DelegateAdapter(virtualLayoutManager, true)
        delegateAdapter!!.addAdapters(adapters)
        presenter?.getRecyclerView()?.setAdapter(delegateAdapter)
    }

    private fun setupOptionalAdapter() {
        if (null == optionalStockAdapter) {
            // Tapping a hot-list row opens the stock detail screen through the host activity with
            // request code 10.
            optionalStockAdapter = StockListAdapter(activity, object : StockListAdapter.ItemClickListener{
                override fun onItemClick(position: Int, item: OptionalStockBasicInfo) {
                    activity.startActivityForResult(StockViewNewActivity.createIntent(activity, item), 10)
                }

            })
        }
        adapters.add(optionalStockAdapter!!)
    }

    /**
     * 设置大盘数据
     */
    private fun setupIntradayAdapter() {
        if (null == intradayAdapter) {
            intradayAdapter = MarketIndexAdapter(activity).apply {
                setListener(object : MarketIndexAdapter.MarketIndexListener {
                    override fun onItemClick(position: Int, item: OptionalStockBasicInfo) {
                        // Same as the hot list: a tapped index row opens its stock detail screen
                        // with request code 10.
                        activity.startActivityForResult(StockViewNewActivity.createIntent(activity, item), 10)
                    }


                })
            }
        }
        adapters.add(intradayAdapter!!)
    }

    /**
     * 设置定时刷新
     */
    private fun setupRefreshTimer() {
        // Query object for loadIndexInfo; only its market is set here, to CRYPTO.
        this.marketIndexInfo = MarketIndexInfo().apply {
            market = "CRYPTO"
        }

        // Bound to the fragment's lifecycle. Each tick refreshes only while the fragment is added,
        // not hidden and marked visible, so a hidden tab sends no requests.
        refreshTimer = RefreshScheduler(lifecycle, getLogTag(), object : RefreshScheduler.RefreshCallback{
            override fun onRefresh() {
                if (isAdded() && !isHidden() && visible) {
                    refreshData()
                }
            }
        }).also {
            it.customInterval = 100000
        }
    }

    /**
     * 请求大盘日内数据
     */
    private fun requestIntraday(item: StockInfo?) {
        // A null item or blank code sends nothing. Example: code A seen twice; the first call
        // builds and stores a request, the second re-adds that stored request, keeping its uuid so
        // dispatchIntraday still maps the reply to A.
        item?.let {
            var code = it.code
            if (code.isNullOrEmpty()) {
                return;
            }
            if (requestMap.containsKey(code)) {
                RequestManager.getInstance(activity).add(requestMap[code])
            } else {
                val requestPara = StockParaReq()
                requestPara.exchange = it.exchange
                requestPara.symbol = code
                // The reply comes back to onMessage under this url; the returned request is stored
                // so its uuid identifies the code.
                val postRequest = RequestService.getInstance(activity).postRequest(requestPara, StockParaResp::class.java, this, "/stock/getIntradayData")
                requestMap[code] = postRequest
            }
        }
    }


    private fun updateHotList(list: StockList?) {
        optionalStockAdapter?.setStockList(list)
    }

    /**
     * 更新大盘数据
     */
    private fun updateIndexList(data: IndexInfo?) {
        // Null data, or data with no item list, leaves the adapter and the request cache
        // untouched.
        data?.let {
            val list = data?.item
            if (null == list) {
                return
            }
            intradayAdapter?.setItems(list)
            // Clears the whole cache before a list once it holds more than 6 codes, never during
            // one, so every request of this list stays in it and its reply matches in
            // dispatchIntraday.
            if (requestMap.size > MAX_INTRADAY_REQUESTS) {
                requestMap.clear()
            }
            // One intraday request per row; a row with no stockInfo is skipped inside
            // requestIntraday.
            list?.forEach {
                requestIntraday(it.stockInfo)
            }
        }

    }


    /**
     * Finds the cached request whose uuid equals the reply's and hands the reply to the adapter
     * under that request's code; a uuid not in the map, for example after a clear, is dropped.
     */
    private fun dispatchIntraday(resp: StockParaResp?, s: String) {
        for ((key, request) in requestMap) {
            if (TextUtils.equals(request.uuid, s)) {
                intradayAdapter?.updatePricePoints(resp, key)
                break
            }
        }
    }

    /**
     * 请求大盘数据
     */
    private fun loadIndexInfo() {
        // Passes this fragment as the listener, so the reply arrives in onMessage.
        MarketDataService.getInstance(activity).requestMarketIndexDetailFor(
            this@CryptoSituationFragment,
            this.marketIndexInfo,
            TAG
        )
    }

    /**
     * 请求加密货币的热门列表
     */
    fun requestHotList() {
        val req = StockParaReq()
        // Sends an empty request object; the reply arrives in onMessage with the
        // /hot/getCryptoHotList url.
        RequestService.getInstance(activity).postRequest(
            req,
            StockList::class.java,
            this@CryptoSituationFragment,
            "/hot/getCryptoHotList"
        )
    }

    /**
     * 刷新网络数据
     */
    fun refreshData() {
        // Both requests go out together; their replies are handled independently in whatever order
        // they arrive.
        loadIndexInfo()
        requestHotList()
    }

    /**
     * 消息处理
     */
    override fun onMessage(msg: TMessage?) {
        // Constant.isAllowedMessage picks the success or error path; both close the loading
        // dialog.
        if (Constant.isAllowedMessage(msg)) {
            onMessageReceived(msg)
        } else {
            onMessageError(msg)
        }
    }

    override fun onMessageReceived(msg: TMessage?) {
        // Runs before the null check, so even a null message closes the dialog and re-enables load
        // more.
        dismissLoadDialog()
        presenter?.setLoadMoreEnabled(true)
        if (msg == null) {
            return
        }

        // what is checked first; only messages whose what is not 63 fall through to url routing.
        // Payloads are cast with as?, so one of another type arrives as null.
        when (msg.what) {
            63 -> {

                updateIndexList(msg.obj as? IndexInfo)
            }

            else -> when (msg.url) {
                "/stock/getIntradayData" -> {
                    var resp : StockParaResp? = msg.obj as? StockParaResp
                    dispatchIntraday(resp, msg.uuid)
                }
                "/hot/getCryptoHotList" -> {
                    updateHotList(msg.obj as? StockList)
                }

                else -> {}
            }
        }
    }

    override fun onMessageError(msg: TMessage?) {
        dismissLoadDialog()
        // Load more stays off until the next successful message turns it back on.
        presenter?.setLoadMoreEnabled(false)
    }


    override fun onRefresh() {
        refreshData()
    }

    /**
     * The list is built before the timer; setupRefreshTimer also fills marketIndexInfo, which
     * every refreshData needs.
     */
    override fun initData(savedInstanceState: Bundle?) {
        setupList()
        setupRefreshTimer()
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When shown while not resumed, no timer start happens here.
        visible = !hidden
        if (!hidden) {
            if (isResumed()) {
                refreshTimer?.start()
            }
        } else {
            refreshTimer?.cancelRefresh()
        }
    }

    override fun onPause() {
        super.onPause()
        presenter?.setLoadMoreEnabled(false)
    }

    override fun onResume() {
        super.onResume()
        // Every resume triggers a full refresh through onRefresh.
        onRefresh()
    }

    override fun initView() {
        presenter?.setRootBackground(
            ResourceUtils.getDrawable2(
                LunaResourceMapper.mapColor(AppResources.ColorRes.cor_FAFAFA)
            )
        )
        presenter?.setRefreshCallback(this)
        presenter?.setPullEnabled(false)
        // The Activity Result API needs registration before the fragment reaches STARTED; the
        // callback only reads the result code.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultCallback { result: ActivityResult ->
            // 处理返回结果
            result.resultCode
        })
    }

    companion object {
        private const val TAG = "FragmentCCSituation3"
        /**
         * Threshold for clearing requestMap in updateIndexList; the map can exceed it while one
         * list is being requested.
         */
        private const val MAX_INTRADAY_REQUESTS = 6
    }
}
