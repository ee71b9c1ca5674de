/*
 * Sends the ID-card check to /account/checkIDCard as a map of the shared header plus the caller's
 * VerifyCode under request_data, serialized by the inherited toJson; the given
 * ErrorMappingListener receives the reply.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.openaccount.VerifyCode;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.BaseOaRequest;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import java.util.HashMap;

public class IdCardCheckRequest extends BaseOaRequest {
    private static final String path = "/account/checkIDCard";

    /**
     * This is held by reference and read only when buildPayload runs, so any change made to it
     * before then is what gets sent.
     */
    private VerifyCode verifyCode;

    public IdCardCheckRequest(ErrorMappingListener handler, VerifyCode verifyCode, BaseRequestParams requestParams) {
        super(path, handler, requestParams);
        this.verifyCode = verifyCode;
    }

    @Override
    protected String buildPayload() {
        Header header = getHeader();
        HashMap map = new HashMap();
        map.put("header", header);
        map.put("request_data", verifyCode);
        return toJson(map);
    }
}
