/*
 * Posts the caller's BrokerLoginInfo to /exchange/getBillList as an encrypted request.
 * buildPayload puts the built header and that object under the header and request_data keys and
 * returns the JSON text. The object is held by reference, so changes made to it before the body is
 * built appear in the body.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerLoginInfo;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.EncryptedRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 资金流水
 * /exchange/getBillList
 *
 */
public class BillListRequest extends EncryptedRequest {
    private static final String BILL_LIST_PATH = "/exchange/getBillList";
    BrokerLoginInfo request;


    /**
     * There is only a base-URL constructor, so the caller always chooses the host.
     */
    public BillListRequest(BillListHandler callback, BaseRequestParams userInfo, BrokerLoginInfo request, String baseUrl) {
        super(BILL_LIST_PATH, callback, userInfo, baseUrl);
        this.userInfo = userInfo;
        this.request = request;
    }


    @Override
    protected String buildPayload() {
       Header header = buildHeader();
       Map<String, Object> map = new HashMap();
       map.put("header", header);
       map.put("request_data", this.request);
       return toJson(map);
    }


}
