/*
 * Builds the encrypted request for the payment-info endpoint, always passing an explicit url to
 * EncryptedRequest. buildPayload wraps the broker account in a new BrokerLoginInfo and serializes
 * it with the header as a JSON object with "header" and "request_data".
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccount;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerLoginInfo;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.EncryptedRequest;

import java.util.HashMap;

public class PaymentInfoRequest extends EncryptedRequest {

    private final static String paymentPath = "/exchange/getPaymentInfo";
    BrokerAccount account;

    public PaymentInfoRequest(PaymentInfoResponseHandler paymenthandler,
            BaseRequestParams userInfo,
            BrokerAccount account,
            String url) {
        super(paymentPath, paymenthandler, userInfo, url);
        this.userInfo = userInfo;
        this.account = account;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        HashMap<String, Object> map = new HashMap<String, Object>();
        // setLogin is the only value set on this BrokerLoginInfo before it is serialized.
        BrokerLoginInfo brokerLoginInfo = new BrokerLoginInfo();
        brokerLoginInfo.setLogin(account);
        map.put("header", header);
        map.put("request_data", brokerLoginInfo);
        return toJson(map);
    }
}
