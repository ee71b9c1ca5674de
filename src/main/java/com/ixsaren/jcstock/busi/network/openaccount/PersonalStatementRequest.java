/*
 * Describes a call to /account/getPersonalStatement. The JSON body holds only a "header" entry
 * built by buildHeader(). The path, the handler and the request parameters go to BaseOaRequest,
 * which takes the body text from buildPayload.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.BaseOaRequest;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import java.util.HashMap;
import java.util.Map;

/**
 * get statement create result {@link //com//ixsaren//jcstock//busi//POJO//openaccount//PersonalStatements}
 *
 */
public class PersonalStatementRequest extends BaseOaRequest {

    private final static String requestPath = "/account/getPersonalStatement";

    public PersonalStatementRequest(ErrorMappingListener responseHandler, BaseRequestParams requestInfo) {
        super(requestPath, responseHandler, requestInfo);
    }

    @Override
    protected String buildPayload() {

        Header header = buildHeader();

        Map<String, Object> requestMap = new HashMap<String, Object>();
        // The header is the single entry here, and this request has no request_data.
        requestMap.put("header", header);

        return toJson(requestMap);
    }

}
