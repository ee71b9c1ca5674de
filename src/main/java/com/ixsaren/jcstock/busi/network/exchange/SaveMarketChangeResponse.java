/*
 * Handles the save-market-change reply without parsing a body. After the superclass has seen the
 * string, only the header from getHeader2() is used. The delivered TMessage, tagged 372, carries 0
 * in place of response data. A null reply produces no callback.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import listener.MessageListener;

public class SaveMarketChangeResponse extends ErrorMappingListener {

    private String tag = "SaveMarketChangeResponse";

    public SaveMarketChangeResponse(MessageListener messageListener) {
        super(messageListener, 372);
    }

    @Override
    public void onResponse(String responseString) {
        if (responseString == null) {
            return;
        }
        LogUtil.error("TAG", responseString);
        super.onResponse(responseString);

        Header header = getHeader2();
        message = new TMessage(372, header.getResponseCode(), 0, 0, header.getErrorMessage());
        if (callback != null) {
            message.uuid = uuid;
            callback.onMessage(message);
        }
    }
}
