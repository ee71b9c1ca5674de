/*
 * Shows region entries as rows with a name and an icon loaded through Glide, and passes each tap's
 * position and item to RegionItemListener. replaceData swaps the list without notifying. It only
 * shows on screen if called before the adapter is attached or before the list is next redrawn.
 */
package com.ixsaren.jcstock.transfer.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zhy.changeskin.SkinManager
import app.binding.TransferChooseRegionBinding

/**
 * 展示港股、美股、A 股等分区入口的 Adapter，条目点击交给 RegionItemListener 处理。
 */
class RegionAdapter(
    private val activity: Activity,
    private val listener: RegionItemListener?
) : RecyclerView.Adapter<RegionAdapter.RegionViewHolder>() {
    private val regions: MutableList<RegionInfo> = ArrayList()

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int
    ): RegionViewHolder {
        val binding = TransferChooseRegionBinding.inflate(
            LayoutInflater.from(activity),
            viewGroup,
            false
        )
        return RegionViewHolder(binding)
    }

    override fun onBindViewHolder(
        viewHolder: RegionViewHolder,
        i: Int
    ) {
        viewHolder.nameView.setText(regions.get(i).content)
        // Glide.with(activity) ties the image load to the activity's lifecycle.
        Glide.with(activity).load(regions.get(i).drawableInt).into(viewHolder.iconView)

        // The position is captured at bind time. With a null listener, taps do nothing.
        viewHolder.layoutView.setOnClickListener {
            if (listener != null) {
                listener.onItemClick(i, regions.get(i))
            }
        }
    }

    override fun getItemCount(): Int {
        return regions.size
    }

    fun replaceData(data: List<RegionInfo>) {
        regions.clear()
        regions.addAll(data)
    }

    inner class RegionViewHolder(var binding: TransferChooseRegionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var nameView: TextView
        var iconView: ImageView
        var layoutView: ConstraintLayout

        init {
            this.nameView = binding.name
            this.iconView = binding.icon
            this.layoutView = binding.regionLayout

            // Each new row is skinned once, when its holder is created.
            SkinManager.getInstance().injectSkin(binding.getRoot())
        }
    }

    interface RegionItemListener {
        fun onItemClick(position: Int, item: RegionInfo)
    }
}
