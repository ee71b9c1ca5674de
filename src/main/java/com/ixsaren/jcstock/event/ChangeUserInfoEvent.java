/*
 * Holds no fields, so only the event's type carries any meaning.
 */
package com.ixsaren.jcstock.event;

/**
 * 修改用户信息事件
 */

public class ChangeUserInfoEvent {

    public ChangeUserInfoEvent()
    {

    }
}
