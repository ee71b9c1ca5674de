/*
 * Builds the stock time-transaction request. Its body is a JSON map with the built header under
 * "header" and the StockParameter given at construction under "request_data". Unlike the
 * optional-stock-list request, it does not call setShouldCache.
 */
package com.ixsaren.jcstock.busi.network.stock;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.StockParameter;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

public class StockTimeTransactionRequest extends GzipRequest {
    private static final String PATH = "/stock/getStockTimeTransaction";

    private StockParameter stockParameter;

    public StockTimeTransactionRequest(StockTransactionResponse listener ,BaseRequestParams userInfo,StockParameter stockParameter) {
        super(PATH, listener, userInfo);
        this.userInfo = userInfo;
        this.stockParameter =stockParameter;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();

        HashMap<String, Object> map = new HashMap<>();
        map.put("header", header);
        // The key is put into the map even when stockParameter is null.
        map.put("request_data", stockParameter);

        return toJson(map);
    }
}
