/*
 * Describes a call to /account/refuseCallback. Its JSON body contains a "header" from
 * buildHeader() and a "request_data" entry holding the VerifyCode given at construction. The
 * constructor accepts only a RefuseCallbackResponseHandler, so the reply is always handled by that
 * type.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.openaccount.VerifyCode;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.BaseOaRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * refuse call back request
 *
 */
public class RefuseCallbackRequest extends BaseOaRequest {

    private final static String requestPath = "/account/refuseCallback";

    private VerifyCode verifyCode;

    public RefuseCallbackRequest(RefuseCallbackResponseHandler responseHandler, VerifyCode verifyCode, BaseRequestParams requestInfo) {
        super(requestPath, responseHandler, requestInfo);
        // Assigns the inherited requestInfo field again after the superclass constructor.
        this.requestInfo = requestInfo;
        this.verifyCode = verifyCode;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();

        Map<String, Object> requestMap = new HashMap<String, Object>();
        requestMap.put("header", header);
        // The VerifyCode is read when buildPayload runs, so later edits to it are included in the
        // body.
        requestMap.put("request_data", verifyCode);

        return toJson(requestMap);
    }
}
