/*
 * Parses a news search reply into a NewsThumbnail.NewsList and sends it to the listener as a
 * TMessage with type code 360; a null reply is dropped.
 */
package com.ixsaren.jcstock.busi.network;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.NewsThumbnail;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;
import listener.MessageListener;

public class NewsSearchSuggestResponse extends ErrorMappingListener {

    private String logTag = "GetNewsSearchSuggestResponse";

    public NewsSearchSuggestResponse(MessageListener callback) {
        super(callback, 360);
    }

    @Override
    public void onResponse(String response) {
        // A null reply returns before any message is built, so the listener hears nothing for it.
        if (response == null) {
            return;
        }

        // The raw reply is logged at error level under the tag TAG, not logTag.
        LogUtil.error("TAG", response);
        ResponseBean body = parseResponse(response, NewsThumbnail.NewsList.class, Object.class);
        Header head = body.getHeader();
        message = new TMessage(360, head.getResponseCode(), 0, body.getResponseData(),
                head.getErrorMessage());

        if (callback != null) {
            message.uuid = uuid;
            callback.onMessage(message);
        }
    }
}
