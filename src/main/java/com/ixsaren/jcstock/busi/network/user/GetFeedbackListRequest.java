/*
 * Requests the feedback list from /user/getfeedbacklist. The caller's ProblemFeedback is
 * serialized unchanged as request_data beside the standard header; the same type is used for
 * deletion. GetFeedbackListResponse parses the reply into a ProblemFeedbackList.
 */
package com.ixsaren.jcstock.busi.network.user;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.exchange.ProblemFeedback;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

public class GetFeedbackListRequest extends GzipRequest {

    private static final String PATH = "/user/getfeedbacklist";

    private ProblemFeedback request;
    public GetFeedbackListRequest(GetFeedbackListResponse callback,
                                  ProblemFeedback request,
                                  BaseRequestParams userInfo){
        super(PATH,callback,userInfo);
        this.request = request;
    }

    @Override
    protected String buildPayload() {

        Header header = buildHeader();

        HashMap<String,Object> requestParams = new HashMap<>();
        requestParams.put("header",header);
        requestParams.put("request_data",request);

        return toJson(requestParams);
    }
}
