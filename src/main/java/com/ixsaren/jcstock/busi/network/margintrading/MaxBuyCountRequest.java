/*
 * Asks the server for a maximum buy count by posting a GetMaxBuyCountRequestInfo with the standard
 * header. Both constructors store the request object and hand the path to the superclass, and one
 * of them also passes a base URL. MaxBuyCountResponse parses the reply.
 */
package com.ixsaren.jcstock.busi.network.margintrading;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.margintrading.GetMaxBuyCountRequestInfo;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.EncryptedRequest;

import java.util.HashMap;

public class MaxBuyCountRequest extends EncryptedRequest {
    private static final String MAX_BUY_COUNT_PATH ="/exchange/getMaxbuycount";
    GetMaxBuyCountRequestInfo request;
    public MaxBuyCountRequest(MaxBuyCountResponse callback, BaseRequestParams userInfo, GetMaxBuyCountRequestInfo request
    ) {
        super(MAX_BUY_COUNT_PATH, callback, userInfo);
        this.userInfo = userInfo;
        this.request =request;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        HashMap<String, Object> map = new HashMap<>();
        map.put("header", header);
        // The request info object is placed unchanged under request_data.
        map.put("request_data", request);
        return toJson(map);
    }

    public MaxBuyCountRequest(MaxBuyCountResponse callback, BaseRequestParams userInfo, GetMaxBuyCountRequestInfo request, String baseUrl
    ) {
        super(MAX_BUY_COUNT_PATH, callback, userInfo, baseUrl);
        this.userInfo = userInfo;
        this.request =request;
    }
}
