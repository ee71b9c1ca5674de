/*
 * Shows a fixed grid of six hot-sector cells, three per row, each with the sector's name and rise
 * rate and the name and rate of its first related stock. onCreateLayoutHelper supplies the grid,
 * onCreateViewHolder inflates and skins each cell, and onBindViewHolder fills a cell from the
 * items list that setItems replaces. Cells past the end of that list stay blank. Clicks go through
 * ClickThrottle to the optional HotSectorListener, which can only be given through the secondary
 * constructor.
 */
package com.ixsaren.jcstock.module.market.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.MarketTopBinding
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.android.base.develop.utils.other.ClickThrottle
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.HotBean
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.ResourceUtils as SkinUtils
import com.zhy.changeskin.SkinManager

/**
 * @description： 热门板块
 */
class HotSectorAdapter(context: Context) :
    BaseDelegateAdapter<HotSectorAdapter.HotSectorViewHolder>() {

    companion object {
        /**
         * 每行个数是多少
         */
        const val SPAN_COUNT: Int = 3

        /**
         * 条目个数
         */
        const val ITEM_COUNT: Int = 6
    }

    /**
     * Used only to get the LayoutInflater in onCreateViewHolder.
     */
    var context: Context

    /**
     * Read once when the adapter is built; every bound cell then gets this height.
     */
    var itemHeight: Int = ResourceUtils.getDimension2(AppResources.DimenRes.dimen_130).toInt()

    /**
     * 数据源列表
     */
    private val items: ArrayList<HotBean> = ArrayList()


    /**
     * 监听
     */
    private var listener: HotSectorListener? = null

    init {
        this.context = context
    }

    /**
     * 设置监听
     */
    constructor(context: Context, listener: HotSectorListener) : this(context) {
        // The only way to set the listener; the primary constructor leaves it null, so clicks do
        // nothing.
        this.listener = listener
    }

    /**
     * 创建列表布局
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        // Six items over three spans gives two rows; auto-expand is off and padding is horizontal
        // only, so the top and bottom edges touch the neighbouring sections.
        val gridLayoutHelper: GridLayoutHelper =
            GridLayoutHelper(SPAN_COUNT, ITEM_COUNT).apply {
                setGap(ResourceUtils.getDimension2(AppResources.DimenRes.dimen_7).toInt())
                val dimension =
                    ResourceUtils.getDimension2(AppResources.DimenRes.dimen_20).toInt()
                setAutoExpand(false)
                setPadding(dimension, 0, dimension, 0)
                setBgColor(ResourceUtils.getColor2(SkinUtils.getSkinColorId(AppResources.ColorRes.white)))
            }
        return gridLayoutHelper
    }

    /**
     * 绑定ViewHolder
     */
    override fun onBindViewHolder(holder: HotSectorViewHolder, position: Int) {
        // Width -1 means match parent, so cells fill their grid span and all share itemHeight.
        holder.itemView.layoutParams = VirtualLayoutManager.LayoutParams(-1, itemHeight)
        // With fewer than ITEM_COUNT sectors, the extra positions render as empty cells and lose
        // any click listener left from an earlier bind.
        if (items.size <= position) {
            holder.name.text = ""
            holder.rate.text = ""
            holder.voiceName.text = ""
            holder.voiceRate.text = ""
            holder.itemView.setOnClickListener(null)
            return
        }
        val model: HotBean = items[position]
        val rate: String = model.riseRate ?: ""
        // The color comes from the sign character only: "+2.35%" gives 1, "-0.80%" gives -1, and
        // "0.00%" or an empty rate gives 0.
        val rateSign = if (rate.startsWith("+"))
            1 else if (rate.startsWith("-")) -1 else 0

        val hdColor = ResourceUtils.getColor2(FormatUtils.getDoubleColor(rateSign.toDouble()))
        val hotName: String? = model.hotName
        holder.name.text = hotName
        holder.rate.setTextColor(hdColor)
        holder.rate.text = rate
        // Only the first related stock is shown. With none, those views are cleared.
        if (model.relatedStock != null && model.relatedStock!!.isNotEmpty()) {
            val voiceRate: String = model.relatedStock!![0].riseAndFallRate ?: ""
            val stockRateSign = if (voiceRate.startsWith("+"))
                1 else if (voiceRate.startsWith("-")) -1 else 0
            val stockColor = ResourceUtils.getColor2(FormatUtils.getDoubleColor(stockRateSign.toDouble()))
            holder.voiceRate.setTextColor(stockColor)
            holder.voiceName.text = model.relatedStock!![0].name
            holder.voiceRate.text = voiceRate
        } else {
            holder.voiceName.text = ""
            holder.voiceRate.text = ""
        }
        // 点击事件
        holder.itemView.setOnClickListener {
            if (ClickThrottle.getInstance().tryAcquireOneSecond()) {
                // A sector without hotKey is not opened; a missing hotName is passed as "".
                val key = model.hotKey ?: return@setOnClickListener
                listener?.onHotSectorClick(model.hotName ?: "", key)
            }
        }
    }

    /**
     * 创建ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotSectorViewHolder {
        val binding: MarketTopBinding =
            MarketTopBinding.inflate(LayoutInflater.from(context), parent, false)
        return HotSectorViewHolder(binding)
    }

    /**
     * Set items to adapter
     *
     * @param list
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<HotBean>?) {
        // A null or empty list returns early, so the sectors already shown stay on screen.
        if (list.isNullOrEmpty()) {
            return
        }
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }


    /**
     * 列表长度
     */
    override fun getItemCount(): Int {
        // Always six, whatever the size of items; onBindViewHolder handles the missing positions.
        return ITEM_COUNT
    }

    /**
     * 列表type
     */
    override fun getItemViewType(position: Int): Int {
        return MarketViewTypes.VIEW_TYPE_16
    }

    inner class HotSectorViewHolder(binding: MarketTopBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var binding: MarketTopBinding = binding
        var name: TextView = binding.tvName
        var voiceName: TextView = binding.tvVoiceName
        var rate: TextView = binding.tvRate
        var voiceRate: TextView = binding.tvVoiceRate
        init {
            // Applies the current skin once, when the holder is created.
            SkinManager.getInstance().injectSkin(binding.root)
        }
    }

    /**
     * Receives the sector name and its non-null hotKey.
     */
    interface HotSectorListener {
        fun onHotSectorClick(name: String, key: String)
    }

}
