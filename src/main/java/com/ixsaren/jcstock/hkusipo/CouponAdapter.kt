/*
 * Shows a selectable list of coupons followed by one extra row for choosing no coupon, and keeps
 * the choice in selectedPosition. getItemViewType splits positions into coupon rows and that
 * trailing row, onCreateViewHolder inflates and skins the matching layout, and onBindViewHolder
 * styles each row from the coupon's status and the current choice. A click on a row's select icon
 * updates selectedPosition and rebinds every row through notifyDataSetChanged, so all checkmarks
 * follow one shared value. selectedPosition is null before any choice, -1 for the no-coupon row,
 * and otherwise a coupon index.
 */
package com.ixsaren.jcstock.hkusipo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockCouponInfo
import com.ixsaren.jcstock.common.ResourceUtils
import com.ixsaren.jcstock.common.tools.JcDecimalFormat
import com.zhy.changeskin.SkinManager
import java.text.SimpleDateFormat
import java.util.Date

/**
 * selectedPosition is a public var, so callers can seed an initial choice and read back the result
 * after clicks.
 */
class CouponAdapter(private val context: Context, private val coupons: List<NewStockCouponInfo>, var selectedPosition: Int?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var decimalFormat: JcDecimalFormat = JcDecimalFormat("0.00")

    override fun getItemViewType(position: Int): Int {
        // With three coupons, positions 0 to 2 are coupon rows and position 3, equal to
        // coupons.size, is the no-coupon row; the extra slot in getItemCount means that row exists
        // even when the list is empty.
        return if (position < coupons.size) TYPE_ITEM else TYPE_NOT_CHOOSE
    }

    override fun getItemCount(): Int {
        return coupons.size + 1 //1为不使用优惠卷的Item
    }

    /**
     * millis is epoch milliseconds, formatted in the device's default time zone. For example, 0
     * gives "1970-01-01" in UTC.
     */
    fun formatDate(millis: Long): String {
        val date = Date(millis)
        // A new formatter is built on each call and also uses the device's default locale.
        return SimpleDateFormat("yyyy-MM-dd").format(date)
    }

    private fun onCouponClick(position: Int, view: View) {
        // Only a change of choice triggers a rebind, so tapping the coupon already chosen does
        // nothing. The full rebind is what clears the checkmark on the previously chosen row,
        // since no other state records it.
        if (selectedPosition == null || selectedPosition != position) {
            selectedPosition = position
            notifyDataSetChanged()
        }
    }

    private fun onNotChooseClick(view: View) {
        // -1 marks the no-coupon row as chosen and cannot match a coupon index, which starts at 0.
        if (selectedPosition == null || selectedPosition != -1) {
            selectedPosition = -1
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CouponViewHolder) {
            // Coupon holders are only created for positions below coupons.size, so this index lies
            // within the list.
            val item = coupons[position]
            holder.priceView.text = decimalFormat.format(item.opt_coupon_product.number)
            holder.currencyView.text = item.opt_coupon_product.unit
            holder.nameView.text = item.opt_coupon_product.name
            // expiring_date is converted to a Long, read as epoch milliseconds by formatDate, and
            // inserted into the localized validity string.
            holder.dateView.text = this.context.getString(AppResources.string.str_valid_until_, formatDate(item.expiring_date.toLong()))

            // Only status 0 counts as usable; null or any other status falls to the disabled
            // styling below, which hides the select icon so the coupon cannot be chosen.
            if (item.status != null && item.status == 0) {
                holder.priceView.setTextColor(this.context.resources.getColor(AppResources.color.cor_coupon_enable))
                holder.currencyView.setTextColor(this.context.resources.getColor(AppResources.color.cor_coupon_enable))
                holder.nameView.setTextColor(ResourceUtils.toColorStateList(this.context.resources.getColor(AppResources.color.cor_public_topic_headings)))
                holder.dateView.setTextColor(ResourceUtils.toColorStateList(this.context.resources.getColor(AppResources.color.cor_share_text_date)))
                holder.selectView.visibility = View.VISIBLE
                // With no choice yet (null) the first coupon shows as checked by default, but only
                // if it is usable; for example, if coupon 0 has status 1 and selectedPosition is
                // null, no row appears checked.
                if ((selectedPosition == null && position == 0) || (selectedPosition != null && selectedPosition == position)) {
                    holder.selectView.setImageResource(AppResources.drawable.jc_icon_coupon_checked)

                    holder.layoutItem.setBackgroundResource(AppResources.drawable.jc_img_coupon_enable_bg)
                } else {
                    holder.selectView.setImageResource(AppResources.drawable.jc_icon_coupon_unchecked)
                    holder.layoutItem.setBackgroundResource(AppResources.drawable.jc_img_coupon_enable_unselected_bg)
                }
                // Only the select icon takes the click, not the whole row, and the position is
                // captured at bind time.
                holder.selectView.setOnClickListener { view -> onCouponClick(position, view) }
            } else {
                // The icon is set to GONE below, so a listener left on this recycled holder from
                // an earlier enabled bind cannot be reached.
                holder.layoutItem.setBackgroundResource(AppResources.drawable.jc_img_coupon_disable_bg)
                holder.priceView.setTextColor(this.context.resources.getColor(AppResources.color.cor_coupon_disable))
                holder.currencyView.setTextColor(this.context.resources.getColor(AppResources.color.cor_coupon_disable))
                holder.nameView.setTextColor(ResourceUtils.toColorStateList(this.context.resources.getColor(AppResources.color.cor_coupon_disable)))
                holder.dateView.setTextColor(ResourceUtils.toColorStateList(this.context.resources.getColor(AppResources.color.cor_coupon_disable)))
                holder.selectView.visibility = View.GONE
            }
        } else if (holder is UnselectedCouponViewHolder) {
            // The no-coupon row is checked only when selectedPosition is exactly -1; null leaves
            // it unchecked.
            if (selectedPosition == null || selectedPosition != -1) {
                holder.selectView.setImageResource(AppResources.drawable.jc_icon_coupon_unchecked)
            } else {
                holder.selectView.setImageResource(AppResources.drawable.jc_icon_coupon_checked)
            }
            holder.selectView.setOnClickListener { view -> onNotChooseClick(view) }
        }
    }


    private inner class CouponViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var priceView: TextView = itemView.findViewById(AppResources.id.tv_price)
        var currencyView: TextView = itemView.findViewById(AppResources.id.tv_currency)
        var nameView: TextView = itemView.findViewById(AppResources.id.tv_name)
        var dateView: TextView = itemView.findViewById(AppResources.id.tv_date)
        var selectView: ImageView = itemView.findViewById(AppResources.id.iv_select)
        /**
         * Its background switches between the selected, unselected and disabled coupon drawables
         * in onBindViewHolder.
         */
        var layoutItem: ViewGroup = itemView.findViewById(AppResources.id.layout_item)

    }

    private inner class UnselectedCouponViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var nameView: TextView = itemView.findViewById(AppResources.id.tv_name)
        var selectView: ImageView = itemView.findViewById(AppResources.id.iv_select)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than TYPE_ITEM gets the no-coupon layout.
        if (viewType == TYPE_ITEM) {
            val holder =
                    LayoutInflater.from(viewGroup.context).inflate(AppResources.layout.list_item_coupon_list, viewGroup, false)
            // The skin is applied to the freshly inflated view before the holder looks up its
            // children.
            SkinManager.getInstance().injectSkin(holder)
            return CouponViewHolder(holder)
        } else {
            val holder =
                    LayoutInflater.from(viewGroup.context).inflate(AppResources.layout.list_item_coupon_list_not_choose, viewGroup,
                            false)
            SkinManager.getInstance().injectSkin(holder)
            return UnselectedCouponViewHolder(holder)
        }
    }

    companion object {
        private val TYPE_ITEM = 1
        private val TYPE_NOT_CHOOSE = 2
    }


}
