/*
 * Builds the encrypted request that asks the allotment-number endpoint about a broker account, for
 * replies handled by NewStockMatchHandler. The constructor keeps the account, and buildPayload
 * later wraps it with the header into the JSON body. The endpoint path is fixed for every
 * instance.
 */
package com.ixsaren.jcstock.busi.network.ipo;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccount;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerLoginInfo;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.EncryptedRequest;

import java.util.HashMap;

/**
 * 现新配号
 */
public class NewStockMatchRequest extends EncryptedRequest {
    private static final String matchPath = "/exchange/getNewStockMatch";
    /**
     * Held from construction until buildPayload reads it; each constructor sets it to the caller's
     * account.
     */
    BrokerAccount account;
    
    /**
     * Both constructors hit the same endpoint and build the same payload. They differ only in
     * whether a base URL is passed to the superclass.
     */
    public NewStockMatchRequest(NewStockMatchHandler callback, BaseRequestParams userSession, BrokerAccount account) {
        super(matchPath, callback, userSession );
        this.account = account;
    }
    public NewStockMatchRequest(NewStockMatchHandler callback, BaseRequestParams userSession, BrokerAccount account, String baseUrl) {
        super(matchPath, callback, userSession,baseUrl);
        this.account = account;
    }

    @Override
    protected String buildPayload() {
        // The header is rebuilt each time the payload is built, and the account goes under
        // request_data inside a BrokerLoginInfo.
        Header header = this.buildHeader();
        BrokerLoginInfo requestData = new BrokerLoginInfo();
        requestData.setLogin(account);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("header", header);
        map.put("request_data", requestData);
        // The map holds exactly two keys, header and request_data, so the JSON carries both.
        return toJson(map);
    }
}
