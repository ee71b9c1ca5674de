/*
 * Builds the request to /stock/isStockTime, sending the header plus a MarketIndexInfo under
 * request_data. The reply goes to a ParsedResponse listener.
 */
package com.ixsaren.jcstock.busi.network.stock;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.MarketIndexInfo;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.busi.network.ParsedResponse;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class IsStockTimeRequest extends GzipRequest{
    private static final String path = "/stock/isStockTime";
    /**
     * Held from construction until buildPayload serializes it.
     */
    private MarketIndexInfo requestData;
    
    public IsStockTimeRequest(ParsedResponse listener, BaseRequestParams userinfo, MarketIndexInfo requestData) {
        super(path, listener, userinfo);
        this.userInfo = userinfo;
        this.requestData = requestData;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        Map<String, Object> message = new HashMap<String, Object>();
        message.put("header", header);
        // The MarketIndexInfo from the constructor is written as the request_data object beside
        // header.
        message.put("request_data", requestData);
        return toJson(message);
    }
}
