/*
 * One request class serves three user endpoints on the mining base URL, chosen by constructor: a
 * UserLoginResponse listener posts to /user/sendverificationsms, a VerifyCodeResponse to
 * /user/getLoginVerifyCody, and a LoginResponse to /user/userlogin. Every constructor ends in
 * initRequest, which stores the VerifyCode and params and sets a 20-second policy with no retries.
 * buildPayload then wraps the header and the VerifyCode in the usual map.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.android.jcvolley.DefaultRetryPolicy;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.openaccount.VerifyCode;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.common.ServerUrls;
import com.ixsaren.jcstock.network.BaseOaRequest;

import java.util.HashMap;

public class VerificationSmsRequest
        extends BaseOaRequest {
    private static final String PATH_LOGIN_VERIFY = "/user/getLoginVerifyCody";
    private static final String PATH_SEND_SMS = "/user/sendverificationsms";
    private static final String PATH_USER_LOGIN = "/user/userlogin";
    final int retryTimeout;
    private VerifyCode verifyCode = null;

    public VerificationSmsRequest(UserLoginResponse userLoginResponse, VerifyCode verifyCode, BaseRequestParams baseRequestParams) {
        super(PATH_SEND_SMS, userLoginResponse, baseRequestParams, ServerUrls.getMiningBaseUrl());
        retryTimeout = 20000;
        initRequest(verifyCode, baseRequestParams);
    }

    private void initRequest(VerifyCode verifyCode, BaseRequestParams baseRequestParams) {
        this.verifyCode = verifyCode;
        this.requestInfo = baseRequestParams;
        // DefaultRetryPolicy(20000, 0, 1.0F) gives a 20-second timeout with no retries, matching
        // retryTimeout.
        setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0F));
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        HashMap map = new HashMap();
        map.put("header", header);
        map.put("request_data", this.verifyCode);
        return toJson(map);
    }

    public VerificationSmsRequest(VerifyCodeResponse verifyCodeResponse, BaseRequestParams baseRequestParams) {
        super(PATH_LOGIN_VERIFY, verifyCodeResponse, baseRequestParams, ServerUrls.getMiningBaseUrl());
        retryTimeout = 20000;
        // The login-verify call carries no VerifyCode, so request_data is stored as null.
        initRequest(null, baseRequestParams);
    }

    public VerificationSmsRequest(LoginResponse loginResponse, VerifyCode verifyCode, BaseRequestParams baseRequestParams) {
        super(PATH_USER_LOGIN, loginResponse, baseRequestParams, ServerUrls.getMiningBaseUrl());
        retryTimeout = 20000;
        initRequest(verifyCode, baseRequestParams);
    }
}
