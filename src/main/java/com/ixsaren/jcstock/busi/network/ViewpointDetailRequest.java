/*
 * Posts to a fixed viewpoint-detail path a JSON body of the header and the int requestData under
 * "request_data".
 */
package com.ixsaren.jcstock.busi.network;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class ViewpointDetailRequest extends GzipRequest {
    private static final String viewpointDetailPath="/viewpoint/getviewpointdetail";
    private int requestData;
    public ViewpointDetailRequest(ViewpointDetailResponse response, int requestData, BaseRequestParams userInfo) {
        super(viewpointDetailPath, response, userInfo);
        this.userInfo = userInfo;
        this.requestData = requestData;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();

        Map<String, Object> requestBean = new HashMap<String, Object>();
        requestBean.put("header", header);
        // The int is boxed to Integer for the map and written as a bare number: 15 becomes
        // "request_data":15.
        requestBean.put("request_data", requestData);

        return toJson(requestBean);
    }

}
