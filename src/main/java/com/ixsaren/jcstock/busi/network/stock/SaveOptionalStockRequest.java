/*
 * Builds the request that saves an optional stock. It posts to /stock/saveOptionalStock a JSON
 * body whose header comes from buildHeader and whose request_data is the StockParameter given to
 * the constructor.
 */
package com.ixsaren.jcstock.busi.network.stock;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.StockParameter;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

public class SaveOptionalStockRequest extends GzipRequest {

    private static final String path = "/stock/saveOptionalStock";
    private StockParameter param;

    public SaveOptionalStockRequest(SaveOptionalStockResponse listener, BaseRequestParams params,
                                    StockParameter param) {
        super(path, listener, params);
        this.userInfo = params;
        // The constructor keeps the reference to param, not a copy, so its state when buildPayload
        // runs is what goes into the body.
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
