/*
 * Holds no fields, so only the event's type carries any meaning.
 */
package com.ixsaren.jcstock.event;

/**
 * 改变level2事件
 */

public class ChangeLevel2StatusEvent {

    public ChangeLevel2StatusEvent(){}
}
