/*
 * Shows one row of trade, position, order and history buttons for a quote, each forwarding its tap
 * to a TradeActionCallback. getItemCount decides whether the row exists at all. The row needs a
 * tradable MarketBean, and "C" stocks also need a logged-in account number. updateMarket refreshes
 * the list only when the first market bean arrives. The other setters and clear only store values
 * without notifying.
 */
package com.ixsaren.jcstock.module.stock.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.StockNewPositionsBinding
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.busi.POJO.exchange.AppPosition
import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.StockUtilsKt
import com.zhy.changeskin.SkinManager

class TradeActionAdapter(
    private val context: Context,
    private val callback: TradeActionCallback
) : DelegateAdapter.Adapter<TradeActionAdapter.TradeActionViewHolder>() {


    private var appPosition: AppPosition? = null
    private var marketBean: MarketBean? = null
    private var orderStatuses: List<OrderStatus>? = null
    private var orderStatusList: MutableList<OrderStatus>? = null

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    /**
     * Listeners are set again on every bind, so a recycled holder always calls this adapter's
     * callback.
     */
    override fun onBindViewHolder(holder: TradeActionViewHolder, position: Int) {
        holder.binding.tradeLayout.setOnClickListener {
            callback.onTradeClick()
        }

        holder.binding.positionLayout.setOnClickListener {
            callback.onPositionClick()
        }

        holder.binding.orderLayout.setOnClickListener {
            callback.onOrderClick()
        }

        holder.binding.historyLayout.setOnClickListener {
            callback.onHistoryClick()
        }

        marketBean?.let {
            // For crypto codes, trading is hidden when isTrading is 0 and relateTrading is 1. It
            // is shown when cryptoInfo is present otherwise. A null cryptoInfo leaves the holder's
            // previous visibility unchanged.
            if (AppSession.isCryptoCode(it.exchange)){
                val cryptoInfo = it.cryptoInfo
                if (cryptoInfo != null && cryptoInfo.isTrading == 0 && cryptoInfo.relateTrading == 1){
                    holder.binding.tradeLayout.visibility = View.GONE
                } else if (cryptoInfo != null) {
                    holder.binding.tradeLayout.visibility = View.VISIBLE
                }
            } else {
                // Non-crypto quotes always show the trade button. With no marketBean the
                // visibility is left as it is.
                holder.binding.tradeLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TradeActionViewHolder {
        val itemBinding = StockNewPositionsBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false,
        )
        return TradeActionViewHolder(itemBinding)
    }

    override fun getItemViewType(position: Int): Int {
        // Every position reports the same view type.
        return 15
    }

    fun updateMarket(marketBean: MarketBean) {
        // Only the first non-null bean triggers notifyDataSetChanged, so getItemCount is re-read
        // and the row can appear. Later beans are stored silently and show up at the next bind.
        if (this.marketBean == null) {
            this.marketBean = marketBean
            notifyDataSetChanged()
        }
        this.marketBean = marketBean
    }


    fun setPosition(appPosition: AppPosition?) {
        // A null position is ignored, so the stored one is kept.
        appPosition ?: return
        this.appPosition = appPosition
    }

    /**
     * Resets all stored state without notifying the list.
     */
    fun clear() {
        appPosition = null
        orderStatuses = null
        orderStatusList = null
        marketBean = null
    }

    override fun getItemCount(): Int {
        if (!StockUtilsKt.isTradable(marketBean)) {
            return 0
        }

        // A stock whose speType or type is "C" gets the row only when AppSession has an account
        // number.
        if ("C" == marketBean?.stockInfo?.speType || "C" == marketBean?.stockInfo?.type) {
            if (AppSession.getInstance().accountNo == null) {
                return 0
            }
        }

        return 1
    }

    fun getContext() = context

    fun setOrderStatuses(list: List<OrderStatus>?) {
        orderStatuses = list
    }

    fun setOrderStatusList(mutableList: MutableList<OrderStatus>?) {
        orderStatusList = mutableList
    }

    fun getCallback() : TradeActionCallback {
        return callback
    }

    /**
     * Applies the current skin to the inflated row.
     */
    inner class TradeActionViewHolder(var binding: StockNewPositionsBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            SkinManager.getInstance().injectSkin(binding.root)
        }
    }

    /**
     * Receives taps from the row: tradeLayout, positionLayout, orderLayout and historyLayout map
     * to onTradeClick, onPositionClick, onOrderClick and onHistoryClick.
     */
    interface TradeActionCallback {
        fun onHistoryClick()
        fun onOrderClick()
        fun onTradeClick()
        fun onPositionClick()
    }
}
