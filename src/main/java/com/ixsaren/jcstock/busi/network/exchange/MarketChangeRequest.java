/*
 * Builds the market-change query: a header plus a FundAccout carrying only the session's funds
 * account number.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.exchange.FundAccout;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class MarketChangeRequest extends GzipRequest {
    private final static String path = "/account/getMarketChange";
    /**
     * Filled in the constructor, so it holds the account number the session had when the request
     * object was created, not when it is sent.
     */
    private final FundAccout fundAccount = new FundAccout();

    public MarketChangeRequest(MarketChangeResponse responseListener, BaseRequestParams userInfo) {
        super(path, responseListener, userInfo);
        fundAccount.setFundsAccount(AppSession.getInstance().getFundsAccountNo());
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("header", header);
        map.put("request_data", fundAccount);
        return toJson(map);
	}
}
