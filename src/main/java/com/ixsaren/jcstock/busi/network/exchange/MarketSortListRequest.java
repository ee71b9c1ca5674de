/*
 * Builds the /stock/getMarketSort request as a GzipRequest with caching on. The body is the header
 * plus the caller's MarketSortRequest under request_data. The four-argument constructor adds a
 * caller-given string to the path after a question mark.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.MarketSortRequest;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

public class MarketSortListRequest extends GzipRequest {
    private static final String marketSortPath = "/stock/getMarketSort";
    MarketSortRequest sortRequest;
    final int timeoutMillis = 20000;

    public MarketSortListRequest(MarketSortResponse responseListener, MarketSortRequest sortRequest, BaseRequestParams userInfo) {
        super(marketSortPath, responseListener, userInfo);
        this.userInfo = userInfo;
        this.sortRequest = sortRequest;
        setShouldCache(true);
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();

        HashMap<String, Object> requestMap = new HashMap<String, Object>();
        requestMap.put("header", header);
        requestMap.put("request_data", sortRequest);

        return toJson(requestMap);
    }

    public MarketSortListRequest(MarketSortResponse responseListener, MarketSortRequest sortRequest, BaseRequestParams userInfo, String random) {
        // The string is added raw, with no key name: random "42" gives "/stock/getMarketSort?42",
        // while MarketIndexInfoRequest adds "random=".
        super(marketSortPath + "?" + random, responseListener, userInfo);
        this.userInfo = userInfo;
        this.sortRequest = sortRequest;
        setShouldCache(true);
    }
}
