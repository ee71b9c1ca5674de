/*
 * Builds the request that saves a market change. A FundAccout holding the session's funds account,
 * the picture, the confirm status and an optional check value is sent under "request_data" with a
 * header. SaveMarketChangeResponse handles the reply.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.exchange.FundAccout;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class SaveMarketChangeRequest extends GzipRequest {
    private final static String path = "/account/saveMarketChange";
    private final FundAccout fundAccount = new FundAccout();

    public SaveMarketChangeRequest(SaveMarketChangeResponse responseListener, BaseRequestParams userInfo, String pic, String confirmStatus, String hkyCheck) {
        super(path, responseListener, userInfo);
        fundAccount.setFundsAccount(AppSession.getInstance().getFundsAccountNo());
        fundAccount.setSingChangePic(pic);
        fundAccount.setMarketChange(confirmStatus);
        // A null or empty hkyCheck leaves that field at whatever FundAccout defaults to, so "" and
        // null are treated alike.
        if(hkyCheck != null && hkyCheck.length() > 0){
            fundAccount.setHKY_check(hkyCheck);
        }
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("header", header);
        map.put("request_data", fundAccount);
        return toJson(map);
	}
}
