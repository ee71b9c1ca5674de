/*
 * Shows the conversion records list and turns SmartRefreshLayout gestures into presenter calls:
 * pull-to-refresh calls retry and load-more calls reload. The presenter's constructor hands itself
 * to this view through setPresenter, so it must exist before onActivityCreated, where
 * presenter.onStart calls back into initView and requests the first page. The presenter then
 * reports each result through the methods here, which end the refresh animations and show toasts,
 * alerts or the loading view.
 */
package com.ixsaren.jcstock.ui.currencyexchange;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.base.develop.ui.ToastUtils;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.ui.basemvp.BaseRecycleFragment;
import com.ixsaren.jcstock.view.DialogHelper2;
import com.ixsaren.jcstock.view.loading.LoadingViewManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ExchangeRecordFragment extends BaseRecycleFragment<ExchangeRecordsContract.ExchangeRecordsPresenter>
        implements  ExchangeRecordsContract.ExchangeRecordsView{
    @Override
    public void finishRefresh() {
        // Only dismisses the progress dialog opened by showLoadingMessage; the pull-to-refresh
        // header is ended by setEmptyVisible instead.
        dismissProgressDialog();
    }

    @Override
    public void setRefreshMoreState(boolean success, boolean noMore) {
        SmartRefreshLayout layout = refreshLayout;
        // Zero delay; noMore true makes the layout stop offering further loads, as the presenter
        // asks when a page comes back empty.
        if(layout!=null)
            layout.finishLoadMore(0,success,noMore);
    }

    @Override
    public void showTitle(String value) {
        if(TextUtils.isEmpty(value))
            return;
        ToastUtils.show(value);
    }

    @Override
    public void initView() {
        super.initView();
        // The loading view may be absent for this content view, so it is looked up and checked
        // before its empty text is set.
        if(LoadingViewManager.getInstance().getLoadingView(contentView) != null)
            LoadingViewManager.getInstance().getLoadingView(contentView).setEmptyTextResId(AppResources.StringRes.str_no_exchange_records);

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                presenter.reload();
            }
        });
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                presenter.retry();
            }
        });
        // This white is replaced by the divider colour in onResume, which runs after
        // onActivityCreated and so after initView.
        refreshLayout.setBackgroundColor(ResourceUtils.getColor(getContext(), AppResources.ColorRes.white));

    }

    @Override
    public void showErrorMessage(String message) {
        if (TextUtils.isEmpty(message))
            return;
        DialogHelper2.showSimpleAlert(getContext(), message);

    }

    @Override
    public void setEmptyVisible(boolean visible) {
        SmartRefreshLayout layout = refreshLayout;
        // The flag becomes the success argument of finishRefresh, which ends the pull-to-refresh
        // animation.
        if(layout!=null)
            layout.finishRefresh(visible);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(refreshLayout!=null)
        refreshLayout.setBackgroundColor(ResourceUtils.getColor(getHostContext(), AppResources.ColorRes.cor_public_divider_space));
    }

    @Override
    public void showLoadingMessage(String message) {
        if(TextUtils.isEmpty(message))
            return;
        showLoading(message);
    }
}
