/*
 * Builds a stock search request to /stock/getStockListBySearch, sending the SearchStockReq as
 * request_data beside the header.
 */
package com.ixsaren.jcstock.busi.network.stock;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.SearchStockReq;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

public class StockSearchRequest extends GzipRequest {

    private static final String path = "/stock/getStockListBySearch";
    private SearchStockReq searchReq;

    /**
     * The reply handler is OptionalStockListResponse, so search results arrive as an
     * OptionalStockWithFlagList in a TMessage with id 28, the only message id that handler uses.
     */
    public StockSearchRequest(OptionalStockListResponse listener, BaseRequestParams params,
                              SearchStockReq searchReq) {
        super(path, listener, params);
        this.userInfo = params;
        this.searchReq = searchReq;
    }

    @Override
    protected String buildPayload() {
          Header header = buildHeader();
          HashMap<String, Object> map = new HashMap<String, Object>();
          map.put("header", header);
          map.put("request_data", this.searchReq);
          return toJson(map);
    }
}
