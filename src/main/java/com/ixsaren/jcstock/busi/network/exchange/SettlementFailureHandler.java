/*
 * Reports a settlement-failure call as a TMessage with code 221, built only from the response
 * header. A response carries the header's code and error text with data fixed at 0. A network
 * error sends a message built from requestCode, 221 and 10026. In both cases the uuid is attached
 * and the listener is called synchronously, with no background task.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.android.jcvolley.VolleyError;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import listener.MessageListener;

/**
 * Unlike the task-based handlers, this one never parses response data.
 */
public class SettlementFailureHandler extends ErrorMappingListener{

    public SettlementFailureHandler(MessageListener callback) {
        super(callback, 221);
    }

    @Override
    public void onResponse(String response) {
        super.onResponse(response);
        Header head = getHeader2();
        message = new TMessage(221, head.getResponseCode(), 0, 0, head.getErrorMessage());
        if(callback != null){
            message.uuid = uuid;
            callback.onMessage(message);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        message = new TMessage(requestCode, 221, 10026, null, null);
        if(callback != null){
            message.uuid = uuid;
            callback.onMessage(message);
        }
    }
}
