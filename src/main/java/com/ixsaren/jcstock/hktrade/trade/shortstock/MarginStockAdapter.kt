/*
 * Backs a ListView of MarginStockInfo rows, each showing name, code, exchange, impawnRate, last
 * price and rise/fall rate, coloured by the rise/fall value. When selectMode is false, a row can
 * open the stock detail page, open the apply-for-short page, or expand its pop-up area. At most
 * one row is expanded at a time, tracked by expandedPosition. When expansion is turned off, the
 * header opens the detail page instead. When selectMode is true, a header click returns the row's
 * stock and margin info to the calling activity and finishes it. setStocks and setExpandable both
 * clear the expanded row and redraw the list.
 */
package com.ixsaren.jcstock.hktrade.trade.shortstock

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.android.base.develop.ui.DrawableUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.busi.POJO.shorttrading.MarginStockInfo
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.common.TextSizeUtils
import com.ixsaren.jcstock.common.userconfig.UserConfig2
import com.ixsaren.jcstock.view.StockMarketTipView
import com.zhy.changeskin.SkinManager

class MarginStockAdapter(private val activity: Activity?, private var selectMode: Boolean) : BaseAdapter() {
    /**
     * Null until setStocks is called, and getCount reports 0 while it is null.
     */
    private var stocks: List<MarginStockInfo>? = null
    private var expandable = true
    /**
     * -1 means no row is expanded. It is cleared whenever the list or the expandable flag changes,
     * because a stored position would point at a different row.
     */
    private var expandedPosition = -1

    /**
     * FormatUtils picks a colour resource from the value, and this resolves it to a colour int. A
     * null activity throws here.
     */
    private fun getRiseFallColor(riseAndFallValue: Double): Int {
        return activity!!.resources.getColor(FormatUtils.getDoubleColor(riseAndFallValue))
    }

    private fun onExchangeClick(position: Int) {
        PageNavigator.goToStockDetail(activity, stocks!![position].stockInfo.exchange, stocks!![position].stockInfo.code)
    }

    private fun onDetailClick(position: Int) {
        val bean = MarketBean()
        bean.setStockInfo(stocks!![position].stockInfo)
        bean.setMarginInfo(stocks!![position].marginInfo)
        PageNavigator.goToApplyForShortStock(activity, bean)
    }

    /**
     * Tapping the expanded row collapses it, and tapping another row moves the expansion there.
     * For example, with row 2 expanded, tapping 2 sets -1, and tapping 5 sets 5, which collapses 2
     * on redraw.
     */
    private fun onToggleExpand(position: Int) {
        if (!expandable) {
            PageNavigator.goToStockDetail(activity, stocks!![position].stockInfo.exchange, stocks!![position].stockInfo.code)
            return
        }
        if (expandedPosition == position) {
            expandedPosition = -1
        } else {
            expandedPosition = position
        }
        notifyDataSetChanged()
    }

    // Returns the chosen stock to the calling activity and closes it.
    private fun onSelectClick(position: Int) {
        // The bean holds both the stock and its margin info and goes under the "stockbasicinfo"
        // key, which the caller must read back.
        val bean = MarketBean()
        bean.setStockInfo(stocks!![position].stockInfo)
        bean.setMarginInfo(stocks!![position].marginInfo)
        val intent = Intent()
        val bundle = Bundle()
        bundle.putSerializable("stockbasicinfo", bean)
        intent.putExtras(bundle)
        // Throws if the adapter was built with a null activity.
        activity!!.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    override fun getItem(position: Int): Any {
        return stocks!![position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return if (stocks == null) 0 else stocks!!.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        val holder: ViewHolder
        // Recycled rows carry their ViewHolder as the view tag, so the lookups happen only once
        // per inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(AppResources.LayoutRes.item_us_short_stock_list, null)
            SkinManager.getInstance().injectSkin(convertView)
            holder = ViewHolder(convertView)
            convertView!!.setTag(holder)
        } else {
            holder = convertView.tag as ViewHolder
        }
        // Depending on the market's setting, the code goes in the name column and the name in the code column
        val swapped = if (AppSession.isUsCode(stocks!![position].stockInfo.exchange)) !UserConfig2.getInstance().isWatchlistUsStock else !UserConfig2.getInstance().isWatchlistHkStock
        val name = if (swapped) stocks!![position].stockInfo.code else stocks!![position].stockInfo.name
        val code = if (swapped) stocks!![position].stockInfo.name else stocks!![position].stockInfo.code
        holder.nameView.text = name
        holder.codeView.text = code
        TextSizeUtils.fitTextSizeVariantLowerW(holder.nameView)
        holder.marketTipView.text = stocks!![position].stockInfo.exchange
        // impawnRate is shown as is with a percent sign appended, with no formatting.
        holder.rateView.text = stocks!![position].marginInfo.impawnRate.toString() + "%"
        val deviation = stocks!![position].lastPx
        holder.lastPriceView.text = FormatUtils.formatPriceOf(deviation, stocks!![position].stockInfo)
        holder.riseFallRateView.setText(stocks!![position].riseAndFallRate)
        // Handlers are reassigned on every bind because a recycled row may hold another position's
        // lambdas.
        if (!selectMode) {
            holder.stockViewLayout.setOnClickListener { onExchangeClick(position) }
            // The apply-for-short entry is hidden when expansion is turned off.
            holder.applyForLayout.visibility = if (expandable) View.VISIBLE else View.GONE
            holder.applyForLayout.setOnClickListener { onDetailClick(position) }
            holder.header.setOnClickListener { onToggleExpand(position) }
            if (expandable && expandedPosition == position) {
                holder.popLayout.visibility = View.VISIBLE
            } else {
                holder.popLayout.visibility = View.GONE
            }
        } else {
            // In select mode the header is the only handler set here.
            holder.header.setOnClickListener { onSelectClick(position) }
        }
        val riseAndFallValue = stocks!![position].riseAndFallValue
        val riseAndFallColor = getRiseFallColor(riseAndFallValue.toDouble())
        // Converts the dimen_3 resource to whole pixels for the drawable built below.
        val dim3 = ResourceUtils.getDimension2(AppResources.DimenRes.dimen_3).toInt()
        holder.lastPriceView.setTextColor(riseAndFallColor)
        // The rate's background uses the same rise/fall colour as the price text.
        holder.riseFallRateView.background = DrawableUtils.createGradientDrawable(riseAndFallColor, riseAndFallColor, dim3)
        return convertView
    }

    class ViewHolder(convertView: View) {
        var nameView: TextView = convertView.findViewById(AppResources.IdRes.tv_name) as TextView
        var marketTipView: StockMarketTipView = convertView.findViewById(AppResources.IdRes.market_tip) as StockMarketTipView
        var codeView: TextView = convertView.findViewById(AppResources.IdRes.tv_code) as TextView
        var rateView: TextView =  convertView.findViewById<View>(AppResources.IdRes.tv_rate) as TextView
        var lastPriceView: TextView= convertView.findViewById<View>(AppResources.IdRes.tv_lastprice) as TextView
        var riseFallRateView: TextView = convertView.findViewById<View>(AppResources.IdRes.tv_rise_fall_rate) as TextView
        var header: LinearLayout =  convertView.findViewById<View>(AppResources.IdRes.header) as LinearLayout
        var popLayout: LinearLayout =  convertView.findViewById<View>(AppResources.IdRes.ll_pop) as LinearLayout
        var stockViewLayout: LinearLayout= convertView.findViewById<View>(AppResources.IdRes.ll_stockview) as LinearLayout
        var applyForLayout: LinearLayout =  convertView.findViewById<View>(AppResources.IdRes.ll_applyfor_short_stock) as LinearLayout
    }

    /**
     * Replacing the list also collapses any expanded row.
     */
    fun setStocks(stocks: List<MarginStockInfo>?) {
        this.stocks = stocks
        expandedPosition = -1
        notifyDataSetChanged()
    }

    /**
     * Setting the same value again does nothing and skips the redraw.
     */
    fun setExpandable(expandable: Boolean) {
        if (this.expandable == expandable) {
            return
        }
        this.expandable = expandable
        expandedPosition = -1
        notifyDataSetChanged()
    }
}
