/*
 * Bundles a status code, a protobuf message and a sequence id, each set and read on its own. All
 * three start as null. getType and getData return the same values as getStatusCode and getMessage.
 */
package com.ixsaren.jcstock.event;

import com.google.protobuf.MessageLite;

public class NettyStatusEvent {

    Integer statusCode;
    MessageLite message;

    public MessageLite getMessage() {
        return message;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public Long getSeqId() {
        return seqId;
    }

    /**
     * Declared after its getter, which Java allows. It stays null until setSeqId is called.
     */
    Long seqId;
    public void setMessage(MessageLite message) {
        this.message = message;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public void setSeqId(Long seqId) {
        this.seqId = seqId;
    }

    /** The status code and the message under the names the quote pages read them by. */
    public Integer getType() {
        return statusCode;
    }

    public MessageLite getData() {
        return message;
    }
}
