/*
 * Builds the /account/kaihuinfo request, whose body carries only the header from buildHeader under
 * the "header" key, with no request_data entry.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.BaseOaRequest;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import java.util.HashMap;

public class KaihuInfoRequest
        extends BaseOaRequest {
    private static final String PATH = "/account/kaihuinfo";

    public KaihuInfoRequest(ErrorMappingListener jsonResponseHandler, BaseRequestParams baseRequestParams) {
        super(PATH, jsonResponseHandler, baseRequestParams);
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        HashMap map = new HashMap();
        map.put("header", header);
        // With no request_data entry, everything the server receives for this call comes from the
        // header.
        return toJson(map);
    }
}
