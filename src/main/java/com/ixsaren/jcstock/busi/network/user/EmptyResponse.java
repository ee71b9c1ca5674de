/*
 * Generic reply handler for calls whose answer carries no data. It lets the parent process the
 * response first. It then sends a type-7 TMessage with the header's code, the error text and data
 * 0. UpdateUserInfoRequest uses it as its callback.
 */
package com.ixsaren.jcstock.busi.network.user;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import listener.MessageListener;

public class EmptyResponse extends ErrorMappingListener {

    public EmptyResponse(MessageListener callback){
        super(callback);
    }
    @Override
    public void onResponse(String response) {
        super.onResponse(response);

        Header header = getHeader2();

        message = new TMessage(7,
                                header.getResponseCode(),
                                0,0,
                                header.getErrorMessage());

        if(callback != null){
            message.uuid = uuid;
            callback.onMessage(message);
        }
    }
}
