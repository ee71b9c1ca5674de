/*
 * Carries one special-topic entry: a channel, a title, a row key, a numeric id and two URL
 * strings, with bean accessors only.
 */
package com.ixsaren.jcstock.busi.POJO.news_newest;

import java.io.Serializable;

public class SpecialTopicNew implements Serializable{
    private String channel;
    /**
     * Under bean naming, getDetails_url yields the property details_url, so JSON mapping sees the
     * underscored names, and renaming the accessors changes those keys.
     */
    private String details_url;
    /**
     * This is a primitive int, so an absent id reads as 0 rather than null.
     */
    private int id;
    private String rowkey;
    private String thumbnail_url;
    private String title;

    public String getChannel() {
        return channel;
    }

    public String getDetails_url() {
        return details_url;
    }

    public int getId() {
        return id;
    }

    public String getRowkey() {
        return rowkey;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public String getTitle() {
        return title;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDetails_url(String details_url) {
        this.details_url = details_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRowkey(String rowkey) {
        this.rowkey = rowkey;
    }

    public void setThumbnail_url(String thumbnail_url) {
        this.thumbnail_url = thumbnail_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
