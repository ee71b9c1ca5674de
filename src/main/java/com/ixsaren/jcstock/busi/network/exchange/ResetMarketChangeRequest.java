/*
 * Builds the request for /account/resetMarketChange. It sends the common header and a FundAccout
 * whose only field set here is the broker account number.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.exchange.FundAccout;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 重置市场变化提示。
 * 
 */
public class ResetMarketChangeRequest extends GzipRequest {

    private static final String PATH = "/account/resetMarketChange";
    /**
     * Filled once in the constructor from AppSession's broker account, so buildPayload always
     * sends the account that was current at construction.
     */
    private final FundAccout fundAccount;

    public ResetMarketChangeRequest(ResetMarketChangeHandler listener, BaseRequestParams requestInfo) {
        super(PATH, listener, requestInfo);
        fundAccount = new FundAccout();
        fundAccount.setFundsAccount(AppSession.getInstance().getBrokerAccount().getAccount());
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
