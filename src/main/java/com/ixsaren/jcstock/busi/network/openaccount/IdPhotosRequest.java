/*
 * Submits ID-card photo data to /account/submitIDPhotos as a VerifyCode under request_data. The
 * handler must be an EmptyResponse206, so the caller gets message 206 with only the header's code
 * and error text.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.openaccount.VerifyCode;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.BaseOaRequest;

import java.util.HashMap;

/**
 * 提交身份证照片
 */

public class IdPhotosRequest extends BaseOaRequest {
    private static final String path = "/account/submitIDPhotos";

    private VerifyCode verifyCode;

    /**
     * Because the handler type is narrowed here, a handler that expects response data cannot be
     * passed.
     */
    public IdPhotosRequest(EmptyResponse206 handler, VerifyCode verifyCode, BaseRequestParams requestParams) {
        super(path, handler, requestParams);
        this.requestInfo = requestParams;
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
