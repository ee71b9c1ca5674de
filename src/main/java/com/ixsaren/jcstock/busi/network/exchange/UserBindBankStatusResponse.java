/*
 * Parses the bank binding status reply on the calling thread, taking the response data as a plain
 * String. It passes a TMessage keyed by the path string "/deposit/depositFromCN" to the callback.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;
import listener.MessageListener;

public class UserBindBankStatusResponse extends ErrorMappingListener {
    private String logTag = "GetUserBindBankStatusResponse";

    public UserBindBankStatusResponse(MessageListener callback) {
        super(callback);
    }

    @Override
    public void onResponse(String response) {
        // A null reply ends here with no callback.
        if (response == null) return;
        LogUtil.error(logTag, response);

        ResponseBean<String, Object> res = parseResponse(response, String.class, Object.class);

        Header header = res.getHeader();
        // The message carries the header's code and error text next to the string data.
        message = new TMessage("/deposit/depositFromCN", header.getResponseCode(), 0, res.getResponseData(), header.getErrorMessage());

        if (callback != null) {
            message.uuid = uuid;
            callback.onMessage(message);
        }
    }
}
