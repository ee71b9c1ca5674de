/*
 * Lists selectable labels below a fixed "all" header row at position 0, with one row per label
 * after it. The header is always shown checked with a fixed background and has no listener. Item
 * rows show each label's marked flag and toggle it from a tap on the row or on the checkbox. Both
 * paths go through updateMarked, which reports the adapter position to the callback only when the
 * flag really changes.
 */
package com.ixsaren.jcstock.module.stock.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.binding.GroupEditStockItemBinding
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.OptionalLabelInfo
import com.zhy.changeskin.SkinManager

class OptionalLabelAdapter(
    val context: Context,
    private var labels: List<OptionalLabelInfo>,
    val callback: OnLabelChangeListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }

    /**
     * The position includes the header, so it is one more than the label's index in labels.
     */
    interface OnLabelChangeListener {
        fun onLabelChanged(position: Int)
    }

    /**
     * Only swaps the list reference and makes no notify call, so the caller has to refresh the
     * view.
     */
    fun setLabels(newLabels: List<OptionalLabelInfo>) {
        labels = newLabels
    }

    fun getLabels(): List<OptionalLabelInfo> = labels

    /**
     * The extra row is the header, so an empty list still shows one row.
     */
    override fun getItemCount(): Int = labels.size + 1

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPE_HEADER else TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            val headerBinding = GroupEditStockItemBinding.inflate(LayoutInflater.from(context), parent, false)
            HeaderViewHolder(headerBinding)
        } else {
            val itemBinding = GroupEditStockItemBinding.inflate(LayoutInflater.from(context), parent, false)
            ItemViewHolder(itemBinding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            holder.bindHeader()
        } else if (holder is ItemViewHolder) {
            // Skips the header row: position 1 maps to labels[0].
            val label = labels[position - 1]
            holder.bind(label)
        }
    }

    inner class HeaderViewHolder(var binding: GroupEditStockItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            SkinManager.getInstance().injectSkin(binding.root)
        }

        fun bindHeader() {
            with(binding) {
                tvTip.text = ResourceUtils.getString2(R.string.str_all)
                cbAgree.isChecked = true
                cbAgree.setBackgroundResource(R.drawable.jc_icon_select_red_diable)
            }
        }
    }

    inner class ItemViewHolder(var binding: GroupEditStockItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Set by bind. Row taps are ignored while it is null.
         */
        private var item: OptionalLabelInfo? = null

        private var onCheckedChange: ((Boolean) -> Unit)? = null

        init {
            SkinManager.getInstance().injectSkin(binding.root)
            // Registered once per holder. It reads the current item, so it follows rebinds.
            binding.layoutContent.setOnClickListener { onItemClick(this, it) }
        }

        private fun onItemClick(holder: ItemViewHolder, v: View?) {
            val labelInfo = holder.item ?: return
            updateMarked(labelInfo, !labelInfo.isMarked())
        }

        private fun onCheckedChanged(
            holder: ItemViewHolder,
            labelInfo: OptionalLabelInfo,
            compoundButton: CompoundButton?,
            isChecked: Boolean
        ) {
            updateMarked(labelInfo, isChecked)
        }

        private fun updateMarked(labelInfo: OptionalLabelInfo, marked: Boolean) {
            // Setting isChecked below fires the checkbox listener, which calls this again. The
            // flag already equals marked by then, so a row tap produces only one callback.
            if (labelInfo.isMarked() != marked) {
                labelInfo.setMarked(marked)
                binding.cbAgree.isChecked = marked
                // Reports the position including the header offset.
                callback.onLabelChanged(bindingAdapterPosition)
            }
        }

        fun bind(item: OptionalLabelInfo) {
            this.item = item
            binding.tvTip.text = item.getLabelName()
            // Detach the listener so restoring the state does not report a change
            binding.cbAgree.setOnCheckedChangeListener(null)
            binding.cbAgree.isChecked = item.isMarked()
            // The new listener captures the item just bound, so a recycled holder never updates an
            // earlier label.
            binding.cbAgree.setOnCheckedChangeListener { compoundButton, isChecked ->
                this.onCheckedChanged(this, item, compoundButton, isChecked)
            }
        }
    }

}
