/*
 * Shows related stocks as rows in a vlayout delegate section, one row per RelatedStockBean. Each
 * row shows the code, the name, a signed change value with a currency sign and the change rate,
 * and both change texts are colored by the change value. setItems replaces the list and redraws
 * it. Each bind reads the item at its position and sets a throttled click that passes the bean to
 * the listener given at construction. exChange is the fallback exchange for items that carry none.
 */
package com.ixsaren.jcstock.module.stock.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.RelatedStocksItemBinding
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.android.base.develop.utils.other.ClickThrottle
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.TradeFormatUtils
import com.ixsaren.jcstock.module.stock.bean.RelatedStockBean
import com.zhy.changeskin.SkinManager

class RelatedStockAdapter(
    val context: Context,
    var exChange: String,
    var callback: OnStockClickListener
) : DelegateAdapter.Adapter<RelatedStockAdapter.StockViewHolder>() {
    /**
     * Only setItems changes this list, so getItemCount and onBindViewHolder read the same
     * contents.
     */
    private val items = ArrayList<RelatedStockBean>()


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        // Rows are stacked linearly, with spacing taken from dimen_5 and truncated to an Int by
        // toInt.
        return LinearLayoutHelper(ResourceUtils.getDimension2(R.dimen.dimen_5).toInt())
    }

    private fun textOrDefault(value: String?): String {
        // Null and empty strings both fall back to the str_null resource text, so a blank field
        // still shows placeholder text.
        return value?.takeIf { it.isNotEmpty() } ?: ResourceUtils.getString2(R.string.str_null)
    }

    override fun onBindViewHolder(holder: StockViewHolder, position: Int) {
        // A position past the end of the list leaves the recycled view as it was.
        if (position >= items.size) return
        val item = items[position]
        
        // Both branches set both views, because holders are recycled across positions and a
        // previous row's visibility would otherwise stay.
        if (position == 0) {
            holder.startView0.visibility = View.VISIBLE
            holder.startView.visibility = View.GONE
        } else {
            holder.startView0.visibility = View.GONE
            holder.startView.visibility = View.VISIBLE
        }
        
        holder.titleView.text = textOrDefault(item.code)
        holder.contentView.text = textOrDefault(item.name)
        
        // 处理涨跌额
        holder.priceView.text = item.rise_and_fall_value?.let { value ->
            val sign = if (value > 0) "+" else ""
            // Only values above zero get a leading plus; zero and negative values get no prefix
            // here. The item's exchange wins over exChange, so with value 1.25 the text is the
            // currency sign, then "+", then the formatted 1.25. A null value shows "- -".
            val exchangeName = item.exchange ?: exChange
            val curSign = TradeFormatUtils.getCurrencySign(exchangeName)
            val formatted = FormatUtils.formatPriceByExchange(value, item.exchange ?: exChange)
            "$curSign$sign$formatted"
        } ?: "- -"
        
        // 处理涨跌幅
        holder.priceGainsView.text = textOrDefault(item.rise_and_fall_rate)
        
        // 设置颜色
        val color = ResourceUtils.getColor2(FormatUtils.getDoubleColor(item.rise_and_fall_value))
        // The color comes only from rise_and_fall_value, so the rate text takes the value's color
        // even though the rate is a separate field.
        holder.priceView.setTextColor(color)
        holder.priceGainsView.setTextColor(color)
        
        // 设置点击事件
        holder.itemView.setOnClickListener { view ->
            if (ClickThrottle.getInstance().tryAcquireOneSecond()) {
                // The bean captured at bind time is passed on, and a click is forwarded only when
                // the throttle grants it.
                callback.onStockClick(item)
            }
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StockViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = RelatedStocksItemBinding.inflate(inflater, parent, false)
        return StockViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(
        data: List<RelatedStockBean>?
    ) {
        // Null or empty input is ignored and the current rows stay, so this method can never empty
        // the list.
        if (data.isNullOrEmpty()) {
            return
        }
        items.clear()
        items += data
        notifyDataSetChanged()
    }

    inner class StockViewHolder(
        var binding: RelatedStocksItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        var startView0: View = binding.viewStart0
        var startView: View = binding.viewStart
        var titleView: TextView = binding.tvTitle
        var contentView: TextView = binding.tvContent
        var priceView: TextView = binding.tvPrice
        var priceGainsView: TextView = binding.tvPriceGains

        init {
            // The skin is injected once, when the holder is created; text colors set in
            // onBindViewHolder are applied on top of it.
            SkinManager.getInstance().injectSkin(itemView)
        }
    }

    interface OnStockClickListener {
        fun onStockClick(relatedStockBean: RelatedStockBean)
    }
}
