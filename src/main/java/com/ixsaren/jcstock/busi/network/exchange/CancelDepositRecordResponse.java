/*
 * Turns the server's reply to a deposit-record cancellation into a TMessage with id 386 and hands
 * it to the registered MessageListener, tagged with the request uuid. Only the header's response
 * code and error message are passed on.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import listener.MessageListener;

public class CancelDepositRecordResponse extends ErrorMappingListener{
    private String logTag = "CancelDepositRecordResponse";

    public CancelDepositRecordResponse(MessageListener messageListener){
        super(messageListener,386);
    }

    @Override
    public void onResponse(String response) {
        // A null reply is dropped here, so the listener is never called for it.
        if(response == null) return;
        LogUtil.error("TAG", response);
        super.onResponse(response);
        Header header = getHeader2();
        message = new TMessage(386, header.getResponseCode(), 0, 0, header.getErrorMessage());
        if(callback != null){
            message.uuid = uuid;
            callback.onMessage(message);
        }
    }
}
