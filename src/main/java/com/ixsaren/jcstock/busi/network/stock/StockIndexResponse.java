/*
 * Logs the raw reply, parses it on the calling thread as KLineIndex, and sends it to the listener
 * as a TMessage with id 127, stamped with the inherited uuid.
 */
package com.ixsaren.jcstock.busi.network.stock;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.klineindex.KLineIndex;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class StockIndexResponse extends ErrorMappingListener {
    private String tag = "GetStockIndexResponse";
    public StockIndexResponse(MessageListener listener) {
        super(listener, 127);
    }

    @Override
    public void onResponse(String json) {
        LogUtil.info(tag, "onResponse" + json);
        // There is no null check or catch here. An exception from parsing, or from a null header,
        // leaves onResponse, and no message reaches the listener.
        ResponseBean responseBean = parseResponse(json, KLineIndex.class, Object.class);
        Header head = responseBean.getHeader();
        message=new TMessage(127, head.getResponseCode(),
                0, responseBean.getResponseData(),head.getErrorMessage());
        if (listener != null) {
            message.uuid = uuid;
            listener.onMessage(message);
        }
    }
}
