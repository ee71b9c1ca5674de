/*
 * Shows a popup listing the trades attached to one chart marker, which is either a time-chart
 * point or a candlestick entry. On construction it inflates its binding, sets wrap-content sizing
 * with outside-touch dismissal, then reads the trade list off the marker and hands it to an inner
 * adapter. The header shows the full trade count while the list renders at most three rows, each
 * colored by trade side. Tapping the details link, which is wired only when there is more than one
 * trade, passes the original marker back through TagListener.
 */
package com.ixsaren.jcstock.stockchart

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.BaseAdapter
import android.widget.PopupWindow
import android.widget.TextView
import app.binding.PopwindowChartTagBinding
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.StockTrading
import com.ixsaren.jcstock.busi.POJO.TimeBean
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.TradeFormatUtils
import com.zhy.changeskin.SkinManager
import java.text.DecimalFormat

class ChartTagMenu(val context: Context, val exchange: String, val tag: Any, val listener: TagListener) : PopupWindow(context) {

    interface TagListener {
        fun onTagClick(tag: Any)
    }

    lateinit var binding: PopwindowChartTagBinding
    var trades: List<StockTrading>? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = PopwindowChartTagBinding.inflate(inflater)
        contentView = binding.root
        setupWindow()
        bindTrades()
    }

    // Whole quantities keep Double.toString form, others show up to six decimals
    private fun formatQuantity(quantity: Double?): String {
        if (quantity == null) {
            return "- -"
        }
        // Wholeness is decided by truncating to Long and comparing within a millionth. For
        // example, 0.1234567 is not whole, so it goes to DecimalFormat and becomes 0.123457.
        return if (Math.abs(quantity.toLong() - quantity) < 0.000001) {
            quantity.toString()
        } else {
            DecimalFormat("#.######").format(quantity)
        }
    }

    private fun setupWindow() {
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        // A non-null background is what lets touches outside the popup dismiss it.
        setBackgroundDrawable(BitmapDrawable())
    }

    private fun bindTrades() {
        when (tag) {
            is TimeBean ->
                trades = tag.stock_trading_list
            is KLineEntity ->
                trades = tag.tradings
        }
        // The count label uses the full list size, even though the adapter caps the rows at three.
        binding.tvCount.text = "${trades!!.size}"
        // With a single trade the header row and its details link are hidden, so no click listener
        // is attached.
        if (trades!!.size == 1) {
            binding.topView.visibility = View.GONE
        } else {
            binding.tvDetails.setOnClickListener {
                // Reports the original marker rather than the trade list, so the caller decides
                // what details to open.
                listener.onTagClick(tag)
            }
        }
        binding.listView.adapter = ChartTagAdapter(context, exchange, trades!!)
    }

    override fun dismiss() {
        super.dismiss()
    }

    inner class ChartTagAdapter(var context: Context, val exchange: String, val stockTradingList: List<StockTrading>) : BaseAdapter() {
        // At most three trades are listed
        override fun getCount(): Int {
            if (stockTradingList.size > 3) {
                return 3
            } else {
                return stockTradingList.size
            }
        }

        override fun getItem(position: Int): Any {
            return stockTradingList.get(position)
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Rows are recycled: a freshly inflated view stores its holder in view.tag, and a recycled
         * view reads it back before rebinding.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val view: View
            val holder: ViewHolder
            if (convertView == null) {
                val inflater = LayoutInflater.from(context)
                view = inflater.inflate(R.layout.item_chart_tag_line, parent, false)
                holder = ViewHolder(view)
                view.tag = holder
            } else {
                view = convertView
                holder = view.tag as ViewHolder
            }
            bindView(holder, position)
            return view
        }

        fun bindView(holder: ViewHolder, position: Int) {
            // Flag 2 is treated as sell; any other value, including null, is shown as buy.
            val direction = if (stockTradingList[position].bs_flag == 2) {
                context.getString(R.string.str_sell)
            } else {
                context.getString(R.string.str_buy)
            }
            // Builds text in this order: the side word, the quantity with share unit, then @, the
            // currency sign, the exchange-formatted price and the order time string.
            val content = direction + " ${formatQuantity(stockTradingList[position].curr_exec_qty)}${context.getString(R.string.str_shares_num)} @" +
                    "${TradeFormatUtils.getCurrencySign(exchange)}${FormatUtils.formatPriceByExchange(stockTradingList[position].price, exchange)} ${stockTradingList[position].order_date_time_str}"
            val ss = SpannableString(content)
            // Buy passes true to getColorByFlag and sell passes false, matching the side word
            // chosen above.
            val colorDirection = ResourceUtils.getColor(FormatUtils.getColorByFlag(!(stockTradingList[position].bs_flag == 2)))
            // The side word sits at the very start of content, so start is 0 and the span colors
            // only that word.
            val start = content.indexOf(direction, 0, false)
            ss.setSpan(ForegroundColorSpan(colorDirection), start, start + direction.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            holder.textView.text = ss
        }

        open inner class ViewHolder(var itemView: View) {
            var textView = itemView.findViewById<TextView>(R.id.tv_content)
            /**
             * Skin styling is applied once, when the row view is first inflated.
             */
            init {
                SkinManager.getInstance().injectSkin(itemView)
            }
        }
    }

}
