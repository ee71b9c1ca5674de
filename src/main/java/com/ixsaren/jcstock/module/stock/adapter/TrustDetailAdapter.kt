/*
 * Renders an order-distribution list. Each row shows a price, an order quantity, a proportion text
 * and a three-part bar for the buy, mid and sell shares. updateDeal stores the market; when the
 * deal has rows, it also replaces the list and recomputes maxProportion, the largest numeric
 * proportion, and then redraws. Binding scales each row's proportion against that maximum to get
 * the bar length, and colors the price by its difference from the market's previous close. Percent
 * strings are parsed after removing "%", and non-numeric values count as zero.
 */
package com.ixsaren.jcstock.module.stock.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemStockTransactionRightFragmentBinding
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.busi.POJO.DealCensus
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.busi.POJO.TrustBeanDetail
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.NumberFormatUtils
import com.ixsaren.jcstock.common.StringUtils
import com.ixsaren.jcstock.view.Percent3ColorView
import com.zhy.changeskin.SkinManager

class TrustDetailAdapter(val context: Context) :
    RecyclerView.Adapter<TrustDetailAdapter.TrustDetailViewHolder>() {
    /**
     * Replaced as a whole by updateDeal; it is never edited in place.
     */
    var details: List<TrustBeanDetail> = ArrayList()
    /**
     * Overwritten on each bind with the value passed to getColor2 for that row, so it carries
     * nothing between rows.
     */
    var priceChange = 0

    var market: MarketBean? = null
    /**
     * Stays 0 when no proportion parses, and then every bar length is 0.
     */
    var maxProportion = 0.0
    override fun getItemCount(): Int {
        return details.size
    }

    override fun onBindViewHolder(holder: TrustDetailViewHolder, position: Int) {
        val trustBeanDetail = details[position]
        holder.priceView.text = if (trustBeanDetail.price == null || (!StringUtils.isNumeric(trustBeanDetail.price))) {
            "- -"
        } else {
            // The format is chosen from the market's lastPx, or from the price itself when there
            // is no market. For example, with no market a price of "12.5" is formatted using a
            // format picked for 12.5.
            val preClosePx = this.market?.lastPx ?: trustBeanDetail.price.toDoubleOrNull()
            val format = FormatUtils.getPriceFormat(preClosePx, this.market)
            format.format(trustBeanDetail.price.toDouble())
        }
        // A positive Int64 string is formatted as a long. Otherwise, on a crypto exchange, a
        // decimal such as "0.35" goes through formatDoubleWithScale with scale -1. In any other
        // case the raw text is shown, which may be null.
        holder.volView.text =
            if (trustBeanDetail.order_num != null && NumberFormatUtils.isPositiveInt64(
                    trustBeanDetail.order_num
                )
            ) NumberFormatUtils.formatLong(trustBeanDetail.order_num.toLong()) else {
                val exchange = this.market?.exchange
                if (AppSession.isCryptoCode(exchange) &&
                    trustBeanDetail.order_num?.toDoubleOrNull() != null) {
                    FormatUtils.formatDoubleWithScale(trustBeanDetail.order_num.toDouble(), -1)
                } else {
                    trustBeanDetail.order_num
                }
            }
        // The length is relative to the largest row: "20%" with maxProportion 40 gives 50.0, so
        // the largest row fills 100.
        val percent =
            if (StringUtils.isNumeric(trustBeanDetail.proportion?.replace("%", ""))) {
                val num = trustBeanDetail.proportion.replace("%", "").toDouble()
                if (maxProportion > 0) {
                    (num / maxProportion * 100.0)
                } else {
                    0.0
                }
            } else 0.0
        // The buy, mid and sell shares are used as parsed, without scaling against the maximum.
        val buyPercent =
            if (StringUtils.isNumeric(trustBeanDetail.buy_proportion?.replace("%", ""))) trustBeanDetail.buy_proportion.replace(
                "%",
                ""
            )
                .toDouble() else 0.0
        val midPercent =
            if (StringUtils.isNumeric(trustBeanDetail.mid_proportion?.replace("%", ""))) trustBeanDetail.mid_proportion.replace(
                "%",
                ""
            )
                .toDouble() else 0.0
        val sellPercent =
            if (StringUtils.isNumeric(trustBeanDetail.sell_proportion?.replace("%", ""))) trustBeanDetail.sell_proportion.replace(
                "%",
                ""
            )
                .toDouble() else 0.0
        holder.percentBar.setPercent(percent, buyPercent, midPercent, sellPercent)
        holder.percentView.text = trustBeanDetail.proportion
        // The color follows price minus preClosePx: price 10.2 with a previous close of 10.0 gives
        // 0.2 and the rising color. A missing or non-numeric price, or a missing previous close,
        // uses the zero color.
        priceChange = if (trustBeanDetail.price != null && (StringUtils.isNumeric(trustBeanDetail.price))) {
            val preClosePx = this.market?.preClosePx
            if (preClosePx != null) {
                FormatUtils.getDoubleColor(trustBeanDetail.price.toDouble() - preClosePx)
            } else FormatUtils.getFloatColor(0f)
        } else FormatUtils.getFloatColor(0f)
        holder.priceView.setTextColor(ResourceUtils.getColor2(priceChange))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrustDetailViewHolder {
        return TrustDetailViewHolder(
            ItemStockTransactionRightFragmentBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateDeal(market: MarketBean?,deal: DealCensus) {
        this.market = market
        // With a null or empty list, the old rows and maxProportion stay, but the market is still
        // replaced and the redraw still runs.
        if (deal.trustBeanDetailList != null && deal.trustBeanDetailList.isNotEmpty()) {
            details = deal.trustBeanDetailList.toMutableList()
            // Reset before the scan, so the previous deal's maximum cannot carry over.
            maxProportion = 0.0
            for (trustBeanDetail in details) {
                if (StringUtils.isNumeric(trustBeanDetail.proportion?.replace("%", ""))) maxProportion = maxProportion.coerceAtLeast(
                    trustBeanDetail.proportion.replace("%", "").toDouble()
                )
            }
        }
        notifyDataSetChanged()
    }

    inner class TrustDetailViewHolder(var binding: ItemStockTransactionRightFragmentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var priceView: TextView = binding.tvPrice
        var volView: AppCompatTextView = binding.tvVol
        var percentBar: Percent3ColorView = binding.view3Color
        var percentView: AppCompatTextView = binding.tvPercent

        init {
            // The skin is injected once per holder; the price color set during binding is applied
            // on top of it.
            SkinManager.getInstance().injectSkin(binding.root)
        }
    }
}
