/*
 * Builds the request that saves a transfer application: a header with the UA added and the
 * caller's TransferApply as request data. TransferBankInfoResponse handles the reply. The header
 * override attaches the trade session id as an access token while trade is connected.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.exchange.TransferApply;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class TransferApplyRequest extends GzipRequest{
    private final static String path = "/transfer/saveTransferApply";
    private TransferApply transferApply;
    public TransferApplyRequest(TransferBankInfoResponse responseListener, BaseRequestParams userInfo, TransferApply transferBank) {
        super(path, responseListener, userInfo);
        this.transferApply = transferBank;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        header.setUa(requestInfo.getUaInfo());
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("header", header);
        map.put("request_data", transferApply);
        return toJson(map);
    }

    @Override
    protected Header buildHeader(boolean isEncrpt) {
        Header header = super.buildHeader(isEncrpt);
        // When trade is not connected, the superclass header is returned unchanged, with whatever
        // access token it already carries.
        if (AppSession.getInstance().isTradeConnected()) {
            header.setAccessToken(AppSession.getInstance().getTradeSessionId());
        }
        return header;
    }
}
