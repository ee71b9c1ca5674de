/*
 * Requests broker account details for margin trading. Each constructor sets a 20-second timeout
 * with no retries and stores the broker account. buildPayload wraps that account in a
 * MarginBrokerAccount under request_data, next to the standard header.
 */
package com.ixsaren.jcstock.busi.network.margintrading;

import com.android.jcvolley.DefaultRetryPolicy;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccount;
import com.ixsaren.jcstock.busi.POJO.margintrading.MarginBrokerAccount;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.EncryptedRequest;

import java.util.HashMap;

public class AccountInfoRequest extends EncryptedRequest{
    private static final String ACCOUNT_INFO_PATH ="/exchange/getAccountInfo";
    BrokerAccount account;
    /**
     * Timeout in milliseconds for the retry policy set in both constructors: 20000 ms is 20
     * seconds.
     */
    final int timeoutMs = 20000;
    public AccountInfoRequest(AccountInfoResponse callback, BaseRequestParams userInfo, BrokerAccount account
    ) {
        super(ACCOUNT_INFO_PATH, callback, userInfo);
        // Arguments are the timeout, a maximum of 0 retries and a backoff multiplier of 1, so a
        // request that times out fails after one attempt.
        setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 0, 1f));
        this.userInfo = userInfo;
        this.account =account;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        HashMap<String, Object> map = new HashMap<>();
        // Unlike the IPO list request, which uses a plain BrokerLoginInfo, the account here goes
        // into a MarginBrokerAccount with trade type 2.
        MarginBrokerAccount marginBrokerAccount = new MarginBrokerAccount();
        marginBrokerAccount.setLogin(account);
        marginBrokerAccount.setTradeType(2);
        map.put("header", header);
        map.put("request_data", marginBrokerAccount);
        return toJson(map);
    }

    public AccountInfoRequest(AccountInfoResponse callback, BaseRequestParams userInfo, BrokerAccount account, String baseUrl
    ) {
        super(ACCOUNT_INFO_PATH, callback, userInfo, baseUrl);
        setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 0, 1f));
        this.userInfo = userInfo;
        this.account =account;
    }
}
