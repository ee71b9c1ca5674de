/*
 * Builds the deposit-from-CN request: a header carrying the UA from requestInfo, plus a
 * DepositRecordHead that holds only the session's funds account.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.stocktransfer.DepositRecordHead;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class DepositFromCnRequest extends GzipRequest{
    private final static String path = "/deposit/depositFromCN";

    public DepositFromCnRequest(UserBindBankStatusResponse listResponse, BaseRequestParams params) {
        super(path, listResponse, params);
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        header.setUa(requestInfo.getUaInfo());
        DepositRecordHead recordHead = new DepositRecordHead();
        // The account is read from AppSession when the payload is built, not at construction, so
        // the session must hold a fund account by then. A null getFundAccount() result throws
        // here.
        recordHead.setFundsAccount(AppSession.getInstance().getFundAccount().getFundsAccount());
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("header", header);
        map.put("request_data", recordHead);
        return toJson(map);
    }
}
