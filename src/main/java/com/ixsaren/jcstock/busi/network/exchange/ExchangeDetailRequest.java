package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.exchange.ExchangeHistoryRequest;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.EncryptedRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Description : 成交明细接口
 */
public class ExchangeDetailRequest extends EncryptedRequest {

    private static final String path = "/exchange/getExchangeDetail";

    ExchangeHistoryRequest request;

    /**
     * Constructor without a base URL. The other constructor also forwards a base URL to the base request.
     */
    public ExchangeDetailRequest(ExchangeDetailResponse responseHandler, BaseRequestParams requestInfo, ExchangeHistoryRequest request) {
        super(path, responseHandler, requestInfo);
        this.userInfo = requestInfo;
        this.request = request;
    }

    /**
     * The body holds "header" and "request_data", where request_data is the ExchangeHistoryRequest
     * exactly as supplied.
     */
    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        Map<String, Object> req = new HashMap<>();
        req.put("header", header);
        req.put("request_data", request);
        return toJson(req);
    }

    /**
     * Same as the first constructor, except that baseUrl is passed through to the base request.
     */
    public ExchangeDetailRequest(ExchangeDetailResponse responseListener, BaseRequestParams userInfo, ExchangeHistoryRequest exchangeHistoryRequest, String baseUrl) {
        super(path, responseListener, userInfo, baseUrl);
        this.userInfo = userInfo;
        this.request = exchangeHistoryRequest;
    }
}
