/*
 * Builds the encrypted request for the bank-info endpoint. Both constructors store the broker
 * account. The four-argument one also passes an explicit url to EncryptedRequest, while the
 * three-argument one leaves that to the superclass. buildPayload wraps the account in a fresh
 * BrokerLoginInfo and serializes it with the header under "request_data".
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccount;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerLoginInfo;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.EncryptedRequest;

import java.util.HashMap;

public class BankInfoRequest extends EncryptedRequest {

    private final static String bankInfoPath = "/exchange/getBankInfo";
    BrokerAccount account;

    public BankInfoRequest(BankInfoHandler responseHandler,
            BaseRequestParams userInfo,
            BrokerAccount account,
            String url) {
        super(bankInfoPath, responseHandler,userInfo,url);
        this.userInfo = userInfo;
        this.account = account;
    }

    public BankInfoRequest(BankInfoHandler responseHandler,
                           BaseRequestParams userInfo,
                           BrokerAccount account) {
        super(bankInfoPath, responseHandler,userInfo);
        this.userInfo = userInfo;
        this.account = account;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        HashMap<String, Object> map = new HashMap<String, Object>();
        // The account is not sent bare. It becomes the login of a new BrokerLoginInfo, which is
        // built on every payload call and sent as request_data.
        BrokerLoginInfo brokerLoginInfo = new BrokerLoginInfo();
        brokerLoginInfo.setLogin(account);
        map.put("header", header);
        map.put("request_data", brokerLoginInfo);
        return toJson(map);
    }
}
