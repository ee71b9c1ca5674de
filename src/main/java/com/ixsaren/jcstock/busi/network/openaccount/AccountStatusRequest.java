/*
 * Supplies the payload for the account-status call. buildPayload pairs the header from buildHeader
 * with the stored VerifyCode under "request_data" and returns toJson of that map.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.openaccount.VerifyCode;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.BaseOaRequest;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import java.util.HashMap;

/**
 * Posts the verify code to /account/getAccountStatus. The reply goes to whichever
 * ErrorMappingListener the caller supplies.
 */
public class AccountStatusRequest
        extends BaseOaRequest {
    private static final String PATH = "/account/getAccountStatus";
    private VerifyCode verifyCode;

    public AccountStatusRequest(ErrorMappingListener jsonResponseHandler, VerifyCode verifyCode, BaseRequestParams baseRequestParams) {
        super(PATH, jsonResponseHandler, baseRequestParams);
        // Both fields are set in the constructor because buildPayload reads them later, when the
        // body is built.
        this.requestInfo = baseRequestParams;
        this.verifyCode = verifyCode;
    }

    @Override
    protected String buildPayload() {
        // The header is built fresh on every buildPayload call rather than kept in a field, so
        // each payload reflects the current requestInfo.
        Header header = buildHeader();
        HashMap map = new HashMap();
        map.put("header", header);
        map.put("request_data", this.verifyCode);
        return toJson(map);
    }
}
