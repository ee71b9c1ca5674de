/*
 * Cancels an order by posting a MarginOrderRequestInfo to the order-cancel endpoint, wrapped with
 * the standard header. The reply goes to MarginOrderCancelResponse. Both constructors store the
 * same fields, and the second one also passes a base URL.
 */
package com.ixsaren.jcstock.busi.network.margintrading;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.margintrading.MarginOrderRequestInfo;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.EncryptedRequest;

import java.util.HashMap;

public class OrderCancelRequest extends EncryptedRequest {
    private static final String ORDER_CANCEL_PATH ="/exchange/stockOrderCancel";
    MarginOrderRequestInfo request;
    public OrderCancelRequest(MarginOrderCancelResponse callback, BaseRequestParams userInfo, MarginOrderRequestInfo request
    ) {
        super(ORDER_CANCEL_PATH, callback, userInfo);
        this.userInfo = userInfo;
        this.request =request;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        HashMap<String, Object> map = new HashMap<>();
        map.put("header", header);
        // The caller-built request info is sent unchanged under request_data.
        map.put("request_data", request);
        return toJson(map);
    }

    public OrderCancelRequest(MarginOrderCancelResponse callback, BaseRequestParams userInfo, MarginOrderRequestInfo request, String baseUrl
    ) {
        super(ORDER_CANCEL_PATH, callback, userInfo, baseUrl);
        this.userInfo = userInfo;
        this.request =request;
    }
}
