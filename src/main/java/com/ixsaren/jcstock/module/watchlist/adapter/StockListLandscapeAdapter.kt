/*
 * Renders each watchlist quote as one landscape row and draws an optional mini intraday line chart
 * from points cached in AppState.miniTimeCache. getView inflates or reuses a row through
 * ViewHolder, fills its texts and colours from an OptionalStockBasicInfo, then calls bindChart
 * when the AppSession mini-line setting is on. The stock list is shared by getView, getItem,
 * getCount and the click path; setStockList refreshes the view, while setStockListSilently only
 * swaps the list. Row clicks go through a one-second throttle shared by all rows before they reach
 * the OnItemClickListener.
 */
package com.ixsaren.jcstock.module.watchlist.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.skin.LunaResourceMapper
import com.android.base.develop.utils.other.ResourceUtils
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo
import com.ixsaren.jcstock.busi.POJO.StockInfo
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.AppState
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.NumberFormatUtils
import com.ixsaren.jcstock.common.StockViewUtils
import com.ixsaren.jcstock.common.StringUtils
import com.ixsaren.jcstock.common.userconfig.UserConfig2
import com.ixsaren.jcstock.module.watchlist.StockListLandscapeActivity
import com.ixsaren.jcstock.module.watchlist.StockListLandscapeFragment
import com.ixsaren.jcstock.quotation.CHScrollView
import com.ixsaren.jcstock.view.StockMarketTipView
import com.zhy.changeskin.SkinManager

/**
 * Landscape stock list adapter whose rows hold a horizontally scrolling area.
 */
class StockListLandscapeAdapter(
    var context: Context,
    val fragment: StockListLandscapeFragment
) : BaseAdapter() {

    /**
     * Backing data for every adapter method; while it is null, getCount reports 0 and no rows are
     * asked for.
     */
    private var stockList: ArrayList<OptionalStockBasicInfo>? = null
    var listener: OnItemClickListener? = null

    // Click throttling helper
    private var lastClickTime: Long = 0
    /**
     * Returns true and stores the time only when more than 1000 ms have passed since the last
     * allowed click. A rejected click leaves the stored time alone. Example: allowed at 5000,
     * rejected at 5800 (800 is not over 1000), allowed again at 6001. A single timestamp covers
     * every row.
     */
    private fun isClickAllowed(): Boolean {
        val currentTime = System.currentTimeMillis()
        return if (currentTime - lastClickTime > 1000) { // 1-second throttle
            lastClickTime = currentTime
            true
        } else {
            false
        }
    }

    override fun getItem(position: Int): OptionalStockBasicInfo? {
        return stockList?.get(position)
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getCount(): Int {
        return stockList?.size ?: 0
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View? {
        // A recycled row keeps its holder in the view tag, so inflation and chart setup run only
        // once per row view.
        var view = convertView
        val holder: ViewHolder
        if (view == null) {
            // Use the landscape layout list_item_stock_list_landscape.xml
            val inflater = LayoutInflater.from(context)
            view = inflater.inflate(
                AppResources.LayoutRes.list_item_stock_list_landscape,
                null
            )
            
            // Register the row's CHScrollView with the fragment
            if (context is StockListLandscapeActivity) {
                val scrollView = view.findViewById<View>(AppResources.IdRes.item_scroll) as CHScrollView
                // Registration happens only when a view is inflated and the context is a
                // StockListLandscapeActivity, so each row's scroll area is handed to the fragment
                // once. The cast throws if item_scroll is not a CHScrollView.
                fragment.registerScrollView(scrollView)
            }

            holder = ViewHolder()
            // Bind the correct control IDs
            holder.contentText = view.findViewById<TextView>(AppResources.IdRes.tv_content)
            holder.marketTip = view.findViewById<StockMarketTipView>(AppResources.IdRes.market_tip)
            holder.voiceContentText = view.findViewById<TextView>(AppResources.IdRes.tv_voice_content)
            holder.tableImage = view.findViewById<ImageView>(AppResources.IdRes.img_table)
            holder.priceText = view.findViewById<TextView>(AppResources.IdRes.tv_price)
            holder.voicePriceText = view.findViewById<TextView>(AppResources.IdRes.tv_voice_price)
            holder.riseRateText = view.findViewById<TextView>(AppResources.IdRes.tv_rise_rate)
            holder.voiceRiseRateText = view.findViewById<TextView>(AppResources.IdRes.tv_voice_rise_rate)
            holder.marketStatusText = view.findViewById<TextView>(AppResources.IdRes.tv_market_status)
            holder.riseValueText = view.findViewById<TextView>(AppResources.IdRes.tv_rise_value)
            holder.riseValueViceText = view.findViewById<TextView>(AppResources.IdRes.tv_rise_value_vice)
            holder.yearBeginRateText = view.findViewById<TextView>(AppResources.IdRes.tv_year_begin_rate)
            holder.volumeText = view.findViewById<TextView>(AppResources.IdRes.tv_volume)
            holder.volumeValueText = view.findViewById<TextView>(AppResources.IdRes.tv_vol_value)
            holder.turnoverRateText = view.findViewById<TextView>(AppResources.IdRes.tv_turnoverrate) // Landscape layout ID
            holder.lineChart = view.findViewById<LineChart>(AppResources.IdRes.line_chart)
            holder.topLayout = view.findViewById<View>(AppResources.IdRes.layout_top)
            holder.scrollView = view.findViewById<View>(AppResources.IdRes.item_scroll)
            // Initialize the line chart
            val isLineChartOn = AppSession.getInstance().isShowMiniTimerLine
            // The setting is read at inflation time. When it is off, the whole layout_0 block is
            // hidden for the life of this row view. When it is on, the chart gets a fixed look: no
            // touch, legend, right axis, x-axis or left-axis labels and zero padding, so only the
            // line and its fill show.
            if (!isLineChartOn) {
                val layout0 = view.findViewById<ConstraintLayout>(AppResources.IdRes.layout_0)
                layout0.visibility = View.GONE
            } else {
                holder.lineChart!!.description.isEnabled = false
                holder.lineChart!!.setNoDataText(null)
                holder.lineChart!!.setTouchEnabled(false)
                holder.lineChart!!.setDragEnabled(false)
                holder.lineChart!!.setScaleEnabled(false)
                holder.lineChart!!.legend.isEnabled = false   // 不显示图例
                holder.lineChart!!.axisRight.isEnabled = false  // 隐藏右侧Y轴
                holder.lineChart!!.setViewPortOffsets(0f, 0f, 0f, 0f) //留白区域
                // 隐藏坐标轴线
                holder.lineChart!!.xAxis.let { xAxis ->
                    xAxis.isEnabled = false
                    xAxis.position = XAxis.XAxisPosition.BOTTOM
                    xAxis.setAxisLineColor(0)
                    xAxis.setAxisMinimum(0f)
                }

                holder.lineChart!!.axisLeft.let { leftAxis ->
                    leftAxis.setDrawGridLines(false)
                    leftAxis.setDrawAxisLine(false)
                    leftAxis.setDrawLabels(false)
                    leftAxis.setDrawLimitLinesBehindData(true)
                }
            }
            view.tag = holder
        } else {
            holder = view.tag as ViewHolder
        }

        // stockList must be non-null here. getCount returns 0 for a null list, so rows are only
        // requested once a list exists.
        val bean: OptionalStockBasicInfo = stockList!!.get(position)
        // A reused chart is emptied and tagged with this row's code before binding. bindChart
        // compares that tag and, because data is null, builds fresh chart data.
        if (AppSession.getInstance().isShowMiniTimerLine) {
            holder.lineChart?.clear()
            holder.lineChart?.data = null
            holder.lineChart?.tag = bean.stockInfo.code
        } else {
            holder.lineChart?.clear()
            holder.lineChart?.visibility = View.GONE
        }
        // Market tip
        holder.marketTip?.text = bean.stockInfo.exchange

        // Check if codes should be shown
        val showCode: Boolean = if (AppSession.isUsMarket(bean.stockInfo.exchange)) {
            // The code/name order depends on a per-market user flag. US and HK have their own
            // flags; every other exchange, A-shares included, falls back to the crypto flag. When
            // the flag is set, the name goes in the main text and the code in the secondary text.
            !UserConfig2.getInstance().isWatchlistUsStock()
        } else if (AppSession.isHkMarket(bean.stockInfo.exchange)) {
            !UserConfig2.getInstance().isWatchlistHkStock()
        } else {
            !UserConfig2.getInstance().isWatchlistCryptoStock()
        }

        if (showCode) {
            holder.contentText?.text = bean.stockInfo.code
            holder.voiceContentText?.text = bean.stockInfo.name
        } else {
            holder.contentText?.text = bean.stockInfo.name
            holder.voiceContentText?.text = bean.stockInfo.code
        }
        // Delayed data indicator
        holder.tableImage?.visibility = if (bean.is_delay()) View.VISIBLE else View.GONE

        // Extended quote info
        if (bean.ext != null) {
            // The four extended-quote texts are shown or hidden together, so a recycled row never
            // keeps another stock's extended values. Each empty value becomes "- -" through
            // orDash.
            holder.voicePriceText?.visibility = View.VISIBLE
            holder.voiceRiseRateText?.visibility = View.VISIBLE
            holder.marketStatusText?.visibility = View.VISIBLE
            holder.riseValueViceText?.visibility = View.VISIBLE
            holder.marketStatusText?.text = orDash(bean.ext.extInfo)

            holder.voicePriceText?.text = orDash(FormatUtils.formatPriceByStock(bean.ext.lastPx, bean.stockInfo, bean.cryptoInfo))
            holder.voiceRiseRateText?.text = orDash(bean.ext.getRiseAndFallRate())
            holder.riseValueViceText?.text =
                orDash(FormatUtils.formatRiseAndFallValue(bean.ext.lastPx, bean.ext.getRiseAndFallValue(), bean))
        } else {
            holder.voicePriceText?.visibility = View.GONE
            holder.voiceRiseRateText?.visibility = View.GONE
            holder.marketStatusText?.visibility = View.GONE
            holder.riseValueViceText?.visibility = View.GONE
        }

        // Price
        holder.priceText?.text = FormatUtils.formatPriceByStock(bean.lastPx, bean.stockInfo, bean.cryptoInfo)

        // Rise and Fall
        if (bean.stockInfo.isDelist != null && bean.stockInfo.isDelist == '1') {
            holder.riseRateText?.text = ResourceUtils.getString2(AppResources.StringRes.str_delist)
        } else if (bean.stockInfo.us_option_is_effective != null && bean.stockInfo.us_option_is_effective == 0) {
            // Option expired
            holder.riseRateText?.text = ResourceUtils.getString2(AppResources.StringRes.str_expired)
        } else if ("1" == bean.stockInfo.isSuspend) {
            holder.riseRateText?.text = ResourceUtils.getString2(AppResources.StringRes.str_suspend)
        } else {
            holder.riseRateText?.text = orDash(bean.riseAndFallRate)
        }

        holder.riseValueText?.text =
            orDash(FormatUtils.formatRiseAndFallValue(bean.lastPx, bean.riseAndFallValue, bean))
        // One colour, picked from the sign of riseAndFallValue, is applied to the price, the rate
        // and the change value so the three always match.
        val color: Int = ResourceUtils.getColor2(
            FormatUtils.getRiseAndFallColor(
                bean.riseAndFallValue, bean
            )
        )
        ResourceUtils.getDimension2(AppResources.DimenRes.dimen_3)
        holder.priceText?.setTextColor(color)
        holder.riseRateText?.setTextColor(color)
        holder.riseValueText?.setTextColor(color)

        // Year-to-date rate
        holder.yearBeginRateText?.text = orDash(bean.year_to_date_rate)
        // The year-to-date text is stripped of "%" and "," before parsing, so "1,234.5%" becomes
        // 1234.5f. Text that does not parse passes null to getRateColor.
        holder.yearBeginRateText?.setTextColor(
            ResourceUtils.getColor2(
                FormatUtils.getRateColor(
                    if (bean.year_to_date_rate != null) bean.year_to_date_rate.replace("%", "")
                        .replace(",", "").toFloatOrNull() else null
                )
            )
        )

        // Volume
        if (bean.totalVolumeTrade != null) {
            // US and option markets show the raw volume with an option or share unit depending on
            // StockViewUtils.isOptionInfo. A-shares divide by 100 and truncate, so 12345 becomes
            // 123 hands. All other markets show the formatted volume with no unit.
            if (AppSession.isUsMarket(bean.stockInfo.exchange) || AppSession.isOptionMarket(bean.stockInfo.exchange)) {
                // The unit depends on whether the item is an option.
                val volume = bean.totalVolumeTrade
                val isOption = StockViewUtils.isOptionInfo(bean)
                val unit = if (isOption) {
                    context.getString(AppResources.StringRes.str_option_unit)
                } else {
                    context.getString(AppResources.StringRes.str_stock_amount_unit)
                }
                holder.volumeText?.text = orDash(NumberFormatUtils.formatVolume(volume)) + unit
            } else if (AppSession.isAShareMarket(bean.stockInfo.exchange)) {
                // Shown in hands of 100.
                val volume = (bean.totalVolumeTrade / 100.0).toLong()
                val unit = context.getString(AppResources.StringRes.str_hand_1)
                holder.volumeText?.text = orDash(NumberFormatUtils.formatVolume(volume)) + unit
            } else {
                holder.volumeText?.text = orDash(NumberFormatUtils.formatVolume(bean.totalVolumeTrade))
            }
        } else {
            holder.volumeText?.text = "- -"
        }

        // A missing turnover value shows "- -" directly; the formatted amount is not passed
        // through orDash.
        holder.volumeValueText?.text = if (bean.totalValueTrade != null) NumberFormatUtils.formatAmount(bean.totalValueTrade.toDouble()) else "- -"

        holder.turnoverRateText?.text = orDash(bean.turnover_rate)
        //填充分时图
        if (AppSession.getInstance().isShowMiniTimerLine) {
            // This runs only when the mini-line setting is on. In that case the chart was
            // configured at inflation, so the non-null assertion holds for rows inflated while the
            // setting was on.
            bindChart(holder.lineChart!!, bean.riseAndFallValue, bean.stockInfo) // 绑定分时图
        }

        // Theme
        SkinManager.getInstance().injectSkin(view!!)

        // Click event
        view.setOnClickListener { v -> notifyItemClick(position, v) }

        // Background
        if (bean.pin == 1) {
            // Rows with pin == 1 get the mapped fixed-background colour on both the top layout and
            // the scroll area. All other rows reset both to transparent so a recycled row drops an
            // old highlight.
            holder.topLayout?.setBackgroundResource(LunaResourceMapper.mapColor(AppResources.ColorRes.cor_fixed_bg))
            holder.scrollView?.setBackgroundResource(LunaResourceMapper.mapColor(AppResources.ColorRes.cor_fixed_bg))
        } else {
            holder.topLayout?.setBackgroundResource(AppResources.ColorRes.transparency)
            holder.scrollView?.setBackgroundResource(AppResources.ColorRes.transparency)
        }

        return view
    }

    /**
     * Builds or updates the single line data set from the cached points for info.code. A missing
     * cache entry, an empty point list or a null first point hides the chart and returns early.
     */
    private fun bindChart(chart: LineChart, sign: Double?, info: StockInfo?) {
        if (!AppSession.getInstance().isShowMiniTimerLine) {
            return
        }

        if (chart.tag != info?.code) {
            chart.tag = info?.code
        }

        // Visibility is decided first from whether the cache holds the code. The empty-data checks
        // below can still hide the chart afterwards.
        if (info?.code.isNullOrEmpty() || !AppState.miniTimeCache
                .containsKey(info?.code)
        ) {
            chart.visibility = View.GONE
        } else {
            chart.visibility = View.VISIBLE
        }

        val xAxis = chart.xAxis
        // The x-axis span defaults to the per-exchange value from getTradingMinutes. It is
        // replaced further down by point_count when the cache entry has one.
        xAxis.setAxisMaximum(getTradingMinutes(info?.exchange))

        // 获取数据
        val bean = AppState.miniTimeCache[info?.code]
        val values: MutableList<Entry> = ArrayList()
        if (bean == null || bean.point_list == null || bean.point_list!!.size == 0) {
            chart.clear()
            chart.visibility = View.GONE
            return
        }

        // Max and min are tracked only over numeric points. They later decide whether the
        // previous-close line falls inside the plotted range.
        var maxChartValue1 = Float.MIN_VALUE
        var minChartValue1 = Float.MAX_VALUE
        if (bean != null && bean.point_list != null) {
            // A non-numeric point repeats the last parsed value
            var value = 0f
            // A null first point stops the loop with no entries. A later null or non-numeric point
            // repeats the last value, or 0f if nothing has parsed yet. Example: ["10.5", "x",
            // "11"] gives (0, 10.5), (1, 10.5), (2, 11), with min 10.5 and max 11.
            for (i in bean.point_list!!.indices) {
                if (i == 0 && bean.point_list!![i] == null) {
                    break
                }
                if (bean.point_list!![i] != null && StringUtils.isNumber(
                        bean.point_list!![i]
                    )
                ) {
                    value = bean.point_list!![i].toFloat()

                    if (value > maxChartValue1) {
                        maxChartValue1 = value
                    }
                    if (value < minChartValue1) {
                        minChartValue1 = value
                    }
                }
                values.add(Entry(i.toFloat(), value))
            }
        }

        if (values.isEmpty()) {
            chart.clear()
            chart.visibility = View.GONE
            return
        }

        if (bean.point_count != null) {
            xAxis.setAxisMaximum(bean.point_count!!.toInt().toFloat())
        }

        // The public decimals field holds the colour resource chosen from sign, which is the row's
        // riseAndFallValue. It is overwritten by each bind and then used for the line colour.
        this.decimals = StockViewUtils.getChangeColorOrSuspension(sign)

        val leftAxis = chart.axisLeft
        // Old limit lines are removed before deciding on a new one, so a reused chart never keeps
        // another stock's previous-close line.
        leftAxis.removeAllLimitLines()
        leftAxis.removeAllLimitLines()
        val lastClosePrice = if (bean.pre_close_px != null) bean.pre_close_px!!.toFloatOrNull() else null
        // The dashed previous-close line is added only when it lies within the observed min–max.
        // With a min of 10.5 and a max of 11, a close of 10.8 draws the line and 12 does not.
        if (lastClosePrice != null && lastClosePrice <= maxChartValue1 && lastClosePrice >= minChartValue1) {
            val yLimitLine = LimitLine(lastClosePrice, "")
            yLimitLine.setLineWidth(0.5f)
            yLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM)
            yLimitLine.setLineColor(ResourceUtils.getColor2(StockViewUtils.getChartLimitLineColor(sign)))
            yLimitLine.enableDashedLine(6f, 5f, 0f)
            leftAxis.addLimitLine(yLimitLine)
        }

        // When the chart already holds a data set, its values, colour and fill are replaced in
        // place and the notify calls are made in order: data set, then data, then chart. When
        // called from getView the data was just nulled, so the else branch builds a new LineData
        // there.
        if ((chart.data?.getDataSetCount() ?: 0) > 0) {
            val dataSet = chart.data!!
                .getDataSetByIndex(0) as LineDataSet
            dataSet.setValues(values)
            dataSet.setColor(ResourceUtils.getColor2(decimals))
            dataSet.setFillDrawable(
                ContextCompat.getDrawable(
                    context,
                    StockViewUtils.getZeroAwareBgColor(sign)
                )
            )
            dataSet.setDrawFilled(true)
            // The fill runs from the line down to the chart's current y minimum rather than to
            // zero, so price levels far from zero still show a band.
            dataSet.setFillFormatter { _: ILineDataSet?, lineDataProvider: LineDataProvider? ->
                lineDataProvider!!.yChartMin
            }
            dataSet.notifyDataSetChanged()
            chart.data!!.notifyDataChanged()
            chart.notifyDataSetChanged()
            chart.invalidate()
        } else {
            // A new data set is built with a 1-pixel line, no circles, no highlight and no value
            // labels, and gets the same colour and fill as the update branch.
            val dataSet = LineDataSet(values, "DataSet")
            dataSet.setLineWidth(1f)
            dataSet.setHighlightEnabled(false)
            dataSet.setColor(ResourceUtils.getColor2(decimals))
            dataSet.setDrawCircles(false)
            dataSet.setDrawFilled(true)
            dataSet.setFillDrawable(
                ContextCompat.getDrawable(
                    context,
                    StockViewUtils.getZeroAwareBgColor(sign)
                )
            )
            dataSet.setFillFormatter { _: ILineDataSet?, lineDataProvider: LineDataProvider? ->
                lineDataProvider!!.yChartMin
            }

            val dataSets: MutableList<ILineDataSet?> = ArrayList()
            dataSets.add(dataSet)

            val data = LineData(dataSets)
            data.setDrawValues(false)

            chart.setData(data)
            chart.invalidate() // refresh
        }
    }

    /**
     * Caches the row's child views, found once at inflation. Any of them can be null when the
     * layout lacks that ID, which is why binding uses safe calls.
     */
    internal class ViewHolder {
        var contentText: TextView? = null // 证券名称
        var marketTip: StockMarketTipView? = null // 交易所类型
        var voiceContentText: TextView? = null
        var tableImage: ImageView? = null // 是否为延时数据
        var priceText: TextView? = null // 实时价格
        var voicePriceText: TextView? = null // 盘前盘后实时价格
        var riseRateText: TextView? = null // 涨跌
        var voiceRiseRateText: TextView? = null // 盘前盘后涨跌
        var marketStatusText: TextView? = null // 盘前盘后状态
        var riseValueText: TextView? = null // 涨跌额
        var riseValueViceText: TextView? = null // 盘前盘后涨跌额
        var yearBeginRateText: TextView? = null // 年初至今
        var volumeText: TextView? = null // 成交量
        var volumeValueText: TextView? = null // 成交额
        var turnoverRateText: TextView? = null // 换手率
        var lineChart: LineChart? = null
        var topLayout: View? = null
        var scrollView: View? = null
    }

    /**
     * 设置点击事件监听器
     *
     * @param callBackListener OnItemClickListener
     */
    fun setOnItemClickListener(callBackListener: OnItemClickListener) {
        // This assigns the same listener property that notifyItemClick reads.
        this.listener = callBackListener
    }

    /**
     * 点击事件回调接口
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int, bean: OptionalStockBasicInfo)
    }

    // 防止快速连续点击
    private fun notifyItemClick(position: Int, view: View?) {
        // The click is dropped when the throttle rejects it or the list is null. Otherwise the
        // listener gets the position and the item at that position.
        if (!isClickAllowed()) {
            return
        }
        if (stockList != null) {
            val bean = stockList!!.get(position)
            if (bean != null) {
                listener?.onItemClick(position, bean)
            }
        }
    }

    /**
     * 设置数据源
     *
     * @param list ArrayList<OptionalStockBasicInfo>
     */
    fun setStockList(list: ArrayList<OptionalStockBasicInfo>?) {
        // A null list is ignored here, so the previous data and view stay in place.
        if (list != null) {
            this.stockList = list
            notifyDataSetChanged()
        }
    }
    
    /**
     * 静默设置数据源，不触发UI刷新
     */
    fun setStockListSilently(list: ArrayList<OptionalStockBasicInfo>?) {
        // The list is swapped, or set to null, without notifying the view. Visible rows keep the
        // old content until the adapter is next notified, while getCount and getItem already read
        // the new list.
        this.stockList = list
        // 不调用 notifyDataSetChanged
    }
    
    fun getStockList(): ArrayList<OptionalStockBasicInfo>? {
        return stockList
    }

    var decimals = 0
    /**
     * Returns 243 for "HK", 391 for "US" and 343 for any other exchange, including null or empty.
     * bindChart uses the result as the default x-axis maximum.
     */
    private fun getTradingMinutes(exchange: String?): Float {
        var tradingMinutes = 343f

        if (exchange != null && !exchange.isEmpty()) {
            if (exchange == "HK") {
                tradingMinutes = 243f
            } else if (exchange == "US") {
                tradingMinutes = 391f
            }
        }

        return tradingMinutes
    }

    /**
     * Both null and empty strings become "- -", the same placeholder used for missing volume and
     * amount.
     */
    private fun orDash(value: String?): String {
        return if (TextUtils.isEmpty(value)) "- -" else value!!
    }
}
