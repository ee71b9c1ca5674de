/*
 * Parses the maximum-buy-count reply, whose response_data is a single Integer, into a TMessage
 * with code 101. The work runs on the calling thread inside onResponse, and the listener is called
 * straight away.
 */
package com.ixsaren.jcstock.busi.network.margintrading;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class MaxBuyCountResponse extends ErrorMappingListener {

    private String responseName = "MaxBuyCountResponse";
    public MaxBuyCountResponse(MessageListener callback) {
        super(callback, 101);
    }
    @Override
    public void onResponse(String response) {
        LogUtil.info(responseName, "onResponse"+response);
        // A null body returns without building a message or notifying the listener.
        if(null== response){
            return;
        }
        ResponseBean<Integer, Object> bean = parseResponse(response, Integer.class, Object.class);
        Header header = bean.getHeader();
        // The Integer payload may be null if response_data is absent; it is passed through
        // unchanged.
        message = new TMessage(101, header.getResponseCode(), 0, bean.getResponseData(), header.getErrorMessage());

        if (null != callback) {
            callback.onMessage(message);
        }

    }
}
