/*
 * Sends the request for prediction statistics, whose reply goes to a
 * UserPredictionStatisticsResponseHandler. The body is only the header.
 */
package com.ixsaren.jcstock.busi.network.userstatistics;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

public class UserPredictionStatisticsRequest extends GzipRequest {

    private static final String PATH = "/stock/getuserpredictionstatistics";

    public UserPredictionStatisticsRequest(UserPredictionStatisticsResponseHandler listener, BaseRequestParams userInfo) {
        super(PATH, listener, userInfo);
        // Marks the request as cacheable, which the specific-user request does not do.
        setShouldCache(true);
    }

    @Override
    protected String buildPayload() {
        Header header = this.buildHeader();

        HashMap<String, Object> requestMap = new HashMap<String, Object>();
        requestMap.put("header", header);

        return toJson(requestMap);
    }
}
