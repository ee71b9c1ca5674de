/*
 * Drives an editable label list for the WatchlistAdapter base, with an optional trailing add row
 * when showAddItem is true. getCount, getItem and getItemViewType agree that the add row is the
 * last position, and getView inflates or reuses the matching holder for each type. Label rows
 * forward taps on the name and on the edit and delete icons to SortLabelCallback, and the add row
 * forwards to onAdd. updateLabels replaces labels wholesale, while insertItem and remove edit the
 * list without a notify call.
 */
package com.ixsaren.jcstock.module.watchlist.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ListItemSortAddBinding
import app.binding.ListItemSortBinding
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.OptionalLabelInfo
import com.zhy.changeskin.SkinManager

class SortLabelDragAdapter constructor(var context: Context, firstDraggable: Boolean, showAddItem: Boolean = true,  val callback: SortLabelCallback) : WatchlistAdapter() {

    /**
     * View type 0 covers every label row; type 1 is used only for the add row.
     */
    private var normalViewType = 0
    private val addViewType = 1

    override fun getDragId(): Int {
        return AppResources.ViewIds.drag_handle
    }

    val isAddItemShown: Boolean = showAddItem
        get

    val isFirstDraggable = firstDraggable
        get

    override fun getCount(): Int {
        // With the add row shown, 3 labels give a count of 4, and position 3 is the add row.
        return if (!isAddItemShown) labels.size else labels.size + 1
    }

    override fun getItem(position: Int): Any {
        // With the add row shown, position count - 1 returns 0 instead of a label, so callers must
        // check the view type before casting.
        return if (isAddItemShown && position == count - 1) 0 else labels[position]
    }

    override fun getItemViewType(position: Int): Int {
        return if (!isAddItemShown) {
            normalViewType
        } else if (position == count - 1) {
            addViewType
        } else {
            normalViewType
        }
    }

    /**
     * 加号id 添加新标签
     */
    private fun onAddClicked(view: View?) {
        callback.onAdd()
    }

    /**
     * 单击标签
     *
     * @param info
     * @param view
     */
    private fun onLabelItemClick(info: OptionalLabelInfo, view: View) {
        callback.onLabelClick(info)
    }

    /**
     * 单击删除按钮 删除标签
     *
     * @param info
     * @param view
     */
    private fun onDeleteClicked(info: OptionalLabelInfo, view: View) {
        callback.onDelete(info)
    }

    /**
     * 单击编辑按钮 修改标签
     *
     * @param info
     * @param view
     */
    private fun onEditClicked(info: OptionalLabelInfo, view: View) {
        callback.onEdit(info)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateLabels(labelList: List<OptionalLabelInfo>?) {

        if (labelList == null) {
            return
        }

        if (labels.isNotEmpty()) {
            labels.clear()
        }
        labels.addAll(labelList)

        notifyDataSetChanged()

    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

            val type = getItemViewType(position)
            var itemView = convertView

            if (type == normalViewType) {

                // The tag type is checked, not just null, because a recycled view may belong to
                // the other row type; on a mismatch a new view is inflated.
                if (itemView == null || itemView.tag !is SortLabelViewHolder) {
                    var binding =
                        ListItemSortBinding.inflate(LayoutInflater.from(context), parent, false)
                    var holder = SortLabelViewHolder(binding)
                    itemView = binding.root
                    itemView.tag = holder
                }

                val holder = itemView.tag as SortLabelViewHolder

                bindLabelView(holder, position)

            } else if (type == addViewType) {
                if (itemView == null || itemView.tag !is AddLabelViewHolder) {
                    val binding =
                        ListItemSortAddBinding.inflate(LayoutInflater.from(context), parent, false)
                    val holder = AddLabelViewHolder(binding)
                    itemView = binding.root
                    itemView.tag = holder
                }

                val holder = itemView.tag as AddLabelViewHolder

                // The listener is set on each bind, replacing the previous one.
                holder.binding.btnAddNew.setOnClickListener { view: View? ->
                    onAddClicked(view)
                }

            } else {
                // Reached only if getItemViewType returns a value other than the two types above.
                throw IllegalArgumentException("Invalid view type")
            }

            return itemView

    }

    fun bindLabelView(holder: SortLabelViewHolder, position: Int) {
        // Returns without binding for any position past the label list.
        if (labels.size <= position) {
            return
        }

        var info = labels[position]
        // info is captured per bind, so the tap reports the label currently shown in this row.
        holder.binding.tvContent.setOnClickListener { v -> onLabelItemClick(info, v) }

        // Every label row keeps its divider, the last one included, unlike in SortDragAdapter.
        holder.binding.viewBottom.visibility =  View.VISIBLE

        holder.binding.tvContent.text = info.labelName

        if (position == 0 && isFirstDraggable) {
            holder.binding.ivDragHandle.setImageResource(AppResources.DrawableResIds.jc_icon_drag_lightgray3_right)
        } else {
            holder.binding.ivDragHandle.setImageResource( AppResources.DrawableResIds.jc_icon_drag_gray3_right)
        }

        // canDel equal to 1 shows the edit and delete icons and attaches their click listeners;
        // any other value hides both, and listeners from earlier binds stay attached to the hidden
        // views.
        if (info.canDel == 1) {
            holder.binding.ivEdit.visibility = View.VISIBLE
            holder.binding.ivDelete.visibility  = View.VISIBLE
            holder.binding.ivEdit.setOnClickListener { v -> onDeleteClicked(info, v) }
            holder.binding.ivDelete.setOnClickListener { v -> onEditClicked(info, v) }
        } else {
            holder.binding.ivEdit.visibility = View.GONE
            holder.binding.ivDelete.visibility = View.GONE
        }
    }

    open class SortLabelViewHolder(var binding: ListItemSortBinding) {

        init {

            SkinManager.getInstance().injectSkin(binding.root)
        }
    }

    open class AddLabelViewHolder(var binding: ListItemSortAddBinding) {

        init {

            SkinManager.getInstance().injectSkin(binding.root)
        }
    }

    /**
     * 编辑回调
     */
    interface SortLabelCallback {
        fun onAdd()
        fun onLabelClick(info: OptionalLabelInfo)
        fun onEdit(info: OptionalLabelInfo)
        fun onDelete(info: OptionalLabelInfo)
    }

    /**
     * Declared after the members that use it, but property initializers run during construction,
     * so it is ready before any call.
     */
    var labels: ArrayList<OptionalLabelInfo> = ArrayList<OptionalLabelInfo>()

    /**
     * Label positions match list indexes because the add row is last; position must be between 0
     * and labels.size inclusive.
     */
    override fun insertItem(obj: Any?, position: Int?) {

        if (obj == null || position == null) {
            return
        }

        if (obj is OptionalLabelInfo) {
            labels.add(position, obj)
        }
    }

    override fun remove(obj: Any?) {

        if (obj == null) {
            return
        }

        if (obj is OptionalLabelInfo) {
            labels.remove(obj)
        }
    }

    /**
     * Ids follow position, so they shift as labels move.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
