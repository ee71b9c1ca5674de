/*
 * Builds the /account/getTypeChange request: a header plus a FundAccout that holds the current
 * funds account number. The number is read from the AppSession singleton once, in the constructor,
 * so a later change of the session account does not reach a request that already exists.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.exchange.FundAccout;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

public class GetTypeChangeRequest extends GzipRequest {

    private static final String typePath = "/account/getTypeChange";

    private final FundAccout accountInfo = new FundAccout();

    public GetTypeChangeRequest(TypeChangeResponse responseListener, BaseRequestParams requestInfo) {
        super(typePath, responseListener, requestInfo);

        accountInfo.setFundsAccount(AppSession.getInstance().getFundsAccountNo());
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();

        HashMap<String, Object> requestMap = new HashMap<String, Object>();
        requestMap.put("header", header);
        // Only the funds account field is set on the object sent here.
        requestMap.put("request_data", accountInfo);

        return toJson(requestMap);
    }
}
