/*
 * Reports a response as a TMessage with code 220, built only from the header that getHeader2
 * returns, with data fixed at 0. It runs synchronously in onResponse after the superclass handling
 * and logs the raw text. It then calls the listener with the uuid when one is set.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import listener.MessageListener;

/**
 * 账户信息
 *
 */
public class StockAccountInfoHandler extends ErrorMappingListener {
    private String responseName = "getAccountInfoResponse";

    public StockAccountInfoHandler(MessageListener callback ) {
        super(callback, 220);
    }

    @Override
    public void onResponse(String response) {
        super.onResponse(response);
        LogUtil.info(responseName, "onResponse ：" + response);
        Header head = getHeader2();
        message = new TMessage(220, head.getResponseCode(), 0, 0, head.getErrorMessage());
        if(callback != null){
            message.uuid = uuid;
            callback.onMessage(message);
        }
    }
}
