/*
 * Lists a row of drawable resource ids as images in a vlayout delegate list. updateIcons replaces
 * the whole list and refreshes it, and onBindViewHolder draws one icon per position. The trailing
 * viewEnd is hidden on the last item only.
 */
package com.ixsaren.jcstock.module.stock.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding.AdapterIconBinding
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.zhy.changeskin.SkinManager

class IconAdapter2(private val context: Context) :
    DelegateAdapter.Adapter<IconAdapter2.IconViewHolder>() {

    /**
     * Drawable resource ids, passed straight to setImageResource during binding.
     */
    private var icons = ArrayList<Int>()

    fun getContext():Context{
        return context
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconViewHolder {
        val itemBinding = AdapterIconBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false,
        )
        return IconViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
        // Guards against a position past the end of the list, in which case the holder keeps what
        // it last showed.
        if (icons.size<= position) {
            return
        }
        // With 3 icons, positions 0 and 1 show viewEnd and position 2 hides it.
        if (position==itemCount-1){
            holder.viewEnd.visibility= View.GONE
        }else{
            holder.viewEnd.visibility= View.VISIBLE
        }
        holder.icon.setImageResource( icons[position] )
    }

    override fun getItemCount(): Int {
        return icons.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateIcons(mIcons: MutableList<Int>?) {
        // A null or empty list is ignored, so this call can never clear icons that were already
        // shown.
        if (mIcons.isNullOrEmpty()) {
            return
        }
        icons.clear()
        icons.addAll(mIcons)
        notifyDataSetChanged()
    }

    /**
     * Exposes the icon image and the trailing view, and applies the current skin when inflated.
     */
    inner class IconViewHolder(var binding: AdapterIconBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var icon: ImageView = binding.iconImage
        var viewEnd: View = binding.viewEnd
        init {
            SkinManager.getInstance().injectSkin(itemView)
        }

    }
}
