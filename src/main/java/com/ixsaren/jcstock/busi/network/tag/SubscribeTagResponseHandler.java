/*
 * Parses the subscribe-tag response into a SubscribeTagResponse and hands it to the callback as a
 * TMessage of type 37. This runs synchronously on the calling thread, after the raw text is logged
 * under responseName.
 */
package com.ixsaren.jcstock.busi.network.tag;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.SubscribeTagResponse;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

/**
 * Do:标签的返回结构
 */
public class SubscribeTagResponseHandler extends ErrorMappingListener {

    private String responseName = "GetSubscribeTagResponse";

    public SubscribeTagResponseHandler(listener.MessageListener callback) {
        super(callback, 37);
    }

    @Override
    public void onResponse(String response) {

        LogUtil.info(responseName, "onResponse" + response);

        // Parsing is not guarded, so a parse exception or a null header propagates out of
        // onResponse instead of producing a failure message.
        ResponseBean<SubscribeTagResponse, Object> responseBean = parseResponse(response, SubscribeTagResponse.class, Object.class);
        Header header = responseBean.getHeader();
        message = new TMessage(37, header.getResponseCode(), 0,
                responseBean.getResponseData(), header.getErrorMessage());

        if (callback != null) {
            message.uuid = uuid;
            callback.onMessage(message);
        }
    }
}
