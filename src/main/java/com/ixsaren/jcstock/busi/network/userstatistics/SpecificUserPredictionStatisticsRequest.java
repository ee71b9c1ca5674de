/*
 * Sends a request for one user's prediction statistics, whose reply goes to a
 * SpecificUserPredictionStatisticsResponseHandler.
 */
package com.ixsaren.jcstock.busi.network.userstatistics;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

public class SpecificUserPredictionStatisticsRequest extends GzipRequest {

    private static final String PATH = "/stock/getspecificuserpredictionstatistics";

    public SpecificUserPredictionStatisticsRequest(SpecificUserPredictionStatisticsResponseHandler listener, BaseRequestParams userInfo) {
        super(PATH, listener, userInfo);
    }

    @Override
    protected String buildPayload() {
        Header header = this.buildHeader();

        HashMap<String, Object> requestMap = new HashMap<String, Object>();
        requestMap.put("header", header);

        // The body is a JSON object with the single key header, and nothing else is sent.
        return toJson(requestMap);
    }
}
