/*
 * Shows a panel of order statuses for one market, with a close button and a link to the full order
 * list. `setData` stores the orders. It redraws through `showMarket` only while the panel is
 * visible and a market is set, so orders passed earlier appear on the next `showMarket` call.
 * `showMarket` shows the panel, records the market and switches between the empty layout and the
 * order layout. It also passes the list to the adapter and shows "see more" when there are more
 * than three orders. Tapping a row opens that order's detail screen.
 */
package com.ixsaren.jcstock.module.stock.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.module.orders.OrderDetailActivity
import com.ixsaren.jcstock.module.orders.OrderListActivity
import com.ixsaren.jcstock.module.orders.adapter.OrderStatusAdapter
import com.zhy.changeskin.SkinManager
import app.binding.TradeFastTransactionBinding
import app.skin.LunaResourceMapper

/**
 * 功能描述:快速交易的自定义组件
 */
class FastTransaction @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null

): LinearLayout(context,attrs) {
    /**
     * Inflated with attachToRoot set to true, so the layout becomes a child of this view instead
     * of being returned separately.
     */
    lateinit var binding: TradeFastTransactionBinding
    private var  orders:List<OrderStatus>?=null
    var marketBean: MarketBean? = null

    init {
        binding = TradeFastTransactionBinding.inflate(LayoutInflater.from(context), this, true)
        SkinManager.getInstance().injectSkin(binding.root)
        // Only this one skin mode value gets the shadow colour; any other mode keeps the shadow
        // colour set by the layout.
        if(com.ixsaren.jcstock.common.ResourceUtils.skinMode == 95534) {
            binding.layoutShadow.setShadowColor(ResourceUtils.getColor2(AppResources.ColorRes.cor_shadow_bottom_view_luna))
        }
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = layoutManager
        // showMarket casts the adapter back to OrderStatusAdapter, so setting an adapter of
        // another type here would make it throw ClassCastException.
        binding.recyclerView.adapter = OrderStatusAdapter(context, false, OrderClickListener(context),false)

    }

    /**
     * The market's exchange is null until `showMarket` runs; the result is passed as the last
     * argument when opening the order list.
     */
    private fun isSupportedExchange(): Boolean {
        return AppSession.isCryptoCode(marketBean?.exchange)
    }

    /**
     * Keeps the view's context so a tapped row can start the detail activity for its order; the
     * position argument is not used.
     */
    class OrderClickListener(private val context: Context) : OrderStatusAdapter.OrderActionListener {
        override fun onOrderClick(position: Int, orderStatus: OrderStatus) {
            context.startActivity(OrderDetailActivity.createIntent(context, orderStatus))
        }

    }

    fun showMarket(marketBean :MarketBean){
        visibility = VISIBLE
        binding.ivCloseTransaction.setOnClickListener {
            hide()
        }
        this.marketBean = marketBean
        updateEmptyView()
        // An empty listener still makes the container clickable, so taps on the panel are consumed
        // instead of reaching views behind it.
        binding.container.setOnClickListener { }

        (binding.recyclerView.adapter as OrderStatusAdapter).updateList(orders)
        // More than three orders shows the link: four orders shows it, while three or fewer, or
        // null, hides it.
        if (orders != null && orders!!.size > 3) {
            binding.tvSeeMore.visibility = VISIBLE
        } else {
            binding.tvSeeMore.visibility = GONE
        }

        // The lambda captures this call's `marketBean` parameter, so each `showMarket` rebinds the
        // link to the newest market's code.
        binding.tvSeeMore.setOnClickListener {
            context.startActivity(
                OrderListActivity.createIntent(
                    context, 0, marketBean.code, null, null, false,
                    isSupportedExchange()
                )
            )
        }

    }
    fun hide() {
        visibility = GONE
    }
    fun isShowing():Boolean {
        return visibility == VISIBLE
    }
    private fun updateEmptyView() {
        if (orders == null || orders!!.size == 0) {
            binding.layoutErr.visibility = VISIBLE
            binding.layoutOrder.visibility = GONE
        }else{
            binding.layoutErr.visibility = GONE
            binding.layoutOrder.visibility = VISIBLE
        }
        // The error text and icon are set on every call, whichever branch ran above.
        binding.tvError.text = context.getString(AppResources.StringRes.str_no_data)
        binding.ivError.setImageResource(LunaResourceMapper.mapShape(AppResources.DrawableRes.jc_icon_new_nodata))

    }
    fun setData(ordersList:List<OrderStatus>?) {
        this.orders = ordersList
        if(isShowing() && marketBean!=null){
            showMarket(marketBean!!)
        }

    }
}
