/*
 * Handles login replies: the body is parsed into account info, the login callback is told the
 * outcome, returned user and fund details are stored in shared state, and a message goes to the
 * listener. Only response code 0 counts as success, and any other code triggers onLoginFailed. The
 * message type is 6 unless the four-argument constructor sets one. Code 10105 replies get the
 * hashed password attached to user info, or to a user built from the header when no data came
 * back.
 */
package com.ixsaren.jcstock.busi.network.auth;

import android.text.TextUtils;

import com.android.jcvolley.VolleyError;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.User;
import com.ixsaren.jcstock.busi.POJO.auth.TotalAccountInfo;
import com.ixsaren.jcstock.busi.POJO.exchange.FundAccout;
import com.ixsaren.jcstock.busi.service.RequestService;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import java.util.Locale;

import listener.MessageListener;

public class LoginResponseHandler extends ErrorMappingListener {

    private com.ixsaren.jcstock.busi.service.UserService3 loginCallback;

    // 登陆密码
    private String rawPassword;

    /**
     * Null means the default message type 6 is used.
     */
    private Integer messageType;

    public LoginResponseHandler(com.ixsaren.jcstock.busi.service.UserService3 loginCallback, MessageListener handler, String passwordMD5) {
        super(handler);
        this.loginCallback = loginCallback;
        this.rawPassword = passwordMD5;
    }

    public LoginResponseHandler(com.ixsaren.jcstock.busi.service.UserService3 loginCallback, MessageListener handler, String passwordMD5, int messageType) {
        super(handler);
        this.loginCallback = loginCallback;
        this.rawPassword = passwordMD5;
        this.messageType = messageType;
    }

    /**
     * Copies the returned user name, hashed password, user type and area code into the static
     * RequestService.requestParams, and the fund account into the AppSession singleton. User type
     * and area code are overwritten only when present, so missing fields keep their earlier
     * values.
     */
    private void saveAccountInfo(TotalAccountInfo totalAccountInfo) {

        User user = totalAccountInfo.getUserInfo();
        if (user != null) {
            RequestService.requestParams.setUserName(user.getUserName());

            if(!TextUtils.isEmpty(rawPassword)) {
                // The stored password is hashed with MD5 and upper-cased before it is saved; an
                // empty one leaves the saved password untouched.
                RequestService.requestParams.setPassword(FormatUtils.md5(rawPassword).toUpperCase(Locale.ENGLISH));
            }
            if (user.getUserType() != null) {
                RequestService.requestParams.setUserType(totalAccountInfo.getUserInfo().getUserType());
            }
            if (!TextUtils.isEmpty(user.getAreaCountryCode())) {
                RequestService.requestParams.setAreaCode(totalAccountInfo.getUserInfo().getAreaCountryCode());
            }

        }

        FundAccout fundAccout = totalAccountInfo.getFundsInfo();
        if (fundAccout != null) {
            AppSession.getInstance().setFundAccount(fundAccout);
        }

    }

    @Override
    public void onResponse(String response) {
        /*储存账号登陆返回信息，回传结果给调用者
         */

        if(TextUtils.isEmpty(response)) {
            // An empty body ends here, with no callback and no failure notice.
            return;
        }

        try {
            ResponseBean<TotalAccountInfo, Object> responseEntity = parseResponse(
                    response, TotalAccountInfo.class, Object.class);
            //登陆返回的header
            Header responseHeader = responseEntity.getHeader();

            boolean isLoginOk;

            // A non-zero code triggers onLoginFailed, but the message below is still built and
            // sent.
            if (responseHeader.getResponseCode() != 0) {
                isLoginOk = false;
            } else {
                isLoginOk = true;
            }
            if (!isLoginOk) {
                loginCallback.onLoginFailed();
            }

            if (responseHeader.getResponseCode() == 0) {

                TotalAccountInfo totalAccountInfo = responseEntity.getResponseData();
                if (totalAccountInfo != null) {
                    saveAccountInfo(totalAccountInfo);
                }

                // With no password stored the callback gets onLoginWithoutPassword; otherwise it
                // is asked to persist the user settings.
                if (TextUtils.isEmpty(rawPassword)) {
                    loginCallback.onLoginWithoutPassword();
                } else {
                    loginCallback.persistUserSettings();
                }
            }
            int msgwhat = 6;
            if(messageType != null) {
                msgwhat = messageType.intValue();
            }
            // For code 10105 with no data, a user is assembled from the header's area code, its
            // user name as the phone number, and the upper-case MD5 of the stored password.
            if (responseHeader.getResponseCode() == 10105 && responseEntity.getResponseData() == null) {
                // 无返回数据时，用header中的区号、用户名和密码构造用户信息
                TotalAccountInfo totalAccountInfo = new TotalAccountInfo();
                User user = new User();
                user.setAreaCountryCode(responseHeader.getAreaCode());
                user.setMobilePhoneNumber(responseHeader.getUserName());
                user.setUserPassword(FormatUtils.md5(rawPassword).toUpperCase(Locale.ENGLISH));
                totalAccountInfo.setUserInfo(user);
                message = new TMessage(msgwhat, responseHeader.getResponseCode(), 0,
                        totalAccountInfo, responseHeader.getErrorMessage());

            } else if(responseHeader.getResponseCode() == 10105 && responseEntity.getResponseData() != null &&
                    responseEntity.getResponseData().getUserInfo() != null) {
                // When data is present the hashed password is set on the returned user instead. A
                // 10105 reply whose data lacks user info falls through to the plain case.
                responseEntity.getResponseData().getUserInfo().setUserPassword(FormatUtils.md5(rawPassword).toUpperCase(Locale.ENGLISH));
                message = new TMessage(msgwhat, responseHeader.getResponseCode(), 0,
                        responseEntity.getResponseData(), responseHeader.getErrorMessage());
            }else {
                message = new TMessage(msgwhat, responseHeader.getResponseCode(), 0,
                        responseEntity.getResponseData(), responseHeader.getErrorMessage());
            }

            if (callback != null) {
                message.uuid=uuid;
                callback.onMessage(message);
            }

        }catch (Exception e) {
            e.printStackTrace();
            // Only a failure that happens before any message exists is routed to onErrorResponse,
            // which also reports the failed login. Later exceptions are only printed.
            if (message == null) {
                onErrorResponse(new VolleyError(e));
            }
        }

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The login callback hears of the failure before the base class maps the error for the
        // listener.
        if(loginCallback != null) {
            loginCallback.onLoginFailed();
        }
        super.onErrorResponse(error);
    }
}
