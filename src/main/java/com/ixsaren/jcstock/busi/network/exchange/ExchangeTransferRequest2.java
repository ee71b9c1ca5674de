/*
 * Builds the encrypted request for the exchange-transfer endpoint. Both constructors keep the
 * broker account. The one with a url passes it to EncryptedRequest, and the other leaves the
 * choice to the superclass. buildPayload puts the account into a new BrokerLoginInfo and
 * serializes it under "request_data" next to the header.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccount;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerLoginInfo;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.EncryptedRequest;

import java.util.HashMap;

public class ExchangeTransferRequest2 extends EncryptedRequest {

    private final static String transferPath = "/exchange/getExchangeTransfer";
    BrokerAccount account;

    public ExchangeTransferRequest2(ExchangeTransferResponseHandler responseHandler,
            BaseRequestParams userInfo,
            BrokerAccount account) {
        super(transferPath, responseHandler, userInfo);
        this.userInfo = userInfo;
        this.account = account;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        HashMap<String, Object> map = new HashMap<String, Object>();
        // The account travels inside a BrokerLoginInfo, the same shape that BankInfoRequest and
        // PaymentInfoRequest send.
        BrokerLoginInfo brokerLoginInfo = new BrokerLoginInfo();
        brokerLoginInfo.setLogin(account);
        map.put("header", header);
        map.put("request_data", brokerLoginInfo);
        return toJson(map);
    }


    /**
     * Same as the three-argument form, plus the url handed to the superclass.
     */
    public ExchangeTransferRequest2(ExchangeTransferResponseHandler responseHandler,
                                    BaseRequestParams userInfo,
                                    BrokerAccount account,
                                    String url) {
        super(transferPath, responseHandler, userInfo, url);
        this.userInfo = userInfo;
        this.account = account;
    }

}
