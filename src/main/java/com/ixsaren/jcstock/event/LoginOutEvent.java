/*
 * Holds no fields, so only the event's type carries any meaning.
 */
package com.ixsaren.jcstock.event;

/**
 * 退出登录事件
 */

public class LoginOutEvent {

    public LoginOutEvent()
    {

    }
}
