/*
 * Turns an order-cancel reply into a TMessage with code 100 and an OrderStatus.OrderStatusList
 * payload. Unlike the task-based handlers, onResponse parses and notifies on the thread that
 * called it. Any exception from parseResponse therefore propagates to the caller of onResponse.
 */
package com.ixsaren.jcstock.busi.network.margintrading;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class MarginOrderCancelResponse extends ErrorMappingListener {

    private String responseName = "MarginOrderCancelResponse";
    public MarginOrderCancelResponse(MessageListener callback) {
        super(callback, 100);
    }
    @Override
    public void onResponse(String response) {
        LogUtil.info(responseName, "onResponse"+response);

        ResponseBean<OrderStatus.OrderStatusList, Object> bean = parseResponse(response, OrderStatus.OrderStatusList.class, Object.class);
        Header header = bean.getHeader();
        // Header response code and error text go into the message, which is written to the
        // inherited message field.
        message = new TMessage(100, header.getResponseCode(), 0, bean.getResponseData(), header.getErrorMessage());
        if (null != callback) {
            // The uuid is stamped only when a listener is present.
            message.uuid = uuid;
            callback.onMessage(message);
        }
    }
}
