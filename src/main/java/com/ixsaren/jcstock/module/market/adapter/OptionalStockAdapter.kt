/*
 * Renders a fixed three-cell grid of watched stocks, each showing name, price, change and a small
 * intraday line chart tinted by price direction. setStockList supplies the stocks. setChartData
 * caches a time series per stock code, and both trigger a full refresh. onBindViewHolder formats
 * one stock, picks the chart series from the cache by code, and draws it with a dashed pre-close
 * line. Cells with no stock at their position are drawn as neutral placeholders. Clicks are
 * throttled and reported through OnStockClickListener.
 */
package com.ixsaren.jcstock.module.market.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.android.base.develop.ui.DrawableUtils
import com.android.base.develop.utils.other.ClickThrottle
import com.android.base.develop.utils.other.ResourceUtils
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo
import com.ixsaren.jcstock.busi.POJO.StockInfo
import com.ixsaren.jcstock.busi.POJO.TimeBean
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.ResourceUtils as SkinUtils
import com.zhy.changeskin.SkinManager
import app.binding.AdapterMarketIndexBinding
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import app.skin.LunaResourceMapper

class OptionalStockAdapter(context: Context) : BaseDelegateAdapter<OptionalStockAdapter.StockViewHolder>() {
    var context: Context = context

    private var binding: AdapterMarketIndexBinding? = null
    /**
     * Order sets the cell position; items beyond the third are never shown because the count is
     * fixed.
     */
    private val stockList = ArrayList<OptionalStockBasicInfo>()
    /**
     * Keyed by stock code, so chart data can arrive before or after the stock list and still match
     * at bind time.
     */
    private val chartDataMap = HashMap<String, List<TimeBean>>()  // 缓存图表数据

    // 点击事件监听器
    private var listener: OnStockClickListener? = null

    companion object {
        const val SPAN_COUNT = 3  // 每行显示 3 个项目
        const val ROW_COUNT = 3   // 固定显示 3 个项目
    }

    /**
     * The grid has three columns and a 7-unit gap. It uses 20-unit horizontal and 10-unit vertical
     * padding, with dimensions resolved from resources at creation.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        // 使用 GridLayoutHelper，设置 3 列
        return GridLayoutHelper(SPAN_COUNT, ROW_COUNT)
            .apply {
                setGap(ResourceUtils.getDimension(AppResources.DimenRes.dimen_7).toInt())
                val pd = ResourceUtils.getDimension(AppResources.DimenRes.dimen_10).toInt()
                val pdLeft = ResourceUtils.getDimension(AppResources.DimenRes.dimen_20).toInt()
                setPadding(pdLeft, pd, pdLeft, pd)
                setBgColor(ResourceUtils.getColor(SkinUtils.resolveColorRes(AppResources.ColorRes.white)))
            }
    }

    override fun onBindViewHolder(viewHolder: StockViewHolder, position: Int) {
        // 1. 取出股票对象，处理数据不足
        if (stockList.size <= position) {
            // Placeholder cell: the background and the chart's no-data text are set, and text,
            // chart and click listener are cleared before returning; no stock field is read.
            val defaultColor = ResourceUtils.getColor(LunaResourceMapper.mapColor(AppResources.ColorRes.cor_FAFAFA))
            viewHolder.itemView.background = DrawableUtils.createGradientDrawable(
                defaultColor,
                defaultColor,
                ResourceUtils.getDimension(AppResources.DimenRes.dimen_5).toInt()
            )
            viewHolder.chart.setNoDataText(null)
            viewHolder.nameView.text = null
            viewHolder.valueView.text = null
            viewHolder.changeView.text = null
            viewHolder.chart.clear()
            viewHolder.itemView.setOnClickListener(null)
            return
        }
        // Past this point the position has a stock, so every stock field below is read from it.
        val stockInfo = stockList[position]

        // 股票现价
        val stockLastPx = stockInfo.lastPx
        val stockLastPxStr = FormatUtils.formatPriceOf(stockLastPx, stockInfo.stockInfo)

        // 股票涨跌额
        val stockRiseAndFallValue = stockInfo.riseAndFallValue
        // 股票涨跌率
        val stockRiseAndFallRate = stockInfo.riseAndFallRate

        // 格式化涨跌额
        var formatRiseAndFallValue = FormatUtils.formatPriceOf(stockRiseAndFallValue, stockInfo.stockInfo)
        // Only a change above 1e-5 gets a "+" prefix. Zero and negative values keep the
        // formatter's own text, e.g. 0.12 becomes "+0.12" and -0.12 stays as formatted.
        if (!formatRiseAndFallValue.isNullOrBlank() && stockRiseAndFallValue != null && stockRiseAndFallValue > 1e-5) {
            formatRiseAndFallValue = "+$formatRiseAndFallValue"
        }

        // 根据涨跌值获取对应的颜色
        val color = FormatUtils.getChangeColorOf(stockRiseAndFallValue, stockInfo)

        // 颜色
        val colorInt = ResourceUtils.getColor(color)
        // 背景色
        val bgColorInt = DrawableUtils.withAlpha(
            if (SkinUtils.skinMode != 95534) {
                0.1f
            } else {
                0.2f
            },
            ResourceUtils.getColor(color),
        )

        // 2. 设置 TextView 的内容

        // 当前价
        viewHolder.valueView.text = stockLastPxStr
        // Price and change text share the direction colour; the name uses the headings colour set
        // at the end of the bind.
        viewHolder.valueView.setTextColor(colorInt)
        // 名称
        setTextOrDash(viewHolder.nameView, stockInfo.stockInfo?.name)
        // 涨跌额/涨跌率
        val stockIncreaseRateStr = (formatRiseAndFallValue ?: "- -") + "  " + (stockRiseAndFallRate ?: "- -")
        setTextOrDash(viewHolder.changeView, stockIncreaseRateStr)
        viewHolder.changeView.setTextColor(colorInt)

        // 3. 设置图表数据
        setupChart(viewHolder.chart, color, stockInfo.stockInfo)

        // 4. 设置点击事件
        viewHolder.itemView.setOnClickListener {
            // 触发点击回调，点击事件节流
            if (ClickThrottle.getInstance().tryAcquireOneSecond()) {
                // Position and stock are captured at bind time. A click reports the cell as last
                // bound, and only when the throttle grants it.
                listener?.onStockSelected(position, stockInfo)
            }
        }
        // bgColorInt is the direction colour at 0.1 alpha, or 0.2 when skinMode is 95534. Together
        // with the 5-unit corner radius it gives a soft tinted card.
        val drawable = DrawableUtils.createGradientDrawable(
            bgColorInt,
            bgColorInt,
            ResourceUtils.getDimension(AppResources.DimenRes.dimen_5).toInt(),
        )
        viewHolder.itemView.background = drawable
        viewHolder.nameView.setTextColor(ResourceUtils.getColor(SkinUtils.resolveColorRes(AppResources.ColorRes.cor_public_topic_headings)))
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): StockViewHolder {
        binding =
            AdapterMarketIndexBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        // The binding field is reassigned on every inflation, so it refers only to the most
        // recently created holder.
        return StockViewHolder(binding!!)
    }

    /**
     * Always three cells, whatever the list size; missing stocks go through the placeholder
     * branch.
     */
    override fun getItemCount(): Int = ROW_COUNT

    override fun getItemViewType(position: Int): Int {
        return 11
    }

    /**
     * 配置图表并更新数据
     */
    private fun setupChart(chart: LineChart, color: Int, stockInfo: StockInfo?) {
        // 配置图表
        chart.description.setEnabled(false)
        chart.setNoDataText(null)

        // 禁用所有交互
        chart.setTouchEnabled(false)
        chart.setDragEnabled(false)
        chart.setScaleEnabled(false)
        chart.legend.setEnabled(false)
        chart.axisRight.setEnabled(false)
        // Zero offsets let the line fill the whole cell, since all axes, labels and the legend are
        // off.
        chart.setViewPortOffsets(0f, 0f, 0f, 0f)

        // 配置 X 轴
        val xAxis: XAxis = chart.xAxis
        xAxis.setEnabled(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setAxisLineColor(0)
        xAxis.setAxisMinimum(0f)
        // The x range is fixed per exchange, and points are placed by index. A series of 120 beans
        // on the 0..243 "HK" range fills about half the width, so a partial day draws only part of
        // the chart.
        xAxis.setAxisMaximum(getTradingMinutes(stockInfo?.exchange))

        // 配置 Y 轴
        val leftAxis = chart.axisLeft
        leftAxis.setDrawGridLines(false)
        leftAxis.setDrawAxisLine(false)
        leftAxis.setDrawLabels(false)
        leftAxis.setDrawLimitLinesBehindData(true)

        updateChartData(chart, color, stockInfo?.code)
    }

    /**
     * 更新图表数据
     */
    private fun updateChartData(chart: LineChart, color: Int, code: String?) {
        // With no cached series for this code, the chart is cleared.
        if (code.isNullOrEmpty() || !chartDataMap.containsKey(code)) {
            chart.clear()
            return
        }

        // 获取缓存的数据
        val currentTimeBeans = chartDataMap[code]
        if (currentTimeBeans.isNullOrEmpty()) {
            return
        }


        // Each bean becomes one point at x = index. A null lastPx after the first repeats the
        // previous price. For example, [10, null, 12] gives (0,10), (1,10), (2,12).
        val data = ArrayList<Entry>()
        val n = currentTimeBeans.size
        var basePrice = 0f
        var minPrice = 0f
        var v = 0f
        for (i in 0 until n) {
            // Only the first bean's preClosePx is read; it places the pre-close line.
            if (i == 0 && currentTimeBeans[i].preClosePx != null) {
                basePrice = currentTimeBeans[i].preClosePx!!.toFloat()
            }
            // A first bean without lastPx stops the loop, leaving no points; basePrice may still
            // have been set.
            if (i == 0 && currentTimeBeans[i].lastPx == null) {
                break
            }
            if (currentTimeBeans[i].lastPx != null) {
                minPrice = currentTimeBeans[i].lastPx!!.toFloat()
            }
            v = i.toFloat()
            data.add(Entry(v, minPrice))
        }

        // A recycled chart that already holds a data set is updated in place rather than rebuilt,
        // so styling set at creation is kept.
        val isHaveChartCache = (chart.data?.getDataSetCount() ?: 0) > 0
        if (isHaveChartCache) {
            // 复用已有数据集
            val dataSet = chart.data.getDataSetByIndex(0) as LineDataSet
            dataSet.setValues(data)
            dataSet.setColor(ResourceUtils.getColor(color))
            dataSet.notifyDataSetChanged()
            chart.data.notifyDataChanged()
            // The pre-close line is redrawn on both paths, so it follows the new series' base
            // price.
            drawPreCloseLine(chart, basePrice)
            chart.notifyDataSetChanged()
            chart.invalidate()
        } else {
            // 创建数据集
            val dataSet = LineDataSet(data, "DataSet").apply {
                setLineWidth(1.0f)
                setHighlightEnabled(false)
                setColor(ResourceUtils.getColor(color))
                setDrawCircles(false)
                mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                setDrawFilled(false)
            }

            val dataSets: ArrayList<ILineDataSet> = ArrayList()
            dataSets.add(dataSet)
            // 设置数据
            val lineData = LineData(dataSets)
            lineData.setDrawValues(false)
            // New data sets are a 1-unit-wide horizontal-bezier line with no circles, fill,
            // highlight or value labels.
            chart.setData(lineData)
            drawPreCloseLine(chart, basePrice)
            chart.invalidate()
        }
    }


    /**
     * 绘制昨收线
     */
    private fun drawPreCloseLine(chart: LineChart, preClose: Float) {
        val axisLeft = chart.axisLeft
        // Clearing first keeps exactly one limit line, even when a recycled chart is bound many
        // times.
        axisLeft.removeAllLimitLines()

        val preCloseLine = LimitLine(preClose, "")
        preCloseLine.setLineWidth(1f)
        preCloseLine.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
        preCloseLine.setLineColor(
            DrawableUtils.withAlpha(
                0.5f,
                ResourceUtils.getColor(FormatUtils.getDoubleColor(0.0))
            )
        )
        // The dash pattern is 10 on, 15 off, and the colour is the zero-change colour at half
        // alpha.
        preCloseLine.enableDashedLine(10f, 15f, 0f)
        axisLeft.addLimitLine(preCloseLine)
    }

    /**
     * 返回交易市场的交易分钟数
     */
    private fun getTradingMinutes(marketRegion: String?): Float {
        // Any exchange other than "HK" or "US", including null, uses the 343 range.
        return when (marketRegion) {
            "HK" -> 243f
            "US" -> 391f
            else -> 343f
        }
    }

    inner class StockViewHolder(var binding: AdapterMarketIndexBinding) :
        RecyclerView.ViewHolder(binding.root) {

        var nameView: AppCompatTextView
        var valueView: AppCompatTextView
        var chart: LineChart
        var changeView: AppCompatTextView

        // 股票名称, 股票价格, 图表视图, 涨跌
        init {
            nameView = binding.tvTitle
            valueView = binding.tvValue
            chart = binding.chart
            changeView = binding.tvChg
            // 换肤
            SkinManager.getInstance().injectSkin(binding.root)
        }
    }

    // 点击事件监听器接口
    interface OnStockClickListener {
        fun onStockSelected(position: Int, stockInfo: OptionalStockBasicInfo)
    }

    fun setOnStockClickListener(callback: OnStockClickListener) {
        listener = callback
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setStockList(accountList: List<OptionalStockBasicInfo>?) {
        // Null or empty input leaves the current list and display unchanged; otherwise the list is
        // replaced in full.
        if (accountList != null && accountList.isNotEmpty()) {
            stockList.clear()
            stockList.addAll(accountList)
            notifyDataSetChanged()
        }
    }

    /**
     * 单个缓存图表数据
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setChartData(timeBeans: List<TimeBean>?, stockCode: String) {
        if (timeBeans.isNullOrEmpty()) return
        // The cache holds about one entry per cell. When it already has itemCount (3) codes and a
        // new code arrives, it is emptied first. For example, with A, B and C cached, adding D
        // leaves only D. An update for A just overwrites A.
        if (chartDataMap.size >= itemCount && !chartDataMap.containsKey(stockCode)) {
            chartDataMap.clear()
        }
        // A later series for the same code replaces the earlier one, and the refresh redraws every
        // cell.
        chartDataMap[stockCode] = timeBeans
        notifyDataSetChanged()
    }

    private fun setTextOrDash(view: TextView?, value: String?) {
        // A null view is ignored, and null text shows as "- -".
        view?.text = value ?: "- -"
    }
}
