/*
 * Wraps a list of NewsChannel entries. The getter returns the stored list itself, not a copy.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;
import java.util.List;

public class NewsChannelBean implements Serializable {
    private List<NewsChannel> channelList;

    public List<NewsChannel> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<NewsChannel> channelList) {
        this.channelList = channelList;
    }
}
