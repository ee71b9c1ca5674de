/*
 * Requests an account settlement statement from /exchange/getSettlement as an encrypted request,
 * sending the caller's ExchangeHistoryRequest under request_data beside the built header. The
 * response is parsed by a SettlementHandler.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.exchange.ExchangeHistoryRequest;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.EncryptedRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 账户结算单接口
 * /exchange/getSettlement
 *
 */
public class SettlementRequest extends EncryptedRequest {
    private static final String SETTLEMENT_PATH = "/exchange/getSettlement";
    ExchangeHistoryRequest request;

    /**
     * The base URL is required, since there is no constructor without it; the request object is
     * serialized as-is when the body is built.
     */
    public SettlementRequest(SettlementHandler callback, BaseRequestParams userInfo, ExchangeHistoryRequest request,String baseUrl) {
        super(SETTLEMENT_PATH, callback, userInfo, baseUrl);
        this.userInfo = userInfo;
        this.request = request;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        Map<String, Object> map = new HashMap();
        map.put("header", header);
        map.put("request_data", this.request);
        return toJson(map);
    }

}
