/*
 * Builds the request for /stock/findAreaInfo: the payload is a map holding only the shared header,
 * serialized by the inherited toJson.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.common.ServerUrls;
import com.ixsaren.jcstock.network.BaseOaRequest;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import java.util.HashMap;

public class AreaInfoRequest extends BaseOaRequest {
    private static final String path = "/stock/findAreaInfo";

    public AreaInfoRequest(ErrorMappingListener handler, BaseRequestParams requestParams) {
        // Uses the base URL from ServerUrls.getMiningBaseUrl() instead of the three-argument base
        // constructor.
        super(path, handler, requestParams, ServerUrls.getMiningBaseUrl());
        this.requestInfo = requestParams;
    }

    @Override
    protected String buildPayload() {
        Header header = getHeader();
        HashMap map = new HashMap();
        map.put("header", header);
        return toJson(map);
    }
}
