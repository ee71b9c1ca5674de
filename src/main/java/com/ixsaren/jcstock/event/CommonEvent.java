/*
 * Pairs an integer message id, set at construction, with an optional payload that stays null until
 * setObj is called. Both can still be changed after the event is created.
 */
package com.ixsaren.jcstock.event;

import java.io.Serializable;

public class CommonEvent implements Serializable {

    public CommonEvent(int msgId) {
            this.msgId = msgId;
    }

    private
    int msgId;

    private Object obj;

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
