/*
 * Parses an open-account configuration reply with OpenAccountConfig as the data type and delivers
 * message 1243 with the header's code, error text and parsed data, tagged with this handler's
 * uuid.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.openaccount.OpenAccountConfig;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;
import listener.MessageListener;

public class OpenAccountConfigResponse extends ErrorMappingListener {
    public OpenAccountConfigResponse(MessageListener listener) {
        super(listener, 1243);
    }

    @Override
    public void onResponse(String response) {
        // Parsing starts straight from the raw string, with no base onResponse call and no logging
        // in this handler.
        ResponseBean responseBean = parseResponse(response, OpenAccountConfig.class, Object.class);
        Header header = responseBean.getHeader();
        lastMessage = new TMessage(1243, header.getResponseCode(), 0, responseBean.getResponseData(), header.getErrorMessage());
        if (listener != null) {
            lastMessage.uuid = uuid;
            listener.onMessage(lastMessage);
        }
    }
}
