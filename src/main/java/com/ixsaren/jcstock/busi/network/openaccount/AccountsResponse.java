/*
 * Handles the reply to an accounts query. It first lets ErrorMappingListener process the body,
 * then parses the response data as Accounts. It then passes a TMessage of type 1236, carrying the
 * header's response code, the data and the error message, to the MessageListener.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.openaccount.Accounts;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class AccountsResponse
        extends ErrorMappingListener {
    public AccountsResponse(MessageListener messageListener) {
        super(messageListener, 1236);
    }

    @Override
    public void onResponse(String response) {
        super.onResponse(response);
        ResponseBean bean = parseResponse(response, Accounts.class, Object.class);
        Header header = getHeader2();
        TMessage message = new TMessage(1236, header.getResponseCode().intValue(), 0, bean.getResponseData(), header.getErrorMessage());
        // message4 keeps the last message even when no listener is set, and the uuid is copied
        // onto it only just before delivery.
        this.message4 = message;
        if (this.listener != null) {
            message.uuid = this.uuid;
            this.listener.onMessage(message);
        }
    }
}
