/*
 * Holds no fields, so only the event's type carries any meaning.
 */
package com.ixsaren.jcstock.event;

/**
 * 页面关闭事件
 */

public class ActivityFinishEvent {

    public ActivityFinishEvent()
    {

    }
}
