/*
 * Builds gzip JSON requests that either validate a bank-securities transfer application or submit
 * a bank-transfer deposit, depending on the constructor. The header carries the user agent and,
 * while a trade session is connected, the trade session id as access token. The payload holds
 * whichever of transferApply or authFundsAccount was given.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.auth.AuthFundsAccount;
import com.ixsaren.jcstock.busi.POJO.exchange.TransferApply;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.busi.network.ParsedResponse;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.ServerUrls2;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

public class CheckTransferApplyRequest extends GzipRequest {

    private static final String PATH = "/transfer/checkTransferApply"; //银证转账校验
    private static final String PATH_SUBMIT = "/deposit/submitDepositByBankTransfer";
    private TransferApply transferApply;
    private AuthFundsAccount authFundsAccount;

    public CheckTransferApplyRequest(CheckTransferApplyResponse listener,
                                     BaseRequestParams userInfo, TransferApply transferApply) {
        super(PATH, listener, userInfo);
        this.transferApply = transferApply;
    }

    @Override
    protected String buildPayload() {

        Header header = buildHeader();
        header.setUa(requestInfo.getUaInfo());

        HashMap hashMap = new HashMap();
        hashMap.put("header", header);
        if (transferApply != null) {
            hashMap.put("request_data", transferApply);
        }

        // Each constructor sets only one of the two fields, so request_data is never written
        // twice. The submit constructor also sends to the base URL from
        // ServerUrls2.getMiningAccountBaseUrl.
        if (authFundsAccount != null) {
            hashMap.put("request_data", authFundsAccount);
        }
        return toJson(hashMap);
    }

    @Override
    protected Header buildHeader(boolean withReq) {
        // Applies to both request kinds; without a connected trade session the access token from
        // the base header is kept.
        Header header = super.buildHeader(withReq);

        // Use the trade session id as access token while a trade session is connected
        if(AppSession.getInstance().isTradeConnected()) {
            header.setAccessToken(AppSession.getInstance().getTradeSessionId());
        }
        return header;
    }

    public CheckTransferApplyRequest(ParsedResponse listener,
                                     BaseRequestParams userInfo, AuthFundsAccount fundsAccount) {
        super(PATH_SUBMIT, listener, userInfo, ServerUrls2.getMiningAccountBaseUrl());
        this.authFundsAccount = fundsAccount;
    }
}
