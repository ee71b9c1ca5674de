/*
 * Posts a news deletion to a fixed path. The body is a JSON map of the built header plus the
 * NewsDeleteRequest under "request_data".
 */
package com.ixsaren.jcstock.busi.network;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.NewsDeleteRequest;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class DeleteNewsRequest extends GzipRequest {

    private static final String deleteNewsPath = "/news/deleteNews";
    NewsDeleteRequest request;

    public DeleteNewsRequest(DeleteNewsResponse response, NewsDeleteRequest request, BaseRequestParams userInfo) {
        super(deleteNewsPath, response, userInfo);
        this.userInfo = userInfo;
        this.request = request;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();

        Map<String, Object> requestBean = new HashMap<String, Object>();
        requestBean.put("header", header);
        requestBean.put("request_data", request);

        // If Jackson cannot serialize the map, toJson returns null and so does the payload.
        return toJson(requestBean);
    }

}
