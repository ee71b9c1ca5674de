/*
 * Builds the header-only request for /account/getNeedAnswer through the three-argument base
 * constructor; buildPayload puts just the shared header in a map and serializes it with the
 * inherited toJson.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.BaseOaRequest;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import java.util.HashMap;

public class NeedAnswerRequest extends BaseOaRequest {
    private static final String path = "/account/getNeedAnswer";

    public NeedAnswerRequest(ErrorMappingListener handler, BaseRequestParams requestParams) {
        super(path, handler, requestParams);
    }

    @Override
    protected String buildPayload() {
        Header header = getHeader();
        HashMap map = new HashMap();
        map.put("header", header);
        return toJson(map);
    }
}
