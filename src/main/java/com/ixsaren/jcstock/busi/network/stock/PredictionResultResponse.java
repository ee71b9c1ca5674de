/*
 * Parses a prediction result reply into IndexPredictionOptions, with Long as the second type
 * handed to parseResponse, and sends the listener a TMessage with id 23 on the calling thread.
 */
package com.ixsaren.jcstock.busi.network.stock;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.IndexPredictionOption;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class PredictionResultResponse extends ErrorMappingListener {

    private String tag="GetPredictionResultResponse";

    public PredictionResultResponse(MessageListener callback) {
        super(callback, 23);
    }

    @Override
    public void onResponse(String response) {
        LogUtil.info(tag, "onResponse" + response);
        ResponseBean responseBean = parseResponse(response, IndexPredictionOption.IndexPredictionOptions.class, Long.class);
        Header header = responseBean.getHeader();

            // The message data here is the whole ResponseBean, header included, rather than
            // getResponseData, so listeners unwrap it themselves.
            message = new TMessage(23, header.getResponseCode(), 0,responseBean, header.getErrorMessage());
            if (callback != null) {
                message.uuid = uuid;
                callback.onMessage(message);
            }

    }
}
