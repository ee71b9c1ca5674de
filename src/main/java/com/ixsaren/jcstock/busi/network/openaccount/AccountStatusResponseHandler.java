/*
 * Turns a raw server reply into a TMessage of type 213 that carries AccountStatus data, and hands
 * it to the MessageListener given at construction. The base ErrorMappingListener sees the text
 * first. The body is then parsed here, but the response code and error message come from the
 * header the base class exposes through getParsedHeader.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.openaccount.AccountStatus;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;
import listener.MessageListener;

/**
 * get account status response handle
 *
 */
public class AccountStatusResponseHandler extends ErrorMappingListener {

    public AccountStatusResponseHandler(MessageListener listener) {
        super(listener, 213);
    }

    @Override
    public void onResponse(String response) {
        super.onResponse(response);
        ResponseBean<AccountStatus, Object> responseBean = parseResponse(response, AccountStatus.class, Object.class);
        // The header comes from the base class rather than from responseBean, so super.onResponse
        // must run before this line.
        Header header = getParsedHeader();

        resultMessage = new TMessage(213, header.getResponseCode(), 0,
                responseBean.getResponseData(), header.getErrorMessage());
        if (null != listener) {
            // The inherited uuid is copied onto the message so the receiver can match it to its
            // request. With no listener, the message is only kept in resultMessage.
            resultMessage.uuid = uuid;
            listener.onMessage(resultMessage);
        }
    }

}
