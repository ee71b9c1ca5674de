/*
 * Builds the request that saves an early warning setting for a stock. It posts the header from
 * buildHeader and the given StockWarningSet as request_data to /stock/saveStockEarlyWarning.
 */
package com.ixsaren.jcstock.busi.network.stock;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.StockWarningSet;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

public class SaveStockEarlyWarningRequest extends GzipRequest {

    private static final String path = "/stock/saveStockEarlyWarning";
    private StockWarningSet warningSet;

    /**
     * The listener is typed as any ErrorMappingListener, so any reply handler of that type can
     * receive the result, such as SaveStockEarlyWarningResponse.
     */
    public SaveStockEarlyWarningRequest(ErrorMappingListener listener, BaseRequestParams params,
                                        StockWarningSet warningSet) {
        super(path, listener, params);
        this.userInfo = params;
        this.warningSet = warningSet;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("header", header);
        map.put("request_data", warningSet);
        return toJson(map);
    }
}
