/*
 * Builds the /account/getOpenAccountNotice request body. The header from buildHeader and the
 * VerifyCode from the constructor go under "header" and "request_data" and are converted with
 * toJson.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.openaccount.VerifyCode;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.BaseOaRequest;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import java.util.HashMap;

public class OpenAccountNoticeRequest
        extends BaseOaRequest {
    private static final String PATH = "/account/getOpenAccountNotice";
    /**
     * Unlike the private field in the sibling requests, verifyCode has package access, so other
     * classes in this package can read or replace it before the payload is built.
     */
    VerifyCode verifyCode;

    public OpenAccountNoticeRequest(ErrorMappingListener jsonResponseHandler, VerifyCode verifyCode, BaseRequestParams baseRequestParams) {
        super(PATH, jsonResponseHandler, baseRequestParams);
        this.verifyCode = verifyCode;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        HashMap map = new HashMap();
        map.put("header", header);
        map.put("request_data", this.verifyCode);
        return toJson(map);
    }
}
