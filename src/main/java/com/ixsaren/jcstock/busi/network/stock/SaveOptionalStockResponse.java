/*
 * Reports the save result as a TMessage with id 29 that carries only status. The data slot is the
 * integer 0, and the code and error message come from getHeader2.
 */
package com.ixsaren.jcstock.busi.network.stock;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import listener.MessageListener;

public class SaveOptionalStockResponse extends ErrorMappingListener {
    public SaveOptionalStockResponse(MessageListener listener) {
        super(listener, 29);
    }

    @Override
    public void onResponse(String json) {
        // The inherited handling of json runs before the header is read, all on the calling
        // thread.
        super.onResponse(json);
        Header head = getHeader2();
        message = new TMessage(29, head.getResponseCode(),
                0, 0, head.getErrorMessage());
        if (listener != null) {
            message.uuid = uuid;
            listener.onMessage(message);
        }
    }
}
