/*
 * Posts a DeviceInfo to /user/reportdeviceinfo. The constructor keeps the object and sets a retry
 * policy, and buildPayload wraps it with the session header as JSON.
 */
package com.ixsaren.jcstock.busi.network.user;

import com.android.jcvolley.DefaultRetryPolicy;
import com.ixsaren.jcstock.busi.POJO.DeviceInfo;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class DeviceInfoReportRequest extends GzipRequest {

    final int TIMEOUT_MS = 10000;
    private DeviceInfo deviceInfo;
    private static final String PATH = "/user/reportdeviceinfo";

    public DeviceInfoReportRequest(ReportDeviceInfoResponse handler, DeviceInfo deviceInfo, BaseRequestParams userSession) {
        super(PATH, handler, userSession);
        this.deviceInfo  = deviceInfo;

        // Volley-style arguments: a 10 000 ms initial timeout, up to 5 retries, and a backoff
        // multiplier of 1.0.
        setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 5, 1.0f));
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();

        Map<String,Object> payloadObject = new HashMap<String,Object>();
        payloadObject.put("header", header);
        // The body has two keys, header and request_data, and deviceInfo is placed unchanged so
        // its own fields shape the JSON.
        payloadObject.put("request_data", deviceInfo);

        return toJson(payloadObject);
    }
}
