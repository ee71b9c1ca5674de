package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.openaccount.VerifyCode;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.BaseOaRequest;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import java.util.HashMap;

/**
 * 提交邀请码
 */

public class InviteCodeSubmitRequest extends BaseOaRequest {
    private static final String path = "/account/submitInviteCode";

    private VerifyCode verifyCode;

    /**
     * Takes any ErrorMappingListener. The invite code travels inside a VerifyCode object under
     * request_data, the same shape used by most requests in this package.
     */
    public InviteCodeSubmitRequest(ErrorMappingListener handler, VerifyCode verifyCode, BaseRequestParams requestParams) {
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
