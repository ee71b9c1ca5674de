/*
 * Builds the header-only request for /account/getHotline. One constructor leaves the URL to the
 * three-argument base constructor, and the other passes a caller-supplied url through.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.BaseOaRequest;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import java.util.HashMap;

public class HotlineRequest extends BaseOaRequest {
    private static final String path = "/account/getHotline";

    public HotlineRequest(ErrorMappingListener handler, BaseRequestParams requestParams) {
        super(path, handler, requestParams);
    }

    public HotlineRequest(ErrorMappingListener handler, BaseRequestParams requestParams, String url) {
        super(path, handler, requestParams, url);
    }

    @Override
    protected String buildPayload() {
        Header header = getHeader();
        // No request_data key is added, so the server receives only the header.
        HashMap map = new HashMap();
        map.put("header", header);
        return toJson(map);
    }
}
