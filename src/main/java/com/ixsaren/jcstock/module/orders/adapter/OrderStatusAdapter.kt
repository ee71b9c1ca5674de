/*
 * Shows a list of trade orders in a RecyclerView using two row layouts: a plain order row, and a
 * paired row that shows the two legs of an attached order, one above the other. updateList,
 * appendList and updateItem fill the adapter's own list, and each one redraws every row.
 * getItemViewType then picks a layout from cond_order_type, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder writes status, side, date, time, code, name, quantity and
 * price into it. Taps go to the OrderActionListener given to the constructor: onOrderClick for a
 * plain row, and onTradeClick for the top or bottom half of a paired row.
 */
package com.ixsaren.jcstock.module.orders.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.AppState
import com.ixsaren.jcstock.common.MultiLanguageUtil
import com.ixsaren.jcstock.common.NumberFormatUtils
import com.ixsaren.jcstock.common.StockViewUtils
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.language.LanguageLocal
import com.zhy.changeskin.SkinManager
import app.binding.ListItemTradingOrderBinding
import app.binding.OrderAttachItemBinding
import orderdisplay.OrderDisplayUtils
import app.skin.LunaResourceMapper

/**
 * colorEnabled does two jobs: it is handed to each plain row holder as isCompact, and in paired
 * rows it decides whether the second status text is tinted. showAllItems caps the row count at
 * three when false and is handed to plain rows as isArrowVisible.
 */
class OrderStatusAdapter(
    var context: Context,
    var colorEnabled: Boolean,
    var callBack: OrderActionListener,
    var showAllItems: Boolean = true
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set by each updateList call; when true, plain rows show update_datetime instead of the order
     * date fields, while paired rows ignore it.
     */
    private var useUpdateTime: Boolean = false

    private var detailListener: OrderActionListener? = null

    /**
     * onTradeClick has an empty default body, so a listener for plain rows only needs to implement
     * onOrderClick.
     */
    interface OrderActionListener {
        fun onOrderClick(position: Int, item: OrderStatus)
        fun onTradeClick(position: Int, isBuy: Boolean, info: OrderStatus) {}
    }

    /**
     * The adapter's own list; updateList and appendList copy the given elements into it, so the
     * caller's list object is not kept.
     */
    private val orderList = ArrayList<OrderStatus>()
    private val normalViewType = 1 //普通委托单
    /**
     * Same value as VIEW_TYPE_ATTACH_ORDER in the companion object.
     */
    private val conditionViewType = 2 //附加委托单
    /**
     * When a flag is false the code goes in the upper text and the name in the lower;
     * isCodeFirstAlt applies to exchanges AppSession.isUsCode accepts and isCodeFirstDefault to
     * all others. Both are read once in init, so later AppState changes reach only a new adapter.
     */
    private var isCodeFirstDefault = true
    private var isCodeFirstAlt = true

    init {
        // 使用全局应用状态来控制代码与名称的显示顺序
        isCodeFirstDefault = AppState.accountFlag
        isCodeFirstAlt = AppState.tradeFlag
    }

    /**
     * Stores a separate listener in detailListener; the row tap handlers below call callBack from
     * the constructor.
     */
    fun setCallBackListener(callBackListener: OrderActionListener) {
        detailListener = callBackListener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list: List<OrderStatus>?, useUpdateTime: Boolean = false) {
        // A null list leaves the current rows in place, while an empty list clears them.
        list ?: return

        if (orderList.isNotEmpty()) orderList.clear()
        this.useUpdateTime = useUpdateTime
        orderList.addAll(list)
        notifyDataSetChanged()
    }

    fun updateItem(item: OrderStatus?) {
        if (item == null) return
        for (i in 0 until orderList.size) {
            val dataItem = orderList[i]
            // Rows are matched by orderSeq and only the first match is replaced; an item with no
            // match changes nothing and triggers no redraw.
            if (item.orderSeq == dataItem.orderSeq) {
                orderList[i] = item
                // Redraws every row, not just row i.
                notifyDataSetChanged()
                break
            }
        }
    }

    override fun getItemCount(): Int {
        // Example: with five orders and showAllItems false this returns 3; with two orders it
        // returns 2.
        if (!this.showAllItems) {
            if (orderList.size < 3) {
                return orderList.size
            }
            return 3
        }
        return orderList.size
    }

    override fun getItemViewType(position: Int): Int {

        if (orderList.size == 0) return normalViewType

        // Type 11 selects the paired attached-order layout; this is a different code from the 21
        // that isConditionalOrder checks inside plain rows.
        if (orderList[position].cond_order_type == 11) {
            return conditionViewType
        }
        return normalViewType
    }

    @SuppressLint("NotifyDataSetChanged")
    fun appendList(list: List<OrderStatus>?) {
        list ?: return
        // Unlike updateList, this keeps the useUpdateTime value from the last updateList call.
        orderList.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Returns without binding when the position is past the end of the list.
        if (orderList.size <= position) return

        if (holder is OrderViewHolder) {
            val orderStatus = orderList[position]

            //OrderStatus descriptionText
            holder.statusText.text = getOrderStatusText(orderStatus.orderstatus)
            holder.statusText.setTextColor(OrderDisplayUtils.getStatusColor(orderStatus))
            //买卖
            if (isConditionalOrder(orderStatus)) {
                holder.sellOrBuyText.text =
                    ResourceUtils.getString2(AppResources.StringRes.str_buy_or_sell)
                holder.sellOrBuyText.setTextColor(
                    ResourceUtils.getColor2(
                        LunaResourceMapper.mapColor(AppResources.ColorRes.cor_conditional_order)
                    )
                )
                holder.statusText.text = getOrderStatusText(orderStatus.orderstatus)
                holder.oddStockText.visibility = View.GONE
            } else if (orderStatus.dir != null && orderStatus.dir == -1) {
                holder.sellOrBuyText.setTextColor(
                    ResourceUtils.getColor2(AppResources.ColorRes.cor_order_status_green)
                )
                // With open_close_flag 1, option stocks read as a plain sell and other stocks as a
                // margin sell, and the odd-lot tag is hidden.
                if (orderStatus.open_close_flag != 1) {
                    holder.sellOrBuyText.text = ResourceUtils.getString2(
                        AppResources.StringRes.str_sell
                    )
                    // The odd-lot tag shows only for the two odd-lot order types.
                    if (orderStatus.type == "OddLotPrice" || orderStatus.type == "OddLotMarketPrice") {
                        holder.oddStockText.visibility = View.VISIBLE
                    } else {
                        holder.oddStockText.visibility = View.GONE
                    }
                } else {
                    if (StockViewUtils.isOptionStock(orderStatus.stockInfo)) {
                        holder.sellOrBuyText.text = ResourceUtils.getString2(
                            AppResources.StringRes.str_sell
                        )
                    } else {
                        holder.sellOrBuyText.text = ResourceUtils.getString2(
                            AppResources.StringRes.str_sell_margin
                        )
                    }
                    holder.oddStockText.visibility = View.GONE
                }
            } else {
                holder.sellOrBuyText.setTextColor(
                    ResourceUtils.getColor2(AppResources.ColorRes.cor_EE2F21)
                )
                // On the buy side, open_close_flag 2 shows the close-purchase label with no
                // odd-lot tag; any other flag shows a plain buy.
                if (orderStatus.open_close_flag == 2) {
                    holder.sellOrBuyText.text = ResourceUtils.getString2(
                        AppResources.StringRes.str_close_purchase
                    )
                    holder.oddStockText.visibility = View.GONE
                } else {
                    holder.sellOrBuyText.text = ResourceUtils.getString2(
                        AppResources.StringRes.str_buy
                    )
                    if (orderStatus.type == "OddLotPrice" || orderStatus.type == "OddLotMarketPrice") {
                        holder.oddStockText.visibility = View.VISIBLE
                    } else {
                        holder.oddStockText.visibility = View.GONE
                    }
                }
            }
            //日期
            val dateTime = if (useUpdateTime) {
                (orderStatus.update_datetime ?: "").split(" ")
            } else {
                (orderStatus.orderdatetime_new ?: orderStatus.orderdate_new ?: "").split(" ")
            }
            // The date-time text is split on spaces. A value with one space puts the part before
            // it in dateText and the part after it in timeText. An empty or missing value splits
            // into one empty part, so both texts end up empty.
            holder.dateText.text = dateTime[0]
            //时间
            if (dateTime.size > 1) {
                holder.timeText.text = dateTime[1]
            } else {
                holder.timeText.text = ""
            }
            // Picks the flag for the order's exchange. A false flag puts the code in codeText and
            // the name in nameText, and a true flag swaps them. A missing or empty name shows as -
            // -.
            if (if (AppSession.isUsCode(orderStatus.exchange)) !isCodeFirstAlt else !isCodeFirstDefault) {
                //上排：股票代码
                holder.codeText.text = StockViewUtils.getCodeAfterAt(orderStatus.code)
                holder.nameText.text =
                    if (orderStatus.name.isNullOrEmpty()) "- -" else orderStatus.name
            } else {
                //上排：股票名称
                holder.codeText.text = if (orderStatus.name.isNullOrEmpty()) "- -" else orderStatus.name
                //下排：股票代码
                holder.nameText.text = StockViewUtils.getCodeAfterAt(orderStatus.code)
            }
            // 数量
            if (isConditionalOrder(orderStatus)) {
                // Conditional rows show the buy and sell quantities from ext_params, each
                // truncated to an integer: buy 100.0 and sell 50.0 give B100/S50, a sell alone
                // gives /S50, and neither gives - -.
                var displayQty = ""

                val condition = orderStatus.condition

                val extParams = condition?.ext_params

                val sb = StringBuilder()

                // 买
                extParams?.buy_qty?.let { buyQty ->
                    sb.append("B").append(buyQty.toInt().toString())
                }

                // 卖
                extParams?.sell_qty?.let { sellQty ->
                    sb.append("/S").append(sellQty.toInt().toString())
                }

                displayQty = if (sb.isNotEmpty()) sb.toString() else "- -"

                holder.numberText.text = displayQty
            } else {
                // A null orderqty becomes an empty string, which orDash turns into - -; otherwise
                // formatOrderQty formats it with the crypto lot size, which may be null.
                holder.numberText.text =
                    orDash(orderStatus.orderqty?.let { NumberFormatUtils.formatOrderQty(orderStatus.orderqty,orderStatus.cryptoInfo?.lotSize) } ?: "")
            }
            // 单价
            if (isConditionalOrder(orderStatus)) {
                // Conditional rows show base_price as plain text, without the price formatting
                // used below.
                holder.priceText.text =
                    orderStatus.condition?.ext_params?.base_price?.toString() ?: "- -"
            } else {
                // A null price shows - -, a positive price is formatted for this order, and zero
                // or below shows the market-price label.
                val orderprice = if (orderStatus.orderprice == null) {
                    "- -"
                } else {
                    if (orderStatus.orderprice!! > 0) {
                        FormatUtils.formatPriceByOrder(orderStatus.orderprice!!.toDouble(), orderStatus)
                    } else {
                        context.getString(AppResources.StringRes.str_market_price)
                    }
                }
                holder.priceText.text = orderprice
            }
            holder.itemView.setOnClickListener {
                // The listener receives the position and order captured when this row was bound.
                callBack.onOrderClick(position, orderStatus)
            }
        } else if (holder is AttachOrderViewHolder) {

            val orderStatus = orderList[position]

            val binding = holder.binding

            // getConditionalTypeLabel returns the same label whatever status it is given.
            val typeLabel = getConditionalTypeLabel(orderStatus.orderstatus)

            binding.statusText.text = typeLabel

            binding.statusText.setTextColor(
                ResourceUtils.getColor2(AppResources.ColorRes.cor_order_status_green)
            )

            binding.status2Text.text = getOrderStatusText(orderStatus.orderstatus)
            // The second status text is tinted only when colorEnabled is true; otherwise it keeps
            // the layout's colour.
            if (colorEnabled) {
                binding.status2Text.setTextColor(OrderDisplayUtils.getStatusColor(orderStatus))
            }

                when {
                    // The top half shows the order's own side and the bottom half the opposite
                    // side: with dir -1 the top reads as a sell in green and the bottom as a buy
                    // in red.
                    orderStatus.dir == -1 -> {
                        binding.sellOrBuyText.setTextColor(
                            ResourceUtils.getColor2(AppResources.ColorRes.cor_order_status_green)
                        )

                        binding.sellOrBuy2Text.setTextColor(
                            ResourceUtils.getColor2(AppResources.ColorRes.cor_EE2F21)
                        )

                        // open_close_flag 1 pairs margin sell on top with close purchase below;
                        // any other flag pairs sell with buy and shows both odd-lot tags only for
                        // the odd-lot types.
                        if (orderStatus.open_close_flag != 1) {
                            binding.sellOrBuyText.text = ResourceUtils.getString2(AppResources.StringRes.str_sell)
                            binding.sellOrBuy2Text.text = ResourceUtils.getString2(AppResources.StringRes.str_buy)

                            if (
                                orderStatus.type == "OddLotPrice" ||
                                orderStatus.type == "OddLotMarketPrice"
                            ) {
                                binding.oddStockText.visibility = View.VISIBLE
                                binding.oddStock2Text.visibility = View.VISIBLE
                            } else {
                                binding.oddStockText.visibility = View.GONE
                                binding.oddStock2Text.visibility = View.GONE
                            }

                        } else {
                            binding.sellOrBuyText.text = ResourceUtils.getString2(AppResources.StringRes.str_sell_margin)
                            binding.sellOrBuy2Text.text = ResourceUtils.getString2(AppResources.StringRes.str_close_purchase)
                        }
                    }

                    else -> {
                        binding.sellOrBuyText.setTextColor(
                            ResourceUtils.getColor2(AppResources.ColorRes.cor_EE2F21)
                        )

                        binding.sellOrBuy2Text.setTextColor(
                            ResourceUtils.getColor2(AppResources.ColorRes.cor_order_status_green)
                        )

                        // On the buy side, open_close_flag 2 pairs close purchase with margin
                        // sell; any other flag pairs buy with sell.
                        if (orderStatus.open_close_flag == 2) {
                            binding.sellOrBuyText.text = ResourceUtils.getString2(AppResources.StringRes.str_close_purchase)
                            binding.sellOrBuy2Text.text = ResourceUtils.getString2(AppResources.StringRes.str_sell_margin)

                        } else {
                            binding.sellOrBuyText.text = ResourceUtils.getString2(AppResources.StringRes.str_buy)
                            binding.sellOrBuy2Text.text = ResourceUtils.getString2(AppResources.StringRes.str_sell)

                            if (
                                orderStatus.type == "OddLotPrice" ||
                                orderStatus.type == "OddLotMarketPrice"
                            ) {
                                binding.oddStockText.visibility = View.VISIBLE
                                binding.oddStock2Text.visibility = View.VISIBLE
                            } else {
                                binding.oddStockText.visibility = View.GONE
                                binding.oddStock2Text.visibility = View.GONE
                            }
                        }
                    }
                }

            //日期
            val dateTime = (orderStatus.orderdatetime_new ?: orderStatus.orderdate_new ?: "").split(" ")
            // Both halves show the same date and time, taken from the order date fields;
            // useUpdateTime is not consulted here.
            binding.dateText.text = dateTime[0]
            binding.date2Text.text = dateTime[0]

            if (dateTime.size > 1) {
                binding.timeText.text = dateTime[1]
                binding.time2Text.text = dateTime[1]
            } else {
                binding.timeText.text = ""
                binding.time2Text.text = ""
            }


            // Same code-or-name ordering rule as plain rows, applied identically to the top and
            // bottom halves.
            if (if (AppSession.isUsCode(orderStatus.exchange)) !isCodeFirstAlt else !isCodeFirstDefault) {

                //上排：股票代码
                binding.codeText.text = StockViewUtils.getCodeAfterAt(orderStatus.code)
                binding.nameText.text =
                    orderStatus.name.takeIf { !it.isNullOrEmpty() } ?: "- -"

                binding.code2Text.text = StockViewUtils.getCodeAfterAt(orderStatus.code)
                binding.name2Text.text =
                    orderStatus.name.takeIf { !it.isNullOrEmpty() } ?: "- -"


            } else {

                //上排：股票名称
                binding.codeText.text =
                    orderStatus.name.takeIf { !it.isNullOrEmpty() } ?: "- -"

                //下排：股票代码
                binding.nameText.text = StockViewUtils.getCodeAfterAt(orderStatus.code)

                binding.code2Text.text =
                    orderStatus.name.takeIf { !it.isNullOrEmpty() } ?: "- -"

                binding.name2Text.text = StockViewUtils.getCodeAfterAt(orderStatus.code)

            }

            // 数量
            binding.numberText.text =
                orDash(orderStatus.orderqty?.let { NumberFormatUtils.formatOrderQty(orderStatus.orderqty,orderStatus.cryptoInfo?.lotSize) } ?: "")
            // The bottom quantity repeats the top one.
            binding.number2Text.text =
                orDash(orderStatus.orderqty?.let { NumberFormatUtils.formatOrderQty(orderStatus.orderqty,orderStatus.cryptoInfo?.lotSize) } ?: "")

            // 单价
            val orderprice = when {
                // Same price rule as plain rows: null gives - -, a positive price is formatted,
                // and zero or below gives the market-price label.
                orderStatus.orderprice == null ->
                    "- -"

                orderStatus.orderprice!! > 0 ->
                    FormatUtils.formatPriceByOrder(orderStatus.orderprice!!.toDouble(), orderStatus)

                else ->
                    context.getString(AppResources.StringRes.str_market_price)
            }
            binding.priceText.text = orderprice

            // 单价
            binding.price2Text.text =
                if (
                    orderStatus.condition != null &&
                    orderStatus.condition!!.target_price_str != null
                ) {
                    // The bottom price comes from the condition's target_price_str. A number above
                    // zero is formatted; zero, a negative number or text that does not parse shows
                    // the market-price label. A missing condition or string shows - -.
                    val targetPrice = orderStatus.condition!!.target_price_str!!
                    if (targetPrice.toDoubleOrNull() != null) {
                        if (targetPrice.toDouble() > 0) {
                            FormatUtils.formatPriceByOrder(targetPrice.toDouble(), orderStatus)
                        } else {
                            context.getString(AppResources.StringRes.str_market_price)
                        }
                    } else {
                        context.getString(AppResources.StringRes.str_market_price)
                    }
                } else {
                    "- -"
                }


            // 买逻辑
            binding.topLayout.setOnClickListener {
                // The top half reports isBuy true and the bottom half false, whichever side label
                // each half displays.
                callBack.onTradeClick(position, true, orderStatus)
            }

            binding.bottomLayout.setOnClickListener {
                callBack.onTradeClick(position, false, orderStatus)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type comes from getItemViewType, so type 11 orders get the paired layout.
        if (viewType == conditionViewType) {
            val binding = OrderAttachItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            return AttachOrderViewHolder(binding)
        } else {
            val binding = ListItemTradingOrderBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            // colorEnabled becomes isCompact and showAllItems becomes isArrowVisible.
            return OrderViewHolder(binding, colorEnabled, showAllItems)
        }
    }

    open class OrderViewHolder(
        var binding: ListItemTradingOrderBinding,
        var isCompact: Boolean,
        var isArrowVisible: Boolean
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Applies the current skin to the newly inflated row before any text is bound.
            SkinManager.getInstance().injectSkin(binding.root)
            // Without the arrow, the arrow is hidden and both guidelines move to the no-arrow
            // margins. With the arrow, only a non-compact row moves its left guideline, and a
            // compact row keeps the layout's own positions.
            if (!isArrowVisible) {
                binding.arrow.visibility = View.GONE
                binding.guidelineLeft.setGuidelineBegin(
                    ResourceUtils.getDimension2(
                        AppResources.DimenRes.order_list_margin_left
                    ).toInt()
                )
                binding.guidelineEnd.setGuidelineEnd(
                    ResourceUtils.getDimension2(
                        AppResources.DimenRes.order_list_margin_right_noarrow
                    ).toInt()
                )
            } else if (!isCompact) {
                binding.guidelineLeft.setGuidelineBegin(
                    ResourceUtils.getDimension2(
                        AppResources.DimenRes.order_list_margin_left
                    ).toInt()
                )
            }
        }

        //代码
        var codeText: TextView = binding.code

        //日期
        var dateText: TextView = binding.date

        //时间
        var timeText: AppCompatTextView = binding.time

        //名称
        var nameText: TextView = binding.name

        //数量
        var numberText: AppCompatTextView = binding.number

        //买卖
        var sellOrBuyText: AppCompatTextView = binding.sellOrBuy

        //零股
        var oddStockText: TextView = binding.oddStock

        //状态
        var statusText: AppCompatTextView = binding.status

        //单价
        var priceText: AppCompatTextView = binding.price
    }

    open class AttachOrderViewHolder(var binding: OrderAttachItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            SkinManager.getInstance().injectSkin(binding.root)
            // Only the English locale swaps in the English icons; every other language keeps the
            // layout's images.
            if (MultiLanguageUtil.getLanguage() == LanguageLocal.LANGUAGE_EN_US) {
                binding.masterIcon.setImageResource(AppResources.DrawableRes.jc_img_attach_order_master_eng)
                binding.subIcon.setImageResource(AppResources.DrawableRes.jc_img_attach_order_sub_eng)
            }
        }
    }

    private fun getOrderStatusText(orderStatus: String): String {
        var status: String = orderStatus
        // Known codes map to localized labels: 0 and 1 share one label, and 6 and 8 both read as
        // paused. Any other code is shown as the raw string.
        when (orderStatus) {
            "0" -> status = ResourceUtils.getString2(AppResources.StringRes.str_conditional_order_type_0_1)
            "1" -> status = ResourceUtils.getString2(AppResources.StringRes.str_conditional_order_type_0_1)
            "2" -> status = ResourceUtils.getString2(AppResources.StringRes.str_conditional_order_type_2)
            "3" -> status = ResourceUtils.getString2(AppResources.StringRes.str_conditional_order_type_3)
            "4" -> status = ResourceUtils.getString2(AppResources.StringRes.str_conditional_order_type_4)
            "5" -> status = ResourceUtils.getString2(AppResources.StringRes.str_conditional_order_type_5)
            "6" -> status = ResourceUtils.getString2(AppResources.StringRes.str_paused)
            "8" -> status = ResourceUtils.getString2(AppResources.StringRes.str_paused)
            "9" -> status = ResourceUtils.getString2(AppResources.StringRes.str_ischanging)
        }
        return status
    }

    private fun getConditionalTypeLabel(orderType: String): String {
        return ResourceUtils.getString2(AppResources.StringRes.str_conditional_order_type_2)
    }

    private fun orDash(value: String): String {
        // Empty input becomes - -; TextUtils.isEmpty also treats null as empty.
        return if (TextUtils.isEmpty(value)) "- -" else value
    }

    private fun isConditionalOrder(item: OrderStatus): Boolean {
        // Code 21 marks a conditional order among plain rows; type 11 orders never reach this
        // check, because their paired layout does not call it.
        return item.cond_order_type == 21
    }

    companion object {
        /**
         * Matches conditionViewType, so callers can compare getItemViewType results against it.
         */
        const val VIEW_TYPE_ATTACH_ORDER = 2
    }
}
