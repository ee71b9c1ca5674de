/*
 * Loads the tags that can be subscribed for one deal type and shows them. onStart attaches to the
 * model, prepares a 50-item request and calls onDetach, which sets the loading or progress state
 * and asks the model for tags. A tag result (399) becomes a SubscribeTagAdapter2 set to dealType's
 * mode, and the subscribed count is shown. A successful save (38) reloads the tags through
 * onDetach. response keeps the last good tag list and decides whether a reload shows the loading
 * state.
 */
package com.ixsaren.jcstock.ui.news;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.adapter.news.SubscribeTagAdapter2;
import com.ixsaren.jcstock.busi.POJO.GetNewsParameter;
import com.ixsaren.jcstock.busi.POJO.SubscribeTagReqest;
import com.ixsaren.jcstock.busi.POJO.SubscribeTagResponse;
import com.ixsaren.jcstock.busi.POJO.TMessage;

import messaging.MessageCallback;

public class SubscribePresenter implements NewsContract2.NewsPresenterContract, MessageCallback {

    private NewsContract2.NewsModel model;
    private NewsContract2.NewsView view;

    //当前request
    private GetNewsParameter request;

    private final int pageSize = 50;

    private int dealType;

    private SubscribeTagResponse response;

    /**
     * The view receives this presenter at once through accept, but the model is attached only in
     * onStart, so any fetch must wait for onStart.
     */
    public SubscribePresenter(NewsContract2.NewsView view, int dealType) {
        this.view = view;
        this.dealType = dealType;
        view.accept(this);
        model = new SubscribeModel();
    }

    private void prepareRequest() {
        if (request == null) {
            request = new GetNewsParameter();
        }
        request.setAmount(pageSize);
        request.setDealType(String.valueOf(dealType));
    }

    /**
     * A missing or empty to-subscribe list shows the empty state and clears response, so the next
     * reload shows loading again. A null subscribed list counts as 0.
     */
    private void showSubscribeTags(SubscribeTagResponse res) {
        if (res == null || res.getToSubscribe() == null || res.getToSubscribe().size() == 0) {
            view.showEmpty();

            response = null;
            return;
        }
        view.hideProgress();
        response =  res;

        SubscribeTagAdapter2 adapter = new SubscribeTagAdapter2(view.getContext9(), this);
        adapter.addTags(res.getToSubscribe());
        adapter.setMode(dealType);
        view.addAdapter(adapter);
        view.showSubscribedCount(res.getSubscribed() == null? 0: res.getSubscribed().size());

    }

    @Override
    public void onSuccess(TMessage msg) {
        switch (msg.what) {
            // 获取订阅标签
            case 399:
                showSubscribeTags((SubscribeTagResponse)msg.obj);
                break;
            // 保存订阅
            case 38:
                onDetach();
                break;
        }

    }

    @Override
    public void onFailure(TMessage msg) {
        if (msg == null) {
            return;
        }
        switch (msg.what) {
            // 获取订阅标签
            case 399:
                response = null;
                view.hideProgress();
                view.showRetry();
                break;
            // 保存订阅
            case 38:
                view.showMessage(view.getContext9().getString(AppResources.StringRes.str_news_subscribe_fail));
                break;
        }

    }

    @Override
    public void onStart() {
        view.hideEmpty();
        model.attachPresenter(this);

        prepareRequest();
        onDetach();
    }

    @Override
    public void changeTag(String tagName, boolean add) {
        if (view != null) {
            view.updateTag(tagName, add);
        }
    }

    @Override
    public void onDetach() {
        if (response == null) {
            view.showLoading();
        }
        else {
            view.hideProgress();
        }

        model.fetchNews(request);
    }

    @Override
    public void subscribe(SubscribeTagReqest request) {
        // Overwrites whatever type the caller set with this presenter's dealType.
        request.setType(dealType);
        model.subscribeTags(request);
    }
}
