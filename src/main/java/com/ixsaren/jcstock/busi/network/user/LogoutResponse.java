/*
 * Handles logout-style replies. After the parent's onResponse, a zero response code makes
 * UserService3 persist user settings. A type-4 TMessage with data 0 then goes to the listener
 * whatever the code. Both password update request classes take it as their callback.
 */
package com.ixsaren.jcstock.busi.network.user;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.service.UserService3;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import listener.MessageListener;

public class LogoutResponse  extends ErrorMappingListener {
    private UserService3 service;
    public LogoutResponse(UserService3 service,MessageListener callback){
        super(callback);
        this.service = service;
    }

    @Override
    public void onResponse(String response) {
        super.onResponse(response);


        Header header = getHeader2();
        if(header.getResponseCode() == 0){
            // The service given at construction is used here on every successful reply.
            service.persistUserSettings();
        }

        message = new TMessage(4, header.getResponseCode(), 0, 0, header.getErrorMessage());
        if(callback != null) {
            message.uuid = uuid;
            callback.onMessage(message);
        }
    }
}
