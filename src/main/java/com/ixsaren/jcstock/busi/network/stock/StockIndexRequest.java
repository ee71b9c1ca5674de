/*
 * Builds the request for a stock's index data. It posts the header and the given StockParameter as
 * request_data to /stock/getStockIndex, and StockIndexResponse parses the reply.
 */
package com.ixsaren.jcstock.busi.network.stock;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.StockParameter;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

public class StockIndexRequest extends GzipRequest {

    private static final String path = "/stock/getStockIndex";
    private StockParameter param;

    public StockIndexRequest(StockIndexResponse listener, BaseRequestParams params,
                             StockParameter param) {
        // Both the superclass and userInfo get the same params object.
        super(path, listener, params);
        this.userInfo = params;
        this.param = param;   
    }

    @Override
    protected String buildPayload() {
          Header header = buildHeader();
          HashMap<String, Object> map = new HashMap<String, Object>();
          map.put("header", header);
          map.put("request_data", param);
          return toJson(map);
    }
}
