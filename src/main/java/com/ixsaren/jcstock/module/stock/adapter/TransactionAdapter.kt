/*
 * Supplies a single-row section to a vlayout DelegateAdapter that shows two lists side by side:
 * trust records on the left through TransactionLeftAdapter and deal details on the right through
 * DealDetailAdapter. Callers push data through update, which keeps the last non-null transactions
 * and census and then refreshes the row. onBindViewHolder first decides whether the whole row is
 * shown, then switches each side's group and passes data to the nested adapters. Clicks on the row
 * and on nested items are routed to TransactionCallback, while a fold flag loaded from UserConfig2
 * decides whether layoutShow is visible and is saved again on every toggle.
 */
package com.ixsaren.jcstock.module.stock.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.StockTransactionBinding
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.DealCensus
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.busi.POJO.TrustBean
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.userconfig.UserConfig2
import com.ixsaren.jcstock.module.stock.StockDisplayUtils
import com.ixsaren.jcstock.module.stock.adapter.DealDetailAdapter
import com.zhy.changeskin.SkinManager

class TransactionAdapter constructor(
    val context: Context,
    val callback: TransactionCallback
) : DelegateAdapter.Adapter<TransactionAdapter.TransactionViewHolder>() {
    private var transactions: TrustBean.StockTransactionList? = null
    private var census: DealCensus? = null
    /**
     * Overwritten by every onCreateViewHolder call, so it only refers to the most recently created
     * holder; binding code uses holder.binding instead.
     */
    private lateinit var binding: StockTransactionBinding
    private var market: MarketBean? = null
    /**
     * Seeded from the stored preference in init and flipped by the fold icon in onBindViewHolder.
     */
    private var chartShowStatus = false

    init {
        chartShowStatus = UserConfig2.getInstance().isShowTransaction(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        binding = StockTransactionBinding.inflate(LayoutInflater.from(context), parent, false)
        return TransactionViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update(
        market: MarketBean?,
        transactions: TrustBean.StockTransactionList? = null,
        census: DealCensus? = null
    ) {
        // A null market ends the call without changing stored data or notifying.
        market ?: return
        this.market = market
        // Null arguments keep the earlier values, so update(market) alone refreshes the market but
        // still shows the previous transactions and census.
        transactions?.let { this.transactions = it }
        census?.let { this.census = it }

       // getItemCount always returns 1, so the notifyItemChanged(0) branch is the one taken.
       if (itemCount == 1) {
            notifyItemChanged(0)
        } else {
            notifyDataSetChanged()
        }
    }

    /**
     * Only resets the fields and does not notify, so the bound row keeps its content until it is
     * bound again.
     */
    fun clear() {
        this.market = null
        this.transactions = null
        this.census = null
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        // Visibility is applied first so a hidden row returns before any data binding or listener
        // setup.
        val shouldShow = shouldShowItem()
        setItemVisibility(holder, shouldShow)

        if (!shouldShow) return

        // For a null or empty list the left group is shown and the nested adapter is not updated,
        // so it keeps whatever rows it had last.
        if (transactions == null || transactions?.size == 0) {
            holder.leftGroup.visibility = View.VISIBLE
        } else {
            holder.leftGroup.visibility = View.GONE
            // The cast depends on TransactionViewHolder's init having installed a
            // TransactionLeftAdapter on rvLeft.
            val leftAdapter = holder.leftRecycler.adapter as TransactionLeftAdapter
            leftAdapter.updateData(market, transactions!!)
            leftAdapter.notifyDataSetChanged()
        }

        // The right side follows the same rule: a null census, null detail list or empty detail
        // list shows rightGroup and leaves DealDetailAdapter untouched.
        if (census == null || census?.trustBeanDetailList == null || census?.trustBeanDetailList?.size == 0) {
            holder.rightGroup.visibility = View.VISIBLE
        } else {
            holder.rightGroup.visibility = View.GONE
            val rightAdapter = holder.rightRecycler.adapter as DealDetailAdapter
            rightAdapter.updateDeals(market, census!!)
            rightAdapter.notifyDataSetChanged()
        }

        holder.moreText.setOnClickListener {
            callback?.onMoreClick()
        }
        holder.layoutLeft.setOnClickListener {
            callback?.onLeftDetailClick()

        }
        holder.layoutRight.setOnClickListener {
            callback?.onRightDetailClick()
        }
        holder.leftRecycler.setOnClickListener { callback?.onLeftDetailClick() }
        holder.rightRecycler.setOnClickListener { callback?.onRightDetailClick() }

        if (chartShowStatus) {
            holder.binding.imgTrans.setImageResource(AppResources.DrawableRes.ic_jc_icon_new_fold)
            holder.binding.layoutShow.visibility = View.VISIBLE
        } else {
            holder.binding.imgTrans.setImageResource(AppResources.DrawableRes.ic_jc_icon_new_unfold)
            holder.binding.layoutShow.visibility = View.GONE
        }
        // Tapping flips the flag, rebinds the row so the icon and layoutShow follow it, and saves
        // the new value for later adapters.
        holder.binding.imgTrans.setOnClickListener {
            chartShowStatus = !chartShowStatus
            notifyDataSetChanged()
            UserConfig2.getInstance().setShowTransaction(context, chartShowStatus)
        }
    }

    /**
     * Every position reports the same fixed view type.
     */
    override fun getItemViewType(position: Int): Int {
        return 21
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    /**
     * Returns false without stockInfo or when its type is "I"; otherwise true when
     * StockDisplayUtils reports the market open or the exchange is not a US code, so a US stock
     * while closed is hidden.
     */
    private fun shouldShowItem(): Boolean {
        // 基础判断：市场信息或股票信息为空 -> 隐藏
        if (market?.stockInfo == null || market!!.stockInfo?.type == "I") {
            return false
        }

        // 美股条件判断
        return StockDisplayUtils.isMarketOpen(market?.stockInfo) ||
                !AppSession.isUsCode(market?.exchange)
    }

    /**
     * 统一设置条目显隐状态
     * 通过布局参数和透明度控制显隐
     */
    private fun setItemVisibility(holder: TransactionViewHolder, isVisible: Boolean) {
        // The row is hidden by setting its height and alpha to 0 instead of changing the item
        // count, so the section keeps exactly one item; requestLayout makes the new height take
        // effect.
        holder.itemView.apply {
            // 控制布局高度（核心隐藏逻辑）
            layoutParams.height = if (isVisible) RecyclerView.LayoutParams.WRAP_CONTENT
            else 0

            // 控制透明度
            alpha = if (isVisible) 1f else 0f

            requestLayout()
        }
    }

    interface TransactionCallback {
        fun onMoreClick()
        fun onLeftDetailClick()
        fun onRightDetailClick()
    }

    /**
     * Declared inner so it can use the outer adapter's context and callback when it builds the
     * nested adapters.
     */
    inner class TransactionViewHolder(binding: StockTransactionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var binding: StockTransactionBinding
        var leftGroup: Group
        var rightGroup: Group
        var leftRecycler: RecyclerView
        var rightRecycler: RecyclerView
        var moreText: TextView
        var layoutLeft: ConstraintLayout
        var layoutRight: ConstraintLayout


        init {
            SkinManager.getInstance().injectSkin(itemView)
            this.binding = binding
            leftGroup = binding.layoutLeftGroup
            rightGroup = binding.layoutRightGroup
            leftRecycler = binding.rvLeft
            rightRecycler = binding.rvRight
            moreText = binding.tvMore
            layoutLeft = binding.layoutLeft
            layoutRight = binding.layoutRight

            // Each holder creates its nested adapters once, and onBindViewHolder later casts them
            // back and feeds them.
            leftRecycler.layoutManager = LinearLayoutManager(context)
            val leftRecyclerAdapter =
                TransactionLeftAdapter(context, object : TransactionLeftAdapter.TransactionLeftListener {
                    override fun onItemClick() {
                        callback?.onLeftDetailClick()
                    }
                })
            leftRecycler.adapter = leftRecyclerAdapter

            rightRecycler.layoutManager = LinearLayoutManager(context)
            val rightRecyclerAdapter =
                DealDetailAdapter(context, object : DealDetailAdapter.DealDetailListener {
                    override fun onClick() {
                        callback?.onRightDetailClick()
                    }
                })
            rightRecycler.adapter = rightRecyclerAdapter
        }
    }
}
