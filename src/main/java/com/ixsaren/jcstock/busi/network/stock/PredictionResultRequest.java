/*
 * Requests the prediction result with a body that holds only the header from buildHeader; the
 * second constructor differs only in the path.
 */
package com.ixsaren.jcstock.busi.network.stock;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class PredictionResultRequest extends GzipRequest {

    private static final String PATH = "/stock/getpredictionresult";

    public PredictionResultRequest(PredictionResultResponse responseListener, BaseRequestParams userInfo) {
        super(PATH, responseListener, userInfo);
        this.userInfo = userInfo;
    }


    // Appends a random query parameter to the request path
    public PredictionResultRequest(PredictionResultResponse responseListener, BaseRequestParams userInfo,String random) {
        // Note the slash before the query: a random of 123 gives
        // /stock/getpredictionresult/?random=123, a different path string from the one-argument
        // constructor's.
        super(PATH+"/?random="+random, responseListener, userInfo);
        this.userInfo = userInfo;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("header", header);

        return toJson(map);
    }
}
