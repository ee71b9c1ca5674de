/*
 * Shows a list of margin stock rows, each with a name, a code, open interest and a ratio, and
 * opens an option page when a row's header is tapped. setStockList swaps in new data and tells the
 * list to redraw, which calls getCount and getView again. getView reuses recycled row views
 * through a ViewHolder kept in the view's tag. It fills each row from the entry at that position.
 */
package com.ixsaren.jcstock.hktrade.trade.option

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.busi.POJO.shorttrading.MarginStockInfo
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.NumberFormatUtils
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.common.userconfig.UserConfig2
import com.zhy.changeskin.SkinManager

/**
 * The activity is the context for inflating rows and for the navigation started by a tap.
 */
class OptionStockListAdapter(private val activity: Activity?) : BaseAdapter() {
    private var stockList: List<MarginStockInfo>? = null

    /**
     * Stores the caller's list reference as it is. notifyDataSetChanged then makes the hosting
     * list ask for the count and the rows again.
     */
    fun setStockList(stockList: List<MarginStockInfo>?) {
        this.stockList = stockList
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        // A null list reports zero rows, so getView and getItem are not called before data
        // arrives.
        return if (stockList == null) 0 else stockList!!.size
    }

    override fun getItem(position: Int): Any {
        return stockList!![position]
    }

    override fun getItemId(position: Int): Long {
        // The id is just the position, so an id does not follow an item when the list is replaced
        // or reordered.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        val holder: ViewHolder
        // Inflation, skin injection and view lookups happen only for a new row. A recycled row
        // brings its holder back through the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(AppResources.Layout2.item_option_stock_list2024, null)
            SkinManager.getInstance().injectSkin(convertView)
            holder = ViewHolder(convertView)
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }
        val stockInfo = stockList!![position].stockInfo
        // The config flag decides which value goes on top. For example, a US stock with
        // isWatchlistUsStock false shows its code in name2 and its name in code2.
        if (AppSession.isUsCode(stockInfo.exchange)) {
            if (!UserConfig2.getInstance().isWatchlistUsStock()) {
                holder.name2.text = stockInfo.code
                holder.code2.text = stockInfo.name
            } else {
                holder.name2.text = stockInfo.name
                holder.code2.text = stockInfo.code
            }
        } else {
            // Non-US exchanges follow the same swap, driven by the HK watchlist flag instead.
            if (!UserConfig2.getInstance().isWatchlistHkStock()) {
                holder.name2.text = stockInfo.code
                holder.code2.text = stockInfo.name
            } else {
                holder.name2.text = stockInfo.name
                holder.code2.text = stockInfo.code
            }
        }
        holder.marketTip.text = "US"
        holder.oi2.text = NumberFormatUtils.formatLongAmount(stockList!![position].oi)
        holder.ratio.text = stockList!![position].cpRatio
        // The listener is set again on every bind so a recycled row opens its current position. It
        // reads stockList when tapped, so a replaced list is indexed at that moment.
        holder.header.setOnClickListener {
            //事件处理逻辑
            val bean = MarketBean().also {
                it.stockInfo = stockList!![position].stockInfo
                it.lastPx = stockList!![position].lastPx
            }
            PageNavigator.openOptionView(activity, bean)
        }
        return convertView
    }

    /**
     * Looks up each row's views once so that rebinding avoids findViewById.
     */
    class ViewHolder(convertView: View) {
        var name2: TextView = convertView.findViewById(AppResources.ViewResIds.tv_name)
        var code2: TextView = convertView.findViewById(AppResources.ViewResIds.tv_code)
        var marketTip: TextView = convertView.findViewById(AppResources.ViewResIds.market_tip)
        var oi2: TextView = convertView.findViewById(AppResources.ViewResIds.tv_oi)
        var ratio: TextView = convertView.findViewById(AppResources.ViewResIds.tv_ratio)
        var header: LinearLayout = convertView.findViewById(AppResources.ViewResIds.header)

    }
}
