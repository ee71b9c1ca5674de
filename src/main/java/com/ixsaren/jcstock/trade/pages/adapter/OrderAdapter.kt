/*
 * Lists orders as checkable rows and reports to OrderCallback whether every row is checked. Each
 * bind shows name and code, market, a buy or sell label, quantity and price, and mirrors the row's
 * `checked` flag into the checkbox. setOrders installs the list, and setAllChecked overwrites
 * every flag. Toggling a row, by tapping it or its checkbox, writes the flag into the CancelAllRow
 * and recomputes the all-checked state.
 */
package com.ixsaren.jcstock.trade.pages.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.account.viewmodel.CancelAllRow
import app.binding.CancelAllOrderItemBinding
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.AppState
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.NumberFormatUtils
import com.ixsaren.jcstock.common.StockViewUtils
import com.zhy.changeskin.SkinManager

class OrderAdapter (
    val context: Context,
    val callback: OrderCallback
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Empty until setOrders is called, so the adapter shows no rows before then.
     */
    private var orders: List<CancelAllRow> = ArrayList()

    private var defaultNameFirst = true
    private var hkNameFirst = true
    init {
        // Both flags are read once, at construction; later changes in AppState are not picked up
        // by an existing adapter.
        defaultNameFirst = AppState.getAccountFlag()
        hkNameFirst = AppState.getTradeFlag()
    }

    private class OrderViewHolder(var binding: CancelAllOrderItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            SkinManager.getInstance().injectSkin(binding.root)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val orderHolder = holder as OrderViewHolder
        val info = orders[position].orderStatus
        val checked = orders[position].checked
        // The trade flag decides the name/code order when AppSession.isUsCode accepts the
        // exchange; otherwise the account flag decides.
        val nameFirst = if (AppSession.isUsCode(info.exchange)) hkNameFirst else defaultNameFirst
        bindNameAndCode(nameFirst, info, orderHolder.binding.tvName, orderHolder.binding.tvCode)
        orderHolder.binding.marketTip.text = info.exchange
        // dir -1 marks a sell order
        if (info.dir != null && info.dir == -1) {
            // A sell with open_close_flag 1 gets the plain sell label for option stocks and the
            // margin-sell label otherwise. Any other sell gets the plain sell label.
            if (info.open_close_flag != null && info.open_close_flag == 1) {
                if (StockViewUtils.isOptionStock(info.stockInfo)) {
                    orderHolder.binding.tvTradeFlag.text = context.getString(AppResources.StringRes.str_sell)
                } else orderHolder.binding.tvTradeFlag.text = context.getString(AppResources.StringRes.str_sell_margin)
            } else {
                orderHolder.binding.tvTradeFlag.text = context.getString(AppResources.StringRes.str_sell)
            }
        } else {
            // A null dir or any other dir is treated as a buy; open_close_flag 2 turns the label
            // into close purchase.
            if (info.open_close_flag != null && info.open_close_flag == 2) {
                orderHolder.binding.tvTradeFlag.text = context.getString(AppResources.StringRes.str_close_purchase)
            } else {
                orderHolder.binding.tvTradeFlag.text = context.getString(AppResources.StringRes.str_buy)
            }
        }
        if (info.orderqty != null) {
            // The lot size is passed through as null when there is no crypto info.
            orderHolder.binding.tvAmount.text = NumberFormatUtils.formatQuantity(info.orderqty, info.getCryptoInfo()?.lotSize)
        } else orderHolder.binding.tvAmount.text = "- -"
        // A positive price is formatted, and a zero or negative price shows the market-price
        // label. For example, "0" shows market price and null shows "- -".
        if (info.orderprice != null && info.orderprice.toDouble() > 0) {
            orderHolder.binding.tvPrice.text = FormatUtils.formatPriceByOrder(info.orderprice, info)
        } else if (info.orderprice != null) {
            orderHolder.binding.tvPrice.text = context.getString(AppResources.StringRes.str_market_price)
        } else orderHolder.binding.tvPrice.text = "- -"

        // Detach the listener of a recycled row before restoring this row's state
        orderHolder.binding.cbAgree.setOnCheckedChangeListener(null)
        orderHolder.binding.cbAgree.isChecked = checked
        orderHolder.binding.root.setOnClickListener {
            // Sets the flag to the opposite of the checkbox's current state. notifyItemChanged
            // then rebinds the row so the checkbox shows it; this path does not pass through the
            // checkbox listener.
            orders[position].checked = !orderHolder.binding.cbAgree.isChecked
            notifyItemChanged(position)

            // Recomputed over the whole list on each toggle.
            callback.onCheckedStateChanged(this.orders.all { it.checked })

        }
        // Attached only after isChecked is restored, so binding itself never writes a flag or
        // fires the callback.
        orderHolder.binding.cbAgree.setOnCheckedChangeListener { buttonView, isChecked ->
            orders[position].checked = isChecked
            callback.onCheckedStateChanged(this.orders.all { it.checked })
        }
    }

    override fun getItemCount(): Int {
        return orders.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = CancelAllOrderItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return OrderViewHolder(inflate)
    }

    /**
     * Does not call the callback; the caller already knows the resulting state. All rows are
     * rebound to show it.
     */
    fun setAllChecked(all: Boolean) {
        for (order in orders) {
            order.checked = all
        }
        notifyDataSetChanged()
    }

    fun setOrders(datas: List<CancelAllRow>) {
        // The list is kept by reference, so checked flags are written back into the caller's
        // CancelAllRow objects.
        this.orders = datas
        notifyDataSetChanged()
    }

    /**
     * Uses stockInfo's name and code when stockInfo is present, otherwise the order's own name and
     * code, with "- -" for null or empty values. Codes go through getCodeAfterAt in both cases.
     * When nameFirst is false, the name goes to codeView and the code to nameView.
     */
    private fun bindNameAndCode(
        nameFirst: Boolean,
        status: OrderStatus,
        nameView: TextView,
        codeView: TextView
    ) {
        val hasOptionInfo = status.stockInfo != null
        if (nameFirst) {
            if (hasOptionInfo) {
                nameView.text = status.stockInfo!!.name
                codeView.text = StockViewUtils.getCodeAfterAt(status.stockInfo!!.code)
            } else {
                nameView.text = if (TextUtils.isEmpty(
                        status.name
                    )
                ) "- -" else status.name
                codeView.text = if (TextUtils.isEmpty(
                        status.code
                    )
                ) "- -" else StockViewUtils.getCodeAfterAt(
                    status.code
                )
            }
        } else {
            if (hasOptionInfo) {
                nameView.text = StockViewUtils.getCodeAfterAt(status.stockInfo!!.code)
                codeView.text = status.stockInfo!!.name
            } else {
                nameView.text = (if (TextUtils.isEmpty(status.code)) "- -" else StockViewUtils
                    .getCodeAfterAt(status.code))
                codeView.text = if (TextUtils.isEmpty(
                        status.name
                    )
                ) "- -" else status.name
            }
        }
    }

    /**
     * Receives true only when every row's flag is set.
     */
    interface OrderCallback {
        fun onCheckedStateChanged(all: Boolean)
    }
}
