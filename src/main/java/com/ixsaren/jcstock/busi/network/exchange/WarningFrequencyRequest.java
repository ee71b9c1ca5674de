/*
 * Builds the gzip request for the warning-frequency endpoint. buildPayload sends a JSON object
 * holding only the header, with no "request_data" entry, unlike the other requests here.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

public class WarningFrequencyRequest extends GzipRequest {

    private final static String warningFrequencyPath = "/stock/getWarningFrequency";
    public WarningFrequencyRequest(WarningFrequencyResponseHandler listener, BaseRequestParams userInfo) {
        super(warningFrequencyPath, listener, userInfo);
        this.userInfo = userInfo;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("header", header);
        return toJson(map);
    }
}
