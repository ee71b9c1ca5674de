/*
 * Backs a watchlist RecyclerView made of one row per stock, followed by a tip row and a button
 * row. Each stock row shows the name and code, the price, a change badge, an optional second price
 * and change group, and a small intraday line chart. submitStocks replaces the rows, either with a
 * DiffUtil pass or a full refresh. updateMiniTimeData caches chart points and rebinds only the
 * charts whose data changed, and updateLabelInfo sets the text for the tip row. Tapping a change
 * badge flips the shared displayMode for every row between showing the rate and the amount, and
 * when scrolling stops the visible charts are redrawn.
 */
package com.ixsaren.jcstock.module.watchlist.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.binding.StockListBottomBinding
import app.binding.StockListDelayItemBinding
import app.binding.StockListItemBinding
import app.skin.LunaResourceMapper
import com.android.base.develop.ui.DrawableUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.MiniTimeBean
import com.ixsaren.jcstock.busi.POJO.OptionalLabelInfo
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.AppState
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.StockViewUtils
import com.ixsaren.jcstock.common.StringUtils
import com.ixsaren.jcstock.common.userconfig.UserConfig2
import com.ixsaren.jcstock.view.StockMarketTipView
import com.zhy.changeskin.SkinManager
import java.util.HashMap

/**
 * Positions 0 to stockList.size - 1 are stock rows, position stockList.size is the tip row, and
 * the position after it is the button row.
 */
class StockListAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This value is shared by the click and long-click handlers, so one accepted tap of either
     * kind blocks both for the next second.
     */
    private var lastClickTime: Long = 0
    /**
     * Only the parity matters: an odd value shows the change amount and an even value shows the
     * change rate. Each badge tap increments it, and submitStocks reduces it to 0 or 1.
     */
    private var displayMode = 0 // 涨跌幅显示模式
    var listener: StockListListener? = null
    /**
     * Chart data keyed by stock code. bindMiniChart reads this map first and falls back to
     * AppState.miniTimeCache.
     */
    private val miniTimeCache: HashMap<String, MiniTimeBean> = HashMap()
    /**
     * This is overwritten on every bindMiniChart call, so it holds the color resource of the chart
     * that was bound most recently.
     */
    var chartValue : Int = 0

    private var label: String? = ""
    private var labelName: String? = ""
    /**
     * bindTip shows this in the tip row, and a null or empty value hides the prompt.
     */
    private var tipText: String? = ""

    /**
     * submitStocks clears and refills this same list object instead of assigning a new one.
     */
    var stockList: ArrayList<OptionalStockBasicInfo> = ArrayList()

    interface StockListListener {
        fun onItemClick(position: Int, stockBasicInfo: OptionalStockBasicInfo)
        // The returned value becomes the result of the view's long-click listener, where true
        // consumes the event.
        fun onItemLongClick(
            position: Int,
            stockBasicInfo: OptionalStockBasicInfo,
            itemView: View
        ): Boolean

        // This fires from the button row's addNewLayout, and onSecondButtonClick fires from
        // editAllLayout.
        fun onFirstButtonClick()
        fun onSecondButtonClick()

        //切换显示模式的回调，目前有涨跌幅，涨跌额两种显示模式
        fun onDisplayModeChanged(isChangePrice: Boolean)
    }

    init {
        // getItemId supplies an id from exchange, code and type, so rows keep their identity
        // across full refreshes.
        setHasStableIds(true)
    }

    /**
     * This is the default x-axis maximum for the mini chart. A non-null point_count on the chart
     * bean overrides it.
     */
    private fun getTradingPointCount(exchange: String?): Float {
        return when (exchange) {
            "HK" -> 243.0f
            "US" -> 391.0f
            else -> 343.0f
        }
    }

    /**
     * A null or empty label returns without touching tipText, and the comparison ignores case, so
     * "HK" matches "hk". For "hk", the tip is set only while AppState.cachedGuideShown is false.
     * Any label other than "all" or "hk" clears the tip.
     */
    private fun updateTipForLabel(label: String?) {
        if (TextUtils.isEmpty(label)) return
        when (label?.lowercase() ?: "") {
            "all" -> {
                if (AppState.cachedGuideShown) {
                    AppSession.getInstance().isUsLevel2Buy()
                }
            }

            "hk" ->
                if (!AppState.cachedGuideShown) {
                    tipText = ResourceUtils.getString2(AppResources.StringRes.str_stock_list_tip_hk)
                }

            else -> tipText = ""
        }
    }

    /**
     * The user setting for the row's market decides the order. US codes use the US flag, crypto
     * codes use the crypto flag, and every other exchange uses the HK flag. When the flag is
     * false, the code goes in the main text and the name in the secondary text.
     */
    private fun bindNameAndCode(holder: StockViewHolder, stockInfo: com.ixsaren.jcstock.busi.POJO.StockInfo) {
        val swapped = if (AppSession.isUsCode(stockInfo.exchange))
            !UserConfig2.getInstance().isWatchlistUsStock
        else if (AppSession.isCryptoCode(stockInfo.exchange))
            !UserConfig2.getInstance().isWatchlistCryptoStock
        else
            !UserConfig2.getInstance().isWatchlistHkStock

        if (swapped) {
            holder.contentText.text = StockViewUtils.getCodeAfterAt(stockInfo.code)
            holder.voiceContentText.text = stockInfo.name
        } else {
            holder.contentText.text = stockInfo.name
            holder.voiceContentText.text = StockViewUtils.getCodeAfterAt(stockInfo.code)
        }
    }

    /**
     * Both branches set a background because holders are recycled, so a pinned row's color would
     * otherwise stay on an unpinned row.
     */
    private fun bindPinBackground(holder: StockViewHolder, info: OptionalStockBasicInfo) {
        if (info.pin == 1) {
            holder.topLayout.setBackgroundResource(
                LunaResourceMapper.mapColor(AppResources.ColorRes.cor_fixed_bg)
            )
        } else {
            holder.topLayout.setBackgroundResource(AppResources.ColorRes.transparency)
        }
    }

    /**
     * The status checks run in order: delisted first, then an expired option, then suspended. Only
     * when none of these applies does the badge show the change, as the amount for an odd
     * displayMode and as the rate for an even one.
     */
    private fun bindPriceAndStatus(
        holder: StockViewHolder,
        info: OptionalStockBasicInfo,
        stockInfo: com.ixsaren.jcstock.busi.POJO.StockInfo
    ) {
        holder.priceText.text = FormatUtils.formatPriceByStock(info.lastPx, stockInfo, info.cryptoInfo)

        when {
            '1' == stockInfo.isDelist -> {
                holder.riseRateText.text = ResourceUtils.getString2(AppResources.StringRes.str_delist)
            }
            0 == stockInfo.us_option_is_effective -> {
                holder.riseRateText.text = ResourceUtils.getString2(AppResources.StringRes.str_expired)
            }
            "1" == stockInfo.isSuspend -> {
                holder.riseRateText.text = ResourceUtils.getString2(AppResources.StringRes.str_suspend)
            }
            else -> {
                holder.riseRateText.text = if (displayMode % 2 == 1) {
                    valueOrDash(FormatUtils.formatStockPrice(info.riseAndFallValue, info))
                } else {
                    valueOrDash(info.riseAndFallRate)
                }
            }
        }

        // The color comes from riseAndFallValue and is applied to both the price and the badge
        // background, even when the badge shows a status word.
        val changeColorRes = FormatUtils.getChangeColorOf(info.riseAndFallValue, info)
        val backgroundColor = ResourceUtils.getColor2(changeColorRes)
        val cornerRadius = ResourceUtils.getDimension2(AppResources.DimenRes.dimen_3).toInt()

        holder.priceText.setTextColor(backgroundColor)
        holder.riseRateText.background =
            DrawableUtils.createGradientDrawable(backgroundColor, backgroundColor, cornerRadius)

        // A tap toggles the mode only when the badge text contains a digit or a hyphen, and the "-
        // -" placeholder counts. For other text the tap does nothing. The callback receives true
        // when the new mode is even. For example, going from 0 to 1 passes false. Every row is
        // rebound because the mode is shared.
        holder.riseRateText.setOnClickListener {
            val text = holder.riseRateText.text.toString()
            if (text.contains("[0-9]+".toRegex()) || text.contains("-")) {
                val newMode = ++displayMode
                listener?.onDisplayModeChanged(newMode % 2 != 1)
                notifyDataSetChanged()
            }
        }
    }

    private fun bindTip(holder: TipViewHolder) {
        if (tipText.isNullOrEmpty()) {
            holder.binding.tvPrompt.visibility = View.GONE
        } else {
            holder.binding.tvPrompt.visibility = View.VISIBLE
            holder.binding.tvPrompt.text = tipText
        }
    }

    /**
     * When the global mini-line setting is off, the chart is hidden and nothing else runs.
     * Otherwise, visibility depends only on whether either cache holds the code, and the chart
     * data is still rebuilt when it is hidden.
     */
    private fun bindMiniChart(
        chart: LineChart,
        riseAndFallValue: Double?,
        stockInfo: com.ixsaren.jcstock.busi.POJO.StockInfo?
    ) {
        if (!AppSession.getInstance().isShowMiniTimerLine) {
            chart.visibility = View.GONE
            return
        }

        val code = stockInfo?.code
        val hasValidCache = !code.isNullOrEmpty() &&
                (miniTimeCache.containsKey(code) || AppState.miniTimeCache.containsKey(code))

        if (hasValidCache) {
            chart.visibility = View.VISIBLE
        } else {
            chart.visibility = View.GONE
        }

        val xAxis = chart.xAxis
        xAxis.setAxisMaximum(getTradingPointCount(stockInfo?.exchange))

        val bean: MiniTimeBean? = miniTimeCache[code] ?: AppState.miniTimeCache[code]
        val points = ArrayList<Entry>()
        var yMax = Float.MIN_VALUE
        var yMin = Float.MAX_VALUE

        // If the first point is null, no points are added at all. Later points that are null or
        // not numeric repeat the last numeric value, and only numeric values widen the y range.
        // For example, ["10","x","12"] gives (0,10), (1,10) and (2,12), with yMin 10 and yMax 12.
        bean?.point_list?.let { pts ->
            // an invalid point repeats the last valid value
            var value = 0f
            for (i in pts.indices) {
                if (i == 0 && pts[i] == null) break
                if (pts[i] != null && StringUtils.isNumeric(pts[i])) {
                    value = pts[i].toFloat()
                    if (value > yMax) yMax = value
                    if (value < yMin) yMin = value
                }
                points.add(Entry(i.toFloat(), value))
            }
        }

        bean?.point_count?.let { xAxis.setAxisMaximum(it.toInt().toFloat()) }

        chartValue = StockViewUtils.getChangeColorOrSuspension(riseAndFallValue)

        val leftAxis = chart.axisLeft
        // Old limit lines must be removed because the chart belongs to a recycled holder and may
        // still carry the previous stock's previous-close line.
        leftAxis.removeAllLimitLines()
        chart.axisLeft.removeAllLimitLines()

        val preClosePx = bean?.pre_close_px?.toFloatOrNull()

        // The previous-close line is drawn only when it falls inside the plotted range. With yMin
        // 10 and yMax 12, a previous close of 9.5 gets no line.
        if (preClosePx != null && preClosePx <= yMax && preClosePx >= yMin) {
            val reference = LimitLine(preClosePx, "")
            reference.setLineWidth(0.5f)
            reference.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM)
            reference.setLineColor(ResourceUtils.getColor2(StockViewUtils.getChartLimitLineColor(riseAndFallValue)))
            reference.enableDashedLine(6f, 5f, 0.0f)
            chart.axisLeft.addLimitLine(reference)
        }

        // A recycled chart already has one data set, so its values and colors are updated in
        // place. A new chart gets a fresh LineData instead.
        val dataSize = (chart.data as? LineData)?.getDataSetCount() ?: 0

        if (dataSize > 0) {
            val set = (chart.data as LineData).getDataSetByIndex(0) as LineDataSet
            set.setValues(points)
            set.setColor(ResourceUtils.getColor2(chartValue))
            set.setFillDrawable(
                ContextCompat.getDrawable(
                    context, StockViewUtils.getZeroAwareBgColor(riseAndFallValue)
                )
            )
            set.setDrawFilled(true)
            // The fill reaches down to the chart's y minimum, so the area under the line is
            // shaded.
            set.setFillFormatter { _, transformer -> transformer.getYChartMin() }
            set.notifyDataSetChanged()
            (chart.data as LineData).notifyDataChanged()
            chart.notifyDataSetChanged()
            chart.invalidate()
        } else {
            val set = LineDataSet(points, "DataSet")
            set.setLineWidth(1f)
            set.setHighlightEnabled(false)
            set.setColor(ResourceUtils.getColor2(chartValue))
            set.setDrawCircles(false)
            set.setDrawFilled(true)
            set.setFillDrawable(
                ContextCompat.getDrawable(
                    context, StockViewUtils.getZeroAwareBgColor(riseAndFallValue)
                )
            )
            set.setFillFormatter { _, transformer -> transformer.getYChartMin() }
            val dataSets = ArrayList<com.github.mikephil.charting.interfaces.datasets.ILineDataSet>()
            dataSets.add(set)
            val lineData = LineData(dataSets)
            lineData.setDrawValues(false)
            chart.data = lineData
            chart.invalidate()
        }
    }

    /**
     * When no item is visible, both positions are -1. The loop then runs once, fails the bounds
     * check and stops. The bounds check also skips the tip and button rows.
     */
    private fun refreshVisibleCharts(rv: RecyclerView) {
        val lm = rv.layoutManager as? LinearLayoutManager ?: return
        var first = lm.findFirstVisibleItemPosition()
        val last = lm.findLastVisibleItemPosition()

        while (first <= last) {
            if (first in 0 until stockList.size) {
                val holder = rv.findViewHolderForAdapterPosition(first) as? StockViewHolder
                if (holder != null) {
                    val info = stockList[first]
                    info.stockInfo?.let { bindMiniChart(holder.lineChart, info.riseAndFallValue, it) }
                }
            }
            if (first == last) break
            first++
        }
    }

    /**
     * A missing stockInfo is replaced with an empty StockInfo, so the helper binders never receive
     * null.
     */
    private fun bindStockItem(holder: StockViewHolder, info: OptionalStockBasicInfo, position: Int) {
        val stockInfo = info.stockInfo ?: com.ixsaren.jcstock.busi.POJO.StockInfo()

        holder.marketTip.text = stockInfo.exchange
        bindNameAndCode(holder, stockInfo)
        bindPriceAndStatus(holder, info, stockInfo)

        // The image is shown only for rows where is_delay() is true.
        holder.tableImage.visibility = if (info.is_delay()) View.VISIBLE else View.GONE
        bindExtInfo(holder, info, stockInfo)

        bindMiniChart(holder.lineChart, info.riseAndFallValue, stockInfo)
        bindPinBackground(holder, info)
        bindClickListeners(holder, position, info)
    }

    /**
     * A tap is accepted only when more than 1000 ms have passed since the last accepted tap, and
     * rejected taps do not restart the window. For example, after an accepted tap at 5000, a tap
     * at 5800 is rejected and one at 6001 is accepted.
     */
    private fun isClickAllowed(): Boolean {
        val now = System.currentTimeMillis()
        return if (now - lastClickTime > 1000L) {
            lastClickTime = now
            true
        } else false
    }

    /**
     * Null or empty text is replaced by the "- -" placeholder.
     */
    private fun valueOrDash(text: String?): String {
        return if (TextUtils.isEmpty(text)) "- -" else text!!
    }

    /**
     * The position is read at tap time through getBindingAdapterPosition, but info is the object
     * captured at bind time. A throttled long click returns false so the event is not consumed,
     * and a row with no position returns true.
     */
    private fun bindClickListeners(holder: StockViewHolder, position: Int, info: OptionalStockBasicInfo) {
        holder.itemView.setOnClickListener {
            if (!isClickAllowed()) return@setOnClickListener
            val pos = holder.getBindingAdapterPosition()
            if (pos != RecyclerView.NO_POSITION) {
                listener?.onItemClick(pos, info)
            }
        }

        holder.itemView.setOnLongClickListener {
            if (!isClickAllowed()) return@setOnLongClickListener false
            val pos = holder.getBindingAdapterPosition()
            if (pos != RecyclerView.NO_POSITION) {
                listener?.onItemLongClick(pos, info, holder.itemView) ?: true
            } else true
        }
    }

    /**
     * The group holding the second price, status text and change is shown only when ext is
     * present. Its change follows the same displayMode parity as the main badge.
     */
    private fun bindExtInfo(
        holder: StockViewHolder,
        info: OptionalStockBasicInfo,
        stockInfo: com.ixsaren.jcstock.busi.POJO.StockInfo
    ) {
        if (info.ext != null) {
            holder.riseRatePriceGroup.visibility = View.VISIBLE
            holder.marketStatusText.text = valueOrDash(info.ext.extInfo)
            holder.voicePriceText.text = valueOrDash(FormatUtils.formatPriceOf(info.ext.lastPx, stockInfo))

            if (displayMode % 2 == 1) {
                holder.voiceRiseRateText.text = valueOrDash(
                    FormatUtils.formatChange(info.ext.lastPx, info.ext.riseAndFallValue, info)
                )
            } else {
                holder.voiceRiseRateText.text = valueOrDash(info.ext.riseAndFallRate)
            }
        } else {
            holder.riseRatePriceGroup.visibility = View.GONE
        }
    }

    /**
     * Beans without a code are skipped. A bean counts as changed when nothing is cached for its
     * code, when exactly one point list is null, or when the sizes or last points differ. Changes
     * elsewhere in a list of equal size go unnoticed. Every row sharing the code gets the
     * "chart_update" payload, which redraws only its chart.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateMiniTimeData(miniTimes: List<MiniTimeBean>?) {
        if (miniTimes.isNullOrEmpty()) return
        val changedPositions = mutableListOf<Int>()

        miniTimes.forEach { bean ->
            val code = bean.code ?: return@forEach
            val existing = miniTimeCache[code]

            val isDifferent = when {
                existing == null -> true
                existing.point_list == null && bean.point_list == null -> false
                existing.point_list == null || bean.point_list == null -> true
                existing.point_list!!.size != bean.point_list!!.size -> true
                existing.point_list!!.last() != bean.point_list!!.last() -> true
                else -> false
            }

            if (isDifferent) {
                miniTimeCache[code] = bean
                stockList.forEachIndexed { i, info ->
                    if (info.stockInfo?.code == code) {
                        changedPositions.add(i)
                    }
                }
            }
        }

        changedPositions.forEach { pos ->
            notifyItemChanged(pos, "chart_update")
        }
    }

    /**
     * A null labelInfo keeps the previous label, but the tip is still recomputed from it.
     */
    fun updateLabelInfo(labelInfo: OptionalLabelInfo?) {
        labelInfo?.let {
            label = it.label ?: ""
            labelName = it.labelName ?: ""
        }
        updateTipForLabel(label)
    }

    /**
     * A null list clears everything. A full refresh also happens when either the old or the new
     * list is empty, or when animate is false. Otherwise the diff is calculated while stockList
     * still holds the old rows, because StockDiffCallback keeps a reference to that same list
     * object. Clearing it first would make the diff compare the new list with itself.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitStocks(newList: List<OptionalStockBasicInfo>?, animate: Boolean = true) {
        if (newList == null) {
            stockList.clear()
            notifyDataSetChanged()
            return
        }

        if (stockList.isEmpty() || newList.isEmpty() || !animate) {
            stockList.clear()
            stockList.addAll(newList)
            displayMode %= 2
            notifyDataSetChanged()
            return
        }

        val diffResult = DiffUtil.calculateDiff(StockDiffCallback(stockList, newList))
        stockList.clear()
        stockList.addAll(newList)
        displayMode %= 2
        diffResult.dispatchUpdatesTo(this)
    }

    fun setCallBackListener(callBackListener: StockListListener) {
        listener = callBackListener
    }

    /**
     * An empty stock list shows no rows at all, including the tip and button rows. Any other list
     * adds EXTRA_ITEM_COUNT rows after the stocks.
     */
    override fun getItemCount(): Int = if (stockList.isEmpty()) 0 else stockList.size + EXTRA_ITEM_COUNT

    /**
     * CRC32 yields a value from 0 to 2^32 - 1. The range check keeps stock ids below
     * Long.MAX_VALUE - 1 and Long.MAX_VALUE, which are reserved for the tip and button rows. Rows
     * without stockInfo fall back to their position.
     */
    override fun getItemId(position: Int): Long {
        return if (position < stockList.size) {
            val stockInfo = stockList[position].stockInfo
            stockInfo?.let {
                val uniqueKey = "${it.exchange}_${it.code}_${it.type ?: ""}"
                val checksum = java.util.zip.CRC32().apply {
                    update(uniqueKey.toByteArray())
                }.value
                if (checksum >= Long.MAX_VALUE - 2) checksum % (Long.MAX_VALUE - 3) else checksum
            } ?: position.toLong()
        } else if (position == stockList.size) {
            Long.MAX_VALUE - 1
        } else {
            Long.MAX_VALUE
        }
    }

    /**
     * The type is chosen from the end of the list: the last position is the button row and the one
     * before it is the tip row. For example, with 3 stocks, itemCount is 5, position 4 is the
     * button and position 3 is the tip.
     */
    override fun getItemViewType(position: Int): Int = when (position) {
        itemCount - 1 -> TYPE_BUTTON
        itemCount - 2 -> TYPE_TIP
        else -> TYPE_STOCK
    }

    /**
     * With change animations turned off, notifyItemChanged rebinds update the row in place rather
     * than cross-fading it. Each attach registers another scroll listener, and reaching the idle
     * state redraws the visible charts.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    refreshVisibleCharts(recyclerView)
                }
            }
        })
    }

    /**
     * The "chart_update" payload redraws only the chart of a stock row. A stock row with other
     * payloads is left unchanged, and non-stock holders, or calls with no payloads, fall through
     * to the full bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty() && holder is StockViewHolder) {
            if (payloads.contains("chart_update")) {
                val info = stockList[position]
                val stockInfo = info.stockInfo ?: com.ixsaren.jcstock.busi.POJO.StockInfo()
                bindMiniChart(holder.lineChart, info.riseAndFallValue, stockInfo)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Any view type other than stock or tip inflates the button row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_STOCK -> {
                val binding = StockListItemBinding.inflateAndAttach(LayoutInflater.from(context), parent, false)
                StockViewHolder(binding)
            }
            TYPE_TIP -> {
                val binding = StockListDelayItemBinding.inflate(LayoutInflater.from(context), parent, false)
                TipViewHolder(binding)
            }
            else -> {
                val binding = StockListBottomBinding.inflate(LayoutInflater.from(context), parent, false)
                ButtonViewHolder(binding)
            }
        }
    }

    /**
     * Stock rows whose position is beyond stockList are skipped. The button row gets a fresh pair
     * of listeners on each bind.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is StockViewHolder -> {
                if (stockList.size <= position) return
                val info = stockList[position]
                bindStockItem(holder, info, position)
            }
            is TipViewHolder -> bindTip(holder)
            is ButtonViewHolder -> {
                holder.binding.addNewLayout.setOnClickListener { listener?.onFirstButtonClick() }
                holder.binding.editAllLayout.setOnClickListener { listener?.onSecondButtonClick() }
            }
        }
    }

    /**
     * The chart is configured once per holder here, so bindMiniChart only needs to set the data,
     * colors and limit lines. The chart has no touch, legend, description, right axis or offsets,
     * its x axis is hidden and starts at 0, and its left axis is invisible but draws limit lines
     * behind the data.
     */
    open class StockViewHolder(binding: StockListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        var binding: StockListItemBinding = binding
        var tableImage: ImageView = binding.imgTable
        var marketTip: StockMarketTipView = binding.marketTip
        var contentText: TextView = binding.tvContent
        var voiceContentText: TextView = binding.tvVoiceContent
        var priceText: androidx.appcompat.widget.AppCompatTextView = binding.tvPrice
        var voicePriceText: androidx.appcompat.widget.AppCompatTextView = binding.tvVoicePrice
        var riseRateText: androidx.appcompat.widget.AppCompatTextView = binding.tvRiseRate
        var voiceRiseRateText: androidx.appcompat.widget.AppCompatTextView = binding.tvVoiceRiseRate
        var marketStatusText: TextView = binding.tvMarketStatus
        var riseRatePriceGroup: androidx.constraintlayout.widget.Group = binding.groupRiseRatePrice
        var bottomView: View = binding.viewBottom
        var topLayout: androidx.constraintlayout.widget.ConstraintLayout = binding.layoutTop
        var lineChart: LineChart = binding.lineChart

        init {
            SkinManager.getInstance().injectSkin(binding.root)
            lineChart.getDescription().setEnabled(false)
            lineChart.setNoDataText(null)
            lineChart.setTouchEnabled(false)
            lineChart.setDragEnabled(false)
            lineChart.setScaleEnabled(false)
            lineChart.getLegend().setEnabled(false)
            lineChart.getAxisRight().setEnabled(false)
            lineChart.setViewPortOffsets(0f, 0f, 0f, 0f)

            val xAxis = lineChart.getXAxis()
            xAxis.setEnabled(false)
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
            xAxis.setAxisLineColor(0)
            xAxis.setAxisMinimum(0.0f)

            val left = lineChart.getAxisLeft()
            left.setDrawGridLines(false)
            left.setDrawAxisLine(false)
            left.setDrawLabels(false)
            left.setDrawLimitLinesBehindData(true)
        }
    }

    /**
     * The skin is applied once, when the holder is created.
     */
    open class TipViewHolder(binding: StockListDelayItemBinding) : RecyclerView.ViewHolder(binding.root) {
        var binding: StockListDelayItemBinding = binding
        init {
            SkinManager.getInstance().injectSkin(binding.root)
        }
    }

    open class ButtonViewHolder(binding: StockListBottomBinding) : RecyclerView.ViewHolder(binding.root) {
        var binding: StockListBottomBinding = binding
        init {
            SkinManager.getInstance().injectSkin(binding.root)
        }
    }

    /**
     * The view type values only need to differ from each other. EXTRA_ITEM_COUNT counts the tip
     * and button rows appended after the stocks.
     */
    companion object {
        private const val TYPE_STOCK = 5
        private const val TYPE_BUTTON = 6
        private const val TYPE_TIP = 7
        const val EXTRA_ITEM_COUNT = 2
    }

    /**
     * Rows are treated as the same item when their codes match. Their contents are equal when the
     * displayed price, change, pin, delay and suspend fields match, and the ext data is either
     * null on both sides or equal in all four fields.
     */
    private class StockDiffCallback(
        private val oldList: List<OptionalStockBasicInfo>,
        private val newList: List<OptionalStockBasicInfo>
    ) : DiffUtil.Callback() {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldInfo = oldList[oldItemPosition]
            val newInfo = newList[newItemPosition]
            return oldInfo.stockInfo?.code == newInfo.stockInfo?.code
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldInfo = oldList[oldItemPosition]
            val newInfo = newList[newItemPosition]

            return oldInfo.lastPx == newInfo.lastPx &&
                    oldInfo.riseAndFallValue == newInfo.riseAndFallValue &&
                    oldInfo.riseAndFallRate == newInfo.riseAndFallRate &&
                    oldInfo.pin == newInfo.pin &&
                    oldInfo.is_delay() == newInfo.is_delay() &&
                    oldInfo.stockInfo?.isSuspend == newInfo.stockInfo?.isSuspend &&
                    (oldInfo.ext == null && newInfo.ext == null ||
                            (oldInfo.ext != null && newInfo.ext != null &&
                                    oldInfo.ext.extInfo == newInfo.ext.extInfo &&
                                    oldInfo.ext.lastPx == newInfo.ext.lastPx &&
                                    oldInfo.ext.riseAndFallValue == newInfo.ext.riseAndFallValue &&
                                    oldInfo.ext.riseAndFallRate == newInfo.ext.riseAndFallRate))
        }

        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size
    }
}
