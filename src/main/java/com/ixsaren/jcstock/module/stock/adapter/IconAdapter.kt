/*
 * Displays a list of drawable resource ids as one vertical section of a vlayout DelegateAdapter,
 * one image per row. Each row carries a trailing separator view, which is hidden on the last row
 * so the list ends without one.
 */
package com.ixsaren.jcstock.module.stock.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.zhy.changeskin.SkinManager
import app.binding.AdapterIconBinding

/**
 * 图标列表适配器
 */
class IconAdapter(val context: Context, val iconResIds: List<Int>) :
    DelegateAdapter.Adapter<IconAdapter.IconViewHolder>() {
    override fun getItemCount(): Int {
        return iconResIds.size
    }

    /**
     * Looks up the icon and end views once per holder and applies the current skin when the row is
     * created.
     */
    inner class IconViewHolder(var binding: AdapterIconBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        var iconView: ImageView
        var endView: View

        init {
            iconView = binding.iconImage
            endView = binding.viewEnd
            SkinManager.getInstance().injectSkin(itemView)
        }
    }

    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
        // A position beyond the id list is ignored, and the recycled row keeps whatever it showed
        // before.
        if (iconResIds.size <= position) {
            return
        }
        // 最后一项隐藏结尾视图，其余显示
        if (position == itemCount - 1) {
            holder.endView.visibility = View.GONE
        } else {
            holder.endView.visibility = View.VISIBLE
        }
        holder.iconView.setImageResource(iconResIds.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconViewHolder {
        val binding = AdapterIconBinding.inflate(LayoutInflater.from(context), parent, false)
        return IconViewHolder(binding)
    }

    /**
     * Lays the rows out as a single linear column inside the DelegateAdapter.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }
}
