/*
 * Supplies a vlayout DelegateAdapter section that shows a sortable header row followed by one row
 * per stock. setStockList copies incoming data into both originalList and dataList, then reapplies
 * any sort still active. The header's two SortingTextView listeners call applySort, which records
 * the column and direction, reorders dataList through sortData and refreshes the section. Binding
 * sends position 0 to header setup and every later position to bindItem, which reads dataList at
 * position minus one. Both row kinds share StockViewHolder, whose nullable fields are filled only
 * for the binding type that was inflated.
 */
package com.ixsaren.jcstock.module.market.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.android.base.develop.ui.DrawableUtils
import com.android.base.develop.utils.other.ClickThrottle
import com.android.base.develop.utils.other.ResourceUtils
import com.base.view.SortingTextView
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.HKUSStockListOrderActivity2022
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo
import com.ixsaren.jcstock.busi.POJO.StockInfo
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.sort.SortOptionalStock
import com.ixsaren.jcstock.common.userconfig.UserConfig2
import com.ixsaren.jcstock.view.StockMarketTipView
import com.zhy.changeskin.SkinManager

import app.binding.LayoutAdapterMarketCryptoBinding
import app.binding.MarketStockItemBinding
import app.skin.LunaResourceMapper

import java.util.ArrayList
import java.util.Collections

/**
 * context and clickListener can be swapped later through the setters; with a null listener, taps
 * on rows do nothing.
 */
class StockListAdapter(
    private var context: Context,
    private var clickListener: ItemClickListener?,
) : DelegateAdapter.Adapter<StockListAdapter.StockViewHolder>() {

    interface ItemClickListener {
        fun onItemClick(position: Int, stock: OptionalStockBasicInfo)
    }

    companion object {
        const val SPAN_COUNT = 1
    }

    /**
     * Read once from a dimen resource at construction; it is applied only to stock rows, since the
     * header bind sets no layout params.
     */
    private var itemHeight = ResourceUtils.getDimension2(AppResources.DimenRes.common_stock_item_height).toInt()
    private var dataList: ArrayList<OptionalStockBasicInfo> = ArrayList() // 排序后
    /**
     * NORMAL order is rebuilt from this list, while dataList is reordered in place.
     */
    private var originalList: ArrayList<OptionalStockBasicInfo> = ArrayList() // 原始数据
    /**
     * sortType and sortingType remember the last chosen column and direction so setStockList can
     * reapply them to fresh data.
     */
    private var sortType = HKUSStockListOrderActivity2022.SortType.STOCK
    private var sortingType = SortingTextView.SortingType.NORMAL

    /**
     * UP uses the DESCENDING comparator and DOWN the ASCENDING one; any other value leaves
     * dataList as it is. Collections.sort is stable, so stocks with equal keys keep the order they
     * had before, which may come from an earlier sort on the other column.
     */
    private fun sortData(sort: SortingTextView.SortingType, type: Int) {
        when (sort) {
            SortingTextView.SortingType.NORMAL -> {
                dataList.clear()
                dataList.addAll(originalList)
            }
            SortingTextView.SortingType.UP -> {
                Collections.sort(dataList, SortOptionalStock(SortOptionalStock.DESCENDING, type))
            }
            SortingTextView.SortingType.DOWN -> {
                Collections.sort(dataList, SortOptionalStock(SortOptionalStock.ASCENDING, type))
            }
            else -> {
            }
        }
    }

    /**
     * The !! cannot throw here, because TextUtils.isEmpty is true for null and that case returns
     * the str_null string instead.
     */
    private fun emptyToPlaceholder(value: String?): String {
        return if (TextUtils.isEmpty(value))
            ResourceUtils.getString2(AppResources.StringRes.str_null)
        else
            value!!
    }

    /**
     * Adapter positions count the header, so position 3 reads dataList[2].
     */
    private fun bindItem(holder: StockViewHolder, position: Int) {
        // position 0 is the header row, so stock rows are offset by one
        if (position == 0) return;
        val item = dataList.get(position - 1);
        // A missing stockInfo is replaced by a default StockInfo, so the reads below need no null
        // checks.
        val stockInfo = item.stockInfo ?: StockInfo()
        holder.itemView.layoutParams =
                VirtualLayoutManager.LayoutParams(
                    VirtualLayoutManager.LayoutParams.MATCH_PARENT,
                    itemHeight
                )

        // The last adapter position equals dataList.size; with 5 stocks itemCount is 6 and only
        // position 5 hides its bottom divider.
        if (position == itemCount - 1) {
            holder.rowView?.visibility = View.GONE
        } else {
            holder.rowView?.visibility = View.VISIBLE
        }

        holder.tipView?.text = stockInfo.exchange

        // The code is shown on top when the user's watchlist setting for that market is off; US is
        // checked first, then crypto, and every other exchange falls back to the HK setting.
        val isShowCode = if (AppSession.isUsCode(stockInfo.exchange)) {
            !UserConfig2.getInstance().isWatchlistUsStock
        } else if (AppSession.isCryptoCode(stockInfo.exchange)) {
            !UserConfig2.getInstance().isWatchlistCryptoStock
        } else {
            !UserConfig2.getInstance().isWatchlistHkStock
        }
        if (isShowCode) {
            holder.topText?.text = stockInfo.code
            holder.nameText?.text = stockInfo.name
        } else {
            holder.topText?.text = stockInfo.name
            holder.nameText?.text = stockInfo.code
        }
        holder.codeText?.setTextColor(ResourceUtils.getColor2(AppResources.ColorRes.c4))
        // Status text takes precedence in this order: delisted, expired option (flag equal to 0),
        // suspended, and only otherwise the rise or fall rate, or the placeholder when the rate is
        // empty.
        if (stockInfo.isDelist != null && '1' == stockInfo.isDelist) {
            holder.codeText?.text = ResourceUtils.getString2(AppResources.StringRes.str_delist)
        } else if (stockInfo.us_option_is_effective != null && stockInfo.us_option_is_effective == 0) {
            holder.codeText?.text = ResourceUtils.getString2(AppResources.StringRes.str_expired)
        } else if ("1" == stockInfo.isSuspend) {
            holder.codeText?.text = ResourceUtils.getString2(AppResources.StringRes.str_suspend)
        } else {
            holder.codeText?.text = emptyToPlaceholder(item.riseAndFallRate)
        }

        // A single colour derived from riseAndFallValue is used as both fill values of the rate
        // badge and as the price text colour.
        val color = ResourceUtils.getColor2(
            FormatUtils.getChangeColorOf(
                item.riseAndFallValue,
                item
            )
        )
        val radius: Int = ResourceUtils.getDimension2(AppResources.DimenRes.dimen_3).toInt()
        holder.codeText?.background = DrawableUtils.createGradientDrawable(
            color, color, radius
        )
        holder.priceText?.setTextColor(
            ResourceUtils.getColor2(
                LunaResourceMapper.mapColor(
                    AppResources.ColorRes.c0
                )
            )
        )

        holder.priceText?.text = FormatUtils.formatPriceByStock(item.lastPx, stockInfo, item.cryptoInfo)
        holder.priceText?.setTextColor(color)

        // The closure keeps the adapter position, which includes the header offset, and the item
        // bound here; clickListener is read when the click happens, so a listener set later takes
        // effect without rebinding. The callback runs only when ClickThrottle grants the tap.
        holder.itemView.setOnClickListener { v: View? ->
            if (ClickThrottle.getInstance().tryAcquireOneSecond()) clickListener?.onItemClick(
                position,
                item
            )
        }
    }

    /**
     * Both values are stored for any type, but only LATEST_PRICE and RISE_RATE reorder dataList;
     * the section is refreshed in every case, which also rebinds the header.
     */
    private fun applySort(type: HKUSStockListOrderActivity2022.SortType, sortingType: SortingTextView.SortingType) {
        sortType = type
        this.sortingType = sortingType
        when (sortType) {
            HKUSStockListOrderActivity2022.SortType.LATEST_PRICE -> {
                sortData(sortingType, SortOptionalStock.LAST_PRICE)
            }
            HKUSStockListOrderActivity2022.SortType.RISE_RATE -> {
                sortData(sortingType, SortOptionalStock.RISE_FALL_RATE)
            }
            else -> {
            }
        }

        this.notifyDataSetChanged();
    }

    // 22 is the sortable header row, 23 a stock row
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 22 else 23
    }

    /**
     * An empty list yields no rows at all, header included; 3 stocks give 4 rows.
     */
    override fun getItemCount(): Int {
        return if (dataList.isEmpty()) 0 else dataList.size + 1
    }

    /**
     * A plain LinearLayoutHelper lays the section out as a single column.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        val layoutHelper = LinearLayoutHelper()

        return layoutHelper
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: StockViewHolder, position: Int) {
        // Positions at or past itemCount are ignored.
        if (itemCount <= position) return;
        if (getItemViewType(position) == 22) {
            holder.topText?.text = ResourceUtils.getString2(AppResources.StringRes.str_hot_cc_pair)
            // Both listeners are replaced on every header bind. Choosing one column resets the
            // other sorter, so only one column at a time shows a direction.
            holder.leftSorter?.setSortingLister(object : SortingTextView.OnSortingListener {
                override fun onSortingChanged(sortingType: SortingTextView.SortingType) {
                    applySort(HKUSStockListOrderActivity2022.SortType.LATEST_PRICE, sortingType);
                    holder.rightSorter?.reset();
                }
            })
            holder.rightSorter?.setSortingLister(object : SortingTextView.OnSortingListener {
                override fun onSortingChanged(sortingType: SortingTextView.SortingType) {
                    applySort(HKUSStockListOrderActivity2022.SortType.RISE_RATE, sortingType);
                    holder.leftSorter?.reset();
                }
            })
        } else {
            bindItem(holder, position);
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StockViewHolder {
        // viewType 22 inflates the header layout, and any other type inflates a stock row.
        val binding = if (viewType == 22) {
            LayoutAdapterMarketCryptoBinding.inflate(LayoutInflater.from(context), parent, false)
        } else {
            MarketStockItemBinding.inflate(LayoutInflater.from(context), parent, false)
        }
        return StockViewHolder(binding)
    }

    fun getClickListener(): ItemClickListener? {
        return clickListener
    }

    fun getContext(): Context {
        return context
    }

    fun getItemHeight(): Int {
        return itemHeight
    }

    /**
     * Takes effect on the next tap without a refresh, since row closures read this field at click
     * time.
     */
    fun setClickListener(clickListener: ItemClickListener?) {
        this.clickListener = clickListener
    }

    /**
     * Used only when new view holders are inflated; existing rows keep views made with the old
     * context.
     */
    fun setContext(context: Context) {
        this.context = context
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setStockList(stockList: List<OptionalStockBasicInfo>?) {
        if (stockList.isNullOrEmpty()) return;
        dataList.clear();
        dataList.addAll(stockList);
        originalList.clear();
        originalList.addAll(stockList);
        if (sortingType != SortingTextView.SortingType.NORMAL) {
            applySort(sortType, sortingType);
        }
        this.notifyDataSetChanged()
    }

    /**
     * No refresh is triggered; the new height applies as stock rows are next bound.
     */
    fun setItemHeight(itemHeight: Int) {
        this.itemHeight = itemHeight
    }

    /**
     * Fields are nullable because each layout fills a different subset: the header sets topText,
     * hotView and both sorters, and a stock row sets the rest.
     */
    inner class StockViewHolder : RecyclerView.ViewHolder {
        var topText: TextView? = null
        var nameText: TextView? = null
        var codeText: TextView? = null
        var priceText: TextView? = null
        var rowView: View? = null
        var hotView: View? = null
        var tipView: StockMarketTipView? = null
        var leftSorter: SortingTextView? = null
        var rightSorter: SortingTextView? = null

        /**
         * Skin attributes are injected into the root view before any field is assigned.
         */
        constructor(v: View) : super(v) {
            SkinManager.getInstance().injectSkin(v)
        }

        /**
         * Any other binding type leaves every field null.
         */
        constructor(binding: ViewBinding) : this(binding.root) {
            if (binding is LayoutAdapterMarketCryptoBinding) bindHot(binding)
            else if (binding is MarketStockItemBinding) {
                bindStandard(binding)
            }
        }

        private fun bindStandard(binding: MarketStockItemBinding) {
            topText = binding.tvContent
            nameText = binding.tvVoiceContent
            codeText = binding.tvRiseRate
            tipView = binding.marketTip
            rowView = binding.viewBottom
            priceText = binding.tvValue
        }

        private fun bindHot(binding: LayoutAdapterMarketCryptoBinding) {
            topText = binding.tvContent
            hotView = binding.view;
            leftSorter = binding.head.lastPx
            rightSorter = binding.head.riseFallRate
        }
    }


}
