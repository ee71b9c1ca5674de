/*
 * Renders conditional stock orders as list rows and shows each one's status, direction, trigger,
 * price, quantity and dates. Callers push data in through replaceOrders, which replaces the
 * internal list and calls notifyDataSetChanged so the list calls getView again for visible rows.
 * getView reuses recycled rows through a ViewHolder kept in the view tag, so every bind must reset
 * any visibility or text it might have changed earlier. Taps on the change and recall buttons go
 * to OrderActionListener as a row position, not as an order.
 */
package com.ixsaren.jcstock.hktrade.trade.conditional

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.NumberFormatUtils
import com.ixsaren.jcstock.common.ResourceUtils
import com.ixsaren.jcstock.common.StockViewUtils
import com.ixsaren.jcstock.common.StringUtils
import com.ixsaren.jcstock.common.TradeFormatUtils
import com.ixsaren.jcstock.common.tools.JcDecimalFormat
import com.zhy.changeskin.SkinManager
import java.util.ArrayList

/**
 * The listener is public and mutable, so it can be swapped after construction; callbacks always go
 * to whichever listener is set at tap time.
 */
class ConditionalRecordAdapter2(private val context: Context, var listener: OrderActionListener) : BaseAdapter() {
    /**
     * The list is created empty and never reassigned, so the non-null assertions below cannot fail
     * on null, although the type allows it.
     */
    private val orders: MutableList<OrderStatus>? = ArrayList()
    val selectedIndex: MutableLiveData<Int> = MutableLiveData()
    override fun getCount(): Int {
        return orders?.size ?: 0
    }

    /**
     * Throws for any position outside 0 until getCount, since it indexes the list directly.
     */
    override fun getItem(position: Int): OrderStatus {
        return orders!![position]
    }

    override fun getItemId(position: Int): Long {
        return 0
    }


    var priceFormat = JcDecimalFormat("0.00")
    @SuppressLint("StringFormatInvalid")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ViewHolder
        var view: View? = null
        // With no recycled view, a fresh row is inflated with a null parent, skinned, and its
        // child views are cached in a new holder; otherwise the holder stored in the tag is
        // reused.
        if (convertView == null) {
            holder = ViewHolder()
            view = LayoutInflater.from(context)
                    .inflate(R.layout.item_conditional_record_content, null)
            SkinManager.getInstance().injectSkin(view)
            holder.name = view.findViewById(R.id.tv_name_code)
            holder.tvStatus = view.findViewById(R.id.tv_status)
            holder.ivStatus = view.findViewById(R.id.iv_status)
            holder.tvDir = view.findViewById(R.id.tv_dir)
            holder.tvType = view.findViewById(R.id.tv_order_type)
            holder.tvTrigger = view.findViewById(R.id.tv_trigger_condition)
            holder.tvPrice = view.findViewById(R.id.tv_price)
            holder.tvAmount = view.findViewById(R.id.tv_amount)
            holder.tvExpiration = view.findViewById(R.id.tv_expiration_date)
            holder.tvSetDate = view.findViewById(R.id.tv_set_date)
            holder.llTips = view.findViewById(R.id.ll_tips)
            holder.tvErr = view.findViewById(R.id.tv_tips)
            holder.tvReset = view.findViewById(R.id.tv_reset)
            holder.tvChange = view.findViewById(R.id.tv_changeorder)
            holder.tvRecall = view.findViewById(R.id.tv_recall)
            holder.layoutPremarket = view.findViewById(R.id.layout_premarket) //盘前盘后
            holder.tvPremarket = view.findViewById(R.id.tv_premarket) //盘前盘后

            // The premarket row starts hidden, and every bind below sets it again; tvReset is
            // hidden here and nothing in this adapter shows it.
            holder.layoutPremarket.visibility = View.GONE
            holder.tvReset.visibility = View.GONE
            view.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
            view = convertView
        }
        val order = orders!![position]

        if (order != null) {
            holder.name.text = order.name + "  " + order.code + AppSession.getExchangeSuffix(order.exchange)
            holder.tvStatus.text = TradeFormatUtils.getConditionalOrderTypeName(context, order.condition_status)
            // The tips area is forced visible on every bind because a recycled row may have hidden
            // it for an earlier order.
            holder.llTips.visibility = View.VISIBLE
            //更新订单状态
            if (StringUtils.isEqual(order.condition_status, "0") || StringUtils.isEqual(order.condition_status, "1")) {
                holder.tvRecall.visibility = View.VISIBLE
                holder.tvChange.visibility = View.VISIBLE
                // The error text is cleared because a recycled row may still show a previous
                // order's message.
                holder.tvErr.text = ""
                holder.ivStatus.setImageResource(R.drawable.jc_icon_pending)
                holder.tvStatus.setTextColor(context.resources.getColor(R.color.theme_color))
                if (order.cond_order_type != null && order.cond_order_type == 0) {
                    holder.tvChange.visibility = View.GONE
                }
            } else {
                // Every other status hides both actions; only "3" fills the error text, using
                // errormsg.
                holder.tvRecall.visibility = View.GONE
                holder.tvChange.visibility = View.GONE
                holder.tvErr.text = ""
                if (StringUtils.isEqual(order.condition_status, "2")) {
                    holder.ivStatus.setImageResource(ResourceUtils.getDrawableRes(R.drawable.jc_icon_success))
                    holder.tvStatus.setTextColor(context.resources.getColor(ResourceUtils.getColorRes(R.color.cor_public_topic_headings)))
                } else if (StringUtils.isEqual(order.condition_status, "3")) {
                    holder.ivStatus.setImageResource(R.drawable.jc_icon_deout_sign_red)
                    holder.tvStatus.setTextColor(context.resources.getColor(R.color.cor_public_rise))
                    holder.tvErr.text = order.errormsg
                } else if (StringUtils.isEqual(order.condition_status, "4")) {
                    holder.ivStatus.setImageResource(ResourceUtils.getDrawableRes(R.drawable.jc_icon_success))
                    holder.tvStatus.setTextColor(context.resources.getColor(ResourceUtils.getColorRes(R.color.cor_public_topic_headings)))
                } else if (StringUtils.isEqual(order.condition_status, "5")) {
                    holder.ivStatus.setImageResource(ResourceUtils.getDrawableRes(R.drawable.jc_icon_expired))
                    holder.tvStatus.setTextColor(context.resources.getColor(ResourceUtils.getColorRes(R.color.cor_public_text_assist)))
                }

                //更新错误提示
                if (order.cond_order_type != null && (order.cond_order_type == 0 || order.cond_order_type == 5)) {
                    if (!StringUtils.isEqual(order.condition_status, "3") || StringUtils.isEmpty(order.errormsg)) {
                        holder.llTips.visibility = View.GONE
                    }
                }
            }

            //更新买卖方向
            val dir = order.dir
            // Only dir 1 counts as buy; any other value, including 0, shows sell in the blue theme
            // color.
            if (dir == 1) {
                holder.tvDir.setText(R.string.str_buy)
                holder.tvDir.setTextColor(context.resources.getColor(R.color.cor_public_rise))
            } else {
                holder.tvDir.setText(R.string.str_sell)
                holder.tvDir.setTextColor(context.resources.getColor(R.color.theme_blue))
            }
            //更新条件
            holder.tvTrigger.text = TradeFormatUtils.getConditionDescription(context, order)
            val orderprice = order.orderprice
            var fillPrice: String? = null
            // A missing or zero order price is shown as the market-price label instead of a
            // number; for example, 0.0 gives the label and 12.5 goes through formatPriceByOrder.
            if (orderprice == null || orderprice == 0.0) {
                fillPrice = context.getString(R.string.str_market_price)
            } else {
                fillPrice = FormatUtils.formatPriceByOrder(orderprice, order)
            }
            //更新价格
            holder.tvPrice.text = fillPrice
            // The lot size comes from cryptoInfo and is passed as null when that info is absent.
            holder.tvAmount.text = NumberFormatUtils.formatOrderQty(order.orderqty, order.cryptoInfo?.lotSize)
            // Order type text and expiry are set only when a condition object is present.
            if (order.condition != null) {
                holder.tvType.text = order.condition.cond_order_type_text
                holder.tvExpiration.text = order.condition.enddate_new
            }

            holder.tvSetDate.text = order.orderdate_new
            // The click listeners are reassigned on every bind so that the captured position
            // matches the order currently shown in a recycled row.
            holder.tvChange.setOnClickListener { listener.onChangeOrder(position) }
            holder.tvRecall.setOnClickListener { listener.onRecall(position) }
            // The premarket line appears only for non-option US stocks that have a non-zero order
            // price; extraType "1" or "4" reads as including the premarket session, and any other
            // value reads as excluding it.
            if (AppSession.isUsCode(order.exchange) && !StockViewUtils.isOptionStock(order.stockInfo) && orderprice != null && orderprice != 0.0) { //美股普通股票需要支持盘前盘后
                holder.layoutPremarket.visibility = View.VISIBLE
                holder.tvPremarket.text = if ("4" == order.extraType || "1" == order.extraType) context.getString(R.string.str_contains_premarket_) else context.getString(R.string.str_not_contains_premarket_)
            } else {
                holder.layoutPremarket.visibility = View.GONE
            }
        }
        // Both branches above assign the view, so this assertion holds.
        return view!!
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not seen until this is called again. An empty list clears every row, and both branches
     * refresh the list.
     */
    fun replaceOrders(data: List<OrderStatus>) {
        if (data.size > 0) {
            orders!!.clear()
            orders!!.addAll(data)
            notifyDataSetChanged()
        } else if (data.size == 0) {
            orders!!.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * The fields are assigned only in the inflate branch of getView; reading one on a holder built
     * elsewhere throws UninitializedPropertyAccessException.
     */
    class ViewHolder {
        lateinit var name: TextView
        lateinit var tvStatus: TextView
        lateinit var ivStatus: ImageView
        lateinit var tvDir: TextView
        lateinit var tvType: TextView
        lateinit var tvTrigger: TextView
        lateinit var tvPrice: TextView
        lateinit var tvAmount: TextView
        lateinit var tvExpiration: TextView
        lateinit var tvSetDate: TextView
        lateinit var llTips: LinearLayout
        lateinit var tvErr: TextView
        lateinit var tvReset: TextView
        lateinit var tvChange: TextView
        lateinit var tvRecall: TextView
        lateinit var layoutPremarket //包含盘前盘后
                : LinearLayout
        lateinit var tvPremarket //包含盘前盘后
                : TextView
    }

    /**
     * Both callbacks receive the adapter position at the time the row was bound, and the caller
     * resolves the order through getItem.
     */
    interface OrderActionListener {
        fun onChangeOrder(position: Int)
        fun onRecall(position: Int)
    }
}
