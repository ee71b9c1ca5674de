/*
 * Parses the account type change reply into an UpgradeResult on the calling thread and passes a
 * TMessage with id 368 to the callback. The same 368 is given to the superclass.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.UpgradeResult;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;
import listener.MessageListener;

public class TypeChangeResponse extends ErrorMappingListener {
    private String logTag = "GetTypeChangeResponse";

    public TypeChangeResponse(MessageListener callback) {
        super(callback, 368);
    }

    @Override
    public void onResponse(String response) {
        // A null reply ends the call without any message or callback.
        if (response == null) return;
        LogUtil.error(logTag, response);

        ResponseBean<UpgradeResult, Object> res = parseResponse(response, UpgradeResult.class, Object.class);
        Header header = res.getHeader();
        message = new TMessage(368, header.getResponseCode(), 0, res.getResponseData(), header.getErrorMessage());

        // The listener's uuid is copied onto the message just before delivery.
        if (callback != null) {
            message.uuid = uuid;
            callback.onMessage(message);
        }
    }

}
