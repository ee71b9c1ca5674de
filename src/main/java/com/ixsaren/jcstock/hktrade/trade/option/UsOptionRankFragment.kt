/*
 * Shows up to 50 US options ranked by total volume, fetched from /stock/getOptionStockRank, in a
 * table whose header and rows scroll sideways as one. The response fills rawData. showData copies
 * rawData into sortedData, sorts it when a column sort is on, updates the header arrows and hands
 * the adapter one string map per row. Row scrollers register through addScrollView, and
 * syncScrollViews moves every registered scroller except the current header one to the offset it
 * is given.
 */
package com.ixsaren.jcstock.hktrade.trade.option

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.RelativeLayout
import app.binding.OptionRankTotalBinding
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.BaseFragment
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.UsOptionInfo
import com.ixsaren.jcstock.busi.POJO.UsOptionRequest
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.NumberFormatUtils
import com.ixsaren.jcstock.common.ResourceUtils
import com.ixsaren.jcstock.quotation.CHScrollView
import com.ixsaren.jcstock.view.loading.BaseLoadingView
import com.ixsaren.jcstock.view.loading.LoadingViewManager
import java.util.Collections

/**
 * 期权排行 - 总成交量
 *
 * The first ranking tab: US options by total traded volume, in a table whose columns scroll
 * sideways together. The row scrollers register through addScrollView; the one touched last
 * becomes the header scroller and the others follow its offset.
 */
class UsOptionRankFragment : BaseFragment() {

    private lateinit var binding: OptionRankTotalBinding
    private var adapter: OptionRankTotalAdapter? = null
    private val request = UsOptionRequest()
    /**
     * rawData keeps server order so that sortState 0 can restore it; sortedData is rebuilt from it
     * on every showData.
     */
    private val rawData = ArrayList<UsOptionInfo>()
    private val sortedData = ArrayList<UsOptionInfo>()
    /**
     * Holds the title scroller and every row scroller registered later; nothing here removes them.
     */
    private val scrollViews = ArrayList<CHScrollView>()
    private var headerScrollView: HorizontalScrollView? = null

    /** 0 server order, 1 ascending, 2 descending; sortColumn uses UsOptionComparator's fields. */
    private var sortState = 0
    private var sortColumn = UsOptionComparator.SORT_BY_CODE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OptionRankTotalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A retry from the error view sends the same request again.
        LoadingViewManager.getInstance()
            .addSkinnedLoadingView(binding.contentView, RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
            .setRetryListener { requestRankData() }
        adapter = OptionRankTotalAdapter(requireActivity(), this)
        binding.table.getRefreshableView().setAdapter(adapter)
        // The title scroller is registered first and starts as the header.
        addScrollView(binding.itemScrollTitle)
        headerScrollView = binding.itemScrollTitle

        binding.nameText.setOnClickListener { onSortClick(UsOptionComparator.SORT_BY_CODE) }
        binding.totalVolumeTradeText.setOnClickListener { onSortClick(UsOptionComparator.SORT_BY_VOLUME) }
        binding.cpRatioText.setOnClickListener { onSortClick(UsOptionComparator.SORT_BY_CP_RATIO) }
        binding.lastPxText.setOnClickListener { onSortClick(UsOptionComparator.SORT_BY_LAST_PX) }
        binding.riseAndFallRateText.setOnClickListener { onSortClick(UsOptionComparator.SORT_BY_RISE_FALL) }

        request.market = "US"
        request.query_num = 50
        // Order type 1 ranks by total volume; the other tabs (RankTabType) use 2 to 5.
        request.order_type = "1"
        requestRankData()
    }

    fun requestRankData() {
        // The full-screen loading view appears only while no rows are shown; a refresh with data
        // keeps the current rows visible.
        if (rawData.isEmpty()) {
            LoadingViewManager.getInstance().setLoadingType(binding.contentView, BaseLoadingView.LoadingType.Loading)
        }
        RequestService.getInstance(requireContext())
            .send(request, Array<UsOptionInfo>::class.java, this, "/stock/getOptionStockRank")
    }

    override fun onSuccessMessage(msg: TMessage) {
        if ("/stock/getOptionStockRank" == msg.url) {
            rawData.clear()
            (msg.obj as? Array<UsOptionInfo>)?.let { rawData.addAll(it) }
            if (rawData.isEmpty()) {
                LoadingViewManager.getInstance().setLoadingType(binding.contentView, BaseLoadingView.LoadingType.NoDataView)
            } else {
                LoadingViewManager.getInstance().hideLoadingView(binding.contentView)
            }
            showData()
        }
    }

    override fun onFailMessage(msg: TMessage) {
        // A failure after data has loaded keeps the old rows and shows no error.
        if ("/stock/getOptionStockRank" == msg.url && rawData.isEmpty()) {
            LoadingViewManager.getInstance().setLoadingType(binding.contentView, BaseLoadingView.LoadingType.ErrorView)
        }
    }

    /** The same column cycles ascending, descending, server order; a new column starts ascending. */
    private fun onSortClick(column: Int) {
        // Sorting does nothing until data has arrived.
        if (rawData.isEmpty()) return
        if (sortColumn == column) {
            // Example: clicking volume three times after another column gives state 1, then 2,
            // then 0, back to server order.
            sortState = (sortState + 1) % 3
        } else {
            sortColumn = column
            sortState = 1
        }
        showData()
    }

    private fun showData() {
        sortedData.clear()
        sortedData.addAll(rawData)
        if (sortState != 0) {
            // Collections.sort is stable, so rows that compare equal keep their server order.
            Collections.sort(sortedData, UsOptionComparator(sortState, sortColumn))
        }
        updateSortIcons()
        adapter?.setData(ArrayList(sortedData.map { toRow(it) }))
    }

    private fun toRow(info: UsOptionInfo): Map<String, String> {
        val row = HashMap<String, String>()
        // Missing fields fall back to "--"; the name falls back to the code first, and the
        // exchange to the underlying exchange.
        row["name"] = info.name ?: info.code ?: "--"
        row["exchange"] = info.exchange ?: info.underlying_exchange ?: ""
        row["code"] = info.code ?: "--"
        row["totalVolumeTrade"] = NumberFormatUtils.formatLong(info.total_volume_trade) ?: "--"
        row["cpRatio"] = info.cp_ratio ?: "--"
        row["lastPx"] = FormatUtils.formatPriceByExchange(info.last_px, info.exchange ?: info.underlying_exchange)
        row["riseAndFallRate"] = info.rise_and_fall_rate ?: "--"
        return row
    }

    private fun updateSortIcons() {
        val icons = mapOf(
            UsOptionComparator.SORT_BY_CODE to binding.nameIcon,
            UsOptionComparator.SORT_BY_VOLUME to binding.totalVolumeTradeIcon,
            UsOptionComparator.SORT_BY_CP_RATIO to binding.cpRatioIcon,
            UsOptionComparator.SORT_BY_LAST_PX to binding.lastPxIcon,
            UsOptionComparator.SORT_BY_RISE_FALL to binding.riseAndFallRateIcon)
        for ((column, icon) in icons) {
            // Only the active column shows its direction; every other column shows the neutral
            // icon.
            setSortIcon(icon, if (column == sortColumn) sortState else 0)
        }
    }

    private fun setSortIcon(icon: ImageView, state: Int) {
        val res = when (state) {
            1 -> AppResources.DrawableResIds.jc_icon_sorting_up
            2 -> AppResources.DrawableResIds.jc_icon_sorting_down
            else -> AppResources.DrawableResIds.jc_icon_sorting_normal
        }
        icon.setImageResource(ResourceUtils.getDrawable(res))
    }

    /** A row scroller joins the group and takes the current offset of the last one registered. */
    fun addScrollView(scrollView: CHScrollView) {
        if (scrollViews.isNotEmpty()) {
            // The new scroller copies the offset of the last one registered; the scroll is posted
            // so it applies after layout.
            val x = scrollViews[scrollViews.size - 1].scrollX
            if (x != 0) scrollView.post { scrollView.scrollTo(x, 0) }
        }
        scrollViews.add(scrollView)
    }

    fun getHeaderScrollView(): HorizontalScrollView? = headerScrollView

    /** The scroller the user touched last; its moves are passed to the others. */
    fun setHeaderScrollView(scrollView: HorizontalScrollView) {
        headerScrollView = scrollView
    }

    fun syncScrollViews(l: Int, t: Int, oldl: Int, oldt: Int) {
        for (view in scrollViews) {
            // The header is skipped because its own movement produced these offsets; only l and t
            // are used.
            if (view !== headerScrollView) view.smoothScrollTo(l, t)
        }
    }

    companion object {
        fun newInstance(): UsOptionRankFragment = UsOptionRankFragment()
    }
}
