/*
 * Asks /account/getVerifCode for a code, sending the caller's VerifyCode under request_data with
 * the shared header. The handler must be an EmptyResponse203, so the reply arrives as message 203
 * carrying only the header's code and error text.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.openaccount.VerifyCode;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.BaseOaRequest;

import java.util.HashMap;

/**
 * 获取验证码
 */

public class VerifyCodeRequest extends BaseOaRequest {
    private static final String path = "/account/getVerifCode";

    private VerifyCode verifyCode;

    public VerifyCodeRequest(EmptyResponse203 handler, VerifyCode verifyCode, BaseRequestParams requestParams) {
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
