/*
 * Places a stock order by posting a TradingOrder, together with the standard header, to the order
 * endpoint. Both constructors store the order, and one also passes a base URL. The reply is parsed
 * by TradingOrderResponse.
 */
package com.ixsaren.jcstock.busi.network.margintrading;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.margintrading.TradingOrder;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.EncryptedRequest;

import java.util.HashMap;

public class TradingOrderRequest extends EncryptedRequest {
    private static final String STOCK_ORDER_PATH ="/exchange/stockOrder";
    TradingOrder request;
    public TradingOrderRequest(TradingOrderResponse callback, BaseRequestParams userInfo, TradingOrder request
    ) {
        super(STOCK_ORDER_PATH, callback, userInfo);
        this.userInfo = userInfo;
        this.request =request;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        HashMap<String, Object> map = new HashMap<>();
        map.put("header", header);
        // The order object is serialized exactly as the caller built it.
        map.put("request_data", request);
        return toJson(map);
    }

    public TradingOrderRequest(TradingOrderResponse callback, BaseRequestParams userInfo, TradingOrder request, String baseUrl
    ) {
        super(STOCK_ORDER_PATH, callback, userInfo, baseUrl);
        this.userInfo = userInfo;
        this.request =request;
    }
}
