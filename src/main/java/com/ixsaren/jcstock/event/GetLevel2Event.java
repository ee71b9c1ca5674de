/*
 * Holds no fields, so only the event's type carries any meaning.
 */
package com.ixsaren.jcstock.event;

/**
 * 获取多档行情事件
 */

public class GetLevel2Event {

    public GetLevel2Event(){}
}
