/*
 * Serializable response holder that pairs a Header with two independently typed payload slots, T
 * and TP, set and read through plain accessors.
 */
package com.ixsaren.jcstock.network;

import com.ixsaren.jcstock.busi.POJO.Header;

import java.io.Serializable;

public class ResponseBean<T, TP> implements Serializable {
    private Header header;
    private T responseData;
    /**
     * A second payload of its own type, kept separate from responseData.
     */
    private TP responseData1;

    public Header getHeader() {
        return header;
    }

    public T getResponseData() {
        return responseData;
    }

    public TP getResponseData1() {
        return responseData1;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public void setResponseData(T responseData) {
        this.responseData = responseData;
    }

    public void setResponseData1(TP responseData1) {
        this.responseData1 = responseData1;
    }
}
