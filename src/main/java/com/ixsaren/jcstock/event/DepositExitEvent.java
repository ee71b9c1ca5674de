/*
 * Holds no fields, so only the event's type carries any meaning.
 */
package com.ixsaren.jcstock.event;

/**
 * 充值页面退出事件
 */

public class DepositExitEvent {

    public DepositExitEvent()
    {

    }
}
