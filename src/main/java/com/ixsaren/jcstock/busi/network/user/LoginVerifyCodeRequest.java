/*
 * Builds the request to /user/getLoginVerifyCody, whose payload is just the session header, with
 * its user name replaced when one is given to the second constructor.
 */
package com.ixsaren.jcstock.busi.network.user;

import android.text.TextUtils;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求验证码
 *
 */

public class LoginVerifyCodeRequest extends GzipRequest {
    private final static String PATH = "/user/getLoginVerifyCody";
    /**
     * Only the three-argument constructor sets this field, so it stays null with the two-argument
     * one.
     */
    private String userName;
    public LoginVerifyCodeRequest(LoginVerifyCodeResponseHandler handler, BaseRequestParams userInfo) {
        super(PATH, handler, userInfo);
    }

    @Override
    protected String buildPayload() {

        Header header = buildHeader();

        // A null or empty userName keeps whatever user name buildHeader already put in the header.
        if (!TextUtils.isEmpty(userName)) {
            header.setUserName(userName);
        }

        Map<String,Object> payloadObject = new HashMap<String,Object>();
        payloadObject.put("header", header);

        return toJson(payloadObject);
    }

    public LoginVerifyCodeRequest(LoginVerifyCodeResponseHandler handler, BaseRequestParams userInfo, String userName) {
        super(PATH, handler, userInfo);
        this.userName = userName;
    }
}
