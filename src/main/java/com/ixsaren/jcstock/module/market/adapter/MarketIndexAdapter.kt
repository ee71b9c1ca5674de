/*
 * Shows three market-index cards in a grid, each with name, price, change text, a tinted
 * background and a small intraday line chart. setItems supplies the card data in position order,
 * and updatePricePoints caches intraday points per stock code and redraws everything. On each
 * bind, onBindViewHolder formats the texts and colors and calls setupChart, which configures the
 * chart and hands off to updateChartData to draw the cached points for that card's code. A card
 * whose points have not arrived yet gets an empty chart until updatePricePoints supplies them.
 * Clicks are throttled and reported to the listener set by setListener.
 */
package com.ixsaren.jcstock.module.market.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.AdapterMarketIndexBinding
import app.skin.LunaResourceMapper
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
import com.ixsaren.jcstock.common.BigDecimalUtils
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.ResourceUtils as SkinUtils
import com.ixsaren.jcstock.module.stock.bean.PricePoints
import com.ixsaren.jcstock.module.stock.bean.StockParaResp
import com.zhy.changeskin.SkinManager

/**
 * @description: 行情-指数
 */
class MarketIndexAdapter(context: Context) : BaseDelegateAdapter<MarketIndexAdapter.MarketIndexViewHolder>() {

    companion object {
        /**
         * 每行个数是多少
         */
        const val SPAN_COUNT: Int = 3

        /**
         * 列数是多少
         */
        const val COLUMN_COUNT: Int = 3
    }

    /**
     * Used only to get the LayoutInflater in onCreateViewHolder.
     */
    var context: Context = context

    private var binding: AdapterMarketIndexBinding? = null

    private var listener: MarketIndexListener? = null

    /**
     * 数据源列表
     */
    private val items: ArrayList<OptionalStockBasicInfo> = ArrayList()

    /**
     * Intraday points keyed by stock code. updatePricePoints empties the map when a new code comes
     * while it holds itemCount codes, so it never keeps more codes than there are cells.
     */
    private val pricePointsByCode = HashMap<String, List<PricePoints>>()

    /**
     * Draws the cached points for stockCode with a dashed reference line, reusing the chart's
     * existing data set when it has one. The line color comes from colorRes, a resource id that is
     * resolved here.
     */
    private fun updateChartData(chart: LineChart, colorRes: Int, stockCode: String?) {
        // With no cached points for this code the chart is cleared.
        if (stockCode.isNullOrEmpty() || !pricePointsByCode.containsKey(stockCode)) {
            chart.clear()
            return
        }

        val points = pricePointsByCode[stockCode]
        if (points.isNullOrEmpty()) return

        // 数值可为空，为了渲染，空值沿用上一个点的价格
        val chartDataToSet: MutableList<Entry> = mutableListOf()
        val n = points.size
        var currentPriceValue: Double = 0.0
        // 前一天的收盘价，用作参考线位置
        var deltaText = 0f
        for (i in 0 until n) {
            // If the first point has no price, the loop stops at once, so no entries are drawn and
            // the reference line stays at 0.
            if (i == 0 && points[i].price == null) break

            if (i == 0 && points[i].price != null && points[i].chgValue != null) {
                // 首个点的价格减去涨跌值，即前一天的收盘价
                deltaText = BigDecimalUtils.subtract(points[i].price!!, points[i].chgValue!!).toFloat()
            }
            // A null price repeats the last known one: prices 10, null, 10.2 give entries (0,10),
            // (1,10), (2,10.2).
            currentPriceValue = points[i].price ?: currentPriceValue
            chartDataToSet.add(Entry(i.toFloat(), currentPriceValue.toFloat()))
        }

        val lineData: LineData? = chart.data
        var set: LineDataSet
        // A recycled holder's chart may already hold data from another card, so it is refilled in
        // place instead of being rebuilt.
        if ((lineData?.getDataSetCount() ?: 0) > 0) {
            set = chart.data.getDataSetByIndex(0) as LineDataSet
            // 使用 setValues 更新现有 DataSet，然后调用 Data.notifyDataChanged
            set.setValues(chartDataToSet)
            set.setColor(ResourceUtils.getColor2(colorRes))
            set.notifyDataSetChanged() // 确保 UI 刷新
            // The data set, then the chart data, then the chart are notified in that order so
            // MPAndroidChart recomputes the value ranges before redrawing.
            chart.data.notifyDataChanged()
            // 更新底部的参考线
            addLimitLine(chart, deltaText)
            // 通知 Chart 数据发生变化，进行重绘
            chart.notifyDataSetChanged()
            chart.invalidate()
        } else {
            // First draw on this chart: a thin line with no circles, highlight, fill or value
            // labels.
            set = LineDataSet(chartDataToSet, "DataSet")
            set.setLineWidth(1f)
            set.setHighlightEnabled(false)
            set.setColor(ResourceUtils.getColor2(colorRes))
            set.setDrawCircles(false)
            set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER)
            set.setDrawFilled(false);
            var dataSets: MutableList<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> = mutableListOf()
            dataSets.add(set)
            var data = LineData(dataSets)
            data.setDrawValues(false)
            chart.data = data
            // 初始化时添加一条线
            addLimitLine(chart, deltaText)
            // 首次设置数据后 invalidate，确保初始显示
            chart.invalidate()
        }
    }

    private fun addLimitLine(chart: LineChart, deltaText: Float) {
        // 作用：在左侧Y轴添加一条参考线
        chart.axisLeft.removeAllLimitLines()

        // Placed at the first price minus its change value, e.g. 10.5 and 0.5 give 10.0. The old
        // line is removed first, so repeated binds do not stack lines.
        val tempSpecialLine = LimitLine(deltaText, "")
        tempSpecialLine.setLineWidth(1f)
        tempSpecialLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM)
        tempSpecialLine.setLineColor(DrawableUtils.withAlpha(0.5f, ResourceUtils.getColor2(FormatUtils.getDoubleColor(0.0))))
        tempSpecialLine.enableDashedLine(10f, 15f, 0f)
        chart.axisLeft.addLimitLine(tempSpecialLine)
    }

    /**
     * 按交易所返回分时图X轴的点数上限
     */
    private fun getPointsPerDay(exchange: String?): Float {
        // The result is the X-axis maximum. Points are placed at their index, so a partial day
        // fills only the left part of the chart.
        return if (exchange.isNullOrEmpty()) {
            343f // 无交易所时的默认值
        } else when (exchange) {
            "HK" -> 243f
            "US" -> 391f
            else -> 1440f
        }
    }

    /**
     * Runs on every bind, so each card gets the axis range for its own exchange even when a
     * recycled chart was set up for another card.
     */
    private fun setupChart(chart: LineChart, colorRes: Int, stockInfo: StockInfo?) {

        chart.description.setEnabled(false)

        // 1. 不显示无数据提示文字
        chart.setNoDataText(null)

        // 2. 禁用所有手势和缩放功能 【关键】
        chart.setTouchEnabled(false)          // 禁用所有触摸事件
        chart.setDragEnabled(false)           // 禁用拖拽
        chart.setScaleEnabled(false)          // 禁用缩放

        // 3. 隐藏图例 (Legend)
        val legend = chart.legend
        legend.setEnabled(false)

        // 4. 隐藏坐标轴线和标签
        chart.axisRight.setEnabled(false);
        // Zero offsets let the line use the full card area with no room for labels.
        chart.setViewPortOffsets(0f, 0f, 0f, 0f) // 左、上、右、下 都给 0

        // 4.1 左侧坐标轴
        val leftAxis = chart.axisLeft
        leftAxis.setDrawGridLines(false)
        leftAxis.setDrawAxisLine(false)
        leftAxis.setDrawLabels(false)
        leftAxis.setDrawLimitLinesBehindData(true)

        // 4.2 底部坐标轴
        val xAxis = chart.xAxis
        xAxis.setEnabled(false)
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setAxisLineColor(0)
        xAxis.setAxisMinimum(0f)
        xAxis.setAxisMaximum(getPointsPerDay(stockInfo?.exchange))

        updateChartData(chart, colorRes, stockInfo?.code)

    }

    /**
     * 设置文字，为空时显示占位符
     */
    private fun setTextOrDash(view: TextView?, text: String?) {
        // Only null is replaced by the dash; an empty string is shown as empty.
        view?.text = text ?: "- -"
    }

    /**
     * 创建列表布局
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        // Three spans and three items give a single row, with vertical as well as horizontal
        // padding.
        val gridLayoutHelper = GridLayoutHelper(SPAN_COUNT, COLUMN_COUNT).apply {
            setGap(ResourceUtils.getDimension2(AppResources.DimenRes.dimen_7).toInt())
            val i = ResourceUtils.getDimension2(AppResources.DimenRes.dimen_10).toInt()
            val r = ResourceUtils.getDimension2(AppResources.DimenRes.dimen_20).toInt()
            setPadding(r, i, r, i)
            setBgColor(ResourceUtils.getColor2(SkinUtils.getSkinColorId(AppResources.ColorRes.white)))
        }
        return gridLayoutHelper
    }

    /**
     * 绑定ViewHolder
     */
    override fun onBindViewHolder(holder: MarketIndexViewHolder, position: Int) {
        // Cells past the end of items get a flat placeholder background, with text, chart and
        // click listener cleared.
        if (items.size <= position) {
            // Placeholder cards use a flat neutral background in place of the change-colored tint.
            val p = ResourceUtils.getColor2(LunaResourceMapper.mapColor(AppResources.ColorRes.cor_FAFAFA))
            holder.itemView.background = DrawableUtils.createGradientDrawable(p, p, ResourceUtils.getDimension2(AppResources.DimenRes.dimen_5).toInt())
            holder.chart.setNoDataText(null)
            holder.title.text = null
            holder.value.text = null
            holder.chg.text = null
            holder.chart.clear()
            holder.itemView.setOnClickListener(null)
            return
        }
        val setting = items[position]
        // 数值
        val priceText = if (setting.tickSize == null) {
            FormatUtils.formatDoubleWithScale(setting.lastPx, -1)
        } else {
            FormatUtils.formatDoubleWithScale(setting.lastPx, FormatUtils.getScale(setting.tickSize!!.toDouble().toBigDecimal()))
        }
        // 涨跌值
        val riseAndFallValue = setting.riseAndFallValue
        // 涨跌比
        val changeRatio = setting.riseAndFallRate
        var increment: String?
        if (setting.tickSize == null) {
            increment = FormatUtils.formatDoubleWithScale(riseAndFallValue, -1)
        } else {
            increment = FormatUtils.formatDoubleWithScale(riseAndFallValue, FormatUtils.getScale(setting.tickSize!!.toDouble().toBigDecimal()))
        }
        // Only a value above 0.000001 gets a "+"; zero, a tiny positive value or a null value
        // stays unsigned, and negatives keep their own minus.
        if (increment != null && !increment.isBlank() && riseAndFallValue != null && riseAndFallValue > 0.000001) {
            increment = "+$increment"
        }
        // 颜色值
        val colorInt = FormatUtils.getChangeColorOf(riseAndFallValue, setting)
        val colorValue = ResourceUtils.getColor2(colorInt)
        // 特定皮肤下使用更高的背景不透明度
        val bacColorInt = DrawableUtils.withAlpha(if (SkinUtils.skinMode == 95534) {
            0.2f
        } else {
            0.1f
        }, ResourceUtils.getColor2(colorInt))
        holder.apply {
            value.text = priceText
            value.setTextColor(colorValue)
            setTextOrDash(title, setting.stockInfo?.name)
            // The change text is the increment and the ratio joined by two spaces, with "- -" for
            // either one when it is null.
            setTextOrDash(chg, "${increment ?: "- -"}  ${changeRatio ?: "- -"}")
            chg.setTextColor(colorValue)
            setupChart(chart, colorInt, setting.stockInfo)
            itemView.setOnClickListener {
                if (ClickThrottle.getInstance().tryAcquireOneSecond()) {
                    // The position and item are captured at bind time.
                    listener?.onItemClick(position, setting)
                }
            }
            itemView.background = DrawableUtils.createGradientDrawable(bacColorInt, bacColorInt, ResourceUtils.getDimension2(AppResources.DimenRes.dimen_5).toInt())
            title.setTextColor(ResourceUtils.getColor2(SkinUtils.getSkinColorId(AppResources.ColorRes.cor_public_topic_headings)))
        }
    }

    /**
     * 创建ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarketIndexViewHolder {
        binding = AdapterMarketIndexBinding.inflate(LayoutInflater.from(context), parent, false)
        return MarketIndexViewHolder(binding!!)
    }

    /**
     * 列表长度
     */
    override fun getItemCount(): Int {
        // Always three cards; positions beyond items become placeholders.
        return SPAN_COUNT
    }

    /**
     * 列表type
     */
    override fun getItemViewType(position: Int): Int {
        return MarketViewTypes.VIEW_TYPE_11
    }

    inner class MarketIndexViewHolder(binding: AdapterMarketIndexBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var binding: AdapterMarketIndexBinding = binding
        var title: AppCompatTextView = binding.tvTitle
        var value: AppCompatTextView = binding.tvValue

        var chart: LineChart = binding.chart
        var chg: AppCompatTextView = binding.tvChg

        init {
            SkinManager.getInstance().injectSkin(binding.root)
        }
    }

    interface MarketIndexListener {
        fun onItemClick(position: Int, stock: OptionalStockBasicInfo)
    }

    /**
     * Replaces any earlier listener; until it is called, clicks do nothing.
     */
    fun setListener(listener: MarketIndexListener) {
        this.listener = listener
    }

    /**
     * 按股票代码缓存分时数据并刷新
     *
     * @param resp 分时数据
     * @param stockCode 股票代码
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updatePricePoints(resp: StockParaResp?, stockCode: String) {
        // A null response or an empty point list changes nothing, and the adapter is not
        // refreshed.
        if (resp == null) return
        val points = resp.pricePoints
        if (points.isNullOrEmpty()) {
            return
        } else {
            // 按股票代码缓存分时数据
            if (!pricePointsByCode.containsKey(stockCode) && pricePointsByCode.size >= itemCount) {
                // With codes A, B and C cached, a new code D empties the map, so the charts for A
                // to C are cleared on the next bind until their points come back.
                pricePointsByCode.clear()
            }
            // toList stores a separate list, so later changes to the response's list do not reach
            // the cache.
            pricePointsByCode[stockCode] = points.toList()
            // Rebinds every card, since a card's position for this code is not known here.
            notifyDataSetChanged()
        }
    }

    /**
     * 更新对应的数据（需要顺序对应）
     *
     * @param list 数据
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<OptionalStockBasicInfo>?) {
        // A null or empty list returns early and keeps the cards already shown; otherwise item
        // order gives card order.
        if (list.isNullOrEmpty()) {
            return
        }
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }
}
