/*
 * Shows a stock's order book as a vertical list of price levels. The upper half holds offer (ask)
 * levels and the lower half bid levels, mirrored around the middle so the best prices meet there.
 * setData stores the HandicapBean and MarketBean and rebinds every row. getItemCount picks the row
 * count from the exchange, and each bind maps its row to a level through isTopHalf and
 * getLevelBean. The MarketBean drives number formatting, price colors and the China-market
 * quantity scaling, so it must be set before any level with data is bound.
 */
package com.ixsaren.jcstock.module.stock.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.HandicapBean
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.busi.POJO.TrustBean
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.AppState
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.NumberFormatUtils
import com.ixsaren.jcstock.common.StockViewUtils
import com.zhy.changeskin.SkinManager

/**
 * 垂直排列的盘口档位适配器
 */
class HandicapAdapter(val context: Context, val exchange: String) :
    RecyclerView.Adapter<HandicapAdapter.HandicapViewHolder>() {
    class HandicapViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var layoutItem: LinearLayout = itemView.findViewById(R.id.layout_item)
        var positionView: TextView = itemView.findViewById(R.id.tv_positon_item)
        var amountView: TextView = itemView.findViewById(R.id.tv_amount_item)
        var priceView: TextView = itemView.findViewById(R.id.tv_price_item)
    }

    /**
     * Set together with handicap in setData. It must be non-null whenever a bound row has a
     * TrustBean, because onBindViewHolder dereferences it with !!.
     */
    private var market: MarketBean? = null
    private var handicap: HandicapBean? = null

    /**
     * A null amount renders as the str_no_value string. Any other value is formatted against the
     * current market.
     */
    fun formatValue(value: Double?): String {
        return if (value == null) {
            context.getString(R.string.str_no_value)
        } else {
            NumberFormatUtils.formatCryptoAmount(value, market)
        }
    }

    /**
     * Hong Kong codes get 20 rows when AppState reports trading available and 2 otherwise.
     * China-market and crypto codes get 10, and every other code gets 2. Half of the count goes to
     * each side of the book.
     */
    override fun getItemCount(): Int {
        return if (AppSession.isHkCode(exchange)) {
            if (AppState.isStockTradingAvailable()) 20 else 2
        } else if (AppSession.isChinaMarketCode(exchange) || AppSession.isCryptoCode(
                exchange
            )
        ) {
            10
        } else {
            return 2
        }
    }

    /**
     * With 10 rows, positions 0–4 belong to the offer side and 5–9 to the bid side.
     */
    fun isTopHalf(position: Int): Boolean {
        return position < itemCount / 2
    }

    /**
     * Returns null when there is no handicap or when both level arrays are null. It also returns
     * null when the level index runs past the array, so a short book leaves blank rows.
     */
    fun getLevelBean(position: Int): TrustBean? {
        if (handicap == null || handicap!!.arrBidPriceLevels == null && handicap!!.arrOfferPriceLevels == null) {
            return null
        }
        if (isTopHalf(position)) {
            //上半区域
            val offsetPos = Math.abs(position + 1 - itemCount / 2)
            // Counts outward from the middle. With 10 rows, position 4 maps to offer index 0 and
            // position 0 to index 4, so the furthest ask sits at the top.
            return if (handicap?.arrOfferPriceLevels != null) handicap!!.arrOfferPriceLevels.getOrNull(
                offsetPos
            ) else null
        } else {
            // With 10 rows, position 5 maps to bid index 0 and position 9 to index 4.
            val offsetPos = Math.abs(position - itemCount / 2)
            return if (handicap?.arrBidPriceLevels != null) handicap!!.arrBidPriceLevels.getOrNull(
                offsetPos
            ) else null
        }
    }

    override fun onBindViewHolder(holder: HandicapViewHolder, position: Int) {
        val trustBean: TrustBean? = getLevelBean(position)
        val topHalf = isTopHalf(position)
        // 档位序号（从上下半区分界处向外计算）
        val index = if (topHalf) itemCount / 2 - position else position - itemCount / 2 + 1
        // With 10 rows, positions 0–4 show 5 down to 1 and positions 5–9 show 1 up to 5.
        holder.positionView.text = index.toString()
        // The positive value picks the offer-side badge and row background from StockViewUtils,
        // and the negative value picks the bid-side ones.
        val color = if (topHalf) 1.0 else -1.0
        holder.positionView.background = context.resources.getDrawable(StockViewUtils.getTextRoundBgColor(color))
        holder.layoutItem.setBackgroundColor(
            context.resources.getColor(
                StockViewUtils.getHandicapWeekColor(
                    color
                )
            )
        )
        var valueText: String?
        if (trustBean == null) {
            valueText = "- -"
            holder.priceView.text = valueText
            holder.amountView.text = valueText
        } else {
            holder.apply {
                // China-market quantities are divided by 100 before formatting. A null quantity
                // string shows "- -", while an unparsable one becomes null and shows str_no_value.
                amountView.text =
                    if (trustBean.orderQtyStr == null) "- -" else if (AppSession.isChinaMarketCode(
                            market!!.exchange
                        )
                    ) formatValue(trustBean.orderQtyStr.toDoubleOrNull()
                        ?.div(100)) else formatValue(
                        if (trustBean.orderQtyStr != null) trustBean.orderQtyStr.toDoubleOrNull() else null)
                val price: Double? = trustBean.price
                valueText = "- -"
                val textColor: Int
                // Without a usable price or previous close, the price shows "- -" in the color for
                // zero change. Otherwise the color follows the sign of price minus previous close.
                if (price == null || price.isNaN() || market!!.preClosePx == null) {
                    textColor = FormatUtils.getFloatColorOf(0.0f, market)
                } else {
                    valueText = FormatUtils.getPriceFormat(price, market).format(price.toDouble())
                    textColor = FormatUtils.getChangeColorOf(price - market!!.preClosePx.toDouble(), market)
                }
                priceView.text = valueText
                priceView.setTextColor(context.resources.getColor(textColor))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HandicapViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_handicap_new_vertical, parent, false)
        SkinManager.getInstance().injectSkin(view)
        return HandicapViewHolder(view)
    }

    /**
     * Replaces both beans at once and rebinds all rows. A null handicap leaves every row at "- -".
     */
    fun setData(handicap: HandicapBean?, market: MarketBean?) {
        this.handicap = handicap
        this.market = market
        notifyDataSetChanged()
    }
}
