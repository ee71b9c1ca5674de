/*
 * Runs a trade stock search screen that sends the search field's text to the server, scoped by a
 * market bitmask. Each request is kept in `request`, and `onSuccessMessage` routes responses to
 * `onSearchResult`, which drops any response whose uuid differs from the latest request. The
 * results are filtered and shown, and `showState` switches the screen between history, result list
 * and no-data views. Picking a stock saves it to a local runtime table, then either returns it to
 * the caller or opens the buy/sell page, and finishes. `initView` reads `market`, `isForResult`
 * and `isCrypto` from the intent before any search can run.
 */
package com.ixsaren.jcstock.hktrade.trade.search

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import app.binding.TradeStockSearchBinding
import app.skin.LunaResourceMapper
import com.android.base.develop.ui.ToastUtils
import com.android.jcvolley.toolbox.StringRequest
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.busi.POJO.OptionalStockWithFlag
import com.ixsaren.jcstock.busi.POJO.SearchStockReq
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.common.StatUtils
import com.ixsaren.jcstock.common.StringUtils
import watcher.SimpleTextWatcher

class TradeStockSearchActivity : JCFragmentActivity() {
    private lateinit var binding: TradeStockSearchBinding
    /**
     * The latest search; `onSearchResult` accepts only the response carrying its uuid, and null
     * makes every pending response stale.
     */
    private var request: StringRequest? = null
    private var adapter: StockSearchAdapter? = null
    private var isCrypto: Boolean = false

    /**
     * Bitmask of `MARKET_*` flags, overridden by the intent extra "market".
     */
    private var market: Int = MARKET_ALL
    /**
     * True returns the chosen stock to the caller; false opens the buy/sell page instead.
     */
    private var isForResult = true

    override fun getPageId(): String {
        return "港美股实盘-股票搜索"
    }

    private fun triggerSearch(str: String?) {
        // Clearing `request` here discards any response still pending for earlier text.
        if (TextUtils.isEmpty(str)) {
            request = null
            return
        }
        val req = SearchStockReq()
        req.setOnlyTradable(1)

        // Every branch sets the code to the whole input, so letters, digits and mixed text are all
        // searched by code.
        if (FormatUtils.isLetterOnly(str)) {
            if (str != null && str.length >= 1) {
                req.setCode(str)
            }
        } else if (FormatUtils.isDigitsOnly(str)) {
            if (str != null && str.length >= 1) {
                req.setCode(str)
            }
        } else {
            if (str != null && str.length >= 1) {
                req.setCode(str)
            }
        }

        // Only exact flag combinations have a branch; for example, MARKET_A alone (0x2) or HK|US
        // (0x5) falls to the else branch and searches "HK,US".
        val marketStr = when (market) {
            MARKET_HK -> {
                req.setIncludeStockConnect("ght,gst")
                "HK"
            }
            MARKET_US -> "US"
            MARKET_HK_US_A -> {
                req.setIncludeStockConnect("ght,gst")
                "HK,US,A"
            }
            MARKET_CC -> "CC"
            MARKET_ALL -> {
                req.setIncludeStockConnect("ght,gst")
                "HK,US,A,CC"
            }
            else -> {
                req.setIncludeStockConnect("ght,gst")
                "HK,US"
            }
        }
        req.setMarket(marketStr)

        if (isCrypto) {
            req.setPriority("CRYPTO")
        }

        // Keeping the returned request lets its uuid identify the reply, which arrives in
        // `onSuccessMessage` under the same URL.
        request = RequestService.getInstance(this)
            .postRequest(req, OptionalStockWithFlag.OptionalStockWithFlagList::class.java, this, "/stock/getStockListBySearch")
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        market = intent.getIntExtra("market", market)
        // Without an account number the crypto bit is cleared; for example, 0xF and not 0x8 gives
        // 0x7, MARKET_HK_US_A, so searches send "HK,US,A".
        if (AppSession.getInstance().accountNo == null) {
            market = market and MARKET_CC.inv()
        }
        isForResult = intent.getBooleanExtra("isStartActivityForResult", isForResult)
        isCrypto = intent.getBooleanExtra("isCrypto", false)

        binding.layoutNoData.icon.visibility = View.VISIBLE
        binding.layoutNoData.icon.setImageResource(
            LunaResourceMapper.mapShape(AppResources.DrawableRes.jc_icon_new_nodata)
        )

        binding.layoutSearch.setIgnoreFocus(true)
        // Each text change starts a new search, replacing `request`; empty text cancels and
        // returns to history.
        binding.layoutSearch.getEditText().addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                if (s.isNullOrEmpty()) {
                    triggerSearch(null)
                    // 0: show search history
                    showState(0, null)
                } else {
                    triggerSearch(s.toString())
                }
            }
        })
        binding.layoutSearch.getEditText().setImeOptions(EditorInfo.IME_ACTION_SEARCH)
        binding.layoutSearch.getEditText().setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The search key resends the current text, and returning true consumes every
                // editor action, not only search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val text = v?.text?.toString() ?: ""
                    triggerSearch(text)
                }
                return true
            }
        })
        binding.layoutSearch.getEditText().setHint(AppResources.StringRes.search_hint)
        adapter = StockSearchAdapter(getSelf())
        binding.recyclerView.layoutManager = LinearLayoutManager(getSelf())
        binding.recyclerView.adapter = adapter
        showState(0, null)

        val viewPager = findViewById<ViewPager>(AppResources.IdRes.view_pager)
        // The pager gets `market` after the crypto bit may have been cleared.
        val pagerAdapter = StockSearchPagerAdapter(supportFragmentManager, getSelf(), market)
        viewPager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(viewPager)
        // `adapter` was assigned above, so the non-null assertion holds.
        adapter!!.setOnStockSelectListener(object : StockSearchAdapter.OnStockSelectListener {
            override fun onStockSelected(stock: OptionalStockWithFlag?) {
                // The report is sent before the null check, so even a null selection is counted.
                StatUtils.reportBatch(pageId, null, "搜索结果列表")
                if (stock == null) {
                    return
                }
                openStock(stock, true)
            }

            override fun onHistoryCleared() {
            }
        })
        viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                hideKeyboard()
                StatUtils.reportBatch(pageId, pagerAdapter.getPageTitle(position).toString(), null)
            }
        })
        findViewById<View>(AppResources.IdRes.ib_back).setOnClickListener {
            hideKeyboard()
            finish()
        }
        // Returning false lets the touch continue to the list, so scrolling still works.
        binding.recyclerView.setOnTouchListener { _, _ ->
            hideKeyboard()
            false
        }
    }

    private fun getSelf(): TradeStockSearchActivity {
        return this
    }

    private fun saveOptionalStock(stock: OptionalStockWithFlag) {
        try {
            // Rows with the same user, code and exchange are deleted before inserting, leaving one
            // row per stock per user.
            val dao = AppSession.getInstance().dbHelper.optionalStockRuntimeDao
            val oldList = dao.queryBuilder()
                .where()
                .eq("userid", AppSession.getInstance().userId2)
                .and()
                .eq("code", stock.code)
                .and()
                .eq("exchange", stock.exchange)
                .query()
            if (oldList.isNotEmpty()) {
                for (e in oldList) {
                    dao.delete(e)
                }
            }
            stock.userid = AppSession.getInstance().userId2
            // `isTrading` becomes 1 if either `isTrading` or `relateTrading` equals 1, otherwise
            // 0; null counts as not 1.
            stock.isTrading =
                if (stock.isTrading != null && stock.isTrading!! == 1 || stock.relateTrading != null && stock.relateTrading!! == 1) 1 else 0
            dao.create(stock)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onSearchResult(stocks: OptionalStockWithFlag.OptionalStockWithFlagList?, identify: String) {
        // `TextUtils.equals` is false when `request` is null, so responses after the field was
        // cleared are ignored.
        if (!TextUtils.equals(request?.uuid, identify)) {
            return
        }

        // Trims characters with code at or below space from both ends: "  ab " gives st=2, et=3
        // and keyword "ab"; all-blank "   " ends with st=3, et=2 and keyword "".
        val src: String = binding.layoutSearch.getEditText().getText().toString()
        var st = 0
        var et = src.length - 1
        var headTag = false
        while (et >= st) {
            val kw = (if (!headTag) src[st] else src[et]).code <= ' '.code
            if (!headTag) {
                if (!kw) {
                    headTag = true
                } else {
                    st++
                }
            } else {
                if (!kw) {
                    break
                }
                et--
            }
        }
        val keyword = src.subSequence(st, et + 1).toString()

        val items: ArrayList<OptionalStockWithFlag> = ArrayList<OptionalStockWithFlag>()
        if (stocks != null && stocks.size > 0) {
            for (stock in stocks) {
                // Entries with a null type, type "I", or `isDelist` "1" are dropped.
                if (stock.type != null
                    && !TextUtils.equals(stock.type, "I")
                    && !TextUtils.equals(stock.isDelist, "1")
                ) {
                    items.add(stock)
                }
            }
        }
        // No-data is shown only for a non-empty keyword; otherwise the result state shows the
        // possibly empty list.
        if (items.size == 0 && !TextUtils.isEmpty(keyword)) {
            showState(2, null)
        } else {
            showState(1, items)
        }
    }

    /**
     * 0: search history, 1: search result, 2: no data
     */
    private fun showState(newState: Int, items: ArrayList<OptionalStockWithFlag>?) {
        when (newState) {
            2 -> {
                binding.llHistory.visibility = View.GONE
                binding.recyclerView.visibility = View.GONE
                binding.layoutNoData.root.visibility = View.VISIBLE
            }

            1 -> {
                binding.llHistory.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                binding.layoutNoData.root.visibility = View.GONE
            }

            0 -> {
                binding.llHistory.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
                binding.layoutNoData.root.visibility = View.GONE
            }
        }
        // The adapter receives items in every state, null for states 0 and 2, so it must exist
        // before the first call, as `initView` ensures.
        adapter!!.setItems(items)
    }

    override fun onSuccessMessage(msg: TMessage) {
        if (msg.url == "/stock/getStockListBySearch") {
            // `as?` yields null for any other payload type, which `onSearchResult` treats as no
            // results.
            onSearchResult(
                msg.obj as? OptionalStockWithFlag.OptionalStockWithFlagList,
                msg.uuid
            )
        }
    }

    override fun onKickOff(msg: TMessage) {
        // Only a non-null error message is shown; the screen stays open.
        if (msg.getErrorMessage() != null) {
            ToastUtils.show(msg.getErrorMessage())
        }
    }

    /**
     * `saveRuntime` controls whether the choice is recorded in the runtime table before leaving.
     */
    fun openStock(stock: OptionalStockWithFlag, saveRuntime: Boolean) {
        if (saveRuntime) {
            saveOptionalStock(stock)
        }
        // 数字货币，默认用相关代码下单
        if (AppSession.isCryptoCode(
                stock.exchange
            ) && !StringUtils.isEmpty(stock.relateSymbol)
        ) {
            finishWithStock(stock.relateSymbol, stock.exchange, stock.name)
        } else {
            finishWithStock(stock.code, stock.exchange, stock.name)
        }
    }

    fun finishWithStock(code: String?, exchange: String?, name: String?) {
        hideKeyboard()
        val stock = OptionalStockWithFlag()
        stock.code = code
        stock.exchange = exchange
        stock.name = name
        // The caller reads a `MarketBean` under "StockBasicInfo" with RESULT_OK.
        if (isForResult) {
            val data = Intent()
            val marketBean = MarketBean()
            marketBean.setCode(code)
            marketBean.setExchange(exchange)
            marketBean.setName(name)
            data.putExtra("StockBasicInfo", marketBean)
            setResult(RESULT_OK, data)
        } else {
            val marketBean = MarketBean()
            marketBean.setCode(code)
            marketBean.setExchange(exchange)
            marketBean.setName(name)
            PageNavigator.openBuySell(this, marketBean)
        }

        // Both branches finish this screen after handing the stock on.
        this.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `binding` must be inflated before `initView`, which reads the lateinit field throughout.
        binding = TradeStockSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun onStop() {
        super.onStop()
        hideKeyboard()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Refocusing the field each time the window regains focus keeps input ready after dialogs
        // or returning.
        if (hasFocus) {
            binding.layoutSearch.getEditText().requestFocus()
        }
    }


    /**
     * Single-bit flags combined with `or`; `market` is tested against whole combinations, not
     * single bits.
     */
    companion object {
        const val MARKET_HK: Int = 0x1
        const val MARKET_A: Int = 0x2
        const val MARKET_US: Int = 0x4
        const val MARKET_CC: Int = 0x8
        /**
         * Equals 0xF, all four markets.
         */
        const val MARKET_ALL: Int = MARKET_HK or MARKET_A or MARKET_US or MARKET_CC
        /**
         * Equals 0x7, MARKET_ALL without the crypto bit.
         */
        const val MARKET_HK_US_A: Int = MARKET_HK or MARKET_A or MARKET_US
    }
}
