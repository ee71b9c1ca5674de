/*
 * Posts an UploadLogParameter to /log/upload, placing it under request_data beside the session
 * header in the JSON payload.
 */
package com.ixsaren.jcstock.busi.network.user;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.UploadLogParameter;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class UploadLogRequest extends GzipRequest {

    private final static String PATH = "/log/upload";

    /**
     * buildPayload reads this field only when it runs, so a value set after construction by code
     * in this package is what gets sent.
     */
    UploadLogParameter logParameter;

    public UploadLogRequest(UploadLogResponseHandler handler, UploadLogParameter logParameter, BaseRequestParams userInfo) {
        super(PATH, handler, userInfo);

        this.logParameter = logParameter;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();

        Map<String,Object> payloadObject = new HashMap<String,Object>();
        payloadObject.put("header", header);
        payloadObject.put("request_data", logParameter);

        return toJson(payloadObject);
    }
}
