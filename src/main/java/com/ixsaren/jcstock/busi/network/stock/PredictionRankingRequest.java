/*
 * Requests prediction rankings for one ranking type; the body pairs the header from buildHeader
 * with the bare rankingType Integer under request_data, rather than an object wrapping it.
 */
package com.ixsaren.jcstock.busi.network.stock;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class PredictionRankingRequest extends GzipRequest {

    private Integer rankingType;
    private static final String PATH = "/stock/getpredictionranking";

    public PredictionRankingRequest(PredictionRanksResponse responseListener, Integer rankingType, BaseRequestParams userInfo) {
        super(PATH, responseListener, userInfo);
        this.rankingType = rankingType;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("header", header);
        // A null rankingType still creates the request_data key, because HashMap accepts null
        // values.
        map.put("request_data", rankingType);

        return toJson(map);
    }

}
