/*
 * Holds no fields, so only the event's type carries any meaning.
 */
package com.ixsaren.jcstock.event;

/**
 * 货币兑换事件
 */

public class CurrencyExchangeEvent {

    public CurrencyExchangeEvent(){}
}
