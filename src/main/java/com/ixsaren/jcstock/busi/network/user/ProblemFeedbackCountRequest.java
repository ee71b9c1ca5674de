/*
 * Builds the request to /user/getProblemfeedbackCount, whose reply goes to a
 * ProblemFeedbackCountResponseHandler.
 */
package com.ixsaren.jcstock.busi.network.user;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class ProblemFeedbackCountRequest extends GzipRequest {

    private static final String PATH = "/user/getProblemfeedbackCount";
    public ProblemFeedbackCountRequest(ProblemFeedbackCountResponseHandler handler, BaseRequestParams session) {
        super(PATH, handler, session);
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        Map<String,Object> payloadObject = new HashMap<String,Object>();
        // No request_data key is added, so the JSON body holds the header key only.
        payloadObject.put("header", header);
        return toJson(payloadObject);
    }
}
