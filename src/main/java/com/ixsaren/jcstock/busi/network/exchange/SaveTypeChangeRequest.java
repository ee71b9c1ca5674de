/*
 * Builds the /account/saveTypeChange request: a header plus a FundAccout that holds the session's
 * funds account number and the pic string from the caller.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.exchange.FundAccout;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

public class SaveTypeChangeRequest extends GzipRequest {

    private static final String typePath = "/account/saveTypeChange";

    private final FundAccout accountInfo = new FundAccout();

    public SaveTypeChangeRequest(SaveTypeChangeResponse responseListener, BaseRequestParams requestInfo, String pic) {
        super(typePath, responseListener, requestInfo);

        // Both fields are fixed at construction, so the account number comes from AppSession now
        // and not when the payload is built.
        accountInfo.setFundsAccount(AppSession.getInstance().getFundsAccountNo());
        accountInfo.setSingChangePic(pic);
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();

        HashMap<String, Object> requestMap = new HashMap<String, Object>();
        requestMap.put("header", header);
        requestMap.put("request_data", accountInfo);

        return toJson(requestMap);
    }
}
