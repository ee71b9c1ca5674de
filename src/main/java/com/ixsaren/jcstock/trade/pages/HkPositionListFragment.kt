/*
 * Shows the account's holdings as a list that scrolls sideways, with a fixed left column of name
 * and code and a row of numeric columns next to it. The owner passes data in through
 * setPositionList or updatePositions. The list is kept in the mutable positions list, which
 * PositionAdapter binds and the sort handlers reorder in place. positionList keeps the list as the
 * server sent it, for restoring that order. All horizontal scroll views, the header's and each
 * visible row's, share one scrollX offset through scrollViews, so the columns stay lined up.
 * Tapping a row toggles a highlight and a popup of actions for that holding; the sort state is
 * re-applied after every data refresh.
 */
package com.ixsaren.jcstock.trade.pages

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CellPositionListBinding
import app.binding.PositionCellBinding
import app.binding.PositionListItemBinding3
import app.skin.LunaResourceMapper
import com.android.base.develop.utils.other.ResourceUtils
import com.base.view.SortingTextView
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.BaseFragment
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.busi.POJO.StockInfo
import com.ixsaren.jcstock.busi.POJO.exchange.AppPosition
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.NumberFormatUtils
import com.ixsaren.jcstock.common.NumberParser
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.common.StatUtils
import com.ixsaren.jcstock.common.StockViewUtils
import com.ixsaren.jcstock.common.TradeFormatUtils
import com.ixsaren.jcstock.common.sort.SortPosition
import com.ixsaren.jcstock.common.ui.DensityUtils
import com.ixsaren.jcstock.common.userconfig.OrderFollowConfig
import com.ixsaren.jcstock.hktrade.moneyfund.MoneyFundRecordActivity
import com.ixsaren.jcstock.module.Constant
import com.ixsaren.jcstock.module.orders.OrderListActivity
import com.ixsaren.jcstock.share.SocialShareBean
import com.ixsaren.jcstock.trade.ShareUtilHK
import com.zhy.changeskin.SkinManager
import popup.HeightProvider
import java.math.BigDecimal
import java.util.Collections
import java.util.zip.CRC32
import kotlin.math.max
import kotlin.math.min

/**
 * Implements HeightProvider, so a host can ask getPopupHeight how tall the container for this list
 * should be.
 */
class HkPositionListFragment : BaseFragment(), HeightProvider {

    /**
     * Defaults to STOCK; when set to CRYPTO it changes the header columns, the column titles, the
     * cost-price scale and the order-list intent.
     */
    private var stockTradeType: Constant.StockTradeType = Constant.StockTradeType.STOCK

    override fun getStockTradeType(): Constant.StockTradeType = stockTradeType

    override fun setStockTradeType(tradeType: Constant.StockTradeType) { stockTradeType = tradeType }
    private lateinit var recyclerView: RecyclerView
    private var adapter: PositionAdapter? = null

    /**
     * The list the adapter binds and the sort comparators reorder in place; positionList keeps the
     * server order so a sort can be undone.
     */
    private val positions = ArrayList<AppPosition>()

    private lateinit var headerScrollView: HorizontalScrollView
    private lateinit var headerContentLayout: LinearLayout
    private lateinit var sortTvFixed: SortingTextView


    /**
     * Last horizontal offset applied to every row. Newly bound rows are scrolled to it, and it
     * acts as the guard that stops scroll callbacks from echoing back and forth.
     */
    private var scrollX = 0
    /**
     * Holds the header scroll view plus the scroll view of each bound row; rows are added on bind
     * and removed on recycle, so the list tracks live views only.
     */
    private val scrollViews = ArrayList<HorizontalScrollView>()

    private lateinit var contextActivity: Activity

    private var popupWindow: PopupWindow? = null
    /**
     * Adapter position of the row whose popup is open, or -1; onBindViewHolder shows the
     * viewPopPlacing marker only for this row.
     */
    private var selectedIndex: Int = -1
    /**
     * The last non-null list received, kept so that choosing NORMAL sorting can restore the server
     * order.
     */
    private var positionList: AppPosition.PositionList? = null
    private var errorView: View? = null

    /**
     * Passed to every SortPosition comparator; it is recomputed from each non-empty list received.
     */
    private var marketOrder = HashMap<String, Int>()

    /**
     * Before onViewCreated, errorView and adapter are null, so an early call only fills the data
     * and the first layout shows it.
     */
    fun setPositionList(list: AppPosition.PositionList?) {
        // A null list clears the rows and shows the error view, but positionList keeps its
        // previous value, so NORMAL sorting would restore the older data.
        if (list == null) {
            positions.clear()
            errorView?.visibility = View.VISIBLE
            adapter?.notifyDataSetChanged()
            return
        }
        // An empty list is stored and shows the error view; only a non-empty one copies rows,
        // computes marketOrder and re-sorts.
        this.positionList = list
        positions.clear()
        if (list.positions.isNullOrEmpty()) {
            errorView?.visibility = View.VISIBLE
        } else {
            positions.addAll(list.positions!!)
            errorView?.visibility = View.GONE
            marketOrder = TradeFormatUtils.getPositionMarketOrder(list)
            // Re-applies the header sort the user picked, so a refresh does not drop it; NORMAL
            // leaves the server order as it is.
            resortCurrentPositions()
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Same as setPositionList; a second entry point for callers that refresh the data.
     */
    fun updatePositions(list: AppPosition.PositionList?) {
        setPositionList(list)
    }

    /**
     * Unlike passing null to setPositionList, this hides the error view, leaving the list plain
     * empty.
     */
    fun clearPositions() {
        positions.clear()
        errorView?.visibility = View.GONE
        adapter?.notifyDataSetChanged()
    }

    /**
     * Also clears the row highlight; the adapter is refreshed only if a row was actually selected,
     * to avoid needless rebinds.
     */
    fun dismissPopup() {
        if (popupWindow != null && popupWindow!!.isShowing) {
            popupWindow!!.dismiss()
        }
        if (selectedIndex != -1) {
            selectedIndex = -1
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Fixed label passed as the first argument to StatUtils.reportBatch from the popup actions.
     */
    fun getHoldingLabel(): String? = "持仓"

    /**
     * Height is rows times item height plus a 28dp header, held between a 300dp floor and the
     * screen space left after the system bars, the title bar and an 81dp gap.
     */
    override fun getPopupHeight(): Int {
        val minHeight = DensityUtils.dpToPx(300)
        val screenHeight = resources.displayMetrics.heightPixels
        val statusBarHeight = resources.getIdentifier("status_bar_height", "dimen", "android")
            .let { if (it > 0) resources.getDimensionPixelSize(it) else 0 }
        val navigationBarHeight = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            .let { if (it > 0) resources.getDimensionPixelSize(it) else 0 }
        val titleHeight = ResourceUtils.getDimension2(AppResources.DimenRes.activity_title_height).toInt()
        // 可用高度 = 屏幕高度 - 状态栏 - 底部导航栏 - 标题栏高度 - 固定间距
        val availableHeight = screenHeight - statusBarHeight - navigationBarHeight - titleHeight - (DensityUtils.dpToPx(80) + DensityUtils.dpToPx(1))

        // With no rows the floor height is returned at once, so the empty or error view still has
        // room.
        if (positions.isEmpty()) return minHeight
        val headerHeight = DensityUtils.dpToPx(28)
        val itemHeight = ResourceUtils.getDimension2(AppResources.DimenRes.position_list_item_height).toInt()
        val positionsHeight = positions.size * itemHeight
        ResourceUtils.getDimension2(AppResources.DimenRes.position_list_pop_height)

        val calculatedHeight = positionsHeight + headerHeight
        // Example with 300dp = 900px, a header of 84px and 180px rows: 3 rows give 540 + 84 = 624,
        // raised to 900; 10 rows give 1884, capped at availableHeight if that is smaller.
        return min(max(calculatedHeight, minHeight), availableHeight)
    }

    /**
     * The activity is kept for inflating rows and headers and for building the layout manager, so
     * the fragment must be attached before onViewCreated runs.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        contextActivity = activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater
            .inflate(AppResources.LayoutRes.fragment_hk_position_list_2025, container, false)
    }

    /**
     * RequiresApi M is there because View.setOnScrollChangeListener, used by bindScrollListener,
     * only exists from API 23.
     */
    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(AppResources.IdRes.recycler_view)
        headerScrollView = view.findViewById<HorizontalScrollView>(AppResources.IdRes.hsv_header)
        headerContentLayout = view.findViewById(AppResources.IdRes.ll_header_content)
        sortTvFixed = view.findViewById<SortingTextView>(AppResources.IdRes.tv_header_fixed)
        errorView = view.findViewById(AppResources.IdRes.layout_err)
        recyclerView.layoutManager = LinearLayoutManager(contextActivity)
        adapter = PositionAdapter()
        recyclerView.adapter = adapter
        // Item animations are turned off, so notifyDataSetChanged rebinds take effect at once and
        // rows do not fade while their scroll offsets are set.
        recyclerView.itemAnimator = null
        bindScrollListener(headerScrollView)
        // The header scroll view joins the sync list first; rows join as they are bound.
        scrollViews.add(headerScrollView)

        // Any touch reaching the RecyclerView closes the popup and clears the highlight; returning
        // false lets scrolling and clicks go on as usual.
        recyclerView.setOnTouchListener { v, event ->
            dismissPopup()
            false
        }

        // Must run before the first row holder is created, since PositionViewHolder reads
        // columnIds to build its cells.
        buildHeader()
    }

    /**
     * Builds one sortable header per configured column and fills columnIds in the same order, so
     * headers and row cells line up by index.
     */
    private fun buildHeader() {
        headerContentLayout.removeAllViews()
        columnIds.clear()
        // The column ids come from the session, chosen by whether this is crypto trading; each id
        // also chooses the row cell and the sort key.
        for (i in AppSession.getInstance().getTradePositionList(isCryptoTrade())) {
            columnIds.add(i)
            val header = SortingTextView(contextActivity)
            header.text = TradeFormatUtils.getPositionHeaderTitle(i, isCryptoTrade())
            header.textSize = 12f
            header.setTextColor(ResourceUtils.getColor2(LunaResourceMapper.mapColor(AppResources.ColorRes.c1)))
            header.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            header.setPadding(0, 0, 0, 0)
            val width = ResourceUtils.getDimension2(AppResources.DimenRes.position_list_line_w).toInt()
            val params = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT)

            params.setMargins(ResourceUtils.getDimension2(AppResources.DimenRes.position_list_column_gap).toInt(), 0, 0, 0)
            headerContentLayout.addView(header, params)

            // Only one column sorts at a time: choosing a direction here resets every other header
            // and the fixed column, then records the column as the active sort.
            header.setSortingLister(object : SortingTextView.OnSortingListener {
                override fun onSortingChanged(sortingType: SortingTextView.SortingType) {
                    for (j in 0 until headerContentLayout.childCount) {
                        val child = headerContentLayout.getChildAt(j)
                        if (child is SortingTextView && child != header)
                            child.reset()
                    }
                    // The fixed name column sits outside headerContentLayout, so it is reset
                    // separately.
                    sortTvFixed.reset()
                    if (sortingType == SortingTextView.SortingType.NORMAL) {
                        mSortingType = SortingTextView.SortingType.NORMAL
                        mSortId = null
                    } else {
                        mSortingType = sortingType
                        mSortId = i
                    }
                    sortPositions(header, sortingType, i)
                }
            })
        }
        // The fixed name column follows the same rules as the scrolling headers, using the id
        // CON_TRADE_POSITION_0, which toSortType maps to STOCK.
        sortTvFixed.setSortingLister(object : SortingTextView.OnSortingListener {
            override fun onSortingChanged(sortingType: SortingTextView.SortingType) {
                for (j in 0 until headerContentLayout.childCount) {
                    val child = headerContentLayout.getChildAt(j)
                    if (child !is SortingTextView)
                        continue
                    child.reset()
                }
                if (sortingType == SortingTextView.SortingType.NORMAL) {
                    mSortingType = SortingTextView.SortingType.NORMAL
                    mSortId = null
                } else {
                    mSortingType = sortingType
                    mSortId = "CON_TRADE_POSITION_0"
                }
                sortPositions(sortTvFixed, sortingType, "CON_TRADE_POSITION_0")
            }
        })
    }

    /**
     * The active sort is kept here so resortCurrentPositions can apply it again after new data
     * arrives.
     */
    private var mSortingType = SortingTextView.SortingType.NORMAL
    private var mSortId: String? = null

    /**
     * Does not notify the adapter; setPositionList, its caller, does that afterwards.
     */
    private fun resortCurrentPositions() {
        if (mSortingType == SortingTextView.SortingType.NORMAL) return
        val id = mSortId?.takeIf { it.isNotEmpty() } ?: return
        val sortType = toSortType(id)
        // Direction UP passes SortPosition.DESCENDING to the comparator and any other non-NORMAL
        // direction passes ASCENDING, the same mapping sortPositions uses.
        if (mSortingType == SortingTextView.SortingType.UP) {
            Collections.sort(positions, SortPosition(
                SortPosition.DESCENDING, sortType, marketOrder))
        } else {
            Collections.sort(positions, SortPosition(
                SortPosition.ASCENDING, sortType, marketOrder))
        }
    }

    /**
     * Sorts positions in place and rebinds; the view argument is not read here.
     */
    private fun sortPositions(view: SortingTextView, sortingType: SortingTextView.SortingType, id: String) {
        if (sortingType == SortingTextView.SortingType.NORMAL) {
            positions.clear()
            // NORMAL rebuilds the list from positionList rather than sorting, bringing back the
            // server order; if no list was ever received, the rows stay empty.
            positionList?.positions?.let { positions.addAll(it) }
        } else {
            val sortType = toSortType(id)
            if (sortingType == SortingTextView.SortingType.UP) {
                Collections.sort(positions, SortPosition(
                    SortPosition.DESCENDING, sortType, marketOrder))
            } else {
                Collections.sort(positions, SortPosition(
                    SortPosition.ASCENDING, sortType, marketOrder))
            }
        }
        adapter?.notifyDataSetChanged()
    }

    private fun bindScrollListener(scrollView: HorizontalScrollView) {
        // The check against scrollX is what ends the feedback: syncHeaderScroll calls scrollTo on
        // the other views, their listeners fire with the same x, find no change and stop.
        scrollView.setOnScrollChangeListener { view, x, _, _, _ ->
            if (scrollX != x) {
                scrollX = x
                syncHeaderScroll(x, view as HorizontalScrollView)
            }
        }
    }

    /**
     * Told after each synced scroll whether the view that scrolled has reached its right edge.
     */
    private var scrollEndListener: ((Boolean) -> Unit)? = null

    fun setScrollEndListener(listener: (Boolean) -> Unit) {
        scrollEndListener = listener
    }

    /**
     * Moves every registered view except the one the user is scrolling, then reports whether that
     * source view is at its end.
     */
    private fun syncHeaderScroll(xPosition: Int, scrollingView: HorizontalScrollView) {
        for (scrollView in scrollViews) {
            if (scrollView != scrollingView) scrollView.scrollTo(xPosition, 0)
        }
        scrollEndListener?.invoke(isScrolledToEnd(scrollingView))
    }

    /**
     * A scroll view with no child counts as at its end.
     */
    private fun isScrolledToEnd(scrollView: HorizontalScrollView): Boolean {
        val child = scrollView.getChildAt(0) ?: return true
        // Example: content 1200px wide in an 800px view gives maxScrollX 400, so scrollX 400 is
        // the end; content narrower than the view gives 0, so any offset counts.
        val maxScrollX = (child.measuredWidth - scrollView.measuredWidth).coerceAtLeast(0)
        return scrollView.scrollX >= maxScrollX
    }

    /**
     * Filled by buildHeader and read by each new PositionViewHolder; headers and cells share this
     * order.
     */
    private val columnIds = ArrayList<String>()

    private fun isCryptoTrade(): Boolean = stockTradeType == Constant.StockTradeType.CRYPTO

    /**
     * US exchanges use the US position-code setting, all others the HK setting; the result chooses
     * which of name and code is the title.
     */
    private fun canTradeMarket(exchange: String): Boolean = if (AppSession.isUsCode(exchange)) OrderFollowConfig.getIsPositionUsStockCode() else OrderFollowConfig.getIsPositionHkStockCode()

    /**
     * An inner class, so it reads the fragment's positions, scrollX, selectedIndex and columnIds
     * directly.
     */
    private inner class PositionAdapter : RecyclerView.Adapter<PositionAdapter.PositionViewHolder>() {

        // Stable ids let RecyclerView match rows across notifyDataSetChanged, so a refresh or
        // re-sort keeps each row's views with the same holding.
        init { setHasStableIds(true) }

        override fun getItemCount() = positions.size

        // The id is a CRC32 of exchange, instrument and name, so the same holding keeps its id
        // after sorting. Two rows with equal exchange, instrument and name get the same id.
        override fun getItemId(position: Int): Long {
            // Positions past the end get the two reserved values: size maps to Long.MAX_VALUE - 1,
            // anything beyond to Long.MAX_VALUE.
            return if (position >= positions.size) {
                if (position == positions.size) Long.MAX_VALUE - 1 else Long.MAX_VALUE
            } else {
                val positionItem = positions[position] ?: return position.toLong()
                val exchange = positionItem.exchange
                val instrument = positionItem.instrument
                val name = positionItem.name ?: ""
                // A null field prints as the text null, e.g. exchange HK, instrument 00700 and no
                // name give HK_00700_ as the hashed text.
                val combined = "${exchange}_${instrument}_${name}"
                val crc32 = CRC32()
                crc32.update(combined.toByteArray())
                val value = crc32.value
                // CRC32 values fit in 32 unsigned bits, so real rows always stay below the two
                // reserved ids.
                if (value >= Long.MAX_VALUE - 2)
                    value % (Long.MAX_VALUE - 3)
                else
                    value
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): PositionViewHolder = PositionViewHolder(PositionListItemBinding3
            .inflate(LayoutInflater.from(contextActivity), parent, false))

        // Writes into the cell views PositionViewHolder built from columnIds; every one of them is
        // lateinit, so the column list must include all five ids, 1 to 5, or binding throws.
        override fun onBindViewHolder(holder: PositionViewHolder, position: Int) {
            val item = positions[position]
            val name = item.name ?: "--"
            val instrument = item.instrument ?: "--"
            val exchange = item.exchange ?: "--"
            val coveredOption = item.is_covered_option ?: ""
            val mTodayPL= item.today_profit
            val status = TradeFormatUtils.getStockStatusText(item.status)
            // With the market's position-code setting on, the name is the title and the code is the subtitle.
            // Otherwise the two are swapped. The status label moves to match.
            val isStockViewZhTitle = canTradeMarket(exchange)
            // Name and code share the two text slots and swap depending on canTradeMarket.
            if (isStockViewZhTitle){
                holder.binding.tvTitle.text = name
                // 持仓代码
                holder.binding.tvCode.text = StockViewUtils.getCodeAfterAt(instrument)
            }else{
                holder.binding.tvTitle.text = StockViewUtils.getCodeAfterAt(instrument)
                holder.binding.tvCode.text = name
            }
            // 交易所
            holder.binding.marketTip.text = exchange

            // The covered-option tag shows only when is_covered_option is exactly the text 1.
            if(coveredOption=="1"){
                holder.binding.tvCoveredOption.visibility= View.VISIBLE
            }else{
                holder.binding.tvCoveredOption.visibility = View.GONE
            }

            // The status label goes in tvStatus or tvStatus2 to follow where the name ended up;
            // with no status text both are hidden.
            if(status.isNullOrEmpty()){
                holder.binding.tvStatus.visibility=View.GONE
                holder.binding.tvStatus2.visibility=View.GONE
            }else{
                if(isStockViewZhTitle){
                    holder.binding.tvStatus.visibility=View.VISIBLE
                    holder.binding.tvStatus2.visibility=View.GONE
                    holder.binding.tvStatus.text = status
                }else{
                    holder.binding.tvStatus.visibility=View.GONE
                    holder.binding.tvStatus2.visibility=View.VISIBLE
                    holder.binding.tvStatus2.text=status
                }

            }
            //今日盈亏
            val tPL = NumberParser.parseDoubleOrNull(mTodayPL)
            // An unparsable or missing today_profit shows --; its color comes from the parsed
            // value, which is null in that case.
            val todayPLText = tPL?.let {
                    when {
                        it >=0.0 -> NumberFormatUtils.formatMoneyGrouped(it, true)
                        it <0.0 -> NumberFormatUtils.formatMoneyGrouped(it, true)
                        else -> "--"
                    }
                } ?: "--"
            holder.tvTodayPL.text = todayPLText
            holder.tvTodayPL.setTextColor(ResourceUtils.getColor2(FormatUtils.getDoubleColor(tPL)))
            //持仓盈亏金额和比例
            val plValue = NumberParser.parseDoubleOrNull(item.floatValue)
            val plText = plValue?.let {
                    when {
                        it >= 0 -> NumberFormatUtils.formatMoneyGrouped(it, true)
                        // Negative values are formatted from their absolute value with a - put in
                        // front, e.g. -1234.5 becomes - plus the formatted 1234.5.
                        it < 0 -> "-"+NumberFormatUtils.formatMoneyGrouped(kotlin.math.abs(it), true)
                        else -> "--"
                    }
                } ?: "--"
            val plPct = item.floatRate ?: "--"
            holder.tvPL.text = plText
            holder.tvPercentPL.text = plPct
            holder.tvPL.setTextColor(ResourceUtils.getColor2(FormatUtils.getDoubleColor(plValue)))
            holder.tvPercentPL.setTextColor(ResourceUtils.getColor2(FormatUtils.getDoubleColor(plValue)))
            // 持仓数量 和 市值
            val quantity = when {
                // Money-fund shares show four decimals, crypto shares are formatted with the lot
                // size, other shares with no lot size; a null share shows --.
                item.share != null -> {
                    if(item.isMonetaryFund == 1){
                        FormatUtils.formatDoubleWithScale(item.share!!, 4)
                    }else{//最小下单份额
                        if (AppSession.isCryptoCode(item.exchange)) {
                            NumberFormatUtils.formatShares(item.share!!, item.lotSize)
                        } else {
                            NumberFormatUtils.formatShares(item.share!!, null)
                        }
                    }
                }
                else -> "--"
            }
            // The market value comes from tasset; the quantity column's second line shows it.
            val shares = NumberParser.parseDoubleOrNull(item.tasset)
            val value = when {
                shares != null -> NumberFormatUtils.formatMoneyGrouped(shares, true)
                else -> "--"
            }
            holder.tvQuantity.text = quantity
            holder.tvAmount.text = value
            //最新价格(成本价)
            val costPrice = item.openPrice
            val lastPrice = item.lastPrice
            val cost = NumberParser.parseDoubleOrNull(costPrice)
            val last = NumberParser.parseDoubleOrNull(lastPrice)
            val lastText = when {
                // The decimals come from getPriceDecimals by exchange and price, e.g. a US price
                // of 0.5 shows 4 decimals.
                last != null -> FormatUtils.formatDoubleWithScale(last, getPriceDecimals(last, item.exchange))
                else -> "--"
            }
            val costText = when {
                cost != null -> {
                    if (isCryptoTrade()) {
                        // Crypto cost uses one decimal more than the tick size: tickSize 0.01 has
                        // scale 2, so the cost shows 3 decimals. With no tick size, -1 is passed
                        // on.
                        FormatUtils.formatDoubleWithScale(cost, item.tickSize?.let { FormatUtils.getScale(BigDecimal.valueOf(it.toDouble())) + 1 } ?: -1)
                    }else{
                        FormatUtils.formatDoubleWithScale(cost, 4)
                    }
                }
                else -> "--"
            }
            //最新价格
            holder.tvLast.text = lastText
            //成本
            holder.tvCost.text = costText
            //持仓占比
            val pct = item.tassetRate
            holder.tvAmountPercent.text = pct ?: "--"

            // Registers the row's scroll view once; reused holders are already in the list unless
            // they were recycled.
            if (!scrollViews.contains(holder.binding.hsvItem)) scrollViews.add(holder.binding.hsvItem)

            // Posted so the offset is applied after layout, when the row's content width is known;
            // otherwise a rebound row could stay at the old offset.
            holder.binding.hsvItem.post { holder.binding.hsvItem.scrollTo(scrollX, 0) }
            // Re-set on every bind, replacing any earlier listener on this view.
            bindScrollListener(holder.binding.hsvItem)

            // Tapping the fixed column opens the stock page with the whole current list, starting
            // at this row's holding.
            holder.binding.layoutFix.setOnClickListener {
                if (item.instrument != null) {
                    val stockInfo = StockInfo()
                    stockInfo.code = item.instrument
                    stockInfo.exchange = item.exchange
                    stockInfo.name = item.name
                    PageNavigator.openStockViewWithPositions(contextActivity, positions, item)
                }
            }

            // 点击周围部分显示弹窗
            holder.binding.llItemContent.setOnClickListener {
                // The position is read at click time rather than bind time, so it follows any
                // change since the row was bound.
                val pos = holder.adapterPosition
                val parent = parentFragment
                // Inside the trade or crypto trade pages the tap toggles the highlight and popup:
                // a new row opens its popup, the same row closes it.
                if(parent is FragmentHKTrade2021 || parent is FragmentCryptoTrade){
                    popupWindow?.dismiss()
                    if (selectedIndex != pos) {
                        selectedIndex = pos
                        notifyDataSetChanged()
                        showPositionPopup(pos, holder.binding.layoutFix)
                    } else {
                        selectedIndex = -1
                        notifyDataSetChanged()
                    }
                }else if(context is BuySellActivity2021){
                    val marketBean = MarketBean()
                    marketBean.code = positions[pos].instrument
                    marketBean.exchange = positions[pos].exchange
                    (context as BuySellActivity2021).updateMarket(marketBean)
                }
            }

            // Set on every bind, so a reused holder does not keep the marker of its earlier row.
            holder.binding.viewPopPlacing.visibility = if (selectedIndex == position) View.VISIBLE else View.GONE
        }

        // Drops the detached row from the sync list, so syncHeaderScroll stops moving it and the
        // list does not grow with recycled views.
        override fun onViewRecycled(holder: PositionViewHolder) {
            scrollViews.remove(holder.binding.hsvItem)
            super.onViewRecycled(holder)
        }

        // Its cells are built once, when the holder is made, from columnIds; holders created
        // before a change to the column list keep their old cells.
        inner class PositionViewHolder(val binding: PositionListItemBinding3
        ) : RecyclerView.ViewHolder(binding.root) {
            lateinit var tvTodayPL: TextView
            lateinit var tvPL: TextView
            lateinit var tvPercentPL: TextView
            lateinit var tvQuantity: TextView
            lateinit var tvAmount: TextView
            lateinit var tvLast: TextView
            lateinit var tvCost: TextView
            lateinit var tvAmountPercent: TextView

            /**
             * Each id adds one cell with the same width and left gap as its header: ids 1 and 5
             * take a one-line cell, ids 2 to 4 a two-line cell whose lines become the two values.
             */
            init {
                binding.llItemContent.removeAllViews()
                for (id in columnIds) {
                    when(id){
                        "CON_TRADE_POSITION_1" ->{
                            val view = CellPositionListBinding.inflate(LayoutInflater.from(contextActivity))
                            tvTodayPL = view.content
                            val params = LinearLayout.LayoutParams(
                                ResourceUtils.getDimension2(AppResources.DimenRes.position_list_line_w).toInt(),
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            params.setMargins(ResourceUtils.getDimension2(AppResources.DimenRes.position_list_column_gap).toInt(), 0, 0, 0)
                            binding.llItemContent.addView(view.root, params)
                        }
                        "CON_TRADE_POSITION_2" ->{
                            val view = PositionCellBinding.inflate(LayoutInflater.from(contextActivity))
                            tvPL = view.tvUp
                            tvPercentPL = view.tvDown
                            val params = LinearLayout.LayoutParams(
                                ResourceUtils.getDimension2(AppResources.DimenRes.position_list_line_w).toInt(),
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            params.setMargins(ResourceUtils.getDimension2(AppResources.DimenRes.position_list_column_gap).toInt(), 0, 0, 0)
                            binding.llItemContent.addView(view.root, params)
                        }
                        "CON_TRADE_POSITION_3" ->{
                            val view = PositionCellBinding.inflate(LayoutInflater.from(contextActivity))
                            tvQuantity = view.tvUp
                            tvAmount = view.tvDown
                            val params = LinearLayout.LayoutParams(
                                ResourceUtils.getDimension2(AppResources.DimenRes.position_list_line_w).toInt(),
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            params.setMargins(ResourceUtils.getDimension2(AppResources.DimenRes.position_list_column_gap).toInt(), 0, 0, 0)
                            binding.llItemContent.addView(view.root, params)
                        }
                        "CON_TRADE_POSITION_4" ->{
                            val view = PositionCellBinding.inflate(LayoutInflater.from(contextActivity))
                            tvLast = view.tvUp
                            tvCost = view.tvDown
                            val params = LinearLayout.LayoutParams(
                                ResourceUtils.getDimension2(AppResources.DimenRes.position_list_line_w).toInt(),
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            params.setMargins(ResourceUtils.getDimension2(AppResources.DimenRes.position_list_column_gap).toInt(), 0, 0, 0)
                            binding.llItemContent.addView(view.root, params)
                        }
                        "CON_TRADE_POSITION_5" ->{
                            val view = CellPositionListBinding.inflate(LayoutInflater.from(contextActivity))
                            tvAmountPercent = view.content
                            val params = LinearLayout.LayoutParams(
                                ResourceUtils.getDimension2(AppResources.DimenRes.position_list_line_w).toInt(),
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            params.setMargins(ResourceUtils.getDimension2(AppResources.DimenRes.position_list_column_gap).toInt(), 0, 0, 0)
                            binding.llItemContent.addView(view.root, params)
                        }
                    }
                }
                // The skin is applied after the cells are added, so the inflated cells are styled
                // too.
                SkinManager.getInstance().injectSkin(binding.root)
            }
        }
    }

    companion object {
        /**
         * Lets outside code push a scroll view's current offset into this fragment's sync, with
         * the same no-change guard as the scroll listener.
         */
        fun applyScrollSync(scrollView: HorizontalScrollView, fragment: HkPositionListFragment) {
            val x = scrollView.scrollX
            if (fragment.scrollX != x) { fragment.scrollX = x; fragment.syncHeaderScroll(x, scrollView) }
        }
    }

    /**
     * Any id outside 1 to 5, such as the fixed column's CON_TRADE_POSITION_0, sorts by STOCK.
     */
    private fun toSortType(id: String): SortPosition.SortType {
        return when (id) {
            "CON_TRADE_POSITION_1" -> SortPosition.SortType.DAILY_PL
            "CON_TRADE_POSITION_2" -> SortPosition.SortType.TOTAL_PL
            "CON_TRADE_POSITION_3" -> SortPosition.SortType.MARKET_VALUE
            "CON_TRADE_POSITION_4" -> SortPosition.SortType.LATEST_PRICE
            "CON_TRADE_POSITION_5" -> SortPosition.SortType.MARKET_VALUE_PERCENT
            else -> SortPosition.SortType.STOCK
        }
    }

    /**
     * Returns false for every event, so the popup handles touches the usual way.
     */
    private class PopupTouchInterceptor : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean = false
    }

    /**
     * Handlers index a copy of positions taken when the popup opens, using the index captured here.
     */
    private fun showPositionPopup(position: Int, anchor: View) {
        // The copy stops a sort or refresh while the popup is open from pointing the handlers at a
        // different holding than the tapped one.
        val positions = ArrayList(this.positions)
        // Money-fund holdings get subscribe, redeem, share and records actions; other holdings get
        // buy, sell, quote, share and order-records actions.
        val contentView =  if (positions[position].isMonetaryFund == 1) {
            // 货币基金持仓
            val popupView = LayoutInflater.from(context).inflate(AppResources.LayoutRes.layout_postion_list_select_moneyfund, null)
            val llPosListBuy = popupView.findViewById<View>(AppResources.IdRes.ll_pos_list_buy) // 申购
            val llPosListSell = popupView.findViewById<View>(AppResources.IdRes.ll_pos_list_sell) // 赎回
            val llPosListQuotation = popupView.findViewById<View>(AppResources.IdRes.ll_pos_list_quotation) //分享
            val llPosTransaction = popupView.findViewById<View>(AppResources.IdRes.ll_pos_transaction)

            llPosListBuy.setOnClickListener {  // 申购
                StatUtils.reportBatch(getHoldingLabel(), getString(AppResources.StringRes.log_one_stock), "申购")
                if (positions.isNotEmpty() && positions[position]?.instrument != null) {
                    StatUtils.reportBatch(getHoldingLabel(), getString(AppResources.StringRes.log_one_stock), StatUtils.getString5(context,
                        AppResources.StringRes.log_buy))
                    // The currency chooses the fund market: USD in any letter case opens US,
                    // anything else HK. The third argument is true for subscribe and false for
                    // redeem.
                    if ("USD".equals(positions[position].getCurrencyId(), ignoreCase = true)) {
                        PageNavigator.openMoneyFund(context, "US", true) // 美股 申购
                    } else {
                        PageNavigator.openMoneyFund(context, "HK", true) // 港股 申购
                    }
                    selectedIndex = -1
                    popupWindow!!.dismiss()
                }
            }

            llPosListSell.setOnClickListener {  // 赎回
                StatUtils.reportBatch(getHoldingLabel(), getString(AppResources.StringRes.log_one_stock), "赎回")
                if ("USD".equals(positions[position].getCurrencyId(), ignoreCase = true)) {
                    PageNavigator.openMoneyFund(context, "US", false) // 美股 赎回
                } else {
                    PageNavigator.openMoneyFund(context, "HK", false) // 港股 赎回
                }
                selectedIndex = -1
                popupWindow!!.dismiss()
            }

            llPosListQuotation.setOnClickListener {
                // Sharing needs instrument, name, profit rate, last price and exchange; if any is
                // null the tap does nothing and the popup stays open.
                if (positions[position] != null && positions[position].instrument != null
                    && positions[position].name != null && positions[position].floatRate != null
                    && positions[position].lastPrice != null && positions[position].exchange != null) {
                    StatUtils.reportBatch(getHoldingLabel(), getString(AppResources.StringRes.log_one_stock), "分享")
                    val shareProfitBean = ShareUtilHK.ShareProfitBean()
                    shareProfitBean.code = positions[position].instrument
                    shareProfitBean.name = positions[position].name
                    shareProfitBean.exchange = positions[position].exchange
                    shareProfitBean.profitRate = positions[position].floatRate
                    shareProfitBean.isStock = true
                    shareProfitBean.price = NumberParser.parseDoubleOrNull(positions[position].lastPrice)
                    shareProfitBean.cost = NumberParser.parseDoubleOrNull(positions[position].openPrice)
                    shareProfitBean.riseAndFallValue = NumberParser.parseDoubleOrNull(positions[position].floatValue)
                    shareProfitBean.currencyId = positions[position].currencyId
                    val socialShareBean = SocialShareBean()
                    // The profit bean is built from the same position fields the row shows, with
                    // prices parsed to numbers and null where parsing fails.
                    socialShareBean.type = 1
                    socialShareBean.bean = shareProfitBean
                    PageNavigator.openSocialShare(requireActivity(), socialShareBean)
                    dismissPopup()
                }
            }

            llPosTransaction.setOnClickListener { //交易记录
                StatUtils.reportBatch(getHoldingLabel(), getString(AppResources.StringRes.log_one_stock), "交易记录")
                val intent = Intent(context, MoneyFundRecordActivity::class.java)
                startActivity(intent)
                selectedIndex = -1
                popupWindow!!.dismiss()
            }
            popupView

        } else {
            // 普通持仓
            val popupView =  LayoutInflater.from(context).inflate(AppResources.LayoutRes.layout_postion_list_select, null)
            popupView.findViewById<LinearLayout>(AppResources.IdRes.ll_pos_list_buy).setOnClickListener {  //买入
                if (positions.isNotEmpty() && positions[position]?.instrument != null) {
                    StatUtils.reportBatch(getHoldingLabel(), getString(AppResources.StringRes.log_one_stock), StatUtils.getString5(context,
                        AppResources.StringRes.log_buy))
                    val marketBean = MarketBean().apply {
                        this.code = positions[position].instrument
                        this.exchange = positions[position].exchange
                    }
                    PageNavigator.openBuySell(context, marketBean)
                    selectedIndex = -1
                    popupWindow!!.dismiss()
                }
            }
            popupView.findViewById<LinearLayout>(AppResources.IdRes.ll_pos_list_sell).setOnClickListener { //卖出
                StatUtils.reportBatch(getHoldingLabel(), getString(AppResources.StringRes.log_one_stock), StatUtils.getString5(context,
                    AppResources.StringRes.log_sell))
                if (positions[position] != null && positions[position].instrument != null) {
                    val marketBean = MarketBean().apply {
                        this.code = positions[position].instrument
                        this.exchange = positions[position].exchange
                    }
                    PageNavigator.openBuySellWithFlag(context, marketBean, true)
                    selectedIndex = -1
                    popupWindow!!.dismiss()
                }
            }
            popupView.findViewById<LinearLayout>(AppResources.IdRes.ll_pos_list_market).setOnClickListener { //行情
                StatUtils.reportBatch(getHoldingLabel(), getString(AppResources.StringRes.log_one_stock), StatUtils.getString5(context,
                    AppResources.StringRes.log_situation))
                openStockFromPosition(positions[position])
            }
            popupView.findViewById<LinearLayout>(AppResources.IdRes.ll_pos_list_quotation).setOnClickListener { //分享
                if (positions[position] != null && positions[position].instrument != null
                    && positions[position].name != null && positions[position].floatRate != null
                    && positions[position].lastPrice != null && positions[position].exchange != null) {
                    StatUtils.reportBatch(getHoldingLabel(), getString(AppResources.StringRes.log_one_stock), "分享")
                    val shareProfitBean = ShareUtilHK.ShareProfitBean()
                    shareProfitBean.code = positions[position].instrument
                    shareProfitBean.name = positions[position].name
                    shareProfitBean.exchange = positions[position].exchange
                    shareProfitBean.profitRate = positions[position].floatRate
                    shareProfitBean.isStock = true
                    shareProfitBean.price = NumberParser.parseDoubleOrNull(positions[position].lastPrice)
                    shareProfitBean.cost = NumberParser.parseDoubleOrNull(positions[position].openPrice)
                    shareProfitBean.riseAndFallValue = NumberParser.parseDoubleOrNull(positions[position].floatValue)
                    shareProfitBean.currencyId = positions[position].currencyId
                    val socialShareBean = SocialShareBean()
                    socialShareBean.type = 1
                    socialShareBean.bean = shareProfitBean
                    PageNavigator.openSocialShare(requireActivity(), socialShareBean)

                    dismissPopup()
                }
            }
            popupView.findViewById<View>(AppResources.IdRes.ll_pos_transaction).setOnClickListener { //交易记录
                StatUtils.reportBatch(getString(AppResources.StringRes.log_one_stock), "交易记录")
                //跳转到交易记录
                val data = positions[position]
                if (data != null && data.instrument != null) {
                    val intent = OrderListActivity.createIntentFull(context!!, 0, data.instrument, null, null, false, isCryptoTrade())
                    startActivity(intent)
                    selectedIndex = -1
                    popupWindow!!.dismiss()
                }
            }
            popupView
        }.also {
            // 应用皮肤
            SkinManager.getInstance().injectSkin(it)
        }

        // The height comes from a fixed dimension rather than getPopupHeight; the width fills the
        // screen.
        popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils.getDimension2(AppResources.DimenRes.position_list_pop_height).toInt(),true).apply {
            setBackgroundDrawable(BitmapDrawable())
            isTouchable = true
            // Made non-focusable so the list behind can still take touches, while
            // isOutsideTouchable lets taps outside close the popup.
            isFocusable = false
            isOutsideTouchable = true
            setTouchInterceptor(PopupTouchInterceptor())
        }
        // Not shown when the activity is finishing, since showing a window then cannot work.
        if (!requireActivity().isFinishing) popupWindow!!.showAsDropDown(anchor)

        // Rebinds rows after the popup closes so the highlight matches selectedIndex; this runs
        // whether an action or an outside tap closed it.
        popupWindow!!.setOnDismissListener {
            if (!popupWindow!!.isShowing || selectedIndex == position) adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Needs instrument, exchange and name; if any is null it returns early and leaves the popup
     * and highlight as they are.
     */
    private fun openStockFromPosition(position: AppPosition?) {
        if (position?.instrument == null || position.exchange == null || position.name == null) return
        val stockInfo = StockInfo()
        stockInfo.code = position.instrument
        stockInfo.exchange = position.exchange
        stockInfo.name = position.name
        PageNavigator.openStockViewWithPositions(context, positions, position)
        selectedIndex = -1
        popupWindow?.dismiss()
    }

}

/**
 * Extension used by the adapter to pick price decimals by market. The first matching check wins,
 * e.g. a US price of 2.5 gives 3 and a HK price gives 3.
 */
private fun HkPositionListFragment.getPriceDecimals(latest: Double, exchange: String?): Int {
    val usdPrice = 3
    val hkdPrice = 3
    val cnyPrice = 2
    return when {
        // Only US prices depend on size: below 1 they get 4 decimals, otherwise usdPrice.
        AppSession.isUsCode(exchange) -> if (latest < 1 ) 4 else usdPrice
        AppSession.isHkCode(exchange) -> hkdPrice
        AppSession.isChinaMarketCode(exchange) -> cnyPrice
        AppSession.isCryptoCode(exchange) -> -1
        else -> 2
    }
}
