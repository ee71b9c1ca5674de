/*
 * Base fragment for MVP screens whose content is a RecyclerView driven by a vlayout
 * DelegateAdapter, with a loading overlay for the loading, error and empty states. initView must
 * run after the layout is inflated: it looks up the views, turns off every pull refresh and
 * load-more behaviour, attaches the overlay whose retry calls the presenter, and installs the
 * layout manager and adapter. The show methods switch the overlay on the content view.
 * updateAdapters and clearAdapters replace the adapter list, and both do nothing before initView.
 */
package com.ixsaren.jcstock.ui.basemvp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.BaseFragment;
import com.ixsaren.jcstock.view.loading.BaseLoadingView;
import com.ixsaren.jcstock.view.loading.LoadingViewManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class BaseRecycleFragment<T extends BasePresenter> extends BaseFragment implements BaseView<T> {

    protected T presenter;
    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected RelativeLayout contentView;
    protected DelegateAdapter delegateAdapter;

    /**
     * Replaces rather than appends: the old sub-adapters are cleared before the new list is set,
     * then the whole list is redrawn.
     */
    @Override
    public void updateAdapters(List<DelegateAdapter.Adapter> adapters) {

        if (delegateAdapter == null) {
            return;
        }
        delegateAdapter.clear();
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showContent() {

        LoadingViewManager.getInstance().hideLoadingView(contentView);
    }

    @Override
    public void showError() {

        LoadingViewManager.getInstance().setLoadingType(contentView, BaseLoadingView.LoadingType.ErrorView);
    }

    @Override
    public void showLoading() {

        LoadingViewManager.getInstance().setLoadingType(contentView, BaseLoadingView.LoadingType.Loading);
    }

    @Override
    public void showEmpty() {

        LoadingViewManager.getInstance().setLoadingType(contentView, BaseLoadingView.LoadingType.NoDataView);
    }

    @Override
    public void initView() {

        // Returns before any lookup when the fragment has no context, which leaves every view
        // field null.
        if (getContext() == null) {
            return;
        }
        // getView() must be non-null here, so this only works after onCreateView has returned its
        // layout.
        contentView = getView().findViewById(AppResources.IdRes.content_view);
        refreshLayout = getView().findViewById(AppResources.IdRes.refreshLayout);
        recyclerView = getView().findViewById(AppResources.IdRes.recyclerView);

        // Pull refresh, load-more and overscroll are all switched off here; a subclass must turn
        // them back on through refreshLayout if it needs them.
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        // The retry listener calls presenter.retry(), so setPresenter must have been called before
        // the error view's retry is tapped.
        LoadingViewManager.getInstance().addSkinnedLoadingView(contentView,
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .setRetryListener(new BaseLoadingView.OnRetryListener() {
            @Override
            public void onRetry() {
                presenter.retry();
            }
        });

        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContext());
        int recycleOffset = 300;
        virtualLayoutManager.setRecycleOffset(recycleOffset);
        recyclerView.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // The shared pool keeps at most one recycled view of item type 0.
        viewPool.setMaxRecycledViews(0, 1);
        recyclerView.setRecycledViewPool(viewPool);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public Context getHostContext() {
        return getContext();
    }

    @Override
    public void setPresenter(T presenter) {
        this.presenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(AppResources.LayoutRes.fragment_common_recycle, null);
    }

    @Override
    public void clearAdapters(){

        // Does nothing before initView has created the adapter.
        if(delegateAdapter != null) {

            delegateAdapter.clear();
            delegateAdapter.notifyDataSetChanged();
        }
    }
}
