/*
 * Handles the open-account result reply by calling ErrorMappingListener's onResponse. It then
 * sends a TMessage of type 1235 that carries only the header's response code and error message.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import listener.MessageListener;

public class OpenAccountResultResponse
        extends ErrorMappingListener {
    public OpenAccountResultResponse(MessageListener messageListener) {
        super(messageListener, 1235);
    }

    @Override
    public void onResponse(String response) {
        super.onResponse(response);
        Header header = getHeader2();
        // No response data is parsed and the data slot is always Integer.valueOf(0), so receivers
        // must rely on the response code.
        TMessage message = new TMessage(1235, header.getResponseCode().intValue(), 0, Integer.valueOf(0), header.getErrorMessage());
        this.message4 = message;
        if (this.listener != null) {
            message.uuid = this.uuid;
            this.listener.onMessage(message);
        }
    }
}
