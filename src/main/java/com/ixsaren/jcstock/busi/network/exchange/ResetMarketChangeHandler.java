/*
 * Handles the reset-market-change response synchronously on the calling thread. It lets the
 * superclass process the text, reads the header through getHeader2, and delivers a type-373
 * TMessage carrying only the response code and error text.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import listener.MessageListener;

public class ResetMarketChangeHandler extends ErrorMappingListener {
    private String responseTag = "ResetMarketChangeResponse";

    public ResetMarketChangeHandler(MessageListener listener) {
        super(listener, 373);
    }

    @Override
    public void onResponse(String response) {
        if (response == null)
            return;

        LogUtil.error("TAG", response);
        // The superclass handles the text before the header is read below.
        super.onResponse(response);
        Header header = getHeader2();

        // The data is the constant 0, so the response body itself is not passed on.
        message = new TMessage(373, header.getResponseCode(), 0,
                0, header.getErrorMessage());
        if (callback != null) {
            message.uuid = uuid;
            callback.onMessage(message);
        }

    }

}
