/*
 * Drives the crypto trading screen. It shows a summary panel of assets and profit in a chosen
 * currency, an asset-ratio line chart with period tabs, a grid of menu actions, and a two-page
 * pager of positions and today's orders. BrokerAccountViewModel supplies LiveData for account
 * info, fund account, asset ratio, loading and messages, and observers pass each one to the panel,
 * the chart, the pager pages and AppState. While the page is shown, refreshTask polls the view
 * model every 10 seconds on mainHandler, and PushManager events go through pushHandler to patch
 * order rows or restart that polling. A chart gesture puts the fragment into an interacting mode
 * that keeps the scroll view and app bar from taking the touch until releaseTask runs on
 * uiHandler.
 */
package com.ixsaren.jcstock.trade.pages

import com.flyco.tablayout.setmBarColor
import com.flyco.tablayout.setmBarStrokeColor
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.fragment.app.Fragment
import com.daasuu.bl.BubbleLayout
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixsaren.jcstock.BaseStockFragment
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.exchange.AppPosition
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccountInfo
import com.ixsaren.jcstock.busi.POJO.exchange.FundAccout
import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus
import com.ixsaren.jcstock.busi.POJO.trade.UserAssetRatio
import com.ixsaren.jcstock.busi.service.UserService3
import com.ixsaren.jcstock.common.AccountUtils
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.AppState
import com.ixsaren.jcstock.common.DensityUtils
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.GuideDialogManager
import com.ixsaren.jcstock.common.NumberFormatUtils
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.common.PermissionUtil
import com.ixsaren.jcstock.common.ResourceUtils
import com.ixsaren.jcstock.common.SharedPrefUtil
import com.ixsaren.jcstock.common.StatUtils
import com.ixsaren.jcstock.common.StockViewUtils
import com.ixsaren.jcstock.common.StringUtils
import com.ixsaren.jcstock.common.TradeFormatUtils
import com.ixsaren.jcstock.common.UrlBuilder
import com.ixsaren.jcstock.common.ServerUrls
import com.ixsaren.jcstock.common.biometric.BiometricAuthHelper
import com.ixsaren.jcstock.common.timer.CountDownManager
import com.ixsaren.jcstock.common.timer.CountDownType
import com.ixsaren.jcstock.common.timer.PushStateTimer
import com.ixsaren.jcstock.event.NettyStatusEvent
import com.ixsaren.jcstock.hktrade.adapter.TradeMenuAdapter
import com.ixsaren.jcstock.hktrade.dialog.TradePasswordDialog
import com.ixsaren.jcstock.module.Constant
import com.ixsaren.jcstock.module.orders.OrderListActivity
import com.ixsaren.jcstock.module.watchlist.SearchActivity2
import com.ixsaren.jcstock.opt.GuessMarketActivity
import com.ixsaren.jcstock.push.PushManager
import com.ixsaren.jcstock.push.PushStatusListener
import com.ixsaren.jcstock.push.ProtoValueUtils
import com.ixsaren.jcstock.share.SocialShareBean
import com.ixsaren.jcstock.trade.ShareUtilHK
import com.ixsaren.jcstock.trade.pages.adapter.TradePagerAdapter
import com.ixsaren.jcstock.trade.pages.views.TradeInfoPopup
import com.ixsaren.jcstock.view.CommonDialog
import com.ixsaren.jcstock.view.DialogHelper2
import com.ixsaren.jcstock.view.DialogManagerKt
import com.fenletro.pushserver.api.protobuf.TickStockDetail
import com.zhy.changeskin.SkinManager
import com.android.base.develop.utils.other.ResourceUtils as BaseResourceUtils
import app.account.viewmodel.BrokerAccountViewModel
import app.binding.FragmentStockHkTradeBinding
import orderdisplay.OrderDisplayUtils
import app.skin.LunaResourceMapper
import factory.TradeFragmentFactory

/**
 * Crypto (加密货币) trade fragment.
 */
class FragmentCryptoTrade : BaseStockFragment(), View.OnClickListener, CountDownManager.TimeoutListener, PushStatusListener, TradeMenuAdapter.OnItemClickListener {

    /**
     * Page name passed as the first argument of every StatUtils.reportBatch call in this class,
     * both from the menu clicks and from the pager tab selection.
     */
    val title: String = "港美股实盘"

    /**
     * Returns the same text as title. initPagerAndTabs reports it with FormatUtils.reportPageEvent
     * each time a touch on the scroll view ends.
     */
    override fun getPageId(): String {
        return "港美股实盘"
    }

    /**
     * Inflated in onCreateView. Every view accessor below reads through it, so none of them may be
     * used before that call.
     */
    lateinit var binding: FragmentStockHkTradeBinding

    // Chart

    private val chart: LineChart
        get() = binding.layoutTradeCharts.lineTrade

    /**
     * Period selector above the asset-ratio chart. Its currentTab acts as the date dimension:
     * updateChartData drops ratio data for any other index, and updateAccountInfo fills the profit
     * fields only while it is 0.
     */
    private val tabSegment: SegmentTabLayout
        get() = binding.layoutTradeCharts.tablayoutPeriod

    /**
     * Summary panel holding the currency label, profit, net asset, position value, available fund
     * and position limit fields.
     */
    private val tradeTotal
        get() = binding.layoutTradeTotal

    // pages
    var pagerAdapter: TradePagerAdapter? = null

    /**
     * Replaced in setupChart by the period key array, which becomes the tab labels of tabSegment.
     */
    var periodKeys: Array<String?> = arrayOfNulls(1)

    /**
     * Created in onCreateView with this fragment as owner, so it outlives the view but not the
     * fragment. refreshTask checks isInitialized before it uses it.
     */
    private lateinit var viewModel: BrokerAccountViewModel

    /**
     * Current currency code, such as T_HKD or T_USD, read from the view model on each access. It
     * selects the asset shown in the panel and the symbol placed before amounts.
     */
    private val currencyCode: String?
        get() = viewModel.currency.value

    companion object {
        @JvmStatic
        fun newInstance(): FragmentCryptoTrade = FragmentCryptoTrade()

        private const val DIM_ALPHA = 0.9f

        /**
         * Pager indices: the positions page is 0 and today's orders page is 1. These match the
         * getFragment(0) and getFragment(1) casts used throughout the class.
         */
        const val TAB_POSITION = 0
        const val TAB_ORDER = 1

        /**
         * Preference key prefix. setupChart and toggleChart append an underscore and userId2, so
         * the folded or unfolded chart state is kept per user.
         */
        const val SHOW_CHART_STATUS_KEY = "KEY_USER_SHOW_CHART_STATUS"

        /**
         * Delay between two runs of refreshTask: 10000 ms, which gives one poll every 10 seconds
         * while polling runs.
         */
        private const val REFRESH_DELAY = 10000L

        // Entry point of the lifted layout listener.
        internal fun initTabs(trade: FragmentCryptoTrade) = trade.setupViewPager()
    }

    /**
     * True while the chart detail is unfolded. It is restored from preferences in setupChart and
     * flipped by toggleChart.
     */
    private var chartExpanded = true
    /**
     * True while the chart owns the current gesture. The scroll view, refresh layout and app bar
     * all check it together with isTouchInChart before they take a touch. Only setChartInteracting
     * changes it.
     */
    private var chartInteracting = false

    // 账户锁定
    private var accountLocked = false
    /**
     * Container looked up lazily in updateDialogContainer. It hosts the trade password dialog view
     * while the account is locked.
     */
    private var dialogContainer: RelativeLayout? = null

    /**
     * Currency chooser popup. onClick reads isShowing to toggle it and dismisses it once a
     * currency is picked.
     */
    private var dailyProfitPopup: PopupWindow? = null
    /**
     * Single TradeInfoPopup, built on first use in showDailyProfitPopupInner and reused for every
     * chart point that gets selected.
     */
    private var markerView: TradeInfoPopup? = null

    // Periodic account refresh (10s)
    private val mainHandler = Handler()

    /**
     * Carries only chart release work. setChartInteracting(true) removes every pending callback on
     * this handler, so polling and the marquee task are posted to mainHandler, where that clearing
     * cannot cancel them.
     */
    private val uiHandler = Handler()

    /**
     * One poll: asks the view model to refresh, reloads today's orders when the pager holds a
     * second page, then asks scheduleRefresh for the next run. Each run posts at most one
     * follow-up, so only one loop exists as long as every start goes through onPageHidden, which
     * removes any pending run first.
     */
    private val refreshTask = Runnable {
        if (::viewModel.isInitialized) {
            viewModel.refresh()
            if (pagerAdapter != null && pagerAdapter!!.itemCount > 1) {
                (pagerAdapter!!.getFragment(1) as DailyOrdersFragment).loadOrders()
            }
        }
        scheduleRefresh()
    }

    /**
     * Posted 3000 ms after checkRiskReminder shows the tips bar, so the text sits still before it
     * starts scrolling. The close button removes this task if the bar is closed sooner.
     */
    private val marqueeTask = Runnable {
        marqueeTipView?.ellipsize = TextUtils.TruncateAt.MARQUEE
    }

    /**
     * Posts the next poll REFRESH_DELAY later. The one exception is loaded account info that holds
     * no positions: then the loop ends until something calls onPageHidden again. With no account
     * info yet, polling continues, so the first load keeps being retried.
     */
    private fun scheduleRefresh() {
        if (viewModel.accountInfo.value != null) {
            val freshAssets = viewModel.accountInfo.value!!.positions
            if (freshAssets == null || freshAssets.isEmpty()) {
                return
            }
        }
        mainHandler.postDelayed(refreshTask, REFRESH_DELAY)
    }

    /**
     * Timer type passed to CountDownManager.touchTimer on each touch down in the scroll view.
     */
    private val countDownType: CountDownType
        get() = CountDownType.HKAccount

    /**
     * Timeout callback from CountDownManager. It returns when the fragment has no view; otherwise
     * it resets the trade session inside a post on the view, so the reset runs on the UI thread.
     */
    override fun onExpired() {
        if (view == null) return
        requireView().post {
            AppSession.getInstance().resetTradeSession()
        }
    }

    /**
     * Both the binding and the view model are created here, and everything in initViews depends on
     * them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentStockHkTradeBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this)[BrokerAccountViewModel::class.java]
        return binding.root
    }

    /**
     * Builds the views, marks the page visible for showFingerprintGuide, then starts the
     * shown-state work in onShowTab. onShowTab needs the views and the view model created in
     * onCreateView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
        userVisible = true
        onShowTab()
    }

    /**
     * Registers for push events, starts the push channel's market feed, restarts polling and
     * loads the broker account. markHidden reverses the first three.
     */
    override fun onShowTab() {
        super.onShowTab()
        PushManager.getInstance().addListener(this)
        PushManager.getInstance().startMarketFeed()
        // onPageHidden removes any pending refreshTask and posts a fresh one, so the first poll
        // runs at once.
        onPageHidden()
        viewModel.loadBrokerAccount()
    }

    /**
     * Leaves the shown state: stops polling, releases chart interaction on the next loop turn,
     * closes the positions page popup and stops receiving push events. The popup step runs only
     * once the pager adapter exists.
     */
    override fun markHidden() {
        super.markHidden()
        mainHandler.removeCallbacks(refreshTask)
        uiHandler.removeCallbacks(releaseTask)
        uiHandler.post(releaseTask)
        pagerAdapter?.let { adapter: TradePagerAdapter ->
            val hkPositionListFragment: HkPositionListFragment = adapter.getFragment(0) as HkPositionListFragment
            hkPositionListFragment.dismissPopup()
        }
        PushManager.getInstance().removeListener(this)
    }

    /**
     * Restarts polling. The pending run is removed before a new one is posted, so onShowTab,
     * onStart, the refresh layout and the currency switch can all call this without stacking
     * several 10-second loops.
     */
    override fun onPageHidden() {
        mainHandler.removeCallbacks(refreshTask)
        mainHandler.post(refreshTask)
    }

    override fun onHandleMessage(msg: Message) {}

    /**
     * Request code 37 is the code initPagerAndTabs passes to openCancelAllOrders. An OK result
     * from that page shows the cancel-all notice.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 37 && resultCode == Activity.RESULT_OK) {
            DialogManagerKt.showCancelAllOrderNotice(requireActivity())
        }
    }

    @SuppressLint("NewApi")
    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.tv_photoid_btn) {  // 影像ID上传
            PageNavigator.openPhotoIdUpload(activity)
        } else if (id == R.id.tv_photoid_dialog_ok) {
            // 开户未上传影像ID
            PageNavigator.openPhotoIdUpload(activity)
        } else if (id == R.id.tv_marquee_tip) {
            showMarqueeDialog()
        } else if (id == R.id.iv_tips_close) {
            // Closing the tips bar stores a per-user flag that checkRiskReminder reads, and
            // cancels a marquee start that is still pending.
            if (viewTips.root.visibility == View.VISIBLE) {
                viewTips.root.visibility = View.GONE
                mainHandler.removeCallbacks(marqueeTask)
                SharedPrefUtil.putNotice(context, "RISK_REMINDER_" + AppSession.getInstance().userId2, true)
            }
        } else if (id == R.id.iv_currency_des || id == R.id.tv_currency_des) {
            // The currency label and its arrow toggle the popup. A second click while it is open
            // only closes it, and it opens only after account info has loaded.
            if (dailyProfitPopup != null && dailyProfitPopup!!.isShowing) {
                dailyProfitPopup!!.dismiss()
                return
            }
            if (viewModel.accountInfo.value != null) {
                showDailyProfitPopup(tradeTotal.ivCurrencyArrow)
            }
        } else if (id == R.id.tv_hk || id == R.id.tv_us || id == R.id.tv_rmb) {
            // The popup entries reach this branch because showDailyProfitPopup sets this fragment
            // as their listener. tv_hk and tv_us set the currency; tv_rmb, which that popup hides,
            // changes nothing and only triggers a redraw. The panel is then redrawn from cached
            // info, the choice is saved for refreshMoneyType, and polling restarts so positions
            // come back in the new currency.
            if (id == R.id.tv_hk) {
                tradeTotal.tvCurrencyDes.text = "(" + getString(R.string.str_HK_dollar) + ")"
                viewModel.setCurrency("T_HKD")
            } else if (id == R.id.tv_us) {
                tradeTotal.tvCurrencyDes.text = "(" + getString(R.string.str_us_dollor) + ")"
                viewModel.setCurrency("T_USD")
            }
            updateAccountInfo(viewModel.accountInfo.value)
            TradeFormatUtils.saveAccountSetting(currencyCode)
            // 重新拉取指定币种的持仓
            onPageHidden()
            dailyProfitPopup?.dismiss()
        } else if (id == R.id.iv_daily_qa) {
            // The daily QA page opens only on period tab 0, the daily view.
            if (tabSegment.currentTab == 0) {
                PageNavigator.openBrowserUrl(context, ServerUrls.getDailyQaUrl() + AppSession.getSkinParams(true))
            }
        } else if (id == R.id.tv_venture_level) {
            PageNavigator.openGuessMarketUrl(context, ServerUrls.getVentureLevelUrl())
        } else if (id == R.id.daily_profit || id == R.id.iv_daily_share) {
            shareDailyProfit()
        }
    }

    private fun showMarqueeDialog() {
        // Expects the marquee view's tag to hold the tip text as a String. The cast fails if the
        // tag is missing or has another type.
        val tipInfo = marqueeTipView!!.tag as String
        tipDialog = DialogHelper2.createRiskLevelDialog(context, tipInfo) { v -> tipDialog?.dismiss() }
    }

    /**
     * Builds a new popup each time it is shown and returns without doing anything when no anchor
     * view is given. While the popup is open, the window is dimmed to alpha 0.8 with
     * FLAG_DIM_BEHIND and the arrow points up. The dismiss listener restores alpha 1.0, clears the
     * flag and puts the down arrow back.
     */
    protected fun showDailyProfitPopup(arrowView: View?) {
        if (arrowView == null) return
        val view = LayoutInflater.from(context).inflate(R.layout.popwindow_hktrade_dailyprofit, null)
        SkinManager.getInstance().injectSkin(view)
        // The last argument makes the popup focusable, so it receives key events while it is open.
        dailyProfitPopup = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        val bubbleLayout: BubbleLayout = view.findViewById(R.id.bubblelayout)
        bubbleLayout.setBubbleColor(resources.getColor(ResourceUtils.resolveColor(R.color.cor_pop_bg_white)))
        val tvHk: TextView = view.findViewById(R.id.tv_hk)
        val tvUs: TextView = view.findViewById(R.id.tv_us)
        val tvRmb: TextView = view.findViewById(R.id.tv_rmb)
        // The RMB entry and its divider are hidden, so only HK dollars and US dollars can be
        // chosen.
        tvRmb.visibility = View.GONE
        val divide: View? = view.findViewById(R.id.v_divide_rmb)
        divide?.visibility = View.GONE
        tvHk.setOnClickListener(this)
        tvUs.setOnClickListener(this)
        tvRmb.setOnClickListener(this)
        dailyProfitPopup!!.isTouchable = true
        // Returning false passes every touch on to the popup's own views.
        dailyProfitPopup!!.setTouchInterceptor(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                return false
            }
        })
        dailyProfitPopup!!.setBackgroundDrawable(BitmapDrawable())
        val lp = requireActivity().window.attributes
        if (lp != null) lp.alpha = 0.8f
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        requireActivity().window.attributes = lp
        // Drops down from the arrow, shifted 45 dp to its left.
        dailyProfitPopup!!.showAsDropDown(arrowView, -DensityUtils.dpToPx(context, 45f), 0)
        dailyProfitPopup!!.setOnDismissListener {
            tradeTotal.ivCurrencyArrow.setImageResource(R.drawable.jc_icon_arrow_down_gray)
            val lp2 = requireActivity().window.attributes
            lp2.alpha = 1.0f
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            requireActivity().window.attributes = lp2
        }
        tradeTotal.ivCurrencyArrow.setImageResource(R.drawable.jc_icon_arrow_up_gray)
    }

    /**
     * dataLoaded is true only for the span of super.onResume and refreshMoneyType, and is set back
     * to false right after.
     */
    override fun onResume() {
        dataLoaded = true
        super.onResume()
        refreshMoneyType()
        dataLoaded = false
    }

    /**
     * Each start of the fragment restarts polling, and onStop ends it.
     */
    override fun onStart() {
        super.onStart()
        onPageHidden()
    }

    /**
     * Closes any positions popup and removes the pending poll, so no refresh runs while the
     * fragment is stopped.
     */
    override fun onStop() {
        super.onStop()
        stopPositionRefresh()
        mainHandler.removeCallbacks(refreshTask)
    }

    /**
     * userVisible follows the hidden state. showFingerprintGuide shows its guide only while it is
     * true.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        userVisible = !hidden
    }

    private var tipDialog: CommonDialog? = null
    private var marqueeTipView: TextView? = null
    private val viewTips
        get() = binding.viewTips

    // ===== Initialization =====

    fun initViews() {
        // Order matters here. setupChart sets a scroll view touch listener through
        // initTouchListeners, and initPagerAndTabs later replaces it, so the listener in effect
        // comes from initPagerAndTabs. Observers are registered last, after menuAdapter and
        // pagerAdapter exist for updateMenuBadge and updatePositions.
        initTitleBar()
        initMarquee()
        initPositionPanel()
        setupChart()
        initMenuList()
        initPagerAndTabs()
        observeViewModel()
    }

    /**
     * type is the icon resource id of the tapped menu item, as set in initMenu. Each known icon
     * reports a stat under this page's title and opens its page; any other id does nothing.
     */
    override fun onItemClick(type: Int) {
        if (type == R.drawable.ic_jc_icon_new_trade) {
            StatUtils.reportBatch(this.title, null, "交易")
            PageNavigator.openTradeStockSearch(context, true, false)
        } else if (type == R.drawable.ic_jc_icon_new_asset) {
            StatUtils.reportBatch(this.title, null, "资金明细")
            openAccountDetail()
        } else if (type == R.drawable.ic_jc_icon_new_fund_transfer) {
            StatUtils.reportBatch(this.title, null, "资金划转")
            PageNavigator.openInternalFundTransfer(requireActivity(), true)
        } else if (type == R.drawable.ic_jc_icon_new_bill_colored) {
            StatUtils.reportBatch(this.title, null, "结单")
            // The statement page opens only when AppState.billUrl is set.
            if (AppState.billUrl != null) {
                val intent = Intent(requireActivity(), GuessMarketActivity::class.java)
                intent.putExtra("url", UrlBuilder.appendBlackSkin(AppState.billUrl))
                startActivity(intent)
            }
        } else if (type == R.drawable.ic_jc_icon_new_transaction) {
            StatUtils.reportBatch(this.title, null, "查询")
            startActivity(OrderListActivity.createIntentFull(requireActivity(), 0, null, null, null, false, true))
        }
    }

    /**
     * Hides the gift button, shows the multi-account selector with the current fund account text,
     * and wires up the search and account chooser clicks.
     */
    fun initTitleBar() {
        binding.ibGift.visibility = View.GONE
        binding.layoutMultiAccount.visibility = View.VISIBLE
        binding.viewBottom.visibility = View.VISIBLE
        binding.tvMultiAccountType.text = AccountUtils.getFundAccountDisplay(true)

        // Search button — open crypto SearchActivity
        binding.ibSearch.setOnClickListener {
            val intent = Intent(activity, SearchActivity2::class.java)
            intent.putExtra("isCrypto", true)
            startActivity(intent)
        }

        // Fund account chooser
        binding.layoutMultiAccount.setOnClickListener {
            // The arrow turns 180 degrees while the chooser is open and returns to 0 in its
            // dismiss callback.
            binding.ivMultiAccountDes.rotation = 180f
            DialogManagerKt.showAccountChooserPopup(requireActivity(), binding.tvMultiAccountType, true, CryptoTitleBarCallback) {
                binding.ivMultiAccountDes.rotation = 0f
            }
        }

    }


    /**
     * The marquee view is looked up on the root view rather than through the binding.
     * showMarqueeDialog and checkRiskReminder use this same reference.
     */
    private fun initMarquee() {
        marqueeTipView = requireView().findViewById(R.id.tv_marquee_tip)
        marqueeTipView?.setOnClickListener(this)
        viewTips.tvDetail.visibility = View.GONE
        viewTips.ivTipsClose.setOnClickListener(this)
    }

    /**
     * The tips bar shows when this user has not closed it yet, or when the saved risk color
     * differs from the level-4 venture color. Only a closed bar whose saved color matches stays
     * hidden. Both keys include userId2, so the state is per user. When the bar shows, ellipsizing
     * is cleared and marqueeTask turns marquee on 3 seconds later.
     */
    private fun checkRiskReminder() {
        val reminded = SharedPrefUtil.getNotice(context, "RISK_REMINDER_" + AppSession.getInstance().userId2, false) as Boolean
        if (!reminded) {
            viewTips.root.visibility = View.VISIBLE
        } else {
            val riskColor = SharedPrefUtil.getNotice(context, "RISK_KEY_" + AppSession.getInstance().userId2, 0) as Int
            if (riskColor != requireContext().resources.getColor(R.color.cor_venture_level4)) {
                viewTips.root.visibility = View.VISIBLE
            } else {
                viewTips.root.visibility = View.GONE
            }
        }
        if (viewTips.root.visibility == View.VISIBLE) {
            marqueeTipView!!.ellipsize = null
            mainHandler.postDelayed(marqueeTask, 3000)
        }
    }

    /**
     * The currency label is set only for T_USD and T_HKD; any other code leaves the layout's text
     * in place. All asset fields open the account detail page, except the position limit info
     * icon, which shows its tip popup.
     */
    fun initPositionPanel() {
        if (TextUtils.equals(currencyCode, "T_USD")) {
            tradeTotal.tvCurrencyDes.text = "(" + getString(R.string.str_us_dollor) + ")"
        } else if (TextUtils.equals(currencyCode, "T_HKD")) {
            tradeTotal.tvCurrencyDes.text = "(" + getString(R.string.str_HK_dollar) + ")"
        }
        tradeTotal.tvCurrencyDes.setOnClickListener(this)
        tradeTotal.ivCurrencyArrow.setOnClickListener(this)
        tradeTotal.viewDivider.visibility = View.GONE
        tradeTotal.tvPeriod.setOnClickListener(this)
        tradeTotal.profitLayout.setOnClickListener(this)
        tradeTotal.ivInfo.setOnClickListener(this)
        tradeTotal.ivInfo.visibility = View.GONE
        tradeTotal.layoutAsset.setOnClickListener { openAccountDetail() }
        tradeTotal.tvStockAssets.setOnClickListener { openAccountDetail() }
        tradeTotal.layoutPosition.setOnClickListener { openAccountDetail() }
        tradeTotal.tvAvailableFund.setOnClickListener { openAccountDetail() }
        tradeTotal.ivPositionLimitTips.setOnClickListener { showPositionLimitTips() }
        tradeTotal.tvPositionLimit.setOnClickListener { openAccountDetail() }
        tradeTotal.tvPositionLimitLabel.text = getString(R.string.str_position_limit)
        tradeTotal.positionLimitLayout.visibility = View.VISIBLE
    }

    private fun showPositionLimitTips() {
        DialogHelper2.showBankTipsPopup(getString(R.string.str_position_limit_tips), tradeTotal.ivPositionLimitTips)
    }

    // ===== Menu =====

    private var menuAdapter: TradeMenuAdapter? = null

    fun initMenuList() {
        initMenu()
    }

    private fun initMenu() {
        // Five columns, so five icons fill one row and a sixth starts a second row.
        val layoutManager = GridLayoutManager(context, 5, GridLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager

        val menuItems = ArrayList<TradeMenuAdapter.MenuItem>()
        // Icons and title string ids are paired by index, and the loop runs over the icon array.
        // The title array therefore needs at least as many entries as the icon array.
        val icons = TradeFormatUtils.tradeMenuCryptoRes
        val titles = TradeFormatUtils.tradeMenuCryptoText
        for (i in icons.indices) {
            val item = TradeMenuAdapter.MenuItem()
            item.iconRes = icons[i]
            item.title = getString(titles[i])
            menuItems.add(item)
        }

        menuAdapter = TradeMenuAdapter(context, menuItems)
        menuAdapter!!.setOnItemClickListener(this)
        binding.recyclerView.adapter = menuAdapter
    }

    private fun requestFundAccount() {
        // The query runs only when the session user has a non-blank phone number, and this
        // fragment is passed along with it.
        if (!StringUtils.isBlankText(AppSession.getInstance().userInfo.mobilePhoneNumber)) {
            val fundAccount = FundAccout()
            fundAccount.setPhone(AppSession.getInstance().userInfo.mobilePhoneNumber)
            UserService3.getInstance(context).queryFundAccount(this, fundAccount)
        }
    }

    /**
     * Reads AppState.cryptoAccountList, which onAccountInfoChanged fills, and opens the detail
     * page only when it holds at least one asset. The page receives the current currency as
     * moneyType, plus the crypto flag.
     */
    fun openAccountDetail() {
        val accountInfo = AppState.cryptoAccountList
        if (accountInfo != null && accountInfo.assets != null && accountInfo.assets.isNotEmpty()) {
            val intent = Intent(context, AccountDetailActivity::class.java)
            intent.putExtra("moneyType", currencyCode)
            intent.putExtra("isCrypto", true)
            startActivity(intent)
        }
    }

    /**
     * Needs loaded account info, an asset in the current currency, and a non-null todayProfitRate
     * on that asset, on every tab; otherwise it does nothing. Tab 0 shares the asset's today
     * figures, and other tabs share the asset ratio's figures. The share title is taken from the
     * share period array at the current tab index.
     */
    fun shareDailyProfit() {
        if (viewModel.accountInfo.value == null) return
        val asset = TradeFormatUtils.findAssetByCurrency(viewModel.accountInfo.value, currencyCode)
        if (asset == null) return
        if (asset.todayProfitRate != null) {
            val shareBean = ShareUtilHK.ShareProfitBean()
            if (tabSegment.currentTab == 0) {
                shareBean.setProfitRate(asset.todayProfitRate)
                shareBean.setRiseAndFallValue(asset.todayProfit)
            } else {
                var tempProfitRate: String? = null
                // The ratio gets a percent sign appended, so a profit_ratio of 3.5 becomes 3.5%. A
                // profit that does not parse as a number is shared as null.
                if (viewModel.assetRatio.value?.profit_ratio != null) {
                    tempProfitRate = viewModel.assetRatio.value?.profit_ratio + "%"
                }
                shareBean.setProfitRate(tempProfitRate)
                val ratio = viewModel.assetRatio.value
                shareBean.setRiseAndFallValue(ratio?.profit?.toDoubleOrNull())
            }
            shareBean.setStock(false)
            shareBean.setCurrencyId(asset.currencyId)
            shareBean.setName(resources.getStringArray(R.array.array_new_trade_period_share)[tabSegment.currentTab])
            val bean = SocialShareBean()
            bean.setType(2)
            bean.setBean(shareBean)
            PageNavigator.openSocialShare(activity, bean)
        }
    }

    // ===== Asset ratio chart =====

    private fun updateChartData(ratio: UserAssetRatio?) {
        // Drops ratio data whose date_dimension is not the selected tab, including a null one. For
        // example, a late reply for period 0 that arrives after the user switched to tab 2 is
        // ignored. Each chart entry uses the point index as x, nav as y (0 when it does not
        // parse), and the nav item as data, which TradeInfoPopup shows through bindEntry.
        if (ratio == null) return
        if (ratio.date_dimension != tabSegment.currentTab) return

        val data = ArrayList<Entry>()
        if (ratio.cycle_nav != null) {
            for (i in 0 until ratio.cycle_nav.size) {
                // Each nav item is tagged with the currency and with whether the request was for
                // the daily view. Both values are read from the view model's current request
                // parameters.
                ratio.cycle_nav[i].setCurrency(this.viewModel.buildAssetRatioParam().currency)
                ratio.cycle_nav[i].setTodayTimeChart(this.viewModel.buildAssetRatioParam().date_dimension == 0)
                data.add(Entry(i.toFloat(), ratio.cycle_nav[i].nav?.toFloatOrNull() ?: 0f, ratio.cycle_nav[i]))
            }
            // For the daily view, the x axis spans total_point, so the line fills only part of the
            // width while the day runs: 30 points out of 120 cover the first quarter. For other
            // periods the axis ends at the last point, so 10 points give a maximum of 9.
            if (ratio.date_dimension != null && ratio.date_dimension == 0) {
                chart.getXAxis().setAxisMaximum(ratio.total_point.toFloat())
            } else {
                chart.getXAxis().setAxisMaximum((ratio.cycle_nav.size - 1).toFloat())
            }

            // An existing data set is updated in place and the chart is told the data changed.
            // Only the first call builds a new LineData. A blank or null profit counts as 0.
            val profit = ratio.profit?.toDoubleOrNull() ?: 0.0
            val dataObj = chart.getData()
            if (dataObj != null && dataObj.dataSetCount > 0) {
                val set = dataObj.getDataSetByIndex(0) as LineDataSet
                set.setDrawValues(false)
                val cor = BaseResourceUtils.getColor(LunaResourceMapper.mapColor(R.color.cor_8993A9))
                set.setColor(cor)
                set.enableDashedLine(5f, 5f, 0f)
                set.setValues(data)
                set.setCircleColor(resources.getColor(StockViewUtils.getRiseFallColor(profit)))
                set.setFillDrawable(ContextCompat.getDrawable(requireContext(), StockViewUtils.getGradientBgColor(profit)))
                set.notifyDataSetChanged()
                dataObj.notifyDataChanged()
                chart.notifyDataSetChanged()
                chart.invalidate()
            } else {
                val set1 = LineDataSet(data, "")
                set1.setDrawValues(false)
                val cor = BaseResourceUtils.getColor(LunaResourceMapper.mapColor(R.color.cor_8993A9))
                set1.setColor(cor)
                set1.setLineWidth(1f)
                set1.enableDashedLine(5f, 5f, 0f)
                set1.setDrawCircles(false)
                set1.setCircleColor(resources.getColor(StockViewUtils.getRiseFallColor(profit)))
                set1.setDrawFilled(false)
                set1.setHighlightEnabled(true)
                set1.setFillFormatter { dataSet, dataProvider -> dataProvider!!.getYChartMin() }
                set1.setFillDrawable(ContextCompat.getDrawable(requireContext(), StockViewUtils.getGradientBgColor(profit)))
                val dataSets = ArrayList<ILineDataSet>()
                dataSets.add(set1)
                val lineData = LineData(dataSets)
                lineData.setDrawValues(false)
                chart.setData(lineData)
                chart.invalidate()
            }

            // The sign of profit sets the selected tab text color, matching the point color and
            // gradient chosen above.
            tabSegment.setTextSelectColor(resources.getColor(StockViewUtils.getRiseFallColor(profit)))
            tabSegment.notifyDataSetChanged()
            tabSegment.postInvalidate()

            // Update period label
            tradeTotal.tvPeriod.text = resources.getStringArray(R.array.array_new_trade_period_profit_keys)[tabSegment.currentTab]
            if (tabSegment.currentTab == 0) {
                tradeTotal.profitLayout.visibility = View.VISIBLE
            } else {
                tradeTotal.profitLayout.visibility = View.VISIBLE
            }

            // Update profit display
            if (!StringUtils.isBlankText(ratio.profit)) {
                val currencySymbol = TradeFormatUtils.getCurrencySymbol(currencyCode)
                val profitDisplay = NumberFormatUtils.formatMoneyGrouped(ratio.profit.toDouble(), true)
                tradeTotal.tvProfit.text = currencySymbol + profitDisplay.replace("-", "").replace("+", "")
                tradeTotal.triangleView.setRiseFallValue(ratio.profit.toDouble(), resources.getColor(StockViewUtils.getChangeColorOrSuspension(ratio.profit.toDouble())))
                StockViewUtils.setPercentColor(tradeTotal.tvProfit, ratio.profit)
            } else {
                tradeTotal.tvProfit.text = "- -"
                tradeTotal.triangleView.setRiseFallValue(0.0, resources.getColor(StockViewUtils.getChangeColorOrSuspension(0.0)))
            }

            if (!StringUtils.isBlankText(ratio.profit_ratio)) {
                val profitRatio = ratio.profit_ratio
                // The ratio is handled the same way: a profit_ratio of -2.1 shows as (2.1%). Its
                // color follows profit, not the ratio.
                tradeTotal.tvProfitRatio.text = "(" + profitRatio.replace("-", "").replace("+", "") + "%)"
                StockViewUtils.setPercentColor(tradeTotal.tvProfitRatio, ratio.profit)
            } else {
                tradeTotal.tvProfitRatio.text = "- -"
            }
        }

        // Runs even when cycle_nav is null. Date labels are separated by spacers of weight 1, so
        // three dates give label, spacer, label, spacer, label: the first label sits at the left,
        // the last at the right, and the spare width is split equally between the gaps.
        if (ratio.special_date != null) {
            binding.layoutTradeCharts.llDateTime.removeAllViews()
            for (i in ratio.special_date.indices) {
                val tv = TextView(context)
                tv.text = ratio.special_date[i]
                tv.textSize = 10f
                tv.setTextColor(resources.getColor(LunaResourceMapper.mapColor(R.color.c1)))
                tv.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                binding.layoutTradeCharts.llDateTime.addView(tv)
                if (i != ratio.special_date.size - 1) {
                    val view = View(context)
                    val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                    lp.weight = 1f
                    view.layoutParams = lp
                    binding.layoutTradeCharts.llDateTime.addView(view)
                }
            }
        }
    }

    // ===== Position data =====

    fun updateAccountInfo(accountInfo: BrokerAccountInfo.BrokerAccountInfoList?) {
        // Fills the summary panel from the asset in the current currency, and returns with no
        // change when there is no info or no such asset. Profit fields are written here only on
        // tab 0; on other tabs updateChartData writes them. Blank amounts show as - -.
        if (accountInfo == null) return
        val asset = TradeFormatUtils.findAssetByCurrency(accountInfo, currencyCode)
        if (asset == null) return
        // Any exception is printed and swallowed. Fields written before the failure keep their new
        // values, and later ones keep their old values.
        try {
            if (tabSegment.currentTab == 0) {
                val dayEarnings = NumberFormatUtils.formatMoneyGrouped(asset.todayProfit, true)
                if (StringUtils.isBlankText(dayEarnings)) {
                    tradeTotal.tvProfit.text = "- -"
                } else {
                    val currencySymbol = TradeFormatUtils.getCurrencySymbol(currencyCode)
                    tradeTotal.tvProfit.text = currencySymbol + dayEarnings.replace("-", "").replace("+", "")
                }
                StockViewUtils.setPercentColor(tradeTotal.tvProfit, dayEarnings)
                if (StringUtils.isBlankText(asset.todayProfitRate)) {
                    tradeTotal.tvProfitRatio.text = "- -"
                } else {
                    val todayProfitRate = asset.todayProfitRate
                    // The rate is shown without its sign, in brackets. Unlike the chart path, no
                    // percent sign is added here.
                    tradeTotal.tvProfitRatio.text = "(" + todayProfitRate.replace("-", "").replace("+", "") + ")"
                }
                StockViewUtils.setPercentColor(tradeTotal.tvProfitRatio, dayEarnings)
                tradeTotal.triangleView.setRiseFallValue(asset.todayProfit, resources.getColor(StockViewUtils.getChangeColorOrSuspension(asset.todayProfit)))
            }

            val totalMoney = NumberFormatUtils.formatMoneyGrouped(asset.netAssets, true)
            if (StringUtils.isBlankText(totalMoney)) {
                tradeTotal.tvNetAsset.text = "- -"
            } else {
                tradeTotal.tvNetAsset.text = TradeFormatUtils.getCurrencySymbol(currencyCode) + totalMoney
            }

            val positionValue = NumberFormatUtils.formatMoneyGrouped(asset.stockAssets, true)
            StockViewUtils.setTextOrDefault(tradeTotal.tvStockAssets, positionValue, "- -")

            val availableValue = NumberFormatUtils.formatMoneyGrouped(asset.availablefund, true)
            StockViewUtils.setTextOrDefault(tradeTotal.tvAvailableFund, availableValue, "- -")

            val positionLimitValue = NumberFormatUtils.formatMoneyGrouped(asset.positionLimit, true)
            StockViewUtils.setTextOrDefault(tradeTotal.tvPositionLimit, positionLimitValue, "- -")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Blanks the summary panel and empties the positions page. The positions page is cleared
     * first, so an exception there, such as one from a null adapter, is caught and leaves the
     * panel values unchanged.
     */
    fun clearPositionData() {
        try {
            val hkPositionListFragment = pagerAdapter!!.getFragment(0) as HkPositionListFragment
            hkPositionListFragment.clearPositions()
            tradeTotal.tvProfit.text = "- -"
            tradeTotal.tvProfitRatio.text = "- -"
            tradeTotal.triangleView.setRiseFallValue(0.0, resources.getColor(StockViewUtils.getChangeColorOrSuspension(0.0)))
            tradeTotal.tvNetAsset.text = "- -"
            tradeTotal.tvStockAssets.text = "- -"
            tradeTotal.tvAvailableFund.text = "- -"
            tradeTotal.tvPositionLimit.text = "- -"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ===== Polling =====

    private fun stopPositionRefresh() {
        // Dismiss any position-tab popups when backgrounded
        pagerAdapter?.let { adapter ->
            if (adapter.getItemCount() > 0) {
                val frag = adapter.getFragment(0) as HkPositionListFragment
                frag.dismissPopup()
            }
        }
    }

    // ===== onStatusEvent via PushStatusListener =====

    private val pushHandler: Handler = object : Handler() {
        // Runs on the thread whose Looper the handler took when it was created, since Handler()
        // has no argument. Push events are therefore handled there, whatever thread delivered
        // them.
        override fun handleMessage(msg: Message) {
            if (msg.what == 0) {
                val event = msg.obj as NettyStatusEvent
                // A type 15 event carries a TPTradeRtn. Statuses that ProtoValueUtils.isFlagTwo accepts for
                // in-place update patch the matching row in today's orders. Any other status
                // restarts the polling loop so positions and orders are reloaded.
                if (event.statusCode == 15) {
                    if (event.message == null) {
                        return
                    }
                    // The cast expects every type 15 event with a message to carry this message
                    // type.
                    val tradeRtn = event.message as TickStockDetail.TPTradeRtn
                    if (ProtoValueUtils.isFlagTwo(tradeRtn.tradeStatus)) {
                        if (pagerAdapter != null) {
                            val ordersFragment = pagerAdapter!!.getFragment(1) as DailyOrdersFragment
                            val status = OrderStatus()
                            status.setOrderstatusval(tradeRtn.tradeStatus)
                            status.setOrderstatus(tradeRtn.statusStr)
                            status.setOrderSeq(tradeRtn.orderSeq)
                            ordersFragment.updateOrderStatus(status)
                        }
                    } else {
                        onPageHidden()
                    }
                }
                // While PushStateTimer is inactive, every event starts the market feed again and
                // stops here. Once it is active, only type 2 events start it.
                if (!PushStateTimer.active.get()) {
                    PushManager.getInstance().startMarketFeed()
                    return
                }
                if (event.statusCode == 2) {
                    PushManager.getInstance().startMarketFeed()
                }
            }
        }
    }

    /**
     * Drops events once the fragment is no longer added. Other events are wrapped in a what 0
     * message for pushHandler, which ignores any other what value.
     */
    override fun onStatusEvent(event: NettyStatusEvent) {
        if (!isAdded) {
            return
        }
        val message = Message()
        message.what = 0
        message.obj = event
        pushHandler.sendMessage(message)
    }

    override fun onStatusBatch(type: Int, list: List<NettyStatusEvent>) {
        onPushList(type, list)
    }

    // ===== ViewPager =====

    fun initPagerAndTabs() {
        // Builds the crypto pager adapter but does not attach it yet. The global layout listener
        // calls setupViewPager after the root view's first layout pass.
        pagerAdapter = TradePagerAdapter(this, Constant.StockTradeType.CRYPTO)
        val rootView = requireView().findViewById<RelativeLayout>(R.id.root)
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(CryptoLayoutListener(rootView, this))

        val hkPositionListFragment = pagerAdapter!!.getFragment(0) as HkPositionListFragment
        // Pull to refresh is turned off. The listener restarts polling, and the loading observer
        // finishes the refresh.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnRefreshListener {
            onPageHidden()
        }

        // Every touch on the scroll view closes the positions popup. A touch down is also passed
        // to CountDownManager.touchTimer, and a lift reports a page event.
        binding.scrollview.setOnTouchListener { v, event ->
            hkPositionListFragment.dismissPopup()
            if (event.getAction() == MotionEvent.ACTION_UP) {
                FormatUtils.reportPageEvent(getPageId(), null, null, 0)
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                CountDownManager.getInstance().touchTimer(countDownType)
            }
            // Unless the chart owns the gesture, returning false leaves the event to the scroll view
            // so scrolling still works.
            chartInteracting && isTouchInChart(event)
        }

        binding.ibTradeSetting.setOnClickListener {
            PageNavigator.openTradePositionSort(requireActivity(), true)
        }
        // Request code 37 sends the result back to onActivityResult.
        binding.btnCancelAll.setOnClickListener {
            PageNavigator.openCancelAllOrders(requireActivity(), 37, true)
        }
    }

    /**
     * Runs once, from the layout listener. Tab selection toggles the buttons: the positions page
     * shows the sort setting, while the orders page closes the positions popup, reloads orders and
     * shows cancel all.
     */
    private fun setupViewPager() {
        binding.pager.setAdapter(pagerAdapter)

        binding.slidingTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val position = tab?.getPosition() ?: 0
                val title: CharSequence? = pagerAdapter!!.getPageTitle(position)

                StatUtils.reportBatch(this@FragmentCryptoTrade.title, title.toString())

                if (position == 0) {
                    binding.ibTradeSetting.visibility = View.VISIBLE
                    binding.btnCancelAll.visibility = View.GONE
                } else if (position == 1) {
                    val hkPositionListFragment = pagerAdapter!!.getFragment(0) as HkPositionListFragment
                    hkPositionListFragment.dismissPopup()
                    (pagerAdapter!!.getFragment(position) as DailyOrdersFragment).loadOrders()
                    binding.ibTradeSetting.visibility = View.GONE
                    binding.btnCancelAll.visibility = View.VISIBLE
                }
                setCurrentTab(position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // no-op
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // no-op
            }
        })

        TabLayoutMediator(
            binding.slidingTabLayout,
            binding.pager
        ) { tab: TabLayout.Tab, position: Int -> tab.text = pagerAdapter!!.getPageTitle(position) }.attach()

        // With two pages and a limit of 1, both pages stay alive. User swiping is off, so pages
        // change only through the tabs.
        binding.pager.offscreenPageLimit = 1
        binding.pager.setUserInputEnabled(false)
        setCurrentTab(0)
    }

    private fun setCurrentTab(position: Int) {}

    /**
     * The account counts as locked only when the session fund account has status 5. The dialog
     * container is then updated to match.
     */
    private fun refreshAccountStatus() {
        val fundAccount = AppSession.getInstance().fundAccount
        accountLocked = fundAccount != null && fundAccount.status != null && TextUtils.equals(fundAccount.status, "5")
        updateDialogContainer()
    }

    // ===== Dialog container =====

    private fun updateDialogContainer() {
        // Looked up once on first use and kept.
        if (dialogContainer == null) {
            dialogContainer = requireView().findViewById(R.id.relativeLayout)
        }
        if (accountLocked) {
            dialogContainer!!.visibility = View.VISIBLE
            // The container is emptied first, so the child count check below always passes and
            // each locked update adds a fresh dialog view.
            dialogContainer!!.removeAllViews()
            if (dialogContainer!!.childCount <= 0) {
                val dialog = TradePasswordDialog(requireContext(), false)
                val view = dialog.view
                view.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Dismissing the dialog hands control to onDialogDismiss, which clears the lock.
                dialog.setCallback { this.onDialogDismiss() }
                dialogContainer!!.addView(view)
            }
        } else {
            // When the account is unlocked, the container is hidden and the fingerprint guide is
            // offered.
            if (dialogContainer!!.visibility == View.VISIBLE) {
                dialogContainer!!.visibility = View.GONE
            }
            showFingerprintGuide()
        }
    }

    /**
     * Clears the container and the lock flag. It then opens deposit for the US account version, or
     * offers the fingerprint guide otherwise.
     */
    private fun onDialogDismiss() {
        dialogContainer!!.removeAllViews()
        dialogContainer!!.visibility = View.GONE
        accountLocked = false
        if (AppSession.getInstance().isUsAccountVersion()) {
            PageNavigator.openDeposit(context)
        } else {
            showFingerprintGuide()
        }
    }

    // ===== ViewModel observation =====

    private fun observeViewModel() {
        // All observers are bound to viewLifecycleOwner, so they stop with the view while the view
        // model lives on.
        viewModel.accountInfo.observe(viewLifecycleOwner) { accountInfo: BrokerAccountInfo.BrokerAccountInfoList? ->
            onAccountInfoChanged(accountInfo)
        }
        viewModel.fundAccount.observe(viewLifecycleOwner) { funds: FundAccout? -> refreshAccountStatus() }
        viewModel.assetRatio.observe(viewLifecycleOwner) { ratio: UserAssetRatio? -> updateChartData(ratio) }
        // When loading ends, the progress dialog closes and the refresh layout finishes as
        // successful.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading: Boolean ->
            if (!isLoading) {
                dismissProgressDialog()
                binding.refreshLayout.finishRefresh(true)
            }
        }
        viewModel.message.observe(viewLifecycleOwner) { tMessage: TMessage? ->
            if (tMessage == null) return@observe
            // Message codes 48 and 357 toast the server error text, or a generic text unless arg1
            // is 100001; 357 also finishes the refresh as failed. Code 400 with arg1 10332 or
            // 10333 shows an alert, using the upgrade tip when there is no error text. All other
            // codes are ignored.
            when (tMessage.what) {
                48 -> {
                    if (tMessage.getErrorMessage() != null) {
                        Toast.makeText(context, tMessage.getErrorMessage(), Toast.LENGTH_SHORT).show()
                    } else if (tMessage.arg1 != 100001) {
                        Toast.makeText(context, getString(R.string.str_operation_failed), Toast.LENGTH_SHORT).show()
                    }
                }
                357 -> {
                    binding.refreshLayout.finishRefresh(false)
                    if (tMessage.getErrorMessage() != null) {
                        Toast.makeText(context, tMessage.getErrorMessage(), Toast.LENGTH_SHORT).show()
                    } else if (tMessage.arg1 != 100001) {
                        Toast.makeText(context, getString(R.string.str_network_anomaly), Toast.LENGTH_SHORT).show()
                    }
                }
                400 -> {
                    if (tMessage.arg1 == 10332 || tMessage.arg1 == 10333) {
                        val errorMsg = if (tMessage.getErrorMessage() == null) getString(R.string.str_upgrade_off_tips) else tMessage.getErrorMessage()
                        DialogHelper2.showAlertWithCallback(context, errorMsg) { }
                    }
                }
            }
        }
    }

    /**
     * Ends any refresh in progress. When info is null it clears only the positions page and leaves
     * the panel fields as they are; otherwise it stores and shows the new info.
     */
    fun onAccountInfoChanged(accountInfo: BrokerAccountInfo.BrokerAccountInfoList?) {
        stopRefreshing()
        if (accountInfo == null) {
            updatePositions(null)
            return
        }
        // The list is stored in AppState before the UI is updated, because openAccountDetail and
        // updateMenuBadge read AppState.cryptoAccountList rather than the argument.
        AppState.setSecondaryBrokerAccountList(accountInfo)
        updateAccountInfo(accountInfo)
        updatePositions(accountInfo)
        updateMenuBadge()
    }

    fun refreshCurrentTab() {
        setCurrentTab(binding.pager.currentItem)
    }

    private fun stopRefreshing() {
        binding.refreshLayout.finishRefresh(true)
    }

    /**
     * Picks up a currency saved elsewhere with saveAccountSetting. When the saved code differs
     * from the view model's, the currency is set, the label updated, the panel redrawn from cached
     * info and polling restarted. Equal codes leave everything as it is.
     */
    private fun refreshMoneyType() {
        val curCode = TradeFormatUtils.getSavedCurrency()
        if (curCode != currencyCode) {
            viewModel.setCurrency(curCode)
            val currencyCode = currencyCode
            OrderDisplayUtils.setCurrencyLabel(currencyCode, tradeTotal.tvCurrencyDes)
            updateAccountInfo(viewModel.accountInfo.value)
            onPageHidden()
        }
    }

    private fun updatePositions(accountInfo: BrokerAccountInfo.BrokerAccountInfoList?) {
        // Refresh exchange rates of all assets
        if (accountInfo != null && accountInfo.assets != null && !accountInfo.assets.isEmpty()) {
            // The map is created lazily. Each asset writes its exchange rate under its currencyId,
            // so a later asset with the same id overwrites an earlier one.
            if (AppState.quoteMap == null) {
                AppState.quoteMap = HashMap()
            }
            for (info in accountInfo.assets) {
                AppState.quoteMap.put(info.currencyId, info.currencyExchangeRate)
            }
        }
        // A null info still reaches the positions page, with null positions, which is how
        // onAccountInfoChanged clears that page.
        if (pagerAdapter != null && pagerAdapter!!.itemCount > 0) {
            val hkPositionListFragment = pagerAdapter!!.getFragment(0) as HkPositionListFragment
            val positionList = AppPosition.PositionList()
            positionList.setPositions(accountInfo?.positions)
            hkPositionListFragment.updatePositions(positionList)
        }
    }

    /**
     * The account detail badge is 1 when any HKD, CNH or USD asset has arrears above 0, and 0
     * otherwise; a null arrears counts as 0. For example, HKD arrears of 120.5 turn the badge on.
     * The loop stops at the first match.
     */
    private fun updateMenuBadge() {
        val localAccountInfo = AppState.cryptoAccountList
        if (localAccountInfo != null && localAccountInfo.assets != null) {
            var show = false
            for (i in 0 until localAccountInfo.assets.size) {
                if (show) break
                if (TextUtils.equals("HKD", (localAccountInfo.assets[i] as BrokerAccountInfo).currencyId)) {
                    if (((localAccountInfo.assets[i] as BrokerAccountInfo).arrears?.toDouble() ?: 0.0) > 0) show = true
                }
                if (TextUtils.equals("CNH", (localAccountInfo.assets[i] as BrokerAccountInfo).currencyId)) {
                    if (((localAccountInfo.assets[i] as BrokerAccountInfo).arrears?.toDouble() ?: 0.0) > 0) show = true
                }
                if (TextUtils.equals("USD", (localAccountInfo.assets[i] as BrokerAccountInfo).currencyId)) {
                    if (((localAccountInfo.assets[i] as BrokerAccountInfo).arrears?.toDouble() ?: 0.0) > 0) show = true
                }
            }
            // The item carries only the icon id and the badge, with no title, and that is all
            // updateItem receives.
            val item = TradeMenuAdapter.MenuItem()
            item.iconRes = R.drawable.ic_jc_icon_new_account_detail
            item.badge = if (show) 1 else 0
            menuAdapter?.updateItem(item)
        }
    }

    @SuppressLint("NewApi")
    fun showFingerprintGuide() {
        // Nothing is offered while the account is locked.
        if (accountLocked) return

        // The preference holds user ids joined by commas, and the current id is appended once the
        // guide is shown, so it shows at most once per user: a stored ,7 becomes ,7,9 for user 9.
        // The guide also needs fingerprint login off, biometrics available and the page visible.
        // When any condition fails, notification permission is requested instead.
        val hasShowed: String = SharedPrefUtil.getDefault(context, "is_fingerprint_login_trade_guide_showed", "") as String
        val userId: String = "" + AppSession.getInstance().userId2
        if (!hasShowed.split(",").contains(userId)
            && !AppSession.getInstance().isFingerprintEnabled()
            && BiometricAuthHelper.create(context, null).isAvailable
            && this.userVisible
        ) {
            SharedPrefUtil.putDefault(context, "is_fingerprint_login_trade_guide_showed", hasShowed + "," + AppSession.getInstance().userId2)
            GuideDialogManager.from(context).showFingerprintGuide()
        } else {
            PermissionUtil.requestNotificationPermission(requireActivity()) { }
        }
    }

    /**
     * Updates the adapter's stored title and the visible tab 1 text at the same time with the same
     * string, for example 2 cancelable out of 5 orders.
     */
    fun updateOrderCount(cancelable: Int, total: Int) {
        val str = getString(R.string.str_todays_order_count, cancelable, total)
        pagerAdapter?.updateTodayCount(cancelable, total)
        val tab: TabLayout.Tab? = binding.slidingTabLayout.getTabAt(1)
        tab?.text = str
    }

    // ===== Asset ratio chart interaction =====

    @SuppressLint("ClickableViewAccessibility")
    private fun initTouchListeners() {
        // While the chart owns a gesture, touches inside its bounds are consumed here so the
        // scroll view does not scroll. initPagerAndTabs later sets its own scroll view listener
        // with the same check.
        binding.scrollview.setOnTouchListener { _, event ->
            chartInteracting && isTouchInChart(event)
        }

        // Same rule for the refresh layout, so a drag on the chart does not start a pull.
        binding.refreshLayout?.setOnTouchListener { _, event ->
            chartInteracting && isTouchInChart(event)
        }

        // While the chart is interacting, the app bar behavior neither intercepts nor handles
        // touches inside the chart, so the bar does not collapse during a chart drag.
        val appBarParams = binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        appBarParams.behavior = object : AppBarLayout.Behavior() {
            override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean {
                return if (chartInteracting && isTouchInChart(ev)) {
                    false
                } else super.onInterceptTouchEvent(parent, child, ev)
            }

            override fun onTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean {
                return if (chartInteracting && isTouchInChart(ev)) {
                    false
                } else super.onTouchEvent(parent, child, ev)
            }
        }

        // Any app bar offset other than 0 releases the chart on the next loop turn.
        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset != 0) {
                uiHandler.removeCallbacks(releaseTask)
                uiHandler.post(releaseTask)
            }
        }
    }

    /**
     * Compares the event's raw screen position with the chart's on-screen box, counting the edges
     * as inside. A chart at (0, 400) sized 1080 by 600 accepts rawY values from 400 to 1000.
     */
    private fun isTouchInChart(event: MotionEvent): Boolean {
        val loc = IntArray(2)
        chart.getLocationOnScreen(loc)
        val left = loc[0].toFloat()
        val top = loc[1].toFloat()
        val right = left + chart.width
        val bottom = top + chart.height
        return event.rawX in left..right && event.rawY in top..bottom
    }

    /**
     * Taps are handled in onChartSingleTapped instead of by per-tap highlighting. Scaling is off,
     * but drag stays on so a finger can move along the line. Axes, legend and description are
     * hidden.
     */
    private fun setupChart() {
        chart.description.isEnabled = false
        chart.setNoDataText(getString(R.string.str_no_data))
        chart.setNoDataTextColor(resources.getColor(ResourceUtils.resolveColor(R.color.cor_public_text_assist)))
        chart.setTouchEnabled(true)
        chart.setScaleEnabled(false)
        chart.setDragEnabled(true)
        chart.setDrawGridBackground(false)
        chart.setDrawBorders(false)
        chart.setHighlightPerTapEnabled(false)

        chart.getAxisRight().setEnabled(false)
        chart.getXAxis().setEnabled(false)
        chart.getAxisLeft().setEnabled(false)
        chart.getLegend().setEnabled(false)
        chart.setMinOffset(20f)

        chart.setOnChartGestureListener(object : OnChartGestureListener {
            // Re-asserts interacting mode only when it is already on, which also cancels a pending
            // release.
            override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
                if (chartInteracting) {
                    setChartInteracting(true)
                }
            }

            // Releases the chart 3 seconds after a gesture ends, unless a new tap cancels the
            // release first.
            override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
                uiHandler.removeCallbacks(releaseTask)
                uiHandler.postDelayed(releaseTask, 3000)
            }

            // A long press releases the chart at once.
            override fun onChartLongPressed(me: MotionEvent?) {
                uiHandler.removeCallbacks(releaseTask)
                uiHandler.post(releaseTask)
            }

            override fun onChartDoubleTapped(me: MotionEvent?) {}
            // Highlights the entry under the finger and shows its popup. When no entry is found,
            // it highlights the raw touch point in data set 0 instead. In both cases the chart
            // then takes over touches.
            override fun onChartSingleTapped(me: MotionEvent?) {
                val touchPoint = chart.getTransformer(YAxis.AxisDependency.LEFT).getValuesByTouchPoint(me!!.getX(), me.getY())
                val lowValue = chart.getHighlightByTouchPoint(me.getX(), me.getY())
                if (lowValue != null) {
                    val highlightArr = arrayOf<Highlight?>(lowValue)
                    chart.highlightValues(highlightArr)
                    val index = lowValue.dataSetIndex
                    chart.highlightValue(lowValue, true)
                    val singleData = chart.data
                    val singleSet = singleData?.getDataSetByIndex(index)
                    val gap = singleSet?.getEntryForXValue(lowValue.x, lowValue.y)
                    showDailyProfitPopupInner(gap, lowValue)
                } else {
                    val highlightArr = arrayOf<Highlight?>(Highlight(touchPoint.x.toFloat(), touchPoint.y.toFloat(), 0))
                    chart.highlightValues(highlightArr)
                }
                setChartInteracting(true)
            }

            override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) {}
            override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {}
            override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {}
        })

        chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(entry: Entry?, highlight: Highlight?) {
                showDailyProfitPopupInner(entry, highlight)
            }

            override fun onNothingSelected() {
                markerView?.dismiss()
            }
        })

        // Tab data for the segment
        periodKeys = resources.getStringArray(R.array.array_new_trade_period_keys)
        tabSegment.setIndicatorColor(resources.getColor(LunaResourceMapper.mapColor(R.color.cor_tab_toggle_selected)))
        tabSegment.setTabData(periodKeys)
        tabSegment.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // A new period updates the view model's date dimension, and updateChartData drops
                // data for any other tab.
                viewModel.setDateDimension( position)
            }

            // Reselecting the same tab also restarts polling and releases the chart.
            override fun onTabReselect(position: Int) {
                viewModel.setDateDimension(position)
                onPageHidden()
                uiHandler.removeCallbacks(releaseTask)
                uiHandler.post(releaseTask)
            }
        })
        // 新老皮肤切换
        if (ResourceUtils.skinMode == ResourceUtils.SKIN_DEFAULT) {
            tabSegment.setTextSelectColor(resources.getColor(R.color.cor_8993A9))
            tabSegment.setTextUnselectColor(resources.getColor(R.color.cor_8993A9))
        } else {
            tabSegment.setTextSelectColor(resources.getColor(R.color.cor_8993A9_luna))
            tabSegment.setTextUnselectColor(resources.getColor(R.color.cor_8993A9_luna))
            tabSegment.setmBarColor(resources.getColor(R.color.cor_segment_tablayout_luna))
            tabSegment.setmBarStrokeColor(tabSegment.getIndicatorColor())
            tabSegment.postInvalidate()
        }

        // Restore saved chart expanded/collapsed state
        chartExpanded = SharedPrefUtil.getDefault(context, SHOW_CHART_STATUS_KEY + "_" + AppSession.getInstance().userId2, chartExpanded) as Boolean
        // Only the folded state is applied here. When nothing is saved, the value stays true.
        if (!chartExpanded) {
            binding.layoutTradeCharts.chartMenuTv.setText(getString(R.string.str_chart_unfold))
            binding.layoutTradeCharts.chartMenuIcon.setImageResource(R.drawable.ic_jc_icon_new_unfold)
            binding.layoutTradeCharts.llChartDetail.visibility = View.GONE
        }

        binding.layoutTradeCharts.llChartMenu.setOnClickListener { toggleChart() }

        // Runs after the chart is configured and registers the touch rules that depend on
        // chartInteracting.
        initTouchListeners()
    }

    /**
     * Dismisses the popup, binds the new entry, and shows it at the highlight. With no highlight,
     * the entry is bound but nothing is shown.
     */
    private fun showDailyProfitPopupInner(entry: Entry?, highlight: Highlight?) {
        markerView?.dismiss()
        if (markerView == null) {
            markerView = TradeInfoPopup(requireContext(), false)
        }
        markerView!!.bindEntry(entry)
        if (highlight != null) {
            markerView!!.showAtPoint(chart, highlight, chart)
        }
    }

    /**
     * Turning interaction on clears every pending uiHandler task, including a delayed release,
     * then sets the flag and stops the parent from intercepting. Turning it off is posted, so it
     * runs after the current touch dispatch: it clears the flag, lets the parent intercept again,
     * removes the highlight and closes the popup.
     */
    private fun setChartInteracting(interacting: Boolean) {
        if (interacting) {
            uiHandler.removeCallbacksAndMessages(null)
            chartInteracting = true
            chart.getParent()?.requestDisallowInterceptTouchEvent(true)
        } else {
            uiHandler.post {
                chartInteracting = false
                chart.getParent()?.requestDisallowInterceptTouchEvent(false)
                chart.highlightValues(null)
                markerView?.dismiss()
            }
        }
    }

    /**
     * Releases the chart, flips the fold state, updates the label, icon and detail visibility, and
     * saves the state for this user.
     */
    private fun toggleChart() {
        uiHandler.removeCallbacks(releaseTask)
        uiHandler.post(releaseTask)
        chartExpanded = !chartExpanded
        if (chartExpanded) {
            binding.layoutTradeCharts.chartMenuTv.setText(getString(R.string.str_chart_fold))
            binding.layoutTradeCharts.chartMenuIcon.setImageResource(R.drawable.ic_jc_icon_new_fold)
            binding.layoutTradeCharts.llChartDetail.visibility = View.VISIBLE
        } else {
            binding.layoutTradeCharts.chartMenuTv.setText(getString(R.string.str_chart_unfold))
            binding.layoutTradeCharts.chartMenuIcon.setImageResource(R.drawable.ic_jc_icon_new_unfold)
            binding.layoutTradeCharts.llChartDetail.visibility = View.GONE
        }
        SharedPrefUtil.putDefault(context, SHOW_CHART_STATUS_KEY + "_" + AppSession.getInstance().userId2, chartExpanded)
    }

    /**
     * Posted to uiHandler wherever the chart must give up touches. Callers remove any pending copy
     * before posting, so only one is queued at a time.
     */
    private val releaseTask = Runnable {
        setChartInteracting(false)
    }

    /**
     * Reassigning the attributes is what applies the new alpha to the window.
     */
    fun setWindowAlpha(alpha: Float) {
        val lp = requireActivity().window.attributes
        lp.alpha = alpha
        requireActivity().window.attributes = lp
    }

    fun onPushList(type: Int, listObject: List<NettyStatusEvent>) {}

    /**
     * Removes itself before calling setupViewPager, so the pager is attached on the first layout
     * pass only, even if layouts repeat.
     */
    protected class CryptoLayoutListener(val root: RelativeLayout, private val fragment: FragmentCryptoTrade) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            root.getViewTreeObserver().removeOnGlobalLayoutListener(this)
            fragment.setupViewPager()
        }
    }

    /**
     * Holds a positions page and an orders page built by TradeFragmentFactory, with their titles
     * kept alongside. createFragment hands back those prebuilt instances rather than creating new
     * ones.
     */
    inner class CryptoPagerAdapter : FragmentStateAdapter(this@FragmentCryptoTrade) {
        private val mFragmentList = ArrayList<Fragment>()
        private val mTitles = ArrayList<String>()

        init {
            val factory = TradeFragmentFactory
            val type = Constant.StockTradeType.CRYPTO
            val fragment = factory.createPositionFragment(type)
            mFragmentList.add(0, fragment)
            mFragmentList.add(1, factory.createOrderFragment(type))
            mTitles.add(getString(R.string.str_position_1))
            // The orders title starts at 0 of 0 and is replaced by updateTodayCount.
            mTitles.add(getString(R.string.str_todays_order_count, 0, 0))
        }

        fun getFragment(position: Int): Fragment {
            return mFragmentList[position]
        }

        fun getPageTitle(position: Int): CharSequence? {
            return mTitles[position]
        }

        /**
         * Only the stored orders title changes here; the tab text is set separately.
         */
        fun updateTodayCount(cancelable: Int, total: Int) {
            mTitles[1] = getString(R.string.str_todays_order_count, cancelable, total)
        }

        override fun getItemCount(): Int {
            return mFragmentList.size
        }

        override fun createFragment(position: Int): Fragment {
            return mFragmentList[position]
        }
    }
}
