package com.ixsaren.jcstock.module.stock

import android.text.TextUtils
import android.view.View
import com.android.jcvolley.toolbox.StringRequest
import com.base.view.StockTabLayout
import com.base.view.StockTabLayout.Type
import com.ixsaren.jcstock.BaseFragment
import com.ixsaren.jcstock.busi.POJO.DealCensus
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo
import com.ixsaren.jcstock.busi.POJO.StockParameter
import com.ixsaren.jcstock.busi.POJO.StockProfile
import com.ixsaren.jcstock.busi.POJO.TrustBean
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.busi.service.StockRequestFactory
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.AppState
import com.ixsaren.jcstock.common.StockDataConverter
import com.ixsaren.jcstock.common.StringUtils
import com.ixsaren.jcstock.common.userconfig.UserConfig2
import com.ixsaren.jcstock.event.NettyStatusEvent
import com.ixsaren.jcstock.module.market.adapter.TitleAdapter
import com.ixsaren.jcstock.module.stock.adapter.StatsAdapter
import com.ixsaren.jcstock.module.stock.adapter.StockChartAdapter
import com.ixsaren.jcstock.module.stock.adapter.TransactionAdapter
import com.ixsaren.jcstock.module.stock.bean.StockParaReq
import com.ixsaren.jcstock.module.stock.bean.StockParaResp
import com.ixsaren.jcstock.module.watchlist.EditAddTextDialog
import com.ixsaren.jcstock.push.PushStatusListener
import com.fenletro.pushserver.api.protobuf.TickResClass
import com.fenletro.pushserver.api.protobuf.TickStockDetail
import java.util.TreeMap
import me.jessyan.autosize.internal.CancelAdapt
import listener.MessageListener

// Stock detail page: requests K-line, intraday and stock data, keeps the trust list
// and deal census up to date, and routes pushed market messages to their handlers.
class StockViewFragment : BaseFragment(), View.OnClickListener, MessageListener, PushStatusListener, CancelAdapt {

    private var headerView: TitleAdapter? = null
    private var statsAdapter: StatsAdapter? = null
    private var chartAdapter: StockChartAdapter? = null
    private var transactionAdapter: TransactionAdapter? = null
    private var marketBean: MarketBean? = null
    private var stockParameter = StockParameter()
    private var pendingRequest: StringRequest? = null
    private val tabTypes = HashMap<String, StockTabLayout.Type>()

    private var trustTimeline = TreeMap<Long, TrustBean>()

    private lateinit var requestKtypeMap: HashMap<String, String>

    private fun requestKLineData(value: Int? = null) {
        // Skips while a K-line request is still outstanding, so requests do not stack.
        if (chartAdapter?.isRequestPending() == true) return
        var t = ""
        when (getChartType()) {
            Type.DAY    -> t = "dk"
            Type.WEEK   -> t = "wk"
            Type.MONTH  -> t = "mk"
            Type.MINUTE1    -> t = "1k"
            Type.MINUTE5    -> t = "5k"
            Type.MINUTE15   -> t = "15k"
            Type.MINUTE30   -> t = "30k"
            Type.MINUTE60   -> t = "60k"
            else -> {}
        }
        var currentKType: String = t

        if (value != null) stockParameter.stockRight = value
        else {
            // Index ("I") quotes on HK or US exchanges are always requested with stockRight 0.
            if(TextUtils.equals(marketBean?.stockInfo?.type, "I")){
                if(AppSession.isHkCode(marketBean?.stockInfo?.exchange) || AppSession.isUsCode(marketBean?.stockInfo?.exchange)){
                    stockParameter.stockRight = 0
                } else {
                    stockParameter.stockRight = AppState.defaultStockRight
                }
            } else {
                stockParameter.stockRight = AppState.defaultStockRight
            }
        }
        stockParameter.show_buy_sell_flag = if (UserConfig2.getInstance().getBsFlag()) "1" else ""
        // Chart types without a K-line code send an empty ktype.
        stockParameter.ktype = currentKType
        // stockParameter is shared with other requests, so any date range left from earlier is
        // cleared.
        stockParameter.strdate = null
        stockParameter.enddate = null

        pendingRequest = StockRequestFactory.getInstance(requireContext()).buildStockParamGRequest(this, stockParameter)
        // The uuid maps to, e.g., "dk-1", letting the response be matched to the ktype and
        // stockRight it was issued with.
        pendingRequest?.let { requestKtypeMap.put(it.uuid, currentKType + "-" + stockParameter.stockRight) }
    }

    private fun applyStockProfile(profile: StockProfile?, updateHalted: Boolean = true) {
        stockProfile = profile
        statsAdapter?.updateData(marketBean, profile)
        headerView?.updateVisible(marketBean != null)
        // Passing false leaves isHalted as it was.
        if (updateHalted) isHalted = marketBean != null
    }

    private fun getOptionalStockList(): List<OptionalStockBasicInfo>? {
        // Returns null when the host activity is not a StockViewNewActivity.
        if (requireActivity() is StockViewNewActivity) return (requireActivity() as StockViewNewActivity).getStockList()
        return null
    }

    private fun requestStockDetail2() {
        // No H request is sent while isHalted is true.
        if (isHalted) return
        StockRequestFactory.getInstance(requireContext()).buildStockParamHRequest(this, stockParameter)
    }

    private fun updateDealCensus(census: DealCensus?) {
        // A null census keeps the current transaction display.
        if (census != null) {
            transactionAdapter?.update(marketBean, null, census)
        }
    }

    /**
     * Must only be called once chartAdapter is set, otherwise it throws.
     */
    private fun getChartType(): StockTabLayout.Type = chartAdapter!!.getTabType()

    private fun updateTrustList(list: TrustBean.StockTransactionList?, checkContinuity: Boolean? = false) {
        // The incoming list is reversed here, so newList.last() is the first element of the pushed
        // list.
        val newList = TrustBean.StockTransactionList()
        // Empty or null input leaves the timeline and the adapter untouched.
        if (list == null || list.size == 0) return
        var i = list.size - 1
        while (i >= 0) {
            newList.add(list[i--])
        }

        // A gap in the order numbers means pushed entries were missed
        if (checkContinuity == true && newList.last().order != null && trustTimeline.size > 0) {
            // The newest stored entry has the highest key. If the incoming order is more than one
            // past it, the full list is re-requested, while this batch is still merged below.
            val order = trustTimeline.lastEntry().value.order
            val order1 = newList.last().order
            if (order != null && order1 != null && order + 1 < order1) {
                requestTrustList()
            }
        }

        // Entries with an equal key overwrite each other, so a repeated push does not duplicate
        // rows.
        for(i in 0 until newList.size) {
            val key = buildTimeKey(newList[i].order, newList[i].time) ?: continue
            trustTimeline[key] = newList[i]
        }
        newList.clear()

        // Keeps only the 15 newest entries by dropping the smallest keys, e.g. 20 stored entries
        // remove 5.
        var count: Int = if (trustTimeline.size < 15) 0 else (trustTimeline.size - 15)
        while (count-- > 0) {
            trustTimeline.remove(trustTimeline.firstKey())
        }

        // Inserting at index 0 while iterating in ascending key order hands the adapter the newest
        // entry first.
        for (trustBean in trustTimeline) {
            newList.add(0, trustBean.value)
        }

        transactionAdapter?.update(marketBean, newList)
    }

    private fun requestIntradayData(param: Boolean = false) {
        // Passing true forces the request from a non-intraday tab, which then asks for the "reg"
        // session.
        if (param || getChartType() == Type.NOW || getChartType() == Type.NOWPRE || getChartType() == Type.NOWAFTER) {
            val pReq = StockParaReq()
            pReq.symbol = marketBean?.code ?: stockParameter.code
            pReq.exchange = marketBean?.exchange ?: stockParameter.exchange
            pReq.includeTradePoints = UserConfig2.getInstance().getBsFlag()
            pReq.marketSession = when (getChartType()) {
                Type.NOWPRE -> "pre"
                Type.NOWAFTER -> "after"
                else -> "reg"
            }
            val uuid = RequestService.getInstance(AppSession.getInstance().context)
                    .request(pReq, StockParaResp::class.java, this, "/stock/getIntradayData")
                    .uuid
            // The uuid records the tab that issued the request, so the response can be routed to
            // that tab even after a switch.
            tabTypes[uuid] = getChartType()
        }
    }

    private var priceConverter = StockDataConverter()

    // Key sorted by time first, then by order number
    private fun buildTimeKey(order: Int?, time: String?): Long? {
        // A null order or time means no key, and callers drop that entry.
        if (order == null || time == null) return null
        val base = 100000000L + order
        // Concatenates the time digits with a 9-digit order field, e.g. "09:30:05" and order 42
        // give 93005 and 100000042, so key 93005100000042. Orders below 900000000 keep the field
        // at 9 digits, so time decides the sort and order breaks ties. Both ASCII and full-width
        // colons are stripped. A time that isn't numeric after that yields null.
        return try {
            "${time.replace(":".toRegex(), "").replace("：".toRegex(), "").toInt()}$base".toLong()
        } catch (e: Exception) {
            null
        }
    }

    private var isPushConnected = false
    private var firstLoad = false
    private var refreshTask: Runnable? = null

    private var editDialog: EditAddTextDialog? = null

    private var chartReady = false

    private var isHalted = false

    private var stockProfile: StockProfile? = null
    private var expectTrustSnapshot = false

    private fun handleNettyStatus(event: NettyStatusEvent, fragment: StockViewFragment) {
        when (event.statusCode) {
            0 -> { fragment.refreshData() }
            1 -> { if( event.message is TickResClass.TPHeartInfo ) {
                val heartInfo = event.message as TickResClass.TPHeartInfo
            } }
            2 -> { fragment.refreshData() }
            3 -> {
                if(event.message is TickResClass.TPReqRes){
                    // A request result other than "0" triggers a full refresh.
                    if("0" != (event.message as TickResClass.TPReqRes).resResult) fragment.refreshData()
                }
            }
            4 -> {
                val basiInfo = event.message as TickStockDetail.TPBasiInfo
                fragment.showLevel2KickDialog(basiInfo.marketInfo)
                val stockBasicInfoExt = fragment.priceConverter.mapBasicInfo(fragment.marketBean, null, basiInfo)
                // Only a basiext of "0" rebinds the whole market data. A mismatched market there
                // returns before the extended info is applied.
                if (StringUtils.isEqual("0", basiInfo.basiext)) {
                    if (!fragment.priceConverter.matchesMarket(fragment.marketBean, basiInfo.marketInfo)) return
                    fragment.bindMarketData(fragment.marketBean)
                }
                stockBasicInfoExt?.let { fragment.setMarketBeanExt(it) }
            }
            5 -> {
                val timerInfo = event.message as TickStockDetail.TPTimerInfo
                fragment.showLevel2KickDialog(timerInfo.marketInfo)

                // Drops pushes meant for another stock. The level-2 dialog check above runs even
                // then.
                if (!fragment.priceConverter.matchesMarket(fragment.marketBean, timerInfo.marketInfo)) return
                fragment.chartAdapter?.updatePricePoint(fragment.priceConverter.toPricePoints(timerInfo))
            }
            6 -> {
                val handicapInfo = event.message as TickStockDetail.TPHandicapInfo
                fragment.showLevel2KickDialog(handicapInfo.marketInfo)
                if (!fragment.priceConverter.matchesMarket(fragment.marketBean, handicapInfo.marketInfo)) return
                fragment.bindHandicap(fragment.priceConverter.toHandicap(handicapInfo))
            }
            7 -> {
                val lst = event.message as TickStockDetail.TPTrustInfoLst
                fragment.showLevel2KickDialog(lst.marketInfo)
                if (!fragment.priceConverter.matchesMarket(fragment.marketBean, lst.marketInfo)) return
                // The continuity check runs for just one trust push after a snapshot is expected,
                // and the flag is cleared either way.
                if (fragment.expectTrustSnapshot) {
                    fragment.updateTrustList(fragment.priceConverter.toTransactionList(lst), true)
                } else {
                    fragment.updateTrustList(fragment.priceConverter.toTransactionList(lst))
                }
                fragment.expectTrustSnapshot = false
            }
            // A resType of "1" forces a refresh and clears the handicap until new data arrives.
            10 -> { if(StringUtils.isEqual((event.message as TickStockDetail.TPResOper).resType, "1")) {
                fragment.refreshData(true)
                fragment.bindHandicap(null)
            } }
            15 -> {
                if (event.message == null) {
                    return
                }
                var tpTradeRtn: TickStockDetail.TPTradeRtn = event.message as TickStockDetail.TPTradeRtn
                tpTradeRtn.tradeStatus
                fragment.requestTodayOrders()
            }
            24 -> {
                val timerInfo = event.message as TickStockDetail.TPTimerInfo
                fragment.showLevel2KickDialog(timerInfo.marketInfo)
                if (!fragment.priceConverter.matchesMarket(fragment.marketBean, timerInfo.marketInfo)) return
                fragment.chartAdapter?.updatePricePoint(fragment.priceConverter.toPricePoints(timerInfo), StockTabLayout.Type.NOWPRE)
            }
            25 -> {
                val timerInfo = event.message as TickStockDetail.TPTimerInfo
                fragment.showLevel2KickDialog(timerInfo.marketInfo)
                if (!fragment.priceConverter.matchesMarket(fragment.marketBean, timerInfo.marketInfo)) return
                fragment.chartAdapter?.updatePricePoint(fragment.priceConverter.toPricePoints(timerInfo), StockTabLayout.Type.NOWAFTER)
            }
            else -> {}
        }
    }

    companion object {
        /**
         * Held in the companion object, so the value is shared by every instance.
         */
        private var fromSearchKey: String = "fromSearch"

        fun setSourceFrom(value: String) {
            fromSearchKey = value
        }
    }
}
