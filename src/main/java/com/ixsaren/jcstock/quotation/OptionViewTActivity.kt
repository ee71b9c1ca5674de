/*
 * Shows the option chain of one underlying instrument, taken as a MarketBean from the launching
 * intent. The page requests the option market list and the underlying's detail through
 * RequestService, and answers arrive in onSuccessMessage or onKickOff. buildRows turns each
 * OptionItem into a row map keyed by column index, and OptionQuoteAdapter renders those rows. A
 * Handler repeats refreshData every refreshIntervalMs between onStart and onStop. Two tab rows
 * steer the table: jcTabLayout picks the mode tab that buildRows filters by, and tabLayout holds
 * the maturity dates whose selection sets the request's end date. initViews must run before
 * resetRequest, because the request reads marketBean.
 */
package com.ixsaren.jcstock.quotation

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Handler
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.develop.utils.other.ResourceUtils
import com.flyco.tablayout.setmBarColor
import com.flyco.tablayout.setmBarStrokeColor
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.material.tabs.TabLayout
import com.ixsaren.jcstock.BrowserActivity
import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.busi.POJO.OptionItem
import com.ixsaren.jcstock.busi.POJO.OptionList
import com.ixsaren.jcstock.busi.POJO.OptionRequest
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo
import com.ixsaren.jcstock.busi.POJO.StockInfo
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.service.MarketDataService
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.AppState
import com.ixsaren.jcstock.common.ResourceUtils as SkinUtils
import com.ixsaren.jcstock.common.DensityUtils
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.common.ServerUrls2
import com.ixsaren.jcstock.common.StatUtils
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.LogUtil
import com.ixsaren.jcstock.common.StringUtils
import com.ixsaren.jcstock.common.StockViewUtils
import com.ixsaren.jcstock.common.userconfig.UserConfig2
import com.ixsaren.jcstock.event.ChangeLevel2StatusEvent
import com.ixsaren.jcstock.hktrade.trade.search.TradeStockSearchActivity
import com.ixsaren.jcstock.opt.GuessMarketActivity
import com.ixsaren.jcstock.view.loading.BaseLoadingView
import com.ixsaren.jcstock.view.loading.LoadingViewManager
import app.binding.OptionViewBinding
import app.skin.LunaResourceMapper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.HashMap
import java.util.TreeSet

/**
 * Serves as the click listener for the header controls and as the adapter's cell-click receiver.
 * That ties taps on a row back to the OptionItem behind it.
 */
class OptionViewTActivity : JCFragmentActivity(), View.OnClickListener,
    OptionQuoteAdapter.ItemClickListener {

    companion object {
        /**
         * Width in dp of every option-key header cell built in setupHeaders. It is converted to
         * pixels with DensityUtils.dp2px before use.
         */
        const val ROW_WIDTH_DP: Float = 70f
    }

    // ── UI ───────────────────────────────────────────────────────────────
    private lateinit var binding: OptionViewBinding

    /**
     * Listener for the maturity-date tabLayout, created in setupTabs. Choosing a different date
     * clears the current items and requests the chain for that date.
     */
    var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    /**
     * Container that gets the loading, error and no-data overlays. It is looked up in onCreate
     * after initViews.
     */
    private var contentView: RelativeLayout? = null
    /**
     * The direction header cell created in setupHeaders. refreshTabState shows it only in 2 style
     * on mode tab 0 and hides it otherwise.
     */
    private var directionView: View? = null
    /**
     * Registered in onCreate and launched by the search button. Its result goes to handleResult.
     */
    private var resultLauncher: ActivityResultLauncher<android.content.Intent>? = null

    // ── Header keys ──────────────────────────────────────────────────────
    // Loaded from array_option_keys in setupHeaders()
    var optionKeys: Array<String> = arrayOfNulls<String>(1) as Array<String>
    /**
     * Text of the single maturity tab that setupTabs adds before the first response supplies real
     * dates.
     */
    var tabTitles: Array<String> = arrayOf("--")
    /**
     * Labels for the style switch, loaded from array_option_style. Selecting index 0 means T style
     * and any other index means 2 style.
     */
    var styleNames: Array<String> = arrayOf()

    // ── Data ─────────────────────────────────────────────────────────────
    private var marketBean: MarketBean? = null
    /**
     * Latest detail of the underlying, set by showStockInfo. When present, its last price is used
     * instead of marketBean's in buildRows.
     */
    var basicInfo: OptionalStockBasicInfo? = null
    /**
     * Reused across polls. resetRequest rebuilds it for the current code, and the maturity tab
     * listener overwrites its end date.
     */
    private var request: OptionRequest? = null
    /**
     * Expiry dates from the first response for this underlying. A date tab selection only acts
     * when more than one date is known.
     */
    private var maturityDates: List<String>? = null
    /**
     * Items of the last accepted response. rowItems stores indexes into this list, so it must be
     * the list that buildRows last consumed.
     */
    private var optionItems: ArrayList<OptionItem>? = null
    /**
     * Default expiration date reported by the last accepted response. A newly selected date tab
     * with the same text does not send a new request.
     */
    private var expirationDate: String? = null
    /**
     * A TreeSet, so iteration runs in ascending order. It is cleared whenever the maturity date
     * changes.
     */
    private var selectedPositions: MutableSet<Int>? = null

    // ── Display data ──────────────────────────────────────────────────────
    // Each element = one row, keyed by column index.
    private var optionRows: ArrayList<Map<Int, String?>>? = null
    // Index in optionItems of the item behind each row of optionRows.
    private val rowItems = ArrayList<Int>()
    /**
     * Created with one column per option key. buildRows hands it the rows, the last price and the
     * divider position.
     */
    private var adapter: OptionQuoteAdapter? = null

    // ── Request params ────────────────────────────────────────────────────
    val queryNum = 1000
    /**
     * Makes scheduleScroll position the list only once per data set, so periodic refreshes keep
     * the user's scroll position. A date change or refreshTabState resets it, so the next build
     * scrolls again.
     */
    var scrolled: Boolean = false

    // ── T-Style vs 2-Style ────────────────────────────────────────────────
    var tStyle = false

    // ── Auto refresh ──────────────────────────────────────────────────────
    val refreshIntervalMs = 3000L
    /**
     * Created during construction, so it uses the main thread's looper. It carries the refresh
     * loop, the posted scroll jobs and the delayed re-centring.
     */
    private val handler = Handler()
    /**
     * Reposts itself after each refresh, so one post in onStart produces a poll every 3000 ms
     * until onStop removes it.
     */
    private val refreshRunnable: Runnable = object : Runnable {
        override fun run() {
            refreshData()
            // Scheduling happens after refreshData returns. The delay is therefore counted from
            // when the requests were sent, not from when they were answered.
            handler.postDelayed(this, refreshIntervalMs)
        }
    }


    /**
     * Chooses a font size from the combined length of name and code, and truncates the name so
     * that a long title ends at exactly 40 characters. Example: a 30-character name with "(AAPL)"
     * (6 characters) gives 36, so the size is 10 sp and nothing is cut. A 45-character name with
     * the same code gives 51, so the name is cut to 40 − 6 = 34 characters and the title becomes
     * exactly 40.
     */
    private fun setupTabsTextSize(name: String, code: String) {
        val length: Int = (name + code).length

        when {
            length < 22 -> {
                binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
            }

            length < 27 -> {
                binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f)
            }

            length < 34 -> {
                binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f)
            }

            length < 40 -> {
                binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f)
            }

            else -> {
                binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f)
            }
        }
        val fullText: String =
            if (length < 40) name + code else name.substring(0, 40 - code.length) + code

        // Leaves the view untouched when the same title is shown again, for example when
        // handleIntent reloads the same instrument.
        if (TextUtils.equals(fullText, binding.titleView.text)) {
            return
        }
        binding.titleView.text = fullText
    }

    // ══════════════════════════════════════════════════════════════════════════
    //  Init
    // ══════════════════════════════════════════════════════════════════════════
    private fun setupHeaders() {
        // Load column keys from string-array
        optionKeys = resources.getStringArray(R.array.array_option_keys)

        // Left header: each cell is inserted at index 0, so the keys appear in reverse order. This
        // left row mirrors the right row built below.
        binding.keysLeftLayout.removeAllViews();
        for (i in optionKeys.indices) {
            val tv = TextView(this)
            val layoutParams =
                LinearLayout.LayoutParams(DensityUtils.dp2px(this, ROW_WIDTH_DP), ViewGroup.LayoutParams.MATCH_PARENT)
            layoutParams.gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL
            tv.setLayoutParams(layoutParams)
            tv.setText(optionKeys[i])
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
            tv.setTextColor(resources.getColor(LunaResourceMapper.mapColor(R.color.c1)));
            tv.gravity = Gravity.CENTER

            binding.keysLeftLayout.addView(tv, 0);
        }


        // Right header: one direction cell first, then the keys in their natural order. The key
        // cells are ROW_WIDTH_DP wide, and the direction cell takes its width from a dimension
        // resource.
        binding.keysLayout.removeAllViews();
        val tv = TextView(this)
        val layoutParams1 = LinearLayout.LayoutParams(
            ResourceUtils.getDimension2(R.dimen.option_list_line1_w).toInt(), ViewGroup.LayoutParams.MATCH_PARENT
        )
        layoutParams1.gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL
        tv.setLayoutParams(layoutParams1)
        tv.setText(getString(R.string.str_direction))
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        tv.setTextColor(resources.getColor(LunaResourceMapper.mapColor(R.color.c1)));
        tv.gravity = Gravity.CENTER
        binding.keysLayout.addView(tv)
        // Kept so that setupTabs and refreshTabState can hide or show the direction column without
        // searching the header.
        directionView = tv
        for (i in optionKeys.indices) {
            val tv = TextView(this)
            val layoutParams1 =
                LinearLayout.LayoutParams(DensityUtils.dp2px(this, ROW_WIDTH_DP), ViewGroup.LayoutParams.MATCH_PARENT)
            layoutParams1.gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL
            tv.setLayoutParams(layoutParams1)
            tv.setText(optionKeys[i])
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
            tv.setTextColor(resources.getColor(LunaResourceMapper.mapColor(R.color.c1)));
            tv.gravity = Gravity.CENTER

            binding.keysLayout?.addView(tv)
        }
        // setTabTextColors takes the normal colour and then the selected colour. Unselected date
        // tabs therefore use c2 and the selected one uses c0, both mapped through the skin mapper.
        binding.tabLayout!!.setTabTextColors(
            ResourceUtils.getColor2(LunaResourceMapper.mapColor(R.color.c2)),
            ResourceUtils.getColor2(LunaResourceMapper.mapColor(R.color.c0))
        )
    }

    /**
     * Rebuilds optionRows from items. Key 0 holds the strike; from key 1 on, each odd key holds a
     * market[0] value and the even key after it holds the matching market[1] value. An item with
     * two market entries fills both sides of its row. An item with one entry fills only the side
     * its sub type names, and an item with no entries adds no row. rowItems records the source
     * item index for each row, which onCellClick uses to map back.
     */
    private fun buildRows(items: ArrayList<OptionItem>?) {
        optionRows!!.clear()
        rowItems.clear()
        // The underlying's detail is used once showStockInfo has stored it; otherwise the value
        // from the intent's MarketBean is used. A null price means no strike can set the divider.
        val lastPx: Double? = if (basicInfo != null) basicInfo!!.getLastPx() else
            if (marketBean != null) marketBean!!.getLastPx() else null
        // Ends as the index in optionRows of the row for the last item whose numeric strike is
        // at or below lastPx. It stays 0 when there is no positive price or no such strike, and
        // callers read 0 as "no divider" and fall back to the middle row.
        var dividerPos = 0
        for (i in 0 until items!!.size) {
            val item = items.get(i)
            // Two-sided item: market[0] fills the call-labelled keys and market[1] fills the
            // put-labelled keys, as the column comments name them.
            if (item.getMarket().size > 1) {
                val row: HashMap<Int, String?> = HashMap<Int, String?>()
                row.put(0, item.getStrike()); // strike
                // Later matches overwrite earlier ones, so the divider ends at the last numeric
                // strike at or below the price. Example: strikes 95, 100 and 105 with a last price
                // of 102 give dividerPos 1. Non-numeric strikes are never compared.
                if (StringUtils.isNumeric(item.getStrike()) && lastPx != null && lastPx > 0 && item.getStrike().toDouble() <= lastPx
                ) {
                    dividerPos = optionRows!!.size
                }
                row.put(1, FormatUtils.formatBidAskPrice(item.getMarket().get(0).getBid_price(), 3)); // c_买价
                row.put(2, FormatUtils.formatBidAskPrice(item.getMarket().get(1).getBid_price(), 3)); // p_买价
                row.put(3, FormatUtils.formatBidAskPrice(item.getMarket().get(0).getOffer_price(), 3)); // c_卖价
                row.put(4, FormatUtils.formatBidAskPrice(item.getMarket().get(1).getOffer_price(), 3)); // p_卖价

                row.put(5, FormatUtils.formatDecimal(item.getMarket().get(0).getLastPx(), 3)); // c_最新
                row.put(6, FormatUtils.formatDecimal(item.getMarket().get(1).getLastPx(), 3)); // p_最新
                row.put(7, FormatUtils.formatDecimal(item.getMarket().get(0).getRiseAndFallValue(), 3)); // c_涨跌额
                row.put(8, FormatUtils.formatDecimal(item.getMarket().get(1).getRiseAndFallValue(), 3)); // p_涨跌额
                // A missing rate is shown as "--" here, while the single-sided branch leaves a
                // missing rate as null.
                row.put(9, if ((item.getMarket().get(0).getRiseAndFallRate() == null)
                ) "--" else item.getMarket().get(0).getRiseAndFallRate()
                ); // c_涨跌幅
                row.put(10, if ((item.getMarket().get(1).getRiseAndFallRate() == null)
                ) "--" else item.getMarket().get(1).getRiseAndFallRate()
                ); // p_涨跌幅
                row.put(11, if ((item.getMarket().get(0).getTotalVolumeTrade() == null)
                ) "--" else item.getMarket().get(0).getTotalVolumeTrade().toString()
                ); // c_成交量
                row.put(12, if ((item.getMarket().get(1).getTotalVolumeTrade() == null)
                ) "--" else item.getMarket().get(1).getTotalVolumeTrade().toString()
                ); // p_成交量
                // Null when either the symbol info or its open interest is missing. The adapter
                // receives null rather than "--" for this column.
                row.put(
                    13,
                    if (item.getMarket().get(0).getUs_opt_symbol_info() == null)
                        null
                    else if (item.getMarket().get(0).getUs_opt_symbol_info().getOpen_interest() == null)
                        null
                    else
                        item.getMarket().get(0).getUs_opt_symbol_info().getOpen_interest().toString()
                ); // c_未平仓数

                row.put(
                    14,
                    if (item.getMarket().get(1).getUs_opt_symbol_info() == null)
                        null
                    else if (item.getMarket().get(1).getUs_opt_symbol_info().getOpen_interest() == null)
                        null
                    else
                        item.getMarket().get(1).getUs_opt_symbol_info().getOpen_interest().toString()
                ); // p_未平仓数

                // Premium, implied volatility and the Greeks are stored as returned, without
                // FormatUtils formatting.
                row.put(15, item.getMarket().get(0).getPremium()); // c_溢价
                row.put(16, item.getMarket().get(1).getPremium()); // p_溢价
                row.put(17, item.getMarket().get(0).getImplied_volatility()); // c_隐含波动
                row.put(18, item.getMarket().get(1).getImplied_volatility()); // p_隐含波动
                row.put(19, item.getMarket().get(0).getDelta()); // c_Delta
                row.put(20, item.getMarket().get(1).getDelta()); // p_Delta
                row.put(21, item.getMarket().get(0).getGamma()); // c_Gamma
                row.put(22, item.getMarket().get(1).getGamma()); // p_Gamma
                row.put(23, item.getMarket().get(0).getTheta()); // c_Theta
                row.put(24, item.getMarket().get(1).getTheta()); // p_Theta
                row.put(25, FormatUtils.formatDecimal(item.getMarket().get(0).getPreClosePx(), 3)); // c_昨收
                row.put(26, FormatUtils.formatDecimal(item.getMarket().get(1).getPreClosePx(), 3)); // p_昨收
                optionRows!!.add(row)
                rowItems.add(i)
            } else if (item.getMarket().size == 1) {
                // single-sided rows need a known call/put type
                if (item.getMarket().get(0).getUs_opt_symbol_info()?.getSub_type() == null) {
                    // A single entry without a sub type cannot be placed on the call or put side,
                    // so the item is left out of the table.
                    continue
                }
                var isCall: Boolean = item.getMarket().get(0)
                    .getUs_opt_symbol_info() != null && (item.getMarket().get(0).getUs_opt_symbol_info()
                    .getSub_type() != null) && (item.getMarket().get(0).getUs_opt_symbol_info().getSub_type()
                    .equals("Call", ignoreCase = true))
                // Mode filter for single-sided items: tab 2 drops calls and tab 1 drops puts.
                // Two-sided items pass on every tab.
                if (isCall && binding.jcTabLayout!!.getSelectedTabPosition() == 2) {
                    continue
                }
                if (!isCall && binding.jcTabLayout!!.getSelectedTabPosition() == 1) {
                    continue
                }
                val row: HashMap<Int, String?> = HashMap<Int, String?>()
                row.put(0, item.getStrike()); // strike
                if (StringUtils.isNumeric(item.getStrike()) && lastPx != null && lastPx > 0 && item.getStrike()
                        .toDouble() <= lastPx
                ) {
                    // The divider rule is the same as in the two-sided branch. Its index counts
                    // only the rows actually added, so it stays consistent after filtering.
                    dividerPos = optionRows!!.size
                }
                // Only the side named by the sub type gets values. The keys of the opposite side
                // are still present and hold null.
                row.put(1, if (isCall) FormatUtils.formatBidAskPrice(item.getMarket().get(0).getBid_price(), 3) else null); // c_买价
                row.put(
                    2,
                    if (!isCall) FormatUtils.formatBidAskPrice(item.getMarket().get(0).getBid_price(), 3) else null
                ); // p_买价
                row.put(3, if (isCall) FormatUtils.formatBidAskPrice(item.getMarket().get(0).getOffer_price(), 3) else null); // c_卖价
                row.put(
                    4,
                    if (!isCall) FormatUtils.formatBidAskPrice(item.getMarket().get(0).getOffer_price(), 3) else null
                ); // p_卖价

                row.put(5, if (isCall) FormatUtils.formatDecimal(item.getMarket().get(0).getLastPx(), 3) else null); // c_最新
                row.put(
                    6,
                    if (!isCall) FormatUtils.formatDecimal(item.getMarket().get(0).getLastPx(), 3) else null
                ); // p_最新
                row.put(
                    7,
                    if (isCall) FormatUtils.formatDecimal(item.getMarket().get(0).getRiseAndFallValue(), 3) else null
                ); // c_涨跌额
                row.put(
                    8,
                    if (!isCall) FormatUtils.formatDecimal(item.getMarket().get(0).getRiseAndFallValue(), 3) else null
                ); // p_涨跌额
                row.put(
                    9,
                    if (isCall) item.getMarket().get(0)
                        .getRiseAndFallRate() else null
                ); // c_涨跌幅
                row.put(
                    10,
                    if (!isCall) item.getMarket().get(0)
                        .getRiseAndFallRate() else null
                ); // p_涨跌幅
                row.put(
                    11,
                    if (isCall && (item.getMarket().get(0).getTotalVolumeTrade() != null)
                    ) item.getMarket().get(0).getTotalVolumeTrade().toString() else null
                ); // c_成交量
                row.put(
                    12,
                    if (!isCall && (item.getMarket().get(0).getTotalVolumeTrade() != null)
                    ) item.getMarket().get(0).getTotalVolumeTrade().toString() else null
                ); // p_成交量
                row.put(
                    13,
                    if (isCall && (item.getMarket().get(0).getUs_opt_symbol_info() != null) && (item.getMarket().get(0).getUs_opt_symbol_info()
                            .getOpen_interest() != null)
                    ) item.getMarket().get(0).getUs_opt_symbol_info().getOpen_interest().toString() else null
                ); // c_未平仓数
                row.put(
                    14,
                    if (!isCall && (item.getMarket().get(0).getUs_opt_symbol_info() != null) && (item.getMarket().get(0).getUs_opt_symbol_info()
                            .getOpen_interest() != null)
                    ) item.getMarket().get(0).getUs_opt_symbol_info().getOpen_interest().toString() else null
                ); // p_未平仓数
                row.put(15, if (isCall) item.getMarket().get(0).getPremium() else null); // c_溢价
                row.put(16, if (!isCall) item.getMarket().get(0).getPremium() else null); // p_溢价
                row.put(
                    17,
                    if (isCall) item.getMarket().get(0).getImplied_volatility() else null
                ); // c_隐含波动
                row.put(
                    18,
                    if (!isCall) item.getMarket().get(0).getImplied_volatility() else null
                ); // p_隐含波动
                row.put(19, if (isCall) item.getMarket().get(0).getDelta() else null); // c_Delta
                row.put(20, if (!isCall) item.getMarket().get(0).getDelta() else null); // p_Delta
                row.put(21, if (isCall) item.getMarket().get(0).getGamma() else null); // c_Gamma
                row.put(22, if (!isCall) item.getMarket().get(0).getGamma() else null); // p_Gamma
                row.put(23, if (isCall) item.getMarket().get(0).getTheta() else null); // c_Theta
                row.put(24, if (!isCall) item.getMarket().get(0).getTheta() else null); // p_Theta
                row.put(
                    25,
                    if (isCall) FormatUtils.formatDecimal(item.getMarket().get(0).getPreClosePx(), 3) else null
                ); // c_昨收
                row.put(
                    26,
                    if (!isCall) FormatUtils.formatDecimal(item.getMarket().get(0).getPreClosePx(), 3) else null
                ); // p_昨收
                optionRows!!.add(row)
                rowItems.add(i)
            }
        }
        // Hands the finished rows, the price used and the divider index to the adapter.
        adapter!!.setData(optionRows, lastPx, dividerPos)
        // The one-time scroll goes to the divider row. It does nothing if this data set has
        // already been scrolled.
        scheduleScroll(dividerPos)
    }

    /**
     * Fills both tab rows, wires their listeners, attaches the adapter to tableList and applies
     * the visibility for the current style. It is called from initViews and handleIntent, both
     * times after the adapter has been created.
     */
    private fun setupTabs() {
        // Reads the saved style. Any stored value other than "T_STYLE", including a missing one,
        // selects 2 style.
        tStyle = (UserConfig2.getInstance().getOptionStyleType() == "T_STYLE")
        val titles: Array<String> = resources.getStringArray(R.array.array_option_title)
        binding.jcTabLayout!!.removeAllTabs()
        for (i in titles.indices) {
            val tab = binding.jcTabLayout.newTab()
            tab.setText(titles[i])
            binding.jcTabLayout.addTab(tab)
        }

        // Changing the mode tab only re-filters the items already loaded through refreshTabState.
        // No request is sent.
        binding.jcTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                refreshTabState()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        val tab = binding.tabLayout!!.newTab().setText(tabTitles[0])
        binding.tabLayout.addTab(tab)

        tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Acts only when more than one date is known. While onOptionListLoaded adds the
                // real date tabs, maturityDates is already set, so the auto-selection of the
                // default tab also lands here. No second request follows, because that tab's text
                // equals expirationDate.
                if (maturityDates != null && maturityDates!!.size > 1) {
                    request!!.setEnddate(tab!!.text.toString())
                    // Emptying optionItems before the request has two effects. requestOptionList
                    // may show the spinner, and onOptionListLoaded accepts the new date's response
                    // without its date-match check.
                    optionItems!!.clear()
                    selectedPositions!!.clear()
                    scrolled = false;
                    if (!tab.text?.toString().equals(expirationDate, false)) {
                        // The value 99 marks a user-driven load, the only kind that may show the
                        // loading spinner.
                        requestOptionList(99);
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        }
        binding.tabLayout!!.addOnTabSelectedListener(tabSelectedListener!!)

        binding.tableList!!.setLayoutManager(LinearLayoutManager(this))
        binding.tableList!!.setAdapter(adapter)
        // Without an item animator, rows are rebound on each refresh without change animations.
        binding.tableList!!.setItemAnimator(null)

        // Apply init style flags
        adapter!!.setMode(binding.jcTabLayout!!.getSelectedTabPosition(), tStyle)
        binding.tableList!!.setScrollHeaders(binding.scrollTitleLeft!!, binding.scrollTitleRight!!)

        // T style shows the left header and turns on list synchronisation. 2 style hides the left
        // header and the call/put label row and turns synchronisation off. In T style,
        // onOptionListLoaded shows the label row later, on mode tab 0 only.
        if (tStyle) {
            directionView?.visibility = View.GONE
            binding.scrollTitleLeftLayout?.visibility = View.VISIBLE
            binding.tableList!!.setSyncEnabled(true)
        } else {
            binding.scrollTitleLeftLayout?.visibility = View.GONE
            binding.tableList!!.setSyncEnabled(false)
            binding.callPutLayout.visibility = View.GONE
        }
        binding.tableList!!.addItemDecoration(
            DividerLabelDecoration()
        )

        styleNames =
            resources.getStringArray(R.array.array_option_style)
        binding.optionStyleTabLayout!!.setTabData(styleNames)
        binding.optionStyleTabLayout!!.setIndicatorColor(
            resources.getColor(LunaResourceMapper.mapColor(R.color.cor_tab_toggle_selected))
        )
        binding.optionStyleTabLayout!!.setTextSelectColor(resources.getColor(LunaResourceMapper.mapColor(R.color.c2)))
        binding.optionStyleTabLayout!!.setTextUnselectColor(resources.getColor(LunaResourceMapper.mapColor(R.color.c2)))

        // Only non-default skins get explicit bar and stroke colours. The stroke reuses the
        // indicator colour set just above.
        if (SkinUtils.skinMode != SkinUtils.SKIN_DEFAULT) {
            binding.optionStyleTabLayout!!.setmBarColor(resources.getColor(R.color.cor_segment_tablayout_luna))
            binding.optionStyleTabLayout!!.setmBarStrokeColor(binding.optionStyleTabLayout!!.getIndicatorColor())
            binding.optionStyleTabLayout!!.postInvalidate()
        }


        // Switch position 0 is T style and 1 is 2 style, matching the check in onTabSelect.
        binding.optionStyleTabLayout!!.setCurrentTab(if (!tStyle) 1 else 0)


        binding.optionStyleTabLayout!!.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {}
            override fun onTabSelect(position: Int) {
                // Acts only on a real style change. It saves the choice in UserConfig2 so that the
                // next setupTabs reads it, then refreshes the table.
                val style = (position == 0)
                if (style != tStyle) {
                    tStyle = style
                    UserConfig2.getInstance().setOptionStyleType(if (tStyle) "T_STYLE" else "2_STYLE")
                    refreshTabState()
                }
            }
        })

    }

    // ══════════════════════════════════════════════════════════════════════════
    //  Data fetching
    // ══════════════════════════════════════════════════════════════════════════
    private fun resetRequest() {
        // Builds a fresh request for the current underlying, with an empty sub type and no end
        // date until a date tab sets one. marketBean must already be set, or the !! throws.
        request = OptionRequest()
        request!!.setZheng_code(marketBean!!.getCode())
        request!!.setSub_type("")
        request!!.setQuery_num(queryNum)
    }

    /**
     * Reads the instrument from the "StockBasicInfo" extra; the cast throws if the extra is
     * absent. setupHeaders must run before the adapter is created, because the adapter's column
     * count is optionKeys.size, and optionKeys has only one element until the resource is loaded.
     * setupTabs runs after the adapter exists because it attaches the adapter and sets its mode.
     */
    private fun initViews() {
        marketBean = intent.getSerializableExtra("StockBasicInfo") as MarketBean

        setupTabsTextSize(marketBean!!.getName() ?: "", "(" + marketBean!!.getCode() + ")")
        binding.backButton!!.setOnClickListener(this)
        binding.quickButton!!.setImageResource(
            LunaResourceMapper.mapShape(R.drawable.jc_icon_search_black)
        )
        binding.quickButton!!.setOnClickListener(this)

        // Build header keys row1 & row2
        setupHeaders()
        binding.switchingIcon!!.setOnClickListener(this)
        binding.switchingFloatIcon!!.setOnClickListener(this)
        binding.switchingFloatIcon!!.setVisibility(View.GONE)

        optionItems = java.util.ArrayList()
        selectedPositions = TreeSet()
        optionRows = ArrayList()
        adapter = OptionQuoteAdapter(this, optionKeys.size, this)
        // With stable ids, RecyclerView matches rows by the adapter's item ids across the frequent
        // rebuilds.
        adapter!!.setHasStableIds(true)

        binding.level2TipsButton!!.setOnClickListener(this)
        binding.closeIcon!!.setOnClickListener { v -> binding.level2TipsLayout!!.setVisibility(View.GONE) }

        setupTabs()
        updateRightsBanner()
        // The put header uses the colour for a negative change and the call header the colour for
        // a positive change.
        binding.putHeaderText!!.setTextColor(ResourceUtils.getColor2(StockViewUtils.getRiseFallColor(-1.0)))
        binding.callHeaderText!!.setTextColor(ResourceUtils.getColor2(StockViewUtils.getRiseFallColor(1.0)))
    }

    /**
     * True only in T style with mode tab 0 selected. In that case a successful load shows the
     * call/put label row.
     */
    private val isFirstTabSelected: Boolean
        get() {
            return if (tStyle && binding.jcTabLayout!!.getSelectedTabPosition() == 0) true else false
        }

    private fun scrollToEnd() {
        if (binding.scrollTitleLeft!!.getChildCount() > 0) {
            // The large x offset moves the left header toward its far end. Because that header's
            // keys are reversed, that end holds the first key.
            binding.scrollTitleLeft!!.scrollTo(10000, 0)
        }
    }

    /**
     * Reloads the page for a new instrument, coming either from onNewIntent or from the search
     * result. It replaces the item list, row list and adapter, and sets maturityDates to an empty
     * list so that the next response rebuilds the date tabs. Callers follow it with resetRequest
     * so the request uses the new code.
     */
    fun handleIntent(intent: android.content.Intent) {
        marketBean = intent.getSerializableExtra("StockBasicInfo") as MarketBean
        setupTabsTextSize(marketBean!!.getName() ?: "", "(" + marketBean!!.getCode() + ")")
        setupHeaders()
        optionItems = java.util.ArrayList()
        selectedPositions = TreeSet()
        optionRows = ArrayList()
        maturityDates = ArrayList()
        adapter = OptionQuoteAdapter(this, optionKeys.size, this)
        setupTabs()
        updateRightsBanner()
    }

    /**
     * Only RESULT_OK is handled; any other result leaves the current page as it is. An OK result
     * must carry data, or the !! throws.
     */
    private fun handleResult(result: ActivityResult) {
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            val intent = result.data!!
            handleIntent(intent)
            resetRequest()
        }
    }

    /**
     * Maps the tapped row to its source item through rowItems. The bounds checks stop a tap from
     * reaching an item list that has since been replaced. For a single-sided item, the tap
     * navigates only when the tapped side matches the sub type. For example, index 1 on a call
     * item returns without opening anything. A missing sub type counts as not a call.
     */
    override fun onCellClick(position: Int, index: Int) {
        // position indexes the displayed rows and index picks the market side, 0 (call) or 1 (put).
        if (optionItems != null && position >= 0 && position < rowItems.size && rowItems.get(position) < optionItems!!.size) {
            val market = optionItems!!.get(rowItems.get(position)).getMarket()
            val bean = if (market.size > 1) market.get(index) else {
                val isCall = market.get(0).getUs_opt_symbol_info()?.getSub_type()?.equals("Call", ignoreCase = true) == true
                if ((index == 0) != isCall) return
                market.get(0)
            }
            PageNavigator.openStockDetail(this, bean.getExchange(), bean.getCode())
        }
    }

    /**
     * An empty page id, which is also the id passed to StatUtils.reportBatch in onClick.
     */
    override fun getPageId(): String {
        return ""
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.ib_back) {
            finish()
        } else if (id == R.id.quick_button) {
            // Opens the stock search for a result. The chosen instrument comes back through
            // resultLauncher to handleResult, which reloads this page.
            val intent = android.content.Intent(this, TradeStockSearchActivity::class.java)
            intent.putExtra("isStartActivityForResult", true)
            intent.putExtra("market", 4)
            resultLauncher?.launch(intent)
        } else if (id == R.id.iv_tips_close) {
            StatUtils.reportBatch(pageId, null, "牛熊证风险提示关闭按钮")
            // Closing the tip stores the choice in AppSession and hides the tip container.
            AppSession.getInstance().setWarrantTipShown(false)
            findViewById<View>(R.id.tip_container).visibility = View.GONE
        } else if (id == R.id.tv_tip) {
            StatUtils.reportBatch(pageId, null, "牛熊证风险提示")
            val bundle = android.os.Bundle()
            // The page URL is built from ServerUrls2 plus the current skin parameters, and it
            // opens in BrowserActivity using the web page's title.
            bundle.putString("url", (ServerUrls2.getFrequentry161Url() + AppSession.getSkinParams(true)))
            bundle.putString("USE_WEB_TITLE", "USE_WEB_TITLE")
            val intent = android.content.Intent()
            intent.putExtras(bundle)
            intent.setClass(this, BrowserActivity::class.java)
            startActivity(intent)
        } else if (id == R.id.ll_search) {
            // nothing to do for the search bar
        } else if (id == R.id.iv_switching || id == R.id.iv_switching_float) {
            // Each click toggles between portrait and landscape.
            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                // Any requested orientation other than portrait, including unspecified, switches
                // to portrait on the next tap.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } else if (id == R.id.tv_level2_tips_btn) {
            val intent = android.content.Intent(this, GuessMarketActivity::class.java)
            intent.putExtra("type", "level_2_advance")
            startActivity(intent)
        }
    }

    /**
     * AppState.usOptionRight is nullable. Null or false shows the level-2 tips banner, and only
     * true hides it. It also runs on every ChangeLevel2StatusEvent.
     */
    fun updateRightsBanner() {
        val isUserOptionRightUS = AppState.usOptionRight
        if (isUserOptionRightUS != null && isUserOptionRightUS) {
            binding.level2TipsLayout.setVisibility(View.GONE)
        } else {
            binding.level2TipsLayout.setVisibility(View.VISIBLE)
        }
    }

    /**
     * The value 1 equals ActivityInfo.SCREEN_ORIENTATION_PORTRAIT. Portrait shows the inline
     * switch icon. Any other orientation shows the floating icon and re-centres the list 500 ms
     * later, once the new layout has been applied.
     */
    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        super.onConfigurationChanged(newConfig)
        if (requestedOrientation == 1) {
            binding.switchingIcon.setImageResource(R.drawable.jc_icon_portrait_2_landscape)
            binding.switchingIcon.setVisibility(View.VISIBLE)
            binding.switchingFloatIcon.setVisibility(View.GONE)
        } else {
            binding.switchingIcon.setImageResource(R.drawable.jc_icon_landscape_2_portrait)
            binding.switchingIcon.setVisibility(View.INVISIBLE)
            binding.switchingFloatIcon.setVisibility(View.VISIBLE)
            val adapter = binding.tableList.getAdapter()!!
            if (adapter.getItemCount() > 1) {
                handler.postDelayed({
                    smoothScrollToCenter()
                }, 500)
            }
        }
        // Runs for both orientations, so the left header is realigned after every configuration
        // change.
        scrollToEnd()
    }


    /**
     * A highlight index of 0 is treated as no highlight and falls back to the middle row. For
     * example, 20 rows scroll to position 20 / 2 + 1 = 11.
     */
    private fun smoothScrollToCenter() {
        val selectedIndex: Int = adapter!!.getHighlightIndex();
        if (selectedIndex != 0) {
            binding.tableList.smoothScrollToPosition(adapter!!.getHighlightIndex())
        } else {
            binding.tableList.smoothScrollToPosition(adapter!!.getItemCount() / 2 + 1)
        }

    }

    protected override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initViews, which reads every view through it.
        binding = OptionViewBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        // The launcher has to be registered before the activity reaches STARTED, as the Activity
        // Result API requires, so it is registered here in onCreate.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
                this.handleResult(
                    result!!
                )
            }
        // initViews must come before resetRequest, because resetRequest reads marketBean, which
        // initViews sets.
        initViews()
        resetRequest()

        contentView = findViewById<RelativeLayout>(R.id.content_view)
        // Retrying from the error view requests with 99, so the spinner shows again while the list
        // is empty.
        LoadingViewManager.getInstance().addSkinnedLoadingView(
            contentView,
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        ).setRetryListener { this.requestOptionList(99) }
        // Receives ChangeLevel2StatusEvent on the main thread. The registration is removed in
        // onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChangeLevel2StatusEvent?) {
        updateRightsBanner()
    }

    override fun onNewIntent(intent: android.content.Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
        resetRequest()
    }

    override fun onResume() {
        super.onResume()
        MarketDataService.getInstance(this).attach(this)
    }

    override fun onStart() {
        super.onStart()
        // Removing before posting keeps repeated onStart calls from running two refresh loops at
        // the same time.
        handler.removeCallbacks(refreshRunnable)
        handler.post(refreshRunnable)
    }

    override fun onStop() {
        super.onStop()
        // Stops polling while the page is not visible. Scroll jobs already posted to the handler
        // are not removed.
        handler.removeCallbacks(refreshRunnable)
    }

    /**
     * The scrolled flag is set at once, even though the scroll runs later when the handler reaches
     * the posted job. A second call before that job runs does nothing. The number of visible rows
     * is measured inside the posted job and raised to at least 4.
     */
    fun scheduleScroll(dividerPos: Int) {
        if (!scrolled) {
            handler.post {
                val dp: Int = dividerPos
                LogUtil.error("dividerPos", "strikepos=$dp;count=" + adapter!!.getItemCount())

                val lm: RecyclerView.LayoutManager? = binding.tableList.getLayoutManager()
                if (lm is LinearLayoutManager) {
                    val llm = lm
                    val first: Int = llm.findFirstVisibleItemPosition()
                    val last: Int = llm.findLastVisibleItemPosition()
                    var visibleCount =
                        if (first >= 0 && last > 0) last - first else 4 // fallback to 4

                    if (visibleCount <= 4) {
                        visibleCount = 4
                    }

                    if (dp != 0) {
                        // Put the target index roughly centered
                        val centerOffset: Int = visibleCount / 2 - 1
                        val target: Int = dp - centerOffset
                        binding.tableList.scrollToPosition(target)
                        llm.scrollToPositionWithOffset(target, 0)
                    } else {
                        binding.tableList.scrollToPosition(adapter!!.getItemCount() / 2 + 1)
                        llm.scrollToPositionWithOffset(adapter!!.getItemCount() / 2 + 1, 0)
                    }
                } else {
                    if (dp != 0) {
                        // Without a LinearLayoutManager, the list only scrolls the row just above
                        // the divider into view, without centring it.
                        binding.tableList.scrollToPosition(dp - 1)
                    } else {
                        binding.tableList.scrollToPosition(adapter!!.getItemCount() / 2 + 1)
                    }
                }
            }

            scrolled = true;
        }
    }

    /**
     * Routes responses by request path. A null payload reaches the handlers as null, and
     * onOptionListLoaded treats that as an empty list.
     */
    override fun onSuccessMessage(msg: TMessage) {
        if (msg.url == "/stock/getOptionMarketList") {
            var resp: OptionList? = null
            if (msg.obj != null) resp = msg.obj as OptionList
            onOptionListLoaded(resp)
        } else if (msg.url == "/stock/getWarrantsZhengStockDetail") {
            var resp: OptionalStockBasicInfo? = null
            if (msg.obj != null) resp = msg.obj as OptionalStockBasicInfo
            showStockInfo(resp)
        }
    }

    /**
     * On the option-list path, this hides the loading view. The error view appears only when no
     * rows are loaded yet, so a failed poll leaves the existing table on screen.
     */
    override fun onKickOff(msg: TMessage) {
        if (msg.url == "/stock/getOptionMarketList") {
            LoadingViewManager.getInstance().hideLoadingView(contentView)
            if (optionItems!!.size == 0)
                LoadingViewManager.getInstance()
                    .setLoadingType(contentView, BaseLoadingView.LoadingType.ErrorView)
        }
    }

    /**
     * Re-applies the header visibility for the current style and mode tab, then rebuilds the rows
     * from the loaded items without sending a request. scrolled is reset after the rebuild, so the
     * final scheduleScroll uses the adapter's highlight index as set by buildRows.
     */
    fun refreshTabState() {
        if (tStyle) {   //第一个tab页T型样式，其它tab页旧样式
            directionView?.visibility = View.GONE
            if (binding.jcTabLayout.getSelectedTabPosition() == 0) {
                binding.scrollTitleLeftLayout?.visibility = View.VISIBLE
                binding.tableList.setSyncEnabled(true)
                binding.callPutLayout?.visibility = View.VISIBLE
            } else {
                binding.scrollTitleLeftLayout?.visibility = View.GONE
                binding.tableList.setSyncEnabled(false)
                binding.callPutLayout?.visibility = View.GONE
            }
            scrollToEnd()
        } else {
            binding.scrollTitleLeftLayout?.visibility = View.GONE
            binding.tableList.setSyncEnabled(false)
            binding.callPutLayout?.visibility = View.GONE
            when (binding.jcTabLayout.getSelectedTabPosition()) {
                0 -> {
                    directionView?.visibility = View.VISIBLE
                }

                1 -> {
                    directionView?.visibility = View.GONE
                }

                2 -> {
                    directionView?.visibility = View.GONE
                }
            }
        }

        adapter!!.setMode(binding.jcTabLayout.getSelectedTabPosition(), tStyle)
        buildRows(optionItems)
        scrolled = false
        scheduleScroll(adapter!!.getHighlightIndex())

    }

    /**
     * Both requests go out on every tick. The option list is sent with 0, so polling never shows
     * the loading spinner.
     */
    fun refreshData() {
        requestStockDetail()
        requestOptionList(0)
    }

    private fun requestStockDetail() {
        val request: StockInfo = StockInfo()
        request.setZhengCode(marketBean!!.getCode())
        request.setExchange(marketBean!!.getExchange())
        RequestService.getInstance(this).sendRequest(
            request,
            OptionalStockBasicInfo::class.java,
            this,
            "/stock/getWarrantsZhengStockDetail"
        )
    }

    /**
     * The spinner appears only for a user-driven load (99) while no items are shown. Each send
     * resets both order-sequence bounds and the query count, so a poll never carries values left
     * from an earlier request.
     */
    private fun requestOptionList(strikepos: Int) {
        if (optionItems == null || optionItems!!.size == 0) {
            if (strikepos == 99) {
                LoadingViewManager.getInstance()
                    .setLoadingType(contentView, BaseLoadingView.LoadingType.Loading)
            }
        }
        request!!.setMax_order_seq(null)
        request!!.setMin_order_seq(null)
        request!!.setQuery_num(queryNum)
        RequestService.getInstance(this)
            .sendRequest(request, OptionList::class.java, this, "/stock/getOptionMarketList")
    }

    /**
     * An empty or null response shows the no-data view only when nothing is loaded yet. Otherwise
     * the current rows stay unchanged.
     */
    private fun onOptionListLoaded(res: OptionList?) {
        if ((res == null) || (res.getOption_market_beans() == null) || (res.getOption_market_beans()
                .size == 0)
        ) {
            //没有了
            if (optionItems!!.isEmpty()) {
                LoadingViewManager.getInstance()
                    .setLoadingType(contentView, BaseLoadingView.LoadingType.NoDataView)
            }
            return
        }
        // While rows are shown, a response whose default date differs from the selected date tab's
        // text is discarded. For example, with the tab reading date B, a response that reports
        // date A is dropped without touching the table.
        if (optionItems != null && optionItems!!.isNotEmpty() && res.getDefault_expiration_date() != null) {
            //!到期日期不相等
            if (res.getDefault_expiration_date() != binding.tabLayout!!.getTabAt(binding.tabLayout.getSelectedTabPosition())?.text.toString()) {
                return
            }
        }

        expirationDate = res.getDefault_expiration_date()

        // Hide loading on successful response
        LoadingViewManager.getInstance().hideLoadingView(contentView)
        // Shows the call/put label row only in T style on mode tab 0.
        if (isFirstTabSelected) {
            binding.callPutLayout!!.visibility = View.VISIBLE
        }
        // Date tabs are rebuilt only on the first load for an instrument, when there are no items
        // and no dates. Selecting the tab that matches the default date fires tabSelectedListener,
        // which finds that date equal to expirationDate and does not send another request.
        if (optionItems!!.size == 0 && (maturityDates == null || maturityDates!!.size == 0)) {
            if (res.getMaturity_dates() != null) {
                res.getMaturity_dates().size
                if (maturityDates == null || maturityDates!!.isEmpty() || res.getMaturity_dates() != maturityDates
                ) {
                    maturityDates = res.getMaturity_dates()
                    binding.tabLayout!!.removeAllTabs()
                    for (i in 0 until res.getMaturity_dates().size) {
                        val tab = binding.tabLayout.newTab()
                        tab.setText(maturityDates!![i])
                        binding.tabLayout.addTab(tab)
                        if (!StringUtils.isEmpty(res.getDefault_expiration_date())) {
                            if (res.getMaturity_dates()[i] == res.getDefault_expiration_date()) {
                                binding.tabLayout.getTabAt(i)!!.select()
                            }
                        }
                    }
                }
            }
            // The date row scrolls horizontally, with indicators sized to the tab text and tabs
            // centred.
            binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE)
            binding.tabLayout.setTabIndicatorFullWidth(false)
            binding.tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER)
        }

        // optionItems is replaced by the response's own list before building. That keeps the
        // indexes stored in rowItems pointing into the list that onCellClick reads.
        optionItems = res.getOption_market_beans()
        buildRows(res.getOption_market_beans())
    }

    /**
     * Stores the underlying's detail, so the next buildRows uses its last price. It also shows the
     * formatted price change and rate in the subtitle, coloured by the sign of the change. Null
     * responses are ignored, and so are responses that arrive before marketBean is set.
     */
    private fun showStockInfo(res: OptionalStockBasicInfo?) {
        if (res == null || marketBean == null) return
        basicInfo = res
        run {
            val title = FormatUtils.formatPriceChange(
                basicInfo!!.getLastPx(),
                basicInfo!!.getRiseAndFallValue(),
                marketBean!!.getExchange()
            )
            binding.subtitleText!!.text = title + " " + basicInfo!!.getRiseAndFallRate()
            binding.subtitleText!!.setTextColor(
                getResources().getColor(
                    FormatUtils.getRiseFallColor(basicInfo!!.getRiseAndFallValue())
                )
            )
            binding.subtitleText!!.visibility = View.VISIBLE
        }
    }
}
