/*
 * Holds no fields, so only the event's type carries any meaning.
 */
package com.ixsaren.jcstock.event;

/**
 * 开户退出事件
 */

public class OpenAccountExitEvent {

    public OpenAccountExitEvent()
    {

    }
}
