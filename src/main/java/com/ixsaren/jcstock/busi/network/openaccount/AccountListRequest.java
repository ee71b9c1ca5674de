/*
 * Builds the body for the /account/getAccountList request. buildPayload wraps the header from
 * buildHeader and the VerifyCode given at construction in a two-key map and converts that map with
 * toJson. The path, listener and request params go straight to BaseOaRequest.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.openaccount.VerifyCode;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.BaseOaRequest;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import java.util.HashMap;

public class AccountListRequest
        extends BaseOaRequest {
    private static final String PATH = "/account/getAccountList";
    private VerifyCode verifyCode;

    public AccountListRequest(ErrorMappingListener jsonResponseHandler, VerifyCode verifyCode, BaseRequestParams baseRequestParams) {
        super(PATH, jsonResponseHandler, baseRequestParams);
        this.verifyCode = verifyCode;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        HashMap map = new HashMap();
        map.put("header", header);
        // The VerifyCode is stored as is under request_data, and a null one becomes a null map
        // value.
        map.put("request_data", this.verifyCode);
        return toJson(map);
    }
}
