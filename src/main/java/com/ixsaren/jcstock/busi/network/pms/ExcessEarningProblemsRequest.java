/*
 * Requests the common excess-earnings questions from /layout/getExcessEarningProblems over a
 * GzipRequest. Replies go to an ExcessEarningProblemsHandler.
 */
package com.ixsaren.jcstock.busi.network.pms;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

/**
 * 获取PMS超额收益常见问题请求
 */
public class ExcessEarningProblemsRequest extends GzipRequest {

    private static final String path = "/layout/getExcessEarningProblems";

    public ExcessEarningProblemsRequest(ExcessEarningProblemsHandler responseHandler,BaseRequestParams session){
        super(path,responseHandler,session);
        this.userInfo = session;
    }


    @Override
    protected String buildPayload() {

        // Only the header goes into the body; this call takes no request_data.
        Header header = buildHeader();
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("header", header);

        return toJson(map);
    }

}
