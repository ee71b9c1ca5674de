/*
 * Parses the save-frequent-bank reply with untyped data. It forwards a TMessage keyed by the path
 * string "/transfer/SaveFrenquentlyBank", the same path the request uses, with the response code,
 * data and error message.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class SaveFrequentBankResponse extends ErrorMappingListener {
    private String logTag = "GetUserBindBankStatusResponse";

    public SaveFrequentBankResponse(MessageListener messageListener) {
        super(messageListener);
    }

    @Override
    public void onResponse(String response) {
        // Null replies are dropped; others are logged at error level under the logTag value before
        // parsing.
        if(response == null) return;
        LogUtil.error(logTag, response);
        ResponseBean<Object, Object> responedata = parseResponse(response, Object.class, Object.class);

        Header header = responedata.getHeader();

        message = new TMessage("/transfer/SaveFrenquentlyBank", header.getResponseCode(), 0, responedata.getResponseData(), header.getErrorMessage());
        if (callback != null) {
            message.uuid = uuid;
            callback.onMessage(message);
        }
    }
}
