/*
 * Backs a list of OptionalLabelInfo rows for the WatchlistAdapter base, exposing the drag handle
 * id and remove/insertItem so entries can be taken out of labels and put back. getView reuses a
 * row's SortDragViewHolder through the view tag, and bindView fills it from labels. updateLabels
 * replaces the whole list and refreshes. remove and insertItem change only the list and make no
 * notify call.
 */
package com.ixsaren.jcstock.module.watchlist.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.binding.ListItemSortBinding
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.OptionalLabelInfo
import com.zhy.changeskin.SkinManager

class SortDragAdapter(context: Context, firstDraggable: Boolean) : WatchlistAdapter() {
    var context: Context

    /**
     * Shared list that getCount, getItem, bindView, remove and insertItem all read or change;
     * updateLabels replaces its contents.
     */
    var labels = ArrayList<OptionalLabelInfo>()

    init {
        this.context = context
    }

    override fun getDragId(): Int {
        return AppResources.ViewIds.drag_handle
    }

    /**
     * 是否存在不可拖动的标签
     */
    val isFirstDraggable = firstDraggable

    override fun getCount(): Int {
        return labels.size
    }

    override fun getItem(position: Int): Any {
        return labels.get(position)
    }


    /**
     * Removes the first element equal to obj; a value absent from labels, or of another type,
     * changes nothing.
     */
    override fun remove(obj: Any?) {

        if (obj == null) {
            return
        }

        if (obj is OptionalLabelInfo) {
            labels.remove(obj)
        }
    }

    /**
     * position must lie in 0..labels.size, or add throws IndexOutOfBoundsException.
     */
    override fun insertItem(obj: Any?, position: Int?) {

        if (obj == null || position == null) {
            return
        }

        if (obj is OptionalLabelInfo) {
            labels.add(position, obj)
        }
    }

    /**
     * Ids follow position, so an entry's id changes once it is moved.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var binding: ListItemSortBinding?
        var subView: View
        var holder: SortDragViewHolder
        // A new view stores its holder in the tag so later recycled calls can skip inflating and
        // view lookups.
        if (convertView == null) {
            binding = ListItemSortBinding.inflate(LayoutInflater.from(context), parent, false)
            subView = binding.root
            ListItemSortBinding.bind(subView)
            holder = SortDragViewHolder(binding)
            subView.tag = holder
        } else {
            holder = convertView.tag as SortDragViewHolder
            subView = convertView
        }

        bindView(holder, position)

        return subView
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

    fun bindView(holder: SortDragViewHolder, position: Int) {

        if (labels.size <= position) {
            return
        }
        var label = labels[position]
        if (label == null) {
            return
        }

        // Only the icon differs for the first row when isFirstDraggable is true; the row is
        // otherwise laid out like the others.
        if (position == 0 && isFirstDraggable) {
            holder.dragHandle.setImageResource(AppResources.DrawableResIds.jc_icon_drag_lightgray3_right)
        } else {
            holder.dragHandle.setImageResource(AppResources.DrawableResIds.jc_icon_drag_gray3_right)
        }
        // The last row hides its divider: with 4 labels, position 3 gets GONE and the rest get
        // VISIBLE.
        if (position == labels.size - 1) {
            holder.bottomView.visibility = View.GONE
        } else {
            holder.bottomView.visibility = View.VISIBLE
        }
        holder.contentView.text = label.labelName
    }

    open class SortDragViewHolder(var binding: ListItemSortBinding) {
        // 把手
        var dragHandle: ImageView

        // 内容
        var contentView: TextView
        var bottomView: View

        init {
            dragHandle = binding.ivDragHandle
            contentView = binding.tvContent
            bottomView = binding.viewBottom

            SkinManager.getInstance().injectSkin(binding.root)
        }
    }
}
