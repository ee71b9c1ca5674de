/*
 * Parses the reply into a Subaccount on the calling thread and delivers it to the callback as a
 * TMessage with id 365, the same id passed to the base listener.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.Subaccount;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class GenerateSubaccountResponse extends ErrorMappingListener {

    private String responseName = "GenerateSubaccountResponse";

    public GenerateSubaccountResponse(MessageListener callback) {
        super(callback, 365);
    }

    @Override
    public void onResponse(String result) {
        // A null body returns before any logging or parsing, so the callback is not invoked.
        // Exceptions from parsing are not caught in this method.
        if (result == null)
            return;
        LogUtil.error(responseName, result);
        ResponseBean responseBean = parseResponse(result, Subaccount.class, Object.class);
        Header header = responseBean.getHeader();
        message = new TMessage(365, header.getResponseCode(), 0,
                responseBean.getResponseData(), header.getErrorMessage());
        if (callback != null) {
            message.uuid = uuid;
            callback.onMessage(message);
        }
    }
}
