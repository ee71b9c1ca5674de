/*
 * Builds the encrypted request that sends a broker account to either the new-stock hit endpoint or
 * the Hong Kong IPO orders endpoint. The callback's type picks the constructor and so the path:
 * NewStockHitHandler leads to hitPath and HkIpoOrderHandler to hkIpoOrdersPath. Both paths share
 * one buildPayload.
 */
package com.ixsaren.jcstock.busi.network.ipo;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccount;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerLoginInfo;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.EncryptedRequest;

import java.util.HashMap;

/**
 * 新股是否中签
 */
public class NewStockHitRequest extends EncryptedRequest {
    private static final String hitPath = "/exchange/getNewStockHit";
    private static final String hkIpoOrdersPath = "/exchange/getHKIPOOrders";
    /**
     * Set by both constructors and read only when the payload is built.
     */
    BrokerAccount account;

    public NewStockHitRequest(NewStockHitHandler callback, BaseRequestParams userSession, BrokerAccount account, String baseUrl) {
        super(hitPath, callback, userSession, baseUrl);
        this.account = account;
    }

    @Override
    protected String buildPayload() {
        // The body is a JSON map with header and request_data, where request_data is a
        // BrokerLoginInfo wrapping the constructor's account.
        Header header = this.buildHeader();
        BrokerLoginInfo requestData = new BrokerLoginInfo();
        requestData.setLogin(account);
        HashMap<String, Object> map = new HashMap<>();
        map.put("header", header);
        map.put("request_data", requestData);
        return toJson(map);
    }

    /**
     * Overload resolution on the callback type fixes the endpoint when the call is compiled;
     * account handling is identical to the first constructor.
     */
    public NewStockHitRequest(HkIpoOrderHandler callback, BaseRequestParams userSession, BrokerAccount account, String baseUrl) {
        super(hkIpoOrdersPath, callback, userSession, baseUrl);
        this.account = account;
    }

}
