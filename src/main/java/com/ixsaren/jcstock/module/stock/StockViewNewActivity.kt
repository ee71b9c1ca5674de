/*
 * Hosts one StockViewFragment for a stock passed in the launching intent and lets that fragment
 * answer share requests. The companion builds the intent, and initContent reads the same extras
 * back during onCreate. A list handed over through AppState is copied once and then cleared.
 * showStock can later swap in another stock's fragment, and curFragment points at the last
 * fragment committed, so prepareShare works on the one on screen.
 */
package com.ixsaren.jcstock.module.stock

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.android.base.mvp.presenter.normal.NormalActivityPresenter
import com.ixsaren.jcstock.JCBaseShareActivity
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo
import com.ixsaren.jcstock.common.AppState
import com.ixsaren.jcstock.common.share.JcShareParams
import app.binding.ActivityCommonFragmentBinding
import listener.MessageListener

class StockViewNewActivity : JCBaseShareActivity(), MessageListener {
    companion object {
        /**
         * These keys are used both by the intent builder below and by initContent, so a change
         * here applies to both sides.
         */
        var fromSearchExtraKey = "fromSearch"
        var stockInfoExtraKey = "OptionalStockBasicInfo11112312"
        var requestCode: Int = 9009

        @JvmStatic
        fun createIntent(
            context: Context, info: OptionalStockBasicInfo
        ): Intent {
            // Same as the builder below with fromSearch set to false.
            return createIntentWithFromSearch(context, info, false)
        }

        @JvmStatic
        fun createIntentWithFromSearch(
            context: Context, info: OptionalStockBasicInfo, b: Boolean
        ): Intent {
            val bundle = Bundle()
            bundle.putSerializable(stockInfoExtraKey, info)
            bundle.putBoolean(fromSearchExtraKey, b)
            return NormalActivityPresenter.createIntent2(
                context,
                StockViewNewActivity::class.java,
                bundle
            )
        }
    }

    private lateinit var binding: ActivityCommonFragmentBinding
    private var optionalStock: OptionalStockBasicInfo? = null
    private var fromSearch = false
    private lateinit var curFragment: StockViewFragment
    /**
     * Copy of the list AppState held when the activity opened, returned by getStockList. It stays
     * empty if none was handed over.
     */
    private val stockList: MutableList<OptionalStockBasicInfo> = ArrayList()

    override fun getPageId(): String {
        return "个股详情页"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommonFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initContent()
    }

    override fun prepareShare(jcShareParams: JcShareParams?, customType: String?, onFinish: (String) -> Unit) {
        // Sharing is delegated to the fragment currently shown. curFragment is assigned in
        // initContent and showStock.
        curFragment.shareStockScreenshot(jcShareParams, customType, onFinish)
    }

    private fun initContent() {
        val extra: Any? = intent.getSerializableExtra(stockInfoExtraKey)
        // A missing extra, or one of another type, gives null, and the code check below then turns
        // that into finish().
        optionalStock = if (extra is OptionalStockBasicInfo) extra else null
        stockList.clear()
        val stocklist = AppState.optionalStockInfos
        if (stocklist != null) {
            stockList.addAll(stocklist)
            // Clearing the global after copying means a later opening finds null unless a caller
            // sets it again.
            AppState.optionalStockInfos = null
        }
        fromSearch = intent.getBooleanExtra(fromSearchExtraKey, false)
        val code = optionalStock?.getStockInfo()?.code
        // Without a non-empty code there is nothing to show, so the activity closes before any
        // fragment is added.
        if (code.isNullOrEmpty()) {
            finish()
            return
        }
        // The assertion holds here because a non-empty code can only have come from a non-null
        // optionalStock.
        val mainFragment = StockViewFragment.newInstance(optionalStock!!, fromSearch)
        val transaction = supportFragmentManager.beginTransaction()
        // replace drops whatever fragment was already in contentFrame.
        transaction.replace(R.id.contentFrame, mainFragment)
        transaction.commit()
        curFragment = mainFragment
    }

    fun showStock(info: OptionalStockBasicInfo) {
        // Uses the one-argument newInstance, so no fromSearch flag is passed for stocks shown this
        // way.
        val mainFragment = StockViewFragment.newInstance(info)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.contentFrame, mainFragment)
        transaction.commit()
        curFragment = mainFragment
    }

    /**
     * Returns stockList itself, so callers see the same list the activity holds.
     */
    fun getStockList(): List<OptionalStockBasicInfo>? {
        return stockList
    }
}
