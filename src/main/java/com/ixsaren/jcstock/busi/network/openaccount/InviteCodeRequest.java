package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.openaccount.VerifyCode;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.BaseOaRequest;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import java.util.HashMap;

/**
 * 获取邀请码
 */

public class InviteCodeRequest extends BaseOaRequest {
    private static final String path = "/account/getInviteCode";

    private VerifyCode verifyCode;

    /**
     * Fetches the invite code. The query fields are sent as a VerifyCode object under
     * request_data, and the caller passes in any ErrorMappingListener.
     */
    public InviteCodeRequest(ErrorMappingListener handler, VerifyCode verifyCode, BaseRequestParams requestParams) {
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
