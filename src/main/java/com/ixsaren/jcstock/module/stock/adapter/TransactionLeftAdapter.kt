/*
 * Shows up to five trust records in a nested list, each row with time, formatted price, quantity
 * and a tag. updateData stores the market and keeps at most the first five entries.
 * onBindViewHolder formats the values against that market, colors the price by its difference from
 * the previous close and colors the tag by its B or S value. Row clicks go to
 * TransactionLeftListener.
 */
package com.ixsaren.jcstock.module.stock.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.StockTransactionItemBinding
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.busi.POJO.TrustBean
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.NumberFormatUtils
import com.zhy.changeskin.SkinManager

internal class TransactionLeftAdapter constructor(val context: Context, val listener: TransactionLeftListener) : RecyclerView.Adapter<TransactionLeftAdapter.TransactionLeftViewHolder>() {
    /**
     * Scratch color value that is reused twice in each bind, first for the price and then for the
     * tag.
     */
    var trend = 0
    var market: MarketBean? = null
    var trustList: List<TrustBean> = ArrayList()

    override fun getItemCount(): Int {
        // Caps the count at 5 even if trustList was assigned directly with more entries.
        return if (trustList.size < 5) {
            trustList.size
        } else {
            5
        }
    }

    override fun onBindViewHolder(holder: TransactionLeftViewHolder, position: Int) {
        val stockTransaction = trustList[position]
        holder.timeView.text = stockTransaction.time
        holder.priceView.text = if (stockTransaction.price != null) FormatUtils.getPriceFormat(stockTransaction.price, market).format(
            stockTransaction.price.toDouble()
        ) else "- -"
        // The quantity is shown only when orderQtyStr parses as a number, so null or "abc" shows
        // "- -".
        holder.countView.text = if (stockTransaction.orderQtyStr?.toDoubleOrNull() != null) NumberFormatUtils.formatCryptoAmount(
            stockTransaction.orderQtyStr.toDouble(), market
        ) else "- -"
        holder.tagView.text = stockTransaction.tag
        // 颜色
        trend = if (stockTransaction.price != null && !stockTransaction.price.toDouble().isNaN()) {
            if (market?.preClosePx != null) {
                FormatUtils.getDoubleColor(stockTransaction.price!!.toDouble() - market?.preClosePx!!)
            } else {
                FormatUtils.getFloatColor(java.lang.Float.valueOf(0F))
            }
        } else {
            FormatUtils.getFloatColor(0F)
        }
        holder.priceView.setTextColor(ResourceUtils.getColor2(trend))
        // Tag "B" uses the color for 1, "S" the color for -1, and any other tag the color for 0.
        trend = if (stockTransaction.tag == "B") {
            FormatUtils.getFloatColor(1F)
        } else if (stockTransaction.tag == "S") {
            FormatUtils.getFloatColor(-1F)
        } else {
            FormatUtils.getFloatColor(0F)
        }
        holder.tagView.setTextColor(ResourceUtils.getColor2(trend))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionLeftViewHolder {
      val binding=StockTransactionItemBinding.inflate(LayoutInflater.from(context),parent,false)
        return TransactionLeftViewHolder(binding)
    }
    fun updateData(market: MarketBean?, list: TrustBean.StockTransactionList) {
        this.market = market
        // An empty list leaves the previous trustList in place, so the old rows stay visible.
        if (list.size > 0) {
            if (list.size > 5) {
                // subList returns a view backed by the caller's list, not a copy, so later changes
                // to that list show through here.
                trustList = list.subList(0, 5)
            } else {
                trustList = list
            }
        }
    }

    internal inner class TransactionLeftViewHolder(binding: StockTransactionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var binding: StockTransactionItemBinding
        var timeView: AppCompatTextView
        var priceView: TextView
        var countView: AppCompatTextView
        var tagView: TextView

        init {
            this.binding=binding
            timeView = binding.tvTime
            priceView = binding.tvPrice
            countView = binding.tvCount
            tagView = binding.tvTag
            SkinManager.getInstance().injectSkin(binding.root)
            // Each row's click is forwarded to the listener, which TransactionAdapter maps to
            // onLeftDetailClick.
            binding.llStockDetail.setOnClickListener {
                listener.onItemClick()
            }
        }
    }

    interface TransactionLeftListener {
        fun onItemClick()
    }
}
