/*
 * Requests ID-card details from /account/getIDInfo, sending the caller's VerifyCode under
 * request_data beside the shared header. Both constructors store the same fields and differ only
 * in whether a base URL is passed through.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.openaccount.VerifyCode;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.BaseOaRequest;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import java.util.HashMap;

/**
 * 获取身份证信息
 */

public class IdInfoRequest extends BaseOaRequest {
    private static final String path = "/account/getIDInfo";

    /**
     * Package-private, unlike the private payload fields in the sibling requests, so other classes
     * in this package can read or replace it before buildPayload serializes it.
     */
    VerifyCode verifyCode;

    /**
     * The VerifyCode object is sent as request_data. The caller supplies the reply handler, which
     * may be any ErrorMappingListener.
     */
    public IdInfoRequest(ErrorMappingListener handler, VerifyCode verifyCode, BaseRequestParams requestParams) {
        super(path, handler, requestParams);
        this.requestInfo = requestParams;
        this.verifyCode = verifyCode;
    }

    /**
     * Same as the constructor above, but forwards url to the four-argument base constructor.
     */
    public IdInfoRequest(ErrorMappingListener handler, VerifyCode verifyCode, BaseRequestParams requestParams, String url) {
        super(path, handler, requestParams, url);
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
