/*
 * Builds the encrypted request for the bind-phone endpoint, sent to the given url. buildPayload
 * serializes the header and the caller's BrokerLoginInfo under "request_data". Its response goes
 * to a SettlementFailureHandler, the only handler type the constructor accepts.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerLoginInfo;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.EncryptedRequest;

import java.util.HashMap;

public class BindPhoneNumberRequest extends EncryptedRequest {

    private final static String bindPhonePath = "/exchange/bindPhoneNumber";
    /**
     * Sent as given, unlike the account-based requests that wrap a BrokerAccount in a new
     * BrokerLoginInfo.
     */
    BrokerLoginInfo loginInfo;

    public BindPhoneNumberRequest(SettlementFailureHandler responseHandler,
            BaseRequestParams userInfo,
            BrokerLoginInfo loginInfo,
            String url) {
        super(bindPhonePath, responseHandler,userInfo, url);
        this.userInfo = userInfo;
        this.loginInfo = loginInfo;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("header", header);
        map.put("request_data", loginInfo);
        return toJson(map);
    }
}
