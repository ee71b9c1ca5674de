/*
 * Parses the news channel response into a SubscribeNewsChannel and delivers it as a TMessage of
 * type 228, all on the thread that calls onResponse. The raw response is logged with responseName
 * as the tag before parsing.
 */
package com.ixsaren.jcstock.busi.network.tag;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.SubscribeNewsChannel;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

/**
 * Do:新闻栏目返回结构
 */
public class SubscribeChannelResponseHandler extends ErrorMappingListener {

    private String responseName = "GetSubscribeChannelResponse";

    private String channelName;

    public SubscribeChannelResponseHandler(listener.MessageListener callback, String channelName) {
        super(callback, 228);
        this.channelName = channelName;
    }

    @Override
    public void onResponse(String response) {

        LogUtil.info(responseName, "onResponse" + response);

        // There is no catch here, so an exception from parseResponse, or a null header, escapes
        // onResponse. Unlike the stock handlers, no 99999 failure message is built.
        ResponseBean<SubscribeNewsChannel, Object> responseBean = parseResponse(response, SubscribeNewsChannel.class, Object.class);
        Header header = responseBean.getHeader();
        message = new TMessage(228, header.getResponseCode(), 0,
                responseBean.getResponseData(), header.getErrorMessage());

        if (callback != null) {
            message.uuid = uuid;
            callback.onMessage(message);
        }
    }
}
