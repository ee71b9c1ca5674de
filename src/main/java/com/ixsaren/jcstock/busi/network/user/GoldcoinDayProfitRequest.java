/*
 * Builds the request to /user/getGoldcoinDayProfit, whose reply goes to the given
 * GoldcoinDayProfitResponseHandler.
 */
package com.ixsaren.jcstock.busi.network.user;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class GoldcoinDayProfitRequest extends GzipRequest {

    private static final String PATH = "/user/getGoldcoinDayProfit";

    public GoldcoinDayProfitRequest(GoldcoinDayProfitResponseHandler handler, BaseRequestParams userInfo) {
        super(PATH, handler, userInfo);
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        Map<String,Object> payloadObject = new HashMap<String,Object>();
        // The header is the only key sent, and the body has no request_data entry.
        payloadObject.put("header", header);

        return toJson(payloadObject);
    }

}
