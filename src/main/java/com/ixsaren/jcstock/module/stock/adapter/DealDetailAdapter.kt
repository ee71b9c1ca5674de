/*
 * Shows up to five rows of deal statistics, each with a formatted price, a three-color proportion
 * bar and the raw proportion text. updateDeals stores the market quote, copies at most the first
 * five details and recomputes maxProportion, so that each row's bar length is scaled against the
 * largest proportion. updateDeals posts no change notification itself, so rows redraw only when
 * something else notifies the adapter. onBindViewHolder reads market both to format the price and
 * to color it against the previous close. A tap on any row goes to the single DealDetailListener.
 */
package com.ixsaren.jcstock.module.stock.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.StockDealStatisticsBinding
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.busi.POJO.DealCensus
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.busi.POJO.TrustBeanDetail
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.StringUtils
import com.ixsaren.jcstock.view.Percent3ColorView
import com.zhy.changeskin.SkinManager
import kotlin.math.max

class DealDetailAdapter(val context: Context, val listener: DealDetailListener) :
    RecyclerView.Adapter<DealDetailAdapter.DealDetailViewHolder>() {

    var priceTrend = 0
    var market: MarketBean? = null
    var details: List<TrustBeanDetail> = arrayListOf()
    /**
     * Largest numeric proportion among the current details, with "%" stripped; it is the 100
     * percent reference for the bars, and 0.0 when none parse, which draws every bar at zero.
     */
    var maxProportion = 0.0

    inner class DealDetailViewHolder(var binding: StockDealStatisticsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        var priceView: AppCompatTextView = binding.priceText
        var proportionView: Percent3ColorView = binding.threeColorView
        var percentView: AppCompatTextView = binding.percentText

        init {
            SkinManager.getInstance().injectSkin(binding.root)

            binding.stockDetailLayout.setOnClickListener {
                listener.onClick()
            }
        }

    }

    override fun getItemCount(): Int {
        // Caps the count at five, matching the truncation in updateDeals, in case details is
        // assigned directly with a longer list.
        return if (details.size < 5) details.size else 5
    }

    override fun onBindViewHolder(holder: DealDetailViewHolder, position: Int) {
        val detail: TrustBeanDetail = details[position]
        // The format is chosen from the market's last price, or from the row's own price when
        // there is no quote; a null or non-numeric price shows "- -".
        holder.priceView.text =
            detail.price?.takeIf { StringUtils.isNumeric(it) }
                ?.let { FormatUtils.getPriceFormat( market?.lastPx?: it.toDoubleOrNull(),market).format(it.toFloat()) }
                ?: "- -"

        // Scales the row against the largest one; for example, "12.5%" with maxProportion 25 gives
        // 12.5 / 25 * 100 = 50. A non-numeric value or a zero maximum gives 0.0.
        val chartsPercent = detail.proportion?.replace("%", "")?.takeIf { StringUtils.isNumeric(it) }
                ?.let { detail.proportion!!.replace("%", "").toDouble() }?.run {
                    if (maxProportion > 0) this.div(maxProportion) * 100 else 0.0
                }?: 0.0
        // The buy, mid and sell shares are parsed the same way and default to 0.0 when missing or
        // not numeric.
        val buyPercent = detail.buy_proportion?.replace("%", "")?.takeIf { StringUtils.isNumeric(it) }
            ?.let { detail.buy_proportion!!.replace("%", "").toDouble() }?:  0.0
        val midPercent = detail.mid_proportion?.replace("%", "")?.takeIf { StringUtils.isNumeric(it) }
            ?.let { detail.mid_proportion!!.replace("%", "").toDouble() }?:  0.0
        val sellPercent = detail.sell_proportion?.replace("%", "")?.takeIf { StringUtils.isNumeric(it) }
            ?.let { detail.sell_proportion!!.replace("%", "").toDouble() }?:  0.0

        holder.proportionView.setPercent(chartsPercent, buyPercent, midPercent, sellPercent)
        holder.percentView.text = detail.proportion

        // The color follows the sign of price minus the previous close; for example, 10.5 against
        // 10.0 passes +0.5 to getDoubleColor. Without a numeric price or a previous close, the
        // zero-change color is used. priceTrend is a shared field, so it is overwritten on every
        // bind.
        priceTrend = if (detail.price != null && StringUtils.isNumeric(detail.price)) {
            if (market?.preClosePx != null) {
                FormatUtils.getDoubleColor(detail.price!!.toFloat().toDouble() - market?.preClosePx!!)
            } else {
                FormatUtils.getFloatColor(0F)
            }
        } else {
            FormatUtils.getFloatColor(0F)
        }
        holder.priceView.setTextColor(ResourceUtils.getColor2(priceTrend))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealDetailViewHolder {

        val binding =
            StockDealStatisticsBinding.inflate(LayoutInflater.from(context), parent, false)
        return DealDetailViewHolder(binding)
    }

    fun updateDeals(market: MarketBean?, deal: DealCensus) {
        this.market = market
        // A null or empty list keeps the previous details and maximum, but market has already been
        // replaced above.
        if (deal.trustBeanDetailList != null && deal.trustBeanDetailList.isNotEmpty()) {
            details =
                if (deal.trustBeanDetailList.size > 5) deal.trustBeanDetailList.toList().subList(0, 5) else deal.trustBeanDetailList.toList()
            // Reset before the rescan so that a larger maximum from an earlier batch cannot shrink
            // the new bars; for example, "40%" and "10%" give a maximum of 40 and bars of 100 and
            // 25.
            maxProportion = 0.0
            details.forEach { detail ->
                if (StringUtils.isNumeric(detail.proportion?.replace("%", ""))) {
                    maxProportion = max(
                        maxProportion,
                        detail.proportion!!.replace("%", "").toDouble()
                    )
                }
            }
        }
    }


    interface DealDetailListener {
        fun onClick()
    }
}
