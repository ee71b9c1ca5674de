/*
 * Handles the reply to VerificationSmsRequest's user-login form. A non-zero response code, or a
 * network error, clears the login on OpenAccountService, while a zero code updates the shared
 * UserService2.requestParams. A TMessage of type 6 holding the OaUser data is then sent to the
 * listener.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import android.text.TextUtils;

import com.android.jcvolley.VolleyError;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.openaccount.OaUser;
import com.ixsaren.jcstock.busi.service.OpenAccountService;
import com.ixsaren.jcstock.busi.service.UserService2;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class LoginResponse
        extends ErrorMappingListener {
    private OpenAccountService accountService;
    private Integer responseCode;

    public LoginResponse(OpenAccountService accountService, MessageListener messageListener) {
        super(messageListener);
        this.accountService = accountService;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // clearLogin runs before super.onErrorResponse, so the login is already dropped when the
        // base error handling runs.
        if (this.accountService != null) {
            this.accountService.clearLogin();
        }
        super.onErrorResponse(error);
    }

    @Override
    public void onResponse(String response) {
        // An empty or null body is ignored: no message is sent and the login is not cleared.
        if (TextUtils.isEmpty(response)) {
            return;
        }
        try {
            ResponseBean bean = parseResponse(response, OaUser.class, Object.class);
            Header header = bean.getHeader();
            // The null check lets this handler be built without a service; in that case failures
            // only reach the listener.
            if (header.getResponseCode().intValue() != 0 && this.accountService != null) {
                this.accountService.clearLogin();
            }
            if (header.getResponseCode().intValue() == 0) {
                // On success the user name, and the user type when present, go into the shared
                // UserService2 requestParams before the listener is called.
                UserService2.requestParams.setUserName(((OaUser) bean.getResponseData()).getUserName());
                if (((OaUser) bean.getResponseData()).getUserType() != null) {
                    UserService2.requestParams.setUserType(((OaUser) bean.getResponseData()).getUserType());
                }
            }
            TMessage message = new TMessage(6, header.getResponseCode().intValue(), 0, bean.getResponseData(), header.getErrorMessage());
            this.message4 = message;
            if (this.listener != null) {
                message.uuid = this.uuid;
                this.listener.onMessage(message);
            }
        } catch (Exception e) {
            // Exceptions are only printed, so a body that fails to parse, or a zero code with no
            // OaUser data, reaches no listener.
            e.printStackTrace();
        }
    }
}
