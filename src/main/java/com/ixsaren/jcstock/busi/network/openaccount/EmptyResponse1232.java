/*
 * Turns a reply for message 1232 into a TMessage that carries no body data, only the header's
 * response code and error text; PhotosRequest requires this type as its handler.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import listener.MessageListener;

public class EmptyResponse1232 extends ErrorMappingListener {
    public EmptyResponse1232(MessageListener listener) {
        super(listener, 1232);
    }

    @Override
    public void onResponse(String response) {
        super.onResponse(response);
        Header header = getResponseHeader();
        lastMessage = new TMessage(1232, header.getResponseCode(), 0, 0, header.getErrorMessage());
        // lastMessage is kept even when no listener is set; the uuid is stamped on only just
        // before delivery.
        if (listener != null) {
            lastMessage.uuid = uuid;
            listener.onMessage(lastMessage);
        }
    }
}
