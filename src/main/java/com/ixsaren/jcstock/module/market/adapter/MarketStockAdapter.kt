/*
 * Renders a market stock list inside a VLayout DelegateAdapter as one header row at position 0,
 * the stock rows, and one "more" footer row at the last position. Rows come from stockList, which
 * is filled either by setStockItems or from the entry of marketSortInfo.sort picked by
 * tabPosition. When sort info is present, the first header bind builds one tab per sort entry.
 * Selecting a tab moves tabPosition, reloads stockList and redraws. tabPosition then decides which
 * figure the stock rows show and which sort the footer click reports. Row and footer clicks pass
 * through ClickThrottle before they reach the listener.
 */
package com.ixsaren.jcstock.module.market.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.MarketMoreBinding
import app.binding.MarketStockItemBinding
import app.binding.MarketTitleWithTabBinding
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.android.base.develop.ui.DrawableUtils
import com.android.base.develop.utils.other.ClickThrottle
import com.android.base.develop.utils.other.ResourceUtils
import com.google.android.material.tabs.TabLayout
import com.ixsaren.jcstock.AppResources.ColorRes
import com.ixsaren.jcstock.AppResources.DimenRes
import com.ixsaren.jcstock.AppResources.StringRes
import com.ixsaren.jcstock.busi.POJO.MarketSortInfo
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo
import com.ixsaren.jcstock.busi.POJO.StockInfo
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.NumberFormatUtils
import com.ixsaren.jcstock.common.userconfig.UserConfig2
import com.ixsaren.jcstock.view.StockMarketTipView
import com.zhy.changeskin.SkinManager
import app.skin.LunaResourceMapper

/**
 * 市场股票列表适配器
 * 支持VLayout库
 */

class MarketStockAdapter(
    context: Context,
    sortType: String,
    sortName: String,
    listener: MarketStockListener?
) : DelegateAdapter.Adapter<MarketStockAdapter.MarketStockViewHolder>() {

    /**
     * 市场股票监听器接口 用于处理股票相关事件的回调
     */
    interface MarketStockListener {
        /**
         * 排序方式选择回调
         *
         * @param sortType 排序类型码
         * @param sortName 排序名称
         */
        fun onSortSelected(sortType: String, sortName: String,currentTab:Int)

        /**
         * 股票项点击回调
         *
         * @param position 点击的位置
         * @param stockInfo 股票信息
         */
        fun onStockClick(position: Int, stockInfo: OptionalStockBasicInfo)
    }

    /**
     * Inflater source for every view holder created in onCreateViewHolder.
     */
    var context: Context
    /**
     * Reported by the footer click only while marketSortInfo is null.
     */
    var sortType: String // 排序方式
    /**
     * Shown as the header title in both the plain and the tabbed header.
     */
    var sortName: String // 排序名称
    /**
     * Index into marketSortInfo.sort. It is set by tab selection and read by updateSortData,
     * bindStockItem and onHeaderClick, so the sort list needs more than tabPosition entries.
     */
    var tabPosition: Int = 0 // 当前选中的标签位置
    var listener: MarketStockListener?
    var itemHeight: Int // 每个股票项的高度
    /**
     * Created on the first tabbed header bind. Once both backgrounds are non-null, later header
     * binds stop before the tab setup, so that setup runs at most once per adapter.
     */
    private var selectedBackground: InsetDrawable? = null
    private var normalBackground: InsetDrawable? = null


    /**
     * When null, the header hides its tabs and the value column always shows the price. When set,
     * its sort entries become tabs and drive the list contents.
     */
    var marketSortInfo: MarketSortInfo? = null

    /**
     * Backing rows for the middle of the list; the stock at adapter position p is stockList[p -
     * 1].
     */
    private val stockList = ArrayList<OptionalStockBasicInfo>()



    /**
     * 构造函数
     *
     * @param context 上下文
     * @param sortType 排序类型
     * @param sortName 排序名称
     * @param listener 市场股票监听
     */
    init {
        this.context = context
        this.sortType = sortType
        this.sortName = sortName
        this.listener = listener
        // The dimension is truncated to whole pixels by toInt().
        this.itemHeight = ResourceUtils.getDimension2(DimenRes.common_stock_item_height).toInt()
    }

    /**
     * Adds two rows for the header and footer. Example: 5 stocks give 7 rows. An empty list gives
     * 0 rows without sort info, but 2 rows with it, so the tabs stay visible for switching to a
     * non-empty tab.
     */
    override fun getItemCount(): Int {
        if(marketSortInfo == null){
            return if (stockList.isEmpty()) {
                0
            } else stockList.size + 2
        }else{
            return if (stockList.isEmpty()) {
                2
            } else stockList.size + 2
        }
    }

    /**
     * All rows sit in one plain vertical run.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    /**
     * The view type from getItemViewType picks the layout. Every type other than header and footer
     * inflates the stock row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarketStockViewHolder {
        var binding: ViewBinding
        when (viewType) {
            VIEW_TYPE_FHTAB -> binding =
                MarketTitleWithTabBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )

            VIEW_TYPE_AHFOOTER -> binding =
                MarketMoreBinding.inflate(LayoutInflater.from(context), parent, false)

            else -> binding =
                MarketStockItemBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
        }
        // The ViewHolder's binding constructor fills only the view fields that exist in the chosen
        // layout.
        return MarketStockViewHolder(binding)
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MarketStockViewHolder, position: Int) {
        // Skips binds requested for positions past the current count, for example right after the
        // list shrank.
        if (itemCount <= position) {
            return
        }

        val viewType = getItemViewType(position)
        when (viewType) {
            VIEW_TYPE_FHTAB -> {
                holder.primaryText?.text = sortName
                // The tabbed header is taller (dimen_112) than the plain one.
                if (marketSortInfo != null) {
                    // 设置布局
                    holder.itemView.layoutParams = VirtualLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ResourceUtils.getDimension2(DimenRes.dimen_112).toInt()
                    )
                    holder.tabLayout?.visibility = View.VISIBLE
                    // Unselected tab text uses the skin-mapped c2 color, and selected tab text
                    // uses c4.
                    holder.tabLayout?.setTabTextColors(
                        ResourceUtils.getColor2(
                            LunaResourceMapper.mapColor(
                                ColorRes.c2)),
                        ResourceUtils.getColor2(
                            ColorRes.c4)
                    )

                    // 标签背景已创建过时不再初始化标签
                    if (selectedBackground != null && normalBackground != null) {
                        // This return leaves onBindViewHolder entirely, so a rebind triggered by
                        // notifyDataSetChanged does not add tabs or listeners a second time.
                        return
                    }

                    // The selected tab background is solid cor_EE2F21. The normal background is
                    // the skin-mapped cor_F3F5FA. Both use the same corner radius.
                    val selectedBackgroundColor =
                        ResourceUtils.getColor2(ColorRes.cor_EE2F21)
                    val normalBackgroundColor =
                        ResourceUtils.getColor2(
                            LunaResourceMapper.mapColor(
                                ColorRes.cor_F3F5FA
                            )
                        )
                    val cornerRadius: Int = ResourceUtils.getDimension2(DimenRes.dimen_18).toInt()
                    // The inset is applied on the left and right only, leaving a horizontal gap
                    // between neighbouring tab backgrounds.
                    val insetValue: Int = ResourceUtils.getDimension2(DimenRes.dimen_5).toInt()

                    selectedBackground = InsetDrawable(
                        DrawableUtils.createGradientDrawable(
                            selectedBackgroundColor,
                            selectedBackgroundColor,
                            cornerRadius
                        ),
                        insetValue, 0, insetValue, 0
                    )

                    normalBackground = InsetDrawable(
                        DrawableUtils.createGradientDrawable(
                            normalBackgroundColor,
                            normalBackgroundColor,
                            cornerRadius
                        ),
                        insetValue, 0, insetValue, 0
                    )

                    // The indicator is not stretched across the full tab width, and tabs share the
                    // available width evenly.
                    holder.tabLayout?.setTabIndicatorFullWidth(false)
                    holder.tabLayout?.tabGravity =
                        TabLayout.GRAVITY_FILL

                    // Tabs are added only to an empty TabLayout, one per sort entry in list order,
                    // so a tab's position equals its index in marketSortInfo.sort.
                    if (holder.tabLayout != null && holder.tabLayout!!.tabCount == 0) {
                        var tab: TabLayout.Tab

                        for (i in marketSortInfo!!.sort) {
                            tab = holder.tabLayout!!.newTab()
                            tab.setText(i.sort_name)
                            tab.view.setBackground(normalBackground)
                            holder.tabLayout?.addTab(tab)
                        }

                        // Selecting a tab records its index and replaces stockList with that
                        // entry's content. A null or empty content leaves the list empty, so only
                        // the header and footer remain.
                        holder.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                                override fun onTabSelected(tab: TabLayout.Tab?) {
                                    tab!!.view.setBackground(selectedBackground)
                                    tabPosition = tab.position

                                    stockList.clear()
                                    if (marketSortInfo!!.sort[tabPosition].content != null && marketSortInfo!!.sort[tabPosition].content.size > 0) {
                                        stockList.addAll(
                                            marketSortInfo!!.sort[tabPosition].content
                                        )
                                    }
                                    // Rebinds every row, including stock rows whose value column
                                    // depends on the new tabPosition.
                                    notifyDataSetChanged()
                                }

                                // Only backgrounds change here; the list is reloaded solely by
                                // onTabSelected.
                                override fun onTabUnselected(tab: TabLayout.Tab?) {
                                    tab!!.view.setBackground(normalBackground)
                                }

                                override fun onTabReselected(tab: TabLayout.Tab?) {
                                    tab!!.view.setBackground(selectedBackground)
                                }
                            });

                        // Selecting the tab at tabPosition runs the listener above: onTabSelected
                        // for a different tab, or onTabReselected if TabLayout already selected it
                        // while tabs were added.
                        val tab1 = holder.tabLayout?.getTabAt(tabPosition)
                        tab1!!.select()
                    }
                } else {
                    // Without sort info the header shows only the sortName title.
                    holder.tabLayout?.visibility = View.GONE
                }
            }

            VIEW_TYPE_AHFOOTER -> {
                run {
                    // The footer row has a fixed height of dimen_56.
                    holder.itemView.layoutParams = VirtualLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ResourceUtils.getDimension2(DimenRes.dimen_56).toInt()
                    )
                }
                run {
                    if (holder.primaryText != null) {
                        // The listener is reattached on every footer bind; the click goes to
                        // onHeaderClick.
                        holder.primaryText!!.setOnClickListener { this.onHeaderClick(it) }
                    }
                }
            }

            else -> bindStockItem(
                holder,
                position
            )
        }
    }

    /**
     * 底部项点击事件处理
     *
     * @param view 点击的视图
     */
    private fun onHeaderClick(@Suppress("UNUSED_PARAMETER") view: View?) {
        // Taps that ClickThrottle refuses are dropped without calling the listener.
        if (ClickThrottle.getInstance().tryAcquireOneSecond()) {
            // Without sort info, this reports the sort given to the constructor. With sort info,
            // it reports the selected tab's sort_type and sort_name, together with tabPosition.
            if (marketSortInfo == null) {
                if (listener != null) {
                    listener!!.onSortSelected(sortType, sortName,tabPosition)
                }
            } else {
                val selectedSortType = marketSortInfo!!.sort[tabPosition].sort_type
                if (listener != null) {

                    listener!!.onSortSelected(
                        selectedSortType,
                        marketSortInfo!!.sort[tabPosition].sort_name,
                        tabPosition
                    )
                }
            }
        }
    }

    /**
     * 更新排序数据
     *
     * @param marketSortInfo 市场排序信息
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateSortData(marketSortInfo: MarketSortInfo) {
        // tabPosition is kept, so the new data is read from the same tab index. Existing tabs are
        // not rebuilt here, because the header bind returns early once the backgrounds exist.
        this.marketSortInfo = marketSortInfo
        stockList.clear()
        // Null or empty content leaves stockList empty, so getItemCount returns 2 and only the
        // header and footer are shown.
        if (marketSortInfo.sort[tabPosition].content != null && marketSortInfo.sort[tabPosition].content.size > 0) {
            stockList.addAll(
                marketSortInfo.sort[tabPosition].content
            )
        }
        notifyDataSetChanged()
    }

    /**
     * 获取或占位符(如果字符串为空则返回占位符)
     *
     * @param content 原始字符串
     * @return 原始字符串或占位符
     */
    private fun getOrPlaceholder(content: String?): String {
        // Both null and "" map to the str_null placeholder string.
        val text: String
        if ((TextUtils.isEmpty(content))) {
            text = ResourceUtils.getString2(StringRes.str_null)
        } else {
            text = content!!
        }
        return text
    }

    /**
     * 股票项点击事件处理
     *
     * @param position 点击的位置
     * @param stockInfo 股票信息
     */
    private fun onStockItemClick(position: Int, stockInfo: OptionalStockBasicInfo, view: View?) {
        // Uses the same throttle as the footer, so a row tap and a footer tap close together can
        // suppress each other.
        if (ClickThrottle.getInstance().tryAcquireOneSecond()) {
            if (listener != null) {
                listener!!.onStockClick(position, stockInfo)
            }
        }
    }


    /**
     * 股票项绑定
     *
     * @param holder ViewHolder
     * @param position 位置
     */
    private fun bindStockItem(holder: MarketStockViewHolder, position: Int) {
        // Positions 0 and itemCount - 1 belong to the header and footer and have no stock.
        if (position == 0 || position == itemCount - 1) {
            return
        }
        // Shifted by one for the header. Example: position 1 reads stockList[0].
        val stockBasicInfo = stockList[position - 1]
        // A missing StockInfo is replaced by a default instance, so the exchange, name and code
        // reads below do not need null checks.
        val stockInfo: StockInfo = stockBasicInfo.stockInfo ?: StockInfo()
        //设置布局高度
        holder.itemView.layoutParams = VirtualLayoutManager.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            itemHeight
        )
        //设置分割线显隐
        if (position == itemCount - 2) {
            if (holder.divider != null) {
                holder.divider!!.visibility = View.GONE
            }
        } else {
            if (holder.divider != null) {
                holder.divider!!.visibility = View.VISIBLE
            }
        }
        // 设置标签
        if (holder.tipView != null) {
            // The market tag shows the exchange value of the stock.
            holder.tipView!!.setText(stockInfo.exchange)
        }
        // 设置名称和代码
        if (AppSession.isUsCode(stockInfo.exchange)) {
            if (UserConfig2.getInstance().isWatchlistUsStock) {
                holder.primaryText?.text = stockInfo.name
                holder.secondaryText?.text = stockInfo.code
            } else {
                holder.primaryText?.text = stockInfo.code
                holder.secondaryText?.text = stockInfo.name
            }
        } else if (AppSession.isCryptoCode(stockInfo.exchange)) {
            if (UserConfig2.getInstance().isWatchlistCryptoStock) {
                holder.primaryText?.text = stockInfo.name
                holder.secondaryText?.text = stockInfo.code
            } else {
                holder.primaryText?.text = stockInfo.code
                holder.secondaryText?.text = stockInfo.name
            }
        } else {
            if (UserConfig2.getInstance().isWatchlistHkStock) {
                holder.primaryText?.text = stockInfo.name
                holder.secondaryText?.text = stockInfo.code
            } else {
                holder.primaryText?.text = stockInfo.code
                holder.secondaryText?.text = stockInfo.name
            }
        }
        // Rate text is always c4 on a filled background that carries the change color.
        holder.rateText?.setTextColor(ResourceUtils.getColor2(ColorRes.c4))
        // Status text has this priority: delisted, then expired US option (us_option_is_effective
        // == 0), then suspended, and otherwise the rise/fall rate or the placeholder.
        if (stockInfo.isDelist != null && '1' == stockInfo.isDelist) {
            holder.rateText?.text = ResourceUtils.getString2(StringRes.str_delist)
        } else if (stockInfo.us_option_is_effective != null && (stockInfo.us_option_is_effective == 0)) {
            holder.rateText?.text = ResourceUtils.getString2(StringRes.str_expired)
        } else if ("1" == stockInfo.isSuspend) {
            holder.rateText?.text = ResourceUtils.getString2(StringRes.str_suspend)
        } else {
            holder.rateText?.text = getOrPlaceholder(stockBasicInfo.riseAndFallRate)
        }
        // The change color is computed even for delisted or suspended rows. It colors the rate
        // background, and on the price path also the value text.
        val changeColor = FormatUtils.getChangeColorOf(
            stockBasicInfo.riseAndFallValue, stockBasicInfo
        )
        val rateColor = ResourceUtils.getColor2(changeColor)
        // A new rounded background is created on every bind.
        val cornerRadius: Int = ResourceUtils.getDimension2(DimenRes.dimen_3).toInt()
        holder.rateText?.setBackground(
            DrawableUtils.createGradientDrawable(
                rateColor,
                rateColor,
                cornerRadius
            )
        )
        holder.valueText?.setTextColor(
            ResourceUtils.getColor2(
                LunaResourceMapper.mapColor(
                    ColorRes.c0)))

        // Cleared first so a recycled row does not keep the previous stock's figure on a path that
        // sets no text.
        holder.valueText?.text = ""
        // 按当前排序类型显示成交额、成交量、换手率，否则显示最新价
        run valueBlock@{
            // Because && binds tighter than ||, each test below reads as (HK and HK codes) or (US
            // and US codes). return@valueBlock leaves only this block, so the default price and
            // its color are skipped, while the click listener below is still attached.
            if (marketSortInfo != null) {
                // Trade value is shown for HK sort types 11 and 14 and for US sort types 6 and 9.
                // Example: an HK stock under a tab with sort_type "14" shows
                // formatDecimal(valueTrade).
                if (AppSession.isHkCode(
                        stockInfo.exchange
                    ) && ((marketSortInfo!!.sort[tabPosition].sort_type == "11") || (marketSortInfo!!.sort[tabPosition].sort_type == "14")) ||
                    AppSession.isUsCode(stockInfo.exchange) && ((marketSortInfo!!.sort[tabPosition].sort_type == "6") || (marketSortInfo!!.sort[tabPosition].sort_type == "9"))
                ) {
                    holder.valueText?.text = NumberFormatUtils.formatDecimal(stockBasicInfo.valueTrade)
                    return@valueBlock
                }
                // Volume is shown for HK sort types 12 and 15 and for US sort types 5 and 8.
                // totalVolumeTrade is preferred, tvt is the fallback, and an empty string is used
                // when both are null.
                if (AppSession.isHkCode(
                        stockInfo.exchange
                    ) && ((marketSortInfo!!.sort[tabPosition].sort_type == "12") || (marketSortInfo!!.sort[tabPosition].sort_type == "15")) ||
                    AppSession.isUsCode(stockInfo.exchange) && ((marketSortInfo!!.sort[tabPosition].sort_type == "5") || (marketSortInfo!!.sort[tabPosition].sort_type == "8"))
                ) {
                    if (stockBasicInfo.totalVolumeTrade != null) {
                        holder.valueText?.text = NumberFormatUtils.formatLong(stockBasicInfo.totalVolumeTrade)
                        return@valueBlock
                    } else if (stockBasicInfo.tvt != null) {
                        holder.valueText?.text = NumberFormatUtils.formatLong(stockBasicInfo.tvt)
                        return@valueBlock
                    } else {
                        holder.valueText?.text = ""
                        return@valueBlock
                    }
                }
                // Turnover rate is shown for HK sort types 13 and 16 and for US sort types 7 and
                // 10, with "- -" when the rate is null.
                if (AppSession.isHkCode(
                        stockInfo.exchange
                    ) && ((marketSortInfo!!.sort[tabPosition].sort_type == "13") || (marketSortInfo!!.sort[tabPosition].sort_type == "16")) ||
                    AppSession.isUsCode(stockInfo.exchange) && ((marketSortInfo!!.sort[tabPosition].sort_type == "7") || (marketSortInfo!!.sort[tabPosition].sort_type == "10"))) {
                    holder.valueText?.text = if (stockBasicInfo.turnover_rate != null) stockBasicInfo.turnover_rate else "- -"
                    return@valueBlock
                }
            }
            // This is the default for every other case, including a null marketSortInfo and
            // non-HK/US exchanges: the last price formatted for the stock. Only this path colors
            // the value with the change color; the figures above keep c0.
            holder.valueText?.text = FormatUtils.formatPriceByStock(
                stockBasicInfo.lastPx,
                stockInfo,
                stockBasicInfo.getCryptoInfo()
            )
            holder.valueText?.setTextColor(rateColor)
        }
        //设置点击事件
        holder.itemView.setOnClickListener { view -> this.onStockItemClick(position, stockBasicInfo, view) }
    }

    /**
     * 设置股票项列表
     *
     * @param stockItems 股票项列表
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setStockItems(stockItems: List<OptionalStockBasicInfo>?) {
        // A null or empty input is ignored and keeps the current rows, so this method cannot clear
        // the list.
        if (stockItems != null && stockItems.isNotEmpty()) {
            stockList.clear()
            stockList.addAll(stockItems)
            notifyDataSetChanged()
        }
    }

    /**
     * The first row is the header, the last is the footer, and all rows between are stocks.
     * Example: with itemCount 2, position 0 is the header and position 1 is the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            VIEW_TYPE_FHTAB
        } else if (position == itemCount - 1) {
            VIEW_TYPE_AHFOOTER
        } else VIEW_TYPE_DH
    }


    /**
     * 市场股票ViewHolder
     */
    inner class MarketStockViewHolder : RecyclerView.ViewHolder {
        /**
         * Each field stays null unless the layout bound in the binding constructor provides it, so
         * callers use safe calls.
         */
        var primaryText: TextView? = null
        var secondaryText: TextView? = null
        var rateText: TextView? = null
        var valueText: TextView? = null
        var divider: View? = null
        var footerView: View? = null
        var tipView: StockMarketTipView? = null
        var tabLayout: TabLayout? = null

        /**
         * Applies the current skin to the root view of every row type.
         */
        constructor(itemView: View) : super(itemView) {
            SkinManager.getInstance().injectSkin(itemView)
        }

        /**
         * The concrete binding class decides which bind method fills the view fields; any other
         * binding leaves them all null.
         */
        constructor(binding: ViewBinding) : this(binding.root) {
            if (binding is MarketTitleWithTabBinding) {
                bindFhViews(binding)
            } else if (binding is MarketStockItemBinding) {
                bindDhViews(binding)
            } else if (binding is MarketMoreBinding) {
                bindAhViews(binding)
            }
        }

        private fun bindDhViews(binding: MarketStockItemBinding) {
            primaryText = binding.tvContent

            secondaryText = binding.tvVoiceContent
            rateText = binding.tvRiseRate
            tipView = binding.marketTip
            divider = binding.viewBottom
            valueText = binding.tvValue
        }

        private fun bindAhViews(binding: MarketMoreBinding) {
            primaryText = binding.content
        }

        private fun bindFhViews(binding: MarketTitleWithTabBinding) {
            primaryText = binding.tvContent
            footerView = binding.view
            tabLayout = binding.tabLayout
        }
    }

    companion object {
        /**
         * View type ids returned by getItemViewType and matched in onCreateViewHolder and
         * onBindViewHolder.
         */
        private const val VIEW_TYPE_FHTAB = 22
        private const val VIEW_TYPE_DH = 23
        private const val VIEW_TYPE_AHFOOTER = 24
        const val DEFAULT_TAB_POSITION: Int = 1
        const val DEFAULT_SORT_INDEX: Int = 1
        /**
         * The values of these sort_type codes match the literals compared in bindStockItem: the C
         * and D codes 5 to 10 are the US ones, and the A and B codes 11 to 16 are the HK ones.
         */
        const val SORT_VOLUME_TRADE_C: String = "5"
        const val SORT_TURNOVER_C: String = "7"
        const val SORT_VALUE_TRADE_C: String = "6"
        const val SORT_VOLUME_TRADE_D: String = "8"
        const val SORT_VALUE_TRADE_D: String = "9"
        const val SORT_TURNOVER_D: String = "10"
        const val SORT_VALUE_TRADE_A: String = "11" // 成交额
        const val SORT_VOLUME_TRADE_A: String = "12" //  成交量
        const val SORT_TURNOVER_A: String = "13" // 换手率
        const val SORT_VALUE_TRADE_B: String = "14" // 成交额
        const val SORT_VOLUME_TRADE_B: String = "15"
        const val SORT_TURNOVER_B: String = "16" // 换手率
    }
}
