/*
 * Handles the reply to a user-path mobile binding. The reply is parsed with untyped data and, if
 * it has a header, a type-7 TMessage is sent to the listener. The message carries the server code,
 * data 0 and the error text. A null response or a missing header produces no callback.
 */
package com.ixsaren.jcstock.busi.network.user;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class BindMobileNoResponse extends ErrorMappingListener {
    private String tag = "BindMobileNoResponse";

    public BindMobileNoResponse(MessageListener callback){
        super(callback);
    }

    @Override
    public void onResponse(String response) {
        if(response == null)
            return;
        LogUtil.info(tag,"onResponse" + response);
        ResponseBean<Object,Object> bean = parseResponse(response,Object.class,Object.class);
        Header header = bean.getHeader();
        if(header == null)
            return;
        // Type 7 is also what BindMobileNoAuthResponse sends, so listeners see both binding paths
        // under one message type.
        message = new TMessage(7,
                                header.getResponseCode(),
                                0,0,
                                header.getErrorMessage());

        if(callback != null) {
            message.uuid = uuid;
            callback.onMessage(message);
        }

    }
}
