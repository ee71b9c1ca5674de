/*
 * Lets the user reorder the trade position columns and saves that order. createIntent packs a
 * TradePositionHeader and an isCrypto flag into the launch extras. initData turns each column key
 * into an OptionalLabelInfo with a display title and hands the list to a SortDragAdapter through
 * the presenter. When the fragment calls onCancel, the adapter's current order is stored in
 * AppSession and the activity finishes with resultCode. The two toggle callbacks read the
 * presenter's switch state and write it straight to AppSession.
 */
package com.ixsaren.jcstock.trade.pages

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.android.base.develop.utils.other.ResourceUtils
import com.android.base.mvp.presenter.normal.NormalActivityPresenter
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.busi.POJO.OptionalLabelInfo
import com.ixsaren.jcstock.busi.POJO.trade.TradePositionHeader
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.TradeFormatUtils
import com.ixsaren.jcstock.module.BaseWrapperActivity
import com.ixsaren.jcstock.module.watchlist.adapter.SortDragAdapter
import com.ixsaren.jcstock.trade.pages.views.WatchlistSortFragment

class TradePositionSortListActivity : BaseWrapperActivity<WatchlistSortFragment>(), WatchlistSortFragment.DelegateClickCallback {

    companion object {
        /**
         * The caller receives this value from setResult in finishWithResult once the order has
         * been saved.
         */
        var resultCode = 2912

        var headerKey = "header"

        @JvmStatic
        fun createIntent(context: Context, header: TradePositionHeader, isCrypto: Boolean): Intent {
            val extras = Bundle()
            extras.putSerializable(headerKey, header)
            extras.putBoolean("isCrypto", isCrypto)
            val intent = NormalActivityPresenter.createIntent2(
                context,
                TradePositionSortListActivity::class.java,
                extras
            )
            return intent
        }

    }

    private val labelList = ArrayList<OptionalLabelInfo>()
    private var adapter: SortDragAdapter? = null
    private var isCrypto = false

    override fun initView() {
        super.initView()
        presenter?.run {
            setHeaderTitle(ResourceUtils.getString2(AppResources.StringRes.str_position_setting))
            setCallback(this@TradePositionSortListActivity)
            setEditable(false)
        }
    }

    override fun initData(but: Bundle?) {
        val extras = intent.extras
        // The header extra is required: a missing extra gives null, and the non-null cast throws.
        val header = extras?.getSerializable(headerKey) as TradePositionHeader
        // Build the sortable labels from the passed header's position columns
        if (header.positionList.isNotEmpty()) {
            labelList.clear()
            for (s in header.positionList) {
                val labelInfo = OptionalLabelInfo()
                labelInfo.label = s
                labelInfo.labelName = TradeFormatUtils.getPositionHeaderTitle(s,false)
                labelList.add(labelInfo)
            }
        }
        adapter = SortDragAdapter(this, false)
        presenter?.run {
            setAdapter(adapter!!)
        }
        // Labels are pushed after the adapter is attached, and adjustListHeight runs only after
        // this, when the adapter holds the filled list.
        adapter?.updateLabels(labelList)
        presenter?.run {
            adjustListHeight()
        }
        isCrypto = intent.getBooleanExtra("isCrypto",false)
        if (!isCrypto)
            // The settings layout is not shown for crypto positions.
            presenter?.showSettingLayout(this@TradePositionSortListActivity)

    }

    /**
     * The adapter's labels are read in their current dragged order. For example, if "b" was
     * dragged above "a", the saved positionList is ["b","a"]. isCrypto picks which stored header
     * is written.
     */
    override fun onCancel() {
        if (adapter == null) return
        val header = TradePositionHeader()
        val positionList = ArrayList<String>()
        for (labelInfo in adapter!!.labels) {
            positionList.add(labelInfo.label)
        }
        header.positionList = positionList
        AppSession.getInstance().saveTradePositionHeader(header,isCrypto)
        finishWithResult()
    }

    override fun onTopChanged(isTop: Boolean) {
        presenter?.run {
            // isTop is ignored and the value is read from the presenter. If presenter is null,
            // nothing is saved.
            AppSession.getInstance().setShowClearedStockToday(isTopEnabled())
        }
    }

    override fun onAlertChanged(isAlert: Boolean) {
        presenter?.run {
            AppSession.getInstance().setIntelligentSortEnabled(isAlertEnabled())
        }
    }

    private fun finishWithResult() {
        setResult(resultCode)
        finish()
    }
}
