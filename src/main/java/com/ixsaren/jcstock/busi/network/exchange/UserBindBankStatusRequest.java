/*
 * Builds the gzip request for the /transfer/GetUserBindBankStatus path. It sends the header with
 * its ua field set, and a DepositRecordHead holding the session phone number, the funds account
 * and reqType as request_data.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.stocktransfer.DepositRecordHead;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class UserBindBankStatusRequest extends GzipRequest {
    private static final String path = "/transfer/GetUserBindBankStatus";
    private Integer reqType;

    public UserBindBankStatusRequest(UserBindBankStatusResponse2 listener, BaseRequestParams params, Integer reqType) {
        super(path, listener, params);
        this.reqType = reqType;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        header.setUa(requestInfo.getUaInfo());
        // The phone number and funds account are read from AppSession each time buildPayload runs,
        // not at construction, so they reflect the session at that moment.
        DepositRecordHead depositRecordHead = new DepositRecordHead();
        depositRecordHead.setPhoneNumber(AppSession.getInstance().getUser().getMobilePhoneNumber());
        depositRecordHead.setFundsAccount(AppSession.getInstance().getFundAccount().getFundsAccount());
        depositRecordHead.setReqType(reqType);
        Map<String, Object> req = new HashMap<>();
        req.put("header", header);
        req.put("request_data", depositRecordHead);
        return toJson(req);
    }
}
