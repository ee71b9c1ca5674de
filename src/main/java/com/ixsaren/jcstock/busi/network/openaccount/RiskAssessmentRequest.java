/*
 * Submits the risk assessment to /account/submitRiskAssessment with a VerifyCode as request_data.
 * It requires an AssessmentResultResponse as its listener, so the reply arrives as a type-210
 * message.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.openaccount.VerifyCode;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.BaseOaRequest;

import java.util.HashMap;

public class RiskAssessmentRequest
        extends BaseOaRequest {
    private static final String PATH = "/account/submitRiskAssessment";
    private VerifyCode verifyCode;

    public RiskAssessmentRequest(AssessmentResultResponse assessmentResultResponse, VerifyCode verifyCode, BaseRequestParams baseRequestParams) {
        super(PATH, assessmentResultResponse, baseRequestParams);
        // Both fields are set here and read only later, when buildPayload runs.
        requestInfo = baseRequestParams;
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
