package com.ixsaren.jcstock.module.stock.adapter

import com.ixsaren.jcstock.busi.POJO.TimeBean
import com.ixsaren.jcstock.stockchart.ChartEventHandler

/**
 * Time chart events of the stock page, passed on to the adapter's callbacks: a long press reports
 * the point under the finger, its end clears it, a double tap opens the landscape chart.
 */
class ChartTimeListener(private val adapter: StockChartAdapter) : ChartEventHandler() {

    override fun onDataUpdate(time: TimeBean, touchedX: Double) {
        adapter.callbacks.onTimeSelected(true, time, touchedX)
    }

    override fun onFlagChanged(isAdd: Boolean) {
        if (!isAdd) {
            adapter.callbacks.onTimeSelected(false, null, 0.0)
        }
    }

    override fun onStart() {
    }

    override fun onStop() {
        adapter.callbacks.onTypeChanged(adapter.currentType())
    }

    override fun onTimeChanged(bean: TimeBean) {
        val start = bean.bs_start_date ?: return
        val end = bean.bs_end_date ?: return
        adapter.callbacks.onTradeRequested(start, end)
    }

    override fun onValueChanged(value: Double?) {
        adapter.callbacks.onPriceSelected(value)
    }
}
