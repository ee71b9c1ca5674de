/*
 * Passes subscription-tag requests to NewsService and sends the results back to the presenter:
 * fetchNews loads tags, subscribeTags saves them, both register this object as the listener, and
 * onMessage routes each result to onSuccess or onFailure.
 */
package com.ixsaren.jcstock.ui.news;

import com.ixsaren.jcstock.busi.POJO.GetNewsParameter;
import com.ixsaren.jcstock.busi.POJO.SubscribeTagReqest;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.service.NewsService;
import com.ixsaren.jcstock.common.AppSession;

import messaging.MessageCallback;
import listener.MessageListener;

public class SubscribeModel implements NewsContract2.NewsModel, MessageListener {

    private MessageCallback presenter;

    @Override
    public void attachPresenter(MessageCallback presenter) {
        this.presenter = presenter;
    }

    @Override
    public void subscribeTags(SubscribeTagReqest request) {
        NewsService.getInstance(AppSession.getInstance().getContext()).saveSubscribeTags(request, this);
    }

    @Override
    public void fetchNews(GetNewsParameter parameter) {
        NewsService.getInstance(AppSession.getInstance().getContext()).getSubscribeTags(parameter, this);
    }

    /**
     * Results arrive through onMessage; these two listener callbacks do nothing.
     */
    @Override
    public void onSuccess(TMessage msg) {

    }

    @Override
    public void onFailure(TMessage msg) {

    }

    @Override
    public void onMessage(TMessage msg) {
        if (presenter == null) return;

        // A null message or any nonzero arg1 counts as a failure, and a null message reaches the
        // presenter unchanged.
        if (msg == null || msg.arg1!= 0) {
            presenter.onFailure(msg);
            return;
        }

        presenter.onSuccess(msg);
    }
}
