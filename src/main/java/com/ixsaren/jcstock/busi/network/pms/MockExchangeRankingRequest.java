/*
 * Builds a ranking request whose body pairs the header from buildHeader with the caller's
 * MockRankingParam under request_data, and posts it to the fixed ranking path. Both constructors
 * mark the request for caching and keep the params. The four-argument constructor differs only in
 * the path it passes up.
 */
package com.ixsaren.jcstock.busi.network.pms;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.pms.MockRankingParam;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class MockExchangeRankingRequest extends GzipRequest {

    private static final String MOCK_RANKING_PATH = "/mockinfo/getMockExchangeRanking";
    MockRankingParam rankingParam;

    public MockExchangeRankingRequest(MockRankingResponse responseListener, BaseRequestParams userInfo,MockRankingParam param) {
        super(MOCK_RANKING_PATH, responseListener, userInfo);
        setShouldCache(true);
        this.userInfo = userInfo;
        this.rankingParam = param;
    }

    // Appends the given query string to the request path
    public MockExchangeRankingRequest(MockRankingResponse responseListener, BaseRequestParams userInfo,MockRankingParam param,String random) {
        // random becomes the whole query with no key of its own: passing t=5 gives
        // /mockinfo/getMockExchangeRanking?t=5.
        super(MOCK_RANKING_PATH+"?"+random, responseListener, userInfo);
        setShouldCache(true);
        this.userInfo = userInfo;
        this.rankingParam = param;
    }

    @Override
    protected String buildPayload() {

        Header header = buildHeader();

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("header", header);

        // rankingParam is put in as given, and a null param still creates the request_data key
        // because HashMap accepts null values.
        map.put("request_data", rankingParam);

        return toJson(map);
    }
}
