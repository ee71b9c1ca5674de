/*
 * Sends a header-only gzip JSON request to the getInvestgation layout path. There is no
 * request_data, and the header is the base one without a user agent.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

public class GetInvestigationRequest extends GzipRequest {
    private static final String PATH = "/layout/getInvestgation";

    public GetInvestigationRequest(InvestigationResponse listener, BaseRequestParams userInfo) {
        super(PATH, listener, userInfo);
        this.userInfo = userInfo;
    }

    @Override
    protected String buildPayload() {

        Header header = buildHeader();
        HashMap hashMap = new HashMap();
        hashMap.put("header", header);
        return toJson(hashMap);
    }
}
