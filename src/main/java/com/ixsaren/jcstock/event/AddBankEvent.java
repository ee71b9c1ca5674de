/*
 * Holds no fields, so only the event's type carries any meaning.
 */
package com.ixsaren.jcstock.event;

/**
 * 添加完银行卡事件
 */

public class AddBankEvent {

    public AddBankEvent()
    {

    }
}
