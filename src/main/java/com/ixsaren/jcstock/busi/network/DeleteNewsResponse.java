/*
 * Turns a delete-news reply into a TMessage with request code 64 and data 0. The message carries
 * the reply header's result code and error text, and goes to the callback on the same thread.
 */
package com.ixsaren.jcstock.busi.network;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import listener.MessageListener;

public class DeleteNewsResponse extends ErrorMappingListener {

    private String responseName = "DeleteNewsResponse";

    public DeleteNewsResponse(MessageListener callback) {
        super(callback, 64);
    }

    @Override
    public void onResponse(String response) {
        LogUtil.info(responseName, "onResponse" + response);
        // The parent parses the reply and stores its header. Even a parse failure leaves a header
        // with code 80040, which getHeader2 then returns.
        super.onResponse(response);

        Header header = this.getHeader2();

        TMessage result = new TMessage(64, header.getResponseCode(), 0, 0, header.getErrorMessage());
        message = result;
        if (null != callback) {
            result.uuid = uuid;
            callback.onMessage(result);
        }
    }
}
