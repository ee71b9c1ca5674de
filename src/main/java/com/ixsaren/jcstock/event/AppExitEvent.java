/*
 * Holds no fields, so only the event's type carries any meaning.
 */
package com.ixsaren.jcstock.event;

/**
 * 应用退出事件
 */

public class AppExitEvent {

    public AppExitEvent()
    {

    }
}
