/*
 * A list adapter for option ranking rows. It keeps its own copy of the UsOptionInfo list given to
 * setData. getView inflates a row or reuses one, with a ViewHolder kept in the view's tag. It
 * fills the texts, using the underlying asset's fields when the option's own are null. It then
 * hides column groups according to the fixed mode and colors the price and rate from the sign of
 * the parsed rate. Clicking a row's header opens the instrument's detail page through
 * PageNavigator.
 */
package com.ixsaren.jcstock.hktrade.trade.option

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.android.base.develop.ui.DrawableUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.UsOptionInfo
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.NumberFormatUtils
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.common.TextSizeUtils
import com.zhy.changeskin.SkinManager

class OptionRankOtherAdapter
/**
 * @param mode row layout, 0 to 3; selects which columns are hidden
 */
(private val activity: Activity?, val mode: Int) : BaseAdapter() {
    // Adapter-owned rows; setData copies into this list instead of keeping the caller's list.
    private var data: MutableList<UsOptionInfo>

    init {
        data = ArrayList()
    }

    // A null list is ignored and the current rows stay; an empty list clears them and refreshes
    // the view.
    fun setData(list: List<UsOptionInfo>?) {
        if (list != null) {
            data.clear()
            data.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): Any {
        return data[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ViewHolder
        val view: View
        if (convertView == null) {
            // New rows are inflated without a parent and skinned once; a reused row keeps the
            // holder stored in its tag.
            view = LayoutInflater.from(activity).inflate(AppResources.LayoutRes.item_option_rank_other, null)
            SkinManager.getInstance().injectSkin(view)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ViewHolder
        }
        val dataInfo: UsOptionInfo = data!![position]
        // mode 0 shows the name, the other modes show the code
        holder.nameText.text = if (mode == 0) dataInfo.name ?: dataInfo.underly_name else dataInfo.code ?: dataInfo.underlying
        // The chosen field and its fallback may both be null, which leaves the text empty, and
        // "--" fills that case.
        if (holder.nameText.text.length == 0) holder.nameText.text = "--"
        TextSizeUtils.fitTextSizeVariantLowerP(holder.nameText)
        // Each field falls back to the underlying's value when the option's own is null; for
        // example, a null code with underlying set shows the underlying.
        holder.codeText.text = dataInfo.code ?: dataInfo.underlying
        holder.marketTip.text = dataInfo.exchange ?: dataInfo.underlying_exchange

        // The "--" placeholder is used only when the formatter returns null.
        holder.volText.text = NumberFormatUtils.formatLong(dataInfo.total_volume_trade) ?: "--"
        holder.volValueText.text = NumberFormatUtils.formatDecimal(dataInfo.total_value_trade) ?: "--"
        holder.lastPriceText.text = FormatUtils.formatPriceByExchange(dataInfo.last_px, dataInfo.exchange ?: dataInfo.underlying_exchange)
        holder.riseFallRateText.text = dataInfo.rise_and_fall_rate ?: "--"
        holder.cpRatioText.text = dataInfo.cp_ratio


        // The height is reset to dimen_51 on every bind before mode 0 raises it to dimen_60. A
        // recycled row therefore never keeps a height from an earlier bind.
        holder.view.layoutParams = VirtualLayoutManager.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            ResourceUtils.getDimension(AppResources.DimenRes.dimen_51).toInt())
        // Groups are only ever hidden here. Mode is a constructor val, so every recycled row gets
        // the same layout. Mode 0 hides volume and value. Mode 1 keeps only the value, mode 2
        // keeps only the volume, and mode 3 hides all four groups. Any other mode hides nothing.
        when (mode) {
            0 ->{
                holder.layoutVol.visibility = View.GONE
                holder.layoutVolValue.visibility = View.GONE
                holder.view.layoutParams = VirtualLayoutManager.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    ResourceUtils.getDimension(AppResources.DimenRes.dimen_60).toInt())
            }
            1 -> {
                holder.layoutVol.visibility = View.GONE
                holder.layoutCpRatio.visibility = View.GONE
                holder.layoutNameLine2.visibility = View.GONE
            }
            2 -> {
                holder.layoutVolValue.visibility = View.GONE
                holder.layoutCpRatio.visibility = View.GONE
                holder.layoutNameLine2.visibility = View.GONE
            }
            3 -> {
                holder.layoutVol.visibility = View.GONE
                holder.layoutVolValue.visibility = View.GONE
                holder.layoutCpRatio.visibility = View.GONE
                holder.layoutNameLine2.visibility = View.GONE
            }
        }

        holder.layoutHeader.setOnClickListener {
            // Uses the same exchange and code fallbacks as the displayed texts, so the page opened
            // matches the row.
            PageNavigator.openStockView(activity, dataInfo.exchange ?: dataInfo.underlying_exchange, dataInfo.code ?: dataInfo.underlying)
        }
        // The percent sign and thousands separators are stripped before parsing. For example,
        // "1,234.5%" becomes "1234.5" and parses to 1234.5. A null or unparseable rate passes null
        // to getDoubleColor.
        var rose = dataInfo.rise_and_fall_rate?.replace("%", "")
        rose = rose?.replace(",", "")

        val swipeColor = getRiseColor(rose)
        val radius = ResourceUtils.getDimension(AppResources.DimenRes.dimen_3).toInt()
        holder.lastPriceText.setTextColor(swipeColor)

        // The rate label's background is built from the same color twice with a dimen_3 radius, so
        // it matches the price text color.
        holder.riseFallRateText.background = DrawableUtils.createGradientDrawable(swipeColor, swipeColor, radius)
        return view
    }

    private fun getRiseColor(rose: String?): Int {
        // Maps the parsed rate to a color resource through FormatUtils.getDoubleColor; the !!
        // throws if the adapter was built with a null activity.
        return activity!!.resources.getColor(FormatUtils.getDoubleColor(rose?.toDoubleOrNull()))
    }

    // Finds every child once when a row is created, so rebinding a recycled row needs no lookups.
    class ViewHolder(var view: View) {
        var nameText: TextView = view.findViewById(AppResources.IdRes.tv_name)
        var codeText: TextView = view.findViewById(AppResources.IdRes.tv_code)
        var marketTip: TextView = view.findViewById(AppResources.IdRes.market_tip)
        var layoutNameLine2: LinearLayout = view.findViewById(AppResources.IdRes.layout_name_line2)
        var lastPriceText: TextView = view.findViewById(AppResources.IdRes.tv_lastprice)
        var riseFallRateText: TextView = view.findViewById(AppResources.IdRes.tv_rise_fall_rate)
        var layoutHeader: LinearLayout = view.findViewById(AppResources.IdRes.header)
        var volText: TextView = view.findViewById(AppResources.IdRes.tv_vol)
        var volValueText: TextView = view.findViewById(AppResources.IdRes.tv_vol_value)
        var cpRatioText: TextView = view.findViewById(AppResources.IdRes.tv_cpratio)
        var layoutVol: LinearLayout = view.findViewById(AppResources.IdRes.ll_vol)

        var layoutVolValue: LinearLayout = view.findViewById(AppResources.IdRes.ll_vol_value)
        var layoutCpRatio: LinearLayout = view.findViewById(AppResources.IdRes.ll_cpratio)
    }

}
