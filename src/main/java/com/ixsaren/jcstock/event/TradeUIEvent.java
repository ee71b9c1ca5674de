/*
 * Carries one public tab string, stored exactly as given, null included.
 */
package com.ixsaren.jcstock.event;

/**
 * 交易页面UI事件
 */

public class TradeUIEvent {

    public String tab;
    public TradeUIEvent(String tab)
    {
        this.tab = tab;
    }


}
