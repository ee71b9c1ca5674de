/*
 * Fragment that shows the supported-bank list in a pull-to-refresh recycler and carries out the
 * display calls the bank-list presenter makes on it. Its lifecycle starts the presenter, and a
 * pull-to-refresh is routed back to the presenter's retry.
 */
package com.ixsaren.jcstock.deposit.security;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.ui.basemvp.BaseRecycleFragment;
import com.ixsaren.jcstock.view.DialogHelper2;
import com.ixsaren.jcstock.view.loading.LoadingViewManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class BankListFragment extends BaseRecycleFragment <BankListContract.BankListBaseView>
        implements BankListContract.BankListView
{

    /**
     * Bound in initView as the refresh listener. retry sends the request again, and the
     * presenter's success path calls setRefreshEnabled(true), which ends the refresh indicator.
     */
    private void onRefreshRequested(RefreshLayout event) {
        presenter.retry();
    }


    @Override
    public void hideLoadingView() {
        dismissProgressDialog();
    }

    @Override
    public void showToast(String msg) {
        if (TextUtils.isEmpty(msg))
        {
            return;
        }
        Toast.makeText(getHostContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void initView(){
        super.initView();
        // A loading view may not exist for this content view, so the empty-state text is set only
        // when one is found.
        if (LoadingViewManager.getInstance().getLoadingView(this.contentView) != null)
        {
            LoadingViewManager.getInstance().getLoadingView(this.contentView).setEmptyTextResId(AppResources.StringRes.str_no_exchange_records);
        }
        // Load-more and pull-to-refresh both start disabled. Refresh is turned on only once the
        // presenter has a reply to show.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(this::onRefreshRequested);
        refreshLayout.setBackgroundColor(ResourceUtils.getColor(this.getContext(),  AppResources.ColorRes.cor_public_divider_space));
    }


    @Override
    public void showMessageDialog(String message) {
        if (!TextUtils.isEmpty(message))
        {
            DialogHelper2.showSimpleAlert(getContext(), message);
        }
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        SmartRefreshLayout layout = refreshLayout;
        // The layout may not be available when the presenter calls in, so nothing is done then.
        if (layout != null)
        {
            layout.setEnableRefresh(enabled);
            // Ends any running refresh animation, passing the same flag as its success result.
            layout.finishRefresh(enabled);
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter's onStart calls initView and then makes the first request, so the views
        // are set up before any reply can arrive.
        this.presenter.onStart();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the divider background on each resume, this time using the host context.
        View view = refreshLayout;
        if (view != null)
        {
            view.setBackgroundColor(ResourceUtils.getColor(getHostContext(),  AppResources.ColorRes.cor_public_divider_space));
        }
    }
}
