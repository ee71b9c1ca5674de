/*
 * Feeds stock search results into a vlayout DelegateAdapter as one linear section, with one row
 * per OptionalStockWithFlag. setData replaces the rows and the keyword that onBindViewHolder
 * highlights in each name and code. Each row's icon reflects the item's flag. Tapping the icon
 * asks SearchStockCallback.onInterceptSelect first and flips the flag locally only when the
 * callback does not intercept, while updateFlag lets the caller set a flag and rebind one row.
 * Both the icon tap and the row tap pass through the shared isEnabled throttle before doing
 * anything.
 */
package com.ixsaren.jcstock.module.watchlist.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.SearchStockItemBinding
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.android.base.develop.utils.other.ClickThrottle
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.OptionalStockWithFlag
import com.ixsaren.jcstock.common.ui.StyleUtil
import com.ixsaren.jcstock.view.StockMarketTipView
import com.zhy.changeskin.SkinManager

class SearchStockAdapter constructor(context: Context) : DelegateAdapter.Adapter<SearchStockAdapter.SearchStockViewHolder>() {

    var context: Context
    /**
     * Stays null until setCallBackListener is called; until then row taps do nothing and the icon
     * tap toggles the flag without asking anyone.
     */
    private var callback: SearchStockCallback? = null
    private var lastUpdateTime: Long = 0

    init {
        this.context = context
    }

    /**
     * Owned by the adapter: setData copies the caller's elements into it, so later changes to the
     * caller's list are not seen here.
     */
    private var items: ArrayList<OptionalStockWithFlag> = ArrayList<OptionalStockWithFlag>()
    /**
     * Shared by every row; a null or empty keyword also keeps the bottom divider visible on the
     * last row.
     */
    private var keyword: String? = null

    fun setCallBackListener(callBackListener: SearchStockCallback) {
        callback = callBackListener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: SearchStockViewHolder, position: Int) {

        if (items.size <= position || items[position] == null) {
            return
        }

        val info = items[position]

        StyleUtil.highlightKeyword(holder.contentView, keyword, info.name)
        StyleUtil.highlightKeyword(holder.voiceView, keyword, info.code)
        holder.marketTip.text = info.exchange
        // The last row hides its divider only while a keyword is set. With 3 results and a
        // non-empty keyword, position 2 hides it; with an empty keyword all 3 show it. Both
        // branches are needed because holders are recycled.
        if (position == itemCount - 1 && !TextUtils.isEmpty(keyword)) {
            holder.bottomView.visibility = View.GONE
        } else {
            holder.bottomView.visibility = View.VISIBLE
        }

        if (info.flag == 1) {
            holder.selectImage.setImageResource(AppResources.DrawableResIds.jc_icon_select_red)
        } else {
            holder.selectImage.setImageResource(AppResources.DrawableResIds.jc_icon_select_add_gray)
        }

        // Listeners are set again on every bind so they capture this row's position and item.
        holder.selectImage.setOnClickListener { selectImage: View? -> onSelectClick(position, info, holder, selectImage) }

        // 绑定条目事件
        holder.itemView.setOnClickListener { selectImage: View? ->
            onItemClick(position, info, selectImage)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchStockViewHolder {
        var binding = SearchStockItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return SearchStockViewHolder(binding)
    }

    private fun onItemClick(position: Int, info: OptionalStockWithFlag, selectImage: View?) {

        if (!isEnabled) return

        callback?.onItemClicked(position, info)

    }

    private fun onSelectClick(
        position: Int,
        info: OptionalStockWithFlag,
        holder: SearchStockViewHolder,
        selectImage: View?
    ) {

        if (!isEnabled) return

        // select is the state the tap asks for, so a flag of 0 passes true. A null callback yields
        // null, which is treated like false.
        var intercept = callback?.onInterceptSelect(position, info, info.flag == 0)
        if (intercept == true) return

        // The icon is changed directly on the holder without a notify call; for example, flag 0
        // with no interception becomes 1 and shows the red icon.
        if (info.flag == 1) {
            info.flag = 0
            holder.selectImage.setImageResource(AppResources.DrawableResIds.jc_icon_select_add_gray)
        } else {
            info.flag = 1
            holder.selectImage.setImageResource(AppResources.DrawableResIds.jc_icon_select_red)
        }
    }

    /**
     * A null list is ignored and leaves the current rows and keyword in place.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<OptionalStockWithFlag>?, keyword: String?) {
        if (data == null) {
            return
        }

        if (items.isNotEmpty()) {
            items.clear()
        }
        items.addAll(data)

        this.keyword = keyword

        notifyDataSetChanged()
    }

    /**
     * pos must index an existing row or items.get throws; this path consults neither the callback
     * nor the throttle.
     */
    @SuppressLint("notifyItemChanged")
    fun updateFlag(pos: Int, flag: Boolean) {
        items.get(pos).flag = if (flag) 1 else 0
        notifyItemChanged(pos)
    }

    override fun getItemViewType(position: Int): Int {
        return 110
    }

    /**
     * Each read calls tryAcquireOneSecond on the ClickThrottle instance, so checking it counts as
     * an attempt; the row click and the icon click share it.
     */
    private val isEnabled: Boolean
        get() = ClickThrottle.getInstance().tryAcquireOneSecond()

    open class SearchStockViewHolder(var binding: SearchStockItemBinding) : RecyclerView.ViewHolder(binding.root) {
        // 股票名称
        var contentView: TextView
        var voiceView: TextView
        var marketTip: StockMarketTipView
        var selectImage: ImageView
        var bottomView: View

        init {
            contentView = binding.content
            voiceView = binding.voiceContent
            marketTip = binding.marketTip
            selectImage = binding.imgSelect
            bottomView = binding.viewBottom

            SkinManager.getInstance().injectSkin(binding.root)
        }
    }

    interface SearchStockCallback {
        fun onInterceptSelect(position: Int, info: OptionalStockWithFlag, select: Boolean): Boolean

        fun onItemClicked(position: Int, info: OptionalStockWithFlag)
    }

    private fun getItemLayoutId(): Int {
        return AppResources.Layout2.list_item_search_stock
    }
}
