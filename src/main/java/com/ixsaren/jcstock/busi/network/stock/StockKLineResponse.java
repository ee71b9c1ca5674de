/*
 * Parses the reply synchronously as KLineBean.KLineList and delivers it as a TMessage with id 34.
 * The message carries the header's code and error message plus the inherited uuid.
 */
package com.ixsaren.jcstock.busi.network.stock;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.KLineBean;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class StockKLineResponse extends ErrorMappingListener {
    private String tag = "GetStockKLineResponse";
    public StockKLineResponse(MessageListener listener) {
        super(listener, 34);
    }

    @Override
    public void onResponse(String json) {
        // json is passed on without a null check, and the call is not wrapped in a try, so parse
        // errors propagate out of onResponse.
        ResponseBean responseBean = parseResponse(json,
                KLineBean.KLineList.class, Object.class);
        Header head = responseBean.getHeader();
        message = new TMessage(34, head.getResponseCode(),
                0, responseBean.getResponseData(),head.getErrorMessage());
        if (listener != null) {
            message.uuid = uuid;
            listener.onMessage(message);
        }
    }
}
