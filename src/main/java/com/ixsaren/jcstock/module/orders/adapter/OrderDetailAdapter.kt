/*
 * Builds the list for an order's detail screen, which has two collapsible sections: the order's
 * executions and its commission breakdown. setExchangeDetails stores the execution list and the
 * commission data, sets each section's expanded flag and refreshes the list. getItemCount and
 * getItemViewType work out the row layout from those two flags, the execution count and the
 * commission label count. onBindViewHolder repeats the same offset arithmetic to map a position
 * back to an execution or label index. Tapping a section title flips its flag and rebuilds the
 * whole list, and the commission toggle also reports its new state through Callback2.
 */
package com.ixsaren.jcstock.module.orders.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.exchange.ExchangeDetails
import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus
import com.ixsaren.jcstock.busi.POJO.trade.CommissionResp
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.TradeFormatUtils
import com.ixsaren.jcstock.module.stock.StockDisplayUtils
import com.zhy.changeskin.SkinManager
import app.binding.OrderDetailTransactionHeaderBinding
import app.binding.OrderDetailCommissionBinding
import app.binding.OrderDetailCommonHeaderBinding
import app.binding.OrderDetailCryptoItemBinding
import app.binding.OrderDetailListItemBinding
import app.binding.OrderDetailLoadingBinding
import databinding.OrderDetailTransactionHeaderAttachedBinding
import app.skin.LunaResourceMapper
import java.math.BigDecimal

/**
 * orderStatus is read on every create and bind call, not copied. If it changes, the list must be
 * refreshed for the row layouts, currency signs and column labels to follow.
 */
class OrderDetailAdapter(
    var context: Context,
    var orderStatus: OrderStatus?,
    var callBack: Callback2
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list for the execution rows. setExchangeDetails replaces its contents, and it is
     * only ever cleared and refilled, never swapped for another list.
     */
    private val details = ArrayList<ExchangeDetails>()
    /**
     * When false, the execution section shrinks to its title row. getItemCount, getItemViewType
     * and the commission index math all branch on this flag.
     */
    private var detailsExpanded = false
    private var commissionExpanded = false
    /**
     * Holds the labels and their matching self_commission values. Labels drive the number of
     * commission rows, and the two lists are paired by index.
     */
    private var commissionResp: CommissionResp? = null

    /**
     * 条件单类型转义，未知类型原样返回
     *
     * @param orderType 条件单类型
     * @return 类型名称
     */
    private fun orderTypeLabel(orderType: String): String {
        return when (orderType) {
            "0" -> ResourceUtils.getString(R.string.str_conditional_order_type_0_1)
            "1" -> ResourceUtils.getString(R.string.str_conditional_order_type_0_1)
            "2" -> ResourceUtils.getString(R.string.str_conditional_order_type_2)
            "3" -> ResourceUtils.getString(R.string.str_conditional_order_type_3)
            "4" -> ResourceUtils.getString(R.string.str_conditional_order_type_4)
            "5" -> ResourceUtils.getString(R.string.str_conditional_order_type_5)
            else -> orderType
        }
    }
    /**
     * Picks between the two execution-row layouts and the two header layouts. It is evaluated per
     * call from the current orderStatus.
     */
    private fun useAltLayout(): Boolean =
        AppSession.isCryptoCode(orderStatus?.exchange)

    /**
     * Null and empty input both give the "- -" placeholder, so orDash(null) is just that
     * placeholder.
     */
    private fun orDash(s: String?): String =
        if (TextUtils.isEmpty(s)) "- -" else s!!

    @SuppressLint("NotifyDataSetChanged")
    fun setExchangeDetails(exchangeDetails: ExchangeDetails.ExchangeDetailList) {
        // A null details list is treated like an empty one: nothing is added and the section
        // starts collapsed.
        val exDetails = exchangeDetails.details
        commissionResp = exchangeDetails.commissions
        if (!details.isEmpty()) {
            details.clear()
        }
        if (null != exDetails) {
            details.addAll(exDetails)
            // The execution section opens by default only when there is at least one execution.
            detailsExpanded = exDetails.size != 0
        } else {
            detailsExpanded = false
        }
        // The commission section opens by default only when labels exist. If labels is null, the
        // elvis gives false.
        commissionExpanded = commissionResp?.labels?.isNotEmpty() ?:false
        // A full refresh is used because both the item count and every position's view type may
        // change.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            DETAIL_TYPE -> {
                // Both execution-row branches handle DETAIL_TYPE. The holder class chosen here
                // decides which bind branch runs.
                return if (useAltLayout()) {
                    DetailViewHolder(
                        OrderDetailCryptoItemBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                        )
                    )
                } else {
                    DetailOpponentViewHolder(
                        OrderDetailListItemBinding.inflate(
                            LayoutInflater.from(
                                context
                            ), parent, false
                        )
                    )
                }
            }

            TITLE_TYPE -> {
                return ToggleViewHolder(
                    OrderDetailCommonHeaderBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                )
            }

            EMPTY_TYPE -> {
                return EmptyViewHolder(
                    OrderDetailLoadingBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                )
            }

            // HeaderViewHolder accepts either binding type, so onBindViewHolder checks the
            // concrete binding before touching its views.
            HEADER_TYPE -> {
                return if (useAltLayout()) {
                    HeaderViewHolder(
                        OrderDetailTransactionHeaderAttachedBinding.inflate(
                            LayoutInflater.from(
                                context
                            ), parent, false
                        )
                    )
                } else {
                    HeaderViewHolder(
                        OrderDetailTransactionHeaderBinding.inflate(
                            LayoutInflater.from(
                                context
                            ), parent, false
                        )
                    )
                }
            }

            else -> {
                return CommissionViewHolder(
                    OrderDetailCommissionBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * Count = (expanded ? title + header + max(details,1) : title) + (expanded ? title +
     * max(labels,1) : title). Example: 3 executions and 2 labels, both expanded, gives 1+1+3 + 1+2
     * = 8. When a list is empty, max(...,1) leaves room for one empty-state row.
     */
    override fun getItemCount(): Int {
        var i = 0
        val size = details.size
        val commissionLabelSize = commissionResp?.labels?.size ?: 0
        if (detailsExpanded) {
            i = i + size.coerceAtLeast(1) + 2
        } else {
            i++
        }
        return if (commissionExpanded) {
            i + commissionLabelSize.coerceAtLeast(1) + 1
        } else {
            i + 1
        }
    }

    /**
     * The position layout mirrors getItemCount. With 3 executions and 2 labels, both expanded: 0
     * title, 1 header, 2–4 executions, 5 commission title, 6–7 commission rows. With executions
     * collapsed, the commission title moves to position 1.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return TITLE_TYPE
        }
        var i = 1
        val detailCount = details.size.coerceAtLeast(1)
        if (detailsExpanded) {
            // i is the position of the commission title. It counts the details title, the header,
            // and at least one execution or empty row.
            i = 1 + detailCount + 1
        }
        if (position < i) {
            if (position == 1) {
                return HEADER_TYPE
            } else if (details.size == 0 && position == 2) {
                return EMPTY_TYPE
            } else {
                return DETAIL_TYPE
            }
        }
        val compensationLabelSize = position - i

        return if (compensationLabelSize == 0) {
            TITLE_TYPE
        } else {
            val labelSize = commissionResp?.labels?.size ?: 0
            // An expanded commission section with no labels shows one empty-state row. This
            // happens when the user expands it manually.
            if (labelSize == 0) {
                EMPTY_TYPE
            } else {
                COMMISSION_TYPE
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DetailOpponentViewHolder) {
            // Execution rows start after the details title and the header, so position 2 maps to
            // index 0. Any position outside the list leaves the row as it was.
            val index = position - 2
            if (index < 0 || index >= details.size) {
                return
            }
            holder.group.visibility = View.VISIBLE
            val exDetails = details[index]
            var exchangeDateTimeNew = exDetails.exchangeDateTimeNew
            if (exchangeDateTimeNew == null) exchangeDateTimeNew = exDetails.exchangeDateTimeNew
            if (exchangeDateTimeNew == null) exchangeDateTimeNew = ""
            // The date and time are split at spaces into two views. The views are cleared when no
            // space is present, and parts after the second are ignored.
            if (exchangeDateTimeNew.contains(" ")) {
                // "2024-01-02 10:00:00" puts the date in dateView and the time in voiceDateView.
                val dateList = exchangeDateTimeNew.split(" ")
                holder.dateView.text = dateList[0]
                holder.voiceDateView.text = dateList[1]
            } else {
                holder.dateView.text = ""
                holder.voiceDateView.text = ""
            }
            // A non-empty bigTradeVolume string wins. Otherwise a non-zero matchQty is shown, and
            // a null or zero quantity shows the placeholder.
            val volText = exDetails.bigTradeVolume
            val volDisplay: String?
            if (volText != null && volText.isNotEmpty()) {
                volDisplay = exDetails.bigTradeVolume
            } else if (exDetails.matchQty != null && exDetails.matchQty != 0.0) {
                volDisplay = orDash(BigDecimal(exDetails.matchQty!!.toDouble()).toPlainString())
            } else {
                volDisplay = orDash(null)
            }
            holder.numberView.text = volDisplay
            // A null price counts as 0, so missing and non-positive prices both show the
            // placeholder instead of a currency sign.
            val price = exDetails.matchPrice ?: 0.0
            val priceStr = if (price > 0) {
                TradeFormatUtils.getCurrencySign(exDetails.exchange) +
                        FormatUtils.formatPriceDetails(exDetails.matchPrice, exDetails)
            } else {
                "- -"
            }
            holder.priceView.text = priceStr
            // For US exchanges the last column shows lastMkt, matching the header label set in the
            // HeaderViewHolder branch.
            if (AppSession.isUsCode(orderStatus?.exchange)) {
                holder.opponentView.text = exDetails.lastMkt
            } else {
                holder.opponentView.text = exDetails.opponent
            }
        } else if (holder is DetailViewHolder) {
            val realDetailPosition = position - 2
            if (realDetailPosition < 0 || realDetailPosition >= details.size) {
                return
            }
            holder.group.visibility = View.VISIBLE
            val exDetails = details[realDetailPosition]
            var exchangeDateTimeNew = exDetails.exchangeDateTimeNew
            if (exchangeDateTimeNew == null) exchangeDateTimeNew = exDetails.exchangeDateTimeNew
            if (exchangeDateTimeNew == null) exchangeDateTimeNew = ""
            if (exchangeDateTimeNew.contains(" ")) {
                val dateList = exchangeDateTimeNew.split(" ")
                holder.dateView.text = dateList[0]
                holder.voiceDateView.text = dateList[1]
            } else {
                holder.dateView.text = ""
                holder.voiceDateView.text = ""
            }
            val volText = exDetails.bigTradeVolume
            val volDisplay: String?
            if (volText != null && volText.isNotEmpty()) {
                volDisplay = exDetails.bigTradeVolume
            } else if (exDetails.matchQty != null && exDetails.matchQty != 0.0) {
                // stripTrailingZeros drops fractional zeros, so a matchQty of 100.0 shows as "100"
                // and 2.50 shows as "2.5".
                volDisplay = orDash(BigDecimal.valueOf(exDetails.matchQty!!.toDouble()).stripTrailingZeros().toPlainString())
            } else {
                volDisplay = orDash(null)
            }
            holder.numberView.text = volDisplay
            val price = exDetails.matchPrice ?: 0.0
            val priceStr = if (price > 0) {
                // The currency symbol comes from the order's cryptoInfo, not from the execution's
                // exchange as in the other layout.
                StockDisplayUtils.getCurrencySymbol(orderStatus?.cryptoInfo?.currency)
                    .plus(FormatUtils.formatPriceDetails(exDetails.matchPrice, exDetails))
            } else {
                "- -"
            }
            holder.priceView.text = priceStr
        } else if (holder is ToggleViewHolder) {
            // Only two title rows exist. Position 0 is always the execution title, and any other
            // title position is the commission title.
            if (position == 0) {
                holder.binding.tvHeaderName.text = ResourceUtils.getString(R.string.str_transaction_details2)
                if (detailsExpanded) {
                    holder.binding.ivHeaderArrow.setImageResource(LunaResourceMapper
                        .mapShape(R.drawable.jc_icon_arrow_up_black))
                    holder.binding.viewDivide.visibility = View.GONE
                } else {
                    holder.binding.ivHeaderArrow.setImageResource(LunaResourceMapper
                        .mapShape(R.drawable.jc_icon_arrow_down_black))
                    holder.binding.viewDivide.visibility = View.VISIBLE
                }
                // The listener is set again on every bind, so it always toggles the section this
                // holder currently shows. A full refresh follows because the item count changes.
                holder.binding.layoutHeader.setOnClickListener {
                    detailsExpanded = !detailsExpanded
                    notifyDataSetChanged()
                }
            } else {
                holder.binding.tvHeaderName.text = ResourceUtils.getString(R.string.str_commission_details)
                if (commissionExpanded) {
                    holder.binding.ivHeaderArrow.setImageResource(LunaResourceMapper
                        .mapShape(R.drawable.jc_icon_arrow_up_black))
                    holder.binding.viewDivide.visibility = View.GONE
                } else {
                    holder.binding.ivHeaderArrow.setImageResource(LunaResourceMapper
                        .mapShape(R.drawable.jc_icon_arrow_down_black))
                    holder.binding.viewDivide.visibility = View.VISIBLE
                }
                holder.binding.layoutHeader.setOnClickListener {
                    commissionExpanded = !commissionExpanded
                    notifyDataSetChanged()
                    // The callback runs after the refresh is requested and gets the flag's new
                    // value.
                    callBack.onCommissionExpanded(commissionExpanded)
                }
            }
        } else if (holder is CommissionViewHolder) {
            val detailCount = details.size.coerceAtLeast(1)
            // index is the offset from the commission title: 1 for the first label row. With 3
            // executions expanded, position 6 gives 6 - 5 = 1, so labelIndex 0.
            var index: Int = position - 1
            if (detailsExpanded) {
                index = position - (1 + detailCount + 1)
            }

            val labelIndex = index - 1
            if (labelIndex < 0) {
                holder.binding.layoutCommission.setLeftContent("- -")
                holder.binding.layoutCommission.setRightContent("- -")
                return
            }
            var leftContent = "- -"
            var rightContent = "- -"
            // Labels and self_commission are read by the same index. A missing entry, null element
            // or shorter list leaves "- -" on that side.
            if (commissionResp?.labels != null && labelIndex < commissionResp!!.labels.size) {
                leftContent = commissionResp!!.labels[labelIndex] ?: "- -"
            }
            if (commissionResp?.self_commission != null && labelIndex < commissionResp!!.self_commission.size) {
                rightContent = commissionResp!!.self_commission[labelIndex] ?: "- -"
            }

            holder.binding.layoutCommission.setLeftContent(leftContent)
            // The last label row (index equal to the label count) is styled as a total: larger
            // bold text, no divider, and a currency sign on the value. Every other row resets to
            // the normal style, because recycled holders keep earlier settings.
            if (commissionResp?.labels != null && index == commissionResp!!.labels.size) {
                holder.binding.layoutCommission.setLeftTextSize(15f)
                holder.binding.layoutCommission.setRightTextSize(15f)
                holder.binding.layoutCommission.setLineVisible(false)
                holder.binding.layoutCommission.setTypeface(
                    Typeface.defaultFromStyle(
                        Typeface.BOLD
                    )
                )
                rightContent =
                    TradeFormatUtils.getCurrencySign(orderStatus?.exchange) + rightContent
            } else {
                holder.binding.layoutCommission.setLeftTextSize(14f)
                holder.binding.layoutCommission.setRightTextSize(14f)
                holder.binding.layoutCommission.setLineVisible(true)
                holder.binding.layoutCommission.setTypeface(
                    Typeface.defaultFromStyle(
                        Typeface.NORMAL
                    )
                )
            }
            holder.binding.layoutCommission.setRightContent(rightContent)
        } else if (holder is EmptyViewHolder) {
            // This layout defaults to a loading state, so the progress view is hidden and the
            // no-data view shown.
            holder.binding.loadingProgress.visibility = View.GONE
            holder.binding.noDataLayout.visibility = View.VISIBLE
        } else if (holder is HeaderViewHolder) {
            val binding = holder.binding
            // The other header binding has no opponent key label to set.
            if (binding is OrderDetailTransactionHeaderBinding) {
                if (AppSession.isUsCode(orderStatus?.exchange)) {
                    binding.tvOpponentKey.setText(ResourceUtils.getString(R.string.str_execution_area))
                } else {
                    binding.tvOpponentKey.setText(ResourceUtils.getString(R.string.str_opponent))
                }
            }
        }
    }

    open class DetailOpponentViewHolder(var binding: app.binding.OrderDetailListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var dateView: TextView = binding.tvDate
        var voiceDateView: TextView = binding.tvVoiceDate
        var numberView: TextView = binding.tvNumber
        var priceView: TextView = binding.tvPrice
        var opponentView: TextView = binding.tvOpponent
        var group: androidx.constraintlayout.widget.Group = binding.groupAllBg

        /**
         * The current skin is applied once when the holder is created. Every holder type below
         * does the same for its root view.
         */
        init {
            SkinManager.getInstance().injectSkin(binding.root)
        }
    }

    open class DetailViewHolder(var binding: app.binding.OrderDetailCryptoItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var dateView: TextView = binding.tvDate
        var voiceDateView: TextView = binding.tvVoiceDate
        var numberView: TextView = binding.tvNumber
        var priceView: TextView = binding.tvPrice
        var group: androidx.constraintlayout.widget.Group = binding.groupAllBg

        init {
            SkinManager.getInstance().injectSkin(binding.root)
        }
    }

    open class ToggleViewHolder(var binding: app.binding.OrderDetailCommonHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            SkinManager.getInstance().injectSkin(binding.root)
        }
    }

    open class EmptyViewHolder(var binding: app.binding.OrderDetailLoadingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            SkinManager.getInstance().injectSkin(binding.root)
        }
    }

    /**
     * Typed as ViewBinding so it can hold either transaction header layout chosen in
     * onCreateViewHolder.
     */
    open class HeaderViewHolder(var binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            SkinManager.getInstance().injectSkin(binding.root)
        }
    }

    open class CommissionViewHolder(var binding: app.binding.OrderDetailCommissionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            SkinManager.getInstance().injectSkin(binding.root)
        }
    }

    /**
     * In this adapter, only onCommissionExpanded is invoked, when the commission title is tapped.
     */
    interface Callback2 {
        fun onOrderChanged(status: OrderStatus?)
        fun onOrderClick(index: Int, status: OrderStatus)
        fun onCommissionExpanded(expanded: Boolean)
    }

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder. They only
     * need to be distinct from each other.
     */
    companion object {
        val TITLE_TYPE = 1
        val HEADER_TYPE = 2
        val DETAIL_TYPE = 3
        val COMMISSION_TYPE = 4
        val EMPTY_TYPE = 5
    }
}
