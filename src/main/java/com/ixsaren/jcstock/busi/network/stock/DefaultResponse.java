/*
 * Reports only the header of a reply: after the parent's onResponse runs, it builds a TMessage
 * with id 362, the header's code and error text and 0 as data, and sends it to the listener on the
 * calling thread.
 */
package com.ixsaren.jcstock.busi.network.stock;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import listener.MessageListener;

public class DefaultResponse extends ErrorMappingListener {

    public DefaultResponse(MessageListener callback) {
        super(callback, 362);
    }

    @Override
    public void onResponse(String response) {
        super.onResponse(response);
        Header header = getHeader2();
        message = new TMessage(362, header.getResponseCode(), 0,0, header.getErrorMessage());
        if (callback != null) {
            message.uuid = uuid;
            callback.onMessage(message);
        }
    }
}
