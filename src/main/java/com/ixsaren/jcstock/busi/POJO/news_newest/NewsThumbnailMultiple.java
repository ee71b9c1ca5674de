/*
 * Holds the lists that make up one combined news response: new-stock purchase entries, news
 * thumbnails, special topics and subscription tags. Each list has a plain getter and setter pair
 * that does no copying or validation, so a list that is never set reads back as null.
 */
package com.ixsaren.jcstock.busi.POJO.news_newest;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockBuyInfo;
import com.ixsaren.jcstock.busi.POJO.NewsThumbnail;
import com.ixsaren.jcstock.busi.POJO.SubscribeTag;

import java.io.Serializable;
import java.util.List;

public class NewsThumbnailMultiple implements Serializable {

    /**
     * Java serialization of this object also serializes each list element, so every element type
     * used here must itself be serializable, as SpecialTopicNew is.
     */
    private List<NewStockBuyInfo> newStockResponseData;
    /**
     * The explicit key equals the field name, which keeps the JSON name fixed even if the field or
     * its accessors are renamed.
     */
    @JsonProperty("newsListResponseData")
    private List<NewsThumbnail> newsListResponseData;
    private List<SpecialTopicNew> specialTopicNews;
    private List<SubscribeTag> toSubscribe;

    public List<NewStockBuyInfo> getNewStockResponseData() {
        return newStockResponseData;
    }

    public List<NewsThumbnail> getNewsListResponseData() {
        return newsListResponseData;
    }

    public List<SpecialTopicNew> getSpecialTopicNews() {
        return specialTopicNews;
    }

    public List<SubscribeTag> getToSubscribe() {
        return toSubscribe;
    }

    public void setNewStockResponseData(List<NewStockBuyInfo> newStockResponseData) {
        this.newStockResponseData = newStockResponseData;
    }

    public void setNewsListResponseData(List<NewsThumbnail> newsListResponseData) {
        this.newsListResponseData = newsListResponseData;
    }

    public void setSpecialTopicNews(List<SpecialTopicNew> specialTopicNews) {
        this.specialTopicNews = specialTopicNews;
    }

    public void setToSubscribe(List<SubscribeTag> toSubscribe) {
        this.toSubscribe = toSubscribe;
    }
}
