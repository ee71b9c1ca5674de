/*
 * Drives a news feed list: it fills a GetNewsParameter for the current channel, asks the model for
 * a first page, a pull-to-refresh page or a paging request, and turns the stored
 * NewsThumbnailMultiple into the DelegateAdapter list the view shows. Results come back through
 * onSuccess and onFailure, keyed on msg.what. Each data path updates newsResponse and then calls
 * rebuildAdapters, which rebuilds the whole adapter list rather than patching it. A per-channel
 * last refresh time is kept in memory and in shared preferences, and it decides whether a resume
 * refreshes. onStart must run first, because it registers the listener and fills parameter and
 * channel.
 */
package com.ixsaren.jcstock.ui.news;

import android.text.TextUtils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.android.base.develop.utils.other.ResourceUtils;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.adapter.news.NewStockAdapter2;
import com.ixsaren.jcstock.adapter.news.NewStockAdapter3;
import com.ixsaren.jcstock.adapter.news.NewsFlowAdapter;
import com.ixsaren.jcstock.adapter.news.NewsTimelineAdapter;
import com.ixsaren.jcstock.adapter.news.NewsViewPointAdapter;
import com.ixsaren.jcstock.adapter.news.RecommendHeaderAdapter;
import com.ixsaren.jcstock.adapter.news.TimelineHeaderAdapter;
import com.ixsaren.jcstock.busi.POJO.GetNewsParameter;
import com.ixsaren.jcstock.busi.POJO.NewsChannel;
import com.ixsaren.jcstock.busi.POJO.NewsDeleteRequest;
import com.ixsaren.jcstock.busi.POJO.NewsTagBean;
import com.ixsaren.jcstock.busi.POJO.NewsThumbnail;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.news_newest.NewsThumbnailMultiple;
import com.ixsaren.jcstock.busi.POJO.news_newest.SpecialTopicNew;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.ParameterCopier;
import com.ixsaren.jcstock.common.SharedPrefUtil;

import java.util.ArrayList;
import java.util.List;

import messaging.MessageCallback;

/**
 * 资讯Presenter
 */
public class NewsPresenter implements NewsContract.NewsPresenter, MessageCallback {

    private NewsContract.NewsView view;
    private NewsContract.NewsModel model;

    // 缓存资讯标签
    private NewsChannel channel;
    /**
     * Index into the string array from getRecommendTypes, used for header titles; starts at 2
     * until onPageSelected replaces it with the page position.
     */
    private Integer newsType = 2;

    //标签向下刷新时间
    private final long refreshInterval = 5 * 60 * 1000L;
    /**
     * Null until the first load result or the first isRefreshExpired call, which fills it from
     * preferences.
     */
    private Long lastRefreshTime;

    //资讯参数
    private GetNewsParameter parameter;
    /**
     * Amount requested by every first-page and paging request.
     */
    private final Integer pageSize = 10;

    //资讯列表
    private NewsThumbnailMultiple newsResponse;

    //跳过下一次恢复时的刷新
    private boolean skipNextResume = false;

    //删除资讯索引
    private Integer removeIndex;

    //删除资讯索引
    private Integer deleteIndex;

    /**
     * Only stores the view and creates the model; the presenter is not registered as the model
     * listener until onStart.
     */
    public NewsPresenter(NewsContract.NewsView view) {
        this.view = view;
        model = new NewsModelImpl();
    }

    @Override
    public void setHasMore(boolean hasMore) {
        if (view != null) {
            view.setFooterVisible(hasMore);
        }
    }

    /**
     * Synchronized so that two rebuilds on this presenter cannot interleave their adapter lists.
     * The order is: recommend header for channel 21, new-stock calendar for channel 29, then one
     * adapter per run of items. Consecutive show_type 0 items share a NewsFlowAdapter and
     * consecutive type 10 items share a NewsViewPointAdapter; types 1, 2 and 3 get one adapter
     * each. Example: types [0, 0, 2, 0] give Flow(2 items), Stock2, Flow(1 item).
     */
    private synchronized void rebuildAdapters() {
        // With no data yet, the view keeps whatever adapters it already has.
        if (newsResponse == null) {
            return;
        }

        List<DelegateAdapter.Adapter> adapterList = new ArrayList<>();
        if (TextUtils.equals(channel.getChannel(), "21")) {
            RecommendHeaderAdapter head = new RecommendHeaderAdapter(view.getViewContext(), this::showTip);
            // newsType must be a valid index into the array, or this throws.
            head.setTitle(getRecommendTypes()[newsType]);
            adapterList.add(head);
        }

        //新股日历
        if (channel != null && TextUtils.equals(channel.getChannel(), "29")) {
            // Returns before setAdapters, so with no new-stock data channel 29 leaves the view
            // unchanged, even when news items exist.
            if (newsResponse.getNewStockResponseData() == null || newsResponse.getNewStockResponseData().size() == 0) {
                return;
            }

            NewsThumbnail newsThumbnail = new NewsThumbnail();
            newsThumbnail.setShow_type(1);
            newsThumbnail.setNewsList(newsResponse.getNewStockResponseData());
            NewStockAdapter3 itemAdapter3 = new NewStockAdapter3(view.getViewContext());
            itemAdapter3.setNewsThumbnail(newsThumbnail);
            adapterList.add(itemAdapter3);
        }

        //最新资讯
        if (newsResponse.getNewsListResponseData() != null) {
            // Channel 100 is grouped by date instead of by show type.
            if (TextUtils.equals(channel.getChannel(), "100")) {
                buildDateGroups(adapterList);
            } else {
                for (int i = 0; i < newsResponse.getNewsListResponseData().size(); i++) {
                    NewsThumbnail newsThumbnail = newsResponse.getNewsListResponseData().get(i);
                    // 0：普通新闻；
                    if (newsThumbnail.getShow_type() == 0) {
                        // Merging only looks at the last adapter, so a run broken by another type
                        // starts a new NewsFlowAdapter.
                        if (adapterList.size() > 0 && adapterList.get(adapterList.size() - 1) instanceof NewsFlowAdapter) {
                            NewsFlowAdapter adapter = ((NewsFlowAdapter) adapterList.get(adapterList.size() - 1));
                            adapter.addThumbnail(newsThumbnail);
                        } else {
                            NewsFlowAdapter adapter = new NewsFlowAdapter(view.getViewContext(), channel.getChannel(), channel.getChannelName(), this);
                            adapter.addThumbnail(newsThumbnail);
                            adapterList.add(adapter);
                        }
                    } else if (newsThumbnail.getShow_type() == 1 || newsThumbnail.getShow_type() == 3) {
                        NewStockAdapter3 itemAdapter3 = new NewStockAdapter3(view.getViewContext());
                        itemAdapter3.setNewsThumbnail(newsThumbnail);
                        adapterList.add(itemAdapter3);
                    } else if (newsThumbnail.getShow_type() == 2) {
                        NewStockAdapter2 itemAdapter2 = new NewStockAdapter2(view.getViewContext());
                        itemAdapter2.setThumbnail(newsThumbnail);
                        adapterList.add(itemAdapter2);
                        // 10 观点
                    } else if (newsThumbnail.getShow_type() == 10) {
                        if (adapterList.size() > 0 && adapterList.get(adapterList.size() - 1) instanceof NewsViewPointAdapter) {
                            NewsViewPointAdapter adapter = ((NewsViewPointAdapter) adapterList.get(adapterList.size() - 1));
                            adapter.addThumbnail(newsThumbnail);
                        } else {
                            NewsViewPointAdapter adapter = new NewsViewPointAdapter(view.getViewContext(), channel.getChannel(), this);
                            adapter.addThumbnail(newsThumbnail);
                            adapterList.add(adapter);
                        }
                    }
                }
            }
        }

        // Hands over the complete new list, which replaces what the view showed.
        view.setAdapters(adapterList);
    }

    /**
     * On the first call it reads the channel's stored time, which defaults to 0, so with nothing
     * stored the result is true. Example: last refresh at t = 1000000 ms and now = 1240000 ms
     * gives a difference of 240000, which is not over 300000, so the result is false.
     */
    private boolean isRefreshExpired() {
        long time = System.currentTimeMillis();
        if (lastRefreshTime == null) {
            Long local = (Long) SharedPrefUtil.getDefault(AppSession.getInstance().getContext(),
                    "newschannel" + channel.getChannel(), 0L);
            lastRefreshTime = local;
        }

        return time - lastRefreshTime > refreshInterval;
    }

    /**
     * Callback for RecommendHeaderAdapter; it just forwards the text to the view.
     */
    private void showTip(String msg) {
        view.showMessage(msg);
    }

    private void showDateTip(String msg) {
        view.showMessage(msg);
    }

    /**
     * Walks the list in order and adds a TimelineHeaderAdapter whenever the formatted date differs
     * from the previous item's date. Since the header is added just before the item, the first
     * item under each header always starts a new NewsTimelineAdapter. Example: dates D1, D1, D2
     * give Header(D1), Timeline(2 items), Header(D2), Timeline(1 item). A date that comes back
     * after a different one gets a second header.
     */
    private void buildDateGroups(List<DelegateAdapter.Adapter> adapterList) {
        // Starting at null makes the first item always differ, so the list opens with a header.
        String sDateTag = null;
        for (int i = 0; i < newsResponse.getNewsListResponseData().size(); i++) {
            NewsThumbnail newsThumbnail = newsResponse.getNewsListResponseData().get(i);
            String dateTag = FormatUtils.formatDateChinese(newsThumbnail.getNews_time());
            if (!TextUtils.equals(sDateTag, dateTag)) {
                sDateTag = dateTag;
                TimelineHeaderAdapter headerAdapter = new TimelineHeaderAdapter(view.getViewContext(), dateTag, this::showDateTip);
                headerAdapter.setSelectedTag(getRecommendTypes()[newsType]);
                adapterList.add(headerAdapter);
            }

            if (adapterList.size() > 0 && adapterList.get(adapterList.size() - 1) instanceof NewsTimelineAdapter) {
                NewsTimelineAdapter adapter = ((NewsTimelineAdapter) adapterList.get(adapterList.size() - 1));
                adapter.addNews(newsThumbnail);
            } else {
                NewsTimelineAdapter adapter = new NewsTimelineAdapter(view.getViewContext());
                adapter.addNews(newsThumbnail);
                adapterList.add(adapter);
            }
        }
    }

    private void removeCurrentItem() {
        // intValue() makes this call List.remove(int) by position; passing the Integer would call
        // remove(Object) instead.
        newsResponse.getNewsListResponseData().remove(removeIndex.intValue());
        rebuildAdapters();
        // Both indexes are cleared after the removal so a later delete cannot reuse them.
        removeIndex = null;
        deleteIndex = null;
    }

    //资讯列表更新后
    private void onNewsListUpdated(NewsThumbnail.NewsList newsList) {
        if (newsList == null || newsList.size() <= 0) {
            return;
        }
        rebuildAdapters();
    }

    //资讯列表数据下载
    private void handleFirstPage(NewsThumbnailMultiple res) {
        view.hideLoading();
        if (res == null) {
            if (this.newsResponse == null) {
                view.showNoDataView();
            }
            return;
        }

        //判断刷新数据，分情况
        if (TextUtils.equals(channel.getChannel(), "30")) {
            if (res.getNewsListResponseData() == null || res.getNewsListResponseData().size() == 0) {
                view.showNoDataView();
                return;
            }
        } else if (TextUtils.equals(channel.getChannel(), "21")) {
            if ((res.getNewsListResponseData() == null || res.getNewsListResponseData().size() == 0)
                    && (res.getSpecialTopicNews() == null || res.getSpecialTopicNews().size() == 0)) {
                // && binds tighter than ||, so this reads: nothing stored, or the stored news list
                // and the stored special topics are both empty.
                if (this.newsResponse == null
                        || (this.newsResponse.getNewsListResponseData() == null || this.newsResponse.getNewsListResponseData().size() == 0)
                        && (this.newsResponse.getSpecialTopicNews() == null || this.newsResponse.getSpecialTopicNews().size() == 0)) {
                    view.showNoDataView();
                }
                return;
            }
        } else {

            if (res.getNewsListResponseData() == null || res.getNewsListResponseData().size() == 0) {
                if (this.newsResponse == null || this.newsResponse.getNewsListResponseData() == null
                        || this.newsResponse.getNewsListResponseData().size() == 0) {
                    view.showNoDataView();
                }
                return;
            }
        }


        // onSuccess set lastRefreshTime just before this call, so the saved time is this result's
        // arrival. It is saved only when the data is accepted.
        SharedPrefUtil.putDefault(AppSession.getInstance().getContext(), "newschannel" + channel.getChannel(),
                lastRefreshTime);
        this.newsResponse = res;
        model.cacheNews(newsResponse.getNewsListResponseData(), channel.getChannel());

        rebuildAdapters();
    }

    /**
     * Handles a pull-to-refresh page. An empty page just selects position 0. Otherwise the new
     * items are put in front of the stored list, and the selection moves to the number of new
     * items. Example: 3 new items put the former top item at index 3, so setSelectedPosition(3) is
     * called.
     */
    private void prependPage(NewsThumbnailMultiple newsThumbnailMultiple) {
        view.stopRefreshing();

        if (newsThumbnailMultiple == null || newsThumbnailMultiple.getNewsListResponseData() == null ||
                newsThumbnailMultiple.getNewsListResponseData().size() == 0) {
            view.setSelectedPosition(0);
            return;
        } else {
            if (this.newsResponse == null) {
                // With nothing stored, the refresh page is adopted whole and no position is
                // selected.
                this.newsResponse = newsThumbnailMultiple;
            } else {
                if (this.newsResponse.getNewsListResponseData() != null && newsResponse.getNewsListResponseData().size() > 0) {
                    // Done before addAll so the last-read flag lands on the former top item, not
                    // on a new one.
                    newsResponse.getNewsListResponseData().get(0).setLastRead(true);
                }
                if (hasSpecialTopicChanged(newsThumbnailMultiple.getSpecialTopicNews(), newsResponse.getSpecialTopicNews())) {
                    newsResponse.setSpecialTopicNews(newsThumbnailMultiple.getSpecialTopicNews());
                }
                if (newsResponse.getNewsListResponseData() == null) {
                    newsResponse.setNewsListResponseData(newsThumbnailMultiple.getNewsListResponseData());
                } else {
                    newsResponse.getNewsListResponseData().addAll(0, newsThumbnailMultiple.getNewsListResponseData());
                }
                view.setSelectedPosition(newsThumbnailMultiple.getNewsListResponseData().size());
            }
        }

        rebuildAdapters();
    }

    /**
     * Requires newsResponse and its news list to be non-null when the page is not empty; the items
     * are appended at the end.
     */
    private void appendPage(NewsThumbnailMultiple MoreResponseData) {
        view.stopRefreshing();
        if (MoreResponseData == null || MoreResponseData.getNewsListResponseData() == null ||
                MoreResponseData.getNewsListResponseData().size() == 0) {
            view.showToast(view.getViewContext().getString(AppResources.StringRes.str_news_no_newest_news));
            return;
        } else {
            newsResponse.getNewsListResponseData().addAll(MoreResponseData.getNewsListResponseData());
        }

        rebuildAdapters();
    }

    /**
     * Resets the shared parameter to a first-page request: amount 10, type 0, newsId 0. Without a
     * channel, the default channel 21 is created and its code is sent as is. Otherwise the channel
     * code is mapped: 21 sends 93, 100 sends 103, and any other code is sent unchanged.
     */
    private void prepareParameter() {
        if (parameter == null) {
            parameter = new GetNewsParameter();
        }
        parameter.setAmount(pageSize);
        parameter.setType(0);
        parameter.setNewsId(0);
        if (channel == null) {
            parameter.setChannel("21");
            channel = new NewsChannel();
            channel.setChannel("21");
            channel.setChannelName(ResourceUtils.getString2(AppResources.StringRes.str_news_for_you));
        } else {
            if (TextUtils.equals(channel.getChannel(), "21")) {
                parameter.setChannel("93");
            } else if (TextUtils.equals(channel.getChannel(), "100")) {
                parameter.setChannel("103");
            } else {
                parameter.setChannel(channel.getChannel());
            }
        }
    }

    @Override
    public void onTabSelected(int tabPos) {
        if (!view.hasContent()) return;
        if (!view.isFragmentVisible()) return;

        // A copy is used so that the shared parameter keeps its first-page values for later
        // fetches.
        GetNewsParameter localParam = ParameterCopier.copy(parameter);
        if (newsResponse != null && newsResponse.getNewsListResponseData() != null && newsResponse.getNewsListResponseData().size() > 0) {
            // tabPos 1 anchors on the last item's id and any other value on the first item's.
            // Example: ids [90 … 81] give 81 for tabPos 1 and 90 otherwise. With no data, the
            // copied newsId 0 is kept.
            if (tabPos == 1) {
                localParam.setNewsId(newsResponse.getNewsListResponseData().get(newsResponse.getNewsListResponseData().size() - 1).getNews_id());
            } else {
                localParam.setNewsId(newsResponse.getNewsListResponseData().get(0).getNews_id());
            }
        }
        localParam.setAmount(pageSize);
        localParam.setType(tabPos);
        model.loadMoreNews(localParam);
    }

    @Override
    public void onChannelChanged(NewsChannel channel) {
        // Only stores the channel; parameter is not changed until prepareParameter runs again in
        // onPageSelected or onStart.
        this.channel = channel;
    }

    @Override
    public void onSuccess(TMessage msg) {
        if (!view.hasContent()) return;

        switch (msg.what) {
            // 首次加载
            case 394:
                view.hideLoading();
                lastRefreshTime = System.currentTimeMillis();
                handleFirstPage((NewsThumbnailMultiple) msg.obj);
                break;
            // 加载更多
            case 397:
                view.stopRefreshing();
                view.hideLoading();
                lastRefreshTime = System.currentTimeMillis();
                appendPage((NewsThumbnailMultiple) msg.obj);
                break;
            // 下拉刷新
            case 398:
                view.stopRefreshing();
                lastRefreshTime = System.currentTimeMillis();
                prependPage((NewsThumbnailMultiple) msg.obj);
                break;
            // 资讯列表更新
            case 395:
                NewsThumbnail.NewsList newsList = (NewsThumbnail.NewsList) msg.obj;
                onNewsListUpdated(newsList);
                break;
            // 删除资讯
            case 64:
                removeCurrentItem();
                break;
        }
    }

    @Override
    public void onLoadingStateChanged(boolean loading) {
        // onDetach consumes this flag and skips exactly one resume check after it is set.
        skipNextResume = loading;
    }

    @Override
    public void onFailure(TMessage msg) {
        if (!view.hasContent()) return;

        view.hideLoading();
        switch (msg.what) {
            // 首次加载
            case 394:
                // A failure also counts as a refresh for isRefreshExpired, but this time is not
                // written to preferences.
                lastRefreshTime = System.currentTimeMillis();
                List<NewsThumbnail> list = model.queryCachedNews(channel.getChannel());
                if (list == null || list.size() == 0) {
                    if (newsResponse == null || newsResponse.getNewsListResponseData() == null
                            || newsResponse.getNewsListResponseData().size() == 0) {
                        view.showErrorView();
                    }
                } else {
                    if (newsResponse == null || newsResponse.getNewsListResponseData() == null
                            || newsResponse.getNewsListResponseData().size() == 0) {
                        if (newsResponse == null) {
                            newsResponse = new NewsThumbnailMultiple();
                        }
                        newsResponse.setNewsListResponseData(list);
                        rebuildAdapters();
                    }
                }
                break;
            // 加载更多
            case 397:
                lastRefreshTime = System.currentTimeMillis();
                view.stopRefreshing();
                view.showToast(msg.getErrorMessage());
                break;
            // 下拉刷新
            case 398:
                lastRefreshTime = System.currentTimeMillis();
                view.stopRefreshing();
                view.showToast(msg.getErrorMessage());
                break;
            // 删除资讯
            case 64:
                removeIndex = null;
                deleteIndex = null;
                break;
        }

    }

    /**
     * Switching type discards the current list. Any cached list for the channel is shown at
     * once, then a fresh first page is fetched.
     */
    @Override
    public void onPageSelected(int pos) {
        if (newsResponse != null) {
            newsResponse = null;
            view.scrollToTop();
        }
        // Set before prepareParameter and rebuildAdapters so that header titles use the new type.
        newsType = pos;
        prepareParameter();

        List<NewsThumbnail> list = model.queryCachedNews(channel.getChannel());
        if (list == null || list.size() == 0) {
            view.showLoading();
        } else {
            // newsResponse was cleared above, so this is always true here, and a non-empty cache
            // is always shown before the fetch.
            if (newsResponse == null || newsResponse.getNewsListResponseData() == null
                    || newsResponse.getNewsListResponseData().size() == 0) {
                if (newsResponse == null) {
                    newsResponse = new NewsThumbnailMultiple();
                }
                newsResponse.setNewsListResponseData(list);
                rebuildAdapters();
            }
        }

        model.fetchNews(parameter);
    }

    @Override
    public void onDetach() {
        if (!view.hasContent()) return;
        if (!view.isFragmentVisible()) return;

        if (skipNextResume) {
            skipNextResume = false;
            return;
        }

        if (isRefreshExpired() && newsResponse != null) {
            onTabSelected(0);
        } else {
            if (newsResponse != null) {
                view.hideLoading();
                // For channel 21 while the view reports loading, refresh is turned off and the
                // adapters are rebuilt from the stored data.
                if (TextUtils.equals(channel.getChannel(), "21") && view.isLoading()) {
                    view.setRefreshEnabled(false);
                    rebuildAdapters();
                }
            } else {
                view.showLoading();
                view.stopRefreshing();
                model.fetchNews(parameter);
            }
        }
    }

    @Override
    public void onRefresh() {
        if (!view.hasContent()) return;
        if (!view.isFragmentVisible()) return;
        // Only runs while the fragment has content and is visible; the reload itself is left to
        // the model.
        model.loadNews();
    }

    /**
     * The first argument is the new list and the second the stored one. Null counts as size 0,
     * then ids are compared position by position. Example: [5, 7] against [5, 8] gives true, and
     * null against an empty list gives false.
     */
    public boolean hasSpecialTopicChanged(List<SpecialTopicNew> thisSpecialTopic, List<SpecialTopicNew> oldSpecialTopic) {
        int prevSpecialSize = (thisSpecialTopic == null ? 0 : thisSpecialTopic.size());
        int currSpecialSize = (oldSpecialTopic == null ? 0 : oldSpecialTopic.size());
        if (prevSpecialSize != currSpecialSize) {
            return true;
        }
        for (int i = 0; i < prevSpecialSize; i++) {
            if (thisSpecialTopic.get(i).getId() != oldSpecialTopic.get(i).getId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a delete request from the rowkey, info type and channel of the chosen item. With no
     * tags given, it sends one default tag whose key is "0". The 64 cases in onSuccess and
     * onFailure then remove the item or clear the indexes.
     */
    public void deleteCurrentNews(List<NewsTagBean> tags) {
        if (deleteIndex == null) {
            return;
        }


        NewsDeleteRequest request = new NewsDeleteRequest();
        request.setRowkey(newsResponse.getNewsListResponseData().get(removeIndex).getRowkey());
        request.setInfoType(newsResponse.getNewsListResponseData().get(removeIndex).getInfo_type());
        request.setChannel(newsResponse.getNewsListResponseData().get(removeIndex).getChannel());

        //构建tag
        List<NewsTagBean> tempTagList = new ArrayList<>();
        if (tags != null && tags.size() > 0) {
            tempTagList.addAll(tags);
        } else {
            NewsTagBean newsTagBean = new NewsTagBean();
            newsTagBean.setKey("0");
            newsTagBean.setName("不感兴趣");
            tempTagList.add(newsTagBean);
        }
        request.setTags(tempTagList);

        model.deleteNews(request);
    }

    /**
     * Channel 21 uses the recommend-type array and every other channel the 7x24 array; it is read
     * from resources on each call.
     */
    String[] getRecommendTypes() {
        if (TextUtils.equals(channel.getChannel(), "21")) {
            return view.getViewContext().getResources().getStringArray(AppResources.ArrayRes.array_news_recommond_type);
        } else {
            return view.getViewContext().getResources().getStringArray(AppResources.ArrayRes.array_news_7x24_type);
        }
    }

    String getDefaultType() {
        return getRecommendTypes()[0];
    }

    @Override
    public void onStart() {
        view.initViews();
        model.setListener(this);

        prepareParameter();
        onDetach();
    }

    @Override
    public void onLoadMore() {
        view.showLoading();
        view.stopRefreshing();
        model.fetchNews(parameter);
    }
}
