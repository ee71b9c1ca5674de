/*
 * Handles the reply to the send-SMS form of VerificationSmsRequest. After ErrorMappingListener's
 * onResponse, it sends a TMessage of type 5 holding the header's response code and error message,
 * with Integer 0 as data.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import listener.MessageListener;

public class UserLoginResponse
        extends ErrorMappingListener {
    public UserLoginResponse(MessageListener messageListener) {
        super(messageListener);
    }

    @Override
    public void onResponse(String response) {
        super.onResponse(response);
        Header header = getHeader2();
        TMessage message = new TMessage(5, header.getResponseCode().intValue(), 0, Integer.valueOf(0), header.getErrorMessage());
        this.message4 = message;
        if (this.listener != null) {
            message.uuid = this.uuid;
            this.listener.onMessage(message);
        }
    }
}
