/*
 * Turns the verification-code reply into a TMessage with code 125 carrying a LoginVerifyCody, then
 * hands it to the callback on the thread that called onResponse.
 */
package com.ixsaren.jcstock.busi.network.user;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.LoginVerifyCody;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

/**
 * 验证码
 *
 */

public class LoginVerifyCodeResponseHandler extends ErrorMappingListener {
    public LoginVerifyCodeResponseHandler(MessageListener callback) {
        super(callback);
    }

    @Override
    public void onResponse(String response) {
        // The superclass sees the raw reply first, and the parsing below has no try/catch, so a
        // malformed reply throws out of onResponse.
        super.onResponse(response);

        ResponseBean<LoginVerifyCody, Object> responseBean = parseResponse(response, LoginVerifyCody.class, Object.class);
        Header header = responseBean.getHeader();
        message = new TMessage(125, header.getResponseCode(), 0, responseBean.getResponseData(), header.getErrorMessage());

        // The message is built and stored in the field even when no callback is set.
        if(callback != null) {
            message.uuid = uuid;
            callback.onMessage(message);
        }
    }
}
