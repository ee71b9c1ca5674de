/*
 * Handles the reply to saving subscribe tags by building a TMessage of type 38 from the header and
 * passing it to the callback on the calling thread.
 */
package com.ixsaren.jcstock.busi.network.tag;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;

/**
 * Do:更新到服务器之后
 */
public class SaveSubscribeTagResponseHandler extends ErrorMappingListener {

    public SaveSubscribeTagResponseHandler(listener.MessageListener callback) {
        super(callback, 38);
    }

    @Override
    public void onResponse(String response) {
        super.onResponse(response);

        // The header is read only after super.onResponse has handled the raw response, and the
        // message carries 0 as its data.
        Header header = getHeader2();
        message = new TMessage(38, header.getResponseCode(), 0,
                0, header.getErrorMessage());
        if (callback != null) {
            message.uuid = uuid;
            callback.onMessage(message);
        }
    }
}
