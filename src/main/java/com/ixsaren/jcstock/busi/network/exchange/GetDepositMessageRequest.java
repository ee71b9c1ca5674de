/*
 * Requests deposit messages for the current session's funds account. That account is read from
 * AppSession when the payload is built, not when the request is constructed. An optional reqType
 * is added only when one was given, and the header also carries the user agent.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.stocktransfer.DepositRecordHead;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

public class GetDepositMessageRequest extends GzipRequest {

    private static final String PATH = "/deposit/getDepositMessage";
    /**
     * Boxed so that null means "not given". The two-argument constructor leaves it null and
     * buildPayload then omits it, while the int constructor always sets it, so a value of 0 is
     * still sent.
     */
    private Integer reqType;

    public GetDepositMessageRequest(GetDepositMessageResponse listener, BaseRequestParams userInfo) {
        super(PATH, listener, userInfo);
    }

    @Override
    protected String buildPayload() {

        Header header = buildHeader();
        header.setUa(requestInfo.getUaInfo());

        DepositRecordHead recordHead = new DepositRecordHead();
        recordHead.setFundsAccount(AppSession.getInstance().getFundAccount().getFundsAccount());
        if(reqType != null) {
            recordHead.setReqType(reqType);
        }

        HashMap hashMap = new HashMap();
        hashMap.put("header", header);
        hashMap.put("request_data", recordHead);
        return toJson(hashMap);
    }

    public GetDepositMessageRequest(GetDepositMessageResponse listener, BaseRequestParams userInfo, int reqType) {
        super(PATH, listener, userInfo);
        this.reqType = reqType;
    }
}
