/*
 * Parses the reply as OptionalStockWithFlagList on the thread that calls onResponse, then sends it
 * to the listener as a TMessage with id 28. StockSearchRequest also routes its replies here.
 */
package com.ixsaren.jcstock.busi.network.stock;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.OptionalStockWithFlag;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class OptionalStockListResponse extends ErrorMappingListener {
    private String tag = "GetOptionalStockListResponse";
    public OptionalStockListResponse(MessageListener listener) {
        super(listener, 28);
    }

    @Override
    public void onResponse(String json) {
        // A null body sends nothing. No catch surrounds parseResponse, so its exceptions propagate
        // to the caller of onResponse.
        if (json == null) return;
        ResponseBean responseBean = parseResponse(json,
                OptionalStockWithFlag.OptionalStockWithFlagList.class, Object.class);
        Header head = responseBean.getHeader();
        message = new TMessage(28, head.getResponseCode(),
                0, responseBean.getResponseData(),head.getErrorMessage());
        if (listener != null) {
            message.uuid = uuid;
            listener.onMessage(message);
        }
    }
}
