/*
 * Shows trade statistics: an average price, five counters, a three-slice pie chart of buy, sell
 * and middle order values, and a list filled by TrustDetailAdapter. onCreateView inflates the
 * layout, and onActivityCreated then sets up the chart and the list. Callers should use
 * updateDealCensus and showPlaceholder only after that setup has run. updateDealCensus fills every
 * view from a DealCensus and hides bottomGroup. showPlaceholder writes "- -" everywhere, draws a
 * single grey ring and shows bottomGroup.
 */
package com.ixsaren.jcstock.module.stock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.base.develop.utils.other.ResourceUtils
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.ixsaren.jcstock.BaseFragment
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.DealCensus
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.NumberFormatUtils
import com.ixsaren.jcstock.common.StringUtils
import com.ixsaren.jcstock.module.stock.adapter.TrustDetailAdapter
import app.binding.TransactionRightBinding

class DealCensusFragment : BaseFragment() {

    var adapter: TrustDetailAdapter? = null
    lateinit var binding: TransactionRightBinding

    companion object {
        fun newInstance(): DealCensusFragment = DealCensusFragment().apply {
            arguments = Bundle()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 使用 ViewBinding 加载布局
        binding = TransactionRightBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // 配置饼图
        binding.pieChart.apply {
            isDrawHoleEnabled = true
            setHoleColor(ResourceUtils.getColor(AppResources.ColorRes.white))
            description = null
            legend.setEnabled(false)
            // The hole and the transparent circle have the same radius, so no translucent ring is
            // drawn around the hole.
            holeRadius = 35.3f
            transparentCircleRadius = 35.3f
            setDrawEntryLabels(false)
            setNoDataText(ResourceUtils.getString(AppResources.StringRes.str_no_data))
        }

        // 配置 RecyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        adapter = TrustDetailAdapter(requireContext())
        binding.recyclerView.adapter = adapter
    }

    fun updateDealCensus(marketBean: MarketBean?, deal: DealCensus) {
        if (!isAdded) return

        // 更新均价
        val avgPrice = deal.averagePrice?.let {
            // A null averagePrice, or a string that StringUtils.isPositiveInt32 rejects, is shown
            // as "- -".
            if (StringUtils.isPositiveInt32(it)) {
                // The market's last price picks the format, falling back to the average itself
                // when marketBean or lastPx is null. The printed digits always come from
                // averagePrice.
                val price = marketBean?.lastPx ?: it.toDoubleOrNull()
                FormatUtils.getPriceFormat(price, marketBean).format(it.toDouble())
            } else {
                "- -"
            }
        } ?: "- -"
        binding.avgPriceText.text = avgPrice

        // 更新统计值
        binding.totalCountText.text = deal.dealNum?.let {
            // Each counter shows "- -" when its field is null. Otherwise NumberFormatUtils formats
            // the string with its flag set to true.
            NumberFormatUtils.formatNumericString(it, true)
        } ?: "- -"
        binding.totalVolText.text = deal.totalOrder?.let {
            NumberFormatUtils.formatNumericString(it, true)
        } ?: "- -"
        binding.buyValueText.text = deal.orderBuy?.let {
            NumberFormatUtils.formatNumericString(it, true)
        } ?: "- -"
        binding.sellValueText.text = deal.orderSell?.let {
            NumberFormatUtils.formatNumericString(it, true)
        } ?: "- -"
        binding.middleValueText.text = deal.orderMid?.let {
            NumberFormatUtils.formatNumericString(it, true)
        } ?: "- -"

        // 更新饼图数据
        val pieEntries = listOf(
            PieEntry(deal.orderBuy?.toFloatOrNull() ?: 0F),
            PieEntry(deal.orderSell?.toFloatOrNull() ?: 0F),
            PieEntry(deal.orderMid?.toFloatOrNull() ?: 0F)
        ).toMutableList()

        // The slices go buy, sell, middle and take the rise, fall and neutral colours in that same
        // order. A null or unparseable value becomes a 0 slice: for example, an orderMid of "abc"
        // gives the middle slice no angle.
        PieDataSet(pieEntries, "").apply {
            setColors(
                resources.getColor(AppResources.ColorRes.cor_public_rise),
                resources.getColor(AppResources.ColorRes.cor_public_fall),
                resources.getColor(AppResources.ColorRes.cor_8993A9)
            )
        }.let { PieData(it).apply { setDrawValues(false) } }.also {
            // 设置数据并刷新图表
            binding.pieChart.data = it
            // Setting the data does not redraw the chart; invalidate triggers the redraw.
            binding.pieChart.invalidate()
        }

        // 更新 RecyclerView 数据
        adapter?.updateDeal(marketBean, deal)
        // bottomGroup is hidden once real data arrives; showPlaceholder is the only place that
        // shows it again.
        binding.bottomGroup.visibility = View.GONE
    }

    fun showPlaceholder() {
        // 显示占位符
        binding.avgPriceText.text = "- -"
        binding.totalCountText.text = "- -"
        binding.totalVolText.text = "- -"
        binding.buyValueText.text = "- -"
        binding.sellValueText.text = "- -"
        binding.middleValueText.text = "- -"

        // 空数据时显示占位填充
        val pieEntries = listOf(PieEntry(1F)).toMutableList()
        // A single entry of 1 fills the whole ring in the track colour, so the chart shows an
        // empty ring rather than its no-data text.
        PieDataSet(pieEntries, "").apply {
            setColors(resources.getColor(AppResources.ColorRes.progress_round_back_color))
        }.let { PieData(it).apply { setDrawValues(false) } }.also {
            binding.pieChart.data = it
            binding.pieChart.invalidate()
        }
        binding.bottomGroup.visibility = View.VISIBLE
    }
}
