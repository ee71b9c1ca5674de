/*
 * A RecyclerView adapter for a single-choice list whose items keep their own selection flag
 * through SelectableItem. setItems copies the list and resets selectedPosition. Binding colours
 * each row by its flag and hides the divider on the last row. A row tap goes through selectItem,
 * which leaves only the tapped item flagged, redraws every row and tells listener.
 */
package com.ixsaren.jcstock.module.account.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.skin.LunaResourceMapper
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.R
import com.zhy.changeskin.SkinManager

open class SimpleAdapter<M : SimpleAdapter.SelectableItem?> : RecyclerView.Adapter<SimpleAdapter.SimpleViewHolder> {
    /**
     * 数据回传默认监听
     */
    var listener: OnItemSelectedListener<M>? = null

    /**
     * 上下文
     */
    var context: Context

    /**
     * 数据集合
     */
    private val items: MutableList<M> = ArrayList<M>()

    /**
     * 当前选中项的下标
     */
    var selectedPosition: Int? = -1

    /**
     * 是否显示选中图标
     */
    var showSelectIcon = true

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    constructor(context: Context) {
        this.context = context
    }

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
            // Guards against a position past the end of the list.
            if (items.size <= position) {
                return
            }
            val item: M = items.get(position)
            if (item == null) {
                return
            }
            // Binding also syncs selectedPosition from the flags. If setItems passes a list whose
            // item 2 is already flagged, selectedPosition stays -1 until row 2 is bound, then
            // becomes 2.
            if (item.isSelect()) {
                selectedPosition = position
                holder.contentText.setTextColor(ResourceUtils.getColor2(R.color.cor_EE2F21))
                if (showSelectIcon) {
                    holder.selectIcon.visibility = View.VISIBLE
                } else {
                    holder.selectIcon.visibility = View.GONE
                }
            } else {
                holder.contentText.setTextColor(
                    ResourceUtils.getColor2(
                        LunaResourceMapper.mapColor(R.color.c0)
                    )
                )
                holder.selectIcon.visibility = View.GONE
            }
            // Only the last row hides its divider; with 3 items, only position 2 does.
            if (position == items.size - 1) {
                holder.bottomLine.visibility = View.GONE
            } else {
                holder.bottomLine.visibility = View.VISIBLE
            }
            holder.contentText.text = item.getContent()
            // The click handler keeps the position from this bind; the full refresh after each
            // selection rebinds every row, so these positions are renewed.
            holder.itemView.setOnClickListener(View.OnClickListener { view -> // 选中当前项
                selectItem(position, view)
            })
        }

    /**
     * 获取布局ID
     *
     * @return 布局ID
     */
    private fun getViewId(): Int {
        return R.layout.item_layout_simple_select
    }

    /**
     * 选中当前项
     *
     * @param position 点击项位置
     * @param view     当前组件
     */
    private fun selectItem(position: Int, view: View) {
        // The earlier selection is cleared, then every item is reset, so exactly one item is
        // flagged when this method ends.
        if (null != selectedPosition && -1 != selectedPosition) {
            items.get(selectedPosition!!)?.setSelect(false)
        }
        selectedPosition = position
        for (item in items) {
            item?.setSelect(false)
        }
        items.get(selectedPosition!!)?.setSelect(true)
        // A full refresh is used so that both the old and the new rows are redrawn with the right
        // colour and icon.
        notifyDataSetChanged()
        if (null != listener) {
            // The listener gets the new position and the item, which is asserted non-null with !!.
            listener!!.onItemSelected(selectedPosition!!, items.get(position)!!)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
            val itemView = LayoutInflater.from(context).inflate(getViewId(), parent, false)
            return SimpleViewHolder(itemView)
        }

    /**
     * 设置回传数据的监听
     *
     * @param callBackListener 回传监听
     */
    fun setCallbackListener(callBackListener: OnItemSelectedListener<M>) {
        this.listener = callBackListener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(dateList: List<M>?) {
        // A null list is ignored and the current items and selection are kept.
        if (dateList == null) {
            return
        }
        selectedPosition = -1
        if (!items.isEmpty()) {
            items.clear()
        }
        // The items are copied into the adapter's own list, so later adding or removing in the
        // caller's list does not change the adapter.
        items.addAll(dateList)
        notifyDataSetChanged()
    }

    interface OnItemSelectedListener<M : SelectableItem?> {
        fun onItemSelected(selectedPosition: Int, item: M)
    }

    open class SimpleViewHolder(binding: View) : RecyclerView.ViewHolder(binding) {
        var root: View

        /**
         * 选中图标
         */
        var selectIcon: ImageView

        /**
         * 内容文本
         */
        var contentText: TextView

        /**
         * 底部线条
         */
        var bottomLine: View

        init {
            this.root = binding
            // The layout must contain img_select, tv_content and view_bottom; each lookup is
            // asserted with !!, so a missing view throws when the holder is created.
            this.selectIcon = binding.findViewById<ImageView?>(R.id.img_select)!!
            this.contentText = root.findViewById<TextView?>(R.id.tv_content)!!
            this.bottomLine = root.findViewById<View?>(R.id.view_bottom)!!
            SkinManager.getInstance().injectSkin(root)
        }
    }

    /**
     * Items keep their own selection state through this interface; selectItem writes it and
     * onBindViewHolder reads it.
     */
    interface SelectableItem {
        fun isSelect(): Boolean

        fun setSelect(select: Boolean)

        fun getContent(): String
    }
}
