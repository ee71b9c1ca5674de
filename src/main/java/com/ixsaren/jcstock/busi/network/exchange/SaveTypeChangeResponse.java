/*
 * Handles the save reply without parsing any data. It lets the superclass process the text first,
 * then builds a TMessage with id 369 from getHeader2, with data 0, for the callback.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import listener.MessageListener;

public class SaveTypeChangeResponse extends ErrorMappingListener {
    private String logTag = "SaveTypeChangeResponse";

    public SaveTypeChangeResponse(MessageListener callback) {
        super(callback, 369);

    }

    @Override
    public void onResponse(String response) {
        if (response == null) return;
        LogUtil.error("TAG", response);

        super.onResponse(response);

        // Read only after super.onResponse has run on this same reply.
        Header header = getHeader2();
        message = new TMessage(369, header.getResponseCode(), 0, 0, header.getErrorMessage());
        if (callback != null) {
            message.uuid = uuid;
            callback.onMessage(message);
        }
    }
}
