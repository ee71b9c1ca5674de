/*
 * Builds the user registration request with a 10000 ms timeout, no retries and a backoff
 * multiplier of 1. Fields of the caller's UserLogin are copied into a new User for the request
 * data, and the header also gets the user name, user type and area code. The registration step
 * decides how the password field is sent.
 */
package com.ixsaren.jcstock.busi.network.auth;

import android.text.TextUtils;

import com.android.jcvolley.DefaultRetryPolicy;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.User;
import com.ixsaren.jcstock.busi.POJO.UserLogin;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class RegisterUserRequest extends GzipRequest {
    private static final String registerPath = "/auth/registeruser";

    private UserLogin registerInfo;
    final int timeoutMs = 10000;

    public RegisterUserRequest(RegisterUserResponseHandler listener,
                               UserLogin registerInfo, BaseRequestParams userInfo) {
        super(registerPath, listener, userInfo);
        this.registerInfo = registerInfo;

        setRetryPolicy(new DefaultRetryPolicy(
                timeoutMs,
                0,
                1.0F
        ));
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        // Only the fields copied below reach the body; nothing else from the caller's object is
        // sent.
        User registerUser = new User();
        registerUser.setUserName(registerInfo.getUsername());
        // At step 2 the password is sent as upper-case MD5, and an empty or null password is sent
        // as it is. At any other step the same value goes unhashed through setThreePartToken: for
        // example, step 1 with "abc" sets the token to "abc" and leaves the user password unset.
        if (registerInfo.getmCurRegisterStep() == 2) {
            registerUser.setUserPassword(registerInfo.getPassword());

            if (!TextUtils.isEmpty(registerUser.getUserPassword())) {
                registerUser.setUserPassword(FormatUtils.md5(registerUser.getUserPassword()).toUpperCase(Locale.ENGLISH));
            }
        } else {
            registerUser.setThreePartToken(registerInfo.getPassword());
        }
        registerUser.setUserType(registerInfo.getUserType());
        registerUser.setMobilePhoneNumber(registerInfo.getMobilePhoneNumber());
        registerUser.setPhoneVerifyCode(registerInfo.getVerifyCode());
        registerUser.setAreaCountryCode(registerInfo.getAreaCode());
        registerUser.setEmail(registerInfo.getEmail());
        registerUser.setReq_type(registerInfo.getReq_type());

        registerUser.setInvite_code(registerInfo.getInviteCode());
        header.setUserName(registerInfo.getUsername());
        header.setUserType(registerInfo.getUserType());
        header.setAreaCode(registerInfo.getAreaCode());
        header.setUserType(registerInfo.getUserType());

        Map<String, Object> payload = new HashMap<>();
        payload.put("header", header);
        payload.put("request_data", registerUser);
        return toJson(payload);
    }
}
