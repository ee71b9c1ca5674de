/*
 * Describes one news channel by its key, display name and a fixed flag held as a String. It also
 * supplies NewsChannelList as a concrete list type for channels.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;
import java.util.ArrayList;

public class NewsChannel implements Serializable {
    private String channel;
    /**
     * 频道名称
     */
    private String channelName;

    /**
     * 是否固定
     */
    private String isFixed ;

    public String getChannel() {
        return channel;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getIsFixed() {
        return isFixed;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setIsFixed(String isFixed) {
        this.isFixed = isFixed;
    }

    /**
     * This named subclass keeps NewsChannel as its generic superclass argument at runtime.
     * Reflection-based code can read that type, whereas a plain ArrayList<NewsChannel> loses it to
     * erasure.
     */
    public static class NewsChannelList extends ArrayList<NewsChannel>{

    }
}
