/*
 * Holds no fields, so only the event's type carries any meaning.
 */
package com.ixsaren.jcstock.event;

/**
 *
 * 临时登陆事件
 *
 */

public class TempLoginEvent {
    public TempLoginEvent(){

    }
}
