/*
 * Covers three endpoints with one request class. The constructor, chosen by listener type, fixes
 * the path and which param field is set, and buildPayload then reads those fields. The warrants
 * constructor adds a random query parameter, and the issuer constructor sends a header-only body.
 * Each constructor marks the request for caching.
 */
package com.ixsaren.jcstock.busi.network.stock;

import com.ixsaren.jcstock.busi.POJO.GetFinancingParam;
import com.ixsaren.jcstock.busi.POJO.GetWarrantsParam;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class WarrantsFinancingRequest extends GzipRequest {

    private GetWarrantsParam warrantsParam;
    private GetFinancingParam financingParam;

    private static final String WARRANTS_MARKET_PATH = "/stock/getWarrantsMarketList";
    private static final String FIND_ISSUER_PATH = "/stock/findIssuer";
    private static final String FINANCING_STOCK_PATH = "/stock/getFinancingStockInfo";

    public WarrantsFinancingRequest(WarrantsMarketListHandler responseListener, BaseRequestParams userInfo, GetWarrantsParam param,String random) {
        // For example, a random of 42 gives /stock/getWarrantsMarketList?random=42.
        super(WARRANTS_MARKET_PATH+"?random="+random, responseListener, userInfo);
        this.userInfo = userInfo;
        this.warrantsParam = param;
        setShouldCache(true);
    }

    public WarrantsFinancingRequest(IssuerListHandler responseListener, BaseRequestParams userInfo) {
        super(FIND_ISSUER_PATH, responseListener, userInfo);
        this.userInfo = userInfo;
        setShouldCache(true);
    }

    public WarrantsFinancingRequest(FinancingStockListHandler responseListener, BaseRequestParams userInfo, GetFinancingParam param) {
        super(FINANCING_STOCK_PATH, responseListener, userInfo);
        this.userInfo = userInfo;
        this.financingParam = param;
        setShouldCache(true);
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("header", header);

        // Each constructor sets at most one param, so at most one branch applies; when neither is
        // set, as for the issuer path or a null param, request_data is left out.
        if (warrantsParam != null) {
            map.put("request_data", warrantsParam);
        } else if (financingParam != null) {
            map.put("request_data", financingParam);
        }

        return toJson(map);
    }
}
