/*
 * Requests the frequently used banks from /transfer/getFrenquentlyBank as a GzipRequest, sending
 * the fund account under request_data. The response is handled by a TransferBankHandler.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.exchange.FundAccout;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 常用银行
 * /transfer/getFrenquentlyBank
 *
 */
public class FrequentBankRequest extends GzipRequest {
    private static final String FREQUENT_BANK_PATH = "/transfer/getFrenquentlyBank";
    private FundAccout fundAccount;


    public FrequentBankRequest(TransferBankHandler callback, BaseRequestParams userInfo, FundAccout fundAccount) {
        // The three-argument super constructor is used, with no base URL passed.
        super(FREQUENT_BANK_PATH, callback, userInfo);
        this.fundAccount = fundAccount;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        // Of these requests, only this one sets the UA on the header, taking it from the inherited
        // requestInfo.
        header.setUa(requestInfo.getUaInfo());

        Map<String, Object> map = new HashMap();
        map.put("header", header);
        map.put("request_data", this.fundAccount);
        return toJson(map);
    }
}
