/*
 * Groups a channel, an info type code, a row key and a list of NewsTagBean tags. Every field stays
 * null until its setter runs.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.util.List;

public class NewsDeleteRequest {
    private String channel;
    private Integer infoType;
    private String rowkey;
    private List<NewsTagBean> tags;

    public String getChannel() {
        return channel;
    }

    public Integer getInfoType() {
        return infoType;
    }

    public String getRowkey() {
        return rowkey;
    }

    public List<NewsTagBean> getTags() {
        return tags;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setInfoType(Integer infoType) {
        this.infoType = infoType;
    }

    public void setRowkey(String rowkey) {
        this.rowkey = rowkey;
    }

    /**
     * Stores the list reference as given, so later changes the caller makes to that list show up
     * here.
     */
    public void setTags(List<NewsTagBean> tags) {
        this.tags = tags;
    }
}
