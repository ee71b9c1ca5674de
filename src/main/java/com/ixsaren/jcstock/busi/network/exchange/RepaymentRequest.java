/*
 * Posts a repayment to /exchange/repayment as an encrypted request, sending the caller's
 * BrokerLoginInfo under request_data beside the built header. The response goes to a
 * RepaymentHandler, and the caller must supply the base URL.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerLoginInfo;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.EncryptedRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 还款
 * /exchange/repayment
 *
 */
public class RepaymentRequest extends EncryptedRequest {
    private static final String REPAYMENT_PATH = "/exchange/repayment";
    BrokerLoginInfo request;

    public RepaymentRequest(RepaymentHandler callback, BaseRequestParams userInfo, BrokerLoginInfo request, String baseUrl) {
        super(REPAYMENT_PATH, callback, userInfo, baseUrl);
        this.userInfo = userInfo;
        this.request = request;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("header", header);
        map.put("request_data", this.request);
        return toJson(map);
    }
}
