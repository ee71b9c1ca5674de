/*
 * Parses a hotline reply, with Hotline as the data type, and hands the listener message 201. The
 * message carries the header's code and error text plus the parsed data, and the raw reply is
 * logged first.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.openaccount.Hotline;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;
import listener.MessageListener;

public class HotlineResponse extends ErrorMappingListener {
    private String tag = "GetHotlineResponse";

    public HotlineResponse(MessageListener listener) {
        super(listener, 201);
    }

    @Override
    public void onResponse(String response) {
        // This handler parses the string itself and does not call super.onResponse.
        LogUtil.info(tag, "onResponse" + response);
        ResponseBean responseBean = parseResponse(response, Hotline.class, Object.class);
        Header header = responseBean.getHeader();
        lastMessage = new TMessage(201, header.getResponseCode(), 0, responseBean.getResponseData(), header.getErrorMessage());
        if (listener != null) {
            lastMessage.uuid = uuid;
            listener.onMessage(lastMessage);
        }
    }
}
