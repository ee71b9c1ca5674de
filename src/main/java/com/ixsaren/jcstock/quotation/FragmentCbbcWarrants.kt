/*
 * Shows a paged, sortable and filterable table of Hong Kong CBBCs or warrants; the "page" argument
 * picks which of the two. initViews, initParams and requestData run in that order from
 * onActivityCreated, and each request sends the single GetWarrantsParam held in mParames. Replies
 * arrive in onSuccessMessage: rows go through onWarrantsLoaded into marketInfos, then buildRows
 * turns them into string maps for WarrantListAdapter, and issuer lists fill the issuer filter.
 * Sorting, filtering, pull-down refresh and scroll paging all change mParames and request again;
 * paging appends rows, while the other three start from an empty list. Each row's horizontal
 * scroller registers through addScrollView, and syncScroll keeps them at one offset.
 */
package com.ixsaren.jcstock.quotation

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import app.binding.CbbcWarrantsFragmentBinding
import com.base.view.OrderSelectButton
import com.base.view.SortingTextView
import com.handmark.pulltorefresh.library.PullToRefreshBase
import com.ixsaren.jcstock.BaseFragment
import com.ixsaren.jcstock.BrowserActivity
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.GetWarrantsParam
import com.ixsaren.jcstock.busi.POJO.IssuerList
import com.ixsaren.jcstock.busi.POJO.StockInfo
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.WarrantsMarketInfo
import com.ixsaren.jcstock.busi.POJO.WarrantsMarketList
import com.ixsaren.jcstock.busi.service.StockRequestFactory
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.LogUtil
import com.ixsaren.jcstock.common.NumberFormatUtils
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.common.ResourceUtils
import com.ixsaren.jcstock.common.ServerUrls2
import com.ixsaren.jcstock.common.StatUtils
import com.ixsaren.jcstock.common.userconfig.UserConfig2
import com.ixsaren.jcstock.view.loading.BaseLoadingView
import com.ixsaren.jcstock.view.loading.LoadingViewManager
import com.ixsaren.jcstock.view.popupwindow.SelectedBottomPopupWindow
import com.ixsaren.jcstock.view.support.PullToRefreshRadioListView
import java.util.Collections

/**
 * Hands itself to StockRequestFactory as the request owner and receives results through the
 * onSuccessMessage override, keyed by message.what. Header and tip clicks come back through the
 * onClick override.
 */
class FragmentCbbcWarrants : BaseFragment() {

    /*
	 * 默认控件顺序
	 */
    private val cbbcTitleIds: IntArray = intArrayOf(R.id.tv_name_1,  //牛熊证名称
        R.id.tv_lastPx,  //最新价
        R.id.tv_riseAndFallRate,  //涨跌幅
        R.id.tv_totalVolumeTrade,  //成交量
        R.id.tv_maturityDate,  //到期日
        R.id.tv_percOfStillOut,  //街货比
        R.id.tv_premium,  //溢价
        R.id.tv_impliedVolatility,  //回收价
        R.id.tv_conversionRatio,  //换股比率
        R.id.tv_leverageRatio //杠杆比率
    )
    /**
     * Holds the same IDs in the same order as cbbcTitleIds. The two pages differ only in the
     * labels from strs and in the sort fields chosen in applySort.
     */
    private val warrantTitleIds: IntArray = intArrayOf(R.id.tv_name_1,  //窝轮名称
        R.id.tv_lastPx,  //最新价
        R.id.tv_riseAndFallRate,  //涨跌幅
        R.id.tv_totalVolumeTrade,  //成交量
        R.id.tv_maturityDate,  //到期日
        R.id.tv_percOfStillOut,  //街货比
        R.id.tv_premium,  //溢价
        R.id.tv_impliedVolatility,  //引申波幅
        R.id.tv_conversionRatio,  //换股比率
        R.id.tv_leverageRatio //有效杠杆
    )

    /**
     * Set in initViews to one of the two ID arrays. Must stay parallel to strs, because header i
     * gets the label strs[i] and sort index i.
     */
    lateinit var titles: IntArray

    lateinit var mTitlesImg: IntArray

    /**
     * Header labels, index-aligned with titles. They are built per page type in initViews, so
     * columns 7 and 9 read differently on the CBBC and warrant pages.
     */
    lateinit var strs: Array<String>
    /**
     * All query state for the list request: cert type, underlying code, ordering, the three
     * filters and the paging cursor in maxOrderSeq. It is created in initParams, so any method
     * that touches it fails if it runs before initParams.
     */
    private lateinit var mParames: GetWarrantsParam
    /**
     * Index into titles of the header last tapped. Only read by applySort, and only when sortMode
     * is not 0.
     */
    private var sortColumn: Int = 0

    /**
     * 0: 无排序, 1: DOWN, 2: UP
     */
    var sortMode: Int = 0
    /**
     * The header row's horizontal scroller. buildRows adds it to scrollViews so syncScroll moves
     * it together with the row scrollers.
     */
    private var titleScroll: CHScrollView? = null
    /**
     * syncScroll moves every registered scroller except the one held here.
     */
    var headerScroll: HorizontalScrollView? = null
    private var listView: RadioListview? = null
    private var adapter: WarrantListAdapter? = null
    /**
     * One map per row, holding display strings with "--" in place of missing values. Rebuilt from
     * marketInfos by buildRows and handed to the adapter.
     */
    private var rowMaps: ArrayList<Map<String, String?>>? = null
    /**
     * Raw rows received so far, across all loaded pages. Its size is the paging cursor, and an
     * empty list makes requestData show the full-screen loading view.
     */
    private var marketInfos: MutableList<WarrantsMarketInfo>? = null
    /**
     * Issuers from the latest non-empty issuer reply. Index i here is popup position i + 1 in the
     * issuer filter, because the popup puts "all" first.
     */
    private val issuers = IssuerList()
    private var pageType: String = PAGE_CBBC
    /**
     * Every horizontal scroller that has to stay aligned: the header scroller plus each row
     * registered through addScrollView.
     */
    protected var scrollViews: MutableList<CHScrollView> = ArrayList<CHScrollView>()
    private var pullRefreshView: PullToRefreshRadioListView? = null
    /**
     * True while a scroll-triggered next-page request is pending. It blocks further paging, and it
     * makes onWarrantsLoaded append instead of replace.
     */
    private var loadingMore: Boolean = false
    /**
     * The footer spinner and text. It sits inside footerContainer, which stays attached as the
     * list footer, so hiding and showing this view never adds or removes list footers.
     */
    private var footerView: View? = null
    private var footerContainer: FrameLayout? = null
    /**
     * Set by updateFooter when a page comes back short. It stops the scroll listener from asking
     * for more until a full page arrives.
     */
    private var noMoreData: Boolean = false
    private var stock: StockInfo? = null
    lateinit var binding: CbbcWarrantsFragmentBinding
    /**
     * The filter popup currently or last shown. A filter button toggled off dismisses it.
     */
    var popup: SelectedBottomPopupWindow? = null


    /**
     * Reads the arguments, sets the filter buttons and header labels, creates the adapter and
     * list, and wires the click and retry handlers. It needs the inflated view, so it cannot run
     * before onCreateView returns.
     */
    private fun initViews() {
        marketInfos = ArrayList<WarrantsMarketInfo>()

        // A missing "page" argument leaves pageType at PAGE_CBBC.
        val page = requireArguments().getString("page")
        if (page != null) {
            pageType = page
        }

        // The "stock" argument, when present, limits the list to warrants on one underlying;
        // initParams copies its code into the request.
        val serializable = requireArguments().getSerializable("stock")
        if (serializable != null) {
            this.stock = serializable as StockInfo
        }

        // Button 0 is type, 1 is issuer, 2 is maturity. These same indices are the type values
        // passed to showFilterPopup, onFilterSelected and applyFilter.
        binding.headerTop.orderSelectButton1.setContent(getFilterTitle(0))
        binding.headerTop.orderSelectButton2.setContent(getFilterTitle(1))
        binding.headerTop.orderSelectButton3.setContent(getFilterTitle(2))
        binding.headerTop.orderSelectButton1.setOnCallBackListener(object :
            OrderSelectButton.OnToggleListener {
            // The button's tag holds the last chosen position, written in onFilterSelected, so the
            // popup opens with that row selected. A tag that is null or not an Int arrives as
            // null.
            public override fun onToggle(checked: Boolean) {
                if (checked) {
                    val selectPos = binding.headerTop.orderSelectButton1.tag as? Int
                    showFilterPopup(0, selectPos)
                } else {
                    if (popup != null) popup!!.dismiss()
                }
            }
        })

        binding.headerTop.orderSelectButton2.setOnCallBackListener(object :
            OrderSelectButton.OnToggleListener {
            public override fun onToggle(checked: Boolean) {
                if (checked) {
                    val selectPos = binding.headerTop.orderSelectButton2.tag as? Int
                    showFilterPopup(1, selectPos)
                } else {
                    if (popup != null) popup!!.dismiss()
                }
            }
        })

        binding.headerTop.orderSelectButton3.setOnCallBackListener(object :
            OrderSelectButton.OnToggleListener {
            public override fun onToggle(checked: Boolean) {
                if (checked) {
                    val selectPos = binding.headerTop.orderSelectButton3.tag as? Int
                    showFilterPopup(2, selectPos)
                } else {
                    if (popup != null) popup!!.dismiss()
                }
            }
        })

        // Picks the column order that matches pageType; strs below must follow that same order.
        titles = if (pageType == PAGE_CBBC) cbbcTitleIds else warrantTitleIds

        if (pageType == PAGE_CBBC) {
            // Column 7 is labelled as the call price and column 9 as the leverage ratio on this
            // page; buildRows fills those columns from pStrPrice and effectiveGearing.
            strs = arrayOf(
                getString(R.string.str_list_header_name),
                getString(R.string.latest_price),
                getString(R.string.str_rise_rate),
                getString(R.string.str_trade_volum),
                getString(R.string.str_maturity),
                getString(R.string.str_street_freight_ratio),
                getString(R.string.str_premium_),
                getString(R.string.str_call_price),
                getString(R.string.str_exchange_ratio),
                getString(R.string.str_effective_leverage_ratio)
            )
            binding.tipContainer.tipText.setText(getString(R.string.str_cbbc_tip))
        } else {
            strs = arrayOf(
                getString(R.string.str_list_header_name),
                getString(R.string.latest_price),
                getString(R.string.str_rise_rate),
                getString(R.string.str_trade_volum),
                getString(R.string.str_maturity),
                getString(R.string.str_street_freight_ratio),
                getString(R.string.str_premium_),
                getString(R.string.str_implied_volatility),
                getString(R.string.str_exchange_ratio),
                getString(R.string.str_effective_leverage)
            )
            binding.tipContainer.tipText.setText(getString(R.string.str_warrant_tip))
        }

        // titles and strs must have the same length and order. Each header's sort callback keeps
        // its own index i.
        for (i in titles.indices) {
            val tv: SortingTextView = requireView().findViewById<SortingTextView>(titles[i])
            tv.setText(strs[i])
            tv.setSortingLister(object : SortingTextView.OnSortingListener {
                override fun onSortingChanged(type: SortingTextView.SortingType) {
                    // DOWN maps to 1 and UP to 2, which applySort turns into the suffixes "@1" and
                    // "@0".
                    sortMode = when (type) {
                        SortingTextView.SortingType.NORMAL -> 0
                        SortingTextView.SortingType.UP -> 2
                        SortingTextView.SortingType.DOWN -> 1
                        else -> (sortMode + 1) % 3
                    }
                    // Capturing i in the callback ties each header to its column, for example
                    // tapping the third header sets sortColumn to 2, which applySort sends as
                    // "riseAndFallRate".
                    sortColumn = i
                    resetSortIcons(tv)
                    applySort()
                }
            })
        }
        // The adapter receives this fragment, which gives it access to addScrollView and
        // syncScroll. It must exist before initListView attaches it to the list.
        rowMaps = ArrayList<Map<String, String?>>()
        adapter = WarrantListAdapter(context, this)
        titleScroll = requireView().findViewById<View>(R.id.item_scroll_title) as CHScrollView
        initListView()
        requireView().findViewById<View>(R.id.iv_tips_close).setOnClickListener(this)
        requireView().findViewById<View>(R.id.tv_tip).setOnClickListener(this)

        // The tip stays hidden unless the session flag is set; closing it in onClick clears the
        // flag.
        if (AppSession.getInstance().isWarrantTipShown()) {
            requireView().findViewById<View>(R.id.tip_container).setVisibility(View.VISIBLE)
        }
        // Positions are shifted by one, so position 1 opens the first row; the footer and
        // positions past the data fail the bound check and are ignored.
        listView?.setOnItemClickListener { _, _, position, _ ->
            if (position - 1 < marketInfos!!.size) {
                PageNavigator.openStockView(
                    activity,
                    adapter!!.getItem(position - 1).exchange,
                    adapter!!.getItem(position - 1).code
                )
            }
        }
        // A tap on retry in the loading view repeats requestData with the current mParames, so
        // filters, sort and cursor are kept.
        LoadingViewManager.getInstance().addSkinnedLoadingView(
            binding.contentView,
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        ).setRetryListener { requestData() }
    }

    /**
     * Rebuilds every row map from marketInfos and replaces the adapter's data. It runs after each
     * non-empty reply, so appended pages are reformatted together with the rows already held.
     */
    private fun buildRows() {
        rowMaps!!.clear()
        // Registers the header scroller once more on each rebuild, so syncScroll always has the
        // header in its list.
        scrollViews.add(titleScroll!!)
        // Read once per rebuild and passed to the adapter together with the rows.
        val isHKStock: Boolean = UserConfig2.getInstance().isWatchlistHkStock()
        for (i in marketInfos!!.indices) {
            if (pageType == PAGE_CBBC) {

                val warrantsMarketInfo: WarrantsMarketInfo = marketInfos!!.get(i)
                val data: MutableMap<String, String> = HashMap<String, String>()

                val name: String? = warrantsMarketInfo.stockInfo.name
                val code: String? = warrantsMarketInfo.stockInfo.getCode()
                data.put("name", name ?: "--")
                data.put("code", code ?: "--")
                data.put("exchange", warrantsMarketInfo.stockInfo.getExchange())

                // A null price shows "--". Otherwise it is formatted by FormatUtils under the
                // stock's formatAssist, with "HK" used when that is null.
                if (warrantsMarketInfo.lastPx == null) {
                    data.put("lastPx", "--")
                } else {
                    val assitKind: String = warrantsMarketInfo.stockInfo.formatAssist ?: "HK"
                    val lastPrice: String = FormatUtils.format(warrantsMarketInfo.lastPx!!, assitKind)
                    data.put("lastPx", lastPrice)
                }

                val riseAndFallRate = warrantsMarketInfo.riseAndFallRate
                // TextUtils.isEmpty treats null and "" alike, so both show "--". The same rule
                // applies to every string field below.
                if (TextUtils.isEmpty(riseAndFallRate)) {
                    data.put("riseAndFallRate", "--")
                } else {
                    data.put("riseAndFallRate", riseAndFallRate)
                }

                if (warrantsMarketInfo.totalVolumeTrade == null) {
                    data.put("totalVolumeTrade", "--")
                } else {
                    // Volume is the one numeric field besides price: null shows "--", anything
                    // else goes through NumberFormatUtils.numAmountFormat.
                    data.put("totalVolumeTrade", NumberFormatUtils.numAmountFormat(warrantsMarketInfo.totalVolumeTrade!!))
                }

                var maturityDate = warrantsMarketInfo.maturityDate
                if (TextUtils.isEmpty(maturityDate)) maturityDate = "--"
                data.put("maturityDay", maturityDate)

                var percOfStillOut = warrantsMarketInfo.percOfStillOut
                if (TextUtils.isEmpty(percOfStillOut)) percOfStillOut = "--"
                data.put("outstandingRatio", percOfStillOut)

                var premium = warrantsMarketInfo.premium
                if (TextUtils.isEmpty(premium)) premium = "--"
                data.put("premium", premium)

                // On the CBBC page the "implyolatility" slot carries pStrPrice, matching the
                // call-price label of column 7.
                var impliedVolatility = warrantsMarketInfo.getpStrPrice()
                if (TextUtils.isEmpty(impliedVolatility)) impliedVolatility = "--"
                data.put("implyolatility", impliedVolatility)

                var conversionRatio = warrantsMarketInfo.conversionRatio
                if (TextUtils.isEmpty(conversionRatio)) conversionRatio = "--"
                data.put("entRatio", conversionRatio)

                // On the CBBC page the "leverRatio" slot carries effectiveGearing.
                var leverageRatio = warrantsMarketInfo.effectiveGearing
                if (TextUtils.isEmpty(leverageRatio)) leverageRatio = "--"
                data.put("leverRatio", leverageRatio)
                rowMaps!!.add(data)
            } else {
                // The warrant branch fills the same keys, differing only in columns 7 and 9:
                // impliedVolatility and leverageRatio.
                val warrantsMarketInfo: WarrantsMarketInfo = marketInfos!!.get(i)
                val data: MutableMap<String, String?> = HashMap<String, String?>()
                val name: String? = warrantsMarketInfo.stockInfo.name
                val code: String? = warrantsMarketInfo.stockInfo.getCode()
                data.put("name", name ?: "--")
                data.put("code", code ?: "--")
                data.put("exchange", warrantsMarketInfo.stockInfo.getExchange())
                if (warrantsMarketInfo.lastPx == null) {
                    data.put("lastPx", "--")
                } else {
                    val assitKind: String = warrantsMarketInfo.stockInfo.formatAssist ?: "HK"
                    val lastPrice: String? = FormatUtils.format(warrantsMarketInfo.lastPx!!, assitKind)
                    data.put("lastPx", lastPrice)
                }
                val riseAndFallRate: String? = warrantsMarketInfo.riseAndFallRate
                if (TextUtils.isEmpty(riseAndFallRate)) {
                    data.put("riseAndFallRate", "--")
                } else {
                    data.put("riseAndFallRate", riseAndFallRate)
                }
                if (warrantsMarketInfo.totalVolumeTrade == null) {
                    data.put("totalVolumeTrade", "--")
                } else {
                    data.put("totalVolumeTrade", NumberFormatUtils.numAmountFormat(warrantsMarketInfo.totalVolumeTrade!!))
                }
                var maturityDate: String? = warrantsMarketInfo.maturityDate
                if (TextUtils.isEmpty(maturityDate)) maturityDate = "--"
                data.put("maturityDay", maturityDate)
                var percOfStillOut: String? = warrantsMarketInfo.percOfStillOut
                if (TextUtils.isEmpty(percOfStillOut)) percOfStillOut = "--"
                data.put("outstandingRatio", percOfStillOut)
                var premium: String? = warrantsMarketInfo.premium
                if (TextUtils.isEmpty(premium)) premium = "--"
                data.put("premium", premium)
                var impliedVolatility: String? = warrantsMarketInfo.impliedVolatility
                if (TextUtils.isEmpty(impliedVolatility)) impliedVolatility = "--"
                data.put("implyolatility", impliedVolatility)
                var conversionRatio: String? = warrantsMarketInfo.conversionRatio
                if (TextUtils.isEmpty(conversionRatio)) conversionRatio = "--"
                data.put("entRatio", conversionRatio)
                var leverageRatio: String? = warrantsMarketInfo.leverageRatio
                if (TextUtils.isEmpty(leverageRatio)) leverageRatio = "--"
                data.put("leverRatio", leverageRatio)
                rowMaps!!.add(data)
            }
        }
        // The map keys stay the same on both pages, so the adapter reads one key set whatever the
        // page type.
        adapter?.setItemsWithKeyOrder(rowMaps, isHKStock)
    }

    /**
     * Sets up pull-down refresh at the top and scroll paging at the bottom.
     */
    private fun initListView() {
        pullRefreshView = requireView().findViewById<View>(R.id.lv_table) as PullToRefreshRadioListView
        // Only pull from the start is enabled, so onPullUpToRefresh is never triggered here;
        // paging is done by the scroll listener instead.
        pullRefreshView!!.setMode(PullToRefreshBase.Mode.PULL_FROM_START)
        pullRefreshView!!.setOnRefreshListener(object :
            PullToRefreshBase.OnRefreshListener2<RadioListview> {
            public override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RadioListview>) {
            }

            public override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RadioListview>) {
                // Clearing the cursor requests the first page again. Because loadingMore is false,
                // onWarrantsLoaded then replaces the rows instead of appending.
                mParames.setMaxOrderSeq(null)
                requestData()
            }
        })
        listView = pullRefreshView!!.getRefreshableView() as RadioListview?
        listView?.setAdapter(adapter)
        val inflater: LayoutInflater = LayoutInflater.from(context)
        // Inflated with no parent; footerContainer supplies the layout parameters when it adds it.
        footerView = inflater.inflate(R.layout.pull_to_refresh_foot, null)
        (footerView?.findViewById<View>(R.id.pull_to_refresh_progress) as ProgressBar).setVisibility(View.VISIBLE)
        val footText: TextView = footerView?.findViewById<View>(R.id.pull_to_refresh_text) as TextView
        footText.setVisibility(View.VISIBLE)
        footText.setText(getString(R.string.pull_to_refresh_refreshin))

        footerContainer = FrameLayout(requireContext())
        footerContainer!!.addView(
            footerView,
            0,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        listView?.addFooterView(footerContainer)
        // The spinner starts hidden and is shown only while a next-page request is pending or more
        // data is expected.
        footerView?.setVisibility(View.GONE)
        listView?.setOnScrollListener(object : AbsListView.OnScrollListener {
            public override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                // Paging starts only when scrolling stops with the last item visible, which is the
                // footer, since it is the final child. For example, with 30 rows plus the footer,
                // count is 31 and the last visible position must be 30.
                if (!loadingMore && !noMoreData) {
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                        if (view.getLastVisiblePosition() == view.count - 1) {
                            loadingMore = true
                            // The cursor is the count of rows already held, so after 30 rows the
                            // next page is requested with "30".
                            mParames.setMaxOrderSeq("" + marketInfos!!.size)
                            footerView?.setVisibility(View.VISIBLE)
                            requestData()
                        }
                    }
                }
            }

            public override fun onScroll(
                view: AbsListView,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
            }
        })
    }

    /**
     * Resets every header except the one just tapped, so at most one column shows a sort state. It
     * returns early once the fragment is detached from its activity.
     */
    fun resetSortIcons(keepShow: SortingTextView) {
        if (getActivity() == null) return
        for (id in titles) {
            val current: SortingTextView = requireView().findViewById<SortingTextView>(id)
            if (keepShow !== current) {
                current.reset()
            }
        }
    }

    /**
     * The sort icon helpers take the drawable through ResourceUtils.getSkinDrawableId, so each
     * icon follows the current skin.
     */
    private fun setRiseSortIcon(text: ImageView) {
        text.setImageResource(ResourceUtils.getSkinDrawableId(R.drawable.jc_zx_rise_sort_icon))
    }

    private fun setFallSortIcon(text: ImageView) {
        text.setImageResource(ResourceUtils.getSkinDrawableId(R.drawable.jc_zx_fall_sort_icon))
    }

    private fun setNormalSortIcon(text: ImageView) {
        text.setImageResource(ResourceUtils.getSkinDrawableId(R.drawable.jc_zx_mr))
    }

    private fun updateIssuers(issuers: IssuerList?) {
        // A null or empty issuer reply keeps the previous list, so the issuer filter's positions
        // stay valid.
        if (issuers == null || issuers.size == 0) return

        this.issuers.clear()
        this.issuers.addAll(issuers)
    }

    /**
     * Handles a list reply, whether for a first page or for a next page.
     */
    private fun onWarrantsLoaded(warrants: WarrantsMarketList?) {
        if (pullRefreshView != null) {
            // Ends the pull-to-refresh animation in every case, including empty replies.
            pullRefreshView!!.onRefreshComplete()
        }
        // A null or empty reply to a first-page request shows the no-data view; to a
        // scroll-triggered page request it ends paging. The rows already held are not rebuilt.
        if (warrants == null || warrants.market == null
            || warrants.market.isEmpty()
        ) {
            if (loadingMore) {
                loadingMore = false
                // Passing 0 hides the footer and sets noMoreData, so the scroll listener stops
                // asking for pages.
                updateFooter(0)
            } else {
                LoadingViewManager.getInstance()
                    .setLoadingType(binding.contentView, BaseLoadingView.LoadingType.NoDataView)
            }

        } else {
            LoadingViewManager.getInstance().hideLoadingView(binding.contentView)
            // A first-page reply replaces the rows, and a paging reply keeps them and adds the new
            // page after them.
            if (!loadingMore) {
                marketInfos!!.clear()
            } else {
                loadingMore = false
            }

            LogUtil.error("TAG", warrants.market.size.toString() + "warrantsMarket")

            marketInfos!!.addAll(warrants.market)
            buildRows()
            // A reply of 30 or more rows keeps paging open; 12 rows, for example, hide the footer
            // and end paging.
            updateFooter(warrants.market.size)
        }
    }

    /**
     * 设置个股
     *
     * @param st
     */
    fun setStock(st: StockInfo?) {
        // Switches the underlying stock and reloads from the first page; passing null lists all
        // underlyings. mParames must already exist, so this must come after initParams.
        this.stock = st
        mParames.setMaxOrderSeq(null)
        if (this.stock == null) {
            mParames.setZhengCode(null)
        } else {
            mParames.setZhengCode(stock?.getCode())
        }
        requestData()
    }


    /**
     * Shows the full-screen loading view only when no rows are held, so refresh and paging keep
     * the current rows visible. The request is tagged "warrants" or "cbbc" by page type, and its
     * reply comes back through onSuccessMessage.
     */
    private fun requestData() {
        if (marketInfos != null) {
            if (marketInfos!!.size == 0) {
                LoadingViewManager.getInstance()
                    .setLoadingType(binding.contentView, BaseLoadingView.LoadingType.Loading)
            }
        } else {
            LoadingViewManager.getInstance()
                .setLoadingType(binding.contentView, BaseLoadingView.LoadingType.Loading)
        }
        if (pageType == PAGE_WARRANTS) {
            StockRequestFactory.getInstance(context)
                .buildWarrantsRequest(this, mParames, "warrants")
        } else {
            StockRequestFactory.getInstance(context)
                .buildWarrantsRequest(this, mParames, "cbbc")
        }
    }

    /**
     * Passes this fragment to the factory's plain stock request; any replies arrive through
     * onSuccessMessage.
     */
    private fun registerPushListener() {
        StockRequestFactory.getInstance(context).buildStockPlainRequest(this)
    }


    /**
     * Creates a fresh query for the page type read in initViews, so it must run after initViews.
     * Calling it again drops every filter, sort and cursor.
     */
    fun initParams() {
        mParames = GetWarrantsParam()
        if (pageType == PAGE_CBBC) {
            // Cert type is "2" on the CBBC page and "1" on the warrant page.
            mParames.setCertType("2")
        } else {
            mParames.setCertType("1")
        }
        // A stock with a null code leaves the underlying unset, the same as having no stock.
        if (stock != null && stock?.getCode() != null) {
            mParames.setZhengCode(stock?.getCode())
        }
    }

    /**
     * Decides whether more pages may exist from the size of the last reply.
     */
    private fun updateFooter(size: Int) {
        // 返回不足 30 条时视为没有更多数据
        if (size < 30) {
            footerView!!.setVisibility(View.GONE)
            noMoreData = true
        } else {
            noMoreData = false
            footerView!!.setVisibility(View.VISIBLE)
        }
    }

    /**
     * 应用当前的排序设置
     */
    private fun applySort() {
        // Turns the chosen column and direction into "field@1" for DOWN or "field@0" for UP, or
        // null when sortMode is 0. The list is then reloaded from the first page in that order.
        var orderColumn: String? = null
        if (this.sortMode != 0) {
            if (pageType == PAGE_WARRANTS) {
                when (sortColumn) {
                    0 -> {
                        orderColumn = "name"
                        StatUtils.reportBatch(pageId, null, "涡轮名称")
                    }

                    1 -> {
                        orderColumn = "lastPx"
                        StatUtils.reportBatch(pageId, null, "最新价")
                    }

                    2 -> {
                        orderColumn = "riseAndFallRate"
                        StatUtils.reportBatch(pageId, null, "涨跌幅")
                    }

                    3 -> {
                        orderColumn = "totalVolumeTrade"
                        StatUtils.reportBatch(pageId, null, "成交量")
                    }

                    4 -> {
                        orderColumn = "maturityDate"
                        StatUtils.reportBatch(pageId, null, "到期日")
                    }

                    5 -> {
                        orderColumn = "percOfStillOut"
                        StatUtils.reportBatch(pageId, null, "街货比")
                    }

                    6 -> {
                        orderColumn = "premium"
                        StatUtils.reportBatch(pageId, null, "溢价")
                    }

                    7 -> {
                        orderColumn = "impliedVolatility"
                        StatUtils.reportBatch(pageId, null, "引申波幅")
                    }

                    8 -> {
                        orderColumn = "conversionRatio"
                        StatUtils.reportBatch(pageId, null, "换股比率")
                    }

                    9 -> {
                        orderColumn = "leverageRatio"
                        StatUtils.reportBatch(pageId, null, "有效杠杆")
                    }
                }
                // A sortColumn outside 0 to 9 leaves orderColumn null, and the string
                // concatenation then produces the text "null" before the suffix.
                orderColumn += if (this.sortMode == 1) "@1" else "@0"
            } else {
                when (sortColumn) {
                    0 -> {
                        orderColumn = "name"
                        StatUtils.reportBatch(pageId, null, "牛熊证名称")
                    }

                    1 -> {
                        orderColumn = "lastPx"
                        StatUtils.reportBatch(pageId, null, "最新价")
                    }

                    2 -> {
                        orderColumn = "riseAndFallRate"
                        StatUtils.reportBatch(pageId, null, "涨跌幅")
                    }

                    3 -> {
                        orderColumn = "totalVolumeTrade"
                        StatUtils.reportBatch(pageId, null, "成交量")
                    }

                    4 -> {
                        orderColumn = "maturityDate"
                        StatUtils.reportBatch(pageId, null, "到期日")
                    }

                    5 -> {
                        orderColumn = "percOfStillOut"
                        StatUtils.reportBatch(pageId, null, "街货比")
                    }

                    6 -> {
                        orderColumn = "premium"
                        StatUtils.reportBatch(pageId, null, "溢价")
                    }

                    7 -> {
                        // Column 7 on the CBBC page sorts by call price, matching the value shown
                        // in that column.
                        orderColumn = "pStrPrice"
                        StatUtils.reportBatch(pageId, null, "回收价")
                    }

                    8 -> {
                        orderColumn = "conversionRatio"
                        StatUtils.reportBatch(pageId, null, "换股比率")
                    }

                    9 -> {
                        // Column 9 on the CBBC page sorts by effectiveGearing, where the warrant
                        // page uses leverageRatio.
                        orderColumn = "effectiveGearing"
                        StatUtils.reportBatch(pageId, null, "杠杆比率")
                    }
                }

                orderColumn += if (this.sortMode == 1) "@1" else "@0"
            }
        }

        // Emptying the rows first makes requestData show the loading view. It also means a later
        // paging reply cannot append to rows that were held in the old order.
        marketInfos!!.clear()
        listView!!.setSelection(0)

        // The cursor is reset so the new ordering starts from the first row.
        mParames.setMaxOrderSeq(null)
        mParames.setOrdering(orderColumn)

        requestData()
    }

    /**
     * Dispatches replies by message.what; other codes are ignored. The cast assumes each code
     * always carries its matching payload type.
     */
    override fun onSuccessMessage(message: TMessage) {
        // 332: 行情列表, 342: 发行商列表
        when (message.what) {
            332 -> {
                onWarrantsLoaded(message.obj as WarrantsMarketList)
            }

            342 -> {
                updateIssuers(message.obj as IssuerList)
            }
        }

    }

    /**
     * Order matters: initViews reads pageType and stock, which initParams needs, and requestData
     * needs the mParames that initParams creates.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
        initParams()
        requestData()
        registerPushListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the fragment framework attaches the
        // returned root.
        binding = CbbcWarrantsFragmentBinding.inflate(
            inflater,
            container, false
        )
        return binding.getRoot()
    }

    /**
     * Handles the risk-tip close button and the tip link, which are the only views given this
     * listener in initViews.
     */
    override fun onClick(view: View) {
        if (view.getId() == R.id.iv_tips_close) {
            if (pageType == PAGE_WARRANTS) {
                StatUtils.reportBatch(pageId, null, "窝轮风险提示关闭按钮")
                // Both pages clear the same session flag, so closing the tip on one page also
                // hides it on the other page the next time it opens.
                AppSession.getInstance().setWarrantTipShown(false)
                requireView().findViewById<View>(R.id.tip_container).setVisibility(View.GONE)
            } else {
                StatUtils.reportBatch(pageId, null, "牛熊证风险提示关闭按钮")
                AppSession.getInstance().setWarrantTipShown(false)
                requireView().findViewById<View>(R.id.tip_container).setVisibility(View.GONE)
            }
        } else if (view.getId() == R.id.tv_tip) {
            if (pageType == PAGE_WARRANTS) {
                StatUtils.reportBatch(pageId, null, "窝轮风险提示")
                val bundle: Bundle = Bundle()
                // The browser gets the page's risk-tip URL with the session's skin parameters
                // appended to it.
                bundle.putString(
                    "url",
                    ServerUrls2.getWarrantRiskTipUrl() + AppSession.getSkinParams(true)
                )
                bundle.putString("USE_WEB_TITLE", "USE_WEB_TITLE")
                val intent: Intent = Intent()
                intent.putExtras(bundle)
                intent.setClass(requireContext(), BrowserActivity::class.java)
                startActivity(intent)
            } else {
                StatUtils.reportBatch(pageId, null, "牛熊证风险提示")
                val bundle: Bundle = Bundle()
                bundle.putString(
                    "url",
                    ServerUrls2.getCbbcRiskTipUrl() + AppSession.getSkinParams(true)
                )
                bundle.putString("USE_WEB_TITLE", "USE_WEB_TITLE")
                val intent: Intent = Intent()
                intent.putExtras(bundle)
                intent.setClass(requireContext(), BrowserActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * Default titles of the three filter buttons, which are shown again when a filter's first
     * option is chosen. Any other type gives null.
     */
    private fun getFilterTitle(type: Int): String? {
        when (type) {
            0 -> return getString(R.string.str_type)
            1 -> return getString(R.string.str_issuers)
            2 -> return getString(R.string.str_maturity)
        }
        return null
    }

    /**
     * Builds option labels from string arrays; for the issuer filter it appends the abbreviations
     * of the issuers loaded so far.
     */
    private fun buildFilterOptions(type: Int): ArrayList<String?> {
        val result: ArrayList<String?> = ArrayList<String?>()
        when (type) {
            0 -> {
                val types: Array<String> =
                    getResources().getStringArray(R.array.HK_quotation_type)
                Collections.addAll<String?>(result, *types)
            }

            1 -> {
                val issuers: Array<String> =
                    getResources().getStringArray(R.array.HK_quotation_issuers)
                Collections.addAll<String?>(result, *issuers)
                if (this.issuers.size != 0) {
                    for (issuer in this.issuers) {
                        result.add(issuer.issuerAbbr)
                    }
                }
            }

            2 -> {
                val options: Array<String> =
                    getResources().getStringArray(R.array.HK_quotation_maturity)
                Collections.addAll<String?>(result, *options)
            }

            else -> {}
        }

        return result
    }

    protected fun onFilterSelected(
        type: Int,
        sb: SelectedBottomPopupWindow.SelectBean?,
        position: Int
    ) {
        when (type) {
            0 -> {
                // Position 0, the first option, puts the button's default title back; any other
                // position shows the chosen item's text on the button.
                if (position == 0) {
                    if (binding.headerTop.orderSelectButton1.getOnDismissListener() != null) {
                        binding.headerTop.orderSelectButton1.getOnDismissListener()!!.onSelect(getFilterTitle(type))
                    }
                } else {
                    if (binding.headerTop.orderSelectButton1.getOnDismissListener() != null) {
                        binding.headerTop.orderSelectButton1.getOnDismissListener()!!
                            .onSelect(sb?.itemList?.get(position)?.content)
                    }
                }
                // The position is stored in the tag so that the next showFilterPopup for this
                // button opens with it selected.
                binding.headerTop.orderSelectButton1.tag = position
            }

            1 -> {
                if (position == 0) {
                    if (binding.headerTop.orderSelectButton2.getOnDismissListener() != null) {
                        binding.headerTop.orderSelectButton2.getOnDismissListener()!!.onSelect(getFilterTitle(type))
                    }
                } else {
                    if (binding.headerTop.orderSelectButton2.getOnDismissListener() != null) {
                        binding.headerTop.orderSelectButton2.getOnDismissListener()!!.onSelect(
                            sb?.itemList?.get(position)
                                ?.content
                        )
                    }
                }
                binding.headerTop.orderSelectButton2.tag = position
            }

            2 -> {
                if (position == 0) {
                    if (binding.headerTop.orderSelectButton3.getOnDismissListener() != null) {
                        binding.headerTop.orderSelectButton3.getOnDismissListener()!!.onSelect(getFilterTitle(type))
                    }
                } else {
                    if (binding.headerTop.orderSelectButton3.getOnDismissListener() != null) {
                        binding.headerTop.orderSelectButton3.getOnDismissListener()!!.onSelect(
                            sb?.itemList?.get(position)
                                ?.content
                        )
                    }
                }
                binding.headerTop.orderSelectButton3.tag = position
            }
        }
        // The button label is updated before the query changes and the reload starts.
        applyFilter(type, position)
    }

    /**
     * Turns a popup position into a query value, then reloads from the first page with no rows
     * held.
     */
    private fun applyFilter(type: Int, position: Int) {
        mParames.setMaxOrderSeq(null)
        when (type) {
            // Type filter: position 0 clears it, and positions 1 and 2 send codes that depend on
            // the page, "3" and "4" for CBBC or "1" and "2" for warrants. Other positions leave
            // the previous value.
            0 -> if (position == 0) {
                mParames.setWarrantCharacter(null)
            } else if (position == 1) {
                if (pageType == PAGE_CBBC) {
                    mParames.setWarrantCharacter("3")
                } else {
                    mParames.setWarrantCharacter("1")
                }
            } else if (position == 2) {
                if (pageType == PAGE_CBBC) {
                    mParames.setWarrantCharacter("4")
                } else {
                    mParames.setWarrantCharacter("2")
                }
            }

            1 -> if (position == 0) {
                mParames.setIssuer(null)
            } else {
                // Popup position 1 is issuers[0], because position 0 is the "all" item added in
                // showFilterPopup.
                mParames.setIssuer(issuers.get(position - 1).getIssuerSn())
            }

            2 -> if (position == 0) {
                mParames.setMaturityDay(null)
            } else {
                // The maturity filter sends the position itself as text, so position 3 is sent as
                // "3".
                mParames.setMaturityDay("" + position)
            }
        }
        // Emptying both lists makes requestData show the loading view instead of stale rows.
        if (marketInfos != null) {
            marketInfos!!.clear()
        }
        if (rowMaps != null) {
            rowMaps!!.clear()
        }
        requestData()
    }


    /**
     * Moves every registered scroller except headerScroll to offset (l, t); the old offsets are
     * not used.
     */
    fun syncScroll(l: Int, t: Int, oldl: Int, oldt: Int) {
        for (view in scrollViews) {
            val sv: HorizontalScrollView = view
            if (headerScroll !== sv) {
                sv.smoothScrollTo(l, t)
            }
        }
    }

    /**
     * 添加一个横向的滚动view
     *
     * @param sv
     */
    fun addScrollView(sv: CHScrollView) {
        // A new row copies the horizontal offset of the last registered scroller, so it appears
        // aligned. For example, with the last one at x = 240 the new row scrolls to 240. The
        // scroll is posted so that it runs after layout.
        if (!scrollViews.isEmpty()) {
            val x: Int = scrollViews.get(scrollViews.size - 1).getScrollX()
            if (x != 0) {
                listView!!.post(Runnable { sv.scrollTo(x, 0) })
            }
        }
        scrollViews.add(sv)
    }

    /**
     * Builds the options for one filter type, preselects the saved position and shows the popup at
     * the bottom. A choice dismisses the popup and then goes to onFilterSelected.
     */
    protected fun showFilterPopup(type: Int, selectedPosition: Int?) {
        hideSoftInput()

        val selectBean: SelectedBottomPopupWindow.SelectBean =
            SelectedBottomPopupWindow.SelectBean()
        selectBean.title = getFilterTitle(type)
        selectBean.itemList = ArrayList()

        when (type) {
            0 -> {
                // The type options come from a different array on each page, and applyFilter's
                // codes for positions 1 and 2 follow that same split.
                val typeArr: Array<String> =
                    if (pageType == PAGE_WARRANTS) getResources().getStringArray(R.array.HK_quotation_type) else getResources().getStringArray(
                        R.array.HK_cbbc_type
                    )

                for (i in typeArr.indices) {
                    val s: String = typeArr[i]
                    val item = SelectedBottomPopupWindow.SelectItem()
                    item.content = s
                    selectBean.itemList.add(item)
                }
            }

            1 -> {
                if (issuers == null) return

                // The "all" item takes position 0, which shifts every issuer down by one position;
                // applyFilter undoes that shift.
                val all = SelectedBottomPopupWindow.SelectItem()
                all.content = getString(R.string.str_all)
                selectBean.itemList.add(all)

                for (i in issuers.indices) {
                    val item = SelectedBottomPopupWindow.SelectItem()
                    item.content = issuers.get(i).getIssuerAbbr()
                    selectBean.itemList.add(item)
                }
            }

            2 -> {
                val issuerArr: Array<String> =
                    getResources().getStringArray(R.array.HK_quotation_maturity)
                for (i in issuerArr.indices) {
                    val s: String = issuerArr[i]
                    val item = SelectedBottomPopupWindow.SelectItem()
                    item.content = s
                    selectBean.itemList.add(item)
                }
            }

            else -> {}
        }
        // With no saved position, the first item is selected.
        selectBean.selectedPos = if (selectedPosition != null) selectedPosition else 0

        // Replaces the popup field with the newly built window; a button toggled off later
        // dismisses this one.
        popup = SelectedBottomPopupWindow(
            requireActivity(), selectBean
        ) { position ->
            if (popup != null) popup!!.dismiss()

            onFilterSelected(type, selectBean, position)
        }
        popup!!.adjustHeight(true)
        popup!!.showAtLocation(binding.layout, Gravity.BOTTOM, 0, 0)
    }

    companion object {
        const val PAGE_CBBC: String = "CBBC"
        const val PAGE_WARRANTS: String = "WARRANTS"

        /**
         * Packs the page type and optional stock into the arguments that initViews reads. Any page
         * value other than PAGE_WARRANTS is treated as the CBBC page, because the code only tests
         * for equality with one constant or the other.
         */
        fun newInstance(page: String, st: StockInfo?): FragmentCbbcWarrants {
            val fcw: FragmentCbbcWarrants = FragmentCbbcWarrants()

            val bundle: Bundle = Bundle()
            bundle.putString("page", page)
            bundle.putSerializable("stock", st)
            fcw.setArguments(bundle)

            return fcw
        }
    }
}
