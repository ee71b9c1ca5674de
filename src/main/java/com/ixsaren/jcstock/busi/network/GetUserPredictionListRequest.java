/*
 * Requests a user's prediction list, sending only the user id from the InfoGetParameter as
 * request_data, and lets the response be cached.
 */
package com.ixsaren.jcstock.busi.network;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.InfoGetParameter;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class GetUserPredictionListRequest extends GzipRequest {

    private final static String ENDPOINT = "/stock/getuserpredictionlist";
    InfoGetParameter parameter = null;

    public GetUserPredictionListRequest(GetPredictionResponse callback, InfoGetParameter inputParameter, BaseRequestParams info) {
        super(ENDPOINT, callback, info);
        // Caching is switched on here, whereas GenericRequest and DualDataRequest switch it off.
        this.setShouldCache(true);
        this.userInfo = info;
        this.parameter = inputParameter;
    }

    @Override
    protected String buildPayload() {

        Header head = buildHeader();

        Map<String, Object> body = new HashMap<String, Object>();
        body.put("header", head);

        if (this.parameter != null) {
            // Only the user id is sent, not the whole parameter object; a null parameter sends
            // only the header.
            body.put("request_data", this.parameter.getUserId());
        }
        return toJson(body);
    }

}
