/*
 * Renders a vertical list of titled menu sections, each hosting a nested 4-column grid of
 * TradeMenuBean items built by TradeMenuAdapter. The row count comes from itemAll's size, while
 * titles and map lookups index itemKeys by position. itemKeys therefore needs an entry for every
 * position below itemAll.size. Taps in any inner grid reach the single MenuClickListener as a menu
 * id only.
 */
package com.ixsaren.jcstock.trade.pages.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.TradeMenuItemBinding
import com.ixsaren.jcstock.common.ui.DensityUtils
import com.ixsaren.jcstock.trade.bean.TradeMenuBean
import com.zhy.changeskin.SkinManager

class MenuGroupAdapter(
    val context: Context,
    val listener: MenuClickListener,
    val itemAll: LinkedHashMap<String, out List<TradeMenuBean>>,
    val itemKeys: List<String>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Caches the row's views, and the skin is injected once when the holder is created, not on
     * every bind.
     */
    private class GroupViewHolder(var binding: TradeMenuItemBinding) : RecyclerView.ViewHolder(binding.root) {
        var divider: View = binding.viewDivide
        var title: TextView = binding.tvTitle
        var recycler: RecyclerView = binding.recyclerview
        var bottom: View = binding.viewBottom

        init {
            SkinManager.getInstance().injectSkin(binding.root)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as GroupViewHolder
        // The top divider is hidden only on the first section.
        if (position == 0) holder.divider.visibility = View.GONE
        else holder.divider.visibility = View.VISIBLE

        holder.title.text = itemKeys[position]

        // A fresh 4-column layout manager is installed on every bind, replacing the one from the
        // holder's previous use.
        val gridLayoutManager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
        gridLayoutManager.setAutoMeasureEnabled(true)
        holder.recycler.layoutManager = gridLayoutManager
        // Holders are recycled, so the decoration added by an earlier bind is removed first;
        // otherwise offsets would pile up. Only index 0 is removed, which relies on this method
        // being the only place that adds one.
        if (holder.recycler.itemDecorationCount > 0) {
            holder.recycler.removeItemDecorationAt(0)
        }
        // 8dp is split across the 4 columns, and 5dp separates rows after the first, with no outer
        // edge spacing.
        holder.recycler.addItemDecoration(
            GridSpacingItemDecoration(
                4,
                DensityUtils.dpToPx(8),
                DensityUtils.dpToPx(5),
                false
            )
        )

        // A new inner adapter is built per bind. The map lookup yields null when the key is absent
        // from itemAll.
        holder.recycler.adapter = TradeMenuAdapter(context, itemAll[itemKeys[position]], object :
            TradeMenuAdapter.OnMenuClickListener {
            // The menu id TradeMenuAdapter reports is forwarded; the section index is not.
            override fun onMenuClick(menuId: Int) {
                listener.onMenuClick(menuId)
            }

        })
        // The bottom spacer is shown only under the last section.
        if (position == itemCount - 1) holder.bottom.visibility = View.VISIBLE
        else holder.bottom.visibility = View.GONE
    }

    override fun getItemCount(): Int {
        return itemAll.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = TradeMenuItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return GroupViewHolder(inflate)
    }

    interface MenuClickListener {
        fun onMenuClick(menuId: Int)
    }
}
