/*
 * Reports a log upload's outcome as a TMessage with code 55, built from the header alone without
 * parsing any response data.
 */
package com.ixsaren.jcstock.busi.network.user;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import listener.MessageListener;

public class UploadLogResponseHandler extends ErrorMappingListener {

    public UploadLogResponseHandler(MessageListener callback) {
        super(callback);
    }

    @Override
    public void onResponse(String response) {
        super.onResponse(response);

        Header header = getHeader2();
        // The header comes from getHeader2 rather than parseResponse, and the message's data slot
        // is always 0.
        message = new TMessage(55, header.getResponseCode(), 0, 0, header.getErrorMessage());

        if(callback != null) {
            message.uuid = uuid;
            callback.onMessage(message);
        }
    }
}
