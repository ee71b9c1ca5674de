/*
 * Sends the app version check as a POST to a fixed path. The JSON body pairs the built header with
 * the caller's AppVersionRequest, and the reply is handled by an AppVersionResponse.
 */
package com.ixsaren.jcstock.busi.network;

import com.ixsaren.jcstock.busi.POJO.AppVersionRequest;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class AppVersionCheckRequest extends GzipRequest {
    private static final String appVersionPath = "/user/getclientlastversioninfo";
    AppVersionRequest request;

    public AppVersionCheckRequest(AppVersionResponse response, AppVersionRequest request, BaseRequestParams userInfo) {
        super(appVersionPath, response, userInfo);
        this.userInfo = userInfo;
        this.request = request;
    }

    @Override
    protected String buildPayload() {
        // json stays null if building the header or serializing throws, so such a failure yields a
        // null payload rather than an exception.
        String json = null;
        try {
            Header header = buildHeader();

            Map<String, Object> requestBean = new HashMap<String, Object>();
            requestBean.put("header", header);
            requestBean.put("request_data", request);

            json = toJson(requestBean);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return json;
    }

}
