/*
 * Renders one vlayout item holding a tab strip, an intraday time chart and a candlestick (k-line)
 * chart for the market in marketBean. Intraday data arrives as whole responses through
 * updateStockParaResp or as single ticks through updatePricePoint. Both merge points into a
 * time-ordered map, rebuild the full list of time beans from it and push that list to timeChart.
 * K-line bars and indicator lists pass through updateKLine and updateIndicators, which ignore
 * input while an intraday tab is selected. Every chart call goes through the cached holder, so
 * calls made before the first bind change only the adapter's own state.
 */
package com.ixsaren.jcstock.module.stock.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import app.binding.LayoutAdapterStockChartBinding
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.alibaba.android.vlayout.layout.MarginLayoutHelper
import com.android.base.develop.utils.other.LogUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.base.view.StockTabLayout
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.KLineBean
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.busi.POJO.TimeBean
import com.ixsaren.jcstock.busi.POJO.klineindex.BOLL
import com.ixsaren.jcstock.busi.POJO.klineindex.KDJ
import com.ixsaren.jcstock.busi.POJO.klineindex.KLineIndex
import com.ixsaren.jcstock.busi.POJO.klineindex.MACD
import com.ixsaren.jcstock.busi.POJO.klineindex.RSI
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.DateUtils
import com.ixsaren.jcstock.common.DensityUtils
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.StockUtilsKt
import com.ixsaren.jcstock.common.StockViewUtils
import com.ixsaren.jcstock.common.tools.JcDecimalFormat
import com.ixsaren.jcstock.common.userconfig.UserConfig2
import com.ixsaren.jcstock.module.Constant
import com.ixsaren.jcstock.module.stock.SettingStockTabDialog
import com.ixsaren.jcstock.module.stock.IndicatorSettingDialog
import com.ixsaren.jcstock.module.stock.StockDisplayUtils
import com.ixsaren.jcstock.module.stock.bean.PricePoints
import com.ixsaren.jcstock.module.stock.bean.StockParaResp
import com.ixsaren.jcstock.stockchart.ChartPoint
import com.ixsaren.jcstock.stockchart.ChartSeries
import com.ixsaren.jcstock.stockchart.KLineEntity
import com.ixsaren.jcstock.stockchart.KlineChartView
import com.ixsaren.jcstock.stockchart.TimeChartViewPush
import com.ixsaren.jcstock.stockchart.VolumePoint
import java.util.TreeMap

/**
 * marketBean may be null until updateMarket runs, and onBindViewHolder draws nothing while it is
 * null.
 */
class StockChartAdapter(
    var context: Context,
    var marketBean: MarketBean?,
    val callbacks: Callbacks
) : ThrottledAdapter<StockChartAdapter.ChartViewHolder>() {

    /**
     * Set on bind and handed back by onCreateViewHolder, so this adapter inflates at most one
     * holder while it is non-null.
     */
    var holder: ChartViewHolder? = null
    /**
     * A value of -1 means unset; updateKLine applies it only when it is above 0.
     */
    var showDataNum: Int = -1
    /**
     * A value of -1 means unset; updateKLine applies it only when it is 0 or more, and only on
     * non-history loads.
     */
    var startDataIndex: Int = -1
    /**
     * Keyed by epoch millis parsed from scaleTime, so iteration runs in time order and lastEntry
     * is the latest slot. A second point with the same scale time replaces or updates the first.
     */
    private var pricePointMap = TreeMap<Long, PricePoints>()
    /**
     * Rebuilt on each updateKLine with one entry per bar, so index i in every series matches bar
     * i.
     */
    private var avg5Points = ArrayList<ChartPoint>()
    private var avg10Points = ArrayList<ChartPoint>()
    private var avg20Points = ArrayList<ChartPoint>()
    private var volumePoints = ArrayList<VolumePoint>()
    /**
     * Reset to VOL, MACD, KDJ, RSI and BOLL each time a ChartViewHolder is created.
     */
    var indicatorTypes = ArrayList<Constant.KLineIndicatorType>()
    private var selectedTime: TimeBean? = null
    private var selectedKLine: KLineEntity? = null
    private var stockParaResp: StockParaResp? = null
    private var indicatorDialog: IndicatorSettingDialog? = null
    private var timeBeans: List<TimeBean>? = null
    private var priceFormat: JcDecimalFormat? = null
    private var macdList: MutableList<MACD>? = null
    private var kdjList: MutableList<KDJ>? = null
    private var rsiList: MutableList<RSI>? = null
    private var bollList: MutableList<BOLL>? = null
    private var touchIndex = 0
    private var marketSession: String? = null
    /**
     * Invalidates the k-line view only when its width or height actually changed, so layout passes
     * that keep the same size cost no redraw.
     */
    private val klineLayoutListener = View.OnLayoutChangeListener { v, _, _, _, _, oldLeft, oldTop, oldRight, oldBottom ->
        if (v.width == oldRight - oldLeft && v.height == oldBottom - oldTop) {
            return@OnLayoutChangeListener
        }

        v.postInvalidate()
    }

    interface Callbacks {
        fun onTradeRequested(symbol: String, type: String)
        fun onTabSelected(type: StockTabLayout.Type)
        fun onTypeChanged(type: StockTabLayout.Type)
        fun onTimeSelected(needClear: Boolean, timeBean: TimeBean?, touchX: Double)
        fun onKLineSelected(needClear: Boolean, kLineEntity: KLineEntity?)
        fun onPriceSelected(price: Double?)
        fun onCodeClicked(type: String)
        fun onTabsChanged(list: List<SettingStockTabDialog.Type>?)
    }

    /**
     * Lazily built from marketBean.closePx on first use and kept until clearData sets it back to
     * null.
     */
    private fun getPriceFormat(): JcDecimalFormat? {
        if (this.priceFormat == null) {
            this.priceFormat = FormatUtils.getPriceFormat(marketBean?.closePx, marketBean)
        }
        return this.priceFormat
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateStockParaResp(stockPara: StockParaResp?, isNotReset: StockTabLayout.Type = StockTabLayout.Type.NOW) {
        applyStockParaResp(stockPara, isNotReset)
    }

    /**
     * Drops a null or empty response, and also a response whose tab type no longer matches the
     * selected tab, so a late reply for another tab cannot overwrite the chart. Points are merged
     * into pricePointMap rather than replacing it. For example, a map holding a 09:30 point that
     * receives 09:30 and 09:31 ends with two entries, and the 09:30 entry is overwritten.
     */
    private fun applyStockParaResp(stockPara: StockParaResp?, isNotReset: StockTabLayout.Type) {
        val pricePoints = stockPara?.pricePoints ?: return
        if (pricePoints.isEmpty() || isNotReset != currentType()) {
            return
        }

        stockParaResp = stockPara
        // The session is adopted when first seen or when it differs; an incoming null never clears
        // a stored session. Only a change triggers setChartPara.
        if ((marketSession == null && stockPara.marketSession != null) || (marketSession != null && stockPara.marketSession != null && marketSession != stockPara.marketSession)) {
            marketSession = stockPara.marketSession
            holder?.timeChart?.setChartPara(stockParaResp)
        }

        for (point in pricePoints) {
            pricePointMap[DateUtils.parseCompactToMillis(point.scaleTime)] = point
        }

        val list = StockViewUtils.buildTimeBeans(pricePointMap, stockPara.tradePoints)
        timeBeans = list

        // With no time beans, only the baseline is drawn: preClosePx on the NOW tab and closePx
        // otherwise, with 0.0 when the market is missing.
        if (list.isNullOrEmpty()) {
            holder?.timeChart?.setPrecloseValue(if (currentType() == StockTabLayout.Type.NOW) marketBean?.preClosePx ?: 0.0 else marketBean?.closePx ?: 0.0)
            holder?.timeChart?.postInvalidate()
            return
        }

        holder?.timeChart?.setStockInfo(marketBean)
        holder?.timeChart?.setPriceFormat(getPriceFormat())
        holder?.timeChart?.setStockData(list)
        holder?.timeChart?.setShowAvgPrice(UserConfig2.getInstance().avgFlag)

        // The line colour follows the sign of the change computed over the whole rebuilt list.
        val color = StockViewUtils.getChangeColorOrSuspension(StockUtilsKt.getChangeValue(list))
        holder?.timeChart?.setLineColor(ResourceUtils.getColor2(color))
        holder?.timeChart?.invalidateThrottled()
    }

    fun currentType(): StockTabLayout.Type {
        // Before the first bind there is no tab strip, so NOW is reported; a default-typed
        // updateStockParaResp is therefore accepted before binding.
        return if (holder != null) holder!!.binding.stockTablayout.getSelectedType() else StockTabLayout.Type.NOW
    }

    /**
     * The NOW family is NOW, NOWPRE and NOWAFTER. With no argument the selected tab is tested.
     */
    fun isNowSession(type: StockTabLayout.Type? = null): Boolean {
        if (type == null) {
            return currentType() == StockTabLayout.Type.NOW || currentType() == StockTabLayout.Type.NOWPRE || currentType() == StockTabLayout.Type.NOWAFTER
        }
        return type == StockTabLayout.Type.NOW || type == StockTabLayout.Type.NOWPRE || type == StockTabLayout.Type.NOWAFTER
    }

    override fun getItemCount(): Int {
        // There is exactly one item; it holds both charts.
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        return 12
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        // A single-column vlayout helper whose only margin is dimen_10 at the top.
        val layoutHelper: MarginLayoutHelper = LinearLayoutHelper()
        layoutHelper.setMargin(0, ResourceUtils.getDimension2(R.dimen.dimen_10).toInt(), 0, 0)
        return layoutHelper
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChartViewHolder {
        // Reusing the cached holder keeps the charts and their listeners alive across rebinds.
        if (this.holder != null) {
            return holder!!
        }
        val binding = LayoutAdapterStockChartBinding.inflate(LayoutInflater.from(context), parent, false)
        return ChartViewHolder(binding)
    }

    /**
     * Records the holder, then redraws the time chart from already buffered timeBeans when the
     * first tab is selected. The k-line tab is filled only by updateKLine.
     */
    override fun onBindViewHolder(holder: ChartViewHolder, position: Int) {
        this.holder = holder
        if (marketBean == null) {
            return
        }

        if (holder.stockTabLayout.selectedTabPosition == 0) {
            if (timeBeans.isNullOrEmpty()) {
                holder.timeChart.setPrecloseValue(marketBean?.preClosePx ?: 0.0)
                holder.timeChart.postInvalidate()
                return
            }
            holder.timeChart.setStockInfo(marketBean)
            holder.timeChart.setPriceFormat(getPriceFormat())
            holder.timeChart.setStockData(timeBeans)
            holder.timeChart.setShowAvgPrice(UserConfig2.getInstance().avgFlag)
            val changeValue = StockUtilsKt.getChangeValue(timeBeans)
            holder.timeChart.setLineColor(ResourceUtils.getColor2(StockViewUtils.getChangeColorOrSuspension(changeValue)))
            holder.timeChart.invalidateThrottled()
        }
    }

    /**
     * Resets only the intraday state. The MA series, volume points and indicator lists survive;
     * clear() resets those too.
     */
    fun clearData() {
        pricePointMap.clear()
        timeBeans = null
        marketSession = null
        priceFormat = null
        stockParaResp = null
    }

    /**
     * Trade buttons are shown when stockInfo.type is not "I" and a local broker account exists,
     * except for crypto codes that are not margin borrowable. US option quotes lose the extra tab.
     */
    fun updateMarket(stockMarketBean: MarketBean?, isNotReset: Boolean = false) {
        this.marketBean = stockMarketBean
        if (!TextUtils.equals("I", stockMarketBean?.stockInfo?.type) && AppSession.getInstance().getLocalBrokerAccount(false) != null) {
            if (AppSession.isCryptoCode(stockMarketBean?.exchange) && !StockUtilsKt.isMarginBorrowable(stockMarketBean)) {
                holder?.timeChart?.setShowTradeButton(false)
                holder?.klineChart?.setShowTradeButton(false)
            } else {
                holder?.timeChart?.setShowTradeButton(true)
                holder?.klineChart?.setShowTradeButton(true)
            }
        } else {
            holder?.timeChart?.setShowTradeButton(false)
            holder?.klineChart?.setShowTradeButton(false)
        }
        holder?.klineChart?.setExchangeType(stockMarketBean?.exchange)

        if (AppSession.isUsCode(stockMarketBean?.exchange) && StockViewUtils.isOptionBean(stockMarketBean)) {
            holder?.stockTabLayout?.removeExtraTab()
        }

        // When isNotReset is false, only the market, trade buttons, exchange type and tab removal
        // are updated; the remaining chart setup below is skipped.
        if (!isNotReset) {
            return
        }

        // The value handed to timeChart.setExchangeType: 0 for options, -1 when timeStatus is 8, 1
        // when it is 9, and 0 otherwise.
        val system = if (StockViewUtils.isOptionBean(stockMarketBean)) 0 else if (stockMarketBean?.stockInfo?.timeStatus == 8) -1 else if (stockMarketBean?.stockInfo?.timeStatus == 9) 1 else 0
        // Extended hours are offered only for US exchange codes that are not options and whose
        // stockType is not "I".
        val isUsStock = AppSession.isUsCode(stockMarketBean?.exchange) && !StockViewUtils.isOptionBean(stockMarketBean) && "I" != stockMarketBean?.stockInfo?.stockType

        // If an intraday tab is selected, it is re-picked from timeStatus; for example, timeStatus
        // 9 yields NOWAFTER. Otherwise the current k-line type is kept.
        val selectedTimeType = if (isNowSession()) {
            when (stockMarketBean?.stockInfo?.timeStatus) {
                8 -> StockTabLayout.Type.NOWPRE
                9 -> StockTabLayout.Type.NOWAFTER
                else -> StockTabLayout.Type.NOW
            }
        } else {
            currentType()
        }

        holder?.stockTabLayout?.setExtendedHours(isUsStock, selectedTimeType, isNotReset)
        holder?.stockTabLayout?.setAdjusting(!AppSession.isCryptoCode(stockMarketBean?.exchange))
        holder?.timeChart?.setExchangeType(stockMarketBean?.exchange, stockMarketBean?.lastTime, system)
        holder?.timeChart?.setLevel2(StockDisplayUtils.isLevel2(stockMarketBean?.stockInfo))
        holder?.klineChart?.setLevel2(StockDisplayUtils.isLevel2(stockMarketBean?.stockInfo))
        holder?.timeChart?.setPriceFormat(getPriceFormat())
        holder?.klineChart?.setPriceFormat(getPriceFormat())
    }

    /**
     * Ignored for a null list or while an intraday tab is selected. The series are cleared before
     * the empty check, so an empty list leaves them empty but returns before any chart call, and
     * the chart keeps its previous bars. Null OHLC fields on the incoming beans are overwritten in
     * place with 0.0, and a null date with an empty string.
     */
    fun updateKLine(typeAndRight: String, baseVoList: KLineBean.KLineList?, isHistoryData: Boolean) {
        if (baseVoList == null || isNowSession()) {
            return
        }

        avg5Points.clear()
        avg10Points.clear()
        avg20Points.clear()
        volumePoints.clear()
        val kLineEntities = ArrayList<KLineEntity>()
        if (baseVoList.isEmpty()) {
            return
        }

        var maxPrice = 0.0
        var minPrice: Double? = null
        val indices = IntRange(0, baseVoList.size - 1)
        for (i in indices) {
            val kLineBean = baseVoList[i]
            if (kLineBean.openPx == null) {
                kLineBean.openPx = 0.0
            }
            if (kLineBean.highPx == null) {
                kLineBean.highPx = 0.0
            }
            if (kLineBean.lowPx == null) {
                kLineBean.lowPx = 0.0
            }
            if (kLineBean.closePx == null) {
                kLineBean.closePx = 0.0
            }
            if (kLineBean.date == null) {
                kLineBean.date = ""
            }

            // A missing moving average still adds a zero point, so each MA series keeps one entry
            // per bar.
            if (kLineBean.avg5 != null) {
                avg5Points.add(ChartPoint(kLineBean.avg5, kLineBean.date, kLineBean.riseAndFallRate))
            } else {
                avg5Points.add(ChartPoint(0f))
            }
            if (kLineBean.avg10 != null) {
                avg10Points.add(ChartPoint(kLineBean.avg10, kLineBean.date, kLineBean.riseAndFallRate))
            } else {
                avg10Points.add(ChartPoint(0f))
            }
            if (kLineBean.avg20 != null) {
                avg20Points.add(ChartPoint(kLineBean.avg20, kLineBean.date, kLineBean.riseAndFallRate))
            } else {
                avg20Points.add(ChartPoint(0f))
            }

            // Volume prefers a parseable totalVolumeTradeStr, then totalValueTrade, then 0.0. For
            // example, "1200" gives 1200.0, while "abc" with totalValueTrade 5 gives 5.0.
            if (kLineBean.totalVolumeTradeStr != null && kLineBean.totalVolumeTradeStr!!.toDoubleOrNull() != null) {
                val volumeValue = kLineBean.totalVolumeTradeStr!!.toDouble()
                volumePoints.add(VolumePoint(volumeValue, i, kLineBean.preClosePx))
            } else if (kLineBean.totalValueTrade != null) {
                volumePoints.add(VolumePoint(kLineBean.totalValueTrade!!.toDouble(), i, kLineBean.preClosePx))
            } else {
                volumePoints.add(VolumePoint(0.0, i, kLineBean.preClosePx))
            }

            if (kLineBean.highPx!! > maxPrice) {
                maxPrice = kLineBean.highPx!!
            }
            if (minPrice != null && kLineBean.lowPx!! < minPrice) {
                minPrice = kLineBean.lowPx
            } else if (minPrice == null) {
                minPrice = kLineBean.lowPx
            }

            val kLineEntity = KLineEntity(
                i,
                kLineBean.highPx,
                kLineBean.lowPx,
                kLineBean.openPx,
                kLineBean.closePx,
                kLineBean.preClosePx,
                kLineBean.date,
                kLineBean.time,
                kLineBean.totalVolumeTradeStr?.toDoubleOrNull()
            )
            if (kLineBean.riseAndFallRate != null) {
                kLineEntity.riseAndFallRate = kLineBean.riseAndFallRate
            }
            if (kLineBean.riseAndFallValue != null) {
                kLineEntity.riseAndFallValue = kLineBean.riseAndFallValue!!.toDouble()
            }
            kLineEntity.totalVolumeTrade = kLineBean.totalVolumeTradeStr?.toDoubleOrNull() ?: 0.0
            kLineEntity.totalValueTrade = kLineBean.totalValueTrade?.toDouble() ?: 0.0
            kLineEntity.tradings = kLineBean.stock_trading_list
            kLineEntity.tagA = kLineBean.bs_start_date
            kLineEntity.tagB = kLineBean.bs_end_date
            kLineEntity.tagC = kLineBean.bs_count
            kLineEntity.extraCount = kLineBean.stock_trading_flag
            kLineEntities.add(kLineEntity)
        }

        holder?.klineChart?.setType(marketBean?.stockInfo?.formatAssist)
        // When the load has more than 60 bars and the chart shows fewer than 60, the start index
        // is moved so the last 60 are visible; 200 bars give a start of 140. The 60 matches
        // setShowNum in the holder.
        if (kLineEntities.size > 60 && holder?.klineChart!!.getCount() < 60) {
            holder?.klineChart?.setmStartDataIndex(kLineEntities.size - 60)
        }

        val seriesList = ArrayList<ChartSeries>()
        seriesList.add(
            ChartSeries().apply {
                setData(avg5Points, ResourceUtils.getColor2(R.color.cor_kline_ma5))
                name = "MA5"
            }
        )
        seriesList.add(
            ChartSeries().apply {
                setData(avg10Points, ResourceUtils.getColor2(R.color.cor_kline_ma10))
                name = "MA10"
            }
        )
        seriesList.add(
            ChartSeries().apply {
                setData(avg20Points, ResourceUtils.getColor2(R.color.cor_kline_ma20))
                name = "MA20"
            }
        )

        val volumeList = ArrayList<VolumePoint>()
        volumeList.addAll(volumePoints)

        // History loads pass only bars and volume, each with the history flag, and the MA series
        // built above are not passed on this path. Other loads set bars, MA series and volume
        // together, then reapply any saved zoom and start index.
        if (isHistoryData) {
            holder?.klineChart?.setBarData(volumeList, isHistoryData)
            holder?.klineChart?.setData(kLineEntities, isHistoryData)
        } else {
            holder?.klineChart?.setKlineAndLines(typeAndRight, kLineEntities, seriesList, volumeList)
            if (showDataNum > 0) {
                holder?.klineChart?.setShowDataNum(showDataNum)
            }
            if (startDataIndex >= 0) {
                holder?.klineChart?.setmStartDataIndex(startDataIndex)
            }
        }

        // lastHeight starts at -1 and a view height is never negative, so the first onPreDraw
        // records the height and removes the listener. It always returns true, so it never cancels
        // a frame.
        holder?.klineChart?.let { klineView ->
            klineView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                private var lastHeight = -1

                override fun onPreDraw(): Boolean {
                    val currentHeight = klineView.height
                    if (currentHeight == lastHeight) {
                        return true
                    }

                    lastHeight = currentHeight
                    klineView.viewTreeObserver.removeOnPreDrawListener(this)
                    return true
                }
            })
        }
    }

    /**
     * Ignored for null input or while an intraday tab is selected. Each list held from the
     * previous KLineIndex is cleared before the new one is adopted. An indicator whose new list is
     * null or empty sends nothing to the chart, so the chart keeps what it last had for that
     * indicator.
     */
    fun updateIndicators(klineIndex: KLineIndex?, isHistory: Boolean) {
        if (klineIndex == null || isNowSession()) {
            return
        }

        if (!macdList.isNullOrEmpty()) {
            macdList!!.clear()
        }
        macdList = klineIndex.macd

        if (!kdjList.isNullOrEmpty()) {
            kdjList!!.clear()
        }
        kdjList = klineIndex.kdj

        if (!rsiList.isNullOrEmpty()) {
            rsiList!!.clear()
        }
        rsiList = klineIndex.rsi

        if (!bollList.isNullOrEmpty()) {
            bollList!!.clear()
        }
        bollList = klineIndex.boll

        if (!macdList.isNullOrEmpty()) {
            // History loads go through the set*Data methods with the flag, and live loads go
            // through the update* methods.
            if (isHistory) {
                holder?.klineChart?.setMACDData(macdList, isHistory)
            } else {
                holder?.klineChart?.updateMacd(macdList)
            }
        }

        if (!kdjList.isNullOrEmpty()) {
            if (isHistory) {
                holder?.klineChart?.setKDJData(kdjList, isHistory)
            } else {
                holder?.klineChart?.updateKdj(kdjList)
            }
        }

        if (!rsiList.isNullOrEmpty()) {
            if (isHistory) {
                holder?.klineChart?.setRSIData(rsiList, isHistory)
            } else {
                holder?.klineChart?.updateRsi(rsiList)
            }
        }

        if (!bollList.isNullOrEmpty()) {
            if (isHistory) {
                holder?.klineChart?.setBOLLData(bollList, isHistory)
            } else {
                holder?.klineChart?.updateBoll(bollList)
            }
        }

        // Removing the listener before adding it keeps at most one registration across repeated
        // indicator updates.
        holder?.klineChart?.let { klineView ->
            klineView.removeOnLayoutChangeListener(klineLayoutListener)
            klineView.addOnLayoutChangeListener(klineLayoutListener)
        }
    }

    /**
     * Ignored unless krType matches the selected tab. The incoming timestamp is compared with that
     * of the entry holding the highest scale time; an older tick is dropped. For example, with the
     * last entry at 10:00:05, a tick stamped 10:00:03 is discarded.
     */
    fun updatePricePoint(pricePoint: PricePoints, krType: StockTabLayout.Type = StockTabLayout.Type.NOW) {
        if (krType != currentType()) {
            return
        }

        val key = DateUtils.parseCompactToMillis(pricePoint.scaleTime)
        if (pricePointMap.size > 0 && pricePointMap.lastEntry().value != null
            && DateUtils.parseCompactTimestamp(pricePoint.timestamp) < DateUtils.parseCompactTimestamp(pricePointMap.lastEntry().value.timestamp)
        ) {
            return
        }

        // For an existing slot, fields are copied onto the stored object, so the map keeps the
        // same instance. A new scale time inserts the incoming object itself.
        if (pricePointMap.containsKey(key) && pricePointMap[key] != null) {
            pricePointMap[key]?.let {
                it.currTime = pricePoint.currTime
                it.price = pricePoint.price
                it.chgRate = pricePoint.chgRate
                it.chgValue = pricePoint.chgValue
                it.volumeStr = pricePoint.volumeStr
                it.avgPrice = pricePoint.avgPrice
                it.scaleTime = pricePoint.scaleTime
                it.timestamp = pricePoint.timestamp
            }
        } else {
            pricePointMap[key] = pricePoint
        }

        // The full time-bean list is rebuilt from the whole map on every tick, using the trade
        // points from the last accepted response.
        val list = StockViewUtils.buildTimeBeans(pricePointMap, stockParaResp?.tradePoints)
        timeBeans = list

        if (list.isNullOrEmpty()) {
            holder?.timeChart?.setPrecloseValue(if (currentType() == StockTabLayout.Type.NOW) marketBean?.preClosePx ?: 0.0 else marketBean?.closePx ?: 0.0)
            holder?.timeChart?.postInvalidate()
            return
        }

        holder?.timeChart?.setStockInfo(marketBean)
        holder?.timeChart?.setPriceFormat(getPriceFormat())
        holder?.timeChart?.setStockData(list)
        holder?.timeChart?.setShowAvgPrice(UserConfig2.getInstance().avgFlag)
        val changeValue = StockUtilsKt.getChangeValue(timeBeans)
        val color = StockViewUtils.getChangeColorOrSuspension(changeValue)
        holder?.timeChart?.setLineColor(ResourceUtils.getColor2(color))
        holder?.timeChart?.invalidateThrottled()
    }

    /**
     * Full reset of buffered intraday, k-line and indicator data. The holder and the views are
     * left as they are, so the charts keep drawing their last data until new data is pushed.
     */
    fun clear() {
        clearData()
        avg5Points.clear()
        avg10Points.clear()
        avg20Points.clear()
        volumePoints.clear()
        macdList = null
        kdjList = null
        rsiList = null
        bollList = null
        marketSession = null
        stockParaResp = null
    }

    /**
     * Configures both charts once when the holder is created, passing the adapter to each chart
     * listener. Creating a holder also empties pricePointMap, which discards any intraday points
     * buffered before it.
     */
    inner class ChartViewHolder(var binding: LayoutAdapterStockChartBinding) : RecyclerView.ViewHolder(binding.root) {
        var timeChart: TimeChartViewPush = binding.timeChart
        var klineChart: KlineChartView = this.binding.klineChart
        var stockTabLayout: StockTabLayout = this.binding.stockTablayout

        init {
            LogUtils.e("onDraw+ViewHolder", "新创建ViewHolder: ${hashCode()}")
            com.zhy.changeskin.SkinManager.getInstance().injectSkin(itemView)
            timeChart.setContentPadding(DensityUtils.dpToPx(context, 20f).toFloat(), -1f, DensityUtils.dpToPx(context, 20f).toFloat(), -1f)
            timeChart.setRiseColorRed(AppSession.getInstance().getRiseColor())
            timeChart.setShowHandicap(false)
            timeChart.setEnableTouch(true)
            timeChart.setShowHandicapButton(false)
            timeChart.setListener(ChartTimeListener(this@StockChartAdapter))
            pricePointMap.clear()

            klineChart.setContentPadding(DensityUtils.dpToPx(context, 20f).toFloat(), -1f, DensityUtils.dpToPx(context, 20f).toFloat(), -1f)
            klineChart.setRiseColorRed(AppSession.getInstance().getRiseColor())
            klineChart.setChartLabel(true)
            klineChart.setEnableTouch(true)
            klineChart.setShowSubchartIndicatorsArrow(true)
            // Sixty bars are visible by default; updateKLine uses the same count when choosing the
            // start index.
            klineChart.setShowNum(60)
            klineChart.setListener(ChartKLineListener(this@StockChartAdapter))
            klineChart.setOnClickListener(ChartKLineClickListener(this@StockChartAdapter, this))

            indicatorTypes.clear()
            indicatorTypes.add(Constant.KLineIndicatorType.VOL)
            indicatorTypes.add(Constant.KLineIndicatorType.MACD)
            indicatorTypes.add(Constant.KLineIndicatorType.KDJ)
            indicatorTypes.add(Constant.KLineIndicatorType.RSI)
            indicatorTypes.add(Constant.KLineIndicatorType.BOLL)

            // Visibility is set from the first selected tab: position 0 shows the time chart, and
            // any other position shows the k-line chart.
            if (binding.stockTablayout.selectedTabPosition == 0) {
                timeChart.visibility = View.VISIBLE
                klineChart.visibility = View.GONE
            } else {
                timeChart.visibility = View.GONE
                klineChart.visibility = View.VISIBLE
            }

            // The tab listener is installed last, after both charts are configured, and also
            // receives this holder.
            binding.stockTablayout.setTabSelectedTypeListener(ChartTabListener(this@StockChartAdapter, this))
        }
    }

    companion object {
        const val DEFAULT_FLAG: Int = 1
    }
}
