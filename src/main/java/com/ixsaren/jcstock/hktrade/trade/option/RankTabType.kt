/*
 * Shows one tab of a paged US option ranking list and lets the user re-sort it by tapping header
 * columns. The tab index from the arguments picks the server order_type and which header columns
 * are hidden. Requests go out through RequestService, and replies come back through
 * onSuccessMessage. Only the reply whose uuid matches the latest request is applied. rawData keeps
 * the server order across pages, while sortedData is a copy that is re-sorted and handed to the
 * adapter. onCreateView must build the binding first, then initView must set mRootView and the
 * footer before initRequest sends the first request.
 */
package com.ixsaren.jcstock.hktrade.trade.option

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import app.binding.FragmentOptionRankOtherBinding
import com.android.jcvolley.toolbox.StringRequest
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.BaseFragment
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.UsOptionInfo
import com.ixsaren.jcstock.busi.POJO.UsOptionRequest
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.ResourceUtils
import com.ixsaren.jcstock.view.loading.BaseLoadingView
import com.ixsaren.jcstock.view.loading.LoadingViewManager
import java.util.ArrayList
import java.util.Collections

class RankTabType : BaseFragment() {

    private lateinit var mRootView: RelativeLayout
    private var adapter: OptionRankOtherAdapter? = null
    var footView: View? = null
    private var noMoreData = false
    /**
     * Rows in server order: cleared on a fresh load, appended to on loadMore, and copied back into
     * sortedData when sortState returns to 0.
     */
    private var rawData: MutableList<UsOptionInfo>? = null      // 服务端返回的原始数据（翻页时追加）
    /**
     * Copy of rawData that is sorted in place and passed to the adapter.
     */
    private var sortedData: MutableList<UsOptionInfo>? = null  // 排序后的展示数据
    /**
     * Holds the latest sent request; onDataLoaded compares its uuid with each reply and
     * dereferences it with !!, so a request must have been sent before any reply is handled.
     */
    @Volatile
    private var currentRequest: StringRequest? = null

    /**
     * True from loadMore until the next matching reply; it blocks duplicate page requests and
     * tells onDataLoaded to append instead of clear.
     */
    private var loadingMore = false
    private var tabIndex : Int =0
    /**
     * 排序状态
     * - 0：无排序（原始顺序）
     * - 1：升序
     * - 2：降序
     */
    private var sortState: Int = 0

    lateinit var binding: FragmentOptionRankOtherBinding

    /**
     * One request object is reused for every page, so the min_order_seq set by loadMore stays on
     * it for later sends.
     */
    private val request: UsOptionRequest = UsOptionRequest()

    /**
     * 当前排序的字段标识：-1 名称，0 最新价，1 涨跌幅，3 成交量，4 成交额，5 认购认沽比
     */
    private var sortColumn: Int = -1

    private fun initView() {
        // Falls back to the current value, 0, when no arguments were given.
        tabIndex = arguments?.getInt(INTENT_INDEX)?:tabIndex
        // 加载中/错误重试/无数据
        mRootView = binding.contentView
        // The retry button re-sends the same request object.
        LoadingViewManager.getInstance()
            .addSkinnedLoadingView(mRootView, RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            ))
            .setRetryListener { requestRankData() }

        adapter = OptionRankOtherAdapter(requireActivity(),tabIndex)
        binding.recyclerView.setAdapter(adapter)
        // The footer is inflated without a parent and added inside a FrameLayout wrapper; showing
        // or hiding the inner view toggles the spinner while the wrapper stays in the list.
        val inflate =
            LayoutInflater.from(requireContext())
                .inflate(AppResources.Layout2.pull_to_refresh_foot, null)
        footView = inflate
        // 设置加载中
        val progress =
            inflate.findViewById<ProgressBar>(AppResources.ViewResIds.pull_to_refresh_progress)
        progress.setVisibility(View.VISIBLE)
        val label =
            inflate.findViewById<TextView>(AppResources.ViewResIds.pull_to_refresh_text)
        label.setVisibility(View.VISIBLE)
        label.setText(getString(AppResources.StringRes.pull_to_refresh_refreshin))
        val wrapper: ViewGroup =
            FrameLayout(requireContext())
        // 设置LayoutParams为FrameLayout.LayoutParams
        wrapper.addView(inflate, 0, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        binding.recyclerView.addFooterView(wrapper)
        // Starts hidden; showFooter or updateFooterVisibility reveal it later.
        inflate.setVisibility(View.GONE)

        binding.recyclerView.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScroll(
                view: AbsListView,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
            }

            override fun onScrollStateChanged(
                view: AbsListView,
                scrollState: Int
            ) {
                // noMoreData is set once a page comes back with fewer than 50 rows.
                if (noMoreData) return
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // Loads more only when scrolling stops with the last position visible; the
                    // count includes the footer wrapper, so with 50 rows the count is 51 and the
                    // footer at index 50 must be visible.
                    val lastItemIndex = view.count - 1
                    if (view.lastVisiblePosition == lastItemIndex) {
                        loadMore()
                    }
                }
            }
        })

        // 点击事件
        binding.layoutHead.llName.setOnClickListener(this)
        binding.layoutHead.llVol.setOnClickListener(this)
        binding.layoutHead.llVolValue.setOnClickListener(this)
        binding.layoutHead.llLastprice.setOnClickListener(this)
        binding.layoutHead.llRiseFallRate.setOnClickListener(this)
        binding.layoutHead.llCpratio.setOnClickListener(this)
    }

    private fun initExtra() {}

    /** 重置单个图标 */
    private fun resetSortIcon(iv: ImageView) {
        iv.setImageResource(ResourceUtils.getDrawable(AppResources.DrawableResIds.jc_icon_sorting_normal))
    }

    /** 设置升序图标 */
    fun setSortUpIcon(iv: ImageView) {
        iv.setImageResource(ResourceUtils.getDrawable(AppResources.DrawableResIds.jc_icon_sorting_up))
    }

    /** 设置降序图标 */
    fun setSortDownIcon(iv: ImageView) {
        iv.setImageResource(ResourceUtils.getDrawable(AppResources.DrawableResIds.jc_icon_sorting_down))
    }

    /** 重置全部排序图标 */
    fun resetAllSortIcons() {
        resetSortIcon(binding.layoutHead.ivName)
        resetSortIcon(binding.layoutHead.ivVol)
        resetSortIcon(binding.layoutHead.ivVolValue)
        resetSortIcon(binding.layoutHead.ivLastprice)
        resetSortIcon(binding.layoutHead.ivRiseFallRate)
        resetSortIcon(binding.layoutHead.ivCpratio)
    }

    /**
     * Resets both lists, so the previous contents are discarded; it relies on initView having
     * already set mRootView and the footer.
     */
    private fun initRequest() {
        rawData = ArrayList()
        sortedData = ArrayList()
        //股票市场类型
        request.market = "US"
        //每页行数
        request.query_num = 50

        // Each tab asks for a different order_type and hides the columns it does not show; for
        // example, tab 3 sends "5" and hides volume, turnover and call/put ratio.
        when(tabIndex){
            0->{
                request.order_type="2"
                binding.layoutHead.llVol.visibility = View.GONE
                binding.layoutHead.llVolValue.visibility = View.GONE
            }
            1->{
                request.order_type="3"
                binding.layoutHead.llVol.visibility = View.GONE
                binding.layoutHead.llCpratio.visibility = View.GONE
            }
            2->{
                request.order_type="4"
                binding.layoutHead.llVolValue.visibility = View.GONE
                binding.layoutHead.llCpratio.visibility = View.GONE
            }
            3->{
                request.order_type="5"
                binding.layoutHead.llVol.visibility = View.GONE
                binding.layoutHead.llVolValue.visibility = View.GONE
                binding.layoutHead.llCpratio.visibility = View.GONE
            }
        }

        requestRankData()
    }

    /** 根据当前 sortState 和 sortColumn 更新图标 */
    private fun updateSortIcons() {
        resetAllSortIcons()
        if (sortState == 0) return

        // sortState only takes the values 0 to 2, so these bit tests match exactly 2 (descending)
        // and exactly 1 (ascending).
        if ((sortState and 2) != 0) { // 降序
            when (sortColumn) {
                -1 -> setSortDownIcon(binding.layoutHead.ivName)
                3  -> setSortDownIcon(binding.layoutHead.ivVol)
                4  -> setSortDownIcon(binding.layoutHead.ivVolValue)
                0  -> setSortDownIcon(binding.layoutHead.ivLastprice)
                1  -> setSortDownIcon(binding.layoutHead.ivRiseFallRate)
                5  -> setSortDownIcon(binding.layoutHead.ivCpratio)
            }
        } else if ((sortState and 1) != 0) { // 升序
            when (sortColumn) {
                -1 -> setSortUpIcon(binding.layoutHead.ivName)
                3  -> setSortUpIcon(binding.layoutHead.ivVol)
                4  -> setSortUpIcon(binding.layoutHead.ivVolValue)
                0  -> setSortUpIcon(binding.layoutHead.ivLastprice)
                1  -> setSortUpIcon(binding.layoutHead.ivRiseFallRate)
                5  -> setSortUpIcon(binding.layoutHead.ivCpratio)
            }
        }
    }

    /** 显示/隐藏底部加载条，根据后端返回数据量判断是否没有更多数据 */
    fun updateFooterVisibility(size: Int) {
        // 50 matches query_num; a page of exactly 50 rows keeps loading enabled, so a final full
        // page leads to one more request that returns fewer rows.
        if (size < 50) {
            footView!!.setVisibility(View.GONE)
            noMoreData = true
        } else {
            footView!!.setVisibility(View.VISIBLE)
            noMoreData = false
        }
    }

    fun showFooter() {
        footView!!.setVisibility(View.VISIBLE)
    }

    fun onDataLoaded(appDatas: Array<UsOptionInfo>?, uuid: String?) {
        // Drops replies from superseded requests, such as a page reply that arrives after a newer
        // request was sent.
        if (!TextUtils.equals(currentRequest!!.uuid, uuid)) return

        // A fresh load replaces the rows, while a load-more reply is appended; loadingMore is
        // cleared even when the reply carries no array.
        if (!loadingMore) {
            rawData!!.clear()
        } else {
            loadingMore = false
        }
        if (appDatas != null) {
            rawData!!.addAll(appDatas)
            // sortedData is rebuilt from rawData and re-sorted with the current column, so
            // appended pages keep the user's chosen order.
            sortedData?.clear()
            sortedData?.addAll(rawData!!)
            sortData()
            adapter!!.setData(sortedData)
            updateFooterVisibility(appDatas.size)
        }

        // If rawData ends up empty, the no-data view is shown; otherwise the loading overlay is
        // removed.
        if (rawData == null || rawData!!.isEmpty()) {
            LoadingViewManager.getInstance().setLoadingType(mRootView, BaseLoadingView.LoadingType.NoDataView)
        } else {
            LoadingViewManager.getInstance().hideLoadingView(mRootView)
        }
    }

    override fun onSuccessMessage(msg: TMessage) {
        if ("/stock/getOptionStockRank" == msg.url) {
            // The safe cast gives null when obj is not an array of UsOptionInfo, and onDataLoaded
            // then leaves the rows unchanged.
            onDataLoaded(msg.obj as? Array<UsOptionInfo>, msg.uuid)
        }
    }

    fun requestRankData() {
        // The full-screen loading view appears only when no rows are shown yet, so later refreshes
        // keep the current list visible.
        if (rawData == null || rawData!!.isEmpty()) {
            // 无数据时显示 Loading
            LoadingViewManager.getInstance().setLoadingType(mRootView, BaseLoadingView.LoadingType.Loading)
        }
        currentRequest = RequestService.getInstance(requireContext())
            .send(request, Array<UsOptionInfo>::class.java, this, "/stock/getOptionStockRank")
    }

    fun loadMore() {
        if (loadingMore) return
        loadingMore = true
        // The paging cursor is the last row in server order (rawData, not sortedData): its code,
        // or its underlying when the code is null.
        request.setMin_order_seq(rawData!!.get(rawData!!.size - 1).getCode()?:rawData!!.get(rawData!!.size - 1).getUnderlying())
        showFooter()
        currentRequest = RequestService.getInstance(requireContext())
            .send(request, Array<UsOptionInfo>::class.java, this, "/stock/getOptionStockRank")
    }


    /**
     * 点击表头触发排序：按当前 sortColumn 对 sortedData 排序，并刷新列表与图标
     */
    override fun onClick(v: View) {
        // Taps are ignored while there are no rows to sort.
        if (sortedData == null || sortedData!!.isEmpty()) return

        // Tapping the same column cycles ascending, descending, then back to server order (1, 2,
        // 0). Tapping a different column below forces ascending (1). Example: last price tapped
        // three times gives up, down, original, and a later tap on name gives name ascending.
        sortState = (sortState + 1) % 3

        when (v.getId()) {
            AppResources.ViewResIds.ll_name -> {
                if (sortColumn != -1) {
                    sortColumn = -1
                    sortState = 1
                }
            }

            AppResources.ViewResIds.ll_vol -> {
                if (sortColumn != 3) {
                    sortColumn = 3
                    sortState = 1
                }
            }

            AppResources.ViewResIds.ll_vol_value -> {
                if (sortColumn != 4) {
                    sortColumn = 4
                    sortState = 1
                }
            }

            AppResources.ViewResIds.ll_lastprice -> {
                if (sortColumn != 0) {
                    sortColumn = 0
                    sortState = 1
                }
            }

            AppResources.ViewResIds.ll_rise_fall_rate -> {
                if (sortColumn != 1) {
                    sortColumn = 1
                    sortState = 1
                }
            }

            AppResources.ViewResIds.ll_cpratio -> {
                if (sortColumn != 5) {
                    sortColumn = 5
                    sortState = 1
                }
            }

        }

        // Icons, sorting and the adapter are all refreshed from the same sortState and sortColumn.
        updateSortIcons()
        sortData()
        adapter?.setData(sortedData)
    }

    /**
     * 根据当前 sortState 与 sortColumn，将 sortedData 做对应排序。
     */
    fun sortData() {
        // State 0 copies rawData back, undoing any earlier in-place sort.
        if (sortState == 0) {
            // 恢复原始顺序
            sortedData?.clear()
            sortedData?.addAll(rawData!!)
            return
        }
        // Each case passes sortState and the column id to UsOptionComparator; a column id not
        // listed here leaves the order unchanged.
        when (sortColumn) {
            // 名称
            -1 -> Collections.sort(sortedData, UsOptionComparator(sortState, -1))
            // 成交量
            3 -> Collections.sort(sortedData, UsOptionComparator(sortState, 3))
            // 成交额
            4 -> Collections.sort(sortedData, UsOptionComparator(sortState, 4))
            // 最新价
            0 -> Collections.sort(sortedData, UsOptionComparator(sortState, 0))
            // 涨跌幅
            1 -> Collections.sort(sortedData, UsOptionComparator(sortState, 1))
            // 认购认沽比
            5 -> Collections.sort(sortedData, UsOptionComparator(sortState, 5))
        }
    }

    /**
     * initView must run before initRequest, because initRequest hides header views and
     * requestRankData uses mRootView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initExtra()
        initRequest()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is created here, before onActivityCreated reads it.
        binding = FragmentOptionRankOtherBinding.inflate(inflater, container, false)

        return binding.root
    }

    companion object{
        /**
         * These values are the same as the sortState codes for ascending and descending.
         */
        const val ORDER_ASC = 1
        const val ORDER_DESC = 2

        const val INTENT_INDEX = "INTENT_INDEX"

        /**
         * Stores the tab index under INTENT_INDEX; initView reads it back into tabIndex.
         */
        fun newInstance(index : Int) = RankTabType().apply {
            arguments = Bundle().apply {
                putInt(INTENT_INDEX,index)
            }
        }
    }
}
