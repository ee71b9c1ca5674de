/*
 * Handles the open-account config reply without logging or calling super.onResponse. The body is
 * parsed with OpenAccountConfig as the data type, and a TMessage of type 1241 with the header's
 * response code, the data and the error message goes to the listener.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.openaccount.OpenAccountConfig;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class OpenAccountConfigResponse2
        extends ErrorMappingListener {
    public OpenAccountConfigResponse2(MessageListener messageListener) {
        super(messageListener, 1241);
    }

    @Override
    public void onResponse(String response) {
        ResponseBean bean = parseResponse(response, OpenAccountConfig.class, Object.class);
        Header header = bean.getHeader();
        // The response code is unboxed, so a header with no code fails before any message is
        // built.
        TMessage message = new TMessage(1241, header.getResponseCode().intValue(), 0, bean.getResponseData(), header.getErrorMessage());
        this.message4 = message;
        if (this.listener != null) {
            message.uuid = this.uuid;
            this.listener.onMessage(message);
        }
    }
}
