/*
 * Shows currency-exchange records in a pull-to-refresh list, with loading driven by an
 * ExchangeRecordPresenterImpl. The presenter calls back through the view methods here to end
 * refresh or load-more, show toasts, alerts and loading text, and set empty state. A presenter is
 * created in onCreate, and again in onActivityCreated only if none exists; onActivityCreated then
 * starts it.
 */
package com.ixsaren.jcstock.module.orders

import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import com.ixsaren.jcstock.R
import com.android.base.develop.utils.other.ColorUtils
import com.ixsaren.jcstock.ui.basemvp.BaseRecycleFragment
import com.ixsaren.jcstock.ui.currencyexchange.ExchangeRecordPresenterImpl
import com.ixsaren.jcstock.ui.currencyexchange.ExchangeRecordsContract
import com.ixsaren.jcstock.view.DialogHelper2
import com.ixsaren.jcstock.view.loading.LoadingViewManager

class ExchangeRecordFragment : BaseRecycleFragment<ExchangeRecordsContract.ExchangeRecordsPresenter?>(), ExchangeRecordsContract.ExchangeRecordsView {


    override fun finishRefresh() {
        dismissProgressDialog()
    }

    override fun setRefreshMoreState(success: Boolean, noMore: Boolean) {
        // Ends load-more with no delay, passing on the presenter's success and no-more flags.
        if (null != refreshLayout) refreshLayout.finishLoadMore(0, success, noMore)
    }


    override fun showTitle(errorMessage: String) {
        if (TextUtils.isEmpty(errorMessage)) return
        Toast.makeText(hostContext, errorMessage, Toast.LENGTH_SHORT).show()
    }


    override fun initView() {
        super.initView()
        // Sets the empty-list text only when a loading view is attached to contentView.
        if (LoadingViewManager.getInstance().getLoadingView(contentView) != null) {
            LoadingViewManager.getInstance().getLoadingView(contentView).setEmptyTextResId(R.string.str_no_exchange_records)
        }
        refreshLayout.setEnableLoadMore(true)
        // Load-more calls the presenter's reload, while pull-to-refresh calls retry.
        refreshLayout.setOnLoadMoreListener {
            presenter!!.reload()
        }
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setOnRefreshListener {
            presenter!!.retry()
        }
        // Starts with a white background; onResume replaces it with the divider colour on every
        // resume.
        refreshLayout.setBackgroundColor(ColorUtils.getColor(context, R.color.white))

    }

    override fun showErrorMessage(message: String) {
        if (TextUtils.isEmpty(message)) return
        DialogHelper2.showSimpleAlert(context, message)
    }

    override fun setEmptyVisible(visible: Boolean) {
        // The visible flag is passed as finishRefresh's success argument.
        if (null != refreshLayout) refreshLayout.finishRefresh(visible)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Creates a presenter only when none is set, then starts loading through onStart.
        if (null == presenter) presenter = ExchangeRecordPresenterImpl(this)
        presenter?.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = ExchangeRecordPresenterImpl(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (null != refreshLayout) refreshLayout.setBackgroundColor(ColorUtils.getColor(hostContext, R.color.cor_public_divider_space))
    }

    override fun showLoadingMessage(msg: String) {
        if (TextUtils.isEmpty(msg)) return
        showLoading(msg)
    }

}
