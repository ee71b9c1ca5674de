/*
 * Builds the request to /stock/getRepurchaseSellDesc, carrying a StockParameter as request_data.
 * Its constructor takes a RepurchaseSellDescHandler, so the reply is parsed into a type 136
 * TMessage.
 */
package com.ixsaren.jcstock.busi.network.stock;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.StockParameter;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class RepurchaseSellDescRequest extends GzipRequest{
    private static final String path = "/stock/getRepurchaseSellDesc";
    private StockParameter requestData;
    
    public RepurchaseSellDescRequest(RepurchaseSellDescHandler listener, BaseRequestParams userinfo, StockParameter requestData) {
        super(path, listener, userinfo);
        this.userInfo = userinfo;
        this.requestData = requestData;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();

        Map<String, Object> message = new HashMap<String, Object>();
        message.put("header", header);
        // The header and request_data keys together form the JSON body that toJson returns.
        message.put("request_data", requestData);
        return toJson(message);
    }
}
