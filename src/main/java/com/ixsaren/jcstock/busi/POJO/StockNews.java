/*
 * Carries one news entry: title, summary, source, links, a numeric timestamp, a list of related
 * stocks and an extra-info object. Its comment, bullish and bearish counts start at 0 rather than
 * null. Every member is a plain store-and-return accessor. StockNewsList gives a named list type
 * for several entries.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 新增StockNews返回处理POJO类
 */
public class StockNews implements Serializable {

    private static final long serialVersionUID = 1L;
    //详情Url
    private String details_url;
    //内容来源
    private String from;
    //类型
    private Integer info_type;
    //内容ID
    private Integer news_id;
    //新闻时间戳
    private Long news_time;
    //其他相关信息
    private NewsOtherInfo otherInfo;
    //相关关联股票
    private List<RelatedStock> relatedStock;
    //唯一标识
    private String rowkey;
    //摘要
    private String summary;
    //缩略图Url
    private String thumbnail_url;
    //标题
    private String title;
    //看涨看跌数量,评论数量
    private Integer comments_count = 0;
    /**
     * Starts at 0, so the getter gives 0 when no value was ever set. A later
     * setBullish_count(null) still stores null.
     */
    private Integer bullish_count = 0;
    private Integer bearish_count = 0;
    /**
     * Has no default, unlike the three counts above, so it reads null until set.
     */
    private Integer user_point;

    public Integer getBearish_count() {
        return bearish_count;
    }

    public Integer getBullish_count() {
        return bullish_count;
    }

    public Integer getComments_count() {
        return comments_count;
    }

    public String getDetails_url() {
        return details_url;
    }

    public String getFrom() {
        return from;
    }

    public Integer getInfo_type() {
        return info_type;
    }

    public Integer getNews_id() {
        return news_id;
    }

    /**
     * Boxed Long; unboxing it to long throws when the value was never set.
     */
    public Long getNews_time() {
        return news_time;
    }

    public NewsOtherInfo getOtherInfo() {
        return otherInfo;
    }

    /**
     * Returns the stored list object itself, so changes the caller makes to it show up in this
     * entry.
     */
    public List<RelatedStock> getRelatedStock() {
        return relatedStock;
    }

    public String getRowkey() {
        return rowkey;
    }

    public String getSummary() {
        return summary;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public String getTitle() {
        return title;
    }

    public Integer getUser_point() {
        return user_point;
    }

    public void setBearish_count(Integer bearish_count) {
        this.bearish_count = bearish_count;
    }

    public void setBullish_count(Integer bullish_count) {
        this.bullish_count = bullish_count;
    }

    public void setComments_count(Integer comments_count) {
        this.comments_count = comments_count;
    }

    public void setDetails_url(String details_url) {
        this.details_url = details_url;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setInfo_type(Integer info_type) {
        this.info_type = info_type;
    }

    public void setNews_id(Integer news_id) {
        this.news_id = news_id;
    }

    public void setNews_time(Long news_time) {
        this.news_time = news_time;
    }

    public void setOtherInfo(NewsOtherInfo otherInfo) {
        this.otherInfo = otherInfo;
    }

    /**
     * Keeps the caller's list by reference rather than copying it.
     */
    public void setRelatedStock(List<RelatedStock> relatedStock) {
        this.relatedStock = relatedStock;
    }

    public void setRowkey(String rowkey) {
        this.rowkey = rowkey;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setThumbnail_url(String thumbnail_url) {
        this.thumbnail_url = thumbnail_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_point(Integer user_point) {
        this.user_point = user_point;
    }

    /**
     * Always returns the constant 1L from the field above.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    /**
     * Gives lists of StockNews a concrete, non-generic class name.
     */
    public static class StockNewsList extends
            ArrayList<StockNews> {
        private static final long serialVersionUID = 1L;
    }

}
