/*
 * Sends a repurchase list request whose body pairs the header from buildHeader with the caller's
 * string under request_data; the reply goes to a RepurchaseListHandler.
 */
package com.ixsaren.jcstock.busi.network.stock;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class RepurchaseListRequest extends GzipRequest {

    private String requestParam;
    private static final String PATH = "/stock/getRepurchaseList";

    public RepurchaseListRequest(RepurchaseListHandler responseListener, BaseRequestParams userInfo, String param) {
        super(PATH, responseListener, userInfo);
        this.userInfo = userInfo;
        this.requestParam = param;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("header", header);
        // The string is the entire request_data value rather than a field of an object, so the
        // caller decides its format.
        map.put("request_data", requestParam);

        return toJson(map);
    }
}
