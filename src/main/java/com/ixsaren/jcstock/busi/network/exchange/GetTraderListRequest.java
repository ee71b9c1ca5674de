/*
 * Requests the transfer trader list with a gzip JSON body that holds only the base header. Unlike
 * several sibling requests, it does not add the user agent.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

public class GetTraderListRequest extends GzipRequest {

    private static final String PATH = "/transfer/getTraderList";

    public GetTraderListRequest(GetTraderListResponse listener, BaseRequestParams userInfo) {
        super(PATH, listener, userInfo);
    }

    @Override
    protected String buildPayload() {

        Header header = buildHeader();

        HashMap hashMap = new HashMap();
        hashMap.put("header", header);
        return toJson(hashMap);
    }

}
