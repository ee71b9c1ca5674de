/*
 * Handles the server reply to the auth-path mobile binding. The reply is parsed into a
 * TotalAccountInfo bean on an I/O thread. Back on the Android main thread, account side effects
 * are applied and a TMessage of type messageType goes to the MessageListener. On a zero response
 * code with user type 1, the password hashed in the constructor is written into the returned user
 * info and the shared RequestService.requestParams; with type 4 the returned user name is written
 * there instead. Any zero-code reply with a user type is saved through UserService3 when one was
 * given. A parse or handler failure becomes a TMessage with code 10026.
 */
package com.ixsaren.jcstock.busi.network.user;

import android.text.TextUtils;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.auth.TotalAccountInfo;
import com.ixsaren.jcstock.busi.service.RequestService;
import com.ixsaren.jcstock.busi.service.UserService3;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import java.util.Locale;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import listener.MessageListener;

public class BindMobileNoAuthResponse extends ErrorMappingListener {
    /**
     * Every TMessage sent from this handler carries this type, and the second constructor also
     * hands it to the parent.
     */
    static int messageType = 7;
    private String tag = "BindMobileNoAuthResponse";
    UserService3 userService;
    /**
     * Holds the upper-cased FormatUtils.md5 of the raw password, or null when the raw password was
     * null or empty.
     */
    private String password;

    /**
     * With this constructor userService is null, so a successful reply is not saved, and password
     * stays null, so a type-1 reply stores an empty string.
     */
    public BindMobileNoAuthResponse(MessageListener callback){
        super(callback);
        userService = null;
    }

    public BindMobileNoAuthResponse(UserService3 service,MessageListener callback,String rawPassword){
        super(callback, messageType);
        userService = service;
        // Hashing once here means onResponse only ever handles the hashed form; Locale.ENGLISH
        // keeps the upper-casing independent of the device locale.
        if(!TextUtils.isEmpty(rawPassword))
            password = FormatUtils.md5(rawPassword).toUpperCase(Locale.ENGLISH);

    }

    @Override
    public void onResponse(String response) {
        // A null or empty response returns before anything is sent, so the listener gets no
        // callback at all in that case.
        if(TextUtils.isEmpty(response))
            return;
        LogUtil.info(tag,"onResponse" + response);

        // parse in the background, deliver the result on the main thread
        Flowable.just(response)
                .map(new Function<String,ResponseBean<TotalAccountInfo,Object>>(){
                    @Override
                    public ResponseBean<TotalAccountInfo,Object> apply(String responseT) throws Exception {
                        // parseResponse maps the JSON into a ResponseBean whose data is
                        // TotalAccountInfo; an exception thrown here skips doOnNext and reaches
                        // doOnError.
                        return parseResponse(responseT,TotalAccountInfo.class,Object.class);
                    }

                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<ResponseBean<TotalAccountInfo,Object>>(){
                    @Override
                    public void accept(ResponseBean<TotalAccountInfo,Object> bean) {
                        Header header = bean.getHeader();
                        // getUserType is boxed, so it is null-checked before the == 1 and == 4
                        // comparisons unbox it; any other type goes straight to the save step.
                        if(header.getResponseCode() == 0 && header.getUserType() != null){
                            if(header.getUserType() == 1) {
                                // A missing password becomes "" so the user info and the shared
                                // params receive an empty string, never null.
                                if(TextUtils.isEmpty(password))
                                    password = "";
                                bean.getResponseData().getUserInfo().setUserPassword(password);
                                // requestParams is static and shared, so later requests are built
                                // with this password.
                                RequestService.requestParams.setPassword(password);
                            }else if(header.getUserType() == 4){
                                // For type 4, the name is written only when response data, user
                                // info and a non-empty user name are all present; otherwise the
                                // shared params keep their earlier name.
                                if(bean.getResponseData() != null && bean.getResponseData().getUserInfo()
                                        != null && !TextUtils.isEmpty(bean.getResponseData().getUserInfo().getUserName()))
                                RequestService.requestParams.setUserName(
                                        bean.getResponseData().getUserInfo().getUserName());
                            }
                            if(userService != null)
                                userService.saveLoginUser(bean.getResponseData().getUserInfo());
                        }
                        // The message is built for every parsed reply, whatever the code, and
                        // carries the server code, the response data and the error text.
                        message = new TMessage(messageType,
                                header.getResponseCode(),
                                0,bean.getResponseData(),
                                header.getErrorMessage());
                        if(callback != null) {
                            // The uuid is copied so the listener can match this reply to the
                            // request that produced it.
                            message.uuid = uuid;
                            callback.onMessage(message);
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Failure message: code 10026, null data and the throwable's localized
                        // text; it is sent only if callback is set.
                        message = new TMessage(messageType, 10026,0, null, throwable.getLocalizedMessage());
                        if(callback != null) {
                            message.uuid = uuid;
                            callback.onMessage(message);
                        }
                    }
                }).subscribe(new Consumer<ResponseBean<TotalAccountInfo,Object>>() {
                    // The onNext consumer is empty because all the work happens in doOnNext.
                    @Override
                    public void accept(ResponseBean<TotalAccountInfo,Object> bean) {
                    }
                }, new Consumer<Throwable>() {
                    // This error consumer only logs, since doOnError has already told the
                    // listener; without it RxJava would send the error to its global handler.
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.info(tag,"onResponse error " + throwable.getLocalizedMessage());
                    }
                });

    }
}
