/*
 * Holds no fields, so only the event's type carries any meaning.
 */
package com.ixsaren.jcstock.event;

/**
 * 刷新新股数据事件
 */

public class RefreshNewStockEvent {

    public RefreshNewStockEvent()
    {

    }
}
