/*
 * Builds the rows of a list of selectable IPO subscription quantities. Each row shows the share
 * count with its total cost in HK dollars, a hint when funds or margin fall short, and bold text
 * for the chosen quantity. The rows come from stockBuyInfo.countList, and the subscriptionType
 * setter derives splitIndex and the base fee from stockBuyInfo, so stockBuyInfo must be assigned
 * first or the setter throws. In split mode two header rows are inserted, at position 0 and at
 * splitIndex, and getView and onItemClick both shift row positions back to countList indexes
 * before using or reporting them.
 */
package com.ixsaren.jcstock.module.ipo.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import app.skin.LunaResourceMapper
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.IPO.HKNewStockCountInfo
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockBuyInfo
import com.ixsaren.jcstock.common.FormatUtils

class NewStockAmountAdapter2(private val context: Context) : BaseAdapter() {

    var stockBuyInfo: NewStockBuyInfo? = null

    /** 基础手续费  */
    private var fee: Double? = null

    /**
     * Position of the second header row in split mode, or -1 when headers are off; it is
     * recomputed only in the subscriptionType setter, so it goes stale if stockBuyInfo is replaced
     * without setting subscriptionType again.
     */
    private var splitIndex = -1

    private fun getFinancingRate(): Double {
        // Falls back to 0.9 when no rate is given, so by default only a tenth of the price counts
        // against available funds (10000 becomes 1000).
        return stockBuyInfo!!.financialRate ?: 0.9
    }


    /**
     * 是否按 publicSplitQty 分组显示（带两个分组标题）
     */
    private fun isPublicSplitMode(): Boolean {
        // True only for a non-placing issue (isPlacing null or 0) with subscription type 1 and a
        // known publicSplitQty; the !! throws if stockBuyInfo is unset.
        return (stockBuyInfo!!.isPlacing == null || stockBuyInfo!!.isPlacing == 0)
                && subscriptionType == 1
                && stockBuyInfo!!.publicSplitQty != null
    }


    /** 用户的可用资金  */
    var availableFunds:Double? = null
        set(value) {
            // Null is ignored, so once funds are set they can be replaced but never cleared; while
            // the field is still null, getView skips the funds check.
            if (value!=null) {
                field = value
            }
        }


    /** 申购类型  */
    var subscriptionType: Int = 0
        set(value) {
            field = value
            // Puts the second header just before the first amount at or above publicSplitQty.
            // Example: amounts 100, 200, 300, 400 with publicSplitQty 300 stop at j = 2, so
            // splitIndex is 3: row 0 header, rows 1-2 for 100 and 200, row 3 header, rows 4-5 for
            // 300 and 400.
            splitIndex = if (!isPublicSplitMode()) -1 else {
                if (stockBuyInfo!!.countList != null) {
                    val size = stockBuyInfo!!.countList.size
                    var j = 0
                    // With no amount reaching publicSplitQty, the second header is the last row.
                    var result = size + 1
                    while (j < size) {
                        val info = stockBuyInfo!!.countList[j] as HKNewStockCountInfo
                        val count = info.amount!!.toInt()
                        if (count >= stockBuyInfo!!.publicSplitQty!!.toInt()) {
                            result = j + 1
                            break
                        }
                        j++
                    }
                    result
                } else {
                    -1
                }
            }


            // Base fee shared by every row: placing issues use billHandlingFee alone, type 2 adds
            // applyfee to the eIPO fee, and other types carry only the eIPO fee; getView adds the
            // per-row loan or apply fee on top.
            fee = when {
                stockBuyInfo?.isPlacing!=null && stockBuyInfo?.isPlacing==1 -> (stockBuyInfo?.billHandlingFee?:0F).toDouble()
                (value==2) -> (stockBuyInfo!!.applyfee?:0.0) + (stockBuyInfo?.geteIPOFee()?:0.0)
                else -> 0.0 + (stockBuyInfo?.geteIPOFee()?:0.0)
            }
        }


    var listener: OnAmountClickListener? = null

    interface OnAmountClickListener {
        fun onAmountClick(position: Int, amount: Double)
    }

    /** 选中的可认购股数 */
    var selectedAmount: Int? = null

    override fun getCount(): Int {
        return if (stockBuyInfo?.countList!=null) {
            // The two header rows add 2 to the countList size in split mode; with no countList the
            // list is empty.
            if (isPublicSplitMode()) (stockBuyInfo!!.countList.size + 2) else stockBuyInfo!!.countList.size
        } else {
            0
        }
    }

    override fun getItem(position: Int): Any {
        // The !! throws when stockBuyInfo, countList or the entry is null.
        return (stockBuyInfo?.countList?.get(position) as HKNewStockCountInfo?)!!
    }

    override fun getViewTypeCount(): Int {
        // Must match the two values returned by getItemViewType, so a recycled view always carries
        // the holder class of its own row type.
        return 2
    }

    override fun getItemViewType(position: Int): Int {
        return if (isPublicSplitMode() && (position == 0 || position == splitIndex)) {
            TYPE_HEADER
        } else {
            TYPE_ITEM
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view: View? = convertView
        if (getItemViewType(position) == TYPE_HEADER) {
            val holder: ViewHeaderHolder
            if (view == null) {
                holder = ViewHeaderHolder()
                view = LayoutInflater.from(context).inflate(AppResources.LayoutRes.item_new_stock_amount_head, null)
                com.zhy.changeskin.SkinManager.getInstance().injectSkin(view)
                holder.titleView = view.findViewById<TextView>(AppResources.IdRes.tv_name)
                holder.feeView = view.findViewById<TextView>(AppResources.IdRes.tv_handling_fee)
                holder.financingRateView = view.findViewById<TextView>(AppResources.IdRes.tv_financing_rate)
                view.tag = holder
            } else {
                holder = view.tag as ViewHeaderHolder
            }
            val titleText: Int
            val feeText: String
            var rateText: String = "- -"
            // Row 0 shows the basic-loan texts unless splitIndex is 1, meaning no amount lies
            // below publicSplitQty; row 0 then shows the higher-tier texts, as the second header
            // does.
            if (position != 0 || splitIndex == 1) {
                titleText = AppResources.StringRes.str_bankfinancing_subscription
                // The rate is multiplied by 100 before formatting, so 0.035 becomes 3.5 with two
                // decimals and a % sign; a missing rate keeps the dashes.
                rateText = if (stockBuyInfo?.ipoMoreInterestRate!=null) FormatUtils.formatDouble(stockBuyInfo!!.ipoMoreInterestRate!! * 100,2) + "%" else rateText
                feeText = FormatUtils.formatPrice(stockBuyInfo?.loanFeeMore,null)
            } else {
                titleText = AppResources.StringRes.str_microfinancing_subscription
                rateText = if (stockBuyInfo?.ipoBasicInterestRate!=null) FormatUtils.formatDouble(stockBuyInfo!!.ipoBasicInterestRate!! * 100,2) + "%" else rateText
                feeText = FormatUtils.formatPrice(stockBuyInfo!!.loanFee,null)
            }
            holder.titleView?.setText(titleText)
            holder.financingRateView?.text = rateText
            holder.feeView?.text = feeText + context.getString(AppResources.StringRes.str_HK_dollar_1)
            return view
        } else {
            var holder: ViewHolder
            if (view == null) {
                holder = ViewHolder()
                view = LayoutInflater.from(context).inflate(AppResources.LayoutRes.item_new_stock_amount, null)
                com.zhy.changeskin.SkinManager.getInstance().injectSkin(view)
                holder.amountView = view.findViewById<TextView>(AppResources.IdRes.tv_new_stock_amount)
                holder.hintView = view.findViewById<TextView>(AppResources.IdRes.tv_insufficient_funds_available)
                holder.arrow = view.findViewById<ImageView>(AppResources.IdRes.iv_right_arrow)
                holder.divider = view.findViewById<View>(AppResources.IdRes.divide_line)
                view.tag = holder
            } else {
                holder = view.tag as ViewHolder
            }


            // Per-row fee is the shared base fee plus loanFee for rows before the second header,
            // loanFeeMore for rows after it, or applyfee in non-split mode.
            var totalFee = fee ?: 0.0

            val countInfo: HKNewStockCountInfo
            if (isPublicSplitMode()) {
                if (position < splitIndex) {
                    totalFee += stockBuyInfo?.loanFee?:0.0
                    // Subtracts the leading header; rows after splitIndex subtract both headers.
                    countInfo = stockBuyInfo!!.countList[position - 1] as HKNewStockCountInfo
                } else {
                    totalFee += stockBuyInfo?.loanFeeMore?:0.0

                    if (position > 1) {
                        countInfo = stockBuyInfo!!.countList[position - 2] as HKNewStockCountInfo
                    } else {
                        countInfo = stockBuyInfo!!.countList[position - 1] as HKNewStockCountInfo
                    }
                }
            } else {
                // Type 2 already holds applyfee in the base fee, unless it is a placing.
                if (subscriptionType != 2 || stockBuyInfo?.isPlacing == 1) totalFee += stockBuyInfo?.applyfee ?:0.0
                countInfo = stockBuyInfo!!.countList[position] as HKNewStockCountInfo
            }

            // Uses the entry's figure when present, otherwise amount times priceFloor times a
            // fixed factor; for example, 1000 shares at 10.0 give 10100.77.
            var payment = countInfo.figure ?: (countInfo.amount!!.toInt().toDouble() * stockBuyInfo!!.priceFloor!!.toDouble() * 1.010077)
            val curFundsAvailable = availableFunds
            val ipoInterest = (countInfo.ipoInterest ?: "0.0").toDouble()


            holder.amountView?.text = "${countInfo.amount}${context.getString(AppResources.StringRes.str_stock_amount_unit)}(${FormatUtils.formatPrice(payment + totalFee,null)}${context.getString(AppResources.StringRes.str_HK_dollar_1)})"



            // For type-1 subscriptions only the part not covered by the financing rate is checked
            // against funds. Non-placing rows also add ipoInterest: with rate 0.9, payment 10000
            // and interest 50, the label shows 10050 plus totalFee while the check uses 1050 plus
            // totalFee.
            if ((subscriptionType == 1 && (stockBuyInfo!!.isPlacing == null || stockBuyInfo!!.isPlacing == 0))) {
                holder.amountView?.text =  "${countInfo.amount}${context.getString(AppResources.StringRes.str_stock_amount_unit)}(${FormatUtils.formatPrice(payment + totalFee + ipoInterest,null)}${context.getString(AppResources.StringRes.str_HK_dollar_1)})"

                payment *= 1 - getFinancingRate()
                payment += ipoInterest
            }else if (subscriptionType == 1 && stockBuyInfo!!.isPlacing != null  && stockBuyInfo!!.isPlacing == 1  ){
                payment *= 1 - getFinancingRate()
            }

            // The funds check takes precedence over the margin check. Both hide the arrow and
            // switch the text to colour c1, but the click listener below is attached in every
            // case.
            if ((curFundsAvailable != null && (payment + totalFee > curFundsAvailable))) {
                holder.hintView!!.visibility = View.VISIBLE
                holder.hintView!!.text = context.getString(AppResources.StringRes.str_insufficient_funds_available)
                holder.arrow!!.visibility = View.GONE
                holder.amountView!!.setTextColor(ResourceUtils.getColor2(LunaResourceMapper.mapColor(AppResources.ColorRes.c1)))
            } else if ((stockBuyInfo!!.isPlacing == null || stockBuyInfo!!.isPlacing == 0)
                    && (subscriptionType == 1
                    && stockBuyInfo!!.max_apply_amount != null
                    && countInfo?.amount!!.toDouble() > stockBuyInfo!!.max_apply_amount!!.toDouble())) {
                holder.hintView!!.visibility = View. VISIBLE
                holder.hintView!!.text = context.getString(AppResources.StringRes.str_margin_amount_insufficient)
                holder.arrow!!.visibility = View.GONE
                holder.amountView!!.setTextColor(ResourceUtils.getColor2(LunaResourceMapper.mapColor(AppResources.ColorRes.c1)))
            } else {
                holder.hintView!!.visibility =View. GONE
                holder.arrow!!.visibility = View.VISIBLE
                holder.amountView!!.setTextColor(ResourceUtils.getColor2(LunaResourceMapper.mapColor(AppResources.ColorRes.c0)))
            }

            // Bold marks the row whose amount equals selectedAmount; every other row is reset to
            // normal because views are recycled.
            if(selectedAmount!=null) {
                if (selectedAmount!! == countInfo.amount!!.toInt()) {
                    holder.amountView!!.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                } else {
                    holder.amountView!!.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
            }else{
                holder.amountView!!.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }


            // Captures only the fee, without the share payment, so a click reports this row's fee.
            val payFee: Double = totalFee
            view.setOnClickListener {
                onItemClick(position, payFee, it)
            }

            // Hides the divider on the last row before the second header and on the final row; &&
            // binds tighter than ||, and in non-split mode splitIndex is -1, so only the final row
            // matches.
            if ((splitIndex > 0 && position == splitIndex - 1 || position == count - 1)) {
                holder.divider!!.visibility = View.GONE
            } else {
                holder.divider!!.visibility = View.VISIBLE
            }
        }

        return view
    }

    /**
     * Maps a row position back to a countList index the same way getView does, so the listener
     * receives the index of the amount rather than the row; with no listener, taps are dropped.
     */
    private fun onItemClick(position: Int, fee: Double, view: View) {
        if (listener != null) {
            if (isPublicSplitMode()) {
                if (position == 0 || (position == splitIndex)) {
                    // 分组标题不响应点击
                } else if (position < splitIndex) {
                    listener!!.onAmountClick(position - 1, fee)
                } else {
                    // Past the second header both header rows are subtracted; with splitIndex 3,
                    // row 4 reports index 2.
                    val posPlus = if (position > 1) position - 2 else position - 1
                    listener!!.onAmountClick(posPlus, fee)
                }
            } else {
                listener!!.onAmountClick(position, fee)
            }
        }
    }

    /**
     * Cached in the view tag so recycled rows skip findViewById.
     */
    inner class ViewHolder {
        var amountView: TextView? = null
        var hintView: TextView? = null
        var arrow: ImageView? = null
        var divider: View? = null
    }

    inner class ViewHeaderHolder {
        var titleView: TextView? = null
        var feeView: TextView? = null
        var financingRateView: TextView? = null
    }

    companion object {
        /**
         * Values returned by getItemViewType; they must stay below getViewTypeCount, which is 2.
         */
        private val TYPE_HEADER = 0
        private val TYPE_ITEM = 1
    }
}
