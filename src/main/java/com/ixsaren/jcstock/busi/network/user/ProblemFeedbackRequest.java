/*
 * Submits a ProblemFeedback to /user/problemfeedback. The constructor keeps the feedback, and
 * buildPayload sends it under request_data next to the session header as JSON.
 */
package com.ixsaren.jcstock.busi.network.user;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.exchange.ProblemFeedback;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class ProblemFeedbackRequest extends GzipRequest {

    private ProblemFeedback feedback;

    private static final String PATH = "/user/problemfeedback";

    public ProblemFeedbackRequest(ProblemFeedbackResponseHandler handler, ProblemFeedback problemFeedback, BaseRequestParams session) {
        super(PATH, handler, session);
        this.feedback = problemFeedback;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        Map<String,Object> payloadObject = new HashMap<String,Object>();
        payloadObject.put("header", header);
        // The feedback object goes in unchanged, so its own fields decide the JSON under
        // request_data.
        payloadObject.put("request_data", feedback);

        return toJson(payloadObject);
    }
}
