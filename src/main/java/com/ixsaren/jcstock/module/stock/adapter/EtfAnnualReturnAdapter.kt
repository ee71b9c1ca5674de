/*
 * Binds one card of ETF annual return data in a vlayout DelegateAdapter: setAnnualReturnInfo
 * replaces the data, resets the selected tab to the first and redraws. onBindViewHolder fills the
 * title, tab strip, table, source line and disclaimer, and hides each part whose text is blank.
 * Choosing a tab stores its index in selectedTab and rebuilds only the table through bindTable. A
 * tap on the source text reports its URL to the UrlCallback, at most once per second as
 * ClickThrottle allows.
 */
package com.ixsaren.jcstock.module.stock.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.EtfAnnualReturnBinding
import app.skin.LunaResourceMapper
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.android.base.develop.utils.other.ClickThrottle
import com.android.base.develop.utils.other.ResourceUtils
import com.flyco.tablayout.listener.OnTabSelectListener
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.module.stock.bean.EtfAnnualReturnInfo
import com.zhy.changeskin.SkinManager

/**
 * ETF 年度回报卡片：标题、时间段切换、回报表格、数据来源与风险提示。
 * The table shown is the one tabTableMap holds for the selected tab's key.
 */
class EtfAnnualReturnAdapter(
    private val context: Context,
    private val callback: UrlCallback,
) : DelegateAdapter.Adapter<EtfAnnualReturnAdapter.AnnualReturnViewHolder>() {
    private var info: EtfAnnualReturnInfo? = null
    /**
     * Index into tabList, shared by the tab listener and bindTable; it is reset to 0 whenever new
     * data arrives.
     */
    private var selectedTab = 0

    interface UrlCallback {
        fun onSourceUrlClick(url: String)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setAnnualReturnInfo(newInfo: EtfAnnualReturnInfo?) {
        info = newInfo
        selectedTab = 0
        notifyDataSetChanged()
    }

    fun clear() {
        setAnnualReturnInfo(null)
    }

    inner class AnnualReturnViewHolder(
        val binding: EtfAnnualReturnBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Applies the current skin to the card's views once, when the holder is created.
            SkinManager.getInstance().injectSkin(itemView)
        }
    }

    /** The card shows only when some tab has a table to show. */
    override fun getItemCount(): Int = if (info?.tabTableMap.isNullOrEmpty()) 0 else 1

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun getItemViewType(position: Int): Int = 23

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnnualReturnViewHolder {
        val binding = EtfAnnualReturnBinding.inflate(LayoutInflater.from(context), parent, false)
        return AnnualReturnViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AnnualReturnViewHolder, position: Int) {
        val current = info ?: return
        holder.binding.titleText.text = current.title
        holder.binding.titleText.isVisible = !current.title.isNullOrBlank()

        val tabs = current.tabList.orEmpty()
        // The strip is hidden when there is a single tab, yet its data is still set, so tab 0
        // still supplies the table key.
        holder.binding.tabLayout.isVisible = tabs.size > 1
        if (tabs.isNotEmpty()) {
            holder.binding.tabLayout.setTabData(tabs.map { it.tabName ?: "" }.toTypedArray())
            holder.binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    selectedTab = position
                    bindTable(holder, current)
                }

                override fun onTabReselect(position: Int) {
                }
            })
            // Restores the stored selection on rebind, clamped to the last tab index.
            holder.binding.tabLayout.currentTab = selectedTab.coerceAtMost(tabs.size - 1)
        }
        // Runs on every bind, so the table matches selectedTab even when no tab event fires.
        bindTable(holder, current)

        val source = current.sourceInfo
        // A blank sourceText falls back to the raw source field.
        val sourceText = source?.sourceText?.takeIf { it.isNotBlank() } ?: source?.source
        holder.binding.sourceLayout.isVisible = !sourceText.isNullOrBlank()
        holder.binding.sourceText.text = sourceText
        holder.binding.sourceDateText.text = source?.asOfDate
        holder.binding.sourceDateText.isVisible = !source?.asOfDate.isNullOrBlank()
        val url = source?.url
        if (url.isNullOrBlank()) {
            // Clearing the listener stops a rebound card from keeping the click target of earlier
            // data.
            holder.binding.sourceText.setOnClickListener(null)
        } else {
            holder.binding.sourceText.setOnClickListener {
                if (ClickThrottle.getInstance().tryAcquireOneSecond()) {
                    callback.onSourceUrlClick(url)
                }
            }
        }

        holder.binding.disclaimerText.text = current.riskDisclaimerText
        holder.binding.disclaimerText.isVisible = !current.riskDisclaimerText.isNullOrBlank()
    }

    /**
     * Without tabs the first table of tabTableMap is shown.
     */
    private fun bindTable(holder: AnnualReturnViewHolder, current: EtfAnnualReturnInfo) {
        val tabs = current.tabList.orEmpty()
        // Example: with tabs keyed "1Y" and "3Y" and selectedTab 1, tabTableMap["3Y"] is read; a
        // key absent from the map leaves the table empty.
        val key = tabs.getOrNull(selectedTab)?.tabKey
        val table = if (key != null) current.tabTableMap?.get(key) else current.tabTableMap?.values?.firstOrNull()

        // The old header and rows are removed first, so switching tabs replaces the table instead
        // of appending to it.
        holder.binding.headerLayout.removeAllViews()
        holder.binding.rowsLayout.removeAllViews()
        table ?: return
        // The header uses the table's own column titles, while each row always has three cells:
        // period, price return and NAV return, with "--" for a missing value.
        holder.binding.headerLayout.addView(buildRow(table.columns.orEmpty(), R.color.c1, 12f))
        for (row in table.rows.orEmpty()) {
            holder.binding.rowsLayout.addView(
                buildRow(listOf(row.period ?: "--", row.priceReturn ?: "--", row.navReturn ?: "--"), R.color.c0, 14f)
            )
        }
    }

    private fun buildRow(cells: List<String>, colorRes: Int, textSize: Float): LinearLayout {
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            setPadding(0, dpToPx(8), 0, dpToPx(8))
        }
        cells.forEachIndexed { index, cell ->
            row.addView(TextView(context).apply {
                // Zero width with weight 1 gives every cell an equal share of the row width.
                layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                // The period column is left aligned, the return columns right aligned.
                gravity = if (index == 0) Gravity.START else Gravity.END
                setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
                setTextColor(ResourceUtils.getColor2(LunaResourceMapper.mapColor(colorRes)))
                text = cell
            })
        }
        return row
    }

    private fun dpToPx(dp: Int): Int {
        // The product is truncated: 8 dp at density 1.33 gives 10.64, so 10 px.
        return (dp * context.resources.displayMetrics.density).toInt()
    }
}
