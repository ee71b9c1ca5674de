/*
 * Switches the stock page's chart area between the time chart and the K-line chart on each tab
 * change, and forwards tab selection and tab setting changes to the adapter's callbacks.
 */
package com.ixsaren.jcstock.module.stock.adapter

import android.view.View
import com.base.view.StockTabLayout
import com.ixsaren.jcstock.module.stock.SettingStockTabDialog

/**
 * Chart tab changes: the intraday tabs show the time chart, every other tab the K-line chart.
 */
class ChartTabListener(
    private val adapter: StockChartAdapter,
    private val holder: StockChartAdapter.ChartViewHolder
) : StockTabLayout.TabSelectedTypeListener {

    override fun onTypeChanged(type: StockTabLayout.Type) {
        if (adapter.isNowSession(type)) {
            holder.timeChart.visibility = View.VISIBLE
            holder.klineChart.visibility = View.GONE
        } else {
            holder.timeChart.visibility = View.GONE
            holder.klineChart.visibility = View.VISIBLE
        }
        // Visibility is set before the callback, so the callback runs with the matching chart
        // already shown.
        adapter.callbacks.onTabSelected(type)
    }

    override fun onSettingChanged(typeList: List<SettingStockTabDialog.Type>?) {
        adapter.callbacks.onTabsChanged(typeList)
    }
}
