package com.ixsaren.jcstock.module.stock.adapter

import com.ixsaren.jcstock.module.Constant
import com.ixsaren.jcstock.module.stock.IndicatorSettingDialog
import com.ixsaren.jcstock.stockchart.IndicatorListener
import com.ixsaren.jcstock.stockchart.KLineEntity
import com.ixsaren.jcstock.stockchart.KlineChartView

/**
 * Taps on the K-line chart: the lower chart steps to the next indicator, the indicator title opens
 * the indicator dialog, a trade marker opens the orders of its date range.
 */
class ChartKLineClickListener(
    private val adapter: StockChartAdapter,
    private val holder: StockChartAdapter.ChartViewHolder
) : IndicatorListener() {
    private var index = 0

    override fun onPositionChanged(pos: Int) {
        if (pos != 1 || adapter.indicatorTypes.isEmpty()) return
        index = (index + 1) % adapter.indicatorTypes.size
        select(adapter.indicatorTypes[index])
    }

    override fun onIndicatorChanged(type: Constant.KLineIndicatorType) {
        IndicatorSettingDialog(adapter.context, type, object : IndicatorSettingDialog.IndicatorListener {
            override fun onIndicatorChanged(indicatorType: Constant.KLineIndicatorType) {
                index = adapter.indicatorTypes.indexOf(indicatorType).coerceAtLeast(0)
                select(indicatorType)
            }
        }).show()
    }

    override fun onEntityChanged(entity: KLineEntity) {
        val start = entity.tagA ?: return
        val end = entity.tagB ?: return
        adapter.callbacks.onTradeRequested(start, end)
    }

    // VOL, MACD, KDJ, RSI and BOLL are the lower chart types 11 to 15
    private fun select(type: Constant.KLineIndicatorType) {
        holder.klineChart.setSecondDiagram(KlineChartView.INDEX_TYPE_VOL + type.ordinal)
        adapter.callbacks.onCodeClicked(type.name)
    }
}
