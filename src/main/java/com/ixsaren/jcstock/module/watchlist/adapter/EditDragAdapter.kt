/*
 * Backs the watchlist edit screen's drag-sortable list: it keeps the stocks in an in-memory list
 * and renders each one as a row with a select mark, name or code, and a background for pinned
 * rows. The overrides insertItem and remove edit that list directly. insertItem copies the pin
 * value of the neighbouring item, so a moved stock takes on that group's pin state. Tapping a row
 * flips its isSelectDelete flag, adjusts selectedCount and reports both to the SelectionListener;
 * selectAll and setItems reset the count in bulk.
 */
package com.ixsaren.jcstock.module.watchlist.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ListItemEditStockListBinding
import app.skin.LunaResourceMapper
import app.skin.ViewUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.userconfig.UserConfig2
import com.zhy.changeskin.SkinManager

class EditDragAdapter(
    var context: Context,
    var listener: SelectionListener
) : WatchlistAdapter() {
    /**
     * Backing list for every position-based method; getList hands out this same instance, so
     * changes made through it show up in the adapter.
     */
    private val items = ArrayList<OptionalStockBasicInfo>()

    /**
     * Number of items whose isSelectDelete is true, kept up by toggleSelection and selectAll
     * rather than recounted from the list.
     */
    private var selectedCount: Int = 0

    interface SelectionListener {
        fun onSelectionChanged(
            item: OptionalStockBasicInfo,
            selectedCount: Int
        )
    }

    fun getList(): List<OptionalStockBasicInfo> {
        return items
    }

    override fun getDragId(): Int {
        return AppResources.IdRes.drag_handle
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newItems: List<OptionalStockBasicInfo>?) {
        // A null or empty list is ignored and the old rows stay, so this method cannot clear the
        // adapter.
        if (!newItems.isNullOrEmpty()) {
            if (items.isNotEmpty()) {
                items.clear()
            }
            items.addAll(newItems)
            selectedCount = 0
            notifyDataSetChanged()
        }
    }

    override fun insertItem(element: Any?, index: Int?) {
        if (element == null || index == null) {
            return
        }
        // When index equals the size, the element goes at the end, so the last item serves as the
        // pin reference instead; with five items and index 5, items[4] is compared. The list must
        // hold at least one item and index must lie in 0..size.
        val tmpIdx = if (items.size == index) index - 1 else index

        val swapDest = items[tmpIdx]

        if (element is OptionalStockBasicInfo) {
            var insertedE = element

            // 插入的元素与目标A元素钉的属性不符时
            if (insertedE.pin != swapDest.pin) {
                // 插入的元素固定设置为 与目标元素  A  一致的值
                insertedE.pin = swapDest.pin
            }

            // The element goes in at index itself, not tmpIdx, so index == size appends; elements
            // of any other type are dropped without error.
            items.add(index, insertedE)
        }
    }

    override fun remove(target: Any?) {
        if (target == null) {
            return
        }

        if (target is OptionalStockBasicInfo) {
            items.remove(target)
        }
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectAll(selected: Boolean) {
        for (info in items) {
            info.isSelectDelete = selected
        }
        selectedCount = if (selected) {
            getCount()
        } else {
            0
        }
        notifyDataSetChanged()
    }

    override fun getView(
        position: Int, convertView: View?, parent: ViewGroup?
    ): View {
        val currentView: View
        val holder: EditViewHolder
        if (convertView == null) {
            val binding =
                ListItemEditStockListBinding.inflate(LayoutInflater.from(context), parent, false)
            holder = EditViewHolder(binding)
            currentView = binding.root
            currentView.tag = holder
        } else {
            currentView = convertView
            holder = currentView.tag as EditViewHolder
        }
        bindViewHolder(holder, position)
        return currentView
    }

    fun bindViewHolder(holder: EditViewHolder, position: Int) {
        if (items.size <= position) {
            return
        }

        val info = items[position]


        ViewUtils.setChecked(holder.binding.imgSelect, info.isSelectDelete)

        //最后一个item不显示底线
        if (position == items.size - 1) {
            holder.binding.viewBottom.visibility = View.GONE
        } else {
            holder.binding.viewBottom.visibility = View.VISIBLE
        }

        val stockInfo = info.stockInfo
        val isUsCode = AppSession.isUsCode(stockInfo?.exchange)

        // US codes use the US setting and crypto codes the crypto setting; every other exchange
        // falls back to the HK setting.
        val isShowName =
            if (isUsCode) UserConfig2.getInstance().isWatchlistUsStock() else if (AppSession.isCryptoCode(stockInfo?.exchange)) UserConfig2.getInstance().isWatchlistCryptoStock() else UserConfig2.getInstance().isWatchlistHkStock()

        // The two text views swap roles: true puts the name first and the code second, false the
        // reverse.
        if (isShowName) {
            // 优先显示股票名称
            holder.binding.tvContent.text = stockInfo?.name
            holder.binding.tvVoiceContent.text = stockInfo?.code
        } else {
            holder.binding.tvContent.text = stockInfo?.code
            holder.binding.tvVoiceContent.text = stockInfo?.name
        }


        // Listeners are set again on every bind, so a recycled row toggles the item it now shows
        // and not an earlier one.
        holder.binding.imgSelect.setOnClickListener {
            toggleSelection(info, holder)
        }

        holder.binding.tvContent.setOnClickListener {
            toggleSelection(info, holder)
        }

        holder.binding.tvVoiceContent.setOnClickListener {
            toggleSelection(info, holder)
        }


        val pin = info.pin

        // 是否为置顶Item
        if (pin != null && pin == 1) {
            holder.binding.layoutContent.setBackgroundResource(LunaResourceMapper.mapColor(AppResources.ColorRes.cor_fixed_bg))
        } else {
            // Both branches set a background because a recycled row may still carry the pinned
            // colour.
            holder.binding.layoutContent.setBackgroundResource(AppResources.ColorRes.transparency)
        }
    }

    /**
     * Adjusts selectedCount from the old flag before flipping it: an unselected item with a count
     * of 2 becomes selected with 3. The check mark is updated in place without notifying the
     * adapter, and then the listener gets the new total.
     */
    private fun toggleSelection(info: OptionalStockBasicInfo, holder: EditViewHolder) {
        if (info.isSelectDelete) {
            selectedCount--
        } else {
            selectedCount++
        }

        info.isSelectDelete = !info.isSelectDelete
        ViewUtils.setChecked(holder.binding.imgSelect, info.isSelectDelete)

        listener.onSelectionChanged(info, selectedCount)
    }

    open class EditViewHolder(var binding: ListItemEditStockListBinding) {
        init {
            SkinManager.getInstance().injectSkin(binding.root)
        }
    }
}
