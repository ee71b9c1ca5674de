/*
 * Builds the gzip request for the /layout/getUserRights path, with a payload that holds only the
 * common header.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class UserRightsRequest extends GzipRequest {
    private static final String path = "/layout/getUserRights";
    final int timeoutMillis = 20000;

    public UserRightsRequest(UserRightsResponseHandler onUserRightsResponse, BaseRequestParams requestInfo) {
        super(path, onUserRightsResponse, requestInfo);
        this.userInfo = requestInfo;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        Map<String, Object> req = new HashMap<>();
        req.put("header", header);
        // No request_data key is added, so the JSON object carries the header alone.
        return toJson(req);
    }
}
