/*
 * Handles the login verification reply. After the base listener's onResponse runs, the text is
 * parsed into LoginVerifyCody data and sent to the listener as a TMessage with id 126. The message
 * carries the response code and error message and is tagged with the request uuid.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.LoginVerifyCody;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class LoginVerifyResponse extends ErrorMappingListener {
    public LoginVerifyResponse(MessageListener messageListener) {
        super(messageListener, 126);
    }

    @Override
    public void onResponse(String response) {
        super.onResponse(response);
        ResponseBean<LoginVerifyCody, Object> responedata = parseResponse(response, LoginVerifyCody.class, Object.class);

        Header header = responedata.getHeader();

        message = new TMessage(126, header.getResponseCode(), 0, responedata.getResponseData(), header.getErrorMessage());
        if (callback != null) {
            message.uuid = uuid;
            callback.onMessage(message);
        }
    }
}
