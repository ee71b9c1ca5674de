/*
 * Describes a call to /account/getCertiResult. The JSON body has a "header" entry from
 * buildHeader() and a "request_data" entry holding the VerifyCode given at construction. The reply
 * is passed to the caller's ErrorMappingListener, and BaseOaRequest receives the path and request
 * parameters.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.openaccount.VerifyCode;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.BaseOaRequest;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import java.util.HashMap;
import java.util.Map;

/**
 * get certi result {@link //com//ixsaren//jcstock//busi//POJO//openaccount//CertiResult}
 *
 */
public class CertiResultRequest extends BaseOaRequest {

    private final static String requestPath = "/account/getCertiResult";

    private VerifyCode verifyCode;

    public CertiResultRequest(ErrorMappingListener responseHandler, VerifyCode verifyCode, BaseRequestParams requestInfo) {
        super(requestPath, responseHandler, requestInfo);
        // Sets the inherited requestInfo field once more after super has been handed the same
        // value.
        this.requestInfo = requestInfo;
        this.verifyCode = verifyCode;
    }

    @Override
    protected String buildPayload() {

        Header header = buildHeader();

        Map<String, Object> requestMap = new HashMap<String, Object>();
        requestMap.put("header", header);
        // The VerifyCode reference is serialized as it stands when buildPayload runs, so edits
        // made after construction are included.
        requestMap.put("request_data", verifyCode);

        return toJson(requestMap);
    }
}
