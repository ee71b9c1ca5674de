/*
 * Builds the body for the /account/accountNumber request from the header and a VideoEnqueue
 * object, using the same "header" and "request_data" map as the other account requests here.
 * Unlike the VerifyCode-based requests, its constructor takes the params before the data object.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.openaccount.VideoEnqueue;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.BaseOaRequest;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import java.util.HashMap;

public class AccountNumberRequest
        extends BaseOaRequest {
    private static final String PATH = "/account/accountNumber";
    private VideoEnqueue videoEnqueue;

    public AccountNumberRequest(ErrorMappingListener jsonResponseHandler, BaseRequestParams baseRequestParams, VideoEnqueue videoEnqueue) {
        super(PATH, jsonResponseHandler, baseRequestParams);
        this.videoEnqueue = videoEnqueue;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        HashMap map = new HashMap();
        map.put("header", header);
        // The VideoEnqueue object, not a VerifyCode, is what gets serialized as the request_data
        // entry.
        map.put("request_data", this.videoEnqueue);
        return toJson(map);
    }
}
