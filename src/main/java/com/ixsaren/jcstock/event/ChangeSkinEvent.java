/*
 * Carries one public skin string, stored exactly as given, null included.
 */
package com.ixsaren.jcstock.event;

/**
 * 切换皮肤事件
 */

public class ChangeSkinEvent {

    public String skin;

    public ChangeSkinEvent(String skin)
    {
        this.skin = skin;
    }
}
