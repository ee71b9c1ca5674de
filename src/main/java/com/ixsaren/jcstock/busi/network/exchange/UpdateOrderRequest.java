/*
 * Posts a StockOrder as request_data to the updateOrder path in an encrypted JSON request, built
 * the same way as StockOrderRequest. It shares PlaceOrderResponse for the reply. The four-argument
 * constructor passes a base URL to EncryptedRequest, while the three-argument one leaves the URL
 * to EncryptedRequest.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.exchange.StockOrder;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.EncryptedRequest;

import java.util.HashMap;

public class UpdateOrderRequest extends EncryptedRequest {
    private static final String PATH = "/exchange/updateOrder";
    /**
     * Serialized as given each time buildPayload runs.
     */
    StockOrder order;
    public UpdateOrderRequest(PlaceOrderResponse listener,
                              BaseRequestParams userInfo, StockOrder order) {
        super(PATH, listener, userInfo);
        this.userInfo = userInfo;
        this.order = order;
    }

    @Override
    protected String buildPayload() {

        Header header = buildHeader();
        HashMap hashMap = new HashMap();
        hashMap.put("header", header);
        hashMap.put("request_data", order);
        return toJson(hashMap);
    }

    public UpdateOrderRequest(PlaceOrderResponse listener,
                              BaseRequestParams userInfo, StockOrder order, String baseUrl) {
        super(PATH, listener, userInfo, baseUrl);
        this.userInfo = userInfo;
        this.order = order;
    }
}
