/*
 * Handles registration replies and sends each one to the listener with the message type chosen by
 * the caller. Type 400 passes the header code and data straight through. Other types also store
 * credentials and call the login callback. The body is parsed on an io thread and handled on the
 * main thread through a Flowable, and a parse or handling failure is sent as code 10026.
 */
package com.ixsaren.jcstock.busi.network.auth;

import android.text.TextUtils;

import com.android.jcvolley.VolleyError;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.User;
import com.ixsaren.jcstock.busi.POJO.auth.TotalAccountInfo;
import com.ixsaren.jcstock.busi.service.RequestService;
import com.ixsaren.jcstock.common.AppState;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import listener.MessageListener;

public class RegisterUserResponseHandler extends ErrorMappingListener {
    private String responseTag = "AuthRegisterUserResponse";
    /**
     * Used as the type of the messages built in handleResponse and handleError; values 400 and 49
     * change behaviour.
     */
    int messageType;
    /**
     * Upper-case MD5 of the password given to the constructor, or null when that password was
     * empty or null.
     */
    private String uppercasePassword;
    com.ixsaren.jcstock.busi.service.UserService3 loginCallback;

    public RegisterUserResponseHandler(com.ixsaren.jcstock.busi.service.UserService3 loginCallback, MessageListener callback, int messageType, String uppercasePassword) {
        super(callback, messageType);
        this.loginCallback = loginCallback;
        this.messageType =messageType;
        if(!TextUtils.isEmpty(uppercasePassword)) {
            this.uppercasePassword = FormatUtils.md5(uppercasePassword).toUpperCase(Locale.ENGLISH);
        }
    }

    private ResponseBean parseAccountResponse(String rawResponse) throws Exception {

        return parseResponse(
                rawResponse, TotalAccountInfo.class, Object.class);
    }

    private void handleResponse(ResponseBean responseEntity) throws Exception {

        // With type 400 nothing is stored and the login callback is not used; the listener gets
        // only the header code, the data and the error text.
        if (messageType == 400) {
            Header responseHeader = responseEntity.getHeader();
            message = new TMessage(messageType
                    , responseHeader.getResponseCode()
                    , 0
                    , responseEntity.getResponseData()
                    , responseHeader.getErrorMessage());
            if (callback != null) {
                message.uuid = uuid;
                callback.onMessage(message);
            }
        } else {
            Header responseHeader = responseEntity.getHeader();


            // Side effects run only on code 0 with a user type in the header. Types 1 and 10 store
            // the password, type 4 stores the user name, and any returned user is then saved
            // through the login callback.
            if (responseHeader.getResponseCode() == 0 &&
                    responseHeader.getUserType() != null) {
                if (responseHeader.getUserType() == 1
                        || responseHeader.getUserType() == 10) {
                    // 保存密码到本地
                    if (TextUtils.isEmpty(this.uppercasePassword)) {
                        // A missing password is stored as an empty string, so both the user info
                        // and the shared request params get "" and not null.
                        this.uppercasePassword = "";
                    }
                    if (responseEntity.getResponseData() != null &&
                            ((TotalAccountInfo)responseEntity.getResponseData()).getUserInfo() != null) {
                        ((TotalAccountInfo)responseEntity.getResponseData()).getUserInfo().setUserPassword(this.uppercasePassword);
                    }

                    RequestService.requestParams.setPassword(this.uppercasePassword);

                } else if (responseHeader
                        .getUserType() == 4) {
                    // 保存用户名到本地
                    if (responseEntity.getResponseData() != null &&
                            ((TotalAccountInfo)responseEntity.getResponseData()).getUserInfo() != null &&
                            !TextUtils.isEmpty(((TotalAccountInfo)responseEntity.getResponseData()).getUserInfo().getUserName())) {

                        RequestService.requestParams.setUserName(((TotalAccountInfo)responseEntity.getResponseData()).getUserInfo().getUserName());
                    }

                }
                if (responseEntity.getResponseData() != null &&
                        ((TotalAccountInfo)responseEntity.getResponseData()).getUserInfo() != null) {
                    loginCallback.saveLoginUser(((TotalAccountInfo)responseEntity.getResponseData()).getUserInfo());
                }
            }
            // Code 10002 asks the login callback to refresh the device info, separately from the
            // branch above.
            if (responseHeader.getResponseCode() == 10002) {
                loginCallback.refreshDeviceInfo(true);
            }

            // For code 10105 with no data, a user is built from the header's area code and its
            // user name as the phone number; no password is set on it.
            if (responseHeader.getResponseCode() == 10105 && responseEntity.getResponseData() == null) {
                // 无返回数据时，用header中的区号和用户名构造用户信息
                TotalAccountInfo totalAccountInfo = new TotalAccountInfo();
                User user = new User();
                user.setAreaCountryCode(responseHeader.getAreaCode());
                user.setMobilePhoneNumber(responseHeader.getUserName());
                totalAccountInfo.setUserInfo(user);
                message = new TMessage(messageType, responseHeader.getResponseCode(), 0,
                        totalAccountInfo, responseHeader.getErrorMessage());
            } else {
                message = new TMessage(messageType, responseHeader.getResponseCode(), 0,
                        responseEntity.getResponseData(), responseHeader.getErrorMessage());
            }
            if (callback != null) {
                message.uuid = uuid;
                callback.onMessage(message);
            }
        }
    }

    /**
     * Receives any error in the stream, whether from parsing or from handleResponse itself, and
     * turns it into code 10026 with the exception's text.
     */
    private void handleError(Throwable throwable) throws Exception {
        message = new TMessage(messageType, 10026, 0,
                null, throwable.getLocalizedMessage());
        if (callback != null) {
            message.uuid = uuid;
            callback.onMessage(message);
        }
    }

    @Override
    public void onResponse(String rawResponse) {
        // An empty body produces no message and no statistics report.
        if(TextUtils.isEmpty(rawResponse)) {
            return;
        }
        LogUtil.info(responseTag, "onResponse" + rawResponse);

        final  Flowable<String>  flowable =Flowable.just(rawResponse);

        final  RegisterUserResponseHandler self=this;

        // The parse in map runs on Schedulers.io(), while doOnNext and doOnError run on the main
        // thread after observeOn. The empty consumers in subscribe stop RxJava from reporting as
        // unhandled an error that doOnError has already delivered.
        flowable
                .map((String response)->{return self.parseAccountResponse(response);} )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(
                    (bean)->{
                   self.handleResponse(bean);
                    }
            )
            .doOnError(
                    (Throwable throwable)->
                    {
                        self.handleError(throwable);
                    }
                 )
            .subscribe(bean -> { }, throwable -> { });

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // With type 49 and AppState.sortFlagB set, the listener gets a type 6 message with code 0
        // and the error text, and both the statistics report and the base-class mapping are
        // skipped.
        if (messageType == 49 && AppState.sortFlagB == true) {
            message = new TMessage(6, 0, 0,
                    null, error.getMessage());
            callback.onMessage(message);
        } else {
            // Otherwise the failure is counted in statistics before the base class maps it.
            StatUtils.reportTriple("注册", null, "1");
            super.onErrorResponse(error);
        }
    }
}
