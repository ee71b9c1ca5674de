/*
 * Posts a StockParameter to the getStockTimerNew path, wrapped under request_data with the header
 * from buildHeader, and routes the reply to a StockTimerResponse.
 */
package com.ixsaren.jcstock.busi.network.stock;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.StockParameter;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class StockTimerRequest extends GzipRequest {

    private StockParameter timerParam;

    private static final String PATH = "/stock/getStockTimerNew";

    public StockTimerRequest(StockTimerResponse responseListener, BaseRequestParams userInfo, StockParameter timerParam) {
        super(PATH, responseListener, userInfo);
        this.userInfo = userInfo;
        this.timerParam = timerParam;
    }


    @Override
    protected String buildPayload() {
        Header header = buildHeader();

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("header", header);
        // timerParam goes into the map as passed in, and this class neither checks nor fills any
        // of its fields.
        map.put("request_data", timerParam);

        return toJson(map);
    }
}
