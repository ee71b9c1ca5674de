/*
 * Builds the /layout/getMarketIndexInfo request as a GzipRequest, and all three constructors
 * switch caching on. The body always has the header and adds request_data only when an index info
 * object was given. The four-argument form adds a random query value to the path.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.MarketIndexInfo;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

/**
 * 获取大盘指数信息
 */
public class MarketIndexInfoRequest extends GzipRequest {

    private static final String layoutPath = "/layout/getMarketIndexInfo";

    /**
     * Stays null with the two-argument constructor, and then request_data is left out of the body.
     */
    private MarketIndexInfo indexInfo;

    public MarketIndexInfoRequest(MarketIndexInfoResponse responseListener, BaseRequestParams requestInfo) {
        super(layoutPath, responseListener, requestInfo);
        this.userInfo = requestInfo;
        setShouldCache(true);
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();

        HashMap<String, Object> requestMap = new HashMap<String, Object>();
        requestMap.put("header", header);
        if (indexInfo != null)
            requestMap.put("request_data", indexInfo);

        return toJson(requestMap);
    }

    public MarketIndexInfoRequest(MarketIndexInfoResponse responseListener, BaseRequestParams requestInfo,
                                  MarketIndexInfo indexInfo) {
        super(layoutPath, responseListener, requestInfo);
        this.userInfo = requestInfo;
        this.indexInfo = indexInfo;
        setShouldCache(true);
    }

    public MarketIndexInfoRequest(MarketIndexInfoResponse responseListener, BaseRequestParams requestInfo,
                                  MarketIndexInfo indexInfo, String random) {
        // For example, random "42" gives the path "/layout/getMarketIndexInfo/?random=42", so a
        // different value gives a different path for an otherwise equal request.
        super(layoutPath + "/?random=" + random, responseListener, requestInfo);
        this.userInfo = requestInfo;
        this.indexInfo = indexInfo;
        setShouldCache(true);
    }
}
