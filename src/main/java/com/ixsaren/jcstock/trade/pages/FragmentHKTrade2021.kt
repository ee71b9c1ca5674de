/*
 * Shows a brokerage trading home page: asset totals in a chosen currency, a profit line chart per
 * period, a menu grid, and a pager with positions, daily orders and conditional orders. Request
 * helpers send calls with this fragment as callback, and onSuccessMessage and onFailMessage route
 * each reply by message code or request path into update methods that fill views and shared
 * AppState. refreshRunnable re-runs refreshTradeData every 10 s on uiHandler; onPageHidden
 * restarts that loop at once, while markHidden and onStop cancel it. Push events enter through
 * onStatusEvent and are handled on nettyHandler. The flag isChartTouching is shared by the chart
 * gestures, scroll view, refresh layout and app bar behaviour, so a held chart keeps the gesture.
 */
package com.ixsaren.jcstock.trade.pages

import com.flyco.tablayout.setmBarColor
import com.flyco.tablayout.setmBarStrokeColor
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.TypedValue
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
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.android.base.develop.ui.ToastUtils
import com.android.base.develop.utils.other.ColorUtils
import com.daasuu.bl.BubbleLayout
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.listener.ChartTouchListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixsaren.jcstock.BaseFragment
import com.ixsaren.jcstock.MainActivity
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.account.InputCapitalAccountActivity
import com.ixsaren.jcstock.busi.POJO.Bill
import com.ixsaren.jcstock.busi.POJO.HotSubjectParameter
import com.ixsaren.jcstock.busi.POJO.IPO.IPOStats
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockHitList
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.account.IdAndFamilyAsset
import com.ixsaren.jcstock.busi.POJO.exchange.AppPosition
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccount
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccountInfo
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerLoginInfo
import com.ixsaren.jcstock.busi.POJO.exchange.DepositBankDetail
import com.ixsaren.jcstock.busi.POJO.exchange.FundAccout
import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus
import com.ixsaren.jcstock.busi.POJO.exchange.UserPhone
import com.ixsaren.jcstock.busi.POJO.openaccount.IDInfoDetail
import com.ixsaren.jcstock.busi.POJO.openaccount.VerifyCode
import com.ixsaren.jcstock.busi.POJO.trade.AssetRatioParam
import com.ixsaren.jcstock.busi.POJO.trade.UserAssetRatio
import com.ixsaren.jcstock.busi.service.BusinessRequestService
import com.ixsaren.jcstock.busi.service.RequestService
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
import com.ixsaren.jcstock.common.ServerUrls2
import com.ixsaren.jcstock.common.SharedPrefUtil
import com.ixsaren.jcstock.common.StatUtils
import com.ixsaren.jcstock.common.StockViewUtils
import com.ixsaren.jcstock.common.StringUtils
import com.ixsaren.jcstock.common.TradeFormatUtils
import com.ixsaren.jcstock.common.biometric.BiometricAuthHelper
import com.ixsaren.jcstock.common.timer.CountDownManager
import com.ixsaren.jcstock.common.timer.CountDownType
import com.ixsaren.jcstock.common.timer.PushStateTimer
import com.ixsaren.jcstock.deposit.bean.PageJump
import com.ixsaren.jcstock.deposit.bean.TransferBankRequestBean
import com.ixsaren.jcstock.event.NettyStatusEvent
import com.ixsaren.jcstock.hktrade.adapter.TradeMenuAdapter
import com.ixsaren.jcstock.hktrade.dialog.TradePasswordDialog
import com.ixsaren.jcstock.ipo.IpoResultDialog
import com.ixsaren.jcstock.module.Constant
import com.ixsaren.jcstock.module.dialog.ConfirmDialog
import com.ixsaren.jcstock.module.dialog.DoubleButtonDialog2
import com.ixsaren.jcstock.module.ipo.IPOListActivity
import com.ixsaren.jcstock.module.orders.FragmentConditionalOrder2025
import com.ixsaren.jcstock.module.orders.OrderListActivity
import com.ixsaren.jcstock.module.trade.AccountDetailUSActivity
import com.ixsaren.jcstock.module.watchlist.SearchActivity2
import com.ixsaren.jcstock.opt.GuessMarketActivity
import com.ixsaren.jcstock.push.ProtoValueUtils
import com.ixsaren.jcstock.push.PushManager
import com.ixsaren.jcstock.push.PushStatusListener
import com.ixsaren.jcstock.share.SocialShareBean
import com.ixsaren.jcstock.trade.ShareUtilHK
import com.ixsaren.jcstock.trade.pages.adapter.TradePagerAdapter
import com.ixsaren.jcstock.trade.pages.views.TradeInfoPopup
import com.ixsaren.jcstock.ui.currencyexchange.CurrencyExchangeActivity
import com.ixsaren.jcstock.view.DialogHelper2
import com.ixsaren.jcstock.view.DialogManagerKt
import com.ixsaren.jcstock.view.SupplementDialog
import com.ixsaren.jcstock.view.TipDialog
import com.fenletro.pushserver.api.protobuf.TickStockDetail
import conditionorder.ConditionOrderViewModel
import orderdisplay.OrderDisplayUtils
import app.binding.FragmentStockHkTradeBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.skin.LunaResourceMapper
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Serves as click listener, countdown listener (onExpired), push listener (onStatusEvent) and
 * menu-grid listener (onItemClick), so all these events reach one instance and share its fields.
 */
class FragmentHKTrade2021 : BaseFragment(), View.OnClickListener,
    CountDownManager.TimeoutListener, PushStatusListener, TradeMenuAdapter.OnItemClickListener {

    /**
     * Event category passed to every StatUtils.onEvent call here; getPageId returns the same text.
     */
    val tradeName = "港美股实盘"
    /**
     * Filled in initChart from R.array.array_new_trade_period_keys. A tab's index is also the
     * date_dimension sent with the chart request, so index 0 is today's curve.
     */
    var periodKeys: Array<String?> = arrayOfNulls(1)
    /**
     * Last non-null account reply stored by onAccountInfoBack. scheduleRefresh, the currency
     * popup, currency switching and shareProfit read it. It stays null until the first reply
     * arrives.
     */
    var accountInfoList: BrokerAccountInfo.BrokerAccountInfoList? = null
    /**
     * Set in onGetIDInfoBack to hkTradeType != 1 and passed on to TradeMenuAllActivity.
     */
    private var allowAccountUpgrade = false
    /**
     * Shared by the deposit-jump and photo-ID dialogs; the button callbacks dismiss whichever
     * dialog was assigned last.
     */
    private var promptDialog: SupplementDialog? = null
    /**
     * One instance is reused for every asset-ratio request. buildAssetRatioParam overwrites its
     * fields, and updateAssetRatioChart reads its currency and date_dimension when tagging chart
     * points, so the tags follow the most recently built request.
     */
    private val assetRatioParam = AssetRatioParam()
    var pagerAdapter: TradePagerAdapter? = null
    /**
     * Polling step: refresh now, then post itself again after AUTO_REFRESH_DELAY. onPageHidden
     * removes any waiting copy before posting, and this runnable re-posts only after it has left
     * the queue, so at most one copy waits in uiHandler.
     */
    private val refreshRunnable = Runnable {
        refreshTradeData()
        scheduleRefresh()
    }
    /**
     * Starts the risk banner scrolling. showRiskReminder clears ellipsize and posts this 3 s
     * later, and closing the banner removes it.
     */
    private val marqueeRunnable = Runnable {
        if (marqueeTip != null) {
            marqueeTip!!.ellipsize = TextUtils.TruncateAt.MARQUEE
        }
    }
    /**
     * Copied from AppSession in initViews. onGetIDInfoBack can switch it from 0 to 1. It picks the
     * available-funds field in updateAccountInfo and stops requestUserVerifyInfo when it is 1.
     */
    private var hkTradeType = 0
    /**
     * Bound to the looper of the thread that constructs the fragment; it runs refreshRunnable and
     * marqueeRunnable.
     */
    private val uiHandler = Handler()
    /**
     * Currency code of the shown totals: "T_HKD", "T_USD" or "T_CNH" from the currency popup, or
     * the saved choice from TradeFormatUtils. buildAssetRatioParam maps it to the request
     * currency.
     */
    private var tradeType: String? = "T_HKD"
    private var menuAdapter: TradeMenuAdapter? = null
    /**
     * Set from CA check results in onSuccessMessage and onFailMessage, then passed to
     * TradeMenuAllActivity.
     */
    private var caOpened = false
    private var riskTipDialog: TipDialog? = null
    private var marqueeTip: TextView? = null
    /**
     * Whether the chart detail is unfolded. initChart loads it per user (default true), and each
     * toggle saves it.
     */
    private var isChartExpanded = true
    /**
     * Currency chooser popup; onClick dismisses it when it is showing or after a currency is
     * picked.
     */
    private var dailyProfitPopup: PopupWindow? = null
    private var caDialog: Dialog? = null
    private var chartInfoPopup: TradeInfoPopup? = null
    /**
     * Period tab index last chosen; buildAssetRatioParam sends it as date_dimension.
     */
    private var selectedPeriod = 0
    /**
     * Last chart reply that had a non-empty profit; shareProfit uses it for periods other than
     * today.
     */
    private var assetRatio: UserAssetRatio? = null
    lateinit var binding: FragmentStockHkTradeBinding
    /**
     * Outcome of the last deposit-jump reply with popup 1 (true) or 0 (false); it is handed to
     * TradeSideMenuDialog.
     */
    private var needDepositPopup = false
    /**
     * Kept so onIdAndFamilyAssetBack does not stack a second family-asset dialog while one is
     * showing; idExpireDialog does the same for the ID notice.
     */
    private var familyAssetDialog: ConfirmDialog? = null
    private var idExpireDialog: ConfirmDialog? = null
    /**
     * Looked up once in updateFundsLockView; it hosts the trade-password view while funds are
     * locked.
     */
    private var containerLayout: RelativeLayout? = null
    /**
     * Activity-scoped view model set in onCreateView. Its conditionOrders list drives the
     * conditional-order tab title, and refreshTradeData asks it to query again.
     */
    private lateinit var conditionOrderVM: ConditionOrderViewModel
    /**
     * True when the current fund account status is "5" (see onAccountSwitched). It blocks
     * showFingerprintGuide and keeps the password view on the page.
     */
    private var isFundsLocked = false
    /**
     * True while a long-press highlight is held. The scrollview, refresh layout and app bar read
     * it to leave the gesture to the chart.
     */
    private var isChartTouching = false
    /**
     * Runs only hideHighlightRunnable. Every caller removes pending copies first, so a newer post
     * replaces an older delayed one.
     */
    private val chartHandler = Handler()
    /**
     * Releases the chart hold. It is posted at once on tap, tab change, fold toggle, app bar
     * movement or markHidden, and 3 s after a gesture ends.
     */
    private val hideHighlightRunnable = Runnable { setChartTouching(false) }
    /**
     * Handles push events forwarded by onStatusEvent as message 0, so the work runs on this
     * Handler's looper instead of inside the push callback.
     */
    private val nettyHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 0) {
                val nettyEvent = msg.obj as NettyStatusEvent
                val type = nettyEvent.statusCode
                // Status code 15 carries a trade-return message. A flag-two trade status goes
                // straight into the daily-orders tab as an OrderStatus; any other status starts a
                // full refresh through onPageHidden.
                if (type != null && type.toInt() == 15) {
                    // A code-15 event without a message ends handling here and skips the
                    // connection check below.
                    nettyEvent.message ?: return
                    val buyOrderDetail = nettyEvent.message as TickStockDetail.TPTradeRtn
                    if (ProtoValueUtils.isFlagTwo(buyOrderDetail.tradeStatus)) {
                        pagerAdapter?.let {
                            // The cast assumes TradePagerAdapter places a DailyOrdersFragment at
                            // TAB_DAILY_ORDER.
                            val dailyOrdersFragment = it.getFragment(TAB_DAILY_ORDER) as DailyOrdersFragment
                            val orderStatus = OrderStatus()
                            orderStatus.setOrderstatusval(buyOrderDetail.tradeStatus)
                            orderStatus.setOrderstatus(buyOrderDetail.statusStr)
                            orderStatus.setOrderSeq(buyOrderDetail.orderSeq)
                            dailyOrdersFragment.updateOrderStatus(orderStatus)
                        }
                    } else {
                        onPageHidden()
                    }
                }
                // While PushStateTimer is idle, every event leads to a connection check; while it
                // runs, only status code 2 does.
                if (!PushStateTimer.running.get()) {
                    PushManager.getInstance().checkConnection()
                } else {
                    val type1 = nettyEvent.statusCode
                    if (type1 != null && type1.toInt() == 2) {
                        PushManager.getInstance().checkConnection()
                    }
                }
            }
        }
    }

    /**
     * Draws the /exchangeOMS/getUserAssetRatio reply into the line chart and fills that period's
     * profit, rate and date labels.
     */
    private fun updateAssetRatioChart(resp: UserAssetRatio?) {
        resp ?: return
        // Drops replies for any period other than the selected tab. For example, a tab 0 reply
        // that arrives after the user switched to tab 2 is ignored, so a slow earlier request
        // cannot overwrite the newer curve.
        if (resp.date_dimension == null || resp.date_dimension.toInt() != binding.layoutTradeCharts.tablayoutPeriod.currentTab) {
            return
        }
        // Builds one Entry per cycle_nav point. x is the index and y is nav parsed as float, or 0
        // when nav is null or not a number. The point object is kept as entry data, and
        // showChartInfo passes the whole entry to the popup.
        val chartValues = ArrayList<Entry>()
        resp.cycle_nav?.let {
            for (i in resp.cycle_nav.indices) {
                // Each point is tagged with the currency of assetRatioParam, and as intraday when
                // its date_dimension is 0.
                resp.cycle_nav[i].setCurrency(assetRatioParam.currency)
                resp.cycle_nav[i].setTodayTimeChart(assetRatioParam.date_dimension?.toInt() == 0)
                chartValues.add(
                    Entry(
                        i.toFloat(),
                        (if (resp.cycle_nav[i].nav != null) resp.cycle_nav[i].nav?.toFloatOrNull()
                            ?: 0f else 0f), resp.cycle_nav[i]
                    )
                )
            }
            // Non-intraday periods fit the curve exactly: 30 points give an x maximum of 29.
            if (resp.date_dimension == null || resp.date_dimension.toInt() != 0) {
                binding.layoutTradeCharts.lineTrade.xAxis.setAxisMaximum((resp.cycle_nav.size - 1).toFloat())
            } else {
                //当日曲线需按总点数算X轴
                binding.layoutTradeCharts.lineTrade.xAxis.setAxisMaximum(resp.total_point.toFloat())
            }
            // When the chart already holds data, its data set at index 0 is refilled and
            // recoloured. Otherwise a new LineDataSet is built and attached. In both cases line
            // colour and fill follow the sign of profit; a blank or null profit counts as 0.
            val profit = resp.profit?.toDoubleOrNull() ?: 0.0
            if (binding.layoutTradeCharts.lineTrade.data != null
                && (binding.layoutTradeCharts.lineTrade.data as LineData).dataSetCount > 0
            ) {
                // Reusing set 0 keeps the width, circle, value and fill-formatter settings made in
                // the else branch; only values, highlight style, line colour and fill drawable are
                // set again.
                val set1 = (binding.layoutTradeCharts.lineTrade.data as LineData).getDataSetByIndex(0) as LineDataSet
                set1.setDrawHorizontalHighlightIndicator(false)
                set1.setHighLightColor(ColorUtils.getColor(LunaResourceMapper.mapColor(R.color.cor_8993A9)))
                set1.enableDashedHighlightLine(5f, 5f, 0f)
                set1.setValues(chartValues)
                set1.setColor(resources.getColor(StockViewUtils.getRiseFallColor(profit)))
                set1.setFillDrawable(
                    androidx.core.content.ContextCompat.getDrawable(
                        requireContext(),
                        StockViewUtils.getFillDrawable(profit)
                    )
                )
                // The set, the LineData and the chart are each told of the change, so bounds and
                // axes are recomputed before invalidate redraws.
                set1.notifyDataSetChanged()
                (binding.layoutTradeCharts.lineTrade.data as LineData).notifyDataChanged()
                binding.layoutTradeCharts.lineTrade.notifyDataSetChanged()
                binding.layoutTradeCharts.lineTrade.invalidate()
            } else {
                // First draw for this chart: the set is built with thin line, no circles or
                // values, a dashed vertical-only highlight and a filled area.
                val set1 = LineDataSet(chartValues, "")
                set1.setDrawHorizontalHighlightIndicator(false)
                set1.setHighLightColor(ColorUtils.getColor(LunaResourceMapper.mapColor(R.color.cor_8993A9)))
                set1.setLineWidth(1f)
                set1.enableDashedHighlightLine(5f, 5f, 0f)
                set1.setDrawValues(false)
                set1.setColor(resources.getColor(StockViewUtils.getRiseFallColor(profit)))
                set1.setDrawCircles(false)
                set1.setDrawFilled(true)
                // 填充区域以图表Y轴最小值为底
                set1.setFillFormatter { _, dataProvider -> dataProvider!!.yChartMin }
                set1.setFillDrawable(
                    androidx.core.content.ContextCompat.getDrawable(
                        requireContext(),
                        StockViewUtils.getFillDrawable(profit)
                    )
                )

                val dataSets = ArrayList<com.github.mikephil.charting.interfaces.datasets.ILineDataSet>()
                dataSets.add(set1)
                val data = LineData(dataSets)
                data.setDrawValues(false)
                binding.layoutTradeCharts.lineTrade.data = data
                binding.layoutTradeCharts.lineTrade.invalidate()
            }
            // The selected period tab's text takes the rise/fall colour of the period profit.
            binding.layoutTradeCharts.tablayoutPeriod.setTextSelectColor(resources.getColor(StockViewUtils.getRiseFallColor(profit)))
            binding.layoutTradeCharts.tablayoutPeriod.notifyDataSetChanged()
            binding.layoutTradeCharts.tablayoutPeriod.postInvalidate()
            // The label is the entry of R.array.array_new_trade_period_profit_keys at the current
            // tab index, so that array needs an entry for every period tab.
            binding.layoutTradeTotal.tvDailyProfit.text =
                resources.getStringArray(R.array.array_new_trade_period_profit_keys)[binding.layoutTradeCharts.tablayoutPeriod.currentTab]
            // The help icon shows only on today's tab (index 0), and its click handler checks tab
            // 0 again; share stays visible for every period.
            if (binding.layoutTradeCharts.tablayoutPeriod.currentTab == 0) {
                binding.layoutTradeTotal.ivDailyQa.visibility = View.VISIBLE
                binding.layoutTradeTotal.ivDailyShare.visibility = View.VISIBLE

            } else {
                binding.layoutTradeTotal.ivDailyQa.visibility = View.GONE
                binding.layoutTradeTotal.ivDailyShare.visibility = View.VISIBLE
            }
            // The amount is shown without its sign. For example, a formatted "-1,200.00" becomes
            // currency symbol + "1,200.00"; the triangle and the text colour carry the direction.
            // assetRatio is stored only here, so an empty profit leaves the previous reply in
            // place for sharing.
            if (!StringUtils.isEmpty(resp.profit)) {
                binding.layoutTradeTotal.tvProfit.text = (TradeFormatUtils.getCurrencySymbol(tradeType) + NumberFormatUtils.numFormatForAsset(resp.profit.toDouble(), true).replace("-", "").replace("+", ""))
                binding.layoutTradeTotal.triangleProfit.setRiseFallValue(
                    resp.profit.toDouble(),
                    resources.getColor(StockViewUtils.getTriangleColor(resp.profit.toDouble()))
                )
                StockViewUtils.setRiseFallColor(binding.layoutTradeTotal.tvProfit, resp.profit)
                assetRatio = resp
            } else {
                // An empty profit shows "- -" with a neutral triangle.
                binding.layoutTradeTotal.tvProfit.text = ("- -")
                binding.layoutTradeTotal.triangleProfit.setRiseFallValue(0.0, resources.getColor(StockViewUtils.getTriangleColor(0.0)))
            }
            // The ratio also loses its sign and gains "%": "-3.25" shows as "(3.25%)". Its colour
            // follows profit, not the ratio.
            if (!StringUtils.isEmpty(resp.profit_ratio)) {
                binding.layoutTradeTotal.tvProfitRate.text = ("(" + resp.profit_ratio.replace("-", "").replace("+", "") + "%)")
                StockViewUtils.setRiseFallColor(binding.layoutTradeTotal.tvProfitRate, resp.profit)
            } else {
                binding.layoutTradeTotal.tvProfitRate.text = ("- -")
            }
        }
        // Date labels are rebuilt even when cycle_nav is null. A weight-1 spacer 1 px high sits
        // between each pair of neighbours but not after the last, so 3 dates give 5 children.
        resp.special_date?.let {
            binding.layoutTradeCharts.llDateTime.removeAllViews()
            for (i in resp.special_date.indices) {
                val tv = TextView(context)
                tv.text = (resp.special_date[i])
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                tv.setTextColor(resources.getColor(LunaResourceMapper.mapColor(R.color.c1)))
                tv.layoutParams = (LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ))
                binding.layoutTradeCharts.llDateTime.addView(tv)
                if (i != resp.special_date.size - 1) {
                    val view = View(context)
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1
                    )
                    layoutParams.weight = 1f
                    view.layoutParams = layoutParams
                    binding.layoutTradeCharts.llDateTime.addView(view)
                }
            }
        }
    }

    /**
     * 港币、人民币、美元任一币种欠款时在资金明细菜单上显示标记
     */
    private fun updateArrearsBadge() {
        // Returns without touching the badge until an account reply has been stored in AppState.
        val infoList = AppState.stockAccountList ?: return
        val size = infoList.assets.size
        var hasArrears = false
        // Only HKD, CNH and USD assets count, and a null arrears counts as 0. The first value
        // above 0 ends the scan at the top of the next pass.
        for (i in 0 until size) {
            if (hasArrears) break
            val info = infoList.assets[i]
            if (TextUtils.equals("HKD", info.currencyId)) {
                if ((info.arrears?.toDouble() ?: 0.0) > 0.0) {
                    hasArrears = true
                }
            }
            if (TextUtils.equals("CNH", info.currencyId)) {
                if ((info.arrears?.toDouble() ?: 0.0) > 0.0) {
                    hasArrears = true
                }
            }
            if (TextUtils.equals("USD", info.currencyId)) {
                if ((info.arrears?.toDouble() ?: 0.0) > 0.0) {
                    hasArrears = true
                }
            }
        }
        // The item carries only the icon and badge. The icon resource is also the id that
        // onItemClick dispatches on, and the badge is set back to 0 once no arrears remain.
        val menuItem = TradeMenuAdapter.MenuItem()
        menuItem.setIconRes(R.drawable.ic_jc_icon_new_account_detail)
        if (hasArrears) {
            menuItem.setBadge(1)
        } else {
            menuItem.setBadge(0)
        }
        menuAdapter?.updateItem(menuItem)
    }

    private fun initChart() {
        // Hidden until the first refreshTradeData call makes the chart section visible.
        binding.layoutTradeCharts.root.visibility = View.GONE
        binding.layoutTradeCharts.lineTrade.description.setEnabled(false)
        binding.layoutTradeCharts.lineTrade.setNoDataText(getString(R.string.str_no_data))
        binding.layoutTradeCharts.lineTrade.setNoDataTextColor(resources.getColor(ResourceUtils.getSkinColor(R.color.cor_public_text_assist)))
        // Dragging is on and pinch zoom is off. Tap highlighting is off, so values are highlighted
        // only through the long-press handler below.
        binding.layoutTradeCharts.lineTrade.setTouchEnabled(true)
        binding.layoutTradeCharts.lineTrade.setScaleEnabled(false)
        binding.layoutTradeCharts.lineTrade.setDragEnabled(true)
        binding.layoutTradeCharts.lineTrade.setDrawGridBackground(false)
        binding.layoutTradeCharts.lineTrade.setDrawBorders(false)
        binding.layoutTradeCharts.lineTrade.setHighlightPerTapEnabled(false)
        binding.layoutTradeCharts.lineTrade.axisRight.setEnabled(false)
        val xAxis = binding.layoutTradeCharts.lineTrade.xAxis
        xAxis.isEnabled = false
        val axisLeft = binding.layoutTradeCharts.lineTrade.axisLeft
        axisLeft.isEnabled = false
        binding.layoutTradeCharts.lineTrade.legend.isEnabled = false
        binding.layoutTradeCharts.lineTrade.setMinOffset(20f)
        binding.layoutTradeCharts.lineTrade.setOnChartGestureListener(object :
            com.github.mikephil.charting.listener.OnChartGestureListener {
            // Only re-arms a hold that is already active: setChartTouching(true) cancels a pending
            // hide, so the highlight survives a new gesture started while it is shown.
            override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
                if (isChartTouching) {
                    setChartTouching(true)
                }
            }

            override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) {}

            // A tap clears the highlight at once; removing first keeps an earlier delayed hide
            // from also running.
            override fun onChartSingleTapped(me: MotionEvent?) {
                chartHandler.removeCallbacks(hideHighlightRunnable)
                chartHandler.post(hideHighlightRunnable)
            }

            override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {}

            // Removing first restarts the 3 s delay from the latest release.
            override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
                // 松手3秒后取消高亮
                chartHandler.removeCallbacks(hideHighlightRunnable)
                chartHandler.postDelayed(hideHighlightRunnable, 3000L)
            }

            override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {}

            // Highlights the point under the finger. When the chart finds no value there, a bare
            // Highlight at the touch's chart coordinates on data set 0 is shown and no popup
            // opens. In both cases parent scrolling stays locked until the hide runnable runs.
            override fun onChartLongPressed(me: MotionEvent?) {
                val transformer = binding.layoutTradeCharts.lineTrade.getTransformer(YAxis.AxisDependency.LEFT)
                // Touch position converted to chart values; it is used only when no highlight is
                // found.
                val touchPoint = transformer.getValuesByTouchPoint(me!!.x, me.y)
                val highlight = binding.layoutTradeCharts.lineTrade.getHighlightByTouchPoint(me.x, me.y)
                if (highlight != null) {
                    binding.layoutTradeCharts.lineTrade.highlightValues(arrayOf(highlight))
                    val dataSetIndex = highlight.dataSetIndex
                    // With callListener true this also fires onValueSelected, which calls
                    // showChartInfo. Because showChartInfo dismisses first, one popup remains
                    // after the second call below.
                    binding.layoutTradeCharts.lineTrade.highlightValue(highlight, true)
                    val data = binding.layoutTradeCharts.lineTrade.data as LineData?
                    val dataSet = data?.getDataSetByIndex(dataSetIndex)
                    val entry = dataSet?.getEntryForXValue(highlight.x, highlight.y)
                    showChartInfo(entry, highlight)
                } else {
                    binding.layoutTradeCharts.lineTrade.highlightValues(
                        arrayOf(
                            com.github.mikephil.charting.highlight.Highlight(
                                touchPoint.x.toFloat(),
                                touchPoint.y.toFloat(),
                                0
                            )
                        )
                    )
                }
                setChartTouching(true)
            }

            override fun onChartDoubleTapped(me: MotionEvent?) {}
        })
        // A selection opens the info popup, and clearing the selection closes it.
        binding.layoutTradeCharts.lineTrade.setOnChartValueSelectedListener(object :
            com.github.mikephil.charting.listener.OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: com.github.mikephil.charting.highlight.Highlight?) {
                showChartInfo(e, h)
            }

            override fun onNothingSelected() {
                chartInfoPopup?.dismiss()
            }
        })
        // Tab texts come from R.array.array_new_trade_period_keys; their positions are the
        // date_dimension values used by the chart request.
        periodKeys = resources.getStringArray(R.array.array_new_trade_period_keys)
        binding.layoutTradeCharts.tablayoutPeriod.setIndicatorColor(resources.getColor(LunaResourceMapper.mapColor(R.color.cor_tab_toggle_selected)))
        binding.layoutTradeCharts.tablayoutPeriod.setTabData(periodKeys)
        binding.layoutTradeCharts.tablayoutPeriod.setOnTabSelectListener(object : com.flyco.tablayout.listener.OnTabSelectListener {
            override fun onTabReselect(position: Int) {
                selectedPeriod = position
            }

            // onTabSelect also reloads data and hides any highlight; onTabReselect only records the position.
            override fun onTabSelect(position: Int) {
                selectedPeriod = position
                onPageHidden()
                chartHandler.removeCallbacks(hideHighlightRunnable)
                chartHandler.post(hideHighlightRunnable)
            }
        })
        // The default skin sets only the unselected text colour. Other skins also recolour the
        // bar, set its stroke to the indicator colour and redraw.
        if (ResourceUtils.skinMode == ResourceUtils.SKIN_DEFAULT) {
            binding.layoutTradeCharts.tablayoutPeriod.setTextUnselectColor(resources.getColor(R.color.cor_8993A9))
        } else {
            binding.layoutTradeCharts.tablayoutPeriod.setTextUnselectColor(resources.getColor(R.color.cor_8993A9_luna))
            binding.layoutTradeCharts.tablayoutPeriod.setmBarColor(resources.getColor(R.color.cor_segment_tablayout_luna))
            binding.layoutTradeCharts.tablayoutPeriod.setmBarStrokeColor(binding.layoutTradeCharts.tablayoutPeriod.indicatorColor)
            binding.layoutTradeCharts.tablayoutPeriod.postInvalidate()
        }
        // The preference key is the literal prefix plus the user id, so each user keeps their own
        // fold state; the default is the field's initial true.
        isChartExpanded = SharedPrefUtil.get(
            context,
            "KEY_USER_SHOW_CHART_STATUS_" + AppSession.getInstance().getUserId(),
            isChartExpanded
        ) as Boolean
        if (!isChartExpanded) {
            binding.layoutTradeCharts.chartMenuTv.text = getString(R.string.str_chart_unfold)
            binding.layoutTradeCharts.chartMenuIcon.setImageResource(R.drawable.ic_jc_icon_new_unfold)
            binding.layoutTradeCharts.llChartDetail.visibility = View.GONE
        }
        // Toggling first hides any highlight, then flips isChartExpanded, swaps label, icon and
        // detail visibility, and saves the new state.
        binding.layoutTradeCharts.llChartMenu.setOnClickListener {
            chartHandler.removeCallbacks(hideHighlightRunnable)
            chartHandler.post(hideHighlightRunnable)
            val expanded = isChartExpanded
            isChartExpanded = !expanded
            if (!expanded) {
                binding.layoutTradeCharts.chartMenuTv.text = getString(R.string.str_chart_fold)
                binding.layoutTradeCharts.chartMenuIcon.setImageResource(R.drawable.ic_jc_icon_new_fold)
                binding.layoutTradeCharts.llChartDetail.visibility = View.VISIBLE
            } else {
                binding.layoutTradeCharts.chartMenuTv.text = getString(R.string.str_chart_unfold)
                binding.layoutTradeCharts.chartMenuIcon.setImageResource(R.drawable.ic_jc_icon_new_unfold)
                binding.layoutTradeCharts.llChartDetail.visibility = View.GONE
            }
            SharedPrefUtil.put(
                context,
                "KEY_USER_SHOW_CHART_STATUS_" + AppSession.getInstance().getUserId(),
                isChartExpanded
            )
        }
        // Runs after the chart setup because it reads the chart views. Its scrollview listener is
        // later replaced by the one set in initViewPager, since a View holds a single
        // OnTouchListener.
        initTouchHandling()
    }

    /**
     * 处理ipo中签/未中签/等到上市提示窗
     *
     * @param resultList 返回的列表
     */
    private fun requestIpoApplyResultFor(resultList: NewStockHitList?) {
        // Reply of /exchange/getIPOApplyResult; nothing is shown for a null or empty record list.
        resultList ?: return
        if (resultList.recordList == null || resultList.recordList.size == 0) {
            return
        }
        // Stamps the reply with the current time.
        resultList.lastDate = Date()
        val todayShowlist = resultList.recordList
        val todaylist: NewStockHitList? = SharedPrefUtil.getObject(
            context,
            "IPO_RESULT_TODAY_SHOW_LIST",
            NewStockHitList::class.java
        ) as? NewStockHitList

        // Drops records that match an entry in a list stored today, by code and equal hitQty. For
        // example, stored A/2000 against reply A/2000 and B/1000 leaves only B. A list stored on
        // another day filters nothing, and records with null hitQty are never dropped.
        if (todaylist != null && FormatUtils.isToday(todaylist.lastDate)) {
            //都是今天展示过的
            val it = todayShowlist.iterator()
            while (it.hasNext()) {//从展示列表里去除
                val shownInfo = it.next()
                for (hitInfo in todaylist.recordList) {
                    if (StringUtils.isEqual(hitInfo.code, shownInfo.code)
                        && hitInfo.hitQty != null && shownInfo.hitQty != null
                        && hitInfo.hitQty.toInt() == shownInfo.hitQty.toInt()
                    ) {
                        it.remove()
                    }
                }
            }
        }
        // The dialog is created only when records remain; the reply's own list was edited in place
        // and is passed as is.
        if (todayShowlist.size > 0) {
            IpoResultDialog(requireActivity(), todayShowlist)
        }
    }

    /**
     * Runs once, after the root's first layout (see initViewPager). Selecting a tab logs its
     * title, closes the positions popup when an order tab opens, and reloads the order tab being
     * opened.
     */
    private fun setupViewPager() {
        binding.pager.adapter = pagerAdapter
        binding.slidingTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val position = tab?.position ?: 0
                StatUtils.onEvent(tradeName, pagerAdapter!!.getPageTitle(position).toString())
                when (position) {
                    // TAB_POSITION, TAB_DAILY_ORDER and TAB_CONDITION_ORDER must match
                    // TradePagerAdapter's page order, since the casts here assume those fragment
                    // types at those indices.
                    TAB_POSITION -> {
                        binding.ibTradeSetting.visibility = View.GONE
                        binding.btnCancelAll.visibility = View.GONE
                    }
                    TAB_DAILY_ORDER -> {
                        (pagerAdapter!!.getFragment(TAB_POSITION) as HkPositionListFragment).dismissPopup()
                        (pagerAdapter!!.getFragment(position) as DailyOrdersFragment).loadOrders()
                        binding.ibTradeSetting.visibility = View.GONE
                        binding.btnCancelAll.visibility = View.GONE
                    }
                    TAB_CONDITION_ORDER -> {
                        (pagerAdapter!!.getFragment(TAB_POSITION) as HkPositionListFragment).dismissPopup()
                        binding.ibTradeSetting.visibility = View.GONE
                        binding.btnCancelAll.visibility = View.GONE
                        (pagerAdapter!!.getFragment(position) as FragmentConditionalOrder2025).refreshOrders()
                    }
                }
                onTabChanged(position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // Tab titles come from the adapter at first; updateOrderCount and
        // updateConditionOrderCount later overwrite them with counts.
        TabLayoutMediator(binding.slidingTabLayout, binding.pager) { tab, position ->
            tab.text = pagerAdapter!!.getPageTitle(position)
        }.attach()
        // With three pages, a limit of 2 keeps every page alive from any position. Swiping is off,
        // so pages change only through the tabs.
        binding.pager.offscreenPageLimit = 2
        binding.pager.isUserInputEnabled = false
        // Posted so the first onTabChanged runs after the mediator has attached the tabs.
        binding.pager.post { onTabChanged(0) }
    }

    private fun afterInit() {}

    private fun initRiskTip() {
        // Looked up on the whole fragment view. updateAccountInfo and showRiskReminder use
        // marqueeTip with !!, so this must run before account data can arrive, which initViews
        // ensures.
        val tipView = requireView().findViewById<TextView>(R.id.tv_marquee_tip)
        marqueeTip = tipView
        tipView?.setOnClickListener(this)
        binding.viewTips.tvDetail.visibility = View.GONE
        binding.viewTips.ivTipsClose.setOnClickListener(this)
    }

    /**
     * 图表按住时禁止父布局拦截触摸，松开后取消高亮
     */
    private fun setChartTouching(touching: Boolean) {
        // Holding blocks parent interception and drops any pending hide. Releasing restores
        // interception, clears every highlight and closes the info popup.
        if (touching) {
            chartHandler.removeCallbacks(hideHighlightRunnable)
            isChartTouching = true
            binding.layoutTradeCharts.lineTrade.parent?.requestDisallowInterceptTouchEvent(true)
        } else {
            isChartTouching = false
            binding.layoutTradeCharts.lineTrade.parent?.requestDisallowInterceptTouchEvent(false)
            binding.layoutTradeCharts.lineTrade.highlightValues(null)
            chartInfoPopup?.dismiss()
        }
    }

    private fun showRiskReminder() {
        // The banner shows while the user has never closed it. After the user closes it, it shows
        // again unless the stored risk colour equals cor_venture_level4, which updateAccountInfo
        // saves for "marginCall".
        val reminded = SharedPrefUtil.getSetting(
            context,
            "RISK_REMINDER_" + AppSession.getInstance().getUserId(),
            java.lang.Boolean.FALSE
        ) as Boolean
        if (!reminded) {
            binding.viewTips.root.visibility = View.VISIBLE
        } else {
            val riskColor = SharedPrefUtil.getSetting(
                context,
                "RISK_KEY_" + AppSession.getInstance().getUserId(),
                0
            ) as Int
            if (riskColor != requireContext().resources.getColor(R.color.cor_venture_level4)) {
                binding.viewTips.root.visibility = View.VISIBLE
            } else {
                binding.viewTips.root.visibility = View.GONE
            }
        }
        // A visible banner restarts its marquee: ellipsize is cleared now, and marqueeRunnable
        // sets MARQUEE again after 3 s.
        if (binding.viewTips.root.visibility == View.VISIBLE) {
            marqueeTip!!.ellipsize = null
            uiHandler.postDelayed(marqueeRunnable, 3000L)
        }
    }

    /**
     * 更新持仓信息
     */
    private fun updatePositions(info: BrokerAccountInfo.BrokerAccountInfoList?) {
        //更新币种汇率
        if (info != null && info.assets != null && !info.assets.isEmpty()) {
            // Rates are merged into the shared map by currency id, so a currency missing from this
            // reply keeps its earlier rate.
            if (AppState.exchangeRates == null) {
                AppState.exchangeRates = HashMap()
            }
            for (assetAsset in info.assets) AppState.exchangeRates!!.put(
                assetAsset.currencyId,
                assetAsset.currencyExchangeRate
            )
        }
        //处理用户持仓
        if (pagerAdapter != null) {
            // With null info, a PositionList holding null positions is still passed on; this is
            // how onAccountInfoBack forwards an empty reply.
            if (pagerAdapter!!.itemCount > 0) {
                val positionFragment = pagerAdapter!!.getFragment(TAB_POSITION) as HkPositionListFragment
                val positionList = AppPosition.PositionList()
                positionList.setPositions(info?.positions)
                positionFragment.updatePositions(positionList)
            }
        }
    }

    private fun finishRefresh() {
        binding.refreshLayout.finishRefresh(true)
    }

    /**
     * Reuses one TradeInfoPopup, and dismissing first keeps at most one on screen. The entry is
     * bound even when highlight is null, but the popup is shown only with a highlight.
     */
    private fun showChartInfo(entry: Entry?, highlight: com.github.mikephil.charting.highlight.Highlight?) {
        chartInfoPopup?.dismiss()
        if (chartInfoPopup == null) {
            chartInfoPopup = TradeInfoPopup(requireContext(), false)
        }
        chartInfoPopup?.bindEntry(entry)
        if (highlight != null) {
            chartInfoPopup?.showAtPoint(
                binding.layoutTradeCharts.lineTrade,
                highlight,
                binding.layoutTradeCharts.lineTrade
            )
        }
    }

    private fun showRiskTipDialog() {
        // Reads the risk text from marqueeTip's tag, which updateAccountInfo fills from riskInfo.
        riskTipDialog = DialogHelper2.showRiskTip(context, marqueeTip!!.tag as String) {
            riskTipDialog?.dismissDialog()
        }
    }

    private fun updateFundsLockView() {
        // The container is cached after the first lookup.
        if (containerLayout == null) {
            containerLayout = requireView().findViewById(R.id.relativeLayout)
        }
        // While locked, the password view is placed inside the page instead of as a floating
        // dialog. Its callback removes it, unlocks, and then opens deposit if the session needs
        // one, or otherwise offers the fingerprint guide.
        if (isFundsLocked) {
            containerLayout!!.visibility = (View.VISIBLE)
            containerLayout!!.removeAllViews()
            if (containerLayout!!.childCount <= 0) {
                val dialog = TradePasswordDialog(requireContext(), false)
                val dialogView = dialog.getView()
                dialogView.layoutParams = (RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                ))
                dialog.setCallback {
                    containerLayout!!.removeAllViews()
                    containerLayout!!.visibility = (View.GONE)
                    isFundsLocked = false
                    if (AppSession.getInstance().isNeedDeposit()) PageNavigator.openDeposit(context) else showFingerprintGuide()
                }
                containerLayout!!.addView(dialogView)
            }
        } else {
            // When unlocked, the container is hidden if it was shown and the fingerprint guide is
            // offered.
            if (containerLayout!!.visibility == View.VISIBLE) containerLayout!!.visibility =
                (View.GONE)
            showFingerprintGuide()
        }
    }

    private fun initTradeMenu() {
        // Four columns. Each icon in tradeMenuNewRes gets the title at the same index in
        // tradeMenuNewText, so the text array must be at least as long.
        val gridLayoutManager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = (gridLayoutManager)
        val menuList = ArrayList<TradeMenuAdapter.MenuItem>()
        val iconArray = TradeFormatUtils.tradeMenuNewRes
        val textStrArray = TradeFormatUtils.tradeMenuNewText
        for (i in iconArray.indices) {
            val menuItem = TradeMenuAdapter.MenuItem()
            menuItem.setIconRes(iconArray[i])
            menuItem.setTitle(getString(textStrArray[i]))
            menuList.add(menuItem)
        }

        menuAdapter = TradeMenuAdapter(context, menuList)
        menuAdapter!!.setOnItemClickListener(this)
        binding.recyclerView.adapter = menuAdapter
    }

    private fun scheduleRefresh() {
        // Stops polling once an account reply shows no positions; before any reply (null), polling
        // continues. For example, a reply with zero positions ends the chain until onPageHidden
        // starts it again.
        if (accountInfoList != null && accountInfoList!!.positions.isNullOrEmpty()) {
            return
        }
        uiHandler.postDelayed(refreshRunnable, AUTO_REFRESH_DELAY)
    }

    private fun onTabChanged(tabPosition: Int) {}

    private fun checkAccountCA() {
        // The reply is routed by path. Success closes any CA dialog, while failure codes 10321,
        // 10322, 10325, 10326 and 10345 set caOpened and pick the dialog in onFailMessage.
        val userPhone = UserPhone()
        userPhone.setFundsAccount(AppSession.getInstance().getFundsAccount())
        userPhone.setPhone_number(AppSession.getInstance().getUserInfo().mobilePhoneNumber)
        userPhone.setArea_code(AppSession.getInstance().getUserInfo().areaCountryCode)
        userPhone.setCa_page_entrance(3)
        RequestService.getInstance(context).request(
            userPhone,
            DepositBankDetail.DepositBankDetailList::class.java,
            this,
            "/accountCA/checkAccountCA"
        )
    }

    /**
     * withTimer adds "?1" to the path so onSuccessMessage can tell the silent check from onShowTab
     * apart from the menu's supplement item; the silent one only records needDepositPopup.
     */
    private fun requestDepositJump(withTimer: Boolean = false) {
        val requestBean = TransferBankRequestBean()
        requestBean.setFundsAccount(AppSession.getInstance().getFundsAccount())
        requestBean.setTransfer_type("2")
        val url = "/depositus/getfundsaccountjump" + (if (withTimer) "?1" else "")
        RequestService.getInstance(context).request(requestBean, PageJump::class.java, this, url)
    }

    /**
     * 图表被按住时，拦截外层滚动以便在图表上滑动查看
     */
    private fun initTouchHandling() {
        // Each of these listeners consumes a touch only while the chart is held and the touch lies
        // on the chart; otherwise the touch continues normally.
        binding.scrollview.setOnTouchListener { _, event ->
            if (isChartTouching) {
                if (isTouchInChart(event)) {
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }
        binding.refreshLayout?.setOnTouchListener { _, event ->
            if (isChartTouching) {
                if (isTouchInChart(event)) {
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }
        // The AppBarLayout behaviour is replaced so a held chart neither drags nor collapses the
        // app bar.
        val params = binding.appBarLayout.layoutParams
        (params as CoordinatorLayout.LayoutParams).behavior = object : AppBarLayout.Behavior() {
            override fun onInterceptTouchEvent(
                parent: CoordinatorLayout,
                child: AppBarLayout,
                ev: MotionEvent
            ): Boolean {
                if (isChartTouching && isTouchInChart(ev)) {
                    return false
                }
                return super.onInterceptTouchEvent(parent, child, ev)
            }

            override fun onTouchEvent(
                parent: CoordinatorLayout,
                child: AppBarLayout,
                ev: MotionEvent
            ): Boolean {
                if (isChartTouching && isTouchInChart(ev)) {
                    return false
                }
                return super.onTouchEvent(parent, child, ev)
            }
        }
        // Any app bar movement clears the highlight.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (verticalOffset != 0) {
                chartHandler.removeCallbacks(hideHighlightRunnable)
                chartHandler.post(hideHighlightRunnable)
            }
        })
        // Returning false leaves the chart's own gesture handling in charge.
        binding.layoutTradeCharts.lineTrade.setOnTouchListener { _, _ -> false }
    }

    private fun checkIdAndFamilyAsset() {
        val fundAccout = FundAccout()
        fundAccout.setPhone(AppSession.getInstance().getUserInfo().mobilePhoneNumber)
        // The reply is handled by onIdAndFamilyAssetBack.
        RequestService.getInstance(context).request(
            fundAccout,
            IdAndFamilyAsset::class.java,
            this,
            "/account/checkIdAndFamilyAsset"
        )
    }

    private fun checkCurrencyChanged() {
        // Picks up a currency saved elsewhere. On a change it relabels, redraws the totals from
        // the cached reply, and starts an immediate refresh so the chart is requested in the new
        // currency.
        val currency = TradeFormatUtils.getSelectedCurrency()
        if (currency != tradeType) {
            tradeType = currency
            OrderDisplayUtils.setCurrencyLabel(currency, binding.layoutTradeTotal.tvCurrencyDes)
            updateAccountInfo(accountInfoList)
            onPageHidden()
        }
    }

    private fun updateAccountSwitch(info: FundAccout?) {
        if (info == null) return
        val accountList = info.accountList
        // The account switcher replaces the gift button only when there is more than one fund
        // account.
        if (accountList != null && !accountList.isEmpty() && info.accountList.size > 1) {
            binding.ibGift.visibility = (View.GONE)
            binding.layoutMultiAccount.visibility = (View.VISIBLE)
            binding.viewBottom.visibility = (View.VISIBLE)
            binding.tvMultiAccountType.text = (AccountUtils.getFundAccountDisplay(false))
        } else {
            binding.ibGift.visibility = (View.VISIBLE)
            binding.layoutMultiAccount.visibility = (View.GONE)
            binding.viewBottom.visibility = (View.GONE)
        }
    }

    /**
     * Compares the event's raw screen coordinates with the chart's on-screen bounds, edges
     * included. For example, a chart at (0, 400) sized 1080×600 accepts rawY 1000 and rejects
     * 1001.
     */
    private fun isTouchInChart(event: MotionEvent): Boolean {
        val loc = IntArray(2)
        binding.layoutTradeCharts.lineTrade.getLocationOnScreen(loc)
        val chartLeft: Float = loc[0].toFloat()
        val chartTop: Float = loc[1].toFloat()
        val chartRight: Float = chartLeft + binding.layoutTradeCharts.lineTrade.width
        val chartBottom: Float = chartTop + binding.layoutTradeCharts.lineTrade.height
        return (event.rawX >= chartLeft && event.rawX <= chartRight && event.rawY >= chartTop && event.rawY <= chartBottom)
    }

    private fun onBillBack(bill: Bill?) {
        // The URLs are kept only when billuri is non-empty; until then the bills and
        // profit-analysis menu items do nothing.
        if (bill != null && bill.billuri != null && bill.billuri!!.length > 0) {
            AppState.billUrl = bill.billuri
            AppState.profitLossUrl = bill.profitlossurl
            AppState.assetsUrl = bill.assetsurl
        }
    }

    private fun requestIdInfo() {
        val brokerLoginInfo = BrokerLoginInfo()
        val brokerAccount = BrokerAccount()
        val currentAccount = AppSession.getInstance().getBrokerAccount()
        // No request is sent without a fund account in the session.
        val fundAccount = AppSession.getInstance().getFundAccountInfo() ?: return
        brokerAccount.setTradeAdapter(currentAccount.tradeAdapter)
        brokerAccount.setAccount(fundAccount.fundsAccount)
        brokerLoginInfo.setLogin(brokerAccount)
        BusinessRequestService.getInstance(context).requestIdInfo(this, brokerLoginInfo, ServerUrls2.getTradeUrl())
    }

    private fun onAccountSwitched() {
        val account = AppSession.getInstance().getFundAccountInfo()
        // Status "5" locks funds; any other status, or no account, unlocks them.
        isFundsLocked = account != null && account.status != null && TextUtils.equals(account.status, "5")
        updateFundsLockView()
        updateAccountSwitch(account)
    }

    private fun getCountDownType(): CountDownType? {
        return CountDownType.HKAccount
    }

    private fun onGetIDInfoBack(detail: IDInfoDetail?) {
        if (detail != null && detail.idInfo != null) {
            AppState.idInfoDetail = detail
            // Applies the first time accountType "6" is seen while hkTradeType is 0: it switches
            // to 1, stores broker type "1" in the session, and stops polling and push through
            // markHidden. Later replies skip this block because hkTradeType is no longer 0.
            if (hkTradeType == 0 && TextUtils.equals(detail.idInfo.accountType, "6")) {
                hkTradeType = 1
                val brokerAccount = AppSession.getInstance().getBrokerAccount()
                brokerAccount.setType("1")

                AppSession.getInstance().setBrokerAccount(brokerAccount)
                markHidden()
                // 延迟1秒在主线程执行一次
                io.reactivex.Flowable.interval(1000L, 1000L, TimeUnit.MILLISECONDS).take(1L)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnNext { }
                    .subscribe()
            }
        }
        // Upgrade is allowed for every type except 1, including when the reply had no idInfo.
        allowAccountUpgrade = hkTradeType != 1
    }

    private fun requestFundAccounts() {
        // Skipped when the session has no phone number.
        if (!StringUtils.isEmpty(AppSession.getInstance().getUserInfo().mobilePhoneNumber)) {
            val fundAccout = FundAccout()
            fundAccout.setPhone(AppSession.getInstance().getUserInfo().mobilePhoneNumber)
            UserService3.getInstance(context).requestFundAccounts(this, fundAccout)
        }
    }

    private fun requestUserVerifyInfo() {
        // Type-1 accounts never request verify info.
        if (hkTradeType != 1) {
            val verifyCode = VerifyCode()
            verifyCode.setPhoneNumber(AppSession.getInstance().getUserInfo().mobilePhoneNumber)
            UserService3.getInstance(context).requestVerifyInfo(verifyCode, this)
        }
    }

    private fun onIdAndFamilyAssetBack(asset: IdAndFamilyAsset?) {
        if (asset == null) return
        // Each notice needs flag "0" and a non-empty message. Both dialogs can show together, but
        // one that is already showing is not created again.
        if (asset.familyAssetsExpire == "0" && !asset.familyAssetsExpireMsg.isNullOrEmpty()) {
            if (familyAssetDialog == null || !familyAssetDialog!!.isShowing) {
                familyAssetDialog = DialogHelper2.showExpireDialog(requireContext(), asset.familyAssetsExpireMsg, object : ConfirmDialog.OnButtonClickListener {
                    override fun onClick(dialog: ConfirmDialog) {
                        PageNavigator.openUpdateIdInfo(requireActivity())
                        dialog.dismiss()
                    }

                })
            }
        }
        if (asset.idExpire == "0" && !asset.idExpireMsg.isNullOrEmpty()) {
            if (idExpireDialog == null || !idExpireDialog!!.isShowing) {
                idExpireDialog = DialogHelper2.showExpireDialog(requireContext(), asset.idExpireMsg, object : ConfirmDialog.OnButtonClickListener {
                    override fun onClick(dialog: ConfirmDialog) {
                        PageNavigator.openUpdateIdInfo(requireActivity())
                        dialog.dismiss()
                    }

                })
            }
        }
    }

    /**
     * 获取用户ipo的状态
     */
    private fun requestIpoApplyResult() {
        // A single device-wide flag, not keyed by user.
        val noTips: Boolean = SharedPrefUtil.get(context, "IPO_RESULT_NO_TIPS_ANYMORE", false) as Boolean
        if (noTips) {//不再提示，不请求
            return
        }
        val brokerLoginInfo = BrokerLoginInfo()
        brokerLoginInfo.setLogin(AppSession.getInstance().getBrokerAccount())
        RequestService.getInstance(context).requestExchange(
            brokerLoginInfo,
            NewStockHitList::class.java,
            this,
            "/exchange/getIPOApplyResult"
        )
    }

    /**
     * popup 1 marks a dialog as due, but only a menu-triggered request (withTimer false) shows it.
     * popup 0 clears the flag, and any other value leaves it unchanged.
     */
    private fun onDepositJumpBack(jump: PageJump?, withTimer: Boolean) {
        if (jump != null) {
            if (jump.popup != null && jump.popup!!.toInt() == 1) {//需要弹窗
                needDepositPopup = true
                if (withTimer) {
                    return
                }
                // Confirm runs onDepositJumpConfirm with the same PageJump for both arguments;
                // cancel only dismisses.
                promptDialog = DialogHelper2.showDepositJumpDialog(
                    requireContext(),
                    { _ -> onDepositJumpConfirm(jump, jump) },
                    { _ -> promptDialog!!.dismiss() },
                    jump
                )
            } else if (jump.popup != null && jump.popup!!.toInt() == 0) {
                needDepositPopup = false
            }
        }
    }

    /**
     * Maps updatestep to a page: 0, 1 or 2 open supplement info, and 4 opens photo-ID upgrade. For
     * 3, any other value or null, the dialog only closes.
     */
    private fun onDepositJumpConfirm(itIn: PageJump, itOut: PageJump) {
        promptDialog!!.dismiss()
        if (itIn.updatestep == null || itIn.updatestep!!.toInt() != 0) {
            if (itIn.updatestep == null || itIn.updatestep!!.toInt() != 1) {
                if (itIn.updatestep == null || itIn.updatestep!!.toInt() != 2) {
                    if (itOut.updatestep == null || itOut.updatestep!!.toInt() != 3) {
                        if (itOut.updatestep == null || itOut.updatestep!!.toInt() != 4) {
                            return
                        } else {
                            PageNavigator.openPhotoIdUpgrade(requireActivity())
                        }
                    } else {
                        return
                    }
                } else {
                    PageNavigator.openSupplementInfo(requireActivity())
                }
            } else {
                PageNavigator.openSupplementInfo(requireActivity())
            }
        } else {
            PageNavigator.openSupplementInfo(requireActivity())
        }
    }

    /**
     * The IPO badge is set only when totalSubscribable is above 0; nothing here clears it.
     */
    private fun onIpoStatsBack(stats: IPOStats?) {
        if (stats != null && stats.totalSubscribable != null) {
            if (stats.totalSubscribable!!.toInt() > 0) {
                val menuItem = TradeMenuAdapter.MenuItem()
                menuItem.setIconRes(R.drawable.ic_jc_icon_new_ipo)
                menuItem.setBadge(1)
                menuAdapter?.updateItem(menuItem)
            }
        }
    }

    private fun requestIpoStats() {
        val requestBean = HotSubjectParameter()
        // Sends an empty parameter object; the reply goes to onIpoStatsBack.
        RequestService.getInstance(context).requestData(requestBean, IPOStats::class.java, this, "/bdata/v1/getIPOStats")
    }

    /**
     * A non-empty pop shows a dialog, and "fail" sends the user to photo-ID upgrade on confirm.
     * Otherwise buttonType picks the banner: "0" hides both, "1" or "4" show the inline banner
     * with buttonTime, "2" or "3" show the dialog-style tip, and "5" shows a supplement prompt.
     * Other values change nothing.
     */
    private fun onPhotoIdButtonBack(fundAccount: FundAccout?) {
        if (fundAccount == null) return
        if (!StringUtils.isEmpty(fundAccount.pop)) {
            promptDialog = DialogHelper2.showPhotoIdDialog(activity, { _ ->
                promptDialog!!.dismiss()
                if (StringUtils.isEqual("fail", fundAccount.pop)) {
                    PageNavigator.openPhotoIdUpgrade(activity)
                }
            }, fundAccount)
        } else {
            if (fundAccount.buttonType != null) {
                when (fundAccount.buttonType) {
                    "0" -> {
                        binding.layoutPhotoidDialog.visibility = View.GONE
                        binding.layoutPhotoid.visibility = View.GONE
                    }
                    "1", "4" -> {
                        binding.layoutPhotoidDialog.visibility = View.GONE
                        binding.layoutPhotoid.visibility = View.VISIBLE
                        binding.tvPhotoidTips.text = fundAccount.buttonTime
                        binding.tvPhotoidBtn.text = (getString(R.string.str_go_replenish))
                        // Routes taps back to onClick, which opens photo-ID. The "5" branch
                        // replaces this with a lambda that opens supplement info until another
                        // branch sets it back.
                        binding.tvPhotoidBtn.setOnClickListener(this)
                    }
                    "2", "3" -> {
                        showPhotoIdTip(fundAccount.buttonType, fundAccount.buttonTime)
                    }
                    "5" -> {
                        binding.layoutPhotoidDialog.visibility = View.GONE
                        binding.layoutPhotoid.visibility = View.VISIBLE
                        binding.tvPhotoidTips.text = (getString(R.string.str_supplementary_material_tips5))
                        binding.tvPhotoidBtn.text = (getString(R.string.str_to_perfect))
                        binding.tvPhotoidBtn.setOnClickListener {
                            PageNavigator.openSupplementInfo(activity)
                        }
                    }
                }
            }
        }
    }

    private fun requestPhotoIdButton() {
        val fundsAccount = FundAccout()
        fundsAccount.setFundsAccount(AppSession.getInstance().getFundsAccount())
        RequestService.getInstance(context).request(
            fundsAccount,
            FundAccout::class.java,
            this,
            "/accountH5USA/photoIDbutton"
        )
    }

    /**
     * Order matters: hkTradeType is read before anything uses it, marqueeTip is set in initRiskTip
     * before account data can arrive, and the chart is set up before the view pager so the pager's
     * scrollview listener is the one kept.
     */
    fun initViews() {
        hkTradeType = AppSession.getInstance().getHKTradeType()
        initTitleBar()
        initRiskTip()
        initTotalView()
        initChart()
        initMenu()
        initViewPager()
        requestPhotoIdButton()
        requestIpoStats()
    }

    /**
     * Replies are ignored once the view or context is gone. msg.what 205, 357 and 400 choose a
     * handler directly, and 401 is dropped. Other codes fall back to routing by request path, and
     * a null path ends handling.
     */
    override fun onSuccessMessage(msg: TMessage) {
        if (view != null && context != null) {
            when (msg.what) {
                205 -> {
                    onGetIDInfoBack(msg.obj as? IDInfoDetail)
                }
                357 -> {
                    onAccountInfoBack(msg.obj as? BrokerAccountInfo.BrokerAccountInfoList)
                }
                400 -> {
                    onAccountSwitched()
                }
                401 -> {
                }
                else -> {
                    val urlx = msg.url ?: return

                    when (urlx) {
                        "/bdata/v1/getIPOStats" -> {//查看是否有可申购的ipo
                            onIpoStatsBack(msg.obj as? IPOStats)
                        }
                        "/depositus/getfundsaccountjump?1" -> {
                            onDepositJumpBack(msg.obj as? PageJump, true)
                        }
                        "/depositus/getfundsaccountjump" -> {
                            onDepositJumpBack(msg.obj as? PageJump, false)
                        }
                        "/accountH5USA/photoIDbutton" -> {
                            onPhotoIdButtonBack(msg.obj as? FundAccout)
                        }
                        "/exchange/getIPOApplyResult" -> requestIpoApplyResultFor(msg.obj as? NewStockHitList)
                        "/exchange/getBillList" -> {//获取结单地址
                            onBillBack(msg.obj as? Bill)
                        }
                        "/accountCA/checkAccountCA" -> {
                            // A CA check that succeeds closes any CA dialog and marks CA as not
                            // opened.
                            caDialog?.dismiss()
                            caOpened = false
                        }
                        "/account/checkIdAndFamilyAsset" -> {
                            onIdAndFamilyAssetBack(msg.obj as? IdAndFamilyAsset)
                        }
                        "/exchangeOMS/getUserAssetRatio" -> {
                            updateAssetRatioChart(msg.obj as? UserAssetRatio)
                        }
                    }
                }
            }
        }
    }

    override fun onFailMessage(msg: TMessage) {//网络请求失败时回调
        if (view == null || context == null) {
            return
        }
        // Every failure that gets past the view check first hides the progress dialog.
        dismissProgressDialog()
        when (msg.what) {
            // For 48 and 357, a server message is toasted when present. Otherwise a generic toast
            // is shown, except that arg1 100001 shows nothing.
            48 -> {
                if (msg.errorMessage != null) {
                    ToastUtils.show(msg.errorMessage)
                } else if (msg.arg1 != 100001) {
                    ToastUtils.show(getString(R.string.str_operation_failed))
                }
            }
            357 -> {
                // The pull-to-refresh is ended as failed.
                binding.refreshLayout.finishRefresh(false)
                if (msg.errorMessage != null) {
                    ToastUtils.show(msg.errorMessage)
                } else if (msg.arg1 != 100001) {
                    ToastUtils.show(getString(R.string.str_network_anomaly))
                }
            }
            400 -> {
                // Only 10332 and 10333 lead to the dialog, which falls back to
                // str_upgrade_off_tips when there is no server message. Its button logs out when
                // the host is MainActivity.
                if (msg.arg1 != 10332 && msg.arg1 != 10333) {
                    return
                }
                val msg1 = if (msg.getErrorMessage() == null) getString(R.string.str_upgrade_off_tips) else msg.getErrorMessage()
                DialogHelper2.showUpgradeOffDialog(context, msg1, object : DoubleButtonDialog2.OnButtonClickListener {
                    override fun onClick(dialog: DoubleButtonDialog2) {
                        if (activity is MainActivity) {
                            (activity as MainActivity).logout()
                        }
                    }
                })
            }
            else -> {
                if (msg.url == "/accountCA/checkAccountCA") {//获取是否有开关过CA
                    // Each result replaces caDialog. 10322 and 10326 set caOpened and offer CA
                    // auth, then deposit; 10321 and 10325 clear it and offer deposit or close. The
                    // two error variants show msg.errMsg, and 10345 only sets caOpened.
                    caDialog?.dismiss()
                    when (msg.arg1) {
                        10321 -> {
                            caOpened = false
                            caDialog = DialogHelper2.showCaDialog(requireActivity(), false, object : ConfirmDialog.OnButtonClickListener {
                                override fun onClick(dialog: ConfirmDialog) {
                                    PageNavigator.openDeposit(context)
                                }

                            }, object : ConfirmDialog.OnButtonClickListener {
                                override fun onClick(dialog: ConfirmDialog) {
                                    dialog.dismiss()
                                }

                            })
                        }
                        10322 -> {
                            caOpened = true
                            caDialog = DialogHelper2.showCaDialog(requireActivity(), true, object : ConfirmDialog.OnButtonClickListener {
                                override fun onClick(dialog: ConfirmDialog) {
                                    PageNavigator.openCaAuth(context)
                                }

                            }, object : ConfirmDialog.OnButtonClickListener {
                                override fun onClick(dialog: ConfirmDialog) {
                                    PageNavigator.openDeposit(context)
                                }

                            })
                        }
                        10325 -> {
                            caOpened = false
                            caDialog = DialogHelper2.showCaErrorDialog(requireActivity(), false, msg.errMsg as String, object : ConfirmDialog.OnButtonClickListener {
                                override fun onClick(dialog: ConfirmDialog) {
                                    PageNavigator.openDeposit(context)
                                }

                            }, object : ConfirmDialog.OnButtonClickListener {
                                override fun onClick(dialog: ConfirmDialog) {
                                    dialog.dismiss()
                                }

                            })
                        }
                        10326 -> {
                            caOpened = true
                            caDialog = DialogHelper2.showCaErrorDialog(requireActivity(), true, msg.errMsg as String, object : ConfirmDialog.OnButtonClickListener {
                                override fun onClick(dialog: ConfirmDialog) {
                                    PageNavigator.openCaAuth(context)
                                }

                            }, object : ConfirmDialog.OnButtonClickListener {
                                override fun onClick(dialog: ConfirmDialog) {
                                    PageNavigator.openDeposit(context)
                                }

                            })
                        }
                        10345 -> caOpened = true
                    }
                }
            }
        }
    }

    /**
     * Pauses the page: stops polling, clears the chart highlight, closes the positions popup and
     * stops push delivery; onShowTab registers push again and restarts polling.
     */
    override fun markHidden() {
        super.markHidden()
        uiHandler.removeCallbacks(refreshRunnable)
        chartHandler.removeCallbacks(hideHighlightRunnable)
        chartHandler.post(hideHighlightRunnable)
        if (pagerAdapter != null) {
            val positionFragment = pagerAdapter!!.getFragment(TAB_POSITION) as HkPositionListFragment
            positionFragment.dismissPopup()
        }
        PushManager.getInstance().removeListener(this)
    }

    override fun onStatusBatch(code: Int, listObject: List<NettyStatusEvent>) {
    }

    fun refreshTradeData() {
        // Also shows the chart section that initChart hid.
        binding.layoutTradeCharts.root.visibility = View.VISIBLE
        // The chart request uses the current currency and period from buildAssetRatioParam; its
        // reply is drawn only if the period tab has not changed since.
        RequestService.getInstance(context).request(
            buildAssetRatioParam(),
            UserAssetRatio::class.java,
            this,
            "/exchangeOMS/getUserAssetRatio"
        )
        BusinessRequestService.getInstance(context).requestAccountInfo(
            this,
            AppSession.getInstance().getBrokerAccount(),
            AppSession.getInstance().getAccountQueryType(false)
        )
        // Orders are reloaded only when the adapter holds more than two pages, that is, all three
        // tabs.
        if (pagerAdapter != null) {
            if (pagerAdapter!!.itemCount > 2) {
                val dailyOrdersFragment = pagerAdapter?.getFragment(TAB_DAILY_ORDER) as DailyOrdersFragment
                dailyOrdersFragment.loadOrders()
                conditionOrderVM.queryConditionOrders()
            }
        }
    }

    fun initMenu() {
        initTradeMenu()
    }

    fun initTitleBar() {
        binding.ibGift.setOnClickListener {
            StatUtils.onEvent(tradeName, null, "我的奖励")
            PageNavigator.openMyRewards(activity)
        }
        binding.ibSearch.setOnClickListener {
            startActivity(Intent(activity, SearchActivity2::class.java))
        }
        // The arrow points up while the chooser is open and resets when its callback runs.
        binding.layoutMultiAccount.setOnClickListener {
            binding.ivMultiAccountDes.rotation = 180f
            DialogManagerKt.showAccountChooserPopup(requireActivity(), binding.tvMultiAccountType, false, HKTitleBarCallback) {
                binding.ivMultiAccountDes.rotation = 0f
            }
        }
        updateAccountSwitch(AppSession.getInstance().getFundAccountInfo())
        binding.ibMenu.visibility = View.VISIBLE
        binding.ibMenu.setOnClickListener {
            StatUtils.onEvent(tradeName, null, "菜单")
            // The side menu receives the current needDepositPopup, and closing it requests verify
            // info again.
            val menuDialog = TradeSideMenuDialog(activity, this, needDepositPopup)
            menuDialog.setCancelable(true)
            menuDialog.show()
            menuDialog.setOnDismissListener { requestUserVerifyInfo() }
        }
    }

    /**
     * Restarts polling: it cancels any waiting refresh and posts one now, which then schedules the
     * next after 10 s. Period and currency changes, pull-to-refresh, push events and onShowTab
     * call it.
     */
    override fun onPageHidden() {
        uiHandler.removeCallbacks(refreshRunnable)
        uiHandler.post(refreshRunnable)
    }

    @SuppressLint("NewApi")
    fun showFingerprintGuide() {
        if (isFundsLocked) return
        // The preference holds user ids joined by commas, starting with a comma, such as
        // ",12,345". Splitting gives ["", "12", "345"], so user 12 is found but 123 is not.
        val guideShow = SharedPrefUtil.get(context, "is_fingerprint_login_trade_guide_showed", "") as String
        val showed = guideShow.split(",").contains("" + AppSession.getInstance().getUserId())
        val fingerprintEnabled = AppSession.getInstance().isFingerprintEnabled()
        val supportBio = BiometricAuthHelper.create(context, null).isAvailable()
        // The guide shows once per user, and only when funds are unlocked, fingerprint login is
        // off, biometrics are available and the page is visible; the id is stored before showing.
        if (!showed && !fingerprintEnabled && supportBio && userVisible) {
            SharedPrefUtil.put(context, "is_fingerprint_login_trade_guide_showed", guideShow + "," + AppSession.getInstance().getUserId())
            GuideDialogManager.getInstance(context).showFingerprintGuide()
        } else {
            // Otherwise PermissionUtil.invokeCallback is called with an empty block.
            PermissionUtil.invokeCallback(requireActivity()) { }
        }
    }

    fun initTotalView() {
        // Starts from the saved currency; onResume later compares against it in
        // checkCurrencyChanged.
        val currency = TradeFormatUtils.getSelectedCurrency()
        tradeType = currency
        OrderDisplayUtils.setCurrencyLabel(currency, binding.layoutTradeTotal.tvCurrencyDes)
        binding.layoutTradeTotal.tvCurrencyDes.setOnClickListener(this)
        binding.layoutTradeTotal.ivCurrencyDes.setOnClickListener(this)
        binding.layoutTradeTotal.tvVentureLevel.setOnClickListener(this)
        binding.layoutTradeTotal.tvDailyProfit.setOnClickListener(this)
        binding.layoutTradeTotal.ivDailyShare.setOnClickListener(this)
        binding.layoutTradeTotal.ivDailyQa.setOnClickListener(this)
        binding.layoutPhotoid.setShadowColor(requireContext().resources.getColor(ResourceUtils.getSkinColor(R.color.cor_shadow_float_dialog)))
        binding.tvPhotoidBtn.setOnClickListener(this)
        binding.dialogPhotoid.okText.setOnClickListener(this)
        // All six asset labels open the account detail page, which opens only once assets are
        // loaded.
        binding.layoutTradeTotal.tvStockAssetsTitle.setOnClickListener { openAccountDetail() }
        binding.layoutTradeTotal.tvStockAssets.setOnClickListener { openAccountDetail() }
        binding.layoutTradeTotal.tvAvailableFundTitle.setOnClickListener { openAccountDetail() }
        binding.layoutTradeTotal.tvAvailableFund.setOnClickListener { openAccountDetail() }
        binding.layoutTradeTotal.tvAvailableTitle.setOnClickListener { openAccountDetail() }
        binding.layoutTradeTotal.tvAvailable.setOnClickListener { openAccountDetail() }
    }

    protected fun showCurrencyPopup(parent: View?) {
        if (parent == null) return
        // A new popup is built on every call; its three currency fields send their taps to
        // onClick.
        val view = LayoutInflater.from(context).inflate(R.layout.popwindow_hktrade_dailyprofit, null)
        com.zhy.changeskin.SkinManager.getInstance().injectSkin(view)
        dailyProfitPopup = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        val bubbleLayout = view.findViewById<View>(R.id.bubblelayout) as BubbleLayout
        bubbleLayout.setBubbleColor(resources.getColor(ResourceUtils.getSkinColor(R.color.cor_pop_bg_white)))
        val tvHK = view.findViewById<View>(R.id.tv_hk) as TextView
        val tvUS = view.findViewById<View>(R.id.tv_us) as TextView
        val tvRMB = view.findViewById<View>(R.id.tv_rmb) as TextView
        tvHK.setOnClickListener(this)
        tvUS.setOnClickListener(this)
        tvRMB.setOnClickListener(this)
        dailyProfitPopup!!.isTouchable = true
        dailyProfitPopup!!.setTouchInterceptor { _, _ -> false }
        dailyProfitPopup!!.setBackgroundDrawable(BitmapDrawable())
        // While the popup is shown, the window is dimmed to alpha 0.8 with FLAG_DIM_BEHIND and the
        // arrow points up. The dismiss listener restores alpha 1, clears the flag and points the
        // arrow down again.
        val lp = requireActivity().window.attributes
        if (lp != null) {
            lp.alpha = 0.8f
        }
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        requireActivity().window.attributes = lp
        // Shifted 45 dp to the left of the arrow icon.
        dailyProfitPopup!!.showAsDropDown(parent, -DensityUtils.dp2px(context, 45f), 0)
        dailyProfitPopup!!.setOnDismissListener {
            //背景变白
            binding.layoutTradeTotal.ivCurrencyDes.setImageResource(R.drawable.jc_icon_arrow_down_gray)
            val attributes = requireActivity().window.attributes
            attributes.alpha = 1f
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            requireActivity().window.attributes = attributes
        }
        binding.layoutTradeTotal.ivCurrencyDes.setImageResource(R.drawable.jc_icon_arrow_up_gray)
    }

    override fun onShowTab() {
        super.onShowTab()

        // Registers for push again, checks the connection and starts polling at once, then fires
        // the one-off checks. Every launch runs on the main dispatcher and only sends a request;
        // the replies come back through onSuccessMessage and onFailMessage.
        PushManager.getInstance().addListener(this)
        PushManager.getInstance().checkConnection()
        onPageHidden()

        lifecycleScope.launch(Dispatchers.Main) {
            launch { checkAccountCA() }
            // The silent deposit-jump check (withTimer true) only updates needDepositPopup.
            launch { requestDepositJump(true) }
            launch { checkIdAndFamilyAsset() }
            launch { requestIdInfo() }
            launch { requestFundAccounts() }
            launch { requestUserVerifyInfo() }
            launch { requestIpoApplyResult() }
            launch { BusinessRequestService.getInstance(context).queryMarginInfo(this@FragmentHKTrade2021, BrokerLoginInfo().apply { login = AppSession.getInstance().getBrokerAccount() }, ServerUrls2.getTradeBaseUrl()) }
        }
    }

    fun initViewPager() {
        // The adapter is created now but attached in setupViewPager after the root has laid out;
        // the listener removes itself so that happens once.
        pagerAdapter = TradePagerAdapter(this, Constant.StockTradeType.STOCK)
        binding.pager.isNestedScrollingEnabled = true
        val positionRootView = requireView().findViewById<View>(R.id.root) as RelativeLayout
        positionRootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                positionRootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                setupViewPager()
            }
        })
        // Taken before the adapter is attached; the cast assumes a HkPositionListFragment at
        // TAB_POSITION.
        val positionFragment = pagerAdapter!!.getFragment(TAB_POSITION) as HkPositionListFragment
        binding.refreshLayout.setEnableLoadMore(false)
        // Pull-to-refresh restarts polling; onAccountInfoBack, or a 357 failure, ends the refresh
        // animation.
        binding.refreshLayout.setOnRefreshListener {
            onPageHidden()
        }
        // Any touch closes the position menu. ACTION_DOWN restarts the trade-login countdown and
        // ACTION_UP records a page touch. The touch is consumed only while the chart is held and
        // the touch lies on it; otherwise it continues to child views.
        binding.scrollview.setOnTouchListener { _, event ->
            positionFragment.dismissPopup()
            if (event.action == MotionEvent.ACTION_UP) {
                FormatUtils.onPageTouch(getPageId(), null, null, 0)
            }
            if (event.action == MotionEvent.ACTION_DOWN) {
                CountDownManager.getInstance().touchTimer(getCountDownType())
            }
            isChartTouching && isTouchInChart(event)
        }
        binding.ibTradeSetting.setOnClickListener {
            PageNavigator.openTradePositionSort(requireActivity(), false)
        }
        binding.btnCancelAll.setOnClickListener {
            // Request code 37 returns to onActivityResult.
            PageNavigator.openCancelAllOrders(requireActivity(), 37, false)
        }
        // Observed with the view's lifecycle, so updates stop once the view is destroyed; the list
        // is expected to be non-null.
        conditionOrderVM.conditionOrders.observe(this.viewLifecycleOwner, Observer { list ->
            updateConditionOrderCount(list!!.size)
        })
    }

    fun markTradeGuideShowed() {
        // Sets the flag once; later calls leave it unchanged.
        val showed = SharedPrefUtil.get(context, "is_trade_guide_showed", java.lang.Boolean.FALSE) as Boolean
        if (!showed) {
            SharedPrefUtil.put(context, "is_trade_guide_showed", java.lang.Boolean.TRUE)
        }
    }

    fun showPhotoIdTip(buttonType: String?, buttonTime: String?) {
        binding.layoutPhotoid.visibility = View.GONE
        binding.layoutPhotoidDialog.visibility = View.VISIBLE
        val buttonText: String
        // "3", in any case, gets the re-replenish wording with tips3 as the default tip; any other
        // type gets go-replenish with tips2. A non-empty buttonTime replaces the default tip.
        if ("3".equals(buttonType, ignoreCase = true)) {
            val tip = if (StringUtils.isEmpty(buttonTime)) getString(R.string.str_trade_photoid_tips3) else buttonTime
            binding.dialogPhotoid.tipsText.text = tip
            buttonText = getString(R.string.str_rereplenish)
        } else {
            val tip = if (StringUtils.isEmpty(buttonTime)) getString(R.string.str_trade_photoid_tips2) else buttonTime
            binding.dialogPhotoid.tipsText.text = tip
            buttonText = getString(R.string.str_go_replenish)
        }
        binding.dialogPhotoid.okText.text = buttonText
    }

    fun refreshCurrentTab() {
        onTabChanged(binding.pager.currentItem)
    }

    fun setWindowAlpha(alpha: Float) {
        val attributes = requireActivity().window.attributes
        attributes.alpha = alpha
        requireActivity().window.attributes = attributes
    }

    fun appendSkinParam(url: String?): String? {
        var url = url
        // Adds skin=black only in SKIN_LUNA mode, and only if no "skin=" is present: "/bill"
        // becomes "/bill?skin=black" and "/bill?id=1" becomes "/bill?id=1&skin=black". null passes
        // through unchanged.
        if (ResourceUtils.skinMode == ResourceUtils.SKIN_LUNA && url != null && !url.contains("skin=")) {
            if (url.contains("?")) {
                url = "$url&skin=black"
            } else {
                url = "$url?skin=black"
            }
        }
        return url
    }

    override fun getPageId(): String {
        return "港美股实盘"
    }

    fun updateConditionOrderCount(total: Int) {
        // The adapter and the tab text both get the count; for example, a total of 3 formats
        // str_conditional_order_count_ with 3.
        val countText = getString(R.string.str_conditional_order_count_, total)
        pagerAdapter?.updateConditionalCount(total)
        binding.slidingTabLayout.getTabAt(TAB_CONDITION_ORDER)?.text = countText
    }

    fun updateOrderCount(cancelable: Int, total: Int) {
        // Same for today's orders, with the cancelable count before the total.
        val countText = getString(R.string.str_todays_order_count, cancelable, total)
        pagerAdapter?.updateTodayCount(cancelable, total)
        binding.slidingTabLayout.getTabAt(TAB_DAILY_ORDER)?.text = countText
    }

    override fun onExpired() {
        // Clearing the trade login is posted to the view so it runs after the current message;
        // nothing happens once the view is gone.
        if (view == null) return
        requireView().post { AppSession.getInstance().clearTradeLogin() }
    }

    fun clearAssetViews() {
        // Resets the totals to "- -" and clears positions. An exception part-way is printed, and
        // later fields keep their old text.
        try {
            val positionFragment = pagerAdapter!!.getFragment(TAB_POSITION) as HkPositionListFragment
            positionFragment.clearPositions()
            binding.layoutTradeTotal.tvProfit.text = "- -"
            binding.layoutTradeTotal.tvProfitRate.text = "- -"
            binding.layoutTradeTotal.triangleProfit.setRiseFallValue(0.0, resources.getColor(StockViewUtils.getTriangleColor(0.0)))
            binding.layoutTradeTotal.tvNetAssets.text = "- -"
            binding.layoutTradeTotal.tvStockAssets.text = "- -"
            binding.layoutTradeTotal.tvAvailableFund.text = "- -"
            binding.layoutTradeTotal.tvAvailable.text = "- -"
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onItemClick(id: Int) {
        // ids are the drawable resources from TradeFormatUtils.tradeMenuNewRes; default and luna
        // variants trigger the same action, and unknown ids do nothing.
        when (id) {
            R.drawable.ic_jc_icon_new_trade -> {
                StatUtils.onEvent(tradeName, null, "交易")
                PageNavigator.openTrade(context, false, false)
            }
            R.drawable.ic_jc_icon_new_account_detail -> {
                StatUtils.onEvent(tradeName, null, "资金明细")
                openAccountDetail()
            }
            R.drawable.ic_jc_icon_new_deposit -> {
                StatUtils.onEvent(tradeName, null, "入金")
                PageNavigator.openDeposit(context)
            }
            R.drawable.ic_jc_icon_new_ipo -> {
                StatUtils.onEvent(tradeName, null, "新股申购")
                startActivity(IPOListActivity.createIntent(requireActivity()))
            }
            R.drawable.ic_jc_icon_new_transaction -> {
                StatUtils.onEvent(tradeName, null, "查询")
                startActivity(OrderListActivity.createIntent(requireActivity(), 0))
            }
            R.drawable.ic_jc_icon_new_all -> {
                StatUtils.onEvent(tradeName, null, "全部")
                startActivity(TradeMenuAllActivity.createIntent(requireActivity(), allowAccountUpgrade, caOpened))
            }
            R.drawable.ic_jc_icon_new_moneyfund, R.drawable.ic_jc_icon_new_moneyfund_luna -> {
                StatUtils.onEvent(tradeName, null, "货币基金")
                PageNavigator.openMoneyFund(context, null, true)
            }
            R.drawable.ic_jc_icon_new_pms, R.drawable.ic_jc_icon_new_pms_luna -> {
                // Profit analysis opens only after onBillBack has stored both the asset and the
                // profit-loss URLs.
                if (AppState.assetsUrl != null && AppState.profitLossUrl != null) {
                    StatUtils.onEvent(tradeName, null, "盈亏分析")
                    PageNavigator.openProfitAnalysis(context, tradeType)
                }
            }
            R.drawable.ic_jc_icon_new_applyshort, R.drawable.ic_jc_icon_new_applyshort_luna -> {
                StatUtils.onEvent(tradeName, null, "申请券源")
                PageNavigator.openApplyShort(context, null)
            }
            R.drawable.ic_jc_icon_new_withdraw, R.drawable.ic_jc_icon_new_withdraw_luna -> {
                StatUtils.onEvent(tradeName, null, "出金")
                PageNavigator.openWithdraw(context)
            }
            R.drawable.ic_jc_icon_new_bills, R.drawable.ic_jc_icon_new_bills_luna -> {
                // The bill page needs billUrl, and in the luna skin the URL gets skin=black.
                if (AppState.billUrl != null) {
                    StatUtils.onEvent(tradeName, null, "结单")
                    val intent = Intent(context, GuessMarketActivity::class.java)
                    intent.putExtra("url", appendSkinParam(AppState.billUrl))
                    requireContext().startActivity(intent)
                }
            }
            R.drawable.ic_jc_icon_new_accountupgrade, R.drawable.ic_jc_icon_new_accountupgrade_luna,
            R.drawable.ic_jc_icon_new_switch_account_type,
            R.drawable.ic_jc_icon_new_switch_account_type_luna -> {
                StatUtils.onEvent(tradeName, null, "账户升级")
                // Upgrade and switch-type open the upgrade page with true; add-market uses false.
                PageNavigator.openAccountUpgrade(context, true)
            }
            R.drawable.ic_jc_icon_new_addmarket, R.drawable.ic_jc_icon_new_addmarket_luna -> {
                StatUtils.onEvent(tradeName, null, "增开市场")
                PageNavigator.openAccountUpgrade(context, false)
            }
            R.drawable.ic_jc_icon_new_currencyexchange, R.drawable.ic_jc_icon_new_currencyexchange_luna -> {
                StatUtils.onEvent(tradeName, null, "货币兑换")
                startActivity(Intent(context, CurrencyExchangeActivity::class.java))
            }
            R.drawable.ic_jc_icon_new_stocktransfer, R.drawable.ic_jc_icon_new_stocktransfer_luna -> {
                StatUtils.onEvent(tradeName, null, "转入股票")
                PageNavigator.openStockTransfer(requireActivity())
            }
            R.drawable.ic_jc_icon_new_changepass, R.drawable.ic_jc_icon_new_changepass_luna -> {
                StatUtils.onEvent(tradeName, null, "修改密码")
                startActivity(Intent(context, InputCapitalAccountActivity::class.java))
            }
            R.drawable.ic_jc_icon_new_forgetpass, R.drawable.ic_jc_icon_new_forgetpass_luna -> {
                StatUtils.onEvent(tradeName, null, "忘记交易密码")
                PageNavigator.openForgetPassword(
                    context,
                    AppSession.getInstance().getUserInfo().mobilePhoneNumber,
                    AppSession.getInstance().getUserInfo().areaCountryCode
                )
            }
            R.drawable.ic_jc_icon_new_changeinfo, R.drawable.ic_jc_icon_new_changeinfo_luna -> {
                StatUtils.onEvent(tradeName, null, "补充资料")
                // Requests the deposit-jump info instead of opening a page; onDepositJumpBack
                // shows the dialog when popup is 1.
                requestDepositJump()
            }
            R.drawable.ic_jc_icon_new_ca, R.drawable.ic_jc_icon_new_ca_luna -> {
                StatUtils.onEvent(tradeName, null, "CA认证")
                PageNavigator.openCaAuth(context)
            }
        }
    }

    /**
     * 更新账户余额，市值等账户资金信息
     */
    fun updateAccountInfo(info: BrokerAccountInfo.BrokerAccountInfoList?) {
        // Fills the totals panel from the asset of the selected currency, and returns without
        // change when no such asset exists.
        if (info == null) return

        val assetAsset = TradeFormatUtils.findAssetInfo(info, tradeType) ?: return
        try {
            //更新当日盈亏
            if (binding.layoutTradeCharts.tablayoutPeriod.currentTab == 0) {
                // Only today's tab takes its profit from todayProfit; other tabs get it from the
                // chart reply in updateAssetRatioChart.
                val todayProfit = NumberFormatUtils.numFormatForAsset(assetAsset.todayProfit, true)
                if (StringUtils.isEmpty(todayProfit)) {
                    binding.layoutTradeTotal.tvProfit.text = "- -"
                } else {
                    binding.layoutTradeTotal.tvProfit.text = TradeFormatUtils.getCurrencySymbol(tradeType) + todayProfit!!.replace("-", "").replace("+", "")
                }
                StockViewUtils.setRiseFallColor(binding.layoutTradeTotal.tvProfit, todayProfit)
                if (StringUtils.isEmpty(assetAsset.todayProfitRate)) {
                    binding.layoutTradeTotal.tvProfitRate.text = "- -"
                } else {
                    // As in the chart path the signs are stripped, but no "%" is added here.
                    binding.layoutTradeTotal.tvProfitRate.text = "(" + assetAsset.todayProfitRate.replace("-", "").replace("+", "") + ")"
                }
                StockViewUtils.setRiseFallColor(binding.layoutTradeTotal.tvProfitRate, todayProfit)
                binding.layoutTradeTotal.triangleProfit.setRiseFallValue(
                    assetAsset.todayProfit,
                    resources.getColor(StockViewUtils.getTriangleColor(assetAsset.todayProfit))
                )
            }

            val finalAmount = NumberFormatUtils.numFormatForAsset(assetAsset.netAssets, true)
            if (StringUtils.isEmpty(finalAmount)) {
                binding.layoutTradeTotal.tvNetAssets.text = "- -"
            } else {
                binding.layoutTradeTotal.tvNetAssets.text = TradeFormatUtils.getCurrencySymbol(tradeType) + finalAmount
            }
            // Type 0 shows availablefund in both fund fields; other types show available in
            // tvAvailable.
            if (hkTradeType == 0) {
                StockViewUtils.setTextOrDefault(binding.layoutTradeTotal.tvStockAssets, NumberFormatUtils.numFormatForAsset(assetAsset.stockAssets, true), "- -")
                StockViewUtils.setTextOrDefault(binding.layoutTradeTotal.tvAvailableFund, NumberFormatUtils.numFormatForAsset(assetAsset.availablefund, true), "- -")
                StockViewUtils.setTextOrDefault(binding.layoutTradeTotal.tvAvailable, NumberFormatUtils.numFormatForAsset(assetAsset.availablefund, true), "- -")

            } else {
                StockViewUtils.setTextOrDefault(binding.layoutTradeTotal.tvStockAssets, NumberFormatUtils.numFormatForAsset(assetAsset.stockAssets, true), "- -")
                StockViewUtils.setTextOrDefault(binding.layoutTradeTotal.tvAvailableFund, NumberFormatUtils.numFormatForAsset(assetAsset.availablefund, true), "- -")
                StockViewUtils.setTextOrDefault(binding.layoutTradeTotal.tvAvailable, NumberFormatUtils.numFormatForAsset(assetAsset.available, true), "- -")
            }

            //更新用户风险等级
            if (assetAsset.riskKey == null || assetAsset.riskValue == null || assetAsset.riskValue!!.length == 0) return
            // Reached only with a riskKey and a non-empty riskValue; a missing one returned early,
            // leaving the level text and marquee as they were. An unknown key keeps the previous
            // colours.
            binding.layoutTradeTotal.tvVentureLevel.text = assetAsset.riskValue
            when (assetAsset.riskKey) {
                "moderate" -> {
                    binding.layoutTradeTotal.tvVentureLevel.setTextColor(requireContext().resources.getColor(R.color.cor_venture_level1))
                    binding.layoutTradeTotal.tvVentureLevel.setBackgroundResource(R.drawable.bg_trans_border_venture_level1_radius3)
                }
                "safe" -> {
                    binding.layoutTradeTotal.tvVentureLevel.setTextColor(requireContext().resources.getColor(R.color.cor_venture_level0))
                    binding.layoutTradeTotal.tvVentureLevel.setBackgroundResource(R.drawable.bg_trans_border_venture_level0_radius3)
                }
                "warning" -> {
                    binding.layoutTradeTotal.tvVentureLevel.setTextColor(requireContext().resources.getColor(R.color.cor_venture_level2))
                    binding.layoutTradeTotal.tvVentureLevel.setBackgroundResource(R.drawable.bg_trans_border_venture_level2_radius3)
                }
                "marginCall" -> {
                    binding.layoutTradeTotal.tvVentureLevel.setTextColor(requireContext().resources.getColor(R.color.cor_venture_level4))
                    binding.layoutTradeTotal.tvVentureLevel.setBackgroundResource(R.drawable.bg_trans_border_venture_level4_radius3)
                }
            }
            // With risk text, the marquee is filled, the banner is re-evaluated, and the level's
            // text colour is saved for showRiskReminder. Without it, the text and tag are cleared.
            if (assetAsset.riskInfo != null && assetAsset.riskInfo!!.length != 0) {
                marqueeTip!!.text = assetAsset.riskInfo
                marqueeTip!!.tag = assetAsset.riskInfo
                showRiskReminder()
                SharedPrefUtil.putSetting(context, "RISK_KEY_" + AppSession.getInstance().getUserId(), binding.layoutTradeTotal.tvVentureLevel.currentTextColor)
            } else {
                marqueeTip!!.text = ""
                marqueeTip!!.tag = null
            }
        } catch (e: Exception) {
            // An exception while filling is printed, and the remaining views keep their old text.
            e.printStackTrace()
        }

    }

    fun openAccountDetail() {
        // Opens only after an account reply with assets; the selected currency is passed as
        // moneyType.
        if (AppState.stockAccountList != null && AppState.stockAccountList!!.assets != null && !AppState.stockAccountList!!.assets.isEmpty()
        ) {
            val intent = Intent(getContext(), AccountDetailUSActivity::class.java)
            intent.putExtra("moneyType", tradeType)
            startActivity(intent)
        }
    }

    fun shareProfit() {
        // Shares only when an account reply has an asset in the selected currency with a
        // todayProfitRate, even when the period is not today.
        if (null == accountInfoList) return
        val assetAsset = TradeFormatUtils.findAssetInfo(accountInfoList, tradeType) ?: return
        if (assetAsset.todayProfitRate != null) {
            val shareProfitBean = ShareUtilHK.ShareProfitBean()
            if (binding.layoutTradeCharts.tablayoutPeriod.currentTab == 0) {
                shareProfitBean.setProfitRate(assetAsset.todayProfitRate)
                shareProfitBean.setRiseAndFallValue(assetAsset.todayProfit)
            } else {
                // Other periods use the last stored chart reply; a missing value is passed as
                // null.
                shareProfitBean.setProfitRate(if (assetRatio != null && assetRatio!!.profit_ratio != null) assetRatio!!.profit_ratio + "%" else null)
                shareProfitBean.setRiseAndFallValue(if (assetRatio != null && assetRatio!!.profit != null) assetRatio!!.profit.toDoubleOrNull() else null)
            }
            shareProfitBean.setStock(false)
            shareProfitBean.setCurrencyId(assetAsset.currencyId)
            // The share title is the entry of array_new_trade_period_share at the current tab.
            shareProfitBean.setName(resources.getStringArray(R.array.array_new_trade_period_share)[binding.layoutTradeCharts.tablayoutPeriod.currentTab])
            val bean = SocialShareBean()
            bean.setType(2)
            bean.setBean(shareProfitBean)
            PageNavigator.openShare(getActivity(), bean)
        }
    }

    fun onAccountInfoBack(list: BrokerAccountInfo.BrokerAccountInfoList?) {
        // The refresh animation ends first, whatever the outcome.
        finishRefresh()
        if (list == null) {
            updatePositions(null)
            return
        }
        accountInfoList = list
        // Stored in AppState before updateArrearsBadge, which reads it from there.
        AppState.stockAccountList = list
        updateAccountInfo(list)
        updatePositions(list)
        updateArrearsBadge()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view-dependent setup needs the view from onCreateView. The page then counts as
        // visible, and onShowTab starts polling and the checks.
        initViews()
        userVisible = true
        onShowTab()
        afterInit()
    }

    /**
     * Code 37 is the cancel-all request started from btnCancelAll.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // 35: an OK photo-ID result reloads the photo-ID banner.
            35 -> if (resultCode == Activity.RESULT_OK) {
                requestPhotoIdButton()
            }
            37 -> if (resultCode == Activity.RESULT_OK) {
                DialogManagerKt.showCancelAllOrderNotice(requireActivity())
            }
        }
    }

    @SuppressLint("NewApi")
    override fun onClick(v: View) {
        if (v.id == R.id.tv_photoid_btn) {
            PageNavigator.openPhotoId(activity)
        } else if (v.id == R.id.tv_photoid_dialog_ok) {
            PageNavigator.openPhotoId(activity)
        } else if (v.id == R.id.tv_marquee_tip) {
            showRiskTipDialog()
        } else if (v.id == R.id.iv_tips_close) {
            if (binding.viewTips.root.visibility == View.VISIBLE) {
                binding.viewTips.root.visibility = (View.GONE)
                uiHandler.removeCallbacks(marqueeRunnable)
                SharedPrefUtil.putSetting(context, "RISK_REMINDER_" + AppSession.getInstance().getUserId(), java.lang.Boolean.TRUE)
            }
        } else if (v.id == R.id.iv_currency_des || v.id == R.id.tv_currency_des) {
            if (dailyProfitPopup != null && dailyProfitPopup!!.isShowing) {
                dailyProfitPopup!!.dismiss()
            } else if (accountInfoList != null) {
                showCurrencyPopup(binding.layoutTradeTotal.ivCurrencyDes)
            }
        } else if (v.id == R.id.tv_hk || v.id == R.id.tv_us || v.id == R.id.tv_rmb) {
            // Currency switch: the chosen code is shown, totals are recomputed from the cached
            // reply and the choice is saved. An immediate refresh then requests the chart in that
            // currency.
            if (v.id == R.id.tv_hk) tradeType = ("T_HKD") else if (v.id == R.id.tv_us) tradeType =
                ("T_USD") else if (v.id == R.id.tv_rmb) tradeType = ("T_CNH")
            OrderDisplayUtils.setCurrencyLabel(tradeType, binding.layoutTradeTotal.tvCurrencyDes)
            updateAccountInfo(accountInfoList)
            TradeFormatUtils.saveSelectedCurrency(tradeType)
            onPageHidden()
            if (null != dailyProfitPopup) {
                dailyProfitPopup!!.dismiss()
            }

        } else if (v.id == R.id.iv_daily_qa) {
            if (binding.layoutTradeCharts.tablayoutPeriod.currentTab == 0) {
                // The help page opens only on today's tab.
                PageNavigator.openWebPage(context, ServerUrls2.getDailyProfitQaUrl() + AppSession.getUrlParams(true))
            }
        } else if (v.id == R.id.tv_venture_level) {
            PageNavigator.openRiskLevel(context, ServerUrls2.getRiskLevelUrl())
        } else if (v.id == R.id.tv_daily_profit || v.id == R.id.iv_daily_share) {
            shareProfit()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentStockHkTradeBinding.inflate(inflater, container, false)
        // Scoped to the activity, so any fragment of that activity asking for
        // ConditionOrderViewModel gets this same instance.
        conditionOrderVM = ViewModelProvider(requireActivity()).get(ConditionOrderViewModel::class.java)
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // userVisible gates showFingerprintGuide.
        userVisible = !hidden
    }

    override fun onResume() {
        // dataLoaded is true only while super.onResume() runs; it is reset after
        // checkCurrencyChanged.
        dataLoaded = true
        super.onResume()
        checkCurrencyChanged()
        dataLoaded = false
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        // Leaving the screen closes the positions popup and stops polling; onPageHidden starts
        // polling again.
        super.onStop()
        if (pagerAdapter != null) {
            if (pagerAdapter!!.itemCount > 0) {
                val positionFragment = pagerAdapter?.getFragment(TAB_POSITION) as HkPositionListFragment
                positionFragment.dismissPopup()
            }
        }

        uiHandler.removeCallbacks(refreshRunnable)
    }

    override fun onHandleMessage(msg: Message) {}

    override fun onStatusEvent(nettyEvent: NettyStatusEvent) {
        // Events after detach are dropped; others go to nettyHandler as message 0.
        if (!this.isAdded) {
            return
        }
        val msg = Message()
        msg.what = 0
        msg.obj = nettyEvent
        nettyHandler.sendMessage(msg)
    }

    fun buildAssetRatioParam(): AssetRatioParam {
        assetRatioParam.setLogin(AppSession.getInstance().getBrokerAccount())
        // Maps tradeType to the request currency: HKD when empty or containing "HKD", USD for
        // codes containing "USD", and CNY for anything else, so "T_CNH" becomes "CNY".
        if (StringUtils.isEmpty(tradeType) or tradeType!!.contains("HKD")) {
            assetRatioParam.setCurrency("HKD")
        } else if (tradeType!!.contains("USD")) {
            assetRatioParam.setCurrency("USD")
        } else {
            assetRatioParam.setCurrency("CNY")
        }
        // The period tab index becomes date_dimension; updateAssetRatioChart accepts only replies
        // carrying the current tab.
        assetRatioParam.setDate_dimension(selectedPeriod)
        return assetRatioParam
    }

    companion object {
        /**
         * Tab indices must match TradePagerAdapter's page order, because the code casts fragments
         * by them.
         */
        const val TAB_POSITION = 0
        const val TAB_DAILY_ORDER = 1
        const val TAB_CONDITION_ORDER = 2
        const val KEY_USER_SHOW_CHART_STATUS = "KEY_USER_SHOW_CHART_STATUS"
        /**
         * Polling interval for refreshRunnable.
         */
        private const val AUTO_REFRESH_DELAY: Long = 10000L //10s
        private const val POPUP_BACKGROUND_ALPHA = 0.9f

        @JvmStatic
        fun getInstance(): FragmentHKTrade2021 {
            return FragmentHKTrade2021()
        }

        // Entry points of the page's lifted pieces (layout listener, the visible() requests).
        internal fun initTabsFor(trade: FragmentHKTrade2021) = trade.setupViewPager()
        /**
         * Each forwards to the private method with the same early returns; for example,
         * requestBrokerLoginFor does nothing without fund account info, and requestVerifyCodeFor
         * does nothing for type 1.
         */
        internal fun requestVerifyCodeFor(trade: FragmentHKTrade2021) = trade.requestUserVerifyInfo()
        internal fun requestFundsAccountInfoFor(trade: FragmentHKTrade2021) = trade.requestFundAccounts()
        internal fun requestBrokerLoginFor(trade: FragmentHKTrade2021) = trade.requestIdInfo()
        internal fun requestIpoApplyResultFor(trade: FragmentHKTrade2021) = trade.requestIpoApplyResult()
        internal fun requestCaCheckFor(trade: FragmentHKTrade2021) = trade.checkAccountCA()
        internal fun requestIdAndFamilyAssetFor(trade: FragmentHKTrade2021) = trade.checkIdAndFamilyAsset()
        internal fun openFundsAccountJumpFor(trade: FragmentHKTrade2021, repeat: Boolean) = trade.requestDepositJump(repeat)
    }
}
