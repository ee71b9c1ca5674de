/*
 * Holds no fields, so only the event's type carries any meaning.
 */
package com.ixsaren.jcstock.event;

/**
 * 重新注册访客事件
 */

public class RegisterGuestAgainEvent {

    public RegisterGuestAgainEvent()
    {

    }
}
