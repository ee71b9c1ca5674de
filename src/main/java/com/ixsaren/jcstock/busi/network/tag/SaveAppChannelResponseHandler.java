/*
 * Turns a save-app-channel response into a TMessage of type 229 and delivers it synchronously on
 * the thread that calls onResponse, with no background parsing.
 */
package com.ixsaren.jcstock.busi.network.tag;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;

public class SaveAppChannelResponseHandler extends ErrorMappingListener {

    public SaveAppChannelResponseHandler(listener.MessageListener callback) {
        super(callback, 229);
    }

    @Override
    public void onResponse(String response) {
        super.onResponse(response);

        Header header = getHeader2();
        // The data slot is 0, so listeners get only the response code and the error text.
        message = new TMessage(229, header.getResponseCode(), 0,
                0, header.getErrorMessage());
        if (callback != null) {
            message.uuid = uuid;
            callback.onMessage(message);
        }
    }
}
