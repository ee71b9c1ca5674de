/*
 * Shows one vlayout section: a single row with two legend swatches, the actual and expected EPS of
 * the last period as text, and a grouped bar chart across all periods. setFinancials fills the
 * financials list and notifies the adapter. onBindViewHolder then binds the text, configures the
 * chart, fills a forecast data set and an actual data set indexed by list position, and wires the
 * prompt icon to a dialog. The financials list is shared by binding, chart filling and the x-axis
 * label formatter, which reads it whenever the chart draws labels.
 */
package com.ixsaren.jcstock.module.stock.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.AdapterStockEarningsBinding
import app.skin.LunaResourceMapper
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.android.base.develop.ui.DrawableUtils
import com.android.base.develop.utils.other.ClickThrottle
import com.android.base.develop.utils.other.ResourceUtils
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.module.stock.ActionDialog
import com.ixsaren.jcstock.module.stock.StockDisplayUtils
import com.ixsaren.jcstock.module.stock.bean.CompanyFinancial
import com.zhy.changeskin.SkinManager

/**
 * @Description: EPS图表适配器
 */
class EpsChartAdapter(val context: Context) :
    DelegateAdapter.Adapter<EpsChartAdapter.EpsViewHolder>() {

    /**
     * Read during binding and by the x-axis formatter; setFinancials replaces its contents as a
     * whole.
     */
    private val financials = ArrayList<CompanyFinancial>()
    /**
     * Created on the first accepted prompt click and reused for later clicks.
     */
    private var infoDialog: ActionDialog? = null

    companion object {
        private const val TYPE_EPS_CHART = 17
    }

    override fun onCreateLayoutHelper(): LayoutHelper = LinearLayoutHelper()

    /**
     * The whole chart is one row, so the count is 1 for any number of periods and 0 when there are
     * none.
     */
    override fun getItemCount(): Int = if (financials.isEmpty()) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpsViewHolder {
        val binding =
            AdapterStockEarningsBinding.inflate(LayoutInflater.from(context), parent, false)
        return EpsViewHolder(binding)
    }

    override fun getItemViewType(position: Int): Int = TYPE_EPS_CHART

    override fun onBindViewHolder(holder: EpsViewHolder, position: Int) {
        if (financials.isEmpty()) return

        // The text fields use the newest period, taken as the last element; with three periods
        // this is index 2.
        val financial = financials[financials.size - 1]
        bindFinancialData(holder, financial)
        setupChart(holder.chart)
        // Forecast bars are light gray and actual bars are red, the same colors as the legend
        // swatches. These colors are only applied when the data sets are first created.
        populateChart(
            ResourceUtils.getColor2(R.color.cor_D0D6E2),
            ResourceUtils.getColor2(R.color.cor_EE2F21),
            holder.chart
        )
        bindListeners(holder)
    }

    private fun bindFinancialData(holder: EpsViewHolder, financial: CompanyFinancial) {
        val lightGray = ResourceUtils.getColor2(R.color.cor_D0D6E2)
        val red = ResourceUtils.getColor2(R.color.cor_EE2F21)
        val cornerRadius = ResourceUtils.getDimension2(R.dimen.dimen_2).toInt()
        // The legend swatches: view1 marks forecast and view2 marks actual, matching the bar
        // colors.
        holder.view1.background = DrawableUtils.createGradientDrawable(lightGray, lightGray, cornerRadius)
        holder.view2.background = DrawableUtils.createGradientDrawable(red, red, cornerRadius)

        // A missing exchange becomes an empty string before the currency name is looked up.
        holder.actualEpsView.text =
            formatExchangeValue(
                financial.exchange ?: "",
                FormatUtils.formatPrice(financial.eps_actual, null)
            )
        holder.expectedEpsView.text =
            formatExchangeValue(
                financial.exchange ?: "",
                FormatUtils.formatPrice(financial.eps_forecast, null)
            )
    }

    private fun setupChart(chart: BarChart) {
        chart.description.isEnabled = false
        chart.setPinchZoom(false)
        chart.setDrawBarShadow(false)
        chart.setTouchEnabled(false)
        chart.setDragEnabled(false)
        chart.legend.isEnabled = false
        chart.axisRight.isEnabled = false
        chart.setDrawGridBackground(false)

        setupXAxis(chart.xAxis)
        setupYAxis(chart.axisLeft, chart.axisRight)
    }

    private fun setupXAxis(xAxis: XAxis) {
        val color = LunaResourceMapper.mapColor(R.color.c0)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.setCenterAxisLabels(true)
        xAxis.setDrawAxisLine(false)
        xAxis.setTextColor(ResourceUtils.getColor2(color))
        xAxis.setGranularity(1f)
        // Maps an x value to its period label, clamped into [0, size-1]. With 3 periods, 2.7 gives
        // index 2. With an empty list the upper bound is -1, so the index is -1, getOrNull returns
        // null and the label is empty.
        xAxis.setValueFormatter(object : com.github.mikephil.charting.formatter.ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val index = value.toInt().coerceAtLeast(0).coerceAtMost(financials.size - 1)
                return financials.getOrNull(index)?.period ?: ""
            }
        })
    }

    private fun setupYAxis(leftAxis: YAxis, rightAxis: YAxis) {
        val color = LunaResourceMapper.mapColor(R.color.c0)
        leftAxis.setDrawZeroLine(false)
        leftAxis.setCenterAxisLabels(true)
        leftAxis.setDrawGridLines(false)
        leftAxis.setDrawAxisLine(false)
        leftAxis.setLabelCount(4)
        leftAxis.setTextColor(ResourceUtils.getColor2(color))

        rightAxis.isEnabled = false
    }

    private fun populateChart(color1: Int, color2: Int, chart: BarChart) {
        val estimatedValues = mutableListOf<BarEntry>()
        val actualValues = mutableListOf<BarEntry>()

        // Each period adds one forecast entry and one actual entry at the same x (its index). A
        // null EPS value is drawn as 0.
        financials.forEachIndexed { index, financial ->
            val position = index.toFloat()
            estimatedValues.add(
                BarEntry(
                    position,
                    financial.eps_forecast?.toFloat() ?: 0f
                )
            )
            actualValues.add(
                BarEntry(
                    position,
                    financial.eps_actual?.toFloat() ?: 0f
                )
            )
        }

        val existingData = chart.data
        // On a rebind the existing sets are refilled in place. Index 0 must be the forecast set
        // and index 1 the actual set, the order built in the else branch.
        if (existingData != null && existingData.getDataSetCount() > 0) {
            val dataSet1 = existingData.getDataSetByIndex(0) as BarDataSet
            val dataSet2 = existingData.getDataSetByIndex(1) as BarDataSet
            dataSet1.setValues(estimatedValues)
            dataSet2.setValues(actualValues)
            existingData.notifyDataChanged()
            chart.notifyDataSetChanged()
        } else {
            val dataSet1 = BarDataSet(estimatedValues, "").apply {
                setColor(color1)
                setDrawValues(false)
            }
            val dataSet2 = BarDataSet(actualValues, "").apply {
                setColor(color2)
                setDrawValues(false)
            }
            val barData = BarData(dataSet1, dataSet2).apply {
                // Keeps 4 decimal digits, although value labels are switched off on both sets.
                setValueFormatter(com.github.mikephil.charting.formatter.DefaultValueFormatter(4))
            }
            chart.data = barData
        }

        val barData = chart.barData
        // Each group is 2 × 0.1 of bar width plus 0.8 of group space plus 0 of bar space, which
        // makes exactly 1.0 per period.
        barData.setBarWidth(0.1f)
        val xAxis = chart.xAxis
        xAxis.setAxisMinimum(0f)
        // With groups 1.0 wide starting at 0, 3 periods span 0 to 3 and group i covers i to i+1,
        // so the axis range matches the bars.
        xAxis.setAxisMaximum(financials.size.toFloat())
        chart.groupBars(0f, 0.8f, 0f)
        chart.invalidate()
    }

    private fun bindListeners(holder: EpsViewHolder) {
        holder.promptImage.setOnClickListener {
            showInfoDialog(this, it)
        }
    }

    /**
     * The throttle drops clicks that arrive within a second of the last accepted one.
     */
    private fun showInfoDialog(adapter: EpsChartAdapter, v: View) {
        if (ClickThrottle.getInstance().tryAcquireOneSecond()) {
            if (adapter.infoDialog == null) {
                adapter.infoDialog = ActionDialog(adapter.context, null)
            }
            adapter.infoDialog?.show()
        }
    }

    /**
     * Null or empty input is ignored and the current chart stays; use clear() to empty the list.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setFinancials(data: List<CompanyFinancial>?) {
        if (data != null && data.isNotEmpty()) {
            this.financials.clear()
            this.financials.addAll(data)
            notifyDataSetChanged()
        }
    }

    /**
     * Only empties the list and makes no notify call, so the row count becomes 0 when the adapter
     * is next queried or refreshed.
     */
    fun clear() {
        financials.clear()
    }

    /**
     * A null or empty value shows the str_null text. Otherwise the currency name for the exchange
     * is prefixed, as in name + "1.23".
     */
    private fun formatExchangeValue(flag: String, value: String?): String {
        return if (value.isNullOrEmpty()) {
            ResourceUtils.getString2(R.string.str_null)
        } else {
            StockDisplayUtils.getCurrencyName(flag) + value
        }
    }

    inner class EpsViewHolder(var binding: AdapterStockEarningsBinding) : RecyclerView.ViewHolder(binding.root) {
        var actualEpsView: TextView = binding.tvActualEpsValue
        var expectedEpsView: TextView = binding.tvExpectedEpsValue
        var chart: BarChart = binding.chart
        var view1: View = binding.view1
        var view2: View = binding.view2
        var promptImage: ImageView = binding.imagePrompt

        init {
            // The skin is applied once, when the holder is created, to the whole row.
            SkinManager.getInstance().injectSkin(itemView)
        }
    }
}
