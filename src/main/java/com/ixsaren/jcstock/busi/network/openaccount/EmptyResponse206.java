/*
 * Delivers replies to IdPhotosRequest, which requires this type, as message 206 built only from
 * the response header's code and error text.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import listener.MessageListener;

public class EmptyResponse206 extends ErrorMappingListener {
    public EmptyResponse206(MessageListener listener) {
        super(listener, 206);
    }

    @Override
    public void onResponse(String response) {
        super.onResponse(response);
        Header header = getResponseHeader();
        lastMessage = new TMessage(206, header.getResponseCode(), 0, 0, header.getErrorMessage());
        // With a null listener the message is still stored in lastMessage, but no uuid is set and
        // nothing is delivered.
        if (listener != null) {
            lastMessage.uuid = uuid;
            listener.onMessage(lastMessage);
        }
    }
}
