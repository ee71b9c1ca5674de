/*
 * Shows a collapsible order book, with bid and ask levels side by side in a RecyclerView, a
 * progress bar comparing the first-level bid and ask quantities, and a control that toggles the
 * row count. setData stores the bean, updates the bar, refills the adapter's lists and resizes the
 * list while heightDirty is set. The row count is capped by the adapter's maxRows, which
 * setShowAllSize and applySize change before notifying the adapter. The toggle does nothing until
 * setShowSize(..., true) has set expanded. The listener passed to setClickHandicapListener
 * receives price taps from the rows and size changes from the toggle.
 */
package com.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.HandicapViewBinding
import app.binding.ItemHandicapNewBinding
import com.android.base.develop.utils.other.LogUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.HandicapBean
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.busi.POJO.TrustBean
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.NumberFormatUtils
import com.ixsaren.jcstock.common.StockViewUtils
import com.zhy.changeskin.SkinManager
import me.jessyan.autosize.internal.CancelAdapt
import kotlin.math.max

/**
 * 可折叠五档挂单View
 */
class HandicapView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    ConstraintLayout(context, attrs), CancelAdapt {

    /*
     * 折叠布局
     */
    lateinit var binding: HandicapViewBinding
    /**
     * Created in init and never reassigned in this class, so the null-safe calls below always
     * reach it.
     */
    private var adapter: HandicapAdapter? = null

    /**
     * 当前展开的行数
     */
    private var currentSize = -1

    /**
     * 折叠状态
     */
    private var expanded = false
    /**
     * When true, setLayoutHeight sizes the list as one row height times the row count; when false,
     * it always uses a single row height.
     */
    private var showAll = true

    /**
     * 控件高度是否需要重新计算
     */
    private var heightDirty = true
    /**
     * The last bean given to setData, cleared by reset; setLayoutHeight reads it to decide whether
     * the change-line control is shown.
     */
    private var handicapBean: HandicapBean? = null
    /**
     * minSize and maxSize are the two row counts that toggleSize alternates between;
     * setToggleConfig clamps both to at least 1.
     */
    private var minSize = HandicapAdapter.MIN_ROWS
    private var maxSize = 5

    /**
     * 点击监听
     */
    private var clickListener: OnHandicapClickListener? = null

    init {
        // The view never measures shorter than this dimension, even when the list collapses to one
        // row.
        minHeight = ResourceUtils.getDimension2(AppResources.dimen.dimen_51).toInt()

        // Inflating with attachToRoot true adds the layout's children directly to this
        // ConstraintLayout.
        binding = HandicapViewBinding.inflate(LayoutInflater.from(context), this, true)
        HandicapViewBinding.bind(this)

        adapter = HandicapAdapter(context)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        // A pool of its own, holding up to 5 spare holders of the adapter's single view type.
        val recycledViewPool = RecyclerView.RecycledViewPool()
        binding.recyclerView.setRecycledViewPool(recycledViewPool)
        recycledViewPool.setMaxRecycledViews(HandicapAdapter.ITEM_VIEW_TYPE, 5)

        binding.recyclerView.adapter = adapter

        // Buy labels use the colour for a positive value (1.0) and sell labels the colour for a
        // negative one (-1.0), so they share the rise and fall palette used elsewhere.
        binding.tvBuyHandicap.setTextColor(ResourceUtils.getColor2(FormatUtils.getDoubleColor(1.0)))
        binding.tvSellHandicap.setTextColor(ResourceUtils.getColor2(FormatUtils.getDoubleColor(-1.0)))
        binding.tvBuyHandicapToggle.setTextColor(ResourceUtils.getColor2(FormatUtils.getDoubleColor(1.0)))
        binding.tvSellHandicapToggle.setTextColor(ResourceUtils.getColor2(FormatUtils.getDoubleColor(-1.0)))

        // Taps go to toggleSize, which returns at once unless setShowSize has set expanded.
        binding.layoutChangeLine.setOnClickListener { v: View ->
            onExpandClick(v)
        }
    }

    /**
     * Change Line 的点击监听
     */
    private fun onExpandClick(view: View) {
        toggleSize()
    }

    /**
     * 设置当前展开的行数
     */
    private fun applySize(size: Int) {
        // The cap is set before notifyDataSetChanged so the refreshed item count uses it, and
        // heightDirty is raised so setLayoutHeight actually runs. showAll becomes true for sizes
        // above 1, so size 5 gives a height of five rows and size 1 gives one row.
        adapter?.setMaxRows(size)
        heightDirty = true
        showAll = size > 1
        setLayoutHeight(size)
        currentSize = size
        adapter?.notifyDataSetChanged()

        // The label and the listener are updated only after currentSize holds the new value.
        binding.tvLineCount.text = size.toString()
        clickListener?.onSizeChanged(currentSize)
    }

    private fun toggleSize() {
        if (!expanded) return
        // Any value other than maxSize goes to maxSize. With min 1 and max 5: 5 becomes 1, 1
        // becomes 5, and 3 becomes 5.
        applySize(if (currentSize == maxSize) minSize else maxSize)
    }

    /**
     * Sets the bar to the bid side's share of the first-level bid plus ask quantity.
     */
    private fun updateBuySellBar(handicapBean: HandicapBean?) {

        var progressBar: ProgressBar? =  null
        // With no bean, or with either side missing or empty, the bar sits at the midpoint.
        if (handicapBean == null
            || handicapBean.arrOfferPriceLevels == null
            || handicapBean.arrOfferPriceLevels.size <= 0
            || handicapBean.arrBidPriceLevels == null
            || handicapBean.arrBidPriceLevels.size <= 0) {

            progressBar = binding.progressBar
            progressBar!!.progress = 50
            return
        }
        // Quantities are parsed from orderQtyStr; a null or unparsable string counts as 0.
        var buyOne = handicapBean.arrBidPriceLevels.get(0).orderQtyStr?.toDoubleOrNull() ?: 0.0 //卖出  挂买价的人的委托量
        var sellOne = handicapBean.arrOfferPriceLevels.get(0).orderQtyStr?.toDoubleOrNull() ?: 0.0 //买入 挂卖价的人的委托量

        var totalQty =  buyOne + sellOne
        // A zero on either side also gives the midpoint, not 0 or 100.
        if (totalQty == 0.0 || buyOne == 0.0 || sellOne == 0.0) {
            progressBar = binding.progressBar
            progressBar!!.progress = 50
            return
        }

        progressBar = binding.progressBar
        // For example, buyOne 300 and sellOne 100 give 300 / 400 * 100 = 75; toInt truncates any
        // fraction.
        progressBar!!.progress = (buyOne.toFloat() / totalQty.toFloat() * 100).toInt()
        LogUtils.infoTagged(HandicapView2::class.java.simpleName, "updateUIView== buyOne= $buyOne sellOne=$sellOne percent=${buyOne.toFloat() / totalQty.toFloat()}")
    }

    /**
     * 根据行数变化设置控件高度
     *
     * @param rows 指定的行数
     */
    private fun setLayoutHeight(rows: Int) {
        // Runs only while heightDirty is set, and clears it below, so repeated calls with the same
        // data do not re-layout.
        if (!heightDirty) return

        // With a row height of h, 5 rows and showAll give 5h; with showAll false the height is h
        // whatever rows is.
        val itemHeight = if (showAll) ResourceUtils.getDimension2(
            AppResources.dimen.dimen_23
        ).toInt() * rows else ResourceUtils.getDimension2(AppResources.dimen.dimen_23).toInt()

        val params = binding.recyclerView.layoutParams
        // If there are no layout params, the height is left unchanged, but the flag is still
        // cleared.
        if (params != null) {
            params.height = itemHeight
        }
        binding.recyclerView.requestLayout()

        heightDirty = false
        // The change-line control is touched only when expanded and a bean is present. It is shown
        // with the row count when there is more than one bid level.
        if (!expanded || handicapBean == null) return
        if (handicapBean!!.arrBidPriceLevels == null) return
        if (handicapBean!!.arrBidPriceLevels.size > 1) {
            binding.layoutChangeLine.visibility = VISIBLE
            binding.tvLineCount.text = rows.toString()
        } else {
            binding.layoutChangeLine.visibility = GONE
        }
    }

    /**
     * Clears the bean first so that setLayoutHeight(1) does not touch the control. It then raises
     * heightDirty again so the next setData recomputes the height. The empty adapter then shows a
     * single placeholder row.
     */
    fun reset() {
        heightDirty = true
        handicapBean = null
        binding.layoutChangeLine.visibility = GONE
        setLayoutHeight(1)
        heightDirty = true
        adapter?.updateData(null, null, binding.recyclerView)
    }

    /**
     * The adapter uses the listener for price taps and the view uses it for size changes.
     */
    fun setClickHandicapListener(listener: OnHandicapClickListener) {
        adapter?.setListener(listener)
        clickListener = listener
    }

    /**
     * The bar and the rows refresh on every call; the height is recomputed only while dirty and
     * with a non-null bean.
     */
    fun setData(bean: HandicapBean?, market: MarketBean?) {
        handicapBean = bean
        updateBuySellBar(bean)
        adapter?.updateData(bean, market, binding.recyclerView)
        if (!heightDirty || bean == null) return
        // One row when the adapter shows a single item, including the empty placeholder.
        // Otherwise, with currentSize still -1, the deeper side's level count is used: 5 bids and
        // 3 asks give 5. Once currentSize is set, it wins.
        val rows = if (adapter != null && adapter!!.itemCount == 1) 1 else {
            if (currentSize < 0) {
                max(bean.arrBidPriceLevels?.size ?: 0, bean.arrOfferPriceLevels?.size ?: 0)
            } else currentSize
        }
        // A row count of 0 is raised to 1.
        setLayoutHeight(if (rows > 0) rows else 1)
    }

    /**
     * 是否展示全部行
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setShowAllSize(showAll: Boolean) {
        // xor is true when the new value differs, so the call is skipped only when nothing changes
        // and the height is already settled.
        if (!(this.showAll xor showAll) && !heightDirty) return
        this.showAll = showAll
        if (showAll) {
            // Caps the adapter at 10 rows for show-all and at 1 row otherwise.
            adapter?.setMaxRows(HandicapAdapter.MAX_ROWS)
        } else {
            adapter?.setMaxRows(HandicapAdapter.MIN_ROWS)
        }
        heightDirty = true
        // The height follows the capped item count; 5 levels with show-all give 5 rows.
        setLayoutHeight(adapter?.itemCount ?: 1)

        adapter?.notifyDataSetChanged()
    }

    /**
     * currentSize is stored on every call, but the groups are swapped only when expanded changes.
     * INVISIBLE keeps the hidden group's space in the layout.
     */
    fun setShowSize(size: Int, expanded: Boolean = false) {
        currentSize = size
        if (this.expanded == expanded) return
        this.expanded = expanded
        if (expanded) {
            binding.groupNormal.visibility = INVISIBLE
            binding.groupToggle1.visibility = VISIBLE
        } else {
            binding.groupNormal.visibility = VISIBLE
            binding.groupToggle1.visibility = INVISIBLE
        }
    }

    /**
     * Values below 1 are raised to 1; for example, setToggleConfig(0, 3) gives min 1 and max 3.
     */
    fun setToggleConfig(min: Int = HandicapAdapter.MIN_ROWS, max: Int = 5) {
        minSize = kotlin.math.max(1, min)
        maxSize = kotlin.math.max(1, max)
    }

    /**
     * onSizeChanged fires from applySize with the new row count; onPriceClick fires from row taps
     * with that level's price, which may be null.
     */
    interface OnHandicapClickListener {
        fun onSizeChanged(size: Int)

        /**
         * 点价数据
         *
         * @param price 该档价格
         */
        fun onPriceClick(price: Double?)
    }

    /**
     * Row i pairs the i-th bid level with the i-th ask level.
     */
    class HandicapAdapter(val context: Context) :
        RecyclerView.Adapter<HandicapAdapter.HandicapViewHolder>() {
        /**
         * Both lists are cleared and refilled on every updateData.
         */
        private val buyList: MutableList<TrustBean>
        private val sellList: MutableList<TrustBean>
        private var maxRows: Int
        private var market: MarketBean? = null
        private var listener: OnHandicapClickListener? = null
        private var holder: HandicapViewHolder? = null

        init {
            buyList = ArrayList()
            sellList = ArrayList()
            maxRows = DEFAULT_ROWS
        }

        /**
         * 格式化成交量
         */
        private fun formatVolume(value: Double?): String {
            // A null value shows the no-value text; otherwise the value is formatted with
            // formatCryptoPrice using the current market.
            return if (value == null) {
                ResourceUtils.getString2(AppResources.string.str_no_value)
            } else NumberFormatUtils.formatCryptoPrice(value, market)
        }

        /**
         * 无效值替换为无值文案
         *
         * @param value 对该值进行无效检测
         */
        private fun orNoValue(value: String?): String {

            // Null and empty strings both become the no-value text.
            return if (value.isNullOrEmpty()) {
                ResourceUtils.getString2(AppResources.string.str_no_value)
            } else value
        }

        /**
         * Passes the tapped level's price on to the listener, if one is set.
         */
        private fun onBuyClick(trustBean: TrustBean?, view: View) {
            if (listener != null) {
                listener!!.onPriceClick(trustBean?.price)
            }
        }

        private fun onSellClick(trustBean: TrustBean?, view: View) {
            if (listener != null) {
                listener!!.onPriceClick(trustBean?.price)
            }
        }

        /**
         * The deeper side's level count, capped at maxRows and never below 1, so an empty book
         * still shows one placeholder row. With 5 bids and 3 asks: maxRows 1 gives 1, and maxRows
         * 10 gives 5.
         */
        override fun getItemCount(): Int {
            val size = max(buyList.size, sellList.size)
            if (size == 0) return 1
            return if (size > maxRows) maxRows else size
        }

        override fun getItemViewType(position: Int): Int {
            return ITEM_VIEW_TYPE
        }

        /**
         * Position labels are 1-based. A side with no level at this position shows no-value texts
         * and loses its click listener, so a recycled row cannot report an old price.
         */
        override fun onBindViewHolder(holder: HandicapViewHolder, position: Int) = holder.run {

            positionBuy.text = (position + 1).toString()
            positionSell.text = (position + 1).toString()
            layoutBuy.setBackgroundColor(
                ResourceUtils.getColor2(
                    StockViewUtils.getHandicapWeekColor(1.0)
                )
            )
            layoutSell.setBackgroundColor(
                ResourceUtils.getColor2(
                    StockViewUtils.getHandicapWeekColor(-1.0)
                )
            )
            positionBuy.background = ResourceUtils.getDrawable2(StockViewUtils.getTextRoundBgColor(1.0))
            positionSell.background = ResourceUtils.getDrawable2(StockViewUtils.getTextRoundBgColor(-1.0))
            val buy = buyList.getOrNull(position)
            val sell = sellList.getOrNull(position)

            val nullStr: String? = null
            if (buy == null) {
                amountBuy.text = orNoValue(nullStr)
                priceBuy.text = orNoValue(nullStr)
                priceBuy.setTextColor(ResourceUtils.getColor2(FormatUtils.getDoubleColor(0.0)))
                layoutBuy.setOnClickListener(null)
            } else {
                // For a China market code the quantity is divided by 100 before formatting, so
                // "1500" shows as 15; other markets show it unscaled. An unparsable quantity
                // reaches formatVolume as null and shows the no-value text.
                val orderQtyStr = if (buy.orderQtyStr == null ) {
                    ResourceUtils.getString2(AppResources.string.str_no_value)
                } else {
                    if (AppSession.isChinaMarketCode(market?.exchange)) {
                        formatVolume(buy.orderQtyStr?.toDoubleOrNull()?.div(100))
                    } else {
                        formatVolume(buy.orderQtyStr?.toDoubleOrNull())
                    }
                }

                amountBuy.text = orderQtyStr
                var priceText = ""
                var priceColor = 0
                // A missing or NaN price shows no-value text in the unchanged colour; without a
                // previous close, the price is coloured as unchanged.
                if (buy.price == null || buy.price.isNaN()) {
                    priceText = ResourceUtils.getString2(AppResources.string.str_no_value)
                    priceColor = FormatUtils.getChangeColorOf(0.0, market)
                } else {
                    if (market?.preClosePx == null) {
                        priceText = FormatUtils.getPriceFormat(buy.price, market).format(buy.price)
                        priceColor = FormatUtils.getChangeColorOf(0.0, market)
                    } else {
                        priceText = FormatUtils.getPriceFormat(
                            buy.price,
                            market
                        ).format(
                            buy.price
                        )
                        // The colour comes from the difference to the previous close: a price of
                        // 10.5 against 10.0 gives 0.5, the rising colour.
                        priceColor = FormatUtils.getChangeColorOf(
                            buy.price - market?.preClosePx!!,
                            market
                        )
                    }
                }
                priceBuy.text = priceText
                priceBuy.setTextColor(ResourceUtils.getColor2(priceColor))
                // The lambda captures this row's bean, so the tap reports the level bound here.
                layoutBuy.setOnClickListener { view: View ->
                    onBuyClick(
                        buy,
                        view
                    )
                }
            }

            // The sell side follows the same rules as the buy side, using the ask level at this
            // position.
            if (sell == null) {
                amountSell.text = orNoValue(nullStr)
                priceSell.text = orNoValue(nullStr)
                priceSell.setTextColor(ResourceUtils.getColor2(FormatUtils.getDoubleColor(0.0)))
                layoutSell.setOnClickListener(null)
            } else {
                val orderQtyStr = if (sell.orderQtyStr == null ) {
                    ResourceUtils.getString2(AppResources.string.str_no_value)
                } else {
                    if (AppSession.isChinaMarketCode(market?.exchange)) {
                        formatVolume(sell.orderQtyStr?.toDoubleOrNull()?.div(100))
                    } else {
                        formatVolume(sell.orderQtyStr?.toDoubleOrNull())
                    }
                }
                amountSell.text = orderQtyStr
                var priceText = ""
                var priceColor = 0
                if (sell.price == null || sell.price.isNaN()) {
                    priceText = ResourceUtils.getString2(AppResources.string.str_no_value)
                    priceColor = FormatUtils.getChangeColorOf(0.0, market)

                } else {
                    if (market?.preClosePx == null) {
                        priceText = FormatUtils.getPriceFormat(
                            sell.price,
                            market
                        ).format(
                            sell.price
                        )
                        priceColor = FormatUtils.getChangeColorOf(0.0, market)
                    } else {
                        priceText = FormatUtils.getPriceFormat(
                            sell.price,
                            market
                        ).format(
                            sell.price
                        )
                        priceColor = FormatUtils.getChangeColorOf(
                            sell.price - market!!.preClosePx!!,
                            market
                        )
                    }
                }
                priceSell.text = priceText
                priceSell.setTextColor(ResourceUtils.getColor2(priceColor))

                layoutSell.setOnClickListener { view: View ->
                    onSellClick(
                        sell,
                        view
                    )
                }
            }
        }


        override fun onCreateViewHolder(
            viewGroup: ViewGroup, viewType: Int,
        ): HandicapViewHolder {
            // Inflated without attaching to the parent; the RecyclerView attaches the row itself.
            val binding: ItemHandicapNewBinding =
                ItemHandicapNewBinding.inflate(
                    LayoutInflater.from(context), viewGroup, false)

            holder = HandicapViewHolder(binding)
            return holder as HandicapViewHolder
        }

        fun setListener(listener: OnHandicapClickListener) {
            this.listener = listener
        }

        /**
         * When the bean has at least one side, the lists are filled and the market is replaced.
         * Otherwise the lists stay empty, the previous market is kept, and a full refresh shows
         * the placeholder row.
         */
        @SuppressLint("NotifyDataSetChanged")
        fun updateData(
            handicapBean: HandicapBean?,
            newMarket: MarketBean?,
            recyclerView: RecyclerView?,
        ) {
            buyList.clear()
            sellList.clear()
            if (handicapBean != null && (handicapBean.arrOfferPriceLevels != null || handicapBean.arrBidPriceLevels != null)) {
                val init = buyList.isEmpty()
                if (handicapBean.arrBidPriceLevels != null) buyList.addAll(handicapBean.arrBidPriceLevels)
                if (handicapBean.arrOfferPriceLevels != null) sellList.addAll(handicapBean.arrOfferPriceLevels)
                market = newMarket
                if (init) {
                    notifyDataSetChanged()
                } else {
                    for (i in 0 until itemCount) {
                        val childHolder =
                            recyclerView?.findViewHolderForAdapterPosition(i)
                        if (childHolder is HandicapViewHolder) {
                            onBindViewHolder(childHolder, i)
                        }
                    }
                }
            } else {
                this.notifyDataSetChanged()
            }
        }

        /**
         * The new cap takes effect on the next notify; applySize and setShowAllSize both notify
         * after calling this.
         */
        fun setMaxRows(maxRows: Int) {
            this.maxRows = maxRows
        }

        /**
         * Caches the row's views; injectSkin applies the current skin to each row when it is
         * created.
         */
        inner class HandicapViewHolder(var binding: ItemHandicapNewBinding) :
            RecyclerView.ViewHolder(binding.root) {
            var layoutBuy: LinearLayout
            var layoutSell: LinearLayout
            var amountBuy: TextView
            var amountSell: TextView
            var positionBuy: TextView

            var positionSell: TextView
            var priceSell: TextView
            var priceBuy: TextView

            init {
                layoutBuy = binding.layoutBuy
                layoutSell = binding.layoutSell
                amountBuy = binding.tvAmountBuy
                amountSell = binding.tvAmountSell
                positionBuy = binding.tvPositionBuy
                positionSell = binding.tvPositionSell
                priceSell = binding.tvPriceSell
                priceBuy = binding.tvPriceBuy
                SkinManager.getInstance().injectSkin(binding.root)
            }
        }

        /**
         * ITEM_VIEW_TYPE is also the key of the pool limit set in init. DEFAULT_ROWS is the
         * initial cap, and MIN_ROWS and MAX_ROWS are the caps chosen by setShowAllSize.
         */
        companion object {
            const val ITEM_VIEW_TYPE = 1000
            const val DEFAULT_ROWS = 10
            const val MIN_ROWS = 1
            const val MAX_ROWS = 10
        }
    }
}
