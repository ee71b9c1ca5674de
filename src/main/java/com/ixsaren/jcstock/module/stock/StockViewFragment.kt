/*
 * Runs the detail screen for one stock. The screen is one vertical list of section adapters: quote
 * header, charts, order book, trades, trade actions, stats, ETF and company sections, news and
 * related stocks. The loader's ticks call refreshAll, and refreshContent sends one request per
 * section, with per-section flags so each section is asked for once per cycle. Replies come back
 * through onSuccessMessage and onFailMessage, which route them by message code or URL to the bind
 * and update methods. When basic info and intraday data have both arrived, checkCanGetPush
 * subscribes to push, and handleNettyStatus sends each pushed event to the chart, order book or
 * trade list on handler's thread. The bottom bar, fast-trade panel and order panels handle
 * favourites, sharing, trading and order edits on top of the same marketBean.
 */
package com.ixsaren.jcstock.module.stock

import android.text.TextUtils
import android.view.View
import com.android.jcvolley.toolbox.StringRequest
import com.base.view.StockTabLayout
import com.base.view.StockTabLayout.Type
import com.ixsaren.jcstock.busi.POJO.DealCensus
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo
import com.ixsaren.jcstock.busi.POJO.StockParameter
import com.ixsaren.jcstock.busi.POJO.StockProfile
import com.ixsaren.jcstock.busi.POJO.TrustBean
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.busi.service.StockRequestFactory
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.AppState
import com.ixsaren.jcstock.common.StockDataConverter
import com.ixsaren.jcstock.common.StringUtils
import com.ixsaren.jcstock.common.userconfig.UserConfig2
import com.ixsaren.jcstock.event.NettyStatusEvent
import com.ixsaren.jcstock.module.market.adapter.TitleAdapter
import com.ixsaren.jcstock.module.stock.adapter.StatsAdapter
import com.ixsaren.jcstock.module.stock.adapter.StockChartAdapter
import com.ixsaren.jcstock.module.stock.adapter.TransactionAdapter
import com.ixsaren.jcstock.module.stock.bean.StockParaReq
import com.ixsaren.jcstock.module.stock.bean.StockParaResp
import com.ixsaren.jcstock.module.watchlist.EditAddTextDialog
import com.ixsaren.jcstock.push.PushStatusListener
import com.fenletro.pushserver.api.protobuf.TickResClass
import com.fenletro.pushserver.api.protobuf.TickStockDetail
import java.util.TreeMap
import me.jessyan.autosize.internal.CancelAdapt
import listener.MessageListener
import android.content.Intent
import android.graphics.Bitmap
import android.os.AsyncTask
import android.os.Handler
import android.view.MotionEvent
import android.view.Gravity
import android.widget.PopupWindow
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.android.base.develop.utils.other.LogUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.BaseStockFragment
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.StockInfo
import com.ixsaren.jcstock.busi.POJO.TradeType
import com.ixsaren.jcstock.busi.POJO.exchange.OrderInfo
import com.ixsaren.jcstock.busi.service.MarketDataService
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.tools.JcDecimalFormat
import com.ixsaren.jcstock.module.account.bean.QrCodeResp
import com.ixsaren.jcstock.module.market.adapter.MarketTipAdapter
import com.ixsaren.jcstock.module.stock.adapter.DelayTipAdapter
import com.ixsaren.jcstock.module.stock.adapter.EpsChartAdapter
import com.ixsaren.jcstock.module.stock.adapter.RelatedStockGroupAdapter
import com.ixsaren.jcstock.module.stock.bean.RelatedStockBean
import com.ixsaren.jcstock.opt.GuessMarketActivity
import app.binding.ShareStockTitleBinding
import app.binding.StockViewBinding
import app.binding.StockWarnInBinding
import com.ixsaren.jcstock.StockWarningActivity
import android.view.GestureDetector
import androidx.activity.result.ActivityResultLauncher
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.OptionalLabelInfo
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.common.StatUtils
import com.ixsaren.jcstock.common.StockUtilsKt
import com.ixsaren.jcstock.common.StockViewUtils
import com.ixsaren.jcstock.common.TradeFormatUtils
import com.ixsaren.jcstock.module.account.LoginActivity2
import com.ixsaren.jcstock.module.dialog.ConfirmDialog
import com.ixsaren.jcstock.module.stock.adapter.CompanyProfileAdapter
import com.ixsaren.jcstock.module.stock.adapter.DetailsAdapter
import com.ixsaren.jcstock.module.stock.adapter.EtfAnnualReturnAdapter
import com.ixsaren.jcstock.module.stock.adapter.HandicapAdapter2
import com.ixsaren.jcstock.module.stock.adapter.EtfOverviewAdapter
import com.ixsaren.jcstock.module.stock.adapter.StockNewsAdapter
import com.ixsaren.jcstock.module.stock.adapter.TradeActionAdapter
import com.ixsaren.jcstock.module.watchlist.EditStockGroupDialog
import com.ixsaren.jcstock.view.DialogHelper2
import kotlin.math.abs
import android.net.Uri
import android.os.Bundle
import android.widget.EditText
import com.ixsaren.jcstock.busi.POJO.TimeBean
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccountInfo
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerLoginInfo
import com.ixsaren.jcstock.busi.POJO.exchange.StockOrderNew
import com.ixsaren.jcstock.common.DateUtils
import com.ixsaren.jcstock.common.TradeKeyboardUtil
import com.ixsaren.jcstock.module.orders.OrderListActivity
import com.ixsaren.jcstock.module.stock.view.FastTradeView
import com.ixsaren.jcstock.stockchart.KLineEntity
import com.ixsaren.jcstock.view.DialogManagerKt
import app.skin.LunaResourceMapper
import android.graphics.Rect
import com.android.base.develop.ui.ToastUtils
import com.ixsaren.jcstock.NewsActivity
import com.ixsaren.jcstock.busi.POJO.NewsThumbnail
import com.ixsaren.jcstock.busi.POJO.StockNews
import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus
import com.ixsaren.jcstock.module.market.adapter.ActionButtonAdapter
import com.ixsaren.jcstock.module.orders.OrderDetailActivity
import com.ixsaren.jcstock.module.stock.bean.CompanyFinacialRequest
import com.ixsaren.jcstock.module.stock.bean.CompanyFinancial
import com.ixsaren.jcstock.module.stock.view.FastDailyOrder
import com.ixsaren.jcstock.ui.verification.TradePwdDialogHelper
import com.ixsaren.jcstock.busi.POJO.exchange.DeputeRequestInfo
import com.ixsaren.jcstock.module.stock.bean.CompanyProfile
import com.ixsaren.jcstock.module.stock.bean.CompanyProfileRequest
import com.ixsaren.jcstock.module.stock.bean.EtfAnnualReturnInfo
import com.ixsaren.jcstock.module.stock.bean.EtfBasicInfo
import com.ixsaren.jcstock.hktrade.dialog.TradePasswordDialog
import android.util.TypedValue
import com.ixsaren.jcstock.busi.POJO.HandicapBean
import com.ixsaren.jcstock.busi.POJO.OptionalLabelList
import com.ixsaren.jcstock.busi.POJO.StockBasicInfoExt
import com.ixsaren.jcstock.busi.POJO.StockEvent
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.exchange.FundAccout
import com.ixsaren.jcstock.busi.POJO.openaccount.IDInfoDetail
import com.ixsaren.jcstock.busi.POJO.openaccount.VerifyCode
import com.ixsaren.jcstock.busi.service.UserService3
import com.ixsaren.jcstock.common.AccountTypeChecker
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.android.base.develop.utils.other.ClickThrottle
import com.ixsaren.jcstock.event.ChangeLevel2StatusEvent
import com.ixsaren.jcstock.event.TradeUIEvent
import com.ixsaren.jcstock.module.account.bean.QrCodeReq
import com.ixsaren.jcstock.module.watchlist.SearchActivity2
import com.ixsaren.jcstock.push.PushManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import com.android.base.develop.ui.DrawableUtils
import com.ixsaren.jcstock.MainActivity
import com.ixsaren.jcstock.busi.POJO.OptionalStockWithFlag
import com.ixsaren.jcstock.common.BitmapUtils
import com.ixsaren.jcstock.common.share.JcShareParams
import com.ixsaren.jcstock.common.share.ShareUtils
import event.OptionalStockEvent
import com.ixsaren.jcstock.busi.POJO.exchange.OrderRequest
import com.ixsaren.jcstock.busi.service.BusinessRequestService
import com.ixsaren.jcstock.common.AccountUtils
import com.ixsaren.jcstock.common.StatusBarUtils
import com.ixsaren.jcstock.common.userconfig.WatchlistCacheManager
import android.os.Looper
import android.graphics.Canvas
import android.graphics.Color
import com.ixsaren.jcstock.common.share.QrCodeUtil
import androidx.activity.result.ActivityResult
import com.ixsaren.jcstock.busi.POJO.HotSubjectParameter
import com.ixsaren.jcstock.busi.POJO.KLineBean
import com.ixsaren.jcstock.busi.POJO.klineindex.KLineIndex
import com.ixsaren.jcstock.busi.service.NewsService
import com.ixsaren.jcstock.common.JsonUtil
import io.netty.channel.ChannelFuture

// Stock detail page: requests K-line, intraday and stock data, keeps the trust list
// and deal census up to date, and routes pushed market messages to their handlers.
/**
 * 个股详情
 *
 * Stock detail screen that hosts the chart, company profile and fast-trade views, receives request
 * results as a MessageListener and follows push status as a PushStatusListener.
 *
 * Implementing CancelAdapt opts this screen out of AutoSize density adaptation, so its layouts use
 * the system density.
 *
 * Keeps per-section "loaded" flags so each section is requested once per load cycle, and
 * resetAndReload clears them to force a full refetch.
 */
class StockViewFragment : BaseStockFragment(), View.OnClickListener, MessageListener, PushStatusListener, CancelAdapt {


    /**
     * Title row of the stats section. It stays hidden until applyStockProfile runs with a market
     * bean already bound.
     */
    private var headerView: TitleAdapter? = null
    private var statsAdapter: StatsAdapter? = null
    private var chartAdapter: StockChartAdapter? = null
    private var transactionAdapter: TransactionAdapter? = null
    /**
     * Latest basic info. Only bindMarketData replaces it, and only with a non-null bean, so a null
     * reply keeps the previous one. Most requests and every pushed-message match read code and
     * exchange from it. toggleFavorite changes its flag, and setMarketBeanExt changes its
     * extension.
     */
    private var marketBean: MarketBean? = null
    /**
     * Request parameters shared by the K-line, H, detail, deal census, indicator and alt requests.
     * bindStockInfo fills code, exchange, kcount 400 and needBasicInfoExt. Later calls overwrite
     * stockRight, ktype, indexType and timer_line_type in place, so each request carries whatever
     * was set last.
     */
    private var stockParameter = StockParameter()
    /**
     * K-line request still in flight. While it is non-null, requestKLineData sends nothing.
     * handleMarketMessage clears it when the reply's uuid matches, and onFailMessage clears it on
     * a failure with code 34.
     */
    private var pendingRequest: StringRequest? = null
    /**
     * Maps each intraday request's uuid to the chart tab that was showing when it was sent.
     * handleIntradayData draws the reply on that tab even if the user has switched tabs in the
     * meantime.
     */
    private val tabTypes = HashMap<String, StockTabLayout.Type>()
    /**
     * The last trade ticks, keyed by buildTimeKey and so sorted by time, then by order number.
     * updateTrustList caps it at 15 entries. A tick whose key is already present replaces the
     * stored one instead of adding a second.
     */
    private var trustTimeline = TreeMap<Long, TrustBean>()

    /**
     * Maps each K-line request's uuid to "ktype-stockRight". For example, a daily request with
     * stockRight 1 is stored as "dk-1". handleMarketMessage removes the entry and passes the
     * string to the chart, so replies with no entry are dropped.
     */
    private var requestKtypeMap = HashMap<String, String>()

    /**
     * Sends one K-line request for the tab on screen. Each K-line tab maps to a short ktype code,
     * and the intraday tabs fall through to an empty ktype. The start and end dates are cleared so
     * that a range left in the shared stockParameter by an earlier request is not sent again.
     */
    private fun requestKLineData(value: Int? = null) {
        // One K-line request at a time. On a K-line tab, refreshContent calls this through
        // refreshStockRightValue and then again directly, and this guard makes the second call
        // return while the first is unanswered.
        if (pendingRequest != null) return
        var kType = ""
        when (getChartType()) {
            Type.DAY    -> kType = "dk"
            Type.WEEK   -> kType = "wk"
            Type.MONTH  -> kType = "mk"
            Type.MINUTE1    -> kType = "1k"
            Type.MINUTE5    -> kType = "5k"
            Type.MINUTE15   -> kType = "15k"
            Type.MINUTE30   -> kType = "30k"
            Type.MINUTE60   -> kType = "60k"
            else -> {}
        }
        var currentKType: String = kType

        // A given value, from a tab change or refreshStockRightValue, wins. Without one, index
        // products (type "I") on HK or US exchanges use 0, and every other product uses
        // AppState.defaultStockRight.
        if (value != null) stockParameter.stockRight = value
        else {
            if(TextUtils.equals(marketBean?.stockInfo?.type, "I")){
                if(AppSession.isHkCode(marketBean?.stockInfo?.exchange) || AppSession.isUsCode(marketBean?.stockInfo?.exchange)){
                    stockParameter.stockRight = 0
                } else {
                    stockParameter.stockRight = AppState.defaultStockRight
                }
            } else {
                stockParameter.stockRight = AppState.defaultStockRight
            }
        }
        // The user's buy/sell point setting is sent as "1" when on and as an empty string when
        // off.
        stockParameter.show_buy_sell_flag = if (UserConfig2.getInstance().getBsFlag()) "1" else ""
        stockParameter.ktype = currentKType
        stockParameter.strdate = null
        stockParameter.enddate = null

        pendingRequest = StockRequestFactory.getInstance(requireContext()).buildStockParamGRequest(this, stockParameter)
        // The reply is matched only by uuid, so the ktype and price adjustment this uuid asked for
        // are recorded here for handleMarketMessage.
        pendingRequest?.let { requestKtypeMap.put(it.uuid, currentKType + "-" + stockParameter.stockRight) }
    }

    /**
     * Stores the profile and redraws the stats section with the current market bean. The stats
     * title is shown only when a market bean is bound. With updateHalted, a bound bean also sets
     * isHalted, which stops requestStockParamH until resetAndReload clears it. bindMarketData
     * passes false, so rebinding basic info leaves the flag alone.
     */
    private fun applyStockProfile(profile: StockProfile?, updateHalted: Boolean = true) {
        stockProfile = profile
        statsAdapter?.updateData(marketBean, profile)
        headerView?.updateVisible(marketBean != null)
        if (updateHalted) isHalted = marketBean != null
    }

    /**
     * The list that swipes move through. Only a StockViewNewActivity host supplies one. Under any
     * other host this returns null and switchToAdjacentStock does nothing.
     */
    private fun getOptionalStockList(): List<OptionalStockBasicInfo>? {
        if (requireActivity() is StockViewNewActivity) return (requireActivity() as StockViewNewActivity).getStockList()
        return null
    }

    /**
     * Sends the H request unless isHalted is set. applyStockProfile sets the flag from a profile
     * reply, and resetAndReload clears it at the start of each cycle.
     */
    private fun requestStockParamH() {
        if (isHalted) return
        StockRequestFactory.getInstance(requireContext()).buildStockParamHRequest(this, stockParameter)
    }

    /**
     * A null census leaves the trades section untouched. Otherwise the census goes to the
     * transaction adapter with null in place of a trade list.
     */
    private fun updateDealCensus(census: DealCensus?) {
        if (census != null) {
            transactionAdapter?.update(marketBean, null, census)
        }
    }

    /**
     * Reads the current tab from the chart adapter. The !! means nothing may call this before
     * initChartAndTradeViews has created the adapter.
     */
    private fun getChartType(): StockTabLayout.Type = chartAdapter!!.currentType()

    /**
     * Merges an incoming trade list into trustTimeline and shows the newest 15, newest first. The
     * incoming entries are reversed first. Entries whose order or time is missing, or whose time
     * does not parse, get no key and are skipped. With checkContinuity, a gap between the last
     * stored order number and the incoming one triggers a full requestTrustList, and the incoming
     * entries are still merged.
     */
    private fun updateTrustList(list: TrustBean.StockTransactionList?, checkContinuity: Boolean? = false) {
        val newList = TrustBean.StockTransactionList()
        // A null or empty list changes nothing, not even the display.
        if (list == null || list.size == 0) return
        // Copies from the end backwards, so newList holds the incoming entries in reverse order
        // and newList.last() is the incoming list's first element.
        var i = list.size - 1
        while (i >= 0) {
            newList.add(list[i--])
        }

        // A gap in the order numbers means pushed entries were missed
        if (checkContinuity == true && newList.last().order != null && trustTimeline.size > 0) {
            val lastOrder = trustTimeline.lastEntry().value.order
            val incomingOrder = newList.last().order
            // Example: a stored last order of 100 and an incoming 103 gives 101 < 103, so the
            // whole list is fetched again. An incoming 101 is contiguous and sends no request.
            if (lastOrder != null && incomingOrder != null && lastOrder + 1 < incomingOrder) {
                requestTrustList()
            }
        }

        // Keys are unique per time and order pair, so re-sent ticks overwrite their earlier copies
        // instead of appearing twice.
        for(i in 0 until newList.size) {
            val key = buildTimeKey(newList[i].order, newList[i].time) ?: continue
            trustTimeline[key] = newList[i]
        }
        // newList is emptied so it can be reused as the output list below.
        newList.clear()

        // Example: 18 keys after merging give count 3, so the three smallest keys, which are the
        // oldest ticks, are removed and 15 remain. With fewer than 15 keys nothing is removed.
        var count: Int = if (trustTimeline.size < 15) 0 else (trustTimeline.size - 15)
        while (count-- > 0) {
            trustTimeline.remove(trustTimeline.firstKey())
        }

        // The map iterates in ascending key order and each value is inserted at the front, so the
        // list handed to the adapter runs from newest to oldest.
        for (trustBean in trustTimeline) {
            newList.add(0, trustBean.value)
        }

        transactionAdapter?.update(marketBean, newList)
    }

    /**
     * Requests intraday data when forced, or when the chart shows one of the three intraday tabs.
     * The session is "pre" for NOWPRE, "after" for NOWAFTER and "reg" otherwise, so a forced
     * request from a K-line tab asks for the regular session. Symbol and exchange fall back to
     * stockParameter before the first basic info arrives.
     */
    private fun requestIntradayData(param: Boolean = false) {
        if (param || getChartType() == Type.NOW || getChartType() == Type.NOWPRE || getChartType() == Type.NOWAFTER) {
            val pReq = StockParaReq()
            pReq.symbol = marketBean?.code ?: stockParameter.code
            pReq.exchange = marketBean?.exchange ?: stockParameter.exchange
            pReq.includeTradePoints = UserConfig2.getInstance().getBsFlag()
            pReq.marketSession = when (getChartType()) {
                Type.NOWPRE -> "pre"
                Type.NOWAFTER -> "after"
                else -> "reg"
            }
            val uuid = RequestService.getInstance(AppSession.getInstance().context)
                    .request(pReq, StockParaResp::class.java, this, "/stock/getIntradayData")
                    .uuid
            // Records the tab showing at send time. For a forced request from a K-line tab, that
            // is the K-line type, and handleIntradayData passes it on unchanged.
            tabTypes[uuid] = getChartType()
        }
    }

    /**
     * Converts pushed protobuf messages into the quote extension, price points, order book and
     * trade list objects. It also checks that a pushed message's market info belongs to the bound
     * stock.
     */
    private var priceConverter = StockDataConverter()

    // Key sorted by time first, then by order number
    private fun buildTimeKey(order: Int?, time: String?): Long? {
        // The time is stripped of ASCII and full-width colons and parsed as an integer. 100000000
        // + order is then appended as digits, which is nine digits for orders below 900000000.
        // Example: time "09:30:15" and order 42 give 93015 and 100000042, joined to
        // 93015100000042. A time that does not parse, or a null input, gives null.
        if (order == null || time == null) return null
        val base = 100000000L + order
        return try {
            "${time.replace(":".toRegex(), "").replace("：".toRegex(), "").toInt()}$base".toLong()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Set to true by onPushFuture when a subscription with isSub false succeeds, and cleared by
     * resetAndReload and by a successful isSub true request. While it is true, checkCanGetPush
     * does not subscribe again, and chart long presses leave the loader running.
     */
    private var isPushConnected = false
    /**
     * Set by the scroll listener when the first visible item is past position 0. It switches the
     * title bar between name/code and the price line, and it keeps bindMarket from running while
     * it is true.
     */
    private var firstLoad = false
    /**
     * Account refresh loop for the fast-trade panel. Each run, unless isRefreshing is set,
     * requests account info and posts itself again on handler after 3 seconds. The panel's
     * onRefresh callback removes it from both handlers.
     */
    private var refreshTask: Runnable? = null

    /**
     * Add-label dialog, opened when the group dialog is cancelled. stopMarketPush dismisses it
     * after a label is saved.
     */
    private var editDialog: EditAddTextDialog? = null

    private var chartReady = false

    private var isHalted = false

    private var stockProfile: StockProfile? = null
    /**
     * Set by resetAndReload so that the first pushed trade list after a reload is merged with the
     * order-number gap check. Status 7 clears it after each list.
     */
    private var expectTrustSnapshot = false

    /**
     * Handles one push event by its status code. Statuses 0 and 2 reload the page, and 3 reloads
     * when the TPReqRes result is not "0". Statuses 4 to 7, 24 and 25 carry quote data. Each of
     * these first offers the Level-2 kick dialog, then drops the message if its market info does
     * not match the bound stock. Status 10 with resType "1" reloads and drops the bound market
     * data, and 15 reloads today's orders.
     */
    private fun handleNettyStatus(event: NettyStatusEvent, fragment: StockViewFragment) {
        when (event.statusCode) {
            0 -> { fragment.refreshData() }
            1 -> { if( event.message is TickResClass.TPHeartInfo ) {
                val heartInfo = event.message as TickResClass.TPHeartInfo
            } }
            2 -> { fragment.refreshData() }
            3 -> {
                if(event.message is TickResClass.TPReqRes){
                    if("0" != (event.message as TickResClass.TPReqRes).resResult) fragment.refreshData()
                }
            }
            4 -> {
                // The extension is mapped before the market check. When basiext is "0", the
                // current market bean is checked and, if it matches, bound again through
                // bindMarketData. A mismatch returns before the extension is applied.
                val basiInfo = event.message as TickStockDetail.TPBasiInfo
                fragment.showLevel2KickDialog(basiInfo.marketInfo)
                val stockBasicInfoExt = fragment.priceConverter.mapBasicInfo(fragment.marketBean, null, basiInfo)
                if (StringUtils.isEqual("0", basiInfo.basiext)) {
                    if (!fragment.priceConverter.matchesMarket(fragment.marketBean, basiInfo.marketInfo)) return
                    fragment.bindMarketData(fragment.marketBean)
                }
                stockBasicInfoExt?.let { fragment.setMarketBeanExt(it) }
            }
            5 -> {
                val timerInfo = event.message as TickStockDetail.TPTimerInfo
                fragment.showLevel2KickDialog(timerInfo.marketInfo)

                if (!fragment.priceConverter.matchesMarket(fragment.marketBean, timerInfo.marketInfo)) return
                // Timer info goes to the tab on screen. Statuses 24 and 25 below send the same
                // kind of message to the pre-market and after-hours tabs instead.
                fragment.chartAdapter?.updatePricePoint(fragment.priceConverter.toPricePoints(timerInfo))
            }
            6 -> {
                val handicapInfo = event.message as TickStockDetail.TPHandicapInfo
                fragment.showLevel2KickDialog(handicapInfo.marketInfo)
                if (!fragment.priceConverter.matchesMarket(fragment.marketBean, handicapInfo.marketInfo)) return
                fragment.bindHandicap(fragment.priceConverter.toHandicap(handicapInfo))
            }
            7 -> {
                val lst = event.message as TickStockDetail.TPTrustInfoLst
                fragment.showLevel2KickDialog(lst.marketInfo)
                if (!fragment.priceConverter.matchesMarket(fragment.marketBean, lst.marketInfo)) return
                // The first trade list after a reload is merged with the gap check, and later
                // lists are merged without it.
                if (fragment.expectTrustSnapshot) {
                    fragment.updateTrustList(fragment.priceConverter.toTransactionList(lst), true)
                } else {
                    fragment.updateTrustList(fragment.priceConverter.toTransactionList(lst))
                }
                fragment.expectTrustSnapshot = false
            }
            10 -> { if(StringUtils.isEqual((event.message as TickStockDetail.TPResOper).resType, "1")) {
                // The force flag also clears isFirstMarketUpdate, so the next basic info takes the
                // first-update path in bindMarketData, including refreshContent.
                fragment.refreshData(true)
                fragment.bindHandicap(null)
            } }
            15 -> {
                if (event.message == null) {
                    return
                }
                var tpTradeRtn: TickStockDetail.TPTradeRtn = event.message as TickStockDetail.TPTradeRtn
                tpTradeRtn.tradeStatus
                // Any non-null trade return reloads today's orders for the daily order panel.
                fragment.requestTodayOrders()
            }
            24 -> {
                val timerInfo = event.message as TickStockDetail.TPTimerInfo
                fragment.showLevel2KickDialog(timerInfo.marketInfo)
                if (!fragment.priceConverter.matchesMarket(fragment.marketBean, timerInfo.marketInfo)) return
                fragment.chartAdapter?.updatePricePoint(fragment.priceConverter.toPricePoints(timerInfo), StockTabLayout.Type.NOWPRE)
            }
            25 -> {
                val timerInfo = event.message as TickStockDetail.TPTimerInfo
                fragment.showLevel2KickDialog(timerInfo.marketInfo)
                if (!fragment.priceConverter.matchesMarket(fragment.marketBean, timerInfo.marketInfo)) return
                fragment.chartAdapter?.updatePricePoint(fragment.priceConverter.toPricePoints(timerInfo), StockTabLayout.Type.NOWAFTER)
            }
            else -> {}
        }
    }
    private lateinit var binding: StockViewBinding
    private var quoteAdapter: EpsChartAdapter? = null
    /**
     * Lifecycle-bound loader whose ticks call refreshAll. It is created after bindStockInfo
     * because its id contains the stock code.
     */
    private var basicInfoLoader: RefreshScheduler? = null
    private var stockBasicInfo: OptionalStockBasicInfo? = null
    /**
     * Created without a Looper, so it posts to the thread that creates the fragment. It runs push
     * events, the account refresh loop and the order panel tasks, and onDestroy removes everything
     * posted to it.
     */
    private val handler = Handler()
    private var pendingRunnable: Runnable? = null
    private var marketAdapter2: MarketTipAdapter? = null
    private var relatedAdapter: TitleAdapter? = null
    private var bondAdapter: RelatedStockGroupAdapter? = null
    private var bottomAdapter: TitleAdapter? = null

    /**
     * Minimum horizontal fling distance in pixels: the screen height divided by 200. For example,
     * a 2400-pixel-high screen gives 12.
     */
    private val pageSize: Int
        get() = resources.displayMetrics.heightPixels / 200

    /**
     * Picks a value by exact screen width. For example, a 1080-pixel-wide screen gives 40, while
     * 1440 matches no case and gets the default 60.
     */
    private val chartPaddingRight: Int
        get() {
            var width = resources.displayMetrics.widthPixels
            width = when (width) {
                1080 -> 40
                1920 -> 90
                2170 -> 120
                else -> 60
            }
            return width
        }

    /**
     * Price format chosen from the bean in the first formatPrice call and kept afterwards. The
     * change value in the title bar uses the same format.
     */
    private var decimalFormat: JcDecimalFormat? = null
    private var isRefreshPending = false
    private var guessMarketAdapter: DelayTipAdapter? = null
    /**
     * Section adapters in screen order. Each init method appends to this list, and
     * setupRecyclerView hands it to delegateAdapter, so the order of the init calls there is the
     * vertical order on screen.
     */
    private var adapters = ArrayList<DelegateAdapter.Adapter<*>>()
    private var delegateAdapter: DelegateAdapter? = null

    /**
     * When true, refreshTask skips its run and does not post itself again. isLoading also reads
     * it.
     */
    private var isRefreshing: Boolean = false

    private var isLoaded = false

    /**
     * Handles the reply to a new order. A null OrderInfo only closes the progress dialog. On
     * success the trade panel is hidden and reset, today's orders are reloaded, and the list
     * scrolls to adapter index 5. With a funds account that index is dataAdapter: header 0, chart
     * 1, delay tip 2, order book 3, trades 4.
     */
    private fun onOrderSubmitted(info: OrderInfo?) {
        dismissProgressDialog()
        if (info == null) return

        Toast.makeText(requireActivity(), getString(R.string.str_order_submit_successful), Toast.LENGTH_SHORT).show()
        binding.tradeView.hideView()
        binding.tradeView.resetState()
        requestTodayOrders()
        val position = delegateAdapter?.findAdapterPositionByIndex(5) ?: 0
        binding.list.recyclerView.scrollToPosition(position)
    }

    /**
     * Renders the title strip of the share image off screen: name, exchange and quote time. It is
     * measured at the exact width returned by AppState.getScreenDensity with an unbounded height,
     * laid out, and read from the drawing cache.
     */
    private fun makeTitleBitmap(): Bitmap {
        val titleBinding = ShareStockTitleBinding.inflate(layoutInflater)
        com.zhy.changeskin.SkinManager.getInstance().injectSkin(titleBinding.getRoot())

        titleBinding.tvTitle.text = stockBasicInfo?.stockInfo?.name
        titleBinding.marketTip.text = stockBasicInfo?.stockInfo?.exchange
        val time = (marketBean?.stockInfo?.timeInfo?.toString() ?: "")
            .let { it.substring(it.indexOf(" ") + 1) }
        titleBinding.tvVoiceTitle.text = time

        val root = titleBinding.root
        root.isDrawingCacheEnabled = true
        root.measure(
            View.MeasureSpec.makeMeasureSpec(AppState.getScreenDensity(requireContext(), true), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        return root.drawingCache
    }

    /**
     * A failed reply, or one with a non-zero code, still opens the share board, only with a null
     * title.
     */
    private fun loadQrCode(resp: QrCodeResp?) {
        if (resp == null || resp.code != 0) {
            TitleUpdateTask(null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
            return
        }
        TitleUpdateTask(resp.data).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * Fetches the last 15 trades. A fresh parameter object is used so the shared stockParameter
     * keeps its kcount of 400, and 15 matches the cap in updateTrustList.
     */
    private fun requestTrustList() {
        val stockParameter = StockParameter()
        stockParameter.exchange = marketBean?.exchange
        stockParameter.code = marketBean?.code
        stockParameter.kcount = 15
        StockRequestFactory.getInstance(requireContext()).buildStockParamIRequest(this, stockParameter)
    }

    /**
     * Runs after a label is saved. It closes the add-label dialog and sends the request built by
     * the factory's buildURequest.
     */
    private fun stopMarketPush() {
        editDialog?.dismiss()
        StockRequestFactory.getInstance(AppSession.getInstance().context).buildURequest(this)
    }

    private fun subscribeTradeUpdates() {
        MarketDataService.getInstance(requireContext()).requestStockRanking(this)
    }

    /**
     * Returns an empty string for a null price or bean, which updatePriceHeader then shows as a
     * placeholder.
     */
    private fun formatPrice(stockInfo: MarketBean?, price: Double?): String {
        if (price == null || stockInfo == null) return ""
        if (decimalFormat == null) {
            decimalFormat = FormatUtils.getPriceFormat(stockInfo.closePx, stockInfo)
        }
        return decimalFormat!!.format(price)
    }

    /**
     * A null list, or a list without trade types, leaves the trade panel as it is.
     */
    private fun updateTradeType(tradeTypeList: TradeType.TradeTypeList?) {
        if (tradeTypeList == null || tradeTypeList.tradeTypes == null) return

        binding.tradeView.setTradeType(tradeTypeList)
    }

    // Collapses every panel except the one with the given view id
    private fun switchTab(tabId: Int) {
        if (tabId == binding.tradeView.id) {
            binding.positionView.hide()
            binding.dailyOrderView.hide()
            binding.transactionView.hide()
        } else if (tabId == binding.positionView.id) {
            binding.tradeView.hideView()
            binding.dailyOrderView.hide()
            binding.transactionView.hide()
        } else if (tabId == binding.dailyOrderView.id) {
            binding.tradeView.hideView()
            binding.positionView.hide()
            binding.transactionView.hide()
        } else if (tabId == binding.transactionView.id) {
            binding.tradeView.hideView()
            binding.positionView.hide()
            binding.dailyOrderView.hide()
        }
    }

    /**
     * Creates the delay tip row. Renew asks StockDisplayUtils to refresh the bound quote and hides
     * the tip, and does nothing before the first basic info. Update opens GuessMarketActivity for
     * Level-2, and returning from it reloads the page through onTradeResult.
     */
    private fun initGuessMarketAdapter() {
        val context = requireContext()
        guessMarketAdapter = DelayTipAdapter(context, object : DelayTipAdapter.DelayTipListener {
            override fun onRenewClick() {
                val bean = marketBean
                if (bean != null) {
                    StockDisplayUtils.refreshMarketData(bean)
                    guessMarketAdapter?.setTipVisible(false)
                }
            }

            override fun onUpdateClick() {
                val intent = Intent(requireActivity(), GuessMarketActivity::class.java)
                intent.putExtra("type", "level_2_advance")
                activityLauncher?.launch(intent)
            }
        })
        adapters.add(guessMarketAdapter!!)
    }

    /**
     * Creates every section adapter in display order, then the layout manager, a view pool and the
     * DelegateAdapter. layoutManager is lateinit and assigned here. The scroll listener added in
     * setupViews reads it, which works because scroll events only arrive after this method has
     * run.
     */
    private fun setupRecyclerView() {
        addAdrAdapter()
        initChartAndTradeViews()
        initGuessMarketAdapter()
        addDetailAdapter()
        initTransactionAdapter()
        initActionHandlers()
        initStatsAdapters()
        initQuoteAdapter()
        initNewsAdapter()
        initCompanyProfileAdapter()
        initAdapters()
        initRelatedStocksAdapter()
        initLinkAdapter()
        initMarketAdapter()
        layoutManager = VirtualLayoutManager(requireContext())
        binding.list?.recyclerView?.layoutManager = layoutManager
        val pool = RecyclerView.RecycledViewPool()
        binding.list?.recyclerView?.setRecycledViewPool(pool)
        // Caps spare views per view type: 18 for type 16, 3 for type 19 and 1 for each other
        // listed type. Types not listed keep the pool's default.
        pool.setMaxRecycledViews(11, 1)
        pool.setMaxRecycledViews(12, 1)
        pool.setMaxRecycledViews(14, 1)
        pool.setMaxRecycledViews(16, 18)
        pool.setMaxRecycledViews(17, 1)
        pool.setMaxRecycledViews(22, 1)
        pool.setMaxRecycledViews(23, 1)
        pool.setMaxRecycledViews(18, 1)
        pool.setMaxRecycledViews(19, 3)
        pool.setMaxRecycledViews(20, 1)
        delegateAdapter = DelegateAdapter(layoutManager, true)
        delegateAdapter?.addAdapters(adapters)
        binding.list?.recyclerView?.adapter = delegateAdapter
        // Every touch on the list first goes through touchIntercept, which can consume it while
        // the trade panel is open.
        binding.list.recyclerView.setOnTouchListener { v, event ->
            this@StockViewFragment.touchIntercept(v, event)
        }
        (binding.list.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    /**
     * The scheduler id is the page id followed by the stock code. No basic info is bound yet at
     * this point, so getPageId returns the stock page id. An unknown code adds an empty string.
     */
    private fun initBasicInfoLoader() {
        val code = stockBasicInfo?.stockInfo?.code ?: ""
        basicInfoLoader = RefreshScheduler(
            lifecycle,
            getPageId() + code,
            object : RefreshScheduler.RefreshCallback {
                override fun onRefresh() {
                    LogUtils.e(getPageId(), "onGetBasic")
                    refreshAll()
                }
            }
        )
    }

    // While the trade panel is being edited, a touch on the list only hides the keyboard
    private fun touchIntercept(v: View, event: MotionEvent): Boolean {
        if (binding.tradeView.isShowing()) {
            hideSoftInput()
            return true
        }
        // During a refresh or load, a drag on the list stops the parent from taking over the
        // gesture.
        if (isLoading() && event.action == MotionEvent.ACTION_MOVE) {
            v.parent.requestDisallowInterceptTouchEvent(true)
        }
        return false
    }

    /**
     * Creates the related stocks section: a title, hidden until setRelatedStocks gets a non-empty
     * list, and a group list. Tapping a stock opens a new detail page built from its code,
     * exchange and name only.
     */
    private fun initRelatedStocksAdapter() {
        val context = requireContext()
        relatedAdapter = TitleAdapter(context, ResourceUtils.getString(R.string.str_stock_about_related_stocks))
        relatedAdapter?.updateVisible(false)
        bondAdapter = RelatedStockGroupAdapter(context, object : RelatedStockGroupAdapter.OnGroupStockClickListener {
            override fun onStockClick(stock: RelatedStockBean) {
                val stockInfo = OptionalStockBasicInfo().apply {
                    this.stockInfo = StockInfo().apply {
                        this.code = stock.code
                        this.exchange = stock.exchange
                        this.name = stock.name
                    }
                }
                activityLauncher?.launch(StockViewNewActivity.createIntent(requireActivity(), stockInfo))
            }
        })
        adapters.add(relatedAdapter!!)
        adapters.add(bondAdapter!!)
    }

    private fun initMarketAdapter() {
        val activity = requireActivity()
        marketAdapter2 = MarketTipAdapter(activity)
        adapters.add(marketAdapter2!!)
    }

    private var headerAdapter: DetailsAdapter? = null
    private var handicapAdapter: HandicapAdapter2? = null
    private var dataAdapter: TradeActionAdapter? = null
    private var etfBasicInfoAdapter: EtfOverviewAdapter? = null
    private var etfAnnualReturnAdapter: EtfAnnualReturnAdapter? = null
    private var companyProfileHolderAdapter: CompanyProfileAdapter? = null
    private var newsListAdapter: StockNewsAdapter? = null


    private var hasPendingRequest: Boolean = false
    private var stockParaResp: StockParaResp? = null

    private var activityLauncher: ActivityResultLauncher<Intent>? = null
    private var labelEditor: EditStockGroupDialog? = null

    private var isSubscribed = false
    private var isFirstResume = true
    private var isFullScreen = false
    private var currentTabName: String? = null


    /**
     * Reads the stock and the from-search flag from the arguments, using the companion's current
     * keys, then fills the shared request parameters and the title bar. A missing or empty code
     * finishes the host activity.
     */
    private fun bindStockInfo() {

        stockBasicInfo = requireArguments().getSerializable(StockViewFragment.Companion.OPTIONAL_INFO_ARG) as? OptionalStockBasicInfo
        hasPendingRequest = requireArguments().getBoolean(StockViewFragment.Companion.fromSearchKey, false)

        stockParameter.exchange = stockBasicInfo?.stockInfo?.exchange
        stockParameter.code = stockBasicInfo?.stockInfo?.code
        stockParameter.needBasicInfoExt = "Y"
        stockParameter.kcount = 400

        binding.title?.tvTitle?.text = stockBasicInfo?.stockInfo?.name
        binding.title?.tvVoiceTitle?.text = stockBasicInfo?.stockInfo?.code

        if (stockParameter.code == null || stockParameter.code!!.isEmpty()) {
            requireActivity().finish()
        }

        subscribeTradeUpdates()

    }
    private var isDataLoaded = false
    private var brokerAccountLoaded = false
    private var isPaused = false

    /**
     * Asks the server to change the favourite state, based on marketBean.flag: 1 removes
     * (optionType "0") and 0 adds (optionType "1"). When adding and the user has groups that can
     * be deleted, the group dialog takes over, sends its own save request, and this method
     * returns. The local flag changes only when the reply reaches toggleFavorite.
     */
    private fun sendFavoriteRequest() {
        if (stockBasicInfo == null || marketBean == null) return

        try {
            val req = StockParameter()
            req.exchange = stockBasicInfo?.stockInfo?.exchange
            req.code = stockBasicInfo?.stockInfo?.code
            if (marketBean?.flag != null && marketBean?.flag == 1) {
                showLoading(getString(AppResources.StringRes.str_on_cancel))
                req.optionType = "0"

                StatUtils.reportBatch(getStringSafe(AppResources.StringRes.log_stock_detail), null, getStringSafe(AppResources.StringRes.log_remove_stock_favorite))
            } else if (marketBean != null && marketBean!!.flag != null && marketBean!!.flag == 0) {
                req.optionType = "1"
                StatUtils.reportBatch(getStringSafe(AppResources.StringRes.log_stock_detail), null, getStringSafe(AppResources.StringRes.log_add_stock_favorite))

                val savedLabels: List<OptionalLabelInfo> = StockUtilsKt.getCanDelLabels()
                if (savedLabels.isNotEmpty()) {
                    val newList: MutableList<OptionalLabelInfo> = ArrayList()
                    newList.addAll(savedLabels)
                    labelEditor = EditStockGroupDialog(requireContext(), newList, object : EditStockGroupDialog.Listener {


                        // Sends only the groups the user ticked. The "/stock/saveOptionalStock"
                        // reply closes this dialog and toggles the flag.
                        override fun onSave(dialog: EditStockGroupDialog, labels: List<OptionalLabelInfo>) {

                            val req = StockParameter()
                            req.optionType = "1"
                            req.code = marketBean?.code
                            req.exchange = marketBean?.exchange
                            val markedLabels: MutableList<OptionalLabelInfo> = ArrayList()
                            for (labelInfo in labels) {
                                if (labelInfo.isMarked) {
                                    markedLabels.add(labelInfo)
                                }
                            }


                            val array = ArrayList<String>()
                            for (labelInfo in markedLabels) {
                                labelInfo.label?.let { array.add(it) }
                            }
                            req.labels = array.toTypedArray()

                            RequestService.getInstance(AppSession.getInstance().context).post(req, this@StockViewFragment, "/stock/saveOptionalStock")

                        }

                        // Cancelling the group choice saves nothing. It opens the add-label dialog
                        // instead.
                        override fun onCancel() {

                            editDialog = (EditAddTextDialog.create(requireContext(), EditAddTextDialog.DialogType.DIALOG_TYPE_ADD, null, WatchlistLabelCallback(this@StockViewFragment)))
                            editDialog?.show()
                        }

                    })
                    labelEditor!!.show()
                    return
                }
                showLoading(getString(AppResources.StringRes.str_on_add))
            }

            StockRequestFactory.getInstance(AppSession.getInstance().context).saveOptionalStock(this, req)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Creates the order book section. Its bean is set on the first basic info of each cycle, and
     * updateHandicap runs for each order book reply or push.
     */
    private fun addDetailAdapter() {
        handicapAdapter = HandicapAdapter2(requireActivity(), null)
        adapters.add(handicapAdapter!!)
    }


    /**
     * Creates the quote header section. Tapping the price opens the fast-trade panel at the last
     * price, the share action shows the ADR conversion note with the related stock's ratio, a tag
     * tap shows the tags popup, and a related stock tap opens that stock's page.
     */
    private fun addAdrAdapter() {
        val handler = object : DetailsAdapter.DetailsListener {

            override fun onPriceTap(marketBean: MarketBean) {
                notifyPriceChanged(marketBean.lastPx, true)
            }

            override fun onShareClick(marketBean: MarketBean) {
                DialogHelper2.showTitledAlert(requireContext(), getString(AppResources.StringRes.str_adr_exchange_price), getString(AppResources.StringRes.str_adr_tips, marketBean.relatedStock?.adr_roe), null)
            }

            override fun onItemClick(marketBean: MarketBean, view: View) {
                val popup = DialogHelper2.createMarketTagsPopup(requireActivity(), marketBean)
                popup.showAsDropDown(view)
            }

            override fun onStockClick(relatedStock: MarketBean) {
                val optionalStockBasicInfo1 = OptionalStockBasicInfo()
                val stockInfo = StockInfo()
                stockInfo.code = relatedStock.code
                stockInfo.exchange = relatedStock.exchange
                stockInfo.name = relatedStock.name
                optionalStockBasicInfo1.stockInfo = stockInfo
                activityLauncher?.launch(
                    StockViewNewActivity.createIntent(
                        requireContext(),
                        optionalStockBasicInfo1
                    )
                )
            }
        }

        val detailsAdapter = DetailsAdapter(requireActivity(), handler)
        headerAdapter = detailsAdapter
        adapters.add(headerAdapter!!)
    }


    /**
     * Checks run before trading. A user of userType 6 is sent to LoginActivity2. With a cached
     * broker account, a missing ID record first triggers requestVerifyCode. Options also need a
     * special account type, then ID info and a derivative account, each with its own dialog.
     * Without a cached broker account these checks are skipped. If all checks pass, the host gets
     * result 101 and openTrade runs.
     */
    private fun checkAndProceed(flag: Boolean) {
        val market = marketBean
        if (market?.stockInfo == null) {
            return
        }

        val type = AppSession.getInstance().user.userType
        if (type != 6) {
            if (AppSession.getInstance().hasCachedBrokerAccount()) {
                //如果还没有身份信息，先做身份校验
                if (AppState.idInfoDetail == null) {
                    requestVerifyCode()
                    return
                }

                if (StockViewUtils.isOptionBean(marketBean)) {
                    if (!(TradeFormatUtils.isSpecialAccountType() != null && TradeFormatUtils.isSpecialAccountType()!!)) {
                        //去升级
                        DialogHelper2.showUpgradeTips(requireActivity(), object : ConfirmDialog.OnButtonClickListener {
                            override fun onClick(dialog: ConfirmDialog) {
                                PageNavigator.openBrowserOrUpgradeAccount(requireActivity(), true)
                            }
                        })

                        return
                    } else if (!TradeFormatUtils.hasIdInfo(requireActivity()) || !TradeFormatUtils.isDerivativeAccount()) {
                        DialogHelper2.showAccountUpgradeDialog(requireActivity(), !TradeFormatUtils.hasIdInfo(requireActivity()), !TradeFormatUtils.isDerivativeAccount())
                        return
                    }
                }
            }
            requireActivity().setResult(101)
            openTrade(flag)
        } else {
            val intent = Intent(requireActivity(), LoginActivity2::class.java)
            activityLauncher?.launch(intent)
        }

    }
    private var cancelTask: Runnable? = null
    private var gestureDetector: GestureDetector? = null

    private fun initGestureDetector() {
        // Example: a 1080 x 2400 screen accepts flings that start with x between 216 and 864 and y
        // between 240 and 1200.
        val screenWidth = resources.displayMetrics.widthPixels
        val screenHeight = resources.displayMetrics.heightPixels

        // Flings are only handled inside this central area of the screen
        val threshold = screenWidth * 0.2f
        val rightThreshold = screenWidth * 0.8f
        val topThreshold = screenHeight * 0.1f
        val bottomThreshold = screenHeight * 0.5f

        gestureDetector = GestureDetector(requireActivity(), object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                if (e1 == null) return false
                if (isChartLongPress()) return false

                // Flings that start on the time or K-line chart are left to the chart.
                if (computeHeaderBounds().contains(e1.x.toInt(), e1.y.toInt())) {
                    return false
                }
                val diffX = e2.x - e1.x
                val diffY = e2.y - e1.y

                LogUtils.e("GestureDetector", e1.x.toString() + ":" + threshold + "-" + rightThreshold + "===YYY=" + e1.y + ":" + topThreshold + "-" + bottomThreshold)
                if ((e1.x) < threshold || (e1.x) > rightThreshold || (e1.y) < topThreshold || (e1.y) > bottomThreshold) {
                    return false
                }

                // Ensure the gesture is more horizontal than vertical
                if (abs(diffX) < abs(diffY) * 2) {
                    return false
                }

                // Example on a 1080 x 2400 screen: the finger must travel more than 12 pixels and
                // move faster than 5 pixels per second horizontally. A fling to the right shows
                // the previous stock, and a fling to the left shows the next one.
                val isRightFling = diffX > pageSize && abs(velocityX) > pageCount
                val isLeftFling = diffX < -pageSize && abs(velocityX) > pageCount

                if (isRightFling) {
                    switchToAdjacentStock(false)
                    return true
                }
                if (isLeftFling) {
                    switchToAdjacentStock(true)
                    return true
                }

                return false
            }
        })

        binding.list.refreshLayout.setDetector(gestureDetector)
    }


    /**
     * Empties every section, the trade cache and the intraday tab map before another stock is
     * shown. It then starts a new load cycle with clearMarketData, so the next basic info is
     * handled as the first one. The loader is not restarted here.
     */
    private fun clearAdapters(optionalInfo: OptionalStockBasicInfo?) {

        headerAdapter?.clear()

        chartAdapter?.clear()

        handicapAdapter?.clear()
        transactionAdapter?.clear()
        quoteAdapter?.clear()
        headerView?.updateVisible(false)

        statsAdapter?.clear()
        dataAdapter?.clear()

        etfBasicInfoAdapter?.clear()
        etfAnnualReturnAdapter?.clear()

        companyProfileHolderAdapter?.clear()

        bottomAdapter?.updateVisible(false)
        newsListAdapter?.clear()

        relatedAdapter?.updateVisible(false)
        bondAdapter?.clear()

        delegateAdapter?.notifyDataSetChanged()

        stockParaResp = null

        trustTimeline.clear()
        tabTypes.clear()

        resetAndReload(true, false)
    }
    /**
     * Alias for basicInfoLoader. Chart long presses pause and resume the loader through this name.
     */
    private val pushClient: RefreshScheduler? get() = basicInfoLoader
    private var titleAdapter: TitleAdapter? = null
    private var epsChartAdapter: EpsChartAdapter? = null
    /**
     * Long-press flags for the two charts. While either is set, flings are ignored, and the
     * refresh layout is told through setIsChartLongPress.
     */
    private var isKLineLongPress = false
    private var isTimeLongPress = false
    private var dataLoaded = false
    private var dataLoaded2 = false
    /**
     * Number keyboard for the trade panel, created by showKeyboard(EditText) on first use.
     */
    private var keyboardUtil: TradeKeyboardUtil? = null
    /**
     * Second handler, used by notifyPriceChanged to start the trade type request and the first run
     * of the account refresh loop.
     */
    private val mHandler = Handler()
    /**
     * Minimum horizontal fling speed: the screen width divided by 200. For example, a
     * 1080-pixel-wide screen gives 5.
     */
    private val pageCount: Int
        get() = resources.displayMetrics.widthPixels / 200

    private fun updateFavoriteButton(isFavorite: Boolean) {
        if (isFavorite) {
            binding.bottom.tvContent1.setText(ResourceUtils.getString2(AppResources.StringRes.str_remove_stock_favorite))
            binding.bottom.imgIcon1.setImageResource(LunaResourceMapper.mapShape(AppResources.DrawableRes.jc_icon_stock_optional_selected))
        } else {
            binding.bottom.tvContent1.setText(ResourceUtils.getString2(AppResources.StringRes.str_add_stock_favorite))

            binding.bottom.imgIcon1.setImageResource(LunaResourceMapper.mapShape(AppResources.DrawableRes.jc_icon_stock_optional))
        }
    }

    /**
     * Returns true when the keyboard exists and is VISIBLE. showKeyboard(EditText) uses this to
     * only retarget a keyboard that is already open.
     */
    private fun isKeyboardClosed(): Boolean {
        val keyboard = keyboardUtil
        return keyboard != null && keyboard.getVisibility() == View.VISIBLE
    }

    /**
     * Opens the fast-trade panel at a price: the given one, else the last price, else none.
     * Without a local broker account it shows the not-opened toast when showToast is set.
     * marketBean must be bound, since it is read with !!. The trade type request and the refresh
     * loop are posted, not run, so they start after the current event finishes.
     */
    private fun notifyPriceChanged(price: Double? = null, showToast: Boolean = false) {
        if (AppSession.getInstance().getLocalBrokerAccount(false) == null) {
            if (showToast) {
                Toast.makeText(
                    requireActivity(),
                    getString(AppResources.StringRes.str_not_open_account),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else if (!isCryptoMarket() || AppSession.getInstance()
                .getAccountNo() != null
        ) {
            // Crypto products must also be margin-borrowable. Other markets skip both checks.
            if (!isCryptoMarket() || StockUtilsKt.isMarginBorrowable(marketBean)) {
                val fastTrade = binding.tradeView
                val bean: MarketBean = marketBean!!
                var priceText: String? = null
                if (price != null) {
                    priceText = price.toString()
                } else if (marketBean?.lastPx != null) {
                    priceText = marketBean?.lastPx?.toString()
                }
                fastTrade.bindMarketBean(bean, priceText)
                mHandler.post { this@StockViewFragment.requestTradeType() }
                mHandler.post(refreshTask!!)
            }
        }
    }

    /**
     * The reply goes to applyBrokerAccounts, which reads the positions asked for by includingPosi
     * "1".
     */
    private fun requestAccountInfo() {
        val brokerLoginInfo = BrokerLoginInfo()
        // Crypto queries use the fund broker account and other markets use the regular broker
        // account.
        brokerLoginInfo.login = if (isCryptoMarket()) {
            AppSession.getInstance().getFundBrokerAccount()
        } else {
            AppSession.getInstance().getBrokerAccount()
        }
        brokerLoginInfo.includingPosi = "1"
        RequestService.getInstance(requireContext())
            .post(brokerLoginInfo, BrokerAccountInfo.BrokerAccountInfoList::class.java, this, "/exchangeOMS/getAccountInfo")
    }

    private fun initCompanyProfileAdapter() {
        companyProfileHolderAdapter = CompanyProfileAdapter(requireActivity(), object :
            CompanyProfileAdapter.WebsiteClickListener {
            override fun onWebsiteClick(url: String) {
                try {
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        PageNavigator.openBrowser(requireActivity(), url)
                    } else {
                        PageNavigator.openBrowser(
                            requireActivity(),
                            Uri.parse("http://" + url).toString()
                        )
                    }
                } catch (e: Exception) {
                    LogUtils.error(requireActivity().localClassName, e)
                }
            }
        })
        adapters.add(companyProfileHolderAdapter as CompanyProfileAdapter)
    }

    /**
     * 顶部图表与交易模块
     */
    private fun initChartAndTradeViews() {
        chartAdapter = StockChartAdapter(
            requireContext(),
            null,
            object : StockChartAdapter.Callbacks {

                // Opens the landscape chart at the matching tab index. Intraday tabs use index 0
                // and also pass the tab's ordinal as currentType. Day is 1, week 2 and month 3,
                // then 4 to 8 for 1, 5, 15, 30 and 60 minutes. Any other type opens index 0.
                override fun onTypeChanged(type: StockTabLayout.Type) {
                    val intent = Intent()
                    intent.setClass(requireActivity(), StockViewLandscapeActivity::class.java)
                    val bundle = Bundle()
                    bundle.putSerializable("stockinfo", marketBean)
                    if (type == StockTabLayout.Type.NOW || type == StockTabLayout.Type.NOWPRE || type == StockTabLayout.Type.NOWAFTER) {
                        bundle.putInt("currentTabIndex", 0)
                        bundle.putInt("currentType", type.ordinal)
                    } else if (type === StockTabLayout.Type.DAY) {
                        bundle.putInt("currentTabIndex", 1)
                    } else if (type === StockTabLayout.Type.WEEK) {
                        bundle.putInt("currentTabIndex", 2)
                    } else if (type === StockTabLayout.Type.MONTH) {
                        bundle.putInt("currentTabIndex", 3)
                    } else if (type === StockTabLayout.Type.MINUTE1) {
                        bundle.putInt("currentTabIndex", 4)
                    } else if (type === StockTabLayout.Type.MINUTE5) {
                        bundle.putInt("currentTabIndex", 5)
                    } else if (type === StockTabLayout.Type.MINUTE15) {
                        bundle.putInt("currentTabIndex", 6)
                    } else if (type === StockTabLayout.Type.MINUTE30) {
                        bundle.putInt("currentTabIndex", 7)
                    } else if (type === StockTabLayout.Type.MINUTE60) {
                        bundle.putInt("currentTabIndex", 8)
                    } else {
                        bundle.putInt("currentTabIndex", 0)
                    }
                    intent.putExtras(bundle)
                    startActivity(intent)
                }

                // On a tab switch: intraday data is requested (sent only on intraday tabs),
                // K-lines are requested again (skipped on intraday tabs), the tab is saved as the
                // default, and indicator data is refreshed when an indicator is chosen.
                override fun onTabSelected(type: StockTabLayout.Type) {
                    requestIntradayData()
                    refreshStockRightValue()
                    UserConfig2.getInstance().setChartTabDefault(type)
                    if (!stockParameter.indexType.isNullOrEmpty()) {
                        requestIndexQuotes()
                    }
                }

                // The first type in the list sets the price adjustment: forward -1, actual 0,
                // backward 1. Any other type keeps the current value. K-line and intraday data are
                // then requested again.
                override fun onTabsChanged(types: List<SettingStockTabDialog.Type>?) {
                    if (types != null && types.isNotEmpty()) {
                        when (types[0]) {
                            SettingStockTabDialog.Type.ADJ_FWD -> stockParameter.stockRight = -1
                            SettingStockTabDialog.Type.ACTUAL -> stockParameter.stockRight = 0
                            SettingStockTabDialog.Type.ADJ_BWD -> stockParameter.stockRight = 1
                            else -> {}
                        }
                    }

                    requestKLineData(stockParameter.stockRight)
                    requestIntradayData()

                }

                // Long press on the time chart. The header shows the pressed point. While quotes
                // are not pushed, the loader pauses for the press and restarts when it ends. While
                // they are pushed, the loader keeps running.
                override fun onTimeSelected(isSelected: Boolean, timeBean: TimeBean?, flag: Double) {
                    LogUtils.d("onTimeChartLongPress press" + isSelected + " preClose " + flag + " timeBean" + timeBean + " ")
                    isTimeLongPress = isSelected
                    binding.list.refreshLayout.setIsChartLongPress(isChartLongPress())

                    val timeBeanRef = timeBean

                    val recyclerView = binding.list?.recyclerView
                    // RecyclerView does not accept adapter changes while it computes layout, so
                    // during layout the header update is posted to run afterwards.
                    if (recyclerView?.isComputingLayout == true) {
                        binding.list?.recyclerView?.post {
                            headerAdapter?.setTimeData(isSelected, timeBeanRef, flag);
                        }
                    } else {
                        headerAdapter?.setTimeData(isSelected, timeBeanRef, flag);
                    }

                    if (isTradeLoaded()) {
                        return
                    }
                    if (isSelected) {
                        val pushClient = pushClient
                        if (pushClient != null) {
                            pushClient.cancelRefresh()
                        }
                    } else {
                        val pushClient2 = pushClient
                        if (pushClient2 != null) {
                            pushClient2.start()
                        }
                    }

                }

                // Same steps as onTimeSelected, for a long press on the K-line chart.
                override fun onKLineSelected(isLongPress: Boolean, quotePo: KLineEntity?) {
                    LogUtils.d("onKLineChartLongPress press " + isLongPress + " timeBean" + quotePo)
                    isKLineLongPress = isLongPress
                    binding.list.refreshLayout.setIsChartLongPress(isChartLongPress())

                    val quotePoRef = quotePo
                    val recyclerView = binding.list?.recyclerView
                    if (recyclerView?.isComputingLayout == true) {
                        binding.list?.recyclerView?.post {
                            headerAdapter?.setQuoteData(isLongPress, quotePoRef);
                        }
                    } else {
                        headerAdapter?.setQuoteData(isLongPress, quotePoRef);
                    }
                    if (isTradeLoaded()) {
                        return
                    }
                    if (isLongPress) {
                        pushClient?.cancelRefresh()
                    } else {
                        pushClient?.start()
                    }
                }

                // Tapping "VOL" clears the indicator and reloads K-lines. Any other code becomes
                // indexType, and data for that indicator is requested.
                override fun onCodeClicked(code: String) {
                    if (TextUtils.equals("VOL", code)) {
                        stockParameter.indexType = null
                        refreshStockRightValue()
                    } else {
                        stockParameter.indexType = code
                        requestIndexQuotes()
                    }
                }

                override fun onPriceSelected(price: Double?) {
                    notifyPriceChanged(price, true)
                }

                // Opens this stock's order list for the range chosen on the chart. Both dates
                // arrive as numeric strings, and the end date goes through formatNextDay.
                override fun onTradeRequested(startDate: String, endDate: String) {
                    startActivity(
                        OrderListActivity.createIntent(
                            requireActivity(),
                            0,
                            marketBean?.code,
                            DateUtils.formatDate(startDate.toLong()),
                            DateUtils.formatNextDay(endDate.toLong()), true
                        )
                    )
                }

            })
        adapters.add(chartAdapter as StockChartAdapter)

        refreshTask = Runnable {
            if (!isRefreshing) {
                refreshTick(this)
            }
        }

        binding.tradeView.callback = (object : FastTradeView.TradeCallback {
            override fun onTradeSubmit() {
                hideSoftInput()
            }

            override fun onAmountFocused(view: EditText) {
                showKeyboard(view)
            }

            // Closing the panel stops the account refresh loop. The task is removed from both
            // handlers because its first run is posted on mHandler and later runs on handler.
            override fun onRefresh() {
                binding.tradeView.hideView()
                mHandler.removeCallbacks(refreshTask!!)
                handler.removeCallbacks(refreshTask!!)
            }

            // Shows a loading dialog, then submits the order. A successful reply goes to
            // onOrderSubmitted, and a failure goes to the "/exchange/stockOrder" branch of
            // onFailMessage.
            override fun onOrderSubmit(stockOrder: StockOrderNew) {
                showDefaultLoading()
                RequestService.getInstance(AppSession.getInstance().context).post(
                    stockOrder, OrderInfo::class.java, this@StockViewFragment,
                    "/exchange/stockOrder"
                )
            }

            // US stocks that are not options and lack margin flag 1 show the short-sell notice.
            // Other markets show nothing.
            override fun onPriceRefresh() {
                if (marketBean?.stockInfo == null) return
                if (AppSession.isUsCode(marketBean?.exchange)) {
                    // stocks with margin flag 1 need no short-sell notice
                    if (marketBean?.stockInfo?.margin != null && marketBean?.stockInfo?.margin == 1) {
                        return
                    }
                    if (!StockViewUtils.isOptionBean(marketBean)) {
                        DialogManagerKt.showShortSellTips(requireActivity())
                    }
                }
            }

            // Runs the trade checks with true, the same value the Buy button passes.
            override fun onCloseRequested() {
                setFinancialVisible(this@StockViewFragment, true)
            }
        })
    }
    private var financialLoaded = false //财报加载完毕
    private var marketAdapter: ActionButtonAdapter? = null
    private var isFirstMarketUpdate = false
    private var pollTask: Runnable? = null
    private var delayedTask: Runnable? = null

    /**
     * Creates the news section: a title, the list and a more button, all hidden until bindNews
     * gets news. Tapping a news item opens NewsActivity with its fields copied into a
     * NewsThumbnail and channel "50". The button opens the market news list.
     */
    private fun initAdapters() {
        bottomAdapter = TitleAdapter(requireActivity(), ResourceUtils.getString2(AppResources.StringRes.str_stock_about_related_news))
        bottomAdapter?.updateVisible(false) // Initially hidden
        newsListAdapter = StockNewsAdapter(requireActivity(), object : StockNewsAdapter.OnNewsClickListener {
            override fun onNewsClick(news: StockNews) {
                StatUtils.reportBatch(ResourceUtils.getString2(AppResources.StringRes.log_stock_detail),ResourceUtils.getString2(AppResources.StringRes.log_news2), ResourceUtils.getString2(AppResources.StringRes.log_news2) + "列表")
                val intent = Intent(requireActivity(), NewsActivity::class.java)
                val bundle = Bundle()
                val thumbnail = NewsThumbnail()
                thumbnail.summary = news.summary
                thumbnail.details_url = news.details_url
                thumbnail.comments_count = news.comments_count
                thumbnail.rowkey = news.rowkey
                thumbnail.info_type = news.info_type
                thumbnail.userPoint = news.user_point
                thumbnail.bearish_count = news.bearish_count
                thumbnail.bullish_count = news.bullish_count
                thumbnail.channel = "50"
                thumbnail.news_time = news.news_time
                thumbnail.title = news.title
                thumbnail.thumbnail_url = news.thumbnail_url
                bundle.putSerializable("newsthumbnail", thumbnail)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        })
        marketAdapter = ActionButtonAdapter(requireActivity(), object : ActionButtonAdapter.ClickListener {
            override fun onClick() {
                getActivityLauncher(this@StockViewFragment)?.launch(
                    NewsListActivity2.createMarketIntent(requireActivity(), getMarketBean(this@StockViewFragment))
                )
            }
        })
        marketAdapter?.setVisible(false)
        adapters.add(bottomAdapter!!)
        adapters.add(newsListAdapter!!)
        adapters.add(marketAdapter!!)
    }

    /**
     * Runs checkAndProceed on the given fragment. The trade panel's close action passes true.
     */
    fun setFinancialVisible(fragment: StockViewFragment, visible: Boolean) {
        fragment.checkAndProceed(visible)
    }

    /**
     * Basic info request. Every loader tick sends it through refreshAll.
     */
    private fun requestStockParamAlt() {
        StockRequestFactory.getInstance(requireContext()).buildStockParamAltRequest(this, stockParameter)
    }

    // Requests the account info and schedules the next run of the refresh task
    private fun refreshTick(fragment: StockViewFragment) {
        fragment.requestAccountInfo()
        fragment.handler.postDelayed(fragment.refreshTask!!, 3000L)
    }

    /**
     * Union of the screen rectangles of the time chart and the K-line chart. A chart whose
     * on-screen y is 0 is left out. If both are left out, the result is Rect(0, 0, 0, 0), which
     * contains no point, so no fling is blocked.
     */
    private fun computeHeaderBounds(): Rect {
        var left = 0
        var top = 0
        var right = 0
        var bottom = 0
        if (chartAdapter != null) {
            val timeLoc = IntArray(2)
            val klineLoc = IntArray(2)
            chartAdapter?.holder?.timeChart?.getLocationOnScreen(timeLoc)
            chartAdapter?.holder?.klineChart?.getLocationOnScreen(klineLoc)
            if (timeLoc[1] != 0) {
                left = timeLoc[0]
                right = left + (chartAdapter?.holder?.timeChart?.width ?: 0)
                top = timeLoc[1]
                bottom = top + (chartAdapter?.holder?.timeChart?.height ?: 0)
            }
            if (klineLoc[1] != 0) {
                val klineLeft = klineLoc[0];
                val klineRight = klineLeft + (chartAdapter?.holder?.klineChart?.width ?: 0)
                val klineTop = klineLoc[1]
                val klineBottom = klineTop + (chartAdapter?.holder?.klineChart?.height ?: 0)
                if (left > klineLeft) left = klineLeft
                if (right < klineRight) right = klineRight
                if (top > klineTop) top = klineTop
                if (bottom < klineBottom) bottom = klineBottom
            }
        }
        return Rect(left, top, right, bottom)
    }

    /**
     * 切换前后一个股票
     */
    private fun switchToAdjacentStock(isNext: Boolean) {
        val list = getOptionalStockList()
        if (list == null || list.size <= 1) {
            return
        }
        var index: Int
        var curIndex = 0
        for (i in list.indices) {
            if (list[i].stockInfo.code == stockBasicInfo?.stockInfo?.code) {
                curIndex = i
                break
            }
        }
        if (isNext) {
            index = curIndex + 1
            if (index >= list.size) {
                ToastUtils.show(getString(AppResources.StringRes.str_switched_to_the_first_stock))
                index = 0
            }
        } else {
            index = curIndex - 1
            if (index < 0) {
                ToastUtils.show(getString(AppResources.StringRes.str_switched_to_the_last_stock))
                index = list.size - 1
            }
        }
        LogUtils.e("loadNextStock", "index=$index===isNext=$isNext")
        val activity = requireActivity() as StockViewNewActivity
        activity.showStock(list[index])
    }

    /**
     * keyboardUtil must already exist; showKeyboard(EditText) creates it first when needed.
     */
    private fun showKeyboard() {
        keyboardUtil!!.showKeyboard()
    }

    /**
     * Position refresh task. It is null when there is no funds account, and then the position
     * click skips the reload.
     */
    fun getPriceTask(fragment: StockViewFragment): Runnable? {
        return fragment.pollTask
    }

    private fun updateMarketStatus(marketBean: MarketBean?) {
        // isFirstResume doubles as the delay tip flag. Once isDataStale returns false, the
        // flag stays false, so later market updates never touch the tip again.
        if (isFirstResume && marketBean != null) {
            // isDataStale decides whether the delay tip shows. ChangeLevel2StatusEvent sets
            // isFirstResume back to true, so the next market update checks again.
            isFirstResume = StockDisplayUtils.isDataStale(marketBean)
            guessMarketAdapter?.setTipVisible(isFirstResume)
        }
    }

    /**
     * Creates the trade action row with four buttons: history, orders, trade and position. Each
     * button collapses the other panels, reloads its own data and opens its panel. The clicks read
     * marketBean with !!, so they need basic info bound.
     */
    private fun initActionHandlers() {
        val fragment = this
        dataAdapter = TradeActionAdapter(requireActivity(), object : TradeActionAdapter.TradeActionCallback {
            override fun onHistoryClick() {
                applyPendingIndex(fragment, getBinding(fragment).transactionView.id)
                getCancelTask(fragment)?.let { task ->
                    getHandler(fragment).removeCallbacks(task)
                    getHandler(fragment).post(task)
                }
                getBinding(fragment).transactionView.showMarket(getMarketBean(fragment)!!)
            }

            override fun onOrderClick() {
                applyPendingIndex(fragment, getBinding(fragment).dailyOrderView.id)
                getRetryTask(fragment)?.let { task ->
                    getHandler(fragment).removeCallbacks(task)
                    getHandler(fragment).post(task)
                }
                getBinding(fragment).dailyOrderView.show(getMarketBean(fragment)!!)
            }

            override fun onTradeClick() {
                applyPendingIndex(fragment, getBinding(fragment).tradeView.id)
                fragment.openTradeView()
            }

            override fun onPositionClick() {
                applyPendingIndex(fragment, getBinding(fragment).positionView.id)
                getPriceTask(fragment)?.let { task ->
                    getHandler(fragment).removeCallbacks(task)
                    getHandler(fragment).post(task)
                }
                getBinding(fragment).positionView.show()
            }
        })
        // With no funds account, pollTask, delayedTask and cancelTask stay null, and the action
        // row and order callbacks are never set up.
        if (AppSession.getInstance().fundsAccountNo != null) {
            pollTask = Runnable { dispatchRefresh(fragment) }
            delayedTask = Runnable { dispatchTodayOrders(fragment) }
            cancelTask = Runnable { dispatchOrders(fragment) }
            adapters.add(dataAdapter!!)
            binding.dailyOrderView.callback = (object : FastDailyOrder.OrderCallback {
                // Cancelling an order first goes through the trade password check.
                override fun onCancel(order: OrderStatus) {
                    TradePwdDialogHelper.getInstance().verify(
                        requireActivity(),
                        OrderActionCallback(order, fragment))
                }
                override fun onDetail(order: OrderStatus) {
                    startActivity(OrderDetailActivity.createIntent(requireActivity(), order))
                }
                // Price edits are debounced by scheduleOrderStatus, so only the last edit within
                // 500 ms is sent.
                override fun onModify(order: OrderStatus) {
                    scheduleOrderStatus(order)
                }
                // Selecting an order also goes through the trade password check first.
                override fun onSelect(order: OrderStatus) {
                    TradePwdDialogHelper.getInstance().verify(
                        requireActivity(),
                        OrderVerificationCallback(order, fragment))
                }
                override fun onRemove(order: OrderStatus) {
                    getBinding(fragment).list.recyclerView.smoothScrollToPosition(0)
                }
            })
        }
    }

    /**
     * Sent once per load cycle. The reply sets financialLoaded, and resetAndReload clears it.
     */
    private fun requestFinancials() {
        if (financialLoaded) {
            return
        }

        val financialRequest = CompanyFinacialRequest().apply {
            exchange = stockBasicInfo?.stockInfo?.exchange
            code= stockBasicInfo?.stockInfo?.code
        }
        RequestService.getInstance(requireContext()).request(financialRequest, Array<CompanyFinancial>::class.java, this, "/stock/getCompanyFinancial");
    }
    private var companyProfileLoaded = false
    private var etfBasicInfoLoaded = false
    private var etfAnnualReturnRequested = false
    private var isAccountActive = false
    private var isResumed = false
    private var stockAdapter: EtfOverviewAdapter? = null

    /**
     * Handles three cases. A visible keyboard is pointed at the field and set to the number
     * layout. An existing hidden one is pointed at the field and shown. With no keyboard yet, one
     * is created on the root view and shown.
     */
    private fun showKeyboard(editText: EditText) {
        val keyboardType = TradeKeyboardUtil.KeyboardType.NUMBER_KEYBOARD_NEW
        if (isKeyboardClosed()) {
            keyboardUtil!!.editText = editText
            keyboardUtil!!.setKeyboardType(keyboardType)
        } else if (keyboardUtil != null) {
            keyboardUtil!!.editText = editText
            keyboardUtil!!.setKeyboardType(keyboardType)
            showKeyboard()
        } else {
            keyboardUtil = TradeKeyboardUtil(requireActivity(), editText, binding.root, keyboardType)
            showKeyboard()
        }
    }

    /**
     * Options (is_option 1) and products with speType "Y" ask for the related stock's profile when
     * one exists. Everything else uses the page's own code. Sent once per load cycle.
     */
    private fun requestCompanyProfile() {
        if (companyProfileLoaded) {
            return
        }
        val request = CompanyProfileRequest()
        if ((marketBean?.stockInfo?.is_option ?: 0) != 1 && !TextUtils.equals("Y", marketBean?.stockInfo?.speType)) {
            request.exchange = stockBasicInfo?.stockInfo?.exchange
            request.code = stockBasicInfo?.stockInfo?.code
        } else {
            if (marketBean?.relatedStock == null) {
                request.exchange = stockBasicInfo?.stockInfo?.exchange
                request.code = stockBasicInfo?.stockInfo?.code
            } else {
                request.exchange = marketBean?.relatedStock?.exchange
                request.code = marketBean?.relatedStock?.code
            }
        }
        RequestService.getInstance(requireContext()).request(request, CompanyProfile::class.java, this, "/stock/getCompanyProfile")
    }

    /**
     * Shows or hides the options entry in the bottom bar. bindMarket shows it when
     * is_support_option is 1.
     */
    private fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            binding.bottom.tvBusiness3.visibility = View.VISIBLE
        } else {
            binding.bottom.tvBusiness3.visibility = View.GONE
        }
    }

    /**
     * Trade password dialog. On success it clears isAccountActive, so the repeated openTrade call
     * goes straight to the trade page.
     */
    private fun showHkDialog(isLong: Boolean) {
        val dialog = TradePasswordDialog(requireActivity(), true)
        dialog.show()
        dialog.setCallback {
            hideSoftInput()
            isAccountActive = false
            openTrade(isLong)
        }
    }

    /**
     * Uses the shared parameters. The reply goes to updateDealCensus.
     */
    private fun requestDealCensus() {
        RequestService.getInstance(requireContext()).request(stockParameter, DealCensus::class.java, this,"/stock/getStockDealCensus")
    }

    /**
     * Null and empty strings both become the placeholder string.
     */
    private fun nullToPlaceholder(value: String?): String {
        return if (value == null || value.isEmpty()) {
            ResourceUtils.getString(AppResources.StringRes.str_null)
        } else {
            value
        }
    }

    /**
     * Fetches filled and partly filled orders, four at most, for the history panel. The reply goes
     * to transactionView.
     */
    private fun requestOrders() {
        val entrust = DeputeRequestInfo()
        entrust.queryNum = 4
        entrust.minOrderSeq = ""
        entrust.maxOrderSeq = ""
        // Crypto uses the fund broker account. Elsewhere, with no local broker account, no
        // request is sent.
        val account = if (isCryptoMarket()) {
            AppSession.getInstance().fundBrokerAccount
        } else {
            AppSession.getInstance().getLocalBrokerAccount(false) ?: return
        }
        entrust.login = account
        entrust.symbol = marketBean?.code
        entrust.status = "PARTIAL,FILLED"
        RequestService.getInstance(requireContext()).exchangeRequest(entrust, Array<OrderStatus>::class.java, this, "/exchange/getDeputeAll")
    }

    private fun initStatsAdapters() {
        headerView = TitleAdapter(requireActivity(), ResourceUtils.getString(AppResources.StringRes.str_stock_stats)).apply { updateVisible(false) }
        statsAdapter = StatsAdapter(requireActivity())

        adapters.add(headerView!!)
        adapters.add(statsAdapter!!)
    }

    /**
     * Fetches today's orders, four per page, for the daily order panel. The "?today" suffix gives
     * the reply a URL different from requestOrders, so onSuccessMessage routes it to
     * setTodayOrderStatuses.
     */
    private fun requestTodayOrders() {
        val entrust = DeputeRequestInfo()
        entrust.pageSize = 4
        entrust.type = "0"
        entrust.time_type = "CUSTOM"
        entrust.minOrderSeq = ""
        entrust.maxOrderSeq = ""
        val account = if (isCryptoMarket()) {
            AppSession.getInstance().fundBrokerAccount
        } else {
            AppSession.getInstance().getLocalBrokerAccount(false) ?: return
        }
        entrust.login = account
        entrust.symbol = marketBean?.code
        RequestService.getInstance(requireContext()).exchangeRequest(entrust, Array<OrderStatus>::class.java, this, "/exchange/getDeputeAll?today")
    }

    /**
     * With an active fund account (status "5"), the trade password dialog comes first and calls
     * this method again. Otherwise the trade page opens for this code with its stock connect info.
     * marketBean must be bound. isLong is inverted for the last argument, so the Buy path passes
     * false.
     */
    private fun openTrade(isLong: Boolean) {
        if (isAccountActive) {
            showHkDialog(isLong)
            return
        }
        PageNavigator.openTradeWithLogin(requireActivity(), stockParameter.code, stockParameter.exchange, marketBean!!.stockInfo.stkConnect, !isLong)
    }


    /**
     * Runs only for products that pass isSpecialType, once per load cycle, and only when both
     * exchange and symbol are known. Both come from the market bean, or from the page arguments
     * before it arrives.
     */
    private fun requestEtfAnnualReturn() {
        if (etfAnnualReturnRequested || !isSpecialType()) {
            return
        }
        val req = StockParaReq()
        req.exchange = marketBean?.exchange ?: stockBasicInfo?.stockInfo?.exchange
        req.symbol = marketBean?.code ?: stockBasicInfo?.stockInfo?.code
        if (req.exchange == null || req.exchange!!.isEmpty() || req.symbol == null || req.symbol!!.isEmpty()) {
            return
        }
        RequestService.getInstance(requireContext()).request(req, EtfAnnualReturnInfo::class.java, this, "/stock/getEtfAnnualReturn")
    }

    /**
     * Stores the account list in the app state slot for this market and shows the matching
     * position in the action row and the position panel. The whole list also goes to the trade
     * panel. A null list changes nothing.
     */
    private fun applyBrokerAccounts(list: BrokerAccountInfo.BrokerAccountInfoList?) {
        if (list == null) return
        brokerAccountLoaded = true
        // Crypto accounts go to the primary slot, all others to the secondary slot.
        if (isCryptoMarket()) {
            AppState.setPrimaryBrokerAccountList(list)
            AppState.primaryBrokerAccount = TradeFormatUtils.findBaseCurrencyAsset(list)
        } else {
            AppState.cryptoAccountList = list
            AppState.secondaryBrokerAccount = TradeFormatUtils.findBaseCurrencyAsset(list)
        }
        // With no positions, no position is shown, but the trade panel still gets the list.
        val positions = list.positions ?: emptyList()
        for (i in positions.indices) {
            // The first position whose instrument equals the stock code wins. On the crypto
            // market, a match on the underlying symbol also counts.
            if (TextUtils.equals(positions[i].instrument, (stockBasicInfo?.stockInfo?.code))) {
                dataAdapter?.setPosition(positions[i])
                binding.positionView.setData(positions[i])
                break
            } else if (isCryptoMarket() && StringUtils.matchesSymbol(positions[i].instrument, stockBasicInfo?.cryptoInfo?.underSymbol)) {
                dataAdapter?.setPosition(positions[i])
                binding.positionView.setData(positions[i])
                break
            }
        }
        binding.tradeView.setBrokerAccountInfoList(list)
    }

    /**
     * Creates the trades section. More and the left detail open the trades page with its default
     * argument, and the right detail passes 1. All three need marketBean bound.
     */
    private fun initTransactionAdapter() {
        val transactionCallback = object : TransactionAdapter.TransactionCallback {
            override fun onMoreClick() {
                val launcher = activityLauncher
                if (launcher != null) {
                    launcher.launch(
                        TransactionActivity.createIntent(requireActivity(), marketBean!!)
                    )
                }
            }

            override fun onLeftDetailClick() {
                val launcher = activityLauncher
                if (launcher != null) {
                    launcher.launch(
                        TransactionActivity.createIntent(requireActivity(), marketBean!!)
                    )
                }
            }

            override fun onRightDetailClick() {
                val launcher = activityLauncher
                if (launcher != null) {
                    launcher.launch(
                        TransactionActivity.createIntent(requireActivity(), marketBean!!, 1)
                    )
                }
            }
        }
        transactionAdapter = TransactionAdapter(requireActivity(), transactionCallback)
        adapters.add(transactionAdapter!!)
    }


    /**
     * Same rules as requestEtfAnnualReturn, applied to the ETF overview.
     */
    private fun requestEtfBasicInfo() {
        if (etfBasicInfoLoaded || !isSpecialType()) {
            return
        }
        val req = StockParaReq()
        req.exchange = marketBean?.exchange ?: stockBasicInfo?.stockInfo?.exchange
        req.symbol = marketBean?.code ?: stockBasicInfo?.stockInfo?.code
        if (req.exchange == null || req.exchange!!.isEmpty() || req.symbol == null || req.symbol!!.isEmpty()) {
            return
        }
        RequestService.getInstance(requireContext()).request(req, EtfBasicInfo::class.java, this, "/stock/getEtfBasicInfo")
    }
    private var labelEdit: EditStockGroupDialog? = null
    private var mChartAdapter: StockChartAdapter? = null
    private var intradayDataLoaded = false //分时数据是否加载完毕
    private var mStockParaResp: StockParaResp? = null
    private var hasNews = false
    private var extraDataLoaded = false
    private var marketInfoBound = false
    /**
     * Assigned in setupRecyclerView. The scroll listener and the capture for the share image use
     * the same list.
     */
    lateinit var layoutManager: VirtualLayoutManager
    private var mStartTrade = false

    private val typeList = HashMap<String, StockTabLayout.Type>()

    /**
     * Fills the title bar and bottom bar from basic info: name, code, options entry, buy/sell
     * buttons for tradable stocks, favourite state, and a warning icon when one is needed. It runs
     * once per fragment. While the page is scrolled (firstLoad), it returns without marking itself
     * done, so a later bean can still bind it.
     */
    private fun bindMarket(bean: MarketBean?) {
        if (marketInfoBound || firstLoad) return
        marketInfoBound = true

        binding.title.tvTitle.text = bean?.name
        binding.title.tvVoiceTitle.text = bean?.code
        setLoadingVisible((bean?.stockInfo?.is_support_option ?: 0) == 1)

        if (StockUtilsKt.isTradable(bean)) {
            binding.bottom?.groupBuyOrSell?.visibility = View.VISIBLE
        } else {
            binding.bottom?.groupBuyOrSell?.visibility = View.GONE
        }

        updateFavoriteButton(bean?.flag == 1)
        binding.title.tvTitle.setOnClickListener {
            DialogHelper2.showMarketInfoDialog(requireActivity(), bean)
        }

        if (AccountTypeChecker.shouldShowWarning(binding.title?.tvTitle)) {
            val drawable = resources.getDrawable(R.drawable.ic_jc_icon_exclamation_mark)
            // The icon is 17 dp square and drawn 2 dp lower. At density 3 that is 51 pixels with a
            // 6-pixel offset.
            val width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17f, resources.displayMetrics).toInt()
            val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17f, resources.displayMetrics).toInt()
            val titlePadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics).toInt()
            drawable.setBounds(0, titlePadding, width, height + titlePadding)
            binding.title.tvTitle.setCompoundDrawables(null, null, drawable, null)
        }
    }

    /**
     * 请求事件列表
     */
    private fun requestEventList() {
        RequestService.getInstance(this.requireContext()).requestStock(
            stockParameter, StockEvent.StockEventResponse::class.java,
            this, "/stock/getZjEventLst"
        )
    }

    /**
     * 处理事件响应
     */
    private fun handleEventResponse(response: StockEvent.StockEventResponse?) {
        // A null or empty event list leaves the events already shown in the header.
        if (response?.response_data != null && response.response_data.isNotEmpty()) {
            headerAdapter?.setStockEvents(response.response_data)
        }
    }

    /**
     * 处理分时数据
     */
    private fun handleIntradayData(message: TMessage) {
        // A reply with no recorded tab is drawn on the NOW tab. Both loaded flags are set:
        // intradayLoaded is the one that checkCanGetPush and refreshContent read.
        val type = tabTypes[message.uuid]
        stockParaResp = message.obj as? StockParaResp
        intradayDataLoaded = true
        intradayLoaded = true
        chartAdapter?.marketBean = marketBean
        chartAdapter?.updateStockParaResp(stockParaResp, type ?: StockTabLayout.Type.NOW)
        // Runs after intradayLoaded is set, so the push check sees the data as loaded.
        checkCanGetPush()
    }

    /**
     * Every success closes the progress dialog and ends pull-to-refresh as successful. The message
     * is then routed by code, and codes without a branch are routed by URL. Code 29 and the
     * "/stock/saveOptionalStock" URL both lead to toggleFavorite.
     */
    override fun onSuccessMessage(message: TMessage?) {
        super<BaseStockFragment>.onSuccessMessage(message)
        dismissProgressDialog()
        binding.list?.refreshLayout?.finishRefresh(true)
        when (message?.what) {
            30 -> {
                bindMarketData(message.obj as? MarketBean)
            }
            36 -> {
                bindNews(message.obj as? StockNews.StockNewsList)
            }
            128 -> {
                applyStockProfile(message.obj as? StockProfile)
            }
            400 -> {
                refreshAccountStatus()
            }
            358 -> {
                setMarketBeanExt(message.obj as? StockBasicInfoExt)
            }
            32 -> {
                bindHandicap(message.obj as? HandicapBean)
            }
            34 -> {
                handleMarketMessage(message)
            }
            10980 -> {
                setRelatedStocks(message.obj as? Array<RelatedStockBean>)
            }
            127 -> {
                handleStockMessage(message)
            }
            29 -> {
                toggleFavorite()
            }
            205 -> {
                handleIdInfo(message.obj as? IDInfoDetail)
            }
            33 -> {
                updateTrustList(message.obj as? TrustBean.StockTransactionList)
            }
            100 -> {
                onRefreshResult()
            }
            352 -> {
                bindOptionalLabels(message.obj as? OptionalLabelList)
            }
            else -> when (message?.url) {
                "/stock/getIntradayData" -> {
                    handleIntradayData(message)
                }

                "/account/getAccountQrCode" -> {
                    loadQrCode(message.obj as? QrCodeResp)
                }

                "/stock/getStockDealCensus" -> {
                    updateDealCensus(message.obj as? DealCensus)
                }

                "/exchange/getNewTradeType" -> {
                    updateTradeType(message.obj as? TradeType.TradeTypeList)
                }

                // ETF接口
                "/stock/getEtfBasicInfo" -> {
                    etfBasicInfoAdapter?.setInfo(message.obj as? EtfBasicInfo)
                    // The flag is set even for a null reply, so the overview is not requested
                    // again before the next reload.
                    etfBasicInfoLoaded = true
                }

                "/exchange/getDeputeAll" -> {
                    setOrderStatuses(message.obj as? Array<OrderStatus>)
                }

                "/stock/getZjEventLst" -> {
                    (message.obj as? StockEvent.StockEventResponse)?.let { handleEventResponse(it) }
                }

                "/exchangeOMS/getAccountInfo" -> {
                    applyBrokerAccounts(message.obj as? BrokerAccountInfo.BrokerAccountInfoList)
                }

                "/stock/getCompanyFinancial" -> {
                    val financials = message.obj as Array<CompanyFinancial>?
                    quoteAdapter?.setFinancials(financials?.toList())
                    // The flag is set even for a null reply, so financials are not requested again
                    // in this cycle.
                    financialLoaded = true
                }

                "/stock/saveOptionalLabel" -> {
                    stopMarketPush()
                }

                "/stock/saveOptionalStock" -> {
                    labelEditor?.dismiss()
                    toggleFavorite()
                }

                "/exchange/stockOrder" -> {
                    onOrderSubmitted(message.obj as? OrderInfo)
                }

                "/exchange/getDeputeAll?today" -> {
                    setTodayOrderStatuses(message.obj as? Array<OrderStatus>)
                }

                "/stock/getCompanyProfile" -> {
                    companyProfileHolderAdapter?.setCompanyProfile(message.obj as CompanyProfile?)
                    // Marked as loaded whatever the reply holds, until resetAndReload clears the
                    // flag.
                    companyProfileLoaded = true
                }

                // ETF接口
                "/stock/getEtfAnnualReturn" -> {
                    etfAnnualReturnAdapter?.setAnnualReturnInfo(message.obj as? EtfAnnualReturnInfo)
                    // Marked as requested whatever the reply holds, until resetAndReload clears
                    // the flag.
                    etfAnnualReturnRequested = true
                }
            }
        }
    }

    /**
     * Recomputes isAccountActive from the fund account status ("5" means active for openTrade). If
     * mStartTrade is set, it is cleared and openTrade(true) runs.
     */
    private fun refreshAccountStatus() {
        val accout = AppSession.getInstance().getFundAccount()
        isAccountActive = TextUtils.equals(accout?.status, "5")
        if (mStartTrade) {
            mStartTrade = false
            openTrade(true)
        }
    }

    /**
     * Sends force 1 and quick_trade 1 with the market code from TradeFormatUtils. marketBean must
     * be bound.
     */
    private fun requestTradeType() {
        val parameter = StockParameter().apply {
            exchange = marketBean!!.exchange
            code = marketBean!!.code
            force = 1
            tradeTypeContury = TradeFormatUtils.getMarketCode(marketBean)
            quick_trade = 1
        }
        RequestService.getInstance(AppSession.getInstance().context).requestExchange(
            parameter, TradeType.TradeTypeList::class.java,
            this, "/exchange/getNewTradeType"
        )
    }

    /**
     * 绑定新闻
     */
    private fun bindNews(list: StockNews.StockNewsList?) {
        newsListAdapter?.setNewsList(list)
        bottomAdapter?.updateVisible(list != null && !list.isEmpty())
        marketAdapter?.setVisible(list != null && !list.isEmpty())
        hasNews = list != null && !list.isEmpty()
    }

    /** 绑定交易账户 */
    private fun requestFundAccount() {
        // Without a phone number, no binding request is sent.
        if (StringUtils.isEmpty(AppSession.getInstance().getUser().getMobilePhoneNumber())) return

        val accout = FundAccout().apply {
            phone = AppSession.getInstance().getUser().getMobilePhoneNumber()
        }
        UserService3.getInstance(requireContext()).bindFundAccountForced(this, accout)
    }

    /**
     * 保存身份信息
     */
    private fun handleIdInfo(detail: IDInfoDetail?) {
        if (detail?.idInfo != null) {
            AppState.idInfoDetail = detail
        }
    }

    /** 发送验证码 */
    private fun requestVerifyCode() {
        val code = VerifyCode().apply {
            phoneNumber = AppSession.getInstance().getUser().getMobilePhoneNumber()
        }
        UserService3.getInstance(requireContext()).submitVerifyCode(code, this)
    }
    private var flagF1: Boolean = false
    private var flagC1: Boolean = false
    private var level2DataLoaded: Boolean = false
    private var pendingTypeIndex: Int = 0
    private var pendingRangeIndex: Int = 0
    /**
     * Message 2 sends the changed order price to the update endpoint, 500 ms after the last
     * change (see scheduleOrderStatus).
     */
    private val orderChangeHandler: Handler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == 2) {
            val order = msg.obj as OrderStatus
            // Builds a new order from the edited status: code, side, quantity, price with its
            // display text, flags and the order sequence. The login follows the same crypto rule
            // as requestOrders.
            val stockOrder = StockOrderNew()
            stockOrder.code = order.code
            stockOrder.exchange = order.exchange
            stockOrder.type = order.type
            stockOrder.dir = order.dir
            stockOrder.qty = order.orderqty
            stockOrder.price = order.orderprice
            stockOrder.isUpdate = 0
            stockOrder.orderSeq = order.orderSeq
            stockOrder.priceStr = FormatUtils.formatPriceByOrder(order.orderprice, order)
            stockOrder.open_close_flag = order.open_close_flag
            stockOrder.extraType = order.extraType
            stockOrder.login = if (isCryptoMarket()) AppSession.getInstance().fundBrokerAccount else AppSession.getInstance().getLocalBrokerAccount(false)
            RequestService.getInstance(AppSession.getInstance().context).requestTrade(stockOrder, OrderInfo::class.java, this, "/exchange/updateOrder")
        }
        // Returning true marks every message as handled by this callback.
        true
    }

    /**
     * The launcher has to be registered before the fragment starts. Every page launched through it
     * reloads this page when it returns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> onTradeResult(result) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = StockViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Drops every pending run on handler and orderChangeHandler, including the refresh loop, push
     * events, order tasks and debounced edits. Also detaches from EventBus and the push manager.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        orderChangeHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
        PushManager.getInstance().removeListener(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TradeUIEvent?) {
        binding.tradeView.updateTradeButtonState(event)
    }

    /**
     * Saves the K-line's visible count and start index, then sends the push request with isSub
     * true. That removes the listener, and on success it clears isPushConnected.
     */
    override fun onPause() {
        super.onPause()
        val kline = chartAdapter?.holder?.klineChart
        if (kline != null) {
            pendingTypeIndex = kline.showDataNum
            pendingRangeIndex = kline.startDataIndex
        }
        setPushSubscription(true)
    }

    override fun onResume() {
        super.onResume()
        LogUtils.debugTagged(getPageId(), "onResume")
    }

    /**
     * Saves the same two K-line values. onActivityCreated reads them back, with -1 when absent.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val kline = chartAdapter?.holder?.klineChart
        if (kline != null) {
            outState.putInt("savedShowDataNum", kline.showDataNum)
            outState.putInt("savedStartDataIndex", kline.startDataIndex)
        }
    }

    /**
     * Sets the title bar text according to firstLoad. At the top of the list it shows name and
     * code; margin-borrowable crypto hides the code. Once scrolled, the title shows the code (left
     * unchanged for crypto) and the subtitle shows the price line. Example: last 10.5 and previous
     * close 10.0 give change 0.5, a "+" prefix and the rise colour, followed by the rate in
     * brackets. Empty parts show as placeholders.
     */
    fun updatePriceHeader() {
        if (!firstLoad) {
            binding.title.tvTitle.text = marketBean?.name
            // Crypto products that are margin-borrowable hide the code line entirely.
            if (isCryptoMarket() && StockUtilsKt.isMarginBorrowable(marketBean)) {
                binding.title.tvVoiceTitle.visibility = View.GONE
            } else {
                binding.title.tvVoiceTitle.visibility = View.VISIBLE
                binding.title.tvVoiceTitle.text = marketBean?.code
                binding.title.tvVoiceTitle.setTextColor(ResourceUtils.getColor2(R.color.c1))
            }
        } else {
            if (!isCryptoMarket()) {
                binding.title.tvTitle.text = marketBean?.code
            }

            // ① 计算涨跌数值 riseAndFall
            val currentPrice = marketBean?.lastPx
            val riseAndFall: Double =
                if (marketBean != null && currentPrice != null) {
                    // A missing previous close counts as 0, so the change then equals the last
                    // price.
                    currentPrice - (marketBean?.preClosePx ?: 0.0)
                } else {
                    0.0
                }

            // ② 根据涨跌数值决定是否加号（大于 0 才加）
            val plusPrefix = if (riseAndFall > 0.0) "+" else ""

            // ③ 根据涨跌数值决定颜色
            val colorResId = FormatUtils.getDoubleColor(riseAndFall)
            val color = ResourceUtils.getColor2(colorResId)
            // ④ 拼装价格字符串（格式化 + 占位）
            val priceStr = formatPrice(marketBean, marketBean?.lastPx)
            val riseStr  = formatPrice(marketBean, riseAndFall)
            val rateStr  = marketBean?.riseAndFallRate
            val text     = "${nullToPlaceholder(priceStr)} " +
                    "$plusPrefix${nullToPlaceholder(riseStr)} " +
                    "(${nullToPlaceholder(rateStr)})"

            // ⑤ 最终 UI 更新
            binding.title.tvVoiceTitle.visibility = View.VISIBLE
            binding.title.tvVoiceTitle.text = text
            binding.title.tvVoiceTitle.setTextColor(color)
        }
    }

    /**
     * Push callbacks are posted to handler, so handleNettyStatus and the UI work it does run on
     * handler's thread, in order of arrival.
     */
    override fun onStatusEvent(nettyStatusEvent: NettyStatusEvent?) {
        if(nettyStatusEvent==null){
            return
        }
        LogUtils.infoTagged(StockViewFragment::class.simpleName,"nettyStatus==" +nettyStatusEvent.statusCode + "===messageLite"+ nettyStatusEvent.message + "===receiveTime"+nettyStatusEvent.seqId)
        handler.post {
            handleNettyStatus(
                nettyStatusEvent,
                this
            )
        }
    }

    /**
     * Hides the trade keyboard when the page goes out of view.
     */
    override fun onInvisible() {
        super.onInvisible()
        if (keyboardUtil != null) {
            keyboardUtil!!.hideKeyboard()
        }
    }

    /**
     * After a Level-2 change, Level-2 data counts as not loaded, and the delay tip is checked
     * again on the next market update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ChangeLevel2StatusEvent) {
        level2DataLoaded = false
        isFirstResume = true
    }

    /**
     * A click within one second of the last accepted one is dropped by ClickThrottle. For an
     * option, the options entry opens its underlying stock's contract page. Buy and Sell go
     * through checkAndProceed with true and false.
     */
    override fun onClick(v: View?) {
        if (v == null || !ClickThrottle.getInstance().tryAcquireOneSecond()) {
            return
        }
        val id = v.id
        if (id == binding.title.imgLeft.id) {
            requireActivity().finish()
        } else if (id == binding.title.imgRight.id) {
            val launcher = activityLauncher
            if (launcher != null) {
                launcher.launch(SearchActivity2.createIntent(requireActivity()))
            }
        } else if (id == binding.bottom.tvBusiness2.id) {
            showShareMenu(v)
        } else if (id == binding.bottom.tvBusiness1.id) {
            sendFavoriteRequest()
        } else if (id == binding.bottom.tvBusiness3.id) {
            StatUtils.reportBatch(getPageId(), null, ResourceUtils.getString2(R.string.str_options_))
            val target = marketBean
            val marketBean2 = if (StockViewUtils.isOptionBean(marketBean)) target?.relatedStock else target
            PageNavigator.openSingleContract(requireActivity(), marketBean2)
        } else if (id == binding.bottom.tvBuy.id) {
            StatUtils.reportBatch(ResourceUtils.getString2(R.string.log_stock_detail), null, ResourceUtils.getString2(R.string.log_buy))
            checkAndProceed(true)
        } else if (id == binding.bottom.tvSell.id) {
            checkAndProceed(false)
        }
    }

    // The share button's bubble (layout_stock_warn_in): share the stock, or set its price alerts
    private fun showShareMenu(anchor: View) {
        val menu = StockWarnInBinding.inflate(layoutInflater)
        val popup = PopupWindow(menu.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        menu.shareLayout.setOnClickListener { popup.dismiss(); shareStock() }
        menu.warningLayout.setOnClickListener {
            popup.dismiss()
            startActivity(Intent(requireContext(), StockWarningActivity::class.java).putExtra("code", marketBean?.code)
                .putExtra("exchange", marketBean?.exchange).putExtra("type", marketBean?.stockInfo?.type))
        }
        // The button sits in the bottom bar, so the bubble opens above it.
        menu.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] - menu.root.measuredHeight)
    }

    /**
     * Requests the account QR code first. The reply, or its failure, leads through loadQrCode to
     * the share board.
     */
    private fun shareStock() {
            if (marketBean == null) {
                return
            }
            StatUtils.reportBatch(ResourceUtils.getString2(R.string.log_stock_detail), null, ResourceUtils.getString2(R.string.log_share))
            val qrCodeReq = QrCodeReq().also {
                it.setFunds_account(AppSession.getInstance().getFundsAccountNo())
                it.setSource("stockmd")
            }
            RequestService.getInstance(AppSession.getInstance().getContext()).request(qrCodeReq, QrCodeResp::class.java, this, "/account/getAccountQrCode")
    }

    /**
     * Does nothing in the background. onPostExecute runs on the main thread and opens the host's
     * share board with the QR title. The host must be StockViewNewActivity, since it is cast
     * without a check.
     */
    @SuppressLint("StaticFieldLeak")
    private inner class TitleUpdateTask(val title: String?) : AsyncTask<Void, Void, Void>() {
        override fun doInBackground(vararg voids: Void): Void? {
            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            (requireActivity() as StockViewNewActivity).openShareBoard(
                marketBean?.stockInfo?.name + "(" + marketBean?.stockInfo?.code,
                null,
                title
            )
        }
    }
    private var isActive: Boolean = false
    /**
     * Set by bindMarketData. While it is false, each loader tick runs refreshContent.
     * resetAndReload clears it, and so do a failed subscription and checkCanGetPush when push is
     * not connected.
     */
    private var hasLoaded: Boolean = false
    /**
     * Set by each intraday reply. checkCanGetPush needs it, and on K-line tabs refreshContent
     * forces an intraday request until it is set.
     */
    private var intradayLoaded: Boolean = false
    private var hotSubjectLoaded: Boolean = false
    private var relatedStocksLoaded: Boolean = false
    private var kLineLoaded: Boolean = false
    private var dealCensusLoaded: Boolean = false
    /**
     * Kick tip text from the last order book that had one. showLevel2KickDialog uses it for pushed
     * kick flags, with a default string when it is null.
     */
    private var level2KickNumStr: String? = null

    /**
     * Sets up the search button and pull-to-refresh, with load more turned off and a pull calling
     * resetAndReload. Also adds the scroll listener that sets firstLoad and redraws the title,
     * then the bottom bar.
     */
    private fun setupViews() {
        binding.root.setBackground(com.android.base.develop.utils.other.ResourceUtils.getDrawable2(LunaResourceMapper.mapColor(R.color.cor_FAFAFA)))
        var searchContainer = binding.title.imgRight
        searchContainer?.setVisibility(View.VISIBLE)
        var searchIcon = binding.title.imgRight
        searchIcon?.setVisibility(View.VISIBLE)
        searchIcon = binding.title.imgRight
        searchIcon?.setImageResource(LunaResourceMapper.mapShape(R.drawable.jc_icon_search_black))
        searchContainer = binding.title.imgRight
        searchContainer?.setOnClickListener(this)
        searchIcon = binding.title.imgRight
        searchIcon?.setOnClickListener(this)
        var smartRefreshLayout = binding.list.refreshLayout
        smartRefreshLayout?.setEnableLoadMore(false)
        smartRefreshLayout = binding.list.refreshLayout
        smartRefreshLayout?.setEnableAutoLoadMore(false)
        smartRefreshLayout = binding.list.refreshLayout
        smartRefreshLayout?.setOnRefreshListener { resetAndReload() }
        var recyclerView = binding.list.recyclerView
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Example: once the header row at position 0 scrolls out of view, firstLoad
                    // becomes true and the title switches to the price line.
                    firstLoad = layoutManager.findFirstVisibleItemPosition() >= 1
                    recyclerView.post { updatePriceHeader() }
                }
            })
        }
        setupShareBar()
    }

    /**
     * Starts a new load cycle. It clears the per-section flags so each section is requested again,
     * clears the chart data, and turns on the gap check for the next pushed trade list.
     * clearMarketData also clears isFirstMarketUpdate, so the next basic info goes through the
     * first-update path. requestLoop restarts the loader; clearAdapters passes false.
     */
    private fun resetAndReload(clearMarketData: Boolean = false, requestLoop: Boolean = true) {
        hasLoaded = false
        isHalted = false
        companyProfileLoaded = false
        financialLoaded = false
        dataLoaded2 = false
        etfAnnualReturnRequested = false
        relatedStocksLoaded = false
        isPushConnected = false
        hotSubjectLoaded = false
        brokerAccountLoaded = false
        kLineLoaded = false
        dealCensusLoaded = false
        chartReady = false
        if (clearMarketData) {
            isFirstMarketUpdate = false
        }
        chartAdapter?.clearData()
        if (requestLoop) {
            basicInfoLoader?.start()
        }
        expectTrustSnapshot = true
    }

    /**
     * Subscribes to push once basic info and intraday data have both arrived, at most once every
     * five seconds. If the push manager is not connected, hasLoaded is cleared, so the next loader
     * tick runs refreshContent and this check repeats.
     */
    private fun checkCanGetPush() {
        LogUtils.infoTagged("checkCanGetPush", "$hasLoaded;$intradayLoaded")
        if (hasLoaded && intradayLoaded) {
            if (!ClickThrottle.getInstance().tryAcquireFiveSeconds()) {
                return
            }
            if (!isPushConnected) {
                if (PushManager.getInstance().isConnected()) {
                    setPushSubscription(false)
                } else {
                    hasLoaded = false
                }
            }
        }
    }

    /**
     * Sends the request for each section, and the once-per-cycle requests return early when their
     * flags are set. On intraday tabs only intraday data is asked for. On K-line tabs, K-lines and
     * indicators are refreshed, and intraday data is forced until it has arrived once. Nothing is
     * sent before a market bean is bound.
     */
    private fun refreshContent() {
        if (marketBean == null) {
            return
        }
        requestStockParamH()
        requestEventList()
        requestCompanyProfile()
        requestFinancials()
        requestEtfBasicInfo()
        requestEtfAnnualReturn()
        if (getChartType() == StockTabLayout.Type.NOW || getChartType() == StockTabLayout.Type.NOWPRE || getChartType() == StockTabLayout.Type.NOWAFTER) {
            requestIntradayData()
        } else {
            refreshStockRightValue()
            requestIndexQuotes()
            if (!intradayLoaded) {
                requestIntradayData(true)
            }
        }
        requestHotSubject()
        requestRelatedStocks()
        requestStockDetail()
        requestTrustList()
        requestKLineData()
        requestDealCensus()
    }

    /**
     * Buy and Sell use the rise and fall colours with the dimen_5 corner radius. The favourite
     * button starts unselected until bindMarket reads the flag.
     */
    private fun setupShareBar() {
        val cornerRadius = com.android.base.develop.utils.other.ResourceUtils.getDimension2(R.dimen.dimen_5).toInt()
        val buyColor = com.android.base.develop.utils.other.ResourceUtils.getColor2(com.ixsaren.jcstock.common.FormatUtils.getColorByFlag(true))
        val sellColor = com.android.base.develop.utils.other.ResourceUtils.getColor2(com.ixsaren.jcstock.common.FormatUtils.getColorByFlag(false))
        binding.bottom.tvBuy.setBackground(DrawableUtils.createGradientDrawable(buyColor, buyColor, cornerRadius))
        binding.bottom.tvSell.setBackground(DrawableUtils.createGradientDrawable(sellColor, sellColor, cornerRadius))
        binding.bottom.tvContent2.setText(com.android.base.develop.utils.other.ResourceUtils.getString2(R.string.str_share_des))
        binding.bottom.imgIcon2.setImageResource(LunaResourceMapper.mapShape(R.drawable.jc_icon_stock_star_share))
        updateFavoriteButton(false)
        binding.bottom.tvContent3.setText(com.android.base.develop.utils.other.ResourceUtils.getString2(R.string.str_options_))
        binding.bottom.imgIcon3.setImageResource(LunaResourceMapper.mapShape(R.drawable.jc_icon_stock_chain_options))
        binding.bottom.tvBusiness1.setOnClickListener(this)
        binding.bottom.tvBusiness2.setOnClickListener(this)
        binding.bottom.tvBusiness3.setOnClickListener(this)
        binding.bottom.tvBuy.setOnClickListener(this)
        binding.bottom.tvSell.setOnClickListener(this)
    }

    /**
     * Copies the new favourite state into the local watchlist and posts OptionalStockEvent. This
     * happens only for pages opened from search, as set in hasPendingRequest.
     */
    private fun addToWatchlist(marketBean: MarketBean?) {
        if (marketBean == null || this.hasPendingRequest.not()) {
            return
        }
        val optionalStockWithFlag = OptionalStockWithFlag()
        optionalStockWithFlag.setCode(marketBean.code)
        optionalStockWithFlag.setName(marketBean.name)
        optionalStockWithFlag.setExchange(marketBean.exchange)
        optionalStockWithFlag.setFlag(marketBean.flag)
        StockDisplayUtils.saveOptionalStock(optionalStockWithFlag)
        EventBus.getDefault().post(OptionalStockEvent(optionalStockWithFlag))
    }

    private fun initQuoteAdapter() {
        val epsChartAdapter = EpsChartAdapter(requireActivity())
        quoteAdapter = epsChartAdapter
        adapters.add(epsChartAdapter)
    }

    private fun isCryptoMarket(): Boolean {
        val marketBean = marketBean
        return AppSession.isCryptoCode(marketBean?.exchange)
    }

    private fun initLinkAdapter() {
        val etfAnnualReturnAdapter = EtfAnnualReturnAdapter(requireActivity(), object : EtfAnnualReturnAdapter.UrlCallback {
            override fun onSourceUrlClick(url: String) {
                try {
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        PageNavigator.openBrowser(this@StockViewFragment.requireActivity(), Uri.parse("http://$url").toString())
                    } else {
                        PageNavigator.openBrowser(this@StockViewFragment.requireActivity(), url)
                    }
                } catch (e: Exception) {
                    LogUtils.error(this@StockViewFragment.requireActivity().localClassName, e)
                }
            }
        })
        this.etfAnnualReturnAdapter = etfAnnualReturnAdapter
        adapters.add(etfAnnualReturnAdapter)
    }

    /**
     * True when speType or type is "F". The values come from the market bean or, before it
     * arrives, from the page arguments.
     */
    private fun isSpecialType(): Boolean {
        val marketBean = marketBean
        var stockInfo = marketBean?.stockInfo
        if (stockInfo == null) {
            stockInfo = stockBasicInfo?.getStockInfo()
        }
        return TextUtils.equals("F", stockInfo?.speType) || TextUtils.equals("F", stockInfo?.type)
    }

    /**
     * Stacks the title strip, a capture of the header, chart and order book sections, and the QR
     * footer into one image. If that capture fails, the whole list is captured instead. The image
     * is saved as PNG under a timestamp name. The callback gets the path, or an empty string with
     * a failure toast. The loading dialog is closed in both cases.
     */
    private fun buildShareImage(params: JcShareParams, imageTitle: String?, onComplete: (String) -> Unit) {
        val pathString = ShareUtils.createTimestampName()
        val titleBitmap = makeTitleBitmap()
        val arrayList = mutableListOf<DelegateAdapter.Adapter<*>>()
        headerAdapter?.let { arrayList.add(it) }
        chartAdapter?.let { arrayList.add(it) }
        handicapAdapter?.let { arrayList.add(it) }
        var captureRecyclerView = BitmapUtils.captureRecyclerView(binding.list.recyclerView!!, arrayList, adapters)
        if (captureRecyclerView == null) {
            captureRecyclerView = StockDisplayUtils.captureRecyclerView(binding.list.recyclerView!!, binding.root.getBackground()!!)
        }
        val bitmap = captureRecyclerView
        val mergeBitmaps = mergeBitmapsVertical(mergeBitmapsVertical(titleBitmap, bitmap), createShareBitmap(params, imageTitle))
        if (mergeBitmaps == null || !ShareUtils.saveBitmapAsPng(mergeBitmaps, ShareUtils.getShareImagePath(pathString))) {
            ToastUtils.show("SHARING FAILED!")
            onComplete("")
        } else {
            onComplete(ShareUtils.getShareImagePath(pathString))
        }
        dismissProgressDialog()
    }

    private fun initNewsAdapter() {
        val sectionAdapter = EtfOverviewAdapter(requireActivity(), object : EtfOverviewAdapter.UrlClickListener {
            override fun openUrl(url: String) {
                try {
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        PageNavigator.openBrowser(this@StockViewFragment.requireActivity(), Uri.parse("http://$url").toString())
                    } else {
                        PageNavigator.openBrowser(this@StockViewFragment.requireActivity(), url)
                    }
                } catch (e: Exception) {
                    LogUtils.error(this@StockViewFragment.requireActivity().localClassName, e)
                }
            }
        })
        this.etfBasicInfoAdapter = sectionAdapter
        this.adapters.add(sectionAdapter)
    }

    /**
     * A level2Kick of 1, while the session is not yet marked as kicked, marks it and shows the
     * tip, so the dialog appears once until that session flag is cleared. Confirming goes to
     * MainActivity with the activities above it cleared, and closes this one. Values that are not
     * numbers are ignored.
     */
    private fun showLevel2KickDialog(info: TickStockDetail.TPMarketInfo?) {
        if (info != null && info.level2Kick != null) {
            var num: Int? = null
            try {
                num = Integer.valueOf(info.level2Kick)
            } catch (e: Exception) {
            }
            num?.let {
                if (num == 1 && !AppSession.getInstance().isKickAllLevel2()) {
                    AppSession.getInstance().setKickAllLevel2(true)
                    val tip = level2KickNumStr ?: getString(R.string.str_level2_kick_tips)
                    com.ixsaren.jcstock.view.DialogHelper2.showAlertWithCallback(requireActivity(), tip, object : ConfirmDialog.OnButtonClickListener {
                        override fun onClick(dialog: ConfirmDialog) {
                            val intent = Intent(this@StockViewFragment.requireActivity(), MainActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            this@StockViewFragment.startActivity(intent)
                            this@StockViewFragment.requireActivity().finish()
                        }
                    })
                }
            }
        }
    }

    /**
     * Updates the action row. The trade, daily order and history panels receive the bean only when
     * there is a funds account.
     */
    private fun bindMarketBean(marketBean: MarketBean) {
        dataAdapter?.updateMarket(marketBean)
        if (AppSession.getInstance().getFundsAccountNo() != null) {
            binding.tradeView.basicinfo = marketBean
            binding.dailyOrderView.marketBean = marketBean
            binding.transactionView.marketBean = marketBean
        }
    }

    private fun isLoading(): Boolean {
        return isRefreshing || isActive
    }

    private val handlerChangeOrder: Handler get() = orderChangeHandler


    /**
     * Every failure closes the progress dialog and ends pull-to-refresh as failed. Code 29 shows
     * the favourite failure that matches the current flag. Code 100 shows the error text, or the
     * numeric code when there is no text, and reloads today's orders. Order failures are then
     * handled by URL.
     */
    override fun onFailMessage(message: TMessage?) {
        super<BaseStockFragment>.onFailMessage(message)
        dismissProgressDialog()
        // A failed K-line request no longer blocks the next one.
        if (message?.what == 34) pendingRequest = null
        binding.list?.refreshLayout?.finishRefresh(false)
        if (message != null && message.what == 29) {
            if (marketBean != null && marketBean!!.flag != null && marketBean!!.flag == 0) {
                ToastUtils.show(getString(AppResources.StringRes.str_add_stock_favorite_fail))
            } else {
                ToastUtils.show(getString(AppResources.StringRes.str_remove_stock_favorite_fail))
            }
        } else if (message != null && message.what == 100) {
            if (!TextUtils.isEmpty(message.errorMessage)) {
                DialogHelper2.showSimpleAlert(requireActivity(), message.errorMessage)
            } else {
                DialogHelper2.showSimpleAlert(requireActivity(), message.arg1.toString())
            }
            requestTodayOrders()
        }
        if (message?.url != null) {
            when (message.url) {
                "/account/getAccountQrCode" -> loadQrCode(null)
                "/exchange/updateOrder", "/exchange/stockOrder" -> {
                    // A failed order update shows its message and reloads today's orders through
                    // delayedTask, when that task exists.
                    if (message.url == "/exchange/updateOrder") {
                        DialogHelper2.showOrderFailDialog(requireActivity(), message.errorMessage)
                        if (delayedTask != null) {
                            handler.removeCallbacks(delayedTask!!)
                            handler.post(delayedTask!!)
                        }
                    } else if (message.errInfo != null && message.errInfo.errorCode != null) {
                        DialogManagerKt.showErrorDialog(requireActivity(), message.errInfo, message.errorMessage)
                    } else if (message.errorMessage != null) {
                        val errorCode = message.arg1
                        // Error code 10151 toasts the message, 2004 and 3005 offer an account
                        // upgrade, 10026 opens the network warning, and any other code shows the
                        // order failure dialog.
                        if (errorCode == 10151 && !TextUtils.isEmpty(message.errorMessage)) {
                            Toast.makeText(requireActivity(), message.errorMessage, Toast.LENGTH_SHORT).show()
                        } else if (errorCode == 2004 || errorCode == 3005) {
                            DialogManagerKt.showUpgradeWhenError(
                                requireActivity(),
                                marketBean,
                                AccountUtils.isMarginAccount(),
                                message.arg1,
                                message.errorMessage
                            )
                        } else if (errorCode == 10026) {
                            PageNavigator.openNetWorkWarnTop(requireActivity())
                        } else {
                            DialogHelper2.showOrderFailDialog(requireActivity(), message.errorMessage)
                        }
                    }
                }
            }
        }
    }


    /**
     * Builds and sends the push request for this stock. With isSub true it sends reqType "1" and
     * removes the listener first. With false it sends "0" and adds the listener so events start
     * arriving. The related stock's code is added when present, and its exchange only when it
     * differs from the page's. onPushFuture records the outcome.
     */
    fun setPushSubscription(isSub: Boolean) {
        LogUtils.e(getPageId(), "netty_send")
        val requestBaby = TickResClass.ResMsgStock.newBuilder()
        requestBaby.infoType = "3"

        val stock = TickResClass.TPReqMarketMsg.newBuilder()
        if (isSub) {
            stock.reqType = "1"
        } else {
            stock.reqType = "0"
        }
        stock.requserInfo = PushManager.getInstance().buildUserInfo()

        val TPStockInfo = TickResClass.TPStockInfo.newBuilder()
        TPStockInfo.code = if (marketBean != null) marketBean!!.code ?: stockParameter.code else stockParameter.code
        TPStockInfo.exchange = if (marketBean != null) marketBean!!.exchange ?: stockParameter.exchange else stockParameter.exchange
        // lastTime is an empty string until basic info is bound.
        TPStockInfo.lastTime = if (marketBean != null) marketBean?.lastTime?.toString() ?: "" else ""
        if (marketBean != null && marketBean!!.stockInfo != null && marketBean!!.relatedStock != null && marketBean!!.relatedStock.stockInfo != null && marketBean!!.relatedStock.stockInfo.code != null) {
            TPStockInfo.stockcode = marketBean!!.relatedStock.stockInfo.code
            if (!TextUtils.equals(marketBean!!.relatedStock.stockInfo.exchange, marketBean!!.stockInfo.exchange)) {
                TPStockInfo.stockex = marketBean!!.relatedStock.stockInfo.exchange
            }
        }
        // These are the status codes that handleNettyStatus handles with quote data.
        val reqInfoList = listOf("4", "5", "6", "7", "24", "25")

        for (i in reqInfoList.indices) {
            TPStockInfo.addReqinfo(reqInfoList[i])
        }

        stock.addStockLst(TPStockInfo)
        requestBaby.content = stock.build().toByteString()

        if (isSub) {
            PushManager.getInstance().removeListener(this)
        } else {
            PushManager.getInstance().addListener(this)
        }
        LogUtils.infoTagged("StockViewActivity", "infotype:3 ; reqType=" + stock.reqType)
        PushManager.getInstance().sendWithListener(requestBaby.build()) {
            onPushFuture(
                isSub,
                it
            )
        }
    }

    /**
     * Handles basic info, both from replies and from pushes. Every call refreshes the header,
     * chart, panels, profile, company section and title. The first call in a cycle also binds the
     * order book's bean, sets timer_line_type ("" for options, "P" for timeStatus 8, "T" for 9,
     * else "") and runs refreshContent. It then sets hasLoaded and checks whether push can start.
     */
    fun bindMarketData(bean: MarketBean?) {
        // A null bean keeps the previous marketBean but is still passed to the adapters.
        bean?.let {
            marketBean = it
        }
        headerAdapter?.setMarketBean(bean)

        chartAdapter?.updateMarket(bean, !isFirstMarketUpdate)
        if (bean != null) {
            bindMarketBean(bean)
            applyStockProfile(stockProfile, false)
            companyProfileHolderAdapter?.setMarketBean(bean)
        }
        if (!isFirstMarketUpdate) {
            handicapAdapter?.setMarketBean(bean)
        }
        updatePriceHeader()

        bindMarket(bean)
        updateMarketStatus(bean)
        if (!isFirstMarketUpdate) {
            stockParameter.timer_line_type = if (StockViewUtils.isOptionBean(bean)) {
                ""
            } else if (bean?.stockInfo?.timeStatus == 8) {
                "P"
            } else if (bean?.stockInfo?.timeStatus == 9) {
                "T"
            } else {
                ""
            }
            refreshContent()
        }
        hasLoaded = true
        checkCanGetPush()
        isFirstMarketUpdate = true
    }

    /**
     * 绑定盘口数据；首次收到 Level2 踢出标记时弹窗提示。
     */
    fun bindHandicap(bean: HandicapBean?) {
        if (bean == null) return

        // As in onTimeSelected, an update during layout is posted to run afterwards.
        if (binding.list?.recyclerView?.isComputingLayout() == true) {
            binding.list?.recyclerView?.post {
                handicapAdapter?.updateHandicap(bean, marketBean)
            }
        } else {
            handicapAdapter?.updateHandicap(bean, marketBean)
        }

        if (bean.level2_kick == 1 && AppSession.getInstance().isKickAllLevel2() == false) {
            AppSession.getInstance().setKickAllLevel2(true)

            DialogHelper2.showAlertWithCallback(requireActivity(), bean.level2_kick_num_str, object : ConfirmDialog.OnButtonClickListener {
                override fun onClick(dialog: ConfirmDialog) {
                    // After confirming, US stocks stay on this page. Other markets go back to
                    // MainActivity and close this page.
                    var isUsStock = AppSession.isUsCode(marketBean!!.exchange)
                    if (!isUsStock) {
                        val intent = Intent(requireActivity(), MainActivity::class.java)
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        activityLauncher?.launch(intent)
                        requireActivity().finish()
                    }
                }
            })
        }

        // Kept for showLevel2KickDialog, which shows pushed kick flags with this text.
        bean.level2_kick_num_str?.let {
            level2KickNumStr = it
        }
    }


    /**
     * Flips flag 0 and 1 locally after the server has confirmed, updates the button and shows a
     * toast. Any other flag value changes nothing locally, but the watchlist cache is still
     * refreshed and addToWatchlist still runs.
     */
    fun toggleFavorite() {
        if (marketBean == null) {
            return
        }
        if (marketBean!!.flag == 0) {
            marketBean?.let {
                it.flag = 1
            }
            updateFavoriteButton(true)
            ToastUtils.show(getString(AppResources.StringRes.str_add_stock_favorite_success))
        } else if (marketBean!!.flag == 1) {
            marketBean?.let {
                it.flag = 0
            }
            updateFavoriteButton(false)
            ToastUtils.show(getString(AppResources.StringRes.str_remove_stock_favorite_success))
        }
        WatchlistCacheManager.fetchAll()
        addToWatchlist(marketBean)
    }

    /**
     * Each call drops all pending messages and schedules message 2 after 500 ms. Example: edits at
     * 0, 300 and 600 ms send a single update, with the last status, at 1100 ms.
     */
    fun scheduleOrderStatus(newStatus: OrderStatus) {
        handlerChangeOrder.removeCallbacksAndMessages(null)

        // 发送消息，延迟500毫秒执行
        val msg = handlerChangeOrder.obtainMessage()
        msg.what = 2
        msg.obj = newStatus
        handlerChangeOrder.sendMessageDelayed(msg, 500)
    }

    /**
     * Sends one order sequence to placeOrder with orderType 0, the broker account and the URL from
     * getServerUrl(false).
     */
    fun queryOrderStatus(orderStatus: OrderStatus) {
        val reqOrderSeqs: ArrayList<OrderInfo> = ArrayList(1)
        val orderSeq = OrderInfo()
        orderSeq.orderSeq = orderStatus.orderSeq
        reqOrderSeqs.add(orderSeq)
        val reqMinAutoObj = OrderRequest()
        reqMinAutoObj.login = AppSession.getInstance().getBrokerAccount()
        reqMinAutoObj.seqs = reqOrderSeqs
        reqMinAutoObj.orderType = 0
        BusinessRequestService.getInstance(requireContext())
            .placeOrder(this, reqMinAutoObj, AppSession.getInstance().getServerUrl(false))
    }

    /**
     * Index pages (type "I") and stock pages use different ids. Before basic info arrives, the
     * stock page id is returned. The loader's id and the log tags use it.
     */
    override fun getPageId(): String {
        val type = marketBean?.stockInfo?.type
        return if (TextUtils.equals("I", type)) {
            "指数详情页"
        } else {
            "个股详情页"
        }
    }

    fun shareStockScreenshot(imgPath: JcShareParams?, paramName: String?, callback: (String) -> Unit) {
        // Null params call the callback with an empty path at once, and no loading dialog is
        // shown.
        if (imgPath == null) {
            callback("")
            return
        }

        // 1. 滚动到顶部，确保截图从头开始
        binding.list.recyclerView.scrollToPosition(0)

        // 2. 延时 200ms 后执行
        binding.list.recyclerView.postDelayed({
            // The 200 ms delay gives the scroll to the top time to lay out before the capture
            // runs.
            buildShareImage(imgPath,paramName, callback)
        }, 200)

        // 3. 展示加载框
        showDefaultLoading()
    }

    /**
     * Batched push events are not acted on. Single events come in through onStatusEvent.
     */
    override fun onStatusBatch(
        selected: Int?,
        allList: MutableList<NettyStatusEvent?>?
    ) {

    }

    /**
     * Setup order matters. Views and adapters must exist before bindStockInfo writes the title.
     * The loader needs the code set by bindStockInfo. The gesture detector is attached to the
     * refresh layout set up earlier. The EventBus check keeps a second call from registering
     * twice.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (savedInstanceState != null) {
            pendingTypeIndex = savedInstanceState.getInt("savedShowDataNum", -1)
            pendingRangeIndex = savedInstanceState.getInt("savedStartDataIndex", -1)
        }

        StatusBarUtils.addStatusBarPaddingTop(requireActivity(), 0)
        setupViews()
        setupRecyclerView()
        bindStockInfo()
        initBasicInfoLoader()
        initGestureDetector()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }


    // Pushed reconnects and failed subscriptions reload the page; force also drops the market data
    // already bound, so the next basic info is handled as the first one.
    private fun refreshData(force: Boolean = false) {
        resetAndReload(force)
    }

    // Loader tick: basic info every time, the other sections while a reload is pending
    private fun refreshAll() {
        requestStockParamAlt()
        if (!hasLoaded) {
            refreshContent()
        }
    }

    private fun isChartLongPress(): Boolean = isKLineLongPress || isTimeLongPress

    // While quotes come by push, a long press on a chart leaves the refresh loop running
    private fun isTradeLoaded(): Boolean = isPushConnected

    /**
     * Success sets isPushConnected to true for isSub false and to false for isSub true. A failed
     * isSub false request clears hasLoaded, so the loader's next tick runs refreshContent and
     * tries again. A failed isSub true request changes nothing.
     */
    private fun onPushFuture(isSub: Boolean, future: ChannelFuture) {
        // reqType "0" subscribes, "1" unsubscribes.
        if (future.isSuccess) {
            isPushConnected = !isSub
        } else if (!isSub) {
            hasLoaded = false
        }
    }

    // Extended-hours quote pushed or requested with the basic info
    private fun setMarketBeanExt(ext: StockBasicInfoExt?) {
        // With no market bean bound, the extension is dropped.
        marketBean?.marketBeanExt = ext
        headerAdapter?.setMarketBean(marketBean)
        updatePriceHeader()
    }

    // K-line reply: the uuid tells the ktype and price adjustment it was asked with
    private fun handleMarketMessage(message: TMessage) {
        // Replies with no recorded entry, such as a second reply for the same uuid, are ignored.
        val typeAndRight = requestKtypeMap.remove(message.uuid) ?: return
        if (pendingRequest?.uuid == message.uuid) pendingRequest = null
        kLineLoaded = true
        chartAdapter?.marketBean = marketBean
        chartAdapter?.updateKLine(typeAndRight, message.obj as? KLineBean.KLineList, false)
    }

    // Indicator reply for the index type chosen under the K-line chart
    private fun handleStockMessage(message: TMessage) {
        chartAdapter?.updateIndicators(message.obj as? KLineIndex, false)
    }

    private fun requestIndexQuotes() {
        // With no indicator chosen (null or empty, as after tapping "VOL"), nothing is sent.
        if (stockParameter.indexType.isNullOrEmpty()) return
        StockRequestFactory.getInstance(requireContext()).buildStockParamERequest(this, stockParameter)
    }

    // K-lines again with the price adjustment already chosen; the intraday tabs have none
    private fun refreshStockRightValue() {
        if (chartAdapter?.isNowSession() == true) return
        requestKLineData(stockParameter.stockRight)
    }

    // 盘口
    private fun requestStockDetail() {
        StockRequestFactory.getInstance(requireContext()).buildStockParamDRequest(this, stockParameter)
    }

    private fun requestHotSubject() {
        // Asks for 20 items on channel "50" for this stock, unless hotSubjectLoaded is set.
        if (hotSubjectLoaded) return
        val parameter = HotSubjectParameter()
        parameter.type = 0
        parameter.amount = 20
        parameter.code = marketBean?.stockInfo?.code
        parameter.exchange = marketBean?.stockInfo?.exchange
        parameter.channel = "50"
        NewsService.getInstance(requireContext()).getHotSubject(this, parameter)
    }

    private fun requestRelatedStocks() {
        // Sent once per load cycle. setRelatedStocks sets the flag even for an empty reply.
        if (relatedStocksLoaded) return
        val req = StockParaReq()
        req.exchange = marketBean?.exchange
        req.symbol = marketBean?.code
        RequestService.getInstance(requireContext()).request(req, Array<RelatedStockBean>::class.java, this, "/stock/getRelatedStock")
    }

    private fun setRelatedStocks(list: Array<RelatedStockBean>?) {
        relatedStocksLoaded = true
        bondAdapter?.setData(list?.toList(), marketBean?.exchange)
        relatedAdapter?.updateVisible(!list.isNullOrEmpty())
    }

    // The reloaded label list also refreshes an open group dialog
    private fun bindOptionalLabels(labels: OptionalLabelList?) {
        // Only a non-empty label list is stored, as JSON in user config, before the open dialog is
        // refreshed.
        if (labels != null && labels.getLabelJson() != null && labels.getLabelJson().size != 0) {
            UserConfig2.getInstance().setLabelJson(JsonUtil.toJson(labels))
            labelEditor?.updateLabels(StockUtilsKt.getCanDelLabels())
        }
    }

    // An order cancel went through: today's orders are reloaded
    private fun onRefreshResult() {
        requestTodayOrders()
    }

    /**
     * History panel orders, from requestOrders.
     */
    private fun setOrderStatuses(list: Array<OrderStatus>?) {
        binding.transactionView.setData(list?.toList())
    }

    /**
     * Daily order panel orders, from requestTodayOrders.
     */
    private fun setTodayOrderStatuses(list: Array<OrderStatus>?) {
        binding.dailyOrderView.setDataToday(list?.toMutableList())
    }

    // Back from a page opened from here (trade, log-in, search, Level-2): the page is reloaded
    private fun onTradeResult(result: ActivityResult) {
        resetAndReload()
    }

    private fun openTradeView() {
        notifyPriceChanged(null, true)
    }

    // Share image footer: the QR code of the account's share link, with the share parameters
    private fun createShareBitmap(params: JcShareParams, imageTitle: String?): Bitmap? {
        // With no share title there is no footer, and mergeBitmapsVertical then keeps the image
        // without it.
        if (imageTitle.isNullOrEmpty()) return null
        return QrCodeUtil.createQrCodeBitmap(ShareUtils.appendShareParams(imageTitle, params))
    }

    // The second image centred under the first, on white; a missing one leaves the other
    private fun mergeBitmapsVertical(top: Bitmap?, bottom: Bitmap?): Bitmap? {
        if (top == null) return bottom
        if (bottom == null) return top
        // Example: a 1080 x 200 top image and a 720 x 300 bottom image give 1080 x 500, with the
        // bottom one drawn at x 180.
        val width = maxOf(top.width, bottom.width)
        val result = Bitmap.createBitmap(width, top.height + bottom.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(top, (width - top.width) / 2f, 0f, null)
        canvas.drawBitmap(bottom, (width - bottom.width) / 2f, top.height.toFloat(), null)
        return result
    }

    /**
     * Accessors that the anonymous callbacks in initActionHandlers and initAdapters use to reach
     * this fragment's state.
     */
    private fun getBinding(fragment: StockViewFragment): StockViewBinding = fragment.binding

    private fun getHandler(fragment: StockViewFragment): Handler = fragment.handler

    private fun getMarketBean(fragment: StockViewFragment): MarketBean? = fragment.marketBean

    private fun getCancelTask(fragment: StockViewFragment): Runnable? = fragment.cancelTask

    private fun getRetryTask(fragment: StockViewFragment): Runnable? = fragment.delayedTask

    private fun getActivityLauncher(fragment: StockViewFragment): ActivityResultLauncher<Intent>? = fragment.activityLauncher

    /**
     * Collapses the other panels before the one with this id opens.
     */
    private fun applyPendingIndex(fragment: StockViewFragment, tabId: Int) {
        fragment.switchTab(tabId)
    }

    private fun dispatchRefresh(fragment: StockViewFragment) {
        fragment.requestAccountInfo()
    }

    private fun dispatchTodayOrders(fragment: StockViewFragment) {
        fragment.requestTodayOrders()
    }

    private fun dispatchOrders(fragment: StockViewFragment) {
        fragment.requestOrders()
    }
    companion object {
        /**
         * Argument key for the from-search flag. setSourceFrom and setFlagKey change it for every
         * later newInstance and bindStockInfo, so writing and reading the arguments only agree if
         * the key does not change between them.
         */
        private var fromSearchKey: String = "fromSearch"

        fun setSourceFrom(value: String) {
            fromSearchKey = value
        }

        /**
         * Returned by getDefaultDataNum and changed by setDefaultDataNum.
         */
        private var requestCode = 9009

        /**
         * Argument key for the stock. setInfoKey changes it under the same rule as fromSearchKey.
         */
        private var OPTIONAL_INFO_ARG = "OptionalStockBasicInfo11112312"

        @JvmStatic
        fun newInstance(stock: OptionalStockBasicInfo, fromSearch: Boolean = false): StockViewFragment {
            val args = Bundle()
            args.putSerializable(OPTIONAL_INFO_ARG, stock)
            args.putBoolean(fromSearchKey, fromSearch)
            val fragment = StockViewFragment()
            fragment.arguments = args
            return fragment
        }

        fun getFlagKey(): String = fromSearchKey

        fun getInfoKey(): String = OPTIONAL_INFO_ARG

        fun getDefaultDataNum(): Int = requestCode

        fun setFlagKey(value: String) {
            fromSearchKey = value
        }

        fun setInfoKey(value: String) {
            OPTIONAL_INFO_ARG = value
        }

        fun setDefaultDataNum(value: Int) {
            requestCode = value
        }
    }
}
