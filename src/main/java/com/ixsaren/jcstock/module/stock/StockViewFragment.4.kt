package com.ixsaren.jcstock.module.stock

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.alibaba.android.vlayout.DelegateAdapter
import com.android.base.develop.utils.other.LogUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.base.view.StockTabLayout
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.BaseFragment
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.busi.POJO.TimeBean
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccountInfo
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerLoginInfo
import com.ixsaren.jcstock.busi.POJO.exchange.OrderInfo
import com.ixsaren.jcstock.busi.POJO.exchange.StockOrderNew
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.DateUtils
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.common.StockUtilsKt
import com.ixsaren.jcstock.common.StockViewUtils
import com.ixsaren.jcstock.common.TradeKeyboardUtil
import com.ixsaren.jcstock.common.userconfig.UserConfig2
import com.ixsaren.jcstock.module.orders.OrderListActivity
import com.ixsaren.jcstock.module.stock.adapter.CompanyProfileAdapter
import com.ixsaren.jcstock.module.stock.adapter.EpsChartAdapter
import com.ixsaren.jcstock.module.stock.adapter.StockChartAdapter
import com.ixsaren.jcstock.module.stock.adapter.TradeActionAdapter
import com.ixsaren.jcstock.module.stock.view.FastTradeView
import com.ixsaren.jcstock.module.market.adapter.TitleAdapter
import com.ixsaren.jcstock.push.PushStatusListener
import com.ixsaren.jcstock.stockchart.KLineEntity
import com.ixsaren.jcstock.view.DialogManagerKt
import app.binding.StockViewBinding
import app.skin.LunaResourceMapper
import me.jessyan.autosize.internal.CancelAdapt
import listener.MessageListener

/**
 * Stock detail screen that hosts the chart, company profile and fast-trade views, receives request
 * results as a MessageListener and follows push status as a PushStatusListener.
 */
class StockViewFragment : BaseFragment(), View.OnClickListener, MessageListener, PushStatusListener,
    CancelAdapt {
    private var pushClient: StockPushClient? = null
    private var titleAdapter: TitleAdapter? = null
    private var companyProfileHolderAdapter: CompanyProfileAdapter? = null
    private var chartAdapter: StockChartAdapter? = null
    private var epsChartAdapter: EpsChartAdapter? = null
    private var dataAdapter: TradeActionAdapter? = null
    private var marketBean: MarketBean? = null
    private var isKLineLongPress = false
    private var isTimeLongPress = false
    private var dataLoaded = false
    private var dataLoaded2 = false
    private var refreshTask: Runnable? = null
    private var keyboardUtil: TradeKeyboardUtil? = null

    private lateinit var binding: StockViewBinding
    private var adapters: ArrayList<DelegateAdapter.Adapter<*>> = ArrayList()
    private val mHandler = Handler()
    private val pageSize: Int
    private val pageOffset: Int

    private fun updateFavoriteButton(isFavorite: Boolean) {
        if (isFavorite) {
            binding.bottomLayout.favoriteText.setText(ResourceUtils.getString2(AppResources.StringRes.str_remove_stock_favorite))
            binding.bottomLayout.favoriteIcon.setImageResource(LunaResourceMapper.mapShape(AppResources.DrawableRes.jc_icon_stock_optional_selected))
        } else {
            binding.bottomLayout.favoriteText.setText(ResourceUtils.getString2(AppResources.StringRes.str_add_stock_favorite))

            binding.bottomLayout.favoriteIcon.setImageResource(LunaResourceMapper.mapShape(AppResources.DrawableRes.jc_icon_stock_optional))
        }
    }

    private fun isKeyboardClosed(): Boolean {
        val keyboard = keyboardUtil
        // A keyboard that was never created counts as not closed, so this returns false until
        // keyboardUtil is set.
        return keyboard != null && keyboard.getShowState() == 0
    }

    /**
     * Price to preload into the fast-trade view. A null price falls back to the market's last
     * price, and if that is also null the view is bound with no price text.
     */
    private fun notifyPriceChanged(price: Double? = null, showToast: Boolean = false) {
        // Without a local broker account nothing is bound. The toast appears only when the caller
        // asks for it, so silent callers get no feedback.
        if (AppSession.getInstance().getLocalBrokerAccount(false) == null) {
            if (showToast) {
                Toast.makeText(
                    requireActivity(),
                    getString(AppResources.StringRes.str_not_open_account),
                    0
                ).show()
            }
        } else if (!isHongKongMarket() || AppSession.getInstance()
                .getAccountNo() != null
        ) {
            // Hong Kong stocks must also be margin-borrowable. Other markets skip both checks.
            if (!isHongKongMarket() || StockUtilsKt.isMarginBorrowable(marketBean)) {
                val fastTrade = binding.tradeView
                // This throws if marketBean is still null, so it must be loaded before this is
                // called.
                val bean: MarketBean = marketBean!!
                var priceText: String? = null
                if (price != null) {
                    priceText = price.toString()
                } else if (marketBean?.lastPx != null) {
                    priceText = marketBean?.lastPx?.toString()
                }
                fastTrade.bindMarketBean(bean, priceText)
                mHandler.post { this@StockViewFragment.postUpdateTimer() }
                // refreshTask is created in initChartAndTradeViews, which must run first or this
                // throws.
                mHandler.post(refreshTask!!)
            }
        }
    }

    private fun requestAccountInfo() {
        val brokerLoginInfo = BrokerLoginInfo()
        // Hong Kong queries use the fund broker account and other markets use the regular broker
        // account.
        brokerLoginInfo.login = if (isHongKongMarket()) {
            AppSession.getInstance().getFundBrokerAccount()
        } else {
            AppSession.getInstance().getBrokerAccount()
        }
        // Asks for positions along with the account data.
        brokerLoginInfo.includingPosi = "1"
        RequestService.getInstance(requireContext())
            .post(brokerLoginInfo, BrokerAccountInfo.BrokerAccountInfoList::class.java, this, "/exchangeOMS/getAccountInfo")
    }

    private fun initLinkAdapter2() {
        companyProfileHolderAdapter = CompanyProfileAdapter(requireActivity(), object :
            CompanyProfileAdapter.WebsiteClickListener {
            override fun onWebsiteClick(url: String) {
                try {
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        PageNavigator.openBrowserUrl(requireActivity(), url)
                    } else {
                        PageNavigator.openBrowserUrl(
                            requireActivity(),
                            Uri.parse("http://" + url).toString()
                        )
                    }
                } catch (e1: Exception) {
                    LogUtils.error(requireActivity().localClassName, e1)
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
            object : StockChartAdapter.Callbacks() {

                override fun onTypeChanged(type: StockTabLayout.Type) {
                    val intent = Intent()
                    intent.setClass(requireActivity(), StockViewLandscapeActivity::class.java)
                    val bundle = Bundle()
                    bundle.putSerializable("stockinfo", marketBean)
                    // All three intraday variants open the first landscape tab. The type ordinal
                    // is passed as well so the landscape screen can tell them apart.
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

                override fun onTabSelected(type: StockTabLayout.Type) {
                    refreshChartData()
                    refreshStockRightValue()
                    UserConfig2.getInstance().setChartTabDefault(type)
                    // Index quotes are fetched only while an index overlay is chosen.
                    if (!stockParameter.indexType.isNullOrEmpty()) {
                        requestIndexQuotes()
                    }
                }

                override fun onTabsChanged(types: List<SettingStockTabDialog.Type>?) {
                    // Only the first type sets the price adjustment: forward -1, actual 0,
                    // backward 1. A null or empty list keeps the current value, but the chart is
                    // still refreshed.
                    if (types != null && types.isNotEmpty()) {
                        when (types[0]) {
                            SettingStockTabDialog.Type.ADJ_FWD -> stockParameter.stockRight = -1
                            SettingStockTabDialog.Type.ACTUAL -> stockParameter.stockRight = 0
                            SettingStockTabDialog.Type.ADJ_BWD -> stockParameter.stockRight = 1
                            else -> {}
                        }
                    }

                    updateStockRight(stockParameter.stockRight)
                    refreshChartData()

                }

                override fun onTimeSelected(isSelected: Boolean, timeBean: TimeBean?, flag: Double) {
                    LogUtils.d("onTimeChartLongPress press" + isSelected + " preClose " + flag + " timeBean" + timeBean + " ")
                    isTimeLongPress = isSelected
                    binding.list.refreshLayout.setIsChartLongPress(isRefreshing())

                    val timeBeanRef = timeBean

                    val recyclerView = binding.list?.recyclerView
                    // RecyclerView throws if an adapter is changed while it computes layout, so in
                    // that case the update is posted to run afterwards.
                    if (recyclerView?.isComputingLayout == true) {
                        binding.list?.recyclerView?.post {
                            censusAdapter?.setTimeData(isSelected, timeBeanRef, flag);
                        }
                    } else {
                        censusAdapter?.setTimeData(isSelected, timeBeanRef, flag);
                    }

                    // Once trade data is loaded, the push client is left alone.
                    if (isTradeLoaded()) {
                        return
                    }
                    // Live refresh pauses while a point is held and starts again on release, so
                    // the selected value is not replaced under the finger.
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

                override fun onKLineSelected(isLongPress: Boolean, quotePo: KLineEntity?) {
                    LogUtils.d("onKLineChartLongPress press " + isLongPress + " timeBean" + quotePo)
                    isKLineLongPress = isLongPress
                    binding.list.refreshLayout.setIsChartLongPress(isRefreshing())

                    val quotePoRef = quotePo
                    val recyclerView = binding.list?.recyclerView
                    // Same layout guard as for the time chart.
                    if (recyclerView?.isComputingLayout == true) {
                        binding.list?.recyclerView?.post {
                            censusAdapter?.setQuoteData(isLongPress, quotePoRef);
                        }
                    } else {
                        censusAdapter?.setQuoteData(isLongPress, quotePoRef);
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

                override fun onCodeClicked(code: String) {
                    // "VOL" clears the index overlay. Any other code becomes the index type and is
                    // queried.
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

                // Both dates are numeric strings and toLong throws on anything else. The end date
                // is sent as the following day.
                override fun onTradeRequested(startDate: String, endDate: String) {
                    startActivity(
                        OrderListActivity.createIntentFull(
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
            // A tick is skipped while a refresh is already in progress.
            if (!isRefreshing()) {
                refreshTick()
            }
        }

        binding.tradeView.setCallback(object : FastTradeView.TradeCallback {
            override fun onTradeSubmit() {
                hideSoftInput()
            }

            override fun onAmountFocused(view: EditText) {
                applyEditText(view)
            }

            override fun onRefresh() {
                binding.tradeView.hideView()
                // Hiding the trade view also cancels the pending refresh.
                mHandler.removeCallbacks(refreshTask!!)
            }

            override fun onOrderSubmit(stockOrder: StockOrderNew) {
                showDefaultLoading()
                // showDefaultLoading runs first, and the order result comes back to this fragment
                // through its MessageListener role.
                RequestService.getInstance(AppSession.getInstance().context).post(
                    stockOrder, OrderInfo::class.java, this@StockViewFragment,
                    "/exchange/stockOrder"
                )
            }

            override fun onPriceRefresh() {
                if (marketBean?.stockInfo == null) return
                // The short-sell notice applies only to US codes, and never to options.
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

            override fun onCloseRequested() {
                setFinancialVisible(true)
            }
        })
    }
}
