/*
 * Logs in by user name and password, which travel in the header and not in the body. The request
 * has a 20000 ms timeout, no retries and a backoff multiplier of 1.
 */
package com.ixsaren.jcstock.busi.network.auth;

import com.android.jcvolley.DefaultRetryPolicy;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.UserLogin;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class GlobalLoginRequest extends GzipRequest {
    private static final String globalLoginPath = "/auth/globalLogin";
    private UserLogin loginInfo;

    public GlobalLoginRequest(LoginResponseHandler listener,
                              UserLogin loginInfo, BaseRequestParams userInfo) {
        super(globalLoginPath, listener,  userInfo);
        this.loginInfo = loginInfo;
        setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0F));
    }

    @Override
    protected String buildPayload() {
        // The auth code below uses the system time carried by this header, so it can be computed
        // only after the header exists.
        Header header = buildHeader();
        header.setAreaCode(loginInfo.getAreaCode());
        header.setUserName(loginInfo.getUsername());
        header.setUserType(loginInfo.getUserType());

        // authCode = MD5(用户名 + MD5(密码) + 系统时间)
        StringBuilder sb = new StringBuilder();
        sb.append(loginInfo.getUsername());
        sb.append(FormatUtils.md5(loginInfo.getPassword()).toUpperCase(Locale.ENGLISH));
        sb.append(header.getSystemTime());
        header.setAuthCode(FormatUtils.md5(sb.toString()).toUpperCase(Locale.ENGLISH));

        // The header also carries the password as upper-case MD5, the same value that is embedded
        // in the auth code.
        header.setUserPassword(FormatUtils.md5(loginInfo.getPassword()).toUpperCase(Locale.ENGLISH));

        Map<String, Object> payload = new HashMap<>();
        payload.put("header", header);


        // A fresh UserLogin carries only the verification code, so the user name and password
        // never appear in the request data.
        UserLogin userLogin = new UserLogin();
        userLogin.setVerifyCode(loginInfo.getVerifyCode());
        payload.put("request_data", userLogin);
        return toJson(payload);
    }
}
