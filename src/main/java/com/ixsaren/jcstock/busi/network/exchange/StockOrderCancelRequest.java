/*
 * Sends the /exchange/stockOrderCancel request as an EncryptedRequest. The body is the built
 * header plus the caller's OrderRequest under request_data, serialized by toJson, and replies go
 * to the StockOrderCancelResponse passed in.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.exchange.OrderRequest;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.EncryptedRequest;

import java.util.HashMap;

public class StockOrderCancelRequest extends EncryptedRequest {
    private static final String cancelPath = "/exchange/stockOrderCancel";
    /**
     * Kept by reference and read when buildPayload runs, and a null order is still put under
     * request_data.
     */
    OrderRequest orderRequest;

    public StockOrderCancelRequest(StockOrderCancelResponse responseListener, BaseRequestParams userInfo, OrderRequest orderRequest) {
        // userInfo goes to the superclass and is also assigned to the inherited field afterwards.
        super(cancelPath, responseListener, userInfo);
        this.userInfo = userInfo;
        this.orderRequest = orderRequest;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();

        HashMap<String, Object> requestMap = new HashMap<String, Object>();
        requestMap.put("header", header);
        requestMap.put("request_data", orderRequest);

        return toJson(requestMap);
    }

    /**
     * baseUrl only goes to the EncryptedRequest constructor, and the payload is unchanged.
     */
    public StockOrderCancelRequest(StockOrderCancelResponse responseListener, BaseRequestParams userInfo, OrderRequest orderRequest, String baseUrl) {
        super(cancelPath, responseListener, userInfo, baseUrl);
        this.userInfo = userInfo;
        this.orderRequest = orderRequest;
    }
}
