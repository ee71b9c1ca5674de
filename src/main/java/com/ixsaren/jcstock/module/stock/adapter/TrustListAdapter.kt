/*
 * Lists the most recent trade entries, at most 15, with time, price, quantity and a buy or sell
 * tag per row. updateTrusts stores the market quote, keeps the last 15 entries of the incoming
 * list and refreshes the whole list. An empty list leaves the current rows in place. Binding
 * colors the price against the market's previous close and the tag by its "B" or "S" value.
 */
package com.ixsaren.jcstock.module.stock.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.StockTransactionLeftBinding2
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.busi.POJO.TrustBean
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.NumberFormatUtils
import com.zhy.changeskin.SkinManager

class TrustListAdapter(val context: Context) :
    RecyclerView.Adapter<TrustListAdapter.TrustViewHolder>() {

    var priceTrend = 0
    var market: MarketBean? = null
    var trusts: List<TrustBean> = arrayListOf()

    inner class TrustViewHolder(var binding: StockTransactionLeftBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        var timeView = binding.tvTime
        var priceView = binding.tvPrice
        var countView = binding.tvCount
        var tagView = binding.tvTag
        
        init {
            SkinManager.getInstance().injectSkin(binding.root)
        }
        
    }

    override fun getItemCount(): Int {
        // The count is capped at 15, matching the tail kept by updateTrusts.
        return if (trusts.size < 15) trusts.size else 15
    }

    override fun onBindViewHolder(holder: TrustViewHolder, position: Int) {
        val trust: TrustBean = trusts[position]
        holder.timeView.text = trust.time
        holder.priceView.text =
            trust.price?.let { FormatUtils.getPriceFormat(trust.price, market).format(it) } ?: "- -"
        // The quantity is shown only when orderQtyStr parses as a double; otherwise it shows "-
        // -".
        holder.countView.text =
            if (trust.orderQtyStr == null || trust.orderQtyStr.toDoubleOrNull() == null) "- -" else
                NumberFormatUtils.formatCryptoAmount(trust.orderQtyStr.toDouble(), market)
        holder.tagView.text = trust.tag
        // The color follows the sign of price minus the previous close; for example, 9.8 against
        // 10.0 passes -0.2 to getDoubleColor. A null or NaN price, or a missing previous close,
        // gets the zero-change color.
        priceTrend = if (trust.price != null && !trust.price.toDouble().isNaN()) {
            if (market?.preClosePx != null) {
                FormatUtils.getDoubleColor(trust.price - market!!.preClosePx!!)
            } else {
                FormatUtils.getFloatColor(0F)
            }
        } else {
            FormatUtils.getFloatColor(0f)
        }
        holder.priceView.setTextColor(ResourceUtils.getColor2(priceTrend))

        // priceTrend is reused for the tag color: "B" takes the color for +1, "S" the color for
        // -1, and any other tag is neutral.
        priceTrend = if (trust.tag == "B") {
            FormatUtils.getFloatColor(1F)
        } else if (trust.tag == "S") {
            FormatUtils.getFloatColor(-1F)
        } else {
            FormatUtils.getFloatColor(0F)
        }
        holder.tagView.setTextColor(ResourceUtils.getColor2(priceTrend))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrustViewHolder {

        val binding =
            StockTransactionLeftBinding2.inflate(LayoutInflater.from(context), parent, false)
        return TrustViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateTrusts(market: MarketBean?, list: TrustBean.StockTransactionList) {
        this.market = market
        // An empty list is ignored with no notification, though market has already been replaced.
        if (list.size > 0) {
            // Keeps the tail of the list; for example, 20 entries give indices 5 until 20, which
            // are the last 15.
            trusts = if (list.size > 15) {
                list.subList(list.size - 15, list.size)
            } else {
                list
            }
            notifyDataSetChanged()
        }
    }

}
