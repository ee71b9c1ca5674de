/*
 * Feeds a vlayout DelegateAdapter with IPO summary rows, each showing an icon, a title and four
 * counts: available, grey market, results and listed. setItems and addItem replace the whole list.
 * When the list is empty, one placeholder row still appears. Taps on a count's label or value, or
 * on the row itself, go through the shared ClickThrottle gate, then reach OnTypeClickListener with
 * the row position and the matching Type. The binding field only holds the most recently inflated
 * binding; each holder keeps its own.
 */
package com.ixsaren.jcstock.module.market.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import app.binding.LayoutAdapterMarketIposBinding
import app.skin.LunaResourceMapper
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.android.base.develop.utils.other.ClickThrottle
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.zhy.changeskin.SkinManager

class IPOsAdapter(context: Context, callback: OnTypeClickListener) :
    BaseDelegateAdapter<IPOsAdapter.IPOViewHolder>() {
    var context: Context = context

    interface OnTypeClickListener {
        /**
         * Gets the adapter position and which area was tapped; ALL means the row outside the count
         * views.
         */
        fun onTypeClick(position: Int, type: Type)
    }

    enum class Type {
        AVAILABLE,
        GRY_MKT,
        RESULTS,
        LISTED,
        ALL
    }

    var callback: OnTypeClickListener = callback
    private var binding: LayoutAdapterMarketIposBinding? = null
    private val items = ArrayList<IPOItem>()

    /**
     * Looks up the row's views once per holder, and applies the skin once at creation rather than
     * on every bind.
     */
    inner class IPOViewHolder(var binding: LayoutAdapterMarketIposBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var nameView: TextView
        var iconView: ImageView
        var availableView: TextView
        var availableValueView: TextView
        var gryMktView: TextView
        var gryMktValueView: TextView
        var resultsView: TextView
        var resultsValueView: TextView
        var listedView: TextView
        var listedValueView: TextView

        init {
            nameView = binding.tvName
            iconView = binding.imgIcon
            availableView = binding.tvAvailable
            availableValueView = binding.tvAvailableValue
            gryMktView = binding.tvGryMkt
            gryMktValueView = binding.tvGryMktValue
            resultsView = binding.tvResults
            resultsValueView = binding.tvResultsValue
            listedView = binding.tvListed
            listedValueView = binding.tvListedValue


            SkinManager.getInstance().injectSkin(binding.root)
        }
    }

    /**
     * Row data. A no-arg item shows four zero counts under the IPO-calendar title and new-stock
     * icon; the second constructor replaces only the title and icon.
     */
    class IPOItem {
        var availableValue: Int = 0
        var gryMktValue: Int = 0
        var resultsValue: Int = 0
        var listedValue: Int = 0
        var titleRes: Int = AppResources.StringRes.str_ipo_calendar
        var iconRes: Int = AppResources.DrawableRes.jc_img_newstock

        constructor()
        constructor(@StringRes titleRes: Int, @DrawableRes iconRes: Int) {
            this.titleRes = titleRes
            this.iconRes = iconRes
        }
    }

    /**
     * Each handler forwards only when ClickThrottle.tryAcquireOneSecond() returns true; a label
     * and its value map to the same Type, so tvAvailable and tvAvailableValue both report
     * AVAILABLE.
     */
    private fun onAvailableClick(position: Int, v: View?) {
        if (ClickThrottle.getInstance().tryAcquireOneSecond()) {
            callback.onTypeClick(position, Type.AVAILABLE)
        }
    }

    private fun onAvailableValueClick(position: Int, v: View?) {
        if (ClickThrottle.getInstance().tryAcquireOneSecond()) {
            callback.onTypeClick(position, Type.AVAILABLE)
        }
    }

    private fun onGryMktClick(position: Int, v: View?) {
        if (ClickThrottle.getInstance().tryAcquireOneSecond()) {
            callback.onTypeClick(position, Type.GRY_MKT)
        }
    }

    private fun onGryMktValueClick(position: Int, v: View?) {
        if (ClickThrottle.getInstance().tryAcquireOneSecond()) {
            callback.onTypeClick(position, Type.GRY_MKT)
        }
    }

    private fun onResultsClick(position: Int, v: View?) {
        if (ClickThrottle.getInstance().tryAcquireOneSecond()) {
            callback.onTypeClick(position, Type.RESULTS)
        }
    }

    private fun onResultsValueClick(position: Int, v: View?) {
        if (ClickThrottle.getInstance().tryAcquireOneSecond()) {
            callback.onTypeClick(position, Type.RESULTS)
        }
    }

    private fun onListedClick(position: Int, v: View?) {
        if (ClickThrottle.getInstance().tryAcquireOneSecond()) {
            callback.onTypeClick(position, Type.LISTED)
        }
    }

    private fun onListedValueClick(position: Int, v: View?) {
        if (ClickThrottle.getInstance().tryAcquireOneSecond()) {
            callback.onTypeClick(position, Type.LISTED)
        }
    }

    private fun onAllItemClick(position: Int, v: View?) {
        if (ClickThrottle.getInstance().tryAcquireOneSecond()) {
            callback.onTypeClick(position, Type.ALL)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IPOViewHolder {
        binding = LayoutAdapterMarketIposBinding.inflate(
            LayoutInflater.from(
                context
            ), parent, false
        )
        return IPOViewHolder(binding!!)
    }

    /**
     * Replaces rather than appends: after [x, y], addItem(a) leaves [a]. A null item is ignored
     * and keeps the current rows.
     */
    fun addItem(item: IPOItem?) {
        if (item == null) return

        val list = ArrayList<IPOItem>()
        list.add(item)
        setItems(list)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<IPOItem>?) {
        if (list == null || list.isEmpty()) return

        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Keep one placeholder row while there is no data
        if (items.isEmpty()) return DEFAULT_SPAN_SIZE

        return items.size
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun onBindViewHolder(holder: IPOViewHolder, position: Int) {
        // The skinned background is set before the bounds check, so the placeholder row at
        // position 0 with no items still gets it, while its texts keep the layout defaults.
        holder.itemView.setBackground(
            ResourceUtils.getDrawable(
                LunaResourceMapper.mapShape(AppResources.DrawableRes.shape_0000_c9_ffffff)
            )
        )

        // Returns early for the placeholder row, whose position has no item.
        if (items.size <= position) return

        val item = items.get(position)
        holder.iconView.setImageResource(item.iconRes)
        holder.nameView.setText(ResourceUtils.getString(item.titleRes))

        // Counts are written as plain decimal text, e.g. 5 becomes "5".
        holder.availableValueView.setText(item.availableValue.toString() + "")
        holder.gryMktValueView.setText(item.gryMktValue.toString() + "")
        holder.resultsValueView.setText(item.resultsValue.toString() + "")
        holder.listedValueView.setText(item.listedValue.toString() + "")

        // Each listener captures the position of this bind. notifyDataSetChanged in setItems
        // rebinds every row, which replaces them.
        holder.itemView.setOnClickListener({ v -> onAllItemClick(position, v) })
        holder.availableView.setOnClickListener({ v -> onAvailableClick(position, v) })
        holder.availableValueView.setOnClickListener({ v -> onAvailableValueClick(position, v) })
        holder.gryMktView.setOnClickListener({ v -> onGryMktClick(position, v) })
        holder.gryMktValueView.setOnClickListener({ v -> onGryMktValueClick(position, v) })
        holder.resultsView.setOnClickListener({ v -> onResultsClick(position, v) })
        holder.resultsValueView.setOnClickListener({ v-> onResultsValueClick(position, v) })
        holder.listedView.setOnClickListener({ v -> onListedClick(position, v) })
        holder.listedValueView.setOnClickListener({ v-> onListedValueClick(position, v) })
    }

    override fun getItemViewType(position: Int): Int {
        return 13
    }

    companion object {
        const val DEFAULT_SPAN_SIZE = 1
    }
}
