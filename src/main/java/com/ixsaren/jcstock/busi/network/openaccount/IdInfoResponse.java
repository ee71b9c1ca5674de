/*
 * Parses an ID-info reply with IDInfoDetail as the data type and passes the listener message 205,
 * which carries the header's code and error text plus the parsed data; the raw reply is logged
 * first.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.openaccount.IDInfoDetail;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;
import listener.MessageListener;

public class IdInfoResponse extends ErrorMappingListener {
    private String tag = "GetIDInfoResponse";

    public IdInfoResponse(MessageListener listener) {
        super(listener, 205);
    }

    @Override
    public void onResponse(String response) {
        LogUtil.info(tag, "onResponse" + response);
        ResponseBean responseBean = parseResponse(response, IDInfoDetail.class, Object.class);
        Header header = responseBean.getHeader();
        // The fourth argument is the parsed body from getResponseData(), not the 0 used by the
        // EmptyResponse handlers.
        lastMessage = new TMessage(205, header.getResponseCode(), 0, responseBean.getResponseData(), header.getErrorMessage());
        if (listener != null) {
            listener.onMessage(lastMessage);
        }
    }
}
