/*
 * Asks /user/getLoginVerifyCody for a login verify code, with only the standard header in the
 * body. The constructor passes MiningHelper.getEmptyValue() in the fourth slot, the one
 * BindMobileNoRequest uses for a base URL. Replies go to LoginVerifyCodeResponseHandler.
 */
package com.ixsaren.jcstock.busi.network.user;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.common.MiningHelper;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

public class GetLoginVerifyCodeRequest extends GzipRequest {
    private static final String PATH = "/user/getLoginVerifyCody";

    public GetLoginVerifyCodeRequest(LoginVerifyCodeResponseHandler callback,BaseRequestParams userInfo){
        super(PATH,callback,userInfo, MiningHelper.getEmptyValue());
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();

        HashMap<String,Object> requestParams = new HashMap<>();
        requestParams.put("header",header);
        return toJson(requestParams);
    }
}
