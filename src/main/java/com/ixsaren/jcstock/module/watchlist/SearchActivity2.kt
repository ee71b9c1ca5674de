/*
 * Builds a search screen with two tabs, a stock list and news, opened through createIntent.
 * initData reads the position, label and stock list from the intent. If no list was passed and the
 * label is missing, empty or "ALL", it builds the list from the cached watchlist instead. The
 * presenter then receives both tabs and selects the requested page. initView registers the
 * activity as the delegate's click callback, so onItemClick can close the screen, setting a result
 * code only for index 1.
 */
package com.ixsaren.jcstock.module.watchlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.android.base.develop.utils.other.LogUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.android.base.mvp.presenter.normal.NormalActivityPresenter
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.common.userconfig.WatchlistCacheManager
import com.ixsaren.jcstock.module.BaseWrapperActivity
import com.ixsaren.jcstock.module.watchlist.view.SearchDelegate
import com.ixsaren.jcstock.ui.news.SearchNewsFragment

class SearchActivity2: BaseWrapperActivity<SearchDelegate>(),
    SearchDelegate.OnDelegateClickCallBack {
    var position = 0
    var label: String? = null

    var stockList: Array<String>? = null
    private var isCrypto = false

    private fun finishWithResult() {
        setResult(EditStockListActivity2.resultCode)
        finish()
    }

    override fun onSearch(keyword: String?) {
        LogUtils.d("search key is $keyword")
    }

    override fun initData(bundle: Bundle?) {
        position = intent.getIntExtra(posKey, position)
        label = intent.getStringExtra(labelKey)
        stockList = intent.getStringArrayExtra(stockListKey)
        // Only a missing or empty passed list triggers the fallback; a non-empty list from the
        // caller is used as given, whatever the label.
        if (stockList == null || stockList!!.size == 0) {
            // A named label other than ALL skips the cache, so stockList stays as read from the
            // intent, normally null.
            if (label == null || label!!.isEmpty() || label.equals("ALL", ignoreCase = true)) {
                val watchListBean = WatchlistCacheManager.load(this)
                val watchlist = watchListBean?.watchlist
                if (watchlist != null) {
                    // A set drops duplicate keys, so two watchlist entries with the same symbol
                    // and exchange add one key.
                    val allList: MutableSet<String> = HashSet<String>()
                    for (bean in watchlist) {
                        val symbolInfo = bean.symbolInfo
                        val symbol = symbolInfo?.symbol
                        val exchangeId = symbolInfo?.exchangeId
                        // An entry without a symbol or exchangeId is skipped whole, so its
                        // listedExchangeId is never added either.
                        if (symbol == null || symbol.isEmpty() || exchangeId == null || exchangeId.isEmpty()) {
                            continue
                        }
                        // Keys have the form symbol_exchangeId: symbol "X" on exchange "Y" gives
                        // "X_Y".
                        allList.add("${symbol}_$exchangeId")
                        val listedExchangeId = symbolInfo.listedExchangeId
                        if (listedExchangeId == null || listedExchangeId.isEmpty()) {
                            continue
                        }
                        // Each entry can therefore add up to two keys, one per exchange id.
                        allList.add("${symbol}_$listedExchangeId")
                    }
                    stockList = allList.toTypedArray()
                }else{
                    stockList = null
                }
            }
        }
        // No constant key exists for this extra and createIntent never sets it, so it stays false
        // unless a caller adds it directly.
        isCrypto = intent.getBooleanExtra("isCrypto", isCrypto)
        getPresenter()?.apply {
            addTab(
                SearchStockListFragment.newInstance(
                    label,
                    stockList,
                    isCrypto
                ),
                ResourceUtils.getString(R.string.str_trade_all)
            )
            addTab(
                SearchNewsFragment(),
                ResourceUtils.getString(R.string.str_news2)
            )
            // Runs after both tabs are added, so position can point at either of them.
            selectPage(position)
        }
    }

    override fun initView() {
        super.initView()
        getPresenter()?.apply {
            setCallback(this@SearchActivity2)
        }
    }

    /**
     * Index 1 finishes with EditStockListActivity2.resultCode; any other index finishes without
     * setting a result.
     */
    override fun onItemClick(index: Int) {
        when (index) {
            1 -> {
                finishWithResult()
            }
            else -> {
                finish()
            }
        }
    }

    companion object {
        var requestCode = 3911
        var posKey = "INTENT_POS"
        var labelKey = "INTENT_LABEL"
        var stockListKey = "INTENT_STOCKLIST"

        /**
         * A blank label or empty array is left out of the bundle, so initData reads it as null and
         * takes the watchlist path.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            position: Int = 0,
            label: String? = null,
            stockList: Array<String>? = null
        ): Intent {
            val bundle = Bundle()
            bundle.putInt(posKey, position)
            if (label != null && label.isNotEmpty()) {
                bundle.putString(labelKey, label)
            }
            if (stockList != null && stockList.isNotEmpty()) {
                bundle.putStringArray(stockListKey, stockList)
            }
            return NormalActivityPresenter.createIntent2(
                context,
                SearchActivity2::class.java,
                bundle
            )
        }
    }
}
