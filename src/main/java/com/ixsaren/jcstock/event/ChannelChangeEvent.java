/*
 * Carries one public channel string, stored exactly as given, null included.
 */
package com.ixsaren.jcstock.event;

/**
 * 请求数据频道变更
 */

public class ChannelChangeEvent {

    public String channel;
    public ChannelChangeEvent(String channel)
    {
        this.channel = channel;
    }
}
