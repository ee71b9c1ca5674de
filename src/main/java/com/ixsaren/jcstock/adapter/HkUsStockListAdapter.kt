/*
 * Binds a list of OptionalStockBasicInfo records to list rows for Hong Kong and US stock lists.
 * Each row's view is inflated once and its text views are cached in a StockHolder stored in the
 * view tag, so recycled rows skip the lookups. getView fills in the name, code, price and change
 * rate, and colors them by rise or fall. The market (set by setMarket) and stockType (set in the
 * constructor or by updateData) can replace the price cell with trade value, volume or turnover
 * rate. updateData swaps the whole list and refreshes the view, while clear and setMarket change
 * state without refreshing.
 */
package com.ixsaren.jcstock.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.skin.LunaResourceMapper
import com.android.base.develop.ui.DrawableUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.NumberFormatUtils
import com.ixsaren.jcstock.common.TextSizeUtils
import com.ixsaren.jcstock.common.userconfig.UserConfig2
import com.zhy.changeskin.SkinManager

/**
 * stockType picks the coloring rule and the figure shown in the price cell, and market picks which
 * set of stockType codes applies.
 */
class HkUsStockListAdapter(
    private var context: Context?,
    var stockList: MutableList<OptionalStockBasicInfo>?,
    private var stockType: String
) : BaseAdapter() {
    /**
     * Shared by every row: each getView call overwrites this and riseFallColor, so after a pass
     * they hold the values of the last row bound.
     */
    var riseFallFlag = 0
    var riseFallColor = 0
    /**
     * Created once from the constructor's context and reused for every inflated row.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Starts as "HK" and changes only through setMarket, so the HK stockType codes apply until a
     * non-empty market is given.
     */
    private var market = "HK"
    /**
     * Only the starting value for each row, because the watchlist settings checked in getView can
     * still turn it off.
     */
    var showNameFirst = true
    /**
     * Empties the current list in place but does not call notifyDataSetChanged, so the caller must
     * refresh the view.
     */
    fun clear() {
        stockList?.clear()
    }

    override fun getCount(): Int {
        // A null list gives zero rows rather than an error.
        return if (stockList == null) 0 else stockList!!.size
    }

    /**
     * Assumes the list is non-null, and the !! throws if it is null.
     */
    override fun getItem(position: Int): OptionalStockBasicInfo {
        return stockList!![position]
    }

    /**
     * The id is just the position, so ids follow the row slot and not the stock.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        val holder: StockHolder
        var view = view
        // A null view means a new row must be built, and a non-null view is a recycled row that
        // already has its holder in the tag.
        if (view == null) {
            holder = StockHolder()
            // Inflated with no parent, so the row is not attached here; the list attaches the
            // returned view.
            view = inflater.inflate(AppResources.LayoutRes.item_hk_stock_order_list, null)
            holder.nameView = view.findViewById<View>(AppResources.IdRes.layoutliststockorder_item_tv_name) as TextView
            holder.codeView = view.findViewById<View>(AppResources.IdRes.layoutliststockorder_item_tv_code) as TextView
            holder.marketTipView = view.findViewById<View>(AppResources.IdRes.market_tip) as TextView
            holder.priceView = view.findViewById<View>(AppResources.IdRes.layoutliststockorder_item_tv_price) as TextView
            holder.priceRateView =
                view.findViewById(AppResources.IdRes.layoutliststockorder_item_tv_pricerate)
            // Skin attributes are applied only when the row is created, and recycled rows keep
            // them.
            SkinManager.getInstance().injectSkin(view)
            view.tag = holder
        } else {
            holder = view.tag as StockHolder
        }
        // Any exception while binding is caught and printed, so the row is still returned,
        // possibly with stale text from its last use.
        try {
            // Reset on every bind because the row may be recycled, and nothing below shows it
            // again.
            holder.marketTipView?.visibility = View.GONE
            // With no stockInfo, the row shows placeholders for name and code and still shows
            // whatever price and rate fields are present.
            if (stockList!![position].stockInfo == null) {
                holder.nameView!!.text = "- -"
                holder.codeView!!.text = "- -"
                holder.marketTipView!!.text = ""
                if (stockList!![position].lastPx != null) {
                    holder.priceView!!.text =
                        FormatUtils.formatDoubleWithScale(stockList!![position].lastPx, 3)
                } else {
                    holder.priceView!!.text = "- -"
                }

                if (stockList!![position].riseAndFallRate != null) {
                    holder.priceRateView!!.text = stockList!![position].riseAndFallRate
                } else {
                    holder.priceRateView!!.text = "- -"
                }
                // The color choice here uses riseAndFallValue together with the whole record, and
                // it is also used for the price text.
                riseFallFlag = FormatUtils.getChangeColorOf(
                    stockList!![position].riseAndFallValue,
                    stockList!![position]
                )
                riseFallColor = ResourceUtils.getColor(riseFallFlag)
                // The rate cell gets a rounded background in the rise/fall color, with the corner
                // size taken from dimen_3.
                holder.priceRateView!!.background =
                    DrawableUtils.createGradientDrawable(
                        riseFallColor,
                        riseFallColor,
                        ResourceUtils.getDimension(AppResources.DimenRes.dimen_3).toInt()
                    )
                holder.priceView!!.setTextColor(riseFallColor)
            } else {
                // US listings check the US watchlist setting and all other exchanges check the HK
                // one. If that setting is off, code is shown in the name slot for this row.
                var nameFirst = showNameFirst
                if (AppSession.isUsCode(stockList!![position].stockInfo.exchange)) {
                    if (!UserConfig2.getInstance().isWatchlistUsStock) {
                        nameFirst = false
                    }
                } else if (!UserConfig2.getInstance().isWatchlistHkStock) {
                    nameFirst = false
                }
                if (nameFirst) {
                    holder.nameView!!.text = stockList!![position].stockInfo.name
                    holder.codeView!!.text = stockList!![position].stockInfo.code
                } else {
                    holder.nameView!!.text = stockList!![position].stockInfo.code
                    holder.codeView!!.text = stockList!![position].stockInfo.name
                }
                holder.marketTipView!!.text = stockList!![position].stockInfo.exchange
                if (stockList!![position].lastPx != null) {
                    // Price precision depends on the exchange. HK prices and other exchanges use 3
                    // places. US prices use 4 places below 1 and 3 otherwise, so 0.5 takes the
                    // 4-place branch and 12.5 the 3-place one.
                    if (AppSession.isHkCode(stockList!![position].stockInfo.exchange)) { //港股保留3位小数
                        holder.priceView!!.text =
                            FormatUtils.formatDoubleWithScale(stockList!![position].lastPx, 3)
                    } else if (AppSession.isUsCode(stockList!![position].stockInfo.exchange)) { //美股
                        if (stockList!![position].lastPx < 1) { //美股低于1 保留4位小数
                            holder.priceView!!.text =
                                FormatUtils.formatDoubleWithScale(stockList!![position].lastPx, 4)
                        } else {
                            holder.priceView!!.text =
                                FormatUtils.formatDoubleWithScale(stockList!![position].lastPx, 3)
                        }
                    } else {
                        holder.priceView!!.text =
                            FormatUtils.formatDoubleWithScale(stockList!![position].lastPx, 3)
                    }
                } else {
                    holder.priceView!!.text = "- -"
                }

                // For "IC" the color comes from the rate text itself, with "%" removed and the
                // rest parsed. For example, "-1.25%" becomes -1.25, and text that does not parse
                // passes null.
                if (stockType == "IC") {
                    riseFallFlag = FormatUtils.getDoubleColor(
                        stockList!![position].riseAndFallRate?.replace(
                            "%",
                            ""
                        )?.toDoubleOrNull()
                    )
                    riseFallColor = ResourceUtils.getColor(riseFallFlag)
                } else {
                    // All other types color by riseAndFallValue as in the placeholder branch.
                    riseFallFlag = FormatUtils.getChangeColorOf(
                        stockList!![position].riseAndFallValue,
                        stockList!![position]
                    )
                    riseFallColor = ResourceUtils.getColor(riseFallFlag)
                }
                if (stockList!![position].riseAndFallRate != null) {
                    holder.priceRateView!!.text = stockList!![position].riseAndFallRate
                } else {
                    holder.priceRateView!!.text = "- -"
                }
                if (stockList!![position].stockInfo != null) {
                    // A suspend flag of "1" replaces the rate text with the suspended label, but
                    // the background still uses the color computed above.
                    if ("1" == stockList!![position].stockInfo.isSuspend) {
                        holder.priceRateView!!.text =
                            ResourceUtils.getString(AppResources.StringRes.str_suspend)
                    }
                }
                holder.priceRateView!!.background =
                    DrawableUtils.createGradientDrawable(
                        riseFallColor,
                        riseFallColor,
                        ResourceUtils.getDimension(AppResources.DimenRes.dimen_3).toInt()
                    )
                holder.priceView!!.setTextColor(riseFallColor)
                // For ranking types, the price cell is overwritten after the price was set. The
                // text becomes trade value, volume or turnover rate, and the color changes from
                // the rise/fall color to the neutral c0. Types outside these pairs keep the price.
                if (market == "HK") {
                    // HK codes: 11/14 show trade value, 12/15 show volume and 13/16 show turnover
                    // rate.
                    if (stockType == "11" || stockType == "14") {
                        if (stockList!![position].valueTrade != null) {
                            holder.priceView!!.text =
                                NumberFormatUtils.formatDecimal(stockList!![position].valueTrade)
                        } else {
                            holder.priceView!!.text = "- -"
                        }
                        holder.priceView!!.setTextColor(
                            ResourceUtils.getColor(
                                LunaResourceMapper.mapColor(AppResources.ColorRes.c0)
                            )
                        )
                    } else if (stockType == "12" || stockType == "15") {
                        // totalVolumeTrade is preferred, tvt is the fallback, and the placeholder
                        // is used only when both are null.
                        if (stockList!![position].totalVolumeTrade != null) {
                            holder.priceView!!.text =
                                NumberFormatUtils.formatLongAmount(stockList!![position].totalVolumeTrade)
                        } else {
                            if (stockList!![position].tvt != null) {
                                holder.priceView!!.text =
                                    NumberFormatUtils.formatLongAmount(stockList!![position].tvt)
                            } else {
                                holder.priceView!!.text = "- -"
                            }
                        }
                        holder.priceView!!.setTextColor(
                            ResourceUtils.getColor(
                                LunaResourceMapper.mapColor(AppResources.ColorRes.c0)
                            )
                        )
                    } else if (stockType == "13" || stockType == "16") {
                        if (stockList!![position].turnover_rate != null) {
                            holder.priceView!!.text = stockList!![position].turnover_rate
                        } else {
                            holder.priceView!!.text = "- -"
                        }
                        holder.priceView!!.setTextColor(
                            ResourceUtils.getColor(
                                LunaResourceMapper.mapColor(AppResources.ColorRes.c0)
                            )
                        )
                    }
                } else if (market == "US") {
                    // US codes follow the same pattern with their own numbers: 6/9 show value, 5/8
                    // show volume and 7/10 show turnover rate.
                    if (stockType == "6" || stockType == "9") { // 成交额
                        if (stockList!![position].valueTrade != null) {
                            holder.priceView!!.text =
                                NumberFormatUtils.formatDecimal(stockList!![position].valueTrade)
                        } else {
                            holder.priceView!!.text = "- -"
                        }
                        holder.priceView!!.setTextColor(
                            ResourceUtils.getColor(
                                LunaResourceMapper.mapColor(AppResources.ColorRes.c0)
                            )
                        )
                    } else if (stockType == "5" || stockType == "8") { //成交量
                        // Same volume fallback order as the HK branch: totalVolumeTrade first,
                        // then tvt.
                        if (stockList!![position].totalVolumeTrade != null) {
                            holder.priceView!!.text =
                                NumberFormatUtils.formatLongAmount(stockList!![position].totalVolumeTrade)
                        } else {
                            if (stockList!![position].tvt != null) {
                                holder.priceView!!.text =
                                    NumberFormatUtils.formatLongAmount(stockList!![position].tvt)
                            } else {
                                holder.priceView!!.text = "- -"
                            }
                        }
                        holder.priceView!!.setTextColor(
                            ResourceUtils.getColor(
                                LunaResourceMapper.mapColor(AppResources.ColorRes.c0)
                            )
                        )
                    } else if (stockType == "7" || stockType == "10") {
                        if (stockList!![position].turnover_rate != null) {
                            holder.priceView!!.text = stockList!![position].turnover_rate
                        } else {
                            holder.priceView!!.text = "- -"
                        }
                        holder.priceView!!.setTextColor(
                            ResourceUtils.getColor(
                                LunaResourceMapper.mapColor(AppResources.ColorRes.c0)
                            )
                        )
                    }
                }
                // The name text size is fitted only for rows that have stockInfo, and placeholder
                // rows keep the size the view already had.
                TextSizeUtils.fitTextSizeVariantLowerY(holder.nameView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // By this point the view is non-null, since it was either passed in or inflated above.
        return view!!
    }

    /**
     * Null or empty input is ignored and the previous market is kept. This does not refresh the
     * list, so it should be set before the next updateData or refresh.
     */
    fun setMarket(market: String?) {
        if (market != null && market != "") {
            this.market = market
        }
    }

    /**
     * The adapter keeps the given list reference itself rather than a copy. A null stockType keeps
     * the current one, and the view is refreshed in either case.
     */
    fun updateData(list: MutableList<OptionalStockBasicInfo>?, stockType: String? = null) {
        stockList = list
        if (stockType != null) {
            this.stockType = stockType
        }
        notifyDataSetChanged()
    }

    /**
     * Holds the row's views so that getView looks them up only once per inflated row.
     */
    internal inner class StockHolder {
        var marketTipView: TextView? = null
        var nameView: TextView? = null
        var codeView: TextView? = null
        var priceView: TextView? = null
        var priceRateView: AppCompatTextView? = null
        var altNameView: TextView? = null
    }
}
