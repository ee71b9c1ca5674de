/*
 * Supplies a vlayout section of at most one title row, whose text, height and divider visibility
 * come from the constructors or setters. getItemCount is 1 or 0 depending on isVisible, so hiding
 * removes the row from the layout rather than blanking it. onBindViewHolder applies the stored
 * height, title and divider state on each bind. The plain setters do not refresh, so their changes
 * show at the next bind, while updateVisible refreshes only when visibility actually changes.
 */
package com.ixsaren.jcstock.module.market.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.zhy.changeskin.SkinManager

import app.binding.MarketTitleBinding

class TitleAdapter : DelegateAdapter.Adapter<TitleAdapter.TitleViewHolder> {

    companion object {
        const val SPAN_COUNT = 1
    }

    private var context: Context
    /**
     * Default height when no divider setting or explicit height is given.
     */
    private var itemHeight: Int = ResourceUtils.getDimension2(AppResources.DimenRes.dimen_77).toInt()
    private var title: String? = ""
    private var isVisible = true
    private var isDividerVisible = true;

    constructor(context: Context) : super() {
        this.context = context
    }

    constructor(context: Context, title: String) : this(context) {
        this.title = title
    }

    /**
     * Runs after the title constructor; hiding the divider also switches the default height to the
     * smaller dimen_67 value.
     */
    constructor(context: Context, title: String, dividerVisible: Boolean) : this(context, title) {
        this.isDividerVisible = dividerVisible
        if (!dividerVisible) {
            itemHeight = ResourceUtils.getDimension2(AppResources.DimenRes.dimen_67).toInt()
        }
    }

    /**
     * The explicit height is set last in the chain, so it overrides both dimen defaults.
     */
    constructor(context: Context, title: String, dividerVisible: Boolean, itemHeight: Int) : this(context, title, dividerVisible){
        this.itemHeight = itemHeight
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleViewHolder {
        val binding = MarketTitleBinding.inflate(LayoutInflater.from(context), parent, false)
        return TitleViewHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
        // Every row uses the same fixed view type.
        return 14000
    }

    override fun getItemCount(): Int {
        return if (isVisible) 1 else 0
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun onBindViewHolder(holder: TitleViewHolder, position: Int) {
        // Height is reapplied on each bind, so a height from setItemHeight shows once the row is
        // rebound.
        holder.itemView.layoutParams = VirtualLayoutManager.LayoutParams(
            VirtualLayoutManager.LayoutParams.MATCH_PARENT,
            itemHeight
        )
        holder.titleView.text = title
        if (isDividerVisible) {
            holder.dividerView.visibility = View.VISIBLE
        } else {
            holder.dividerView.visibility = View.GONE
        }
    }

    fun getContext(): Context {
        return context
    }

    fun getItemHeight(): Int {
        return itemHeight
    }

    fun isVisible(): Boolean {
        return isVisible
    }

    fun isDividerVisible(): Boolean {
        return isDividerVisible
    }

    fun getTitle(): String? {
        return title
    }

    fun setContext(context: Context) {
        this.context = context;
    }

    fun setItemHeight(itemHeight: Int) {
        this.itemHeight = itemHeight;
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateVisible(visible: Boolean) {
        // xor is true only when the new value differs, so true to false refreshes while true to
        // true does nothing.
        if (isVisible xor visible) {
            this.isVisible = visible
            this.notifyDataSetChanged()
        }
    }

    /**
     * Changes the row count without notifying, so the list updates only on a later refresh.
     */
    fun setVisible(visible: Boolean) {
        this.isVisible = visible
    }

    fun setDividerVisible(dividerVisible: Boolean) {
        this.isDividerVisible = dividerVisible
    }

    fun setTitle(title: String?) {
        this.title = title;
    }

    /**
     * Skin attributes are injected into the inflated root once per holder.
     */
    inner class TitleViewHolder(var binding: MarketTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var titleView: TextView = binding.tvContent
        var dividerView: View = binding.divider

        init {
            SkinManager.getInstance().injectSkin(binding.root)
        }
    }

}
