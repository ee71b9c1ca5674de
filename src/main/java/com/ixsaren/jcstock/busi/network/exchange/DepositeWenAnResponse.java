/*
 * Turns the reply for /deposit/getDepositeWenAn into a TMessage and passes it to the
 * MessageListener. Parsing runs on whichever thread calls onResponse, with no background task.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.DepositeWenAn;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;
import listener.MessageListener;

public class DepositeWenAnResponse extends ErrorMappingListener {
    private String logTag = "GetDepositeWenAnResponse";

    public DepositeWenAnResponse(MessageListener callback) {
        super(callback);
    }

    @Override
    public void onResponse(String response) {
        // A null reply is dropped here, so no message is built and the callback is not called.
        if (response == null) return;
        LogUtil.error(logTag, response);

        ResponseBean<DepositeWenAn, Object> res = parseResponse(response, DepositeWenAn.class, Object.class);

        Header header = res.getHeader();
        // The message is keyed by the path string rather than a number, and it carries the parsed
        // DepositeWenAn data with the header's code and error text.
        message = new TMessage("/deposit/getDepositeWenAn", header.getResponseCode(), 0, res.getResponseData(), header.getErrorMessage());

        if (callback != null) {
            message.uuid = uuid;
            callback.onMessage(message);
        }
    }


}
