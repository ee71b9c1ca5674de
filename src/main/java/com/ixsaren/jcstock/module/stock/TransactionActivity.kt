/*
 * Shows a stock's tick-by-tick trades and trade statistics in two pager tabs, fed by HTTP replies
 * and a push connection. onResume requests the stock detail; a reply with what 30 reaches
 * onMarketChanged, which subscribes to push, then requests statistics and ticks. Trade lists from
 * both sources go through updateTransactions, which merges them into trustByTime and gives the
 * newest to the tick fragment. onPause unsubscribes, and push status events reset the flags so the
 * next trade list is checked for gaps.
 */
package com.ixsaren.jcstock.module.stock

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.setmBarColor
import com.flyco.tablayout.setmBarStrokeColor
import com.flyco.tablayout.listener.OnTabSelectListener

import androidx.activity.result.contract.ActivityResultContracts

import app.binding.TransactionBinding

import listener.MessageListener

import app.skin.LunaResourceMapper

import com.android.base.develop.ui.ToastUtils
import com.android.base.develop.utils.other.LogUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.DealCensus
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.busi.POJO.StockParameter
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.TrustBean
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.busi.service.StockRequestFactory
import com.ixsaren.jcstock.common.ResourceUtils as SkinUtils
import com.ixsaren.jcstock.common.StatusBarUtils
import com.ixsaren.jcstock.common.StockDataConverter
import com.ixsaren.jcstock.common.StringUtils
import com.ixsaren.jcstock.event.NettyStatusEvent
import com.ixsaren.jcstock.module.Constant
import com.ixsaren.jcstock.module.watchlist.SearchActivity2
import com.ixsaren.jcstock.push.PushManager
import com.ixsaren.jcstock.push.PushStatusListener
import com.fenletro.pushserver.api.protobuf.TickResClass
import com.fenletro.pushserver.api.protobuf.TickStockDetail

import org.greenrobot.eventbus.EventBus

import java.util.ArrayList
import java.util.TreeMap

class TransactionActivity : JCFragmentActivity(), MessageListener, PushStatusListener {

    companion object {
        const val EXTRA_MARKET_BEAN = "MarketBean"
        const val EXTRA_INDEX = "INDEX"

        /**
         * index picks the starting page in tabTitles order: 0 for the tick-by-tick page, 1 for
         * statistics.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            marketBean: MarketBean,
            index: Int = 0
        ): Intent {
            val intent = Intent(context, TransactionActivity::class.java)
            intent.putExtra(EXTRA_MARKET_BEAN, marketBean)
            intent.putExtra(EXTRA_INDEX, index)
            return intent
        }
    }

    lateinit var binding: TransactionBinding
    private var tabTitles: Array<String>? = null
    var pagerAdapter: FragmentPagerAdapter? = null
    var tickFragment: TransactionFragment? = null
    var statFragment: DealCensusFragment? = null
    var index: Int = 0

    private var searchLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * requestDealCensus later sends this same stockParameter, so statistics are asked for
     * whichever stock was last copied in here.
     */
    private fun requestStockDetail() {
        stockParameter.code = marketBean.code
        stockParameter.exchange = marketBean.exchange
        StockRequestFactory.getInstance(this).buildStockParamAltRequest(this, stockParameter)
    }

    private fun requestDealCensus() {
        RequestService.getInstance(this)
            .request(
                stockParameter, DealCensus::class.java, this,
                "/stock/getStockDealCensus"
            )
    }

    /**
     * Strips ASCII and full-width colons from the time, then appends order plus 100,000,000 as
     * digits. For "09:30:05" and order 12 that gives 93005 and 100000012, so the key is
     * 93005100000012. Keys sort by time, then order, while the order stays below 900,000,000. Null
     * input or a non-numeric time gives null, and that trade is not stored.
     */
    private fun parseTimeKey(order: Int?, timeStr: String?): Long? {
        if (order == null || timeStr == null) return null
        return try {
            val base = 100_000_000L
            val timeCleaned = timeStr.replace(":", "")
            val timeInt = timeCleaned.replace("：", "").toInt()
            ("$timeInt" + (order + base)).toLong()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Called on market change and when updateTransactions finds a gap in order numbers.
     */
    private fun requestTickData() {
        val parameter = StockParameter()
        parameter.exchange = marketBean.exchange
        parameter.code = marketBean.code
        parameter.kcount = 15
        StockRequestFactory.getInstance(this).buildStockParamIRequest(this, parameter)
    }

    private fun initViews() {
        binding.titleLayout.imgLeft.setOnClickListener { v: View? -> finish() }
        binding.titleLayout.tvTitle.text = marketBean.name
        binding.titleLayout.tvVoiceTitle.text = marketBean.code
        binding.titleLayout.tvVoiceTitle.visibility = View.VISIBLE
        binding?.titleLayout?.tvVoiceTitle?.setTextColor(
            ResourceUtils.getColor2(
                R.color.c1
            )
        )
        binding.titleLayout.imgRight.visibility = View.VISIBLE
        binding.titleLayout.imgRight.setImageResource(
            LunaResourceMapper.mapShape(
                R.drawable.jc_icon_search_black
            )
        )
        binding.titleLayout.imgRight.setOnClickListener {
            searchLauncher?.launch(
                SearchActivity2.createIntent(this)
            )
        }
        tabTitles = arrayOf<String>(
            getString(R.string.str_tick_by_tick),
            getString(R.string.str_transaction_statistics)
        )
        binding.tabLayout.setTabData(tabTitles)
        binding.tabLayout.setIndicatorColor(
            resources.getColor(
                LunaResourceMapper.mapColor(
                    R.color.cor_tab_toggle_selected
                )
            )
        )
        binding.tabLayout.setTextSelectColor(
            resources.getColor(
                LunaResourceMapper.mapColor(
                    R.color.c0
                )
            )
        )
        // Mode 95533 keeps the default unselected color. Any other mode also recolors the bar,
        // gives its stroke the indicator color and redraws.
        if (SkinUtils.skinMode == 95533) {
            binding.tabLayout.setTextUnselectColor(resources.getColor(R.color.cor_8993A9))
        } else {
            binding.tabLayout.setTextUnselectColor(resources.getColor(R.color.cor_8993A9_luna))
            binding.tabLayout.setmBarColor(resources.getColor(R.color.cor_segment_tablayout_luna))
            binding.tabLayout.setmBarStrokeColor(binding.tabLayout.indicatorColor)
            binding.tabLayout.postInvalidate()
        }
        // Tab taps move the pager, and the page listener below moves the tab, so the two stay in
        // step.
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {
            }

            override fun onTabSelect(position: Int) {
                binding.viewPager.currentItem = position
            }
        })
        // Reuses fragments the FragmentManager restored after recreation, since
        // FragmentPagerAdapter shows those restored instances rather than new ones.
        tickFragment = supportFragmentManager.fragments.filterIsInstance<TransactionFragment>()
            .firstOrNull() ?: TransactionFragment()
        statFragment = supportFragmentManager.fragments.filterIsInstance<DealCensusFragment>()
            .firstOrNull() ?: DealCensusFragment()
        fragments.add(tickFragment!!)
        fragments.add(statFragment!!)
        pagerAdapter = TransactionPagerAdapter(supportFragmentManager, fragments)
        binding.viewPager.setAdapter(pagerAdapter)
        // 监听viewPager切换事件
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                binding.tabLayout.setCurrentTab(position)
            }

            override fun onPageScrollStateChanged(posState: Int) {
            }
        })
        binding.viewPager.setCurrentItem(index)
    }

    inner class TransactionPagerAdapter(fm: FragmentManager, list: List<Fragment>) :
        FragmentPagerAdapter(fm) {
        private val fragmentList: List<Fragment>

        override fun getItem(i: Int): Fragment {
            return fragmentList[i]
        }

        override fun getCount(): Int {
            // The count comes from tabTitles, so the fragment list needs at least that many
            // entries (two here).
            return tabTitles!!.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return tabTitles!![position % tabTitles!!.size]
        }

        init {
            fragmentList = list
        }
    }

    /**
     * what 30 carries a MarketBean and restarts subscription and loading. what 33 carries a trade
     * list that is merged without a gap check. The statistics reply is matched by URL in a
     * separate check.
     */
    override fun onSuccessMessage(message: TMessage) {
        hideLoading()
        when (message.what) {
            30 -> {
                onMarketChanged(message.obj as MarketBean?)
            }

            33 -> {
                updateTransactions(message.obj as? TrustBean.StockTransactionList, false)
            }
        }
        if (message.url == "/stock/getStockDealCensus") {
            showDealCensus(message.obj as? DealCensus)
        }
    }

    override fun onKickOff(message: TMessage?) {
        hideLoading()
        ToastUtils.show(message?.errorMessage)
    }

    /**
     * Only the code is compared, and only when the payload has market info and the current
     * MarketBean has stockInfo.
     */
    private fun isCurrentMarket(marketInfo: TickStockDetail.TPMarketInfo?): Boolean {
        return (marketInfo != null
                && marketBean.stockInfo != null
                && StringUtils.isEqual(marketBean.code, marketInfo.code))
    }

    private fun showDealCensus(dealCensus: DealCensus?) {
        if (dealCensus != null) {
            statFragment?.updateDealCensus(marketBean, dealCensus)
        } else {
            statFragment?.showPlaceholder()
        }
    }

    /**
     * Reverses the input into data, optionally checks for missed trades, merges all into
     * trustByTime, trims it to the 15 highest keys and shows them newest first. With checkGap,
     * data.last() is the input's first element. If the highest stored order is 40 and that one is
     * 45, then 41 to 44 are missing, so tick data is requested. A null or empty list returns early
     * and leaves the display unchanged.
     */
    private fun updateTransactions(
        transactions: TrustBean.StockTransactionList?,
        checkGap: Boolean
    ) {
        val data = TrustBean.StockTransactionList()
        if (transactions == null || transactions.size == 0) return
        for (i in transactions.size - 1 downTo 0) {
            data.add(transactions.get(i))
        }
        // 首条数据补全
        if (checkGap) {
            val order = data.last().order
            if (order != null && trustByTime.size > 0) {
                val lastOrder = trustByTime.lastEntry().value.order
                if (lastOrder != null &&( lastOrder + 1) < order) {
                    requestTickData()
                }
            }
        }
        // A trade with the same key replaces the stored one, so a repeated trade is kept once.
        for (i in 0 until data.size) {
            val key = parseTimeKey(data.get(i).order, data.get(i).time)
            key?.let { trustByTime.put(it, data.get(i)) }
        }
        data.clear()
        // keep only the 15 newest entries
        val moveCount = if (trustByTime.size < 15) 0 else trustByTime.size - 15
        for (i2 in 0 until moveCount) {
            val firstKey = trustByTime.firstKey()
            trustByTime.remove(firstKey)
        }
        // Entries run in ascending key order, so inserting each at index 0 leaves data newest
        // first.
        for ((_, value) in trustByTime.entries) {
            data.add(0, value)
        }
        tickFragment?.showTransactions(marketBean, data)
    }

    /**
     * Replies that Constant.isAllowedMessage rejects only hide loading and show their error.
     */
    override fun onMessage(message: TMessage) {
        if (Constant.isAllowedMessage(message)) {
            onSuccessMessage(message)
        } else {
            onKickOff(message)
        }
    }

    /**
     * The next trade list after this runs the gap check in updateTransactions.
     */
    private fun resetPushState() {
        pushSubscribed = false
        firstLoad = true
    }

    override fun onStatusBatch(
        statusCode: Int?,
        events: List<NettyStatusEvent>?
    ) {
        TODO("Not yet implemented")
    }

    /**
     * Builds an info-type "3" request for the current stock, with reqType "1" to unsubscribe or
     * "0" to subscribe, and request kinds "4" and "7". Code and exchange fall back to
     * stockParameter when the MarketBean lacks them. pushSubscribed changes only after a
     * successful send, so a failed send keeps the old state.
     */
    fun sendPushRequest(isExit: Boolean) {
        val message = TickResClass.ResMsgStock.newBuilder()
        message.setInfoType("3")

        val msgStock = TickResClass.TPReqMarketMsg.newBuilder()
        if (isExit) {
            msgStock.setReqType("1")
        } else {
            msgStock.setReqType("0")
        }
        msgStock.setRequserInfo(PushManager.getInstance().buildUserInfo())
        val stockInfo = TickResClass.TPStockInfo.newBuilder()
        val code = marketBean.code
        stockInfo.setCode(
            code ?: stockParameter.code
        )
        val exchange = marketBean.exchange
        stockInfo.setExchange(
            exchange ?: stockParameter.exchange
        )
        stockInfo.setLastTime(
            marketBean.lastTime?.toString() ?: ""
        )
        val types: List<String> = listOf(
            "4",
            "7"
        )
        types.forEach { stockInfo.addReqinfo(it) }
        msgStock.addStockLst(stockInfo)
        message.setContent(msgStock.build().toByteString())

        if (isExit) {
            PushManager.getInstance().removeListener(this)
        } else {
            PushManager.getInstance().addListener(this)
        }
        LogUtils.infoTagged(
            "StockViewActivity",
            "infotype:3 ; reqType=" + msgStock.reqType
        )
        PushManager.getInstance()
            .sendWithListener(
                message.build()
            ) { future ->
                if (future.isSuccess()) {
                    pushSubscribed = !isExit
                }
                LogUtils.e("nettyPush", "operationComplete:$pushSubscribed;isExit:$isExit")
            }
    }

    /**
     * A null market keeps the current stock, which is then subscribed and reloaded again.
     */
    fun onMarketChanged(newMarket: MarketBean?) {
        if (newMarket != null) {
            marketBean = newMarket
        }
        sendPushRequest(false)
        requestDealCensus()
        requestTickData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TransactionBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        // Activity-result launchers must be registered before the activity is started. The search
        // button in initViews uses this one.
        searchLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            result.resultCode
        }
        StatusBarUtils.setStatusBarStyle(this, 0)
        // initViews reads marketBean and index, so both come from the intent before it runs.
        marketBean = intent.getSerializableExtra(EXTRA_MARKET_BEAN) as MarketBean
        index = intent.getIntExtra(EXTRA_INDEX, index)
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // Unsubscribes on every pause. onResume asks for the stock detail again, and its reply
        // reaches onMarketChanged, which subscribes again.
        sendPushRequest(true)
    }

    override fun onResume() {
        super.onResume()
        requestStockDetail()
    }

    /**
     * Runs on the UI thread because the handlers touch views and trustByTime. Codes 0 and 2 reset
     * push state. So do a code 1 heartbeat with content type "4" and a code 3 reply whose result
     * is not "0". Code 7 trade lists for the current stock are merged, and only the first one
     * after a reset gets the gap check.
     */
    override fun onStatusEvent(event: NettyStatusEvent) {
        runOnUiThread {
            when (event.statusCode) {
                0 -> resetPushState()

                1 -> {
                    if (event.message is TickResClass.TPHeartInfo) {
                        if ((event.message as TickResClass.TPHeartInfo).heartcontentType == "4") {
                            resetPushState()
                        }
                    }
                }

                2 -> resetPushState()

                3 -> {
                    if (event.message is TickResClass.TPReqRes) {
                        val resp = (event.message as TickResClass.TPReqRes).resResult
                        if ("0" != resp) {
                            resetPushState()
                        }
                    }
                }

                4 -> {
                    val basicInfo = event.message as TickStockDetail.TPBasiInfo
                    tickConverter.mapBasicInfo(marketBean, null, basicInfo)
                    if (StringUtils.isEqual("0", basicInfo.basiext)) {
                        isCurrentMarket(basicInfo.marketInfo)
                    }
                }

                7 -> {
                    val list = event.message as TickStockDetail.TPTrustInfoLst
                    if (!isCurrentMarket(list.marketInfo)) {
                        return@runOnUiThread
                    }
                    if (firstLoad) {
                        val data = tickConverter.toTransactionList(list)
                        updateTransactions(data, true)
                    } else {
                        updateTransactions(tickConverter.toTransactionList(list), false)
                    }
                    firstLoad = false
                }
            }
        }
    }

    /**
     * Replaced from the intent in onCreate and by onMarketChanged.
     */
    private var marketBean: MarketBean = MarketBean()
    private var stockParameter: StockParameter = StockParameter()
    private var pushSubscribed: Boolean = false
    private var firstLoad: Boolean = true
    private var tickConverter: StockDataConverter = StockDataConverter()
    /**
     * Trades keyed by parseTimeKey, so iteration goes oldest to newest. updateTransactions caps it
     * at 15 entries.
     */
    private var trustByTime: TreeMap<Long, TrustBean> =
        TreeMap()
    private val fragments: ArrayList<Fragment> = ArrayList()
}
