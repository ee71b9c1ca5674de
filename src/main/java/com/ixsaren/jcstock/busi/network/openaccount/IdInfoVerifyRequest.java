/*
 * Submits ID details to /account/verifyEnqueue, placing the IDInfo object under request_data next
 * to the shared header.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.openaccount.IDInfo;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.BaseOaRequest;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import java.util.HashMap;

/**
 * 身份证信息核对
 */

public class IdInfoVerifyRequest extends BaseOaRequest {
    private static final String path = "/account/verifyEnqueue";

    private IDInfo idInfo;

    /**
     * The argument order differs from the VerifyCode-based requests: the IDInfo payload comes
     * last, after the request params.
     */
    public IdInfoVerifyRequest(ErrorMappingListener handler, BaseRequestParams requestParams, IDInfo idInfo) {
        super(path, handler, requestParams);
        this.idInfo = idInfo;
    }

    @Override
    protected String buildPayload() {
        Header header = getHeader();
        HashMap map = new HashMap();
        map.put("header", header);
        map.put("request_data", idInfo);
        return toJson(map);
    }
}
