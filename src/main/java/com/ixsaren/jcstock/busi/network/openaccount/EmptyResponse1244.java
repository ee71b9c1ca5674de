/*
 * Reports a reply under message 1244 using only the response header: its code and error text go
 * into a TMessage whose data argument is 0.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import listener.MessageListener;

public class EmptyResponse1244 extends ErrorMappingListener {
    public EmptyResponse1244(MessageListener listener) {
        super(listener, 1244);
    }

    @Override
    public void onResponse(String response) {
        super.onResponse(response);
        // Read after super.onResponse has received the same raw string, and used for both the code
        // and the error text.
        Header header = getResponseHeader();
        lastMessage = new TMessage(1244, header.getResponseCode(), 0, 0, header.getErrorMessage());
        if (listener != null) {
            lastMessage.uuid = uuid;
            listener.onMessage(lastMessage);
        }
    }
}
