/*
 * An adapter that shows ranking rows held as string maps. Each of seven TextViews is paired, by
 * index, with a map key. When a row is first inflated, getView registers its horizontal
 * CHScrollView with the owning UsOptionRankFragment and caches the seven views in the row's tag.
 * On every bind it fills the texts, colors the last price and the rate background from the rate
 * string, and re-applies the background and skin. getItem turns a row back into a StockInfo that
 * holds only its exchange and code.
 */
package com.ixsaren.jcstock.hktrade.trade.option

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.android.base.develop.ui.DrawableUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.StockInfo
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.TextSizeUtils
import com.ixsaren.jcstock.quotation.CHScrollView
import com.zhy.changeskin.SkinManager

class OptionRankTotalAdapter(private val context: Context, var fragment: UsOptionRankFragment) : BaseAdapter() {
    private var dataList: ArrayList<Map<String, String>>
    /**
     * viewIds and dataKeys are parallel, so the view at index j shows the value under dataKeys[j],
     * and both arrays must keep the same order and length. getView hardcodes index 0 as the name,
     * 5 as lastPx and 6 as riseAndFallRate.
     */
    private val viewIds: IntArray = intArrayOf(AppResources.IdRes.tv_name, AppResources.IdRes.market_tip,  AppResources.IdRes.tv_code,  AppResources.IdRes.item_totalVolumeTrade, AppResources.IdRes.item_cpratio,
        AppResources.IdRes.item_lastPx,  AppResources.IdRes.item_riseAndFallRate)
    private val dataKeys: Array<String> = arrayOf("name", "exchange", "code", "totalVolumeTrade", "cpRatio", "lastPx", "riseAndFallRate")

    init {
        dataList= ArrayList()
    }

    override fun getItem(position: Int): StockInfo {
        // A new StockInfo on each call, with only exchange and code copied from the row map.
        return StockInfo().apply {
            this.setExchange(dataList[position]["exchange"])
            this.setCode(dataList[position]["code"])
        }
    }

    fun setData(list: ArrayList<Map<String, String>>?) {
        // A null list is ignored; any other list replaces the rows and refreshes the view.
        if (list != null) {
            dataList.clear()
            dataList.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun getCount(): Int {
        return dataList.size
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(AppResources.LayoutRes.list_item_option_rank_total, null)
            val itemScroll = convertView!!.findViewById<CHScrollView>(AppResources.IdRes.item_scroll)
            // Runs only when a row is first inflated, so each row's scroller is handed to the
            // fragment once and is not added again on reuse.
            fragment.addScrollView(itemScroll)
            val holderViews: MutableList<View> = ArrayList()
            // The views are cached as an array in viewIds order, which the cast and the index
            // checks below rely on.
            holderViews.addAll(viewIds.indices.map { convertView.findViewById<View>(viewIds[it]) })
            convertView.tag = holderViews.toTypedArray()
        }
        val views = convertView!!.tag as Array<View>
        for (j in views.indices) {
            val tv = views[j] as TextView
            tv.text = dataList[position][dataKeys[j]].toString()
            // The price's text color and the rate's background both come from the rate value at
            // index 6.
            if (j == 5) {
                (views[j] as TextView).setTextColor(getChangeColor(dataList[position][dataKeys[6]].toString()))
            } else if (j == 6) {
                // Only the percent sign is stripped before parsing. For example, "-1.25%" gives
                // -1.25, while a value with a thousands separator fails to parse and passes null.
                val productColor = ResourceUtils.getColor2(FormatUtils.getDoubleColor((dataList[position][dataKeys[6]].toString()).replace("%", "").toDoubleOrNull()))
                (views[j] as TextView).background = DrawableUtils.createGradientDrawable(productColor, productColor, ResourceUtils.getDimension(AppResources.DimenRes.dimen_3).toInt())
            }
            if (j == 0) TextSizeUtils.fitTextSizeVariantG(views[j] as TextView)
        }
        // The background and skin are applied on every bind, so a recycled row always gets the
        // current skin.
        convertView.setBackgroundResource(com.ixsaren.jcstock.common.ResourceUtils.getDrawableId(AppResources.DrawableRes.position_textview_bg))
        SkinManager.getInstance().injectSkin(convertView)
        return convertView!!
    }

    /**
     * Picks a color by the rate's sign after removing the percent sign. "1.20%" becomes "1.20",
     * which gets cor_public_rise when getRiseColor() is true and cor_public_fall otherwise.
     * "-1.20" gets the opposite color. "--" and "-0.00" get cor_public_topic_headings. "0.00", or
     * "0.00%" after stripping, matches no other branch and gets cor_public_text_suspension.
     */
    private fun getChangeColor(type: String): Int {
        val paramsType = type.replace("%", "")
        return if (!paramsType.startsWith("-") &&
                !TextUtils.equals(paramsType, zeroText )&&
                !TextUtils.equals(zeroPercentText, paramsType)) {
            if (AppSession.instance.getRiseColor()) context.resources.getColor(AppResources.ColorRes.cor_public_rise) else com.ixsaren.jcstock.common.ResourceUtils.getColor(context, AppResources.ColorRes.cor_public_fall)
        } else if (TextUtils.equals(paramsType, "--") || TextUtils.equals(paramsType,  negativeZeroText)
        ) {
            com.ixsaren.jcstock.common.ResourceUtils.getColor(context, AppResources.ColorRes.cor_public_topic_headings)
        } else if (paramsType.startsWith("-")) {
            if (AppSession.instance.getRiseColor()) com.ixsaren.jcstock.common.ResourceUtils.getColor(context, AppResources.ColorRes.cor_public_fall) else context.resources.getColor(AppResources.ColorRes.cor_public_rise)
        } else com.ixsaren.jcstock.common.ResourceUtils.getColor(context, AppResources.ColorRes.cor_public_text_suspension)
    }

    /**
     * These are declared after getChangeColor but set during construction, so they hold their
     * values before any getView call.
     */
    private val zeroText = "0.00"
    private val zeroPercentText = "0.00%"
    private val negativeZeroText = "-0.00"
}
