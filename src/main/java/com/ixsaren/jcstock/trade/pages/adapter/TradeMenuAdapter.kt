/*
 * Shows trade menu entries in a RecyclerView, each as an icon, a title and an optional red dot,
 * and reports taps through OnMenuClickListener with the entry's menuId. The menuId serves as the
 * icon's drawable resource, the item's tag and the click key, and updateRedDot finds entries by it
 * before redrawing.
 */
package com.ixsaren.jcstock.trade.pages.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.trade.bean.TradeMenuBean

class TradeMenuAdapter(
    private val context: Context,
    var menus: List<TradeMenuBean>?,
    var listener: OnMenuClickListener? = null
) : RecyclerView.Adapter<TradeMenuAdapter.MenuViewHolder>() {

    override fun getItemCount(): Int {
        // A null list shows no items, so onBindViewHolder is only reached while menus holds
        // entries.
        return menus?.size ?: 0
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        val list = menus!!
        holder.icon.setImageResource(list[position].menuId)
        holder.title.text = list[position].memuName
        holder.layoutItem.tag = list[position].menuId
        val reddot = list[position].reddot
        // Any nonzero reddot value, including a negative one, shows the dot; null and 0 hide it.
        holder.redDot.visibility = if (reddot == null || reddot == 0) View.GONE else View.VISIBLE
        holder.layoutItem.setOnClickListener {
            // The list is read again when the tap happens, at the position captured during
            // binding.
            listener?.onMenuClick(menus!![position].menuId)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        // With no parent passed, the layout_ attributes on the item's root in XML are not applied
        // here.
        val inflate = View.inflate(
            context,
            AppResources.Layout2.item_trade_menu_all_grid,
            null
        )
        val holder = MenuViewHolder(inflate)
        com.zhy.changeskin.SkinManager.getInstance().injectSkin(inflate)
        return holder
    }

    fun updateRedDot(bean: TradeMenuBean?) {
        if (menus == null || bean == null) {
            return
        }
        val list = menus
        // Only the first entry with the same menuId is updated; a bean with no match changes
        // nothing.
        val news = list?.firstOrNull { it.menuId == bean.menuId } ?: return
        news.reddot = bean.reddot
        // The whole list is redrawn, not just the changed row.
        notifyDataSetChanged()
    }

    inner class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var layoutItem: ConstraintLayout =
            itemView.findViewById(AppResources.ViewResIds.layout_item)
        var icon: ImageView =
            itemView.findViewById(AppResources.ViewResIds.iv_memu)
        var title: TextView =
            itemView.findViewById(AppResources.ViewResIds.tv_memu)
        var redDot: View =
            itemView.findViewById(AppResources.ViewResIds.iv_reddot)
    }

    interface OnMenuClickListener {
        fun onMenuClick(menuId: Int)
    }

}
