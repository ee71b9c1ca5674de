/*
 * Fragment that shows a list built from vlayout adapters, with a loading, error or empty overlay
 * over the content area. The presenter is handed in through accept and must be set before
 * onActivityCreated, which calls presenter.onStart. hideEmpty looks up the views and creates the
 * layout manager, recycler pool and DelegateAdapter. So hideEmpty has to run before addAdapter or
 * any overlay method is used. updateTag opens a detail screen with request code 399, and any
 * result for that code calls presenter.onDetach.
 */
package com.ixsaren.jcstock.ui.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.BaseFragment;
import com.ixsaren.jcstock.NewsActivity;
import com.ixsaren.jcstock.busi.POJO.HotBean;
import com.ixsaren.jcstock.busi.POJO.NewsThumbnail;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.module.market.HotSectorActivity2022;
import com.ixsaren.jcstock.view.loading.BaseLoadingView;
import com.ixsaren.jcstock.view.loading.LoadingViewManager;
import com.ixsaren.jcstock.view.support.PullToRefreshRecycleView;

public class NewsListFragment2 extends BaseFragment implements NewsContract2.NewsView {

    private NewsContract2.NewsPresenterContract presenter;
    private RecyclerView recyclerView;
    private DelegateAdapter delegateAdapter;
    private RelativeLayout contentView;
    private PullToRefreshRecycleView pullToRefreshView;

    private int channelIndex;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(AppResources.LayoutRes.fragment_stock_list_temporary, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.onStart();
    }

    @Override
    public void showSubscribedCount(int sub) {
        // Kept in a field so that setUserVisibleHint can send the same value again when the page
        // becomes visible later.
        this.channelIndex = sub;
        // Pushes the count only while the fragment is shown and marked visible to the user, and
        // only works when the host context is a SubscribeManagerActivity, because of the cast.
        if (isVisible() && getContext() != null && userVisible)
            ((SubscribeManagerActivity) getContext()).updateSubscribedCount(this.channelIndex);
    }

    @Override
    public void accept(NewsContract2.NewsPresenterContract presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress() {
        // contentView is null until hideEmpty has run, so the overlay type is applied to whatever
        // contentView holds at call time.
        LoadingViewManager.getInstance().setLoadingType(contentView, BaseLoadingView.LoadingType.Loading);
    }

    @Override
    public void hideProgress() {
        LoadingViewManager.getInstance().hideLoadingView(contentView);
    }

    @Override
    public Context getContext9() {
        return getContext();
    }

    @Override
    public void addAdapter(DelegateAdapter.Adapter adapter) {
        // Clearing first means each call replaces the whole list with the single adapter given,
        // rather than appending to earlier ones.
        delegateAdapter.clear();
        delegateAdapter.addAdapter(adapter);
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        // This ends any pull-to-refresh animation rather than showing an overlay. The null check
        // covers calls made before hideEmpty has found the view.
        if (pullToRefreshView != null) {
            pullToRefreshView.onRefreshComplete();
        }
    }

    @Override
    public void showRetry() {
        LoadingViewManager.getInstance().setLoadingType(contentView, BaseLoadingView.LoadingType.ErrorView);
    }

    @Override
    public void showEmpty() {
        LoadingViewManager.getInstance().setLoadingType(contentView, BaseLoadingView.LoadingType.NoDataView);
    }

    @Override
    public void hideEmpty() {
        // This does the view setup: it finds the content area and the pull-to-refresh list, then
        // wires the RecyclerView to a fresh VirtualLayoutManager and DelegateAdapter. Calling it
        // again rebuilds the adapter and drops any adapters added before.
        contentView = (RelativeLayout) getView().findViewById(AppResources.IdRes.content_view);
        pullToRefreshView = (PullToRefreshRecycleView) getView().findViewById(AppResources.IdRes.recyclerView);
        // DISABLED stops both pull directions, so the empty listener callbacks below are never
        // needed to do anything.
        pullToRefreshView.setMode(PullToRefreshBase.Mode.DISABLED);
        recyclerView = pullToRefreshView.getRefreshableView();
        pullToRefreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

            }
        });


        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        layoutManager.setRecycleOffset(300);
        recyclerView.setLayoutManager(layoutManager);


        //设置回收复用池大小，（如果一屏内相同类型的 ViewHolder 个数比较多，需要设置一个合适的大小，防止来回滚动时重新创建 ViewHolder）
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // The raised limit of 10 applies only to view type 0; every other type keeps the pool's
        // default limit.
        viewPool.setMaxRecycledViews(0, 10);

        //设置适配器
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);

        // Adds the loading overlay on top of the content area, sized MATCH_PARENT (-1) in both
        // directions, so that it covers the whole list.
        if (contentView != null)
            LoadingViewManager.getInstance().addSkinnedLoadingView(contentView, new RelativeLayout.LayoutParams(-1, -1));
    }

    @Override
    public void showMessage(String message) {
        // A null or empty message shows nothing rather than a blank toast.
        if (TextUtils.isEmpty(message))
            return;
        Toast.makeText(getContext9(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateTag(String selectedLinkId, boolean isIframeNews) {
        // An iframe link opens the hot sector screen. It passes a HotBean whose key is the link id
        // and whose name is the fixed text "----", under the extra key "hotsector".
        if (isIframeNews) {
            try {
                Intent intent = new Intent(getContext(), HotSectorActivity2022.class);
                HotBean hotBean=new HotBean();
                hotBean.setHotKey(selectedLinkId);
                hotBean.setHotName("----");
                Bundle bundle=new Bundle();
                bundle.putSerializable("hotsector",hotBean);
                intent.putExtras(bundle);
                // Both branches use request code 399, so onActivityResult handles the return from
                // either screen the same way.
                startActivityForResult(intent, 399);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Intent intent = new Intent(getContext(), NewsActivity.class);
            // Any other link becomes a NewsThumbnail whose detail URL is looked up from the link
            // id through AppSession. It is passed to NewsActivity under the extra key
            // "newsthumbnail".
            String columnDetailUrl = AppSession.getColumnDetailUrl(selectedLinkId);
            NewsThumbnail item = new NewsThumbnail();
            item.setDetails_url(columnDetailUrl);
            item.setIsLoopHref(false);
            Bundle bundle = new Bundle();
            bundle.putSerializable("newsthumbnail", item);
            intent.putExtras(bundle);
            startActivityForResult(intent, 399);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are not checked; returning from either screen with code 399, even on
        // cancel, triggers presenter.onDetach.
        if(requestCode == 399) {
            presenter.onDetach();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The recyclerView check skips calls that arrive before hideEmpty has set up the list.
        // Otherwise the stored channelIndex is sent to the host again.
        if (isVisibleToUser && getContext() != null && recyclerView != null) {
            ((SubscribeManagerActivity) getContext()).updateSubscribedCount(this.channelIndex);
        }
    }


}
