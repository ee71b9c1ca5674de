/*
 * Submits photo data to /account/submitPhotos as a VerifyCode under request_data beside the shared
 * header. Its handler must be an EmptyResponse1232, so the reply reaches the listener as message
 * 1232 with no body data.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.openaccount.VerifyCode;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.BaseOaRequest;

import java.util.HashMap;

/**
 * 提交照片请求
 */

public class PhotosRequest extends BaseOaRequest {
    private static final String path = "/account/submitPhotos";

    /**
     * This is put into the map unchanged by buildPayload, so a null value still goes in under
     * request_data.
     */
    private VerifyCode verifyCode;

    public PhotosRequest(EmptyResponse1232 handler, VerifyCode verifyCode, BaseRequestParams requestParams) {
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
