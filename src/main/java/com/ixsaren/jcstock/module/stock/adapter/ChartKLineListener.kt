package com.ixsaren.jcstock.module.stock.adapter

import com.ixsaren.jcstock.stockchart.KLineEntity
import com.ixsaren.jcstock.stockchart.KLineListener

/**
 * K-line chart events of the stock page, passed on to the adapter's callbacks: the crosshair bar
 * while long pressing, its end, the trade button under the crosshair and a double tap, which opens
 * the landscape chart.
 */
class ChartKLineListener(private val adapter: StockChartAdapter) : KLineListener() {

    override fun onScale(factor: Double?) {
        adapter.callbacks.onPriceSelected(factor)
    }

    override fun onCrosshairMove(entity: KLineEntity?) {
    }

    override fun onEntityClick(entity: KLineEntity?) {
    }

    override fun onClear() {
        adapter.callbacks.onTypeChanged(adapter.currentType())
    }

    override fun onEntityAppend(entity: KLineEntity?, tail: Boolean) {
    }

    override fun onEntityUpdate(entity: KLineEntity?) {
        adapter.callbacks.onKLineSelected(true, entity)
    }

    override fun onEntityRemove(entity: KLineEntity?) {
    }

    override fun onEntityInsert(entity: KLineEntity?, head: Boolean) {
        if (!head) {
            adapter.callbacks.onKLineSelected(false, null)
        }
    }

    override fun onEntityLongPress(entity: KLineEntity?) {
    }
}
