/*
 * Declares the three roles of the tag-subscription screen: a view that shows progress, empty,
 * retry and tag state and receives its presenter through ValueCallback2, a presenter that starts
 * loading, subscribes and toggles tags, and a model that fetches and saves tags and reports each
 * result to an attached MessageCallback.
 */
package com.ixsaren.jcstock.ui.news;

import android.content.Context;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.ixsaren.jcstock.busi.POJO.GetNewsParameter;
import com.ixsaren.jcstock.busi.POJO.SubscribeTagReqest;

import messaging.MessageCallback;
import callbacks.ValueCallback2;

public class NewsContract2 {

    /**
     * 用于显示资讯的view。
     */
    interface NewsView extends ValueCallback2<NewsPresenterContract> {

        void updateTag(String tagName, boolean added);

        void showSubscribedCount(int count);

        void showProgress();

        void hideProgress();
        void showEmpty();

        void hideEmpty();
        void showRetry();

        void addAdapter(DelegateAdapter.Adapter adapter);

        void showLoading();

        void showMessage(String message);

        Context getContext9();

    }

    /**
     * Presenter
     */
    interface NewsPresenterContract {

        void onStart();

        void subscribe(SubscribeTagReqest request);

        void changeTag(String tagName, boolean add);

        void onDetach();
    }
    /**
     * 用于加载资讯数据的Model。
     */
    interface NewsModel {

        /**
         * Must be called before fetchNews or subscribeTags; in SubscribeModel a result that
         * arrives while no callback is attached is dropped.
         */
        void attachPresenter(MessageCallback presenter);

        void subscribeTags(SubscribeTagReqest request);

        void fetchNews(GetNewsParameter parameter);
    }
}
