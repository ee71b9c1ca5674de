/*
 * Parses the reply into an OrderStatus.OrderStatusList synchronously on the calling thread and
 * passes it to the callback as a TMessage with id 46.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

/**
 * Description : 实时委托状态返回
 */
public class StockOrderStatusResponse extends ErrorMappingListener {
    private String responseName = "StockOrderStatusResponse";

    public StockOrderStatusResponse(MessageListener callback) {
        super(callback, 46);
    }

    @Override
    public void onResponse(String result) {
        LogUtil.info(responseName, "onResponse" + result);
        // There is no null guard or try/catch here, so a null body and any parse failure are left
        // to parseResponse and to whoever calls onResponse. intValue() also throws on a null
        // response code.
        ResponseBean responseBean = parseResponse(result, OrderStatus.OrderStatusList.class, Object.class);
        Header header = responseBean.getHeader();
        message = new TMessage(46, header.getResponseCode().intValue(), 0, responseBean.getResponseData(), header.getErrorMessage());
        if (callback != null) {
            message.uuid = uuid;
            callback.onMessage(message);
        }
    }
}
