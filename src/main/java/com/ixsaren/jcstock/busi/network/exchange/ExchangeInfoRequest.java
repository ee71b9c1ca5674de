/*
 * Builds the encrypted request for the /exchange/getExchangeInfo path. It sends a freshly built
 * header, plus the broker account wrapped in a StockHitLogin as request_data.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccount;
import com.ixsaren.jcstock.busi.POJO.exchange.StockHitLogin;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.EncryptedRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Description : 成交记录信息
 */
public class ExchangeInfoRequest extends EncryptedRequest {

    private static final String path = "/exchange/getExchangeInfo";

    private StockHitLogin login;

    /**
     * Wraps the broker account in a StockHitLogin once, at construction. The base URL is handed to the
     * base request.
     */
    public ExchangeInfoRequest(ExchangeInfoResponseHandler responseHandler, BaseRequestParams requestInfo, BrokerAccount brokerAccount, String baseUrl) {
        super(path, responseHandler, requestInfo, baseUrl);
        this.userInfo = requestInfo;
        login = new StockHitLogin();
        login.setLogin(brokerAccount);
    }

    /**
     * Puts the header and login in a map so that toJson emits them under the keys header and
     * request_data. A HashMap keeps no key order, so the order of the JSON fields is not fixed.
     */
    @Override
    protected String buildPayload() {

        Header header = buildHeader();

        Map<String, Object> req = new HashMap<>();
        req.put("header", header);
        req.put("request_data", login);
        return toJson(req);
    }

}
