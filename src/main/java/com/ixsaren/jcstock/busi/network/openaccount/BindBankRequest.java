package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.openaccount.VerifyCode;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.BaseOaRequest;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import java.util.HashMap;

public class BindBankRequest extends BaseOaRequest {
    private static final String path = "/account/bindBank";

    private VerifyCode verifyCode;

    /**
     * Posts to /account/bindBank with a VerifyCode object as request_data. The reply handler is
     * supplied by the caller and may be any ErrorMappingListener.
     */
    public BindBankRequest(ErrorMappingListener handler, VerifyCode verifyCode, BaseRequestParams requestParams) {
        super(path, handler, requestParams);
        this.requestInfo = requestParams;
        this.verifyCode = verifyCode;
    }

    @Override
    protected String buildPayload() {
        Header header = getHeader();
        HashMap map = new HashMap();
        map.put("header", header);
        map.put("request_data", verifyCode);
        return toJson(map);
    }
}
