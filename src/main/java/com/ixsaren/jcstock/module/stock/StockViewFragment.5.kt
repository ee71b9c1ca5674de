package com.ixsaren.jcstock.module.stock

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.GestureDetector
import android.view.View
import app.binding.StockViewBinding
import network.RequestListener
import com.alibaba.android.vlayout.DelegateAdapter
import com.android.base.develop.ui.ToastUtils
import com.android.base.develop.utils.other.LogUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.BaseFragment
import com.ixsaren.jcstock.NewsActivity
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.busi.POJO.NewsThumbnail
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo
import com.ixsaren.jcstock.busi.POJO.StockNews
import com.ixsaren.jcstock.busi.POJO.StockParameter
import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.busi.service.StockRequestFactory
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.StatUtils
import com.ixsaren.jcstock.common.TradeKeyboardUtil
import com.ixsaren.jcstock.module.market.adapter.ActionButtonAdapter
import com.ixsaren.jcstock.module.market.adapter.TitleAdapter
import com.ixsaren.jcstock.module.orders.OrderDetailActivity
import com.ixsaren.jcstock.module.stock.adapter.CompanyProfileAdapter
import com.ixsaren.jcstock.module.stock.adapter.DelayTipAdapter
import com.ixsaren.jcstock.module.stock.adapter.EpsChartAdapter
import com.ixsaren.jcstock.module.stock.adapter.EtfAnnualReturnAdapter
import com.ixsaren.jcstock.module.stock.adapter.StockChartAdapter
import com.ixsaren.jcstock.module.stock.adapter.StockNewsAdapter
import com.ixsaren.jcstock.module.stock.adapter.TradeActionAdapter
import com.ixsaren.jcstock.module.stock.bean.CompanyFinacialRequest
import com.ixsaren.jcstock.module.stock.bean.CompanyFinancial
import com.ixsaren.jcstock.module.stock.view.FastDailyOrder
import com.ixsaren.jcstock.push.PushStatusListener
import com.ixsaren.jcstock.ui.verification.TradePwdDialogHelper
import me.jessyan.autosize.internal.CancelAdapt

/**
 * Implementing CancelAdapt opts this screen out of AutoSize density adaptation, so its layouts use
 * the system density.
 */
class StockViewFragment : BaseFragment(),
    View.OnClickListener, RequestListener, PushStatusListener,
    CancelAdapt {

    private lateinit var binding: StockViewBinding
    private var financialLoaded = false
    private val adapters = ArrayList<DelegateAdapter.Adapter<*>>()
    private var stockBasicInfo: OptionalStockBasicInfo? = null
    private var keyboardUtil: TradeKeyboardUtil? = null
    private var quoteAdapter: EpsChartAdapter? = null
    private var chartAdapter: StockChartAdapter? = null
    private var newsListAdapter: StockNewsAdapter? = null
    private var companyProfileHolderAdapter: CompanyProfileAdapter? = null
    private var marketAdapter: ActionButtonAdapter? = null
    private var guessMarketAdapter: DelayTipAdapter? = null
    private var isFirstMarketUpdate = false
    private var dataAdapter: TradeActionAdapter? = null
    private var bottomAdapter: TitleAdapter? = null
    private var etfAnnualReturnAdapter: EtfAnnualReturnAdapter? = null
    private var gestureDetector: GestureDetector? = null
    private var stockParameter: StockParameter = StockParameter()
    private var refreshTask: Runnable? = null
    private var isFirstResume = true
    private var chartReady = false
    /**
     * Bound to the looper of the thread that constructs the fragment. Every task posted here runs
     * on that thread.
     */
    private val handler = Handler()
    private var pollTask: Runnable? = null
    private var delayedTask: Runnable? = null
    private var cancelTask: Runnable? = null

    private fun initAdapters() {
        bottomAdapter = TitleAdapter(requireActivity(), ResourceUtils.getString2(AppResources.StringRes.str_stock_about_related_news))
        bottomAdapter?.updateVisible(false) // Initially hidden
        newsListAdapter = StockNewsAdapter(requireActivity(), object : StockNewsAdapter.OnNewsClickListener {
            override fun onNewsClick(news: StockNews) {
                StatUtils.reportBatch(ResourceUtils.getString2(AppResources.StringRes.log_stock_detail),ResourceUtils.getString2(AppResources.StringRes.log_news2), ResourceUtils.getString2(AppResources.StringRes.log_news2) + "列表")
                val intent = Intent(requireActivity(), NewsActivity::class.java)
                val bundle = Bundle()
                val news2 = NewsThumbnail()
                news2.summary = news.summary
                news2.details_url = news.details_url
                news2.comments_count = news.comments_count
                news2.rowkey = news.rowkey
                news2.info_type = news.info_type
                news2.userPoint = news.user_point
                news2.bearish_count = news.bearish_count
                news2.bearish_count = news.bullish_count
                news2.channel = "50"
                news2.news_time = news.news_time
                news2.title = news.title
                news2.thumbnail_url = news.thumbnail_url
                bundle.putSerializable("newsthumbnail", news2)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        })
        marketAdapter = ActionButtonAdapter(requireActivity(), object : ActionButtonAdapter.ClickListener {
            override fun onClick() {
                // If no launcher is available, the tap does nothing.
                getActivityLauncher(this@StockViewFragment)?.launch(
                    NewsListActivity2.createMarketIntent(requireActivity(), getMarketBean(this@StockViewFragment))
                )
            }
        })
        // The market button starts hidden, like the title above.
        marketAdapter?.setVisible(false)
        // List order is section order: title, news list, then the market button. The !! cannot
        // fail because each adapter was assigned just above.
        adapters.add(bottomAdapter!!)
        adapters.add(newsListAdapter!!)
        adapters.add(marketAdapter!!)
    }

    /**
     * Acts on the fragment passed in, not necessarily on this instance.
     */
    fun setFinancialVisible(fragment: StockViewFragment, visible: Boolean) {
        fragment.checkAndProceed(visible)
    }

    private fun requestStockDetail3() {
        val stockRequest = StockRequestFactory.getInstance(requireContext())
        stockRequest.buildStockParamAltRequest(this, stockParameter)
    }

    // Requests the account info and schedules the next run of the refresh task
    private fun refreshTick(fragment: StockViewFragment) {
        fragment.requestAccountInfo()
        // The repeat interval is 3 s. refreshTask must be assigned before the first tick, or the
        // !! throws.
        fragment.handler.postDelayed(fragment.refreshTask!!, 3000L)
    }

    /**
     * Returns the union of the time chart and kline chart bounds in screen coordinates. Time chart
     * at (0, 200) sized 1080x400 and kline at (0, 650) sized 1080x500 give Rect(0, 200, 1080,
     * 1150). If neither chart qualifies, the result is an empty Rect(0, 0, 0, 0).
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
            // A screen y of 0 is taken to mean the chart is not placed yet, so that chart is left
            // out of the union.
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
        // Needs at least two stocks to switch. Moving past either end wraps around with a toast.
        // With 5 stocks and the current one at index 4, next goes to index 0.
        val list = getOptionalStockList()
        if (list == null || list.size <= 1) {
            return
        }
        var index: Int
        // If the current code is not in the list, curIndex stays 0. Next then moves to index 1,
        // and previous wraps to the last stock.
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

    private fun hideKeyboard2()  {
        keyboardUtil!!.showKeyboard()
    }

    fun getPriceTask(fragment: StockViewFragment): Runnable? {
        return fragment.pollTask
    }

    private fun updateMarketStatus(marketBean: MarketBean?) {
        // isFirstResume doubles as the delay tip flag. Once shouldShowDelayTip returns false, the
        // flag stays false, so later market updates never touch the tip again.
        if (isFirstResume && marketBean != null) {
            isFirstResume = StockDisplayUtils.shouldShowDelayTip(marketBean)
            guessMarketAdapter?.setVisible(isFirstResume)
        }
    }

    private fun initActionHandlers() {
        val fragment = this
        dataAdapter = TradeActionAdapter(requireActivity(), object : TradeActionAdapter.TradeActionCallback {
            override fun onActionA() {
                applyPendingIndex(fragment, getBinding(fragment).transactionView.id)
                // Removing before posting leaves a single pending run. It also drops any delayed
                // repeat already queued, so the task runs on the next loop pass instead of waiting
                // out its delay.
                getCancelTask(fragment)?.let { task ->
                    getHandler(fragment).removeCallbacks(task)
                    getHandler(fragment).post(task)
                }
                // The market bean must be non-null by the time a trade action is tapped, or this
                // throws.
                getBinding(fragment).transactionView.showMarket(getMarketBean(fragment)!!)
            }

            override fun onActionB() {
                applyPendingIndex(fragment, getBinding(fragment).dailyOrderView.id)
                getRetryTask(fragment)?.let { task ->
                    getHandler(fragment).removeCallbacks(task)
                    getHandler(fragment).post(task)
                }
                getBinding(fragment).dailyOrderView.show(getMarketBean(fragment)!!)
            }

            override fun onActionC() {
                applyPendingIndex(fragment, getBinding(fragment).tradeView.id)
                fragment.openTradeView()
            }

            override fun onActionD() {
                applyPendingIndex(fragment, getBinding(fragment).positionView.id)
                getPriceTask(fragment)?.let { task ->
                    getHandler(fragment).removeCallbacks(task)
                    getHandler(fragment).post(task)
                }
                getBinding(fragment).positionView.refresh()
            }
        })
        // The tasks and the trade action section are created only when a funds account exists.
        // Without one, the task getters return null and the let blocks in the callbacks skip.
        if (AppSession.getInstance().fundsAccountNo != null) {
            pollTask = Runnable { dispatchRefresh(fragment) }
            delayedTask = Runnable { dispatchTodayOrders(fragment) }
            cancelTask = Runnable { dispatchOrders(fragment) }
            adapters.add(dataAdapter!!)
            binding.dailyOrderView.setCallback(object : FastDailyOrder.OrderCallback {
                override fun onCancel(order: OrderStatus) {
                    // Cancel and select first go through trade password verification. Detail,
                    // modify and remove act directly.
                    TradePwdDialogHelper.getInstance().verify(
                        requireActivity(),
                        OrderActionCallback(order, fragment))
                }
                override fun onDetail(order: OrderStatus) {
                    startActivity(OrderDetailActivity.createIntent(requireActivity(), order))
                }
                override fun onModify(order: OrderStatus) {
                    scheduleOrderStatus(order)
                }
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

    private fun requestFinancials() {
        // The request is sent only while financialLoaded is false.
        if (financialLoaded) {
            return
        }

        val financialRequest = CompanyFinacialRequest().apply {
            exchange = stockBasicInfo?.stockInfo?.exchange
            code= stockBasicInfo?.stockInfo?.code
        }
        // The response is parsed as an array of CompanyFinancial and delivered to this fragment as
        // the RequestListener.
        RequestService.getInstance(requireContext()).request(financialRequest, Array<CompanyFinancial>::class.java, this, "/stock/getCompanyFinancial");
    }
}
