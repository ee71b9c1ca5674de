/*
 * Wraps RelatedStockAdapter in one vlayout section: a single group row holding a horizontal
 * RecyclerView. setData stores the list and exchange, then redraws. Binding the group row creates
 * or reuses the cached inner adapter and pushes the stored list into it. Clicks on inner rows go
 * straight through to the OnGroupStockClickListener. The cached inner adapter is dropped when the
 * exchange changes, so the next bind builds one with the new fallback exchange.
 */
package com.ixsaren.jcstock.module.stock.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.StockRelatedStocksBinding
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.base.view.WrapperRecyclerView2
import com.ixsaren.jcstock.module.stock.bean.RelatedStockBean
import com.zhy.changeskin.SkinManager

class RelatedStockGroupAdapter(
    var context: Context,
    val callbacks: OnGroupStockClickListener
) : DelegateAdapter.Adapter<RelatedStockGroupAdapter.GroupViewHolder>() {

    companion object {
        const val ORIENTATION_VERTICAL = 1
    }

    private val items = ArrayList<RelatedStockBean>()

    /**
     * Read only when a new inner adapter is built, where it becomes that adapter's fallback
     * exchange.
     */
    private var exchange = ""

    /**
     * Shared across binds; null means the next bind builds a new inner adapter.
     */
    private var innerAdapter: RelatedStockAdapter? = null

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: GroupViewHolder, position: Int
    ) {
        // Only position 0 is valid, because getItemCount returns 0 or 1.
        if (position >= items.size) {
            return
        }
        
        // The layout manager and inner adapter are set up when the holder has no current inner adapter.
        // Later binds just push the current items into the existing inner adapter.
        if (innerAdapter == null || holder.recyclerView.adapter !== innerAdapter) {
            // 创建水平方向的 LayoutManager
            val layoutManager: LinearLayoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            holder.recyclerView.layoutManager = layoutManager
            
            // 创建适配器并监听点击事件
            innerAdapter = RelatedStockAdapter(context, exchange, object : RelatedStockAdapter.OnStockClickListener {
                override fun onStockClick(relatedStockBean: RelatedStockBean) {
                    callbacks.onStockClick(relatedStockBean)
                }
            })
            // The inner click listener only forwards the bean, so the group listener receives the
            // same object the inner row was bound with.
            holder.recyclerView.adapter = innerAdapter
        }
        
        // Runs on every bind, even when the adapter was just built; setItems replaces the inner
        // list and redraws it.
        innerAdapter?.setItems(items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val binding = StockRelatedStocksBinding.inflate(layoutInflater, parent, false)
        return GroupViewHolder(binding)
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }


    @SuppressLint("NotifyDataSetChanged")
    fun setData(
        data: List<RelatedStockBean>?,
        exchange: String?
    ) {
        // Null or empty data leaves both the stored items and the exchange unchanged.
        if (data.isNullOrEmpty()) return
        // A null exchange is compared as "", so switching between "" and null keeps the cached
        // inner adapter. Switching from "A" to "B" clears it, and the next bind builds one with
        // "B".
        if (this.exchange != (exchange ?: "")) innerAdapter = null
        this.exchange = exchange ?: ""
        items.clear()
        items += data
        notifyDataSetChanged()
    }

    /**
     * Empties the list and the exchange without notifying and without dropping innerAdapter, so
     * getItemCount returns 0 from here on.
     */
    fun clear() {
        items.clear()
        exchange = ""
    }

    /**
     * The whole list lives inside one group row, so the section has at most one item.
     */
    override fun getItemCount(): Int = if (items.isEmpty()) 0 else 1

    /**
     * Every position reports the same fixed view type.
     */
    override fun getItemViewType(position: Int): Int = 20

    inner class GroupViewHolder(
        var binding: StockRelatedStocksBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        var recyclerView: WrapperRecyclerView2 = binding.recyclerView

        init {
            SkinManager.getInstance().injectSkin(binding.root)
        }
    }

    interface OnGroupStockClickListener {
        fun onStockClick(bean: RelatedStockBean)
    }
}
