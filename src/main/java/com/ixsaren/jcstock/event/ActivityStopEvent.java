/*
 * Holds no fields, so only the event's type carries any meaning.
 */
package com.ixsaren.jcstock.event;

/**
 * 页面stop事件
 */

public class ActivityStopEvent {

    public ActivityStopEvent()
    {

    }
}
