/*
 * Parses the cancel reply into an OrderStatus.OrderStatusList on the calling thread and passes a
 * TMessage with id 100 to the callback. The same 100 is given to the superclass.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;
import listener.MessageListener;

public class StockOrderCancelResponse extends ErrorMappingListener {
    private String logTag = "StockOrderCancelResponse";

    public StockOrderCancelResponse(MessageListener callback) {
        super(callback, 100);
    }

    @Override
    public void onResponse(String response) {
        LogUtil.info(logTag, "onResponse" + response);

        ResponseBean<OrderStatus.OrderStatusList, Object> res = parseResponse(
                response, OrderStatus.OrderStatusList.class, Object.class);
        Header header = res.getHeader();
        // The message carries the parsed list as data along with the header's code and error text,
        // and it is stored in the inherited message field before delivery.
        message = new TMessage(100, header.getResponseCode(), 0,
                res.getResponseData(), header.getErrorMessage());
        if (callback != null) {
            message.uuid = uuid;
            callback.onMessage(message);
        }
    }
}
