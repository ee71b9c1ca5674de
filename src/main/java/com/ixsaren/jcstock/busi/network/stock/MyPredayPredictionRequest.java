/*
 * Builds the request sent to /stock/getmypredayprediction. Its JSON body holds only the header
 * made by buildHeader, under the key header, with no request_data entry, and both the superclass
 * and userInfo receive the same params object.
 */
package com.ixsaren.jcstock.busi.network.stock;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

public class MyPredayPredictionRequest extends GzipRequest {

    private static final String path = "/stock/getmypredayprediction";

    public MyPredayPredictionRequest(MyPredayPredictionResponse listener, BaseRequestParams params) {
        super(path, listener, params);
        this.userInfo = params;   
    }

    @Override
    protected String buildPayload() {
          Header header = buildHeader();
          HashMap<String, Object> map = new HashMap<String, Object>();
          map.put("header", header);
          return toJson(map);
    }
}
