/*
 * Submits a verification code to /account/submitVerifCode, sending the header and the VerifyCode
 * under "header" and "request_data". Its reply goes to a SubstepResponseHandler, the only listener
 * type the constructor accepts.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.openaccount.VerifyCode;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.BaseOaRequest;

import java.util.HashMap;

public class VerifCodeSubmitRequest
        extends BaseOaRequest {
    private static final String PATH = "/account/submitVerifCode";
    private VerifyCode verifyCode;

    public VerifCodeSubmitRequest(SubstepResponseHandler substepResponseHandler, VerifyCode verifyCode, BaseRequestParams baseRequestParams) {
        super(PATH, substepResponseHandler, baseRequestParams);
        // requestInfo and verifyCode are both set in the constructor, before buildPayload can read
        // them.
        this.requestInfo = baseRequestParams;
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
