/*
 * Declares the view, presenter and model interfaces of a news screen, so each layer is coded only
 * against the other layers' contracts. The view is typed as a ValueCallback2 of NewsPresenter,
 * which is how it is given its presenter. The model's service calls report back through the
 * MessageCallback passed to setListener.
 */
package com.ixsaren.jcstock.ui.news;

import android.content.Context;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.ixsaren.jcstock.busi.POJO.GetNewsParameter;
import com.ixsaren.jcstock.busi.POJO.NewsChannel;
import com.ixsaren.jcstock.busi.POJO.NewsDeleteRequest;
import com.ixsaren.jcstock.busi.POJO.NewsThumbnail;

import java.util.List;

import callbacks.ValueCallback2;
import messaging.MessageCallback;

public class NewsContract {

    /**
     * Package-private, so only classes in this package can implement the view contract.
     */
    interface NewsView extends ValueCallback2<NewsPresenter> {

        boolean isFragmentVisible();

        void initViews();

        void showLoading();

        boolean isLoading();

        void showErrorView();

        void showNoDataView();

        void hideLoading();

        void showMessage(String message);

        boolean hasContent();

        void scrollToTop();

        void setAdapters(List<DelegateAdapter.Adapter> adapters);

        void setSelectedPosition(final int selectedPos);

        void setFooterVisible(boolean isVisible);

        void setRefreshEnabled(boolean b);

        void stopRefreshing();

        void showToast(String s);

        Context getViewContext();
    }

    /**
     * The only public interface here; the view calls these when lifecycle, tab, page, channel,
     * refresh or load-more events happen.
     */
    public interface NewsPresenter {

        void onLoadingStateChanged(boolean isVisible);

        void onStart();

        void onDetach();

        void onTabSelected(int pos);

        void onPageSelected(int pos);

        void onChannelChanged(NewsChannel channel);

        void onRefresh();

        void onLoadMore();

        void setHasMore(boolean hasMore);
    }

    interface NewsModel {
        void loadNews();

        void deleteNews(NewsDeleteRequest parameter);

        /**
         * Returns the thumbnails cached for one channel id, as written by cacheNews.
         */
        List<NewsThumbnail> queryCachedNews(String chanellId);

        void fetchNews(GetNewsParameter parameter);

        void cacheNews(List<NewsThumbnail> newsThumbnailList, String chanellId);

        void loadMoreNews(GetNewsParameter parameter);

        void setListener(MessageCallback listener);
    }
}
