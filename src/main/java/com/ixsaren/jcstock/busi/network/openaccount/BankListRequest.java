/*
 * Describes a call to the /account/getBankList path whose body is a JSON object holding only a
 * "header" entry built by buildHeader(). The path, the response handler and the request parameters
 * go to BaseOaRequest, and buildPayload supplies the body text.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.BaseOaRequest;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import java.util.HashMap;
import java.util.Map;

/**
 * get bank list result {@link //com//ixsaren//jcstock//busi//POJO//openaccount//Banks}
 *
 */
public class BankListRequest extends BaseOaRequest {

    private final static String requestPath = "/account/getBankList";

    public BankListRequest(ErrorMappingListener responseHandler, BaseRequestParams requestInfo) {
        super(requestPath, responseHandler, requestInfo);
    }

    @Override
    protected String buildPayload() {

        Header header = buildHeader();
        // Only the header is put in the map, so this body has no "request_data" entry.
        Map<String, Object> requestMap = new HashMap<String, Object>();
        requestMap.put("header", header);

        return toJson(requestMap);
    }

}
