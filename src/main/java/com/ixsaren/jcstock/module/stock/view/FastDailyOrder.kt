/*
 * Shows a compact panel of today's orders for one market item, listing at most three of them and
 * linking to the full order list. Callers pass the orders through setDataToday and open the panel
 * with show, which rebinds every listener and refills the single adapter created at construction.
 * A later setDataToday re-renders only while the panel is visible. Row plus and minus taps first
 * pass trade-password verification, then modifyOrderPrice steps the price, may ask for
 * confirmation, writes the new price into the stored list and reports it through callback. Other
 * row actions go straight to callback.
 */
package com.ixsaren.jcstock.module.stock.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.TradeFastOrderBinding
import app.skin.LunaResourceMapper
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus
import com.ixsaren.jcstock.common.ResourceUtils as SkinUtils
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.StringUtils
import com.ixsaren.jcstock.common.TradeFormatUtils
import com.ixsaren.jcstock.module.dialog.ConfirmDialog
import com.ixsaren.jcstock.module.orders.OrderListActivity
import com.ixsaren.jcstock.trade.pages.OrderListAdapter
import com.ixsaren.jcstock.ui.verification.TradePwdCallback
import com.ixsaren.jcstock.ui.verification.TradePwdDialogHelper
import com.ixsaren.jcstock.view.DialogHelper2
import com.zhy.changeskin.SkinManager
import kotlin.jvm.JvmOverloads
import java.math.BigDecimal

class FastDailyOrder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Market item the panel was last shown for. It is set by show and read by the price-jump check
     * and the crypto test.
     */
    var marketBean: MarketBean? = null
    /**
     * Today's orders, held by reference: replaceOrderStatus writes into this same list object, so
     * the caller's list sees the replacement.
     */
    private var dataToday: MutableList<OrderStatus>? = null

    /**
     * Redraws only when the panel is visible and a market item is already known. While hidden, the
     * next show call picks up the stored list.
     */
    fun setDataToday(dataToday: MutableList<OrderStatus>?) {
        this.dataToday = dataToday
        if (showing) {
            marketBean?.let { show(it) }
        }
    }

    /**
     * Row actions reported to the host. The adapter listener in show maps each adapter event to
     * one of these, and onModify fires after a local price change.
     */
    interface OrderCallback {
        fun onDetail(status: OrderStatus)

        fun onModify(status: OrderStatus)

        fun onCancel(status: OrderStatus)

        fun onSelect(status: OrderStatus)

        fun onRemove(status: OrderStatus)
    }

    var callback: OrderCallback? = null

    lateinit var binding: TradeFastOrderBinding

    init {
        // Inflates the layout with this view as parent and attaches it, so binding.root is already
        // a child here when the skin is injected.
        binding = TradeFastOrderBinding.inflate(LayoutInflater.from(context), this, true)
        SkinManager.getInstance().injectSkin(binding.root)
        // Only in this one skin mode is the shadow recoloured; in every other mode the layout's
        // own shadow colour stays.
        if (SkinUtils.skinMode == 95534) {
            binding.layoutShadow.setShadowColor(com.android.base.develop.utils.other.ResourceUtils.getColor2(
                    AppResources.ColorRes.cor_shadow_bottom_view_luna))
        }
        // dataToday is still null at this point during construction, so the adapter starts without
        // orders and show fills it later through setOrders.
        val adapter = OrderListAdapter(context, dataToday as ArrayList<OrderStatus>?)
        adapter.setReadOnly(false)
        binding.listviewToday.layoutManager = LinearLayoutManager(context)
        binding.listviewToday.adapter = adapter
    }

    /**
     * 提交更改价格
     *
     * @param isPlus 加价
     */
    private fun modifyOrderPrice(isPlus: Boolean, status: OrderStatus, setResult: Boolean, adapter: OrderListAdapter) {
        // The current price and the step both come from formatting helpers as strings and are
        // combined as BigDecimal, so the sum avoids binary rounding; a non-numeric string makes
        // the BigDecimal constructor throw.
        var oldPrice = BigDecimal(FormatUtils.formatPriceByOrder(status.orderprice, status))
        var precision = BigDecimal(TradeFormatUtils.formatOrderPrice(isPlus, status))

        var newPrice = 0.0
        if (isPlus) {
            newPrice = oldPrice.add(precision).toDouble()
        } else {
            var price = oldPrice.subtract(precision).toDouble()
            // Stepping down is clamped at zero. For example, 0.00 minus a step of 0.01 gives
            // -0.01, which becomes 0.0.
            if (price < 0) {
                price = 0.0
            }
            newPrice = price
        }
        val marketBean = this.marketBean
        // 股票价格是否超出找价范围
        if (!setResult && marketBean != null && TradeFormatUtils.isPriceJumpAlert(newPrice, marketBean, false)) {
            val params = DialogHelper2.DialogParams()
            params.title = ""
            params.message = context.getString(AppResources.StringRes.str_fast_changeorder_limit_tips)
            params.negativeText = context.getString(AppResources.StringRes.str_cancel)
            params.positiveText = context.getString(AppResources.StringRes.str_continue_changeorder)
            DialogHelper2.showParamsDialogWithCancel(context, params, object : ConfirmDialog.OnButtonClickListener {
                override fun onClick(dialog: ConfirmDialog) {
                    dialog.dismiss()
                    modifyOrderPrice(isPlus, status, true, adapter)
                }
            }, DismissListener())
            // Nothing changes until the user continues; the cancel button only dismisses the
            // dialog.
            return
        }
        // The order object is changed in place, then the adapter row, the stored list and the host
        // are updated in that order.
        status.orderprice = newPrice
        adapter.updateOrder(status)
        replaceOrderStatus(status)
        callback?.onModify(status)
    }

    /**
     * Replaces only the first entry whose orderSeq matches, then redraws on a later frame. With no
     * list nothing happens; with no match the list is unchanged but is still redrawn.
     */
    private fun replaceOrderStatus(newDeal: OrderStatus) {
        dataToday?.let { listData ->
            for (i in listData.indices) {
                if (StringUtils.isEqual(listData[i].orderSeq, newDeal.orderSeq)) {
                    listData[i] = newDeal
                    break
                }
            }
            binding.listviewToday.post {
                (binding.listviewToday.adapter as OrderListAdapter).notifyDataSetChanged()
            }
        }
    }

    private class DismissListener : ConfirmDialog.OnButtonClickListener {
        override fun onClick(dialog: ConfirmDialog) {
            dialog.dismiss()
        }
    }

    private fun updateEmptyState() {
        // A null or empty list shows the no-data layout instead of the order list. The error text
        // and icon are set on every call either way.
        if (dataToday == null || dataToday!!.size == 0) {
            binding.layoutErr.visibility = View.VISIBLE
            binding.layoutTodayOrder.visibility = View.GONE
        } else {
            binding.layoutErr.visibility = View.GONE
            binding.layoutTodayOrder.visibility = View.VISIBLE
        }
        binding.tvError.text = context.getString(AppResources.StringRes.str_no_data)
        binding.ivError.setImageResource(LunaResourceMapper.mapShape(AppResources.DrawableRes.jc_icon_new_nodata))
    }

    /**
     * True when the shown market item's exchange counts as crypto; this value is passed on to the
     * full order list.
     */
    private val isSpecialExchange: Boolean
        get() = AppSession.isCryptoCode(marketBean?.exchange)

    val showing: Boolean
        get() = visibility == VISIBLE

    fun hide() {
        visibility = GONE
    }

    /**
     * Each call registers every click listener and the adapter listener again, replacing the
     * earlier ones, so calling it again is how the panel refreshes.
     */
    fun show(marketBean: MarketBean) {
        visibility = VISIBLE
        binding.ivCloseOrder.setOnClickListener { hide() }
        this.marketBean = marketBean
        updateEmptyState()
        binding.quickOrder.setOnClickListener { view ->
        }

        // More than three orders shows the first three plus the see-more link. subList is a view
        // over dataToday, not a copy; for example, five orders show items 0 to 2.
        if (dataToday != null && dataToday!!.size > 3) {
            val list = dataToday!!.subList(0, 3)
            (binding.listviewToday.adapter as OrderListAdapter).setOrders(list)
            binding.listviewToday.post { (binding.listviewToday.adapter as OrderListAdapter).notifyDataSetChanged() }
            binding.tvSeeMoreToday.visibility = View.VISIBLE
        } else {
            (binding.listviewToday.adapter as OrderListAdapter).setOrders(dataToday)
            binding.listviewToday.post { (binding.listviewToday.adapter as OrderListAdapter).notifyDataSetChanged() }
            binding.tvSeeMoreToday.visibility = View.GONE
        }
        // Opens the full order list for this market item's code, passing the crypto flag.
        binding.tvSeeMoreToday.setOnClickListener { view: View? ->
            context.startActivity(
                OrderListActivity.createIntent(
                    context,
                    0,
                    marketBean.code,
                    null,
                    null,
                    false,
                    isSpecialExchange
                )
            )
        }
        (binding.listviewToday.adapter as OrderListAdapter)
            .setListener(object : OrderListAdapter.OrderActionListener {
                // A plain row tap does nothing; only the explicit actions below are forwarded.
                override fun onItemClick(order: OrderStatus) {
                }

                override fun onOrderDetailClick(order: OrderStatus) {
                    callback?.onDetail(order)
                }

                // The adapter's change-order event is reported as onCancel; below, stock-detail is
                // reported as onRemove and cancel-order as onSelect.
                override fun onChangeOrder(order: OrderStatus) {
                    callback?.onCancel(order)
                }

                override fun onStockDetailClick(order: OrderStatus) {
                    callback?.onRemove(order)
                }

                override fun onPlusClick(order: OrderStatus) {
                    // A price change requires trade-password verification first. Cancelling the
                    // verification leaves the order untouched.
                    TradePwdDialogHelper.getInstance().verify(
                        context,
                        object : TradePwdCallback {
                            override fun onSuccess() {
                                val adapter = binding.listviewToday
                                    .adapter as OrderListAdapter
                                modifyOrderPrice(true, order, false, adapter)
                            }

                            override fun onCancel2() {
                            }
                        })
                }

                override fun onCancelOrder(order: OrderStatus) {
                    callback?.onSelect(order)
                }

                override fun onMinusClick(order: OrderStatus) {
                    TradePwdDialogHelper.getInstance().verify(
                        context,
                        object : TradePwdCallback {
                            override fun onSuccess() {
                                val adapter = binding.listviewToday.adapter as OrderListAdapter
                                modifyOrderPrice(false, order, false, adapter)
                            }

                            override fun onCancel2() {
                            }
                        })
                }
            })
    }
}
