/*
 * Feeds a RecyclerView with a list of order records and picks one of two row layouts per record: a
 * single-order row, or a two-part attached-order row when the conditional order type is 11. The
 * adapter keeps its own list; setOrders replaces it, appendOrders adds to it and updateOrder swaps
 * one entry matched by orderSeq, and each refreshes the whole list when it changes something. Row
 * taps update shared state (selectedPosition, expanded, selectMode), and bindOrderButtons reads
 * that state on every bind to decide whether a row's bottom button bar shows. Button taps and
 * selections go out to the host through OnOrderActionListener.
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
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.AttachOrderItemBinding
import app.binding.ConditionalOrderListItemBinding
import app.binding.TradeOrderBottomBinding
import orderdisplay.OrderDisplayUtils
import app.skin.LunaResourceMapper
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.AppState
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.MultiLanguageUtil
import com.ixsaren.jcstock.common.NumberFormatUtils
import com.ixsaren.jcstock.common.StockViewUtils
import com.ixsaren.jcstock.common.language.LanguageLocal
import com.zhy.changeskin.SkinManager

/**
 * 订单适配器
 */
class OrderListAdapter constructor(var context: Context, var callBack: OnOrderActionListener) : Adapter<ViewHolder>() {

    /**
     * View type for ordinary rows and for an empty list; onCreateViewHolder inflates the
     * single-order layout for any type other than attachViewType.
     */
    private val normalViewType = 1

    /**
     * View type for rows whose cond_order_type is 11; onCreateViewHolder builds an
     * AttachOrderViewHolder for it.
     */
    private val attachViewType = 2

    // 是否展开按钮列表
    private var expanded = false

    // 监测选中的行
    private var selectedPosition: Int = -1

    // 是否处于选择模式
    private var selectMode: Boolean = false

    /**
     * The adapter's own list: addAll copies callers' elements into it, so adding to or removing
     * from a caller's list later does not change it. selectedPosition and the click handlers use
     * positions in this list.
     */
    private var orders = ArrayList<OrderStatus>()

    /**
     * Host callbacks; the adapter passes the tapped row's OrderStatus as bound and does not change
     * the order itself.
     */
    interface OnOrderActionListener {

        // Called from the change-order button in the expanded bottom bar.
        fun onModify(data: OrderStatus)

        // Called from the cancel-order button in the expanded bottom bar.
        fun onCancel(data: OrderStatus)

        // Called instead of expanding the bar when selectMode is on and a single-order row is
        // tapped; position is the holder's bindingAdapterPosition at tap time.
        fun onOrderSelected(position: Int, data: OrderStatus)

        // Called from the order-detail button in the bottom bar.
        fun onDetail(data: OrderStatus)

        // Called from the llStockDetail button, whose icon and label bindOrderButtons switches
        // between pause, resume and a situation entry depending on the order.
        fun onMessage(data: OrderStatus)

        /**
         * 绑单单按钮操作
         */
        fun onAttachAction(position: Int, master: Boolean, info: OrderStatus) {}
    }

    /**
     * Turning select mode on clears the selection and collapses the bar, so no row shows a bottom
     * bar; turning it off leaves the selection state as it is. No refresh is issued here, so rows
     * already on screen change only after the caller refreshes them.
     */
    fun setSelectMode(selectMode: Boolean) {
        this.selectMode = selectMode
        if (selectMode) {
            selectedPosition = -1
            expanded = false
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setOrders(orders: List<OrderStatus>?) {
        // A null list is ignored and the current rows stay; an empty list clears every row.
        if (null == orders) {
            return
        }
        if (!this.orders.isNullOrEmpty()) {
            this.orders.clear()
        }
        this.orders.addAll(orders)
        notifyDataSetChanged()
    }

    /**
     * 刷新单个订单
     */
    fun updateOrder(data: OrderStatus?) {
        // Replaces the first row whose orderSeq equals data's and refreshes the whole list; if no
        // row matches, nothing changes and no refresh happens.
        if (data == null) {
            return;
        }
        val size = this.orders.size
        if (size < 0) {
            return
        }
        for (index in this.orders.indices) {
            // For example, data whose orderSeq equals the third row's replaces index 2, and any
            // later row with the same orderSeq is left as it was.
            if (data.orderSeq == this.orders.get(index).orderSeq) {
                this.orders[index] = data
                // 刷新
                notifyDataSetChanged()
                return
            }
        }
    }

    override fun getItemCount(): Int {
        return orders.size
    }

    /**
     * An empty list returns the normal type so no index is read; otherwise type 11 gets the attach
     * layout and every other type, 21 included, gets the single-order layout.
     */
    override fun getItemViewType(position: Int): Int {
        if (orders.isEmpty()) {
            return normalViewType
        }

        val data = orders[position]
        // 条件单类型 11 使用绑单单布局
        if (data.cond_order_type == 11) {
            return attachViewType
        }

        return normalViewType
    }

    /**
     * Binds a row in one of two branches chosen by holder class, and each branch returns when
     * done.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Skips a position beyond the current list size, which can happen if a bind arrives after
        // the list shrank.
        if (orders.size <= position) {
            return
        }
        // accountFlag decides whether the code or the name goes in the first text slot.
        val mAccountFlag: Boolean = AppState.getAccountFlag()
        val mTradeFlag: Boolean = AppState.getTradeFlag()
        val exchangeIsUS = AppSession.isUsCode(orders[position].exchange)
        // For a US exchange the result is the negated trade flag, for any other exchange the
        // negated account flag; e.g. a US order with trade flag false gives true, putting the code
        // first.
        val accountFlag = if (exchangeIsUS) !mTradeFlag else !mAccountFlag

        if (holder is OrderViewHolder) {
            val data = orders[position]
            // Buttons are bound first so the bar's visibility follows selectMode, selectedPosition
            // and expanded for this position.
            bindOrderButtons(holder, position, data)
            holder.status.text = getOrderStatusText(data.orderstatus)
            holder.status.setTextColor(OrderDisplayUtils.getStatusColor(data))

            // Type 21 orders show one combined buy-or-sell label in the c0 color instead of a
            // direction.
            if (isConditionalOrder(data)) {
                // 条件单显示买卖
                holder.sellOrBuy.text =
                    ResourceUtils.getString2(AppResources.StringRes.str_buy_or_sell)
                holder.sellOrBuy.setTextColor(ResourceUtils.getColor2(LunaResourceMapper.mapColor(AppResources.ColorRes.c0)))
                holder.status.text = getOrderStatusText(data.orderstatus)
            } else {
                // dir -1 is drawn as a sell in green; any other dir as a buy in cor_EE2F21. On
                // sells, open_close_flag 1 gives the margin-sell label unless the stock is an
                // option, which keeps the plain sell label; on buys, flag 2 gives the
                // close-purchase label.
                if (data.dir == -1) {
                    holder.sellOrBuy
                        .setTextColor(ResourceUtils.getColor2(AppResources.ColorRes.cor_order_status_green))
                    if (data.open_close_flag != 1) {
                        holder.sellOrBuy.text =
                            ResourceUtils.getString2(AppResources.StringRes.str_sell)
                    } else {
                        if (StockViewUtils.isOptionStock(data.stockInfo)) {
                            holder.sellOrBuy.text =
                                ResourceUtils.getString2(AppResources.StringRes.str_sell)
                        } else {
                            holder.sellOrBuy.text = ResourceUtils.getString2(AppResources.StringRes.str_sell_margin)
                        }
                    }
                } else {
                    holder.sellOrBuy.setTextColor(ResourceUtils.getColor2(AppResources.ColorRes.cor_EE2F21))
                    if (data.open_close_flag != 2) {
                        holder.sellOrBuy.text =
                            ResourceUtils.getString2(AppResources.StringRes.str_buy)
                    } else {
                        holder.sellOrBuy.text =
                            ResourceUtils.getString2(AppResources.StringRes.str_close_purchase)
                    }
                }
            }
            // Prefers orderdatetime_new, then orderdate_new, then an empty string. Splitting on a
            // space gives "D T" as date D and time T; a value with no space goes wholly to the
            // date and leaves the time blank, and an empty value still yields one empty element,
            // so times[0] is always readable.
            var timeData = data.orderdatetime_new ?: data.orderdate_new
            timeData = timeData ?: ""
            val times = timeData.split(" ")

            holder.date.text = times[0]
            holder.time.text = if (times.size > 1) {
                times[1]
            } else {
                ""
            }
            // When accountFlag is true, the code view gets the code and the name view the name;
            // otherwise they swap. A null or empty name shows as "- -".
            if (accountFlag) {
                holder.code.text = StockViewUtils.getCodeAfterAt(data.code)
                holder.name.text = if (data.name.isNullOrEmpty()) "- -" else data.name
            } else {
                holder.code.text = if (data.name.isNullOrEmpty()) "- -" else data.name
                holder.name.text = StockViewUtils.getCodeAfterAt(data.code)
            }
            if (isConditionalOrder(data)) {
                // Type 21 quantity text is built from ext_params: buy_qty as "B" plus its toInt()
                // value and sell_qty as "/S" plus its toInt() value, e.g. buy 100 and sell 50 give
                // "B100/S50". With only sell_qty the text starts with "/S"; with neither, it shows
                // dashes.
                val builder = StringBuilder()
                data.condition?.ext_params?.let { buyOrSellParams ->
                    buyOrSellParams.buy_qty?.let {
                        builder.append("B").append(it.toInt())
                    }
                    buyOrSellParams.sell_qty?.let {
                        builder.append("/S").append(it.toInt())
                    }
                }
                if (builder.isNotEmpty()) {
                    holder.number.text = builder.toString()
                } else {
                    holder.number.text = "- -"
                }
                // Type 21 price is base_price's plain toString with no price formatting, or dashes
                // when condition, ext_params or base_price is null.
                holder.price.text = data.condition?.ext_params?.base_price?.toString() ?: "- -"
            } else {
                // Quantity is formatted with the crypto lot size when cryptoInfo is present; a
                // null quantity becomes an empty string and then dashes through orDashes.
                holder.number.text =
                    orDashes(if (data.orderqty != null) NumberFormatUtils.formatQuantity(data.orderqty, data.cryptoInfo?.lotSize) else "")
                // A null price shows dashes, a positive price is formatted for the order, and zero
                // or a negative price shows the market-price label.
                val priceText = if (data.orderprice == null) "- -"
                else if (data.orderprice!! > 0.0) {
                    FormatUtils.formatPriceByOrder(data.orderprice!!, data)
                } else {
                    context.getString(AppResources.StringRes.str_market_price)
                }
                holder.price.text = priceText
            }
            // The listener is reset on every bind so the lambda captures this row's current data
            // rather than the data of an earlier bind of a recycled holder.
            holder.itemView.setOnClickListener { v -> onCodeRowClick(holder, data, v) }
            return
        }
        // Attach rows have a top part and a bottom part that share the order's date, code, name
        // and quantity but show opposite directions and separate prices.
        if (holder is AttachOrderViewHolder) {
            val data = orders[position]
            bindOrderButtons(holder, position, data)
            // The top label comes from getConditionalOrderTypeLabel and is always drawn green; the
            // second label uses the normal status mapping and the color from OrderDisplayUtils.
            holder.binding.tvStatus.text = getConditionalOrderTypeLabel(data.orderstatus)
            holder.binding.tvStatus.setTextColor(ResourceUtils.getColor2(AppResources.ColorRes.cor_order_status_green))
            holder.binding.tvStatus2.text = getOrderStatusText(data.orderstatus)
            holder.binding.tvStatus2.setTextColor(OrderDisplayUtils.getStatusColor(data))
            // For dir -1 the top shows sell in green and the bottom buy in cor_EE2F21, and
            // open_close_flag 1 turns them into margin sell and close purchase. For any other dir
            // the top shows buy and the bottom sell, and flag 2 turns them into close purchase and
            // margin sell. No option check is made here.
            if (data.dir == -1) {
                // 卖或绑卖
                holder.binding.tvSellOrBuy.setTextColor(ResourceUtils.getColor2(AppResources.ColorRes.cor_order_status_green))
                holder.binding.tvSellOrBuy2.setTextColor(ResourceUtils.getColor2(AppResources.ColorRes.cor_EE2F21))
                if (data.open_close_flag != 1) {
                    holder.binding.tvSellOrBuy.text =
                        ResourceUtils.getString2(AppResources.StringRes.str_sell)
                    holder.binding.tvSellOrBuy2.text =
                        ResourceUtils.getString2(AppResources.StringRes.str_buy)
                } else {
                    holder.binding.tvSellOrBuy.text =
                        ResourceUtils.getString2(AppResources.StringRes.str_sell_margin)
                    holder.binding.tvSellOrBuy2.text =
                        ResourceUtils.getString2(AppResources.StringRes.str_close_purchase)
                }
            } else {
                // 买或绑买
                holder.binding.tvSellOrBuy.setTextColor(ResourceUtils.getColor2(AppResources.ColorRes.cor_EE2F21))
                holder.binding.tvSellOrBuy2.setTextColor(ResourceUtils.getColor2(AppResources.ColorRes.cor_order_status_green))
                if (data.open_close_flag != 2) {
                    holder.binding.tvSellOrBuy.text =
                        ResourceUtils.getString2(AppResources.StringRes.str_buy)
                    holder.binding.tvSellOrBuy2.text =
                        ResourceUtils.getString2(AppResources.StringRes.str_sell)
                } else {
                    holder.binding.tvSellOrBuy.text =
                        ResourceUtils.getString2(AppResources.StringRes.str_close_purchase)
                    holder.binding.tvSellOrBuy2.text =
                        ResourceUtils.getString2(AppResources.StringRes.str_sell_margin)
                }
            }
            // Same date and time split as the single-order branch, written to both parts.
            var timeData = data.orderdatetime_new ?: data.orderdate_new
            timeData = timeData ?: ""
            val times = timeData.split(" ")
            holder.binding.tvDate.text = times[0]
            holder.binding.tvDate2.text = times[0]
            if (times.size > 1) {
                holder.binding.tvTime.text = times[1]
                holder.binding.tvTime2.text = times[1]
            } else {
                holder.binding.tvTime.text = ""
                holder.binding.tvTime2.text = ""
            }
            // Same code and name placement as the single-order branch, tested with the negated
            // flag and applied to both parts.
            if (!accountFlag) {
                holder.binding.tvCode.text = if (data.name.isNullOrEmpty()) "- -" else data.name
                holder.binding.tvName.text = StockViewUtils.getCodeAfterAt(data.code)
                holder.binding.tvCode2.text = if (data.name.isNullOrEmpty()) "- -" else data.name
                holder.binding.tvName2.text = StockViewUtils.getCodeAfterAt(data.code)
            } else {
                holder.binding.tvCode.text = StockViewUtils.getCodeAfterAt(data.code)
                holder.binding.tvName.text = if (data.name.isNullOrEmpty()) "- -" else data.name
                holder.binding.tvCode2.text = StockViewUtils.getCodeAfterAt(data.code)
                holder.binding.tvName2.text = if (data.name.isNullOrEmpty()) "- -" else data.name
            }

            // 详情重叠展示
            holder.binding.tvNumber.text =
                orDashes(if (data.orderqty != null) NumberFormatUtils.formatQuantity(data.orderqty, data.cryptoInfo?.lotSize) else "")
            // The bottom part shows the same orderqty as the top part.
            holder.binding.tvNumber2.text =
                orDashes(if (data.orderqty != null) NumberFormatUtils.formatQuantity(data.orderqty, data.cryptoInfo?.lotSize) else "")
            // The top price follows the single-order rule: null gives dashes, a positive value is
            // formatted, anything else shows the market-price label.
            val priceText = if (data.orderprice == null) "- -"
            else if (data.orderprice!! > 0.0) {
                FormatUtils.formatPriceByOrder(data.orderprice!!, data)
            } else {
                context.getString(AppResources.StringRes.str_market_price)
            }
            holder.binding.tvPrice.text = priceText
            // 子单价格
            val priceText2 = data.condition?.target_price_str?.let {
                if (it.toDoubleOrNull() == null) {
                    context.getString(AppResources.StringRes.str_market_price)
                } else {
                    if (it.toDouble() > 0.0) {
                        FormatUtils.formatPriceByOrder(it.toDouble(), data)
                    } else {
                        context.getString(AppResources.StringRes.str_market_price)
                    }
                }
            } ?: "- -"
            holder.binding.tvPrice2.text = priceText2
            // Top and bottom parts get separate listeners so that, in select mode, the host learns
            // which part was tapped through the master flag.
            holder.binding.layoutTop.setOnClickListener { v -> onAttachFirstClick(holder, data, v) }

            holder.binding.layoutBottom
                .setOnClickListener { v -> onAttachSecondClick(holder, position, data, v) }
            return
        }
    }

    /**
     * attachViewType gets the attach layout and every other type the single-order layout; both are
     * inflated without attaching to parent, as RecyclerView requires.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (viewType == attachViewType) {
            return AttachOrderViewHolder(
                AttachOrderItemBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }


        return OrderViewHolder(
                ConditionalOrderListItemBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    /**
     * Adds to the end without clearing or deduplicating, so an order already present appears
     * twice; null is ignored.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun appendOrders(orders: List<OrderStatus>?) {
        if (null == orders) {
            return
        }
        this.orders.addAll(orders)

        notifyDataSetChanged()
    }

    /**
     * Holds the single-order row's text views taken from its binding; the skin is applied once
     * when the holder is created, not on each bind.
     */
    open class OrderViewHolder(var binding: ConditionalOrderListItemBinding) : ViewHolder(binding.root) {

        var code: TextView
        var date: TextView
        var time: AppCompatTextView
        var name: TextView
        var number: AppCompatTextView
        var sellOrBuy: AppCompatTextView
        var status: AppCompatTextView
        var price: AppCompatTextView

        init {
            code = binding.tvCode
            date = binding.tvDate
            time = binding.tvTime
            name = binding.tvName
            number = binding.tvNumber
            sellOrBuy = binding.tvSellOrBuy
            status = binding.tvStatus
            price = binding.tvPrice
            SkinManager.getInstance().apply(binding.root)
        }
    }

    /**
     * 显示条件单状态
     */
    private fun getOrderStatusText(statusCode: String): String {
        // Maps status codes to labels: 0 and 1 share one label, 6 and 8 share the paused label,
        // and any unlisted code, such as "7", is shown as the raw string.
        return when (statusCode) {
            "0" -> ResourceUtils.getString2(AppResources.StringRes.str_conditional_order_type_0_1)
            "1" -> ResourceUtils.getString2(AppResources.StringRes.str_conditional_order_type_0_1)
            "2" -> ResourceUtils.getString2(AppResources.StringRes.str_conditional_order_type_2)
            "3" -> ResourceUtils.getString2(AppResources.StringRes.str_conditional_order_type_3)
            "4" -> ResourceUtils.getString2(AppResources.StringRes.str_conditional_order_type_4)
            "5" -> ResourceUtils.getString2(AppResources.StringRes.str_conditional_order_type_5)
            "6" -> ResourceUtils.getString2(AppResources.StringRes.str_paused)
            "8" -> ResourceUtils.getString2(AppResources.StringRes.str_paused)
            "9" -> ResourceUtils.getString2(AppResources.StringRes.str_ischanging)
            else -> statusCode
        }
    }

    // 条件单类型为 21
    private fun isConditionalOrder(data: OrderStatus) = data.cond_order_type == 21


    /**
     * In select mode the tap is only reported. Otherwise a tap on the selected row toggles its
     * bar, and a tap on another row selects it, opens its bar and refreshes the old row so its bar
     * hides. E.g. row 2 open, tap row 5: selection moves to 5 and rows 2 and 5 rebind; tap 5
     * again: its bar closes and the selection stays 5.
     */
    private fun onCodeRowClick(adapter: ViewHolder, data: OrderStatus, view: View) {
        // The old value is kept so its row can still be refreshed after selectedPosition moves.
        val oldSelected = selectedPosition
        if (selectMode) {
            callBack.onOrderSelected(adapter.bindingAdapterPosition, data)
        } else {
            // 切换按钮栏展开状态
            if (oldSelected == adapter.bindingAdapterPosition) {
                expanded = !expanded
                notifyItemChanged(adapter.bindingAdapterPosition)
            } else {
                selectedPosition = adapter.bindingAdapterPosition
                expanded = true
                // -1 means nothing was selected, so there is no old row to refresh.
                if (oldSelected >= 0) {
                    notifyItemChanged(oldSelected)
                }
                notifyItemChanged(adapter.bindingAdapterPosition)
            }
        }
    }

    /**
     * Same toggle rule as onCodeRowClick, for the top part of an attach row; in select mode it
     * reports master = true.
     */
    private fun onAttachFirstClick(adapter: ViewHolder, data: OrderStatus, view: View) {
        val oldSelected = selectedPosition
        if (selectMode) {
            callBack.onAttachAction(adapter.bindingAdapterPosition, true, data)
        } else {
            // 切换按钮栏展开状态
            if (oldSelected == adapter.bindingAdapterPosition) {
                expanded = !expanded
                notifyItemChanged(adapter.bindingAdapterPosition)
            } else {
                selectedPosition = adapter.bindingAdapterPosition
                expanded = true
                if (oldSelected >= 0) {
                    notifyItemChanged(oldSelected)
                }
                notifyItemChanged(adapter.bindingAdapterPosition)
            }
        }
    }

    /**
     * Bottom part of an attach row; in select mode it reports master = false. The toggle refreshes
     * the position captured at bind time, while a new selection uses bindingAdapterPosition.
     */
    private fun onAttachSecondClick(adapter: ViewHolder, position: Int, data: OrderStatus, view: View) {
        val oldSelected = selectedPosition
        if (selectMode) {
            callBack.onAttachAction(adapter.bindingAdapterPosition, false, data)
        } else {
            // 切换按钮栏展开状态
            if (oldSelected == adapter.bindingAdapterPosition) {
                expanded = !expanded
                notifyItemChanged(position)
            } else {
                selectedPosition = adapter.bindingAdapterPosition
                expanded = true
                if (oldSelected >= 0) {
                    notifyItemChanged(oldSelected)
                }
                notifyItemChanged(adapter.bindingAdapterPosition)
            }
        }
    }

    /**
     * Binds the bottom bar inside the row's own view through TradeOrderBottomBinding.bind, so both
     * row layouts must contain the bar's views. The bar is visible only when select mode is off,
     * this row is the selected one and expanded is true; in select mode it is hidden and its
     * listeners and icons are left as they were.
     */
    private fun bindOrderButtons(adapter: ViewHolder, position: Int, data: OrderStatus) {
        val bottomBinding = TradeOrderBottomBinding.bind(adapter.itemView)
        bottomBinding.llBottomView.visibility = if (selectMode || position != selectedPosition || !expanded) View.GONE else View.VISIBLE
        if (selectMode) {
            return
        }
        // Listeners are set on every bind so each points at this position's current order.
        bottomBinding.llChangeOrder.setOnClickListener { v -> dispatchModify(data, v) }
        bottomBinding.llCancelOrder.setOnClickListener { v -> dispatchCancel(data, v) }
        bottomBinding.llOrderDetail.setOnClickListener { v -> dispatchDetail(data, v) }
        bottomBinding.llStockDetail.setOnClickListener { v -> dispatchMessage(data, v) }


        // For type 21 orders the fourth button shows pause while condition_status is 0 or 1,
        // resume when it is 6, and a greyed pause for any other status; other orders show the
        // situation entry in c0.
        if (isConditionalOrder(data)) {
            if (data.condition_status == "0" || data.condition_status == "1") {
                bottomBinding.ivBottom4.setImageResource(LunaResourceMapper.mapShape(AppResources.DrawableResIds.ic_jc_icon_new_pause))
                bottomBinding.tvBottom4.text =
                    ResourceUtils.getString2(AppResources.StringRes.str_pause)
                bottomBinding.tvBottom4.setTextColor(ResourceUtils.getColor2(
                        LunaResourceMapper.mapColor(AppResources.ColorRes.c0)
                ))
            } else if(data.condition_status == "6"){
                bottomBinding.ivBottom4.setImageResource(LunaResourceMapper.mapShape(AppResources.DrawableResIds.ic_jc_icon_new_resume))
                bottomBinding.tvBottom4.text =
                    ResourceUtils.getString2(AppResources.StringRes.str_resume)
                bottomBinding.tvBottom4.setTextColor(ResourceUtils.getColor2(
                    LunaResourceMapper.mapColor(AppResources.ColorRes.c0)
                ))
            } else {
                bottomBinding.ivBottom4
                    .setImageResource(LunaResourceMapper.mapShape(AppResources.DrawableResIds.ic_jc_icon_new_pause_disable))
                bottomBinding.tvBottom4.text =
                    ResourceUtils.getString2(AppResources.StringRes.str_pause)
                bottomBinding.tvBottom4.setTextColor(ResourceUtils.getColor2(LunaResourceMapper.mapColor(AppResources.ColorRes.c_dis)))
            }
        } else {
            bottomBinding.ivBottom4.setImageResource(LunaResourceMapper.mapShape(AppResources.DrawableResIds.ic_jc_icon_new_stockdetail))
            bottomBinding.tvBottom4.text =
                ResourceUtils.getString2(AppResources.StringRes.str_situation)
            bottomBinding.tvBottom4.setTextColor(ResourceUtils.getColor2(
                    LunaResourceMapper.mapColor(AppResources.ColorRes.c0)
            ))
        }



        // Status 0 or 1 leaves change and cancel enabled, status 6 greys change but keeps cancel,
        // and any other status greys both. Only icons and colors change here; the click listeners
        // set above are the same in every case.
        if (data.condition_status == "0" || data.condition_status == "1") {
            bottomBinding.ivChangeOrder
                .setImageResource(LunaResourceMapper.mapShape(AppResources.DrawableResIds.ic_jc_icon_new_changeorder))
            bottomBinding.tvChangeOrder.setTextColor(ResourceUtils.getColor2(
                    LunaResourceMapper.mapColor(AppResources.ColorRes.c0)
            ))
            bottomBinding.ivCancelOrder.setImageResource(LunaResourceMapper.mapShape(AppResources.DrawableResIds.ic_jc_icon_new_cancelorder))
            bottomBinding.tvCancelOrder.setTextColor(ResourceUtils.getColor2(
                    LunaResourceMapper.mapColor(AppResources.ColorRes.c0)
            ))
        }else if(data.condition_status == "6"){
            bottomBinding.ivChangeOrder
                .setImageResource(LunaResourceMapper.mapShape(AppResources.DrawableResIds.ic_jc_icon_new_changeorder_disable))
            bottomBinding.tvChangeOrder.setTextColor(ResourceUtils.getColor2(
                LunaResourceMapper.mapColor(AppResources.ColorRes.c_dis)
            ))
            bottomBinding.ivCancelOrder.setImageResource(LunaResourceMapper.mapShape(AppResources.DrawableResIds.ic_jc_icon_new_cancelorder))
            bottomBinding.tvCancelOrder.setTextColor(ResourceUtils.getColor2(
                LunaResourceMapper.mapColor(AppResources.ColorRes.c0)
            ))
        } else {
            bottomBinding.ivChangeOrder
                .setImageResource(LunaResourceMapper.mapShape(AppResources.DrawableResIds.ic_jc_icon_new_changeorder_disable))
            bottomBinding.tvChangeOrder.setTextColor(ResourceUtils.getColor2(LunaResourceMapper.mapColor(AppResources.ColorRes.c_dis)))
            bottomBinding.ivCancelOrder.setImageResource(LunaResourceMapper.mapShape(AppResources.DrawableResIds.ic_jc_icon_new_cancelorder_disable))
            bottomBinding.tvCancelOrder.setTextColor(ResourceUtils.getColor2(LunaResourceMapper.mapColor(AppResources.ColorRes.c_dis)))
        }

    }


    /**
     * Passes the bar's change-order tap to the host with the bound order.
     */
    private fun dispatchModify(data: OrderStatus, view: View) {
        callBack.onModify(data)
    }

    private fun dispatchCancel(data: OrderStatus, view: View) {
        callBack.onCancel(data)
    }

    private fun dispatchDetail(data: OrderStatus, view: View) {
        callBack.onDetail(data)
    }

    private fun dispatchMessage(data: OrderStatus, view: View){
        callBack.onMessage(data)
    }

    /**
     * Holder for attach rows: applies the skin once at creation and, when the app language is
     * LANGUAGE_EN_US, swaps the master and sub images for their English versions; other languages
     * keep the images from the layout.
     */
    open class AttachOrderViewHolder(var binding: AttachOrderItemBinding) : ViewHolder(binding.root) {
        init {
            SkinManager.getInstance().apply(binding.root)
            // === compares references, so this matches only when getLanguage returns that same
            // LanguageLocal.LANGUAGE_EN_US instance.
            if (MultiLanguageUtil.getLanguage() === LanguageLocal.LANGUAGE_EN_US) {
                binding.ivMaster
                    .setImageResource(AppResources.DrawableResIds.jc_img_attach_order_master_eng)
                binding.ivSub
                    .setImageResource(AppResources.DrawableResIds.jc_img_attach_order_sub_eng)
            }
        }
    }


    /**
     * 获取条件单类型标签
     */
    private fun getConditionalOrderTypeLabel(orderType: String): String {
        // Returns the type-2 label for every call, whatever orderType is.
        return ResourceUtils.getString2(AppResources.StringRes.str_conditional_order_type_2)
    }

    /**
     * Null or empty text becomes "- -", the placeholder used throughout these rows.
     */
    private fun orDashes(value: String?): String {
        return  if (TextUtils.isEmpty(value)) "- -" else value!!
    }

    /**
     * VIEW_TYPE_ATTACH has the same value as attachViewType, 2.
     */
    companion object {
        // 绑单单
        const val VIEW_TYPE_ATTACH = 2
    }
}
