/*
 * Builds the KLine request, posting the header and the given StockParameter as request_data to
 * /stock/getStockKLine; StockKLineResponse handles the reply.
 */
package com.ixsaren.jcstock.busi.network.stock;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.StockParameter;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

public class StockKLineRequest extends GzipRequest {

    private static final String path = "/stock/getStockKLine";
    private StockParameter param;

    public StockKLineRequest(StockKLineResponse listener, BaseRequestParams params,
                             StockParameter param) {
        super(path, listener, params);
        this.userInfo = params;
        // The same StockParameter type also feeds StockIndexRequest, StockProfileRequest and
        // SaveOptionalStockRequest; only the path and the reply handler differ.
        this.param = param;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("header", header);
        map.put("request_data", this.param);
        return toJson(map);
    }
}
