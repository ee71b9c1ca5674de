/*
 * Posts to a fixed viewpoint-list path a JSON body of the header and the InfoGetParameter under
 * "request_data". The reply goes to a GetViewPointListResponse.
 */
package com.ixsaren.jcstock.busi.network;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.InfoGetParameter;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class ViewpointListRequest extends GzipRequest {
    private static final String viewpointListPath="/viewpoint/getviewpointlist";
    InfoGetParameter parameter;

    public ViewpointListRequest(GetViewPointListResponse response, InfoGetParameter parameter, BaseRequestParams userInfo) {
        super(viewpointListPath, response, userInfo);
        this.userInfo = userInfo;
        this.parameter = parameter;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();

        Map<String, Object> requestBean = new HashMap<String, Object>();
        requestBean.put("header", header);
        // parameter is put in the map even when null, unlike the null-checked data in the generic
        // requests.
        requestBean.put("request_data", parameter);

        return toJson(requestBean);
    }

}
