/*
 * Holds no fields, so only the event's type carries any meaning.
 */
package com.ixsaren.jcstock.event;

/**
 * 资金账户变化事件
 */

public class FundAccountEvent {

    public FundAccountEvent()
    {

    }
}
