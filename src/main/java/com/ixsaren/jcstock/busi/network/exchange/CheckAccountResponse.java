/*
 * Builds a TMessage from the response header's code and error message and passes it to the
 * callback, if one is set.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import listener.MessageListener;

public class CheckAccountResponse extends ErrorMappingListener {
    private String logTag = "CheckAccountResponse";

    public CheckAccountResponse(MessageListener messageListener){
        super(messageListener, 346);
    }

    @Override
    public void onResponse(String response) {
        // The inherited handling runs before the header is read.
        super.onResponse(response);
        Header header = getHeader2();
        message = new TMessage(346, header.getResponseCode(), 0, 0 , header.getErrorMessage());
        // With no callback, the message is still stored but nobody is notified.
        if(callback != null){
            message.uuid = uuid;
            callback.onMessage(message);
        }
    }
}
