/*
 * Carries the outcome of a bind request as a message id plus a boxed Integer bindStatus, which
 * reads as null when never set.
 */
package com.ixsaren.jcstock.deposit.bean.security;

import java.io.Serializable;

public class BindBankResult implements Serializable{
    private String msgId;
    private Integer bindStatus;

    public Integer getBindStatus() {
        return bindStatus;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setBindStatus(Integer bindStatus) {
        this.bindStatus = bindStatus;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
