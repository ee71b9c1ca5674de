/*
 * Delivers verify-code check replies as type-343 TMessages. After the parent's onResponse, the
 * string is parsed with LoginVerifyCody as the data type. That object, the server code and the
 * error text go to the listener. CheckUserPasswordRequest uses this class as its callback.
 */
package com.ixsaren.jcstock.busi.network.user;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.LoginVerifyCody;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class LoginVerifyCodeResponse extends ErrorMappingListener {

    public LoginVerifyCodeResponse(MessageListener callback){
        super(callback);
    }

    @Override
    public void onResponse(String response) {
        super.onResponse(response);

        ResponseBean<LoginVerifyCody,Object> bean = parseResponse(response,LoginVerifyCody.class,Object.class);
        Header header = bean.getHeader();

        message = new TMessage(343,
                                header.getResponseCode(),
                                0,
                                bean.getResponseData(),
                                header.getErrorMessage());
        if(callback != null) {
            message.uuid = uuid;
            callback.onMessage(message);
        }
    }
}
