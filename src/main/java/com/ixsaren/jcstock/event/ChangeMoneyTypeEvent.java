/*
 * Holds no fields, so only the event's type carries any meaning.
 */
package com.ixsaren.jcstock.event;

/**
 * 币种切换事件
 */

public class ChangeMoneyTypeEvent {

    public ChangeMoneyTypeEvent()
    {

    }
}
