/*
 * Supplies a vlayout DelegateAdapter section that shows one clickable row while visible and no
 * rows when hidden. getItemCount derives 1 or 0 from the visible flag, and setVisible changes that
 * flag, refreshing only on a real change. Each bind routes taps on the row's text to whichever
 * ClickCallback is set at the time of the tap.
 */
package com.ixsaren.jcstock.module.watchlist.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ToggleItemBinding
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.zhy.changeskin.SkinManager

/**
 * Single-item adapter; clicking the item notifies the [ClickCallback].
 */
class ToggleItemAdapter(var context: Context) : DelegateAdapter.Adapter<ToggleItemAdapter.ToggleViewHolder>() {

    private var visible = true    // 默认可见

    private var clickListener: ClickCallback? = null

    fun setOnClickCallback(callBackListener: ClickCallback) {
        clickListener = callBackListener
    }

    /**
     * Returns the same view type for every position, so every row of this section uses one holder
     * kind.
     */
    override fun getItemViewType(viewType: Int): Int {
        return 119
    }

    class ToggleViewHolder(var binding: ToggleItemBinding) : RecyclerView.ViewHolder(binding.root) {
        var contentView: TextView = binding.tvContent

        init {
            SkinManager.getInstance().injectSkin(binding.root)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToggleViewHolder {
        val binding = ToggleItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ToggleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ToggleViewHolder, position: Int) {
        // The callback is read when the tap happens, so one set after binding still receives it;
        // with none set, taps do nothing.
        holder.contentView.setOnClickListener {
            clickListener?.onClick()
        }
    }

    override fun getItemCount(): Int {
        return if (visible) 1 else 0
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setVisible(visible: Boolean) {
        if (this.visible xor visible) {  // 显示状态改变才更新
            this.visible = visible
            notifyDataSetChanged()
        }
    }

    interface ClickCallback {
        fun onClick()
    }
}
