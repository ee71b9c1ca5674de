/*
 * Shows a single bid/ask depth row for a quote in a vlayout list, or no row for the cases
 * getItemCount filters out. Callers push a MarketBean and HandicapBean through updateHandicap or
 * setMarketBean, and each call refreshes the row. onBindViewHolder hands both beans to
 * HandicapView2 and wires a toggle button. The toggle flips chartShowStatus, rebinds the row and
 * saves the choice through UserConfig2. Binding does nothing until both beans are set.
 */
package com.ixsaren.jcstock.module.stock.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.StockBuySellGearBinding
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.base.view.HandicapView2
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.HandicapBean
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.AppState
import com.ixsaren.jcstock.common.StockViewUtils
import com.ixsaren.jcstock.common.userconfig.UserConfig2
import com.zhy.changeskin.SkinManager
import kotlin.math.max

class HandicapAdapter2(
    private val context: Context,
    marketBean: MarketBean?
) : ThrottledAdapter<HandicapAdapter2.HandicapViewHolder>() {

    private var marketBean = marketBean
    private var handicap: HandicapBean? = null
    private var itemBinding: StockBuySellGearBinding? = null

    /**
     * Whether the full depth is shown. It starts from the saved user setting and is flipped and
     * saved again by the toggle click in onBindViewHolder.
     */
    private var chartShowStatus = UserConfig2.getInstance().isShowBuySellGear(context)

    fun setMarketBean(marketBean: MarketBean?) {
        this.marketBean = marketBean
        // getItemCount only ever returns 0 or 1. So with one visible row the change goes through
        // throttledNotifyItemChanged, and with zero rows a full notify lets the list see the row
        // appear.
        if (itemCount == 1) {
            throttledNotifyItemChanged(0)
        } else {
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateHandicap(handicap: HandicapBean?, marketBean: MarketBean?) {
        // A null marketBean is ignored entirely, so the previous handicap is kept as well.
        marketBean ?: return
        this.handicap = handicap
        this.marketBean = marketBean
        if (itemCount == 1) {
            throttledNotifyItemChanged(0)
        } else {
            notifyDataSetChanged()
        }
    }

    /**
     * Replaces the bean without any notify; the row shows it only at its next bind.
     */
    fun setMarket(marketBean: MarketBean?) {
        this.marketBean = marketBean
    }

    /**
     * Drops both beans without notifying, so any row already on screen keeps its last drawn data.
     */
    fun clear() {
        handicap = null
        marketBean = null
    }

    override fun getItemCount(): Int {
        marketBean?.run {
            // A stock whose speType or type is "I" never gets a depth row, whatever the exchange.
            if ("I" == stockInfo?.speType || "I" == stockInfo?.type) {
                return 0
            }
        }
        // Option quotes and other quotes are gated by separate cached flags
        if (AppSession.isUsCode(marketBean?.exchange)) {
            // For US codes, option quotes need AppState.cachedTopTip and all other quotes need
            // AppState.cachedPushOn; otherwise there is no row.
            if (StockViewUtils.isOptionBean(marketBean)) {
                if (!AppState.cachedTopTip) {
                    return 0
                }

            } else {
                if (!AppState.cachedPushOn) {
                    return 0
                }
            }
        }
        return 1
    }


    override fun getItemId(position: Int): Long {
        // Uses the hash of the bid level at this position as the id. A null entry gives 0, and a
        // null or empty bid list falls back to the default id.
        handicap?.arrBidPriceLevels?.let {
            if (it.isNotEmpty()) {
                it[position]?.let { itSub ->
                    return itSub.hashCode().toLong()
                }
                return 0L
            }
        }
        return super.getItemId(position)
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    fun getContext(): Context {
        return context
    }

    fun getMarketBean(): MarketBean? {
        return marketBean
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: HandicapViewHolder, position: Int) {
        if (marketBean == null) {
            return
        }
        if (handicap == null) {
            return
        }
        val handicapItemSize = handicap?.arrBidPriceLevels?.size ?: 0
        val askHandicapSize = handicap?.arrOfferPriceLevels?.size ?: 0
        // The toggle is hidden only when the deeper side has exactly one level. For example, 5 bid
        // levels and 3 ask levels give a size of 5, so the toggle is shown; 0 levels also shows
        // it.
        val size = max(handicapItemSize, askHandicapSize)
        if (size == 1) {
            holder.imgBidAsk.visibility = View.GONE
        } else {
            holder.imgBidAsk.visibility = View.VISIBLE
        }

        if (chartShowStatus) {
            holder.imgBidAsk.setImageResource(AppResources.drawable.ic_jc_icon_new_fold)
        } else {
            holder.imgBidAsk.setImageResource(AppResources.drawable.ic_jc_icon_new_unfold)
        }
        holder.handIpView.setData(handicap, marketBean)
        holder.handIpView.setShowAllSize(chartShowStatus)
        // The click changes adapter-wide state, so notifyDataSetChanged rebinds the row with the
        // new icon and setShowAllSize value before the choice is saved.
        holder.imgBidAsk.setOnClickListener {
            chartShowStatus = !chartShowStatus
            notifyDataSetChanged()
            UserConfig2.getInstance().setShowBuySellGear(context, chartShowStatus)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HandicapViewHolder {
        // The last inflated binding is also kept in itemBinding.
        itemBinding = StockBuySellGearBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false,
        )
        return HandicapViewHolder(itemBinding!!)
    }

    override fun getItemViewType(position: Int): Int {
        // Every position reports the same view type.
        return 14
    }

    /**
     * Holds the title, toggle and depth view of one row, and applies the current skin to it when
     * inflated.
     */
    inner class HandicapViewHolder(var binding: StockBuySellGearBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var tvTitle: TextView = binding.tvTitle
        var imgBidAsk: ImageView = binding.imgBidAsk
        var handIpView: HandicapView2 = binding.handIpView
        init {
            SkinManager.getInstance().injectSkin(itemView)
        }

    }
}
