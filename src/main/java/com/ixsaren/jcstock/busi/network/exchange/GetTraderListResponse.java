/*
 * Parses the trader-list reply into TransferTrader data. It forwards the data to the listener as a
 * TMessage with id 374, carrying the header's response code and error message and tagged with the
 * request uuid.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.stocktransfer.TransferTrader;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class GetTraderListResponse extends ErrorMappingListener {
    private String logTag = "GetTraderListResponse";

    public GetTraderListResponse(MessageListener messageListener) {
        super(messageListener, 374);
    }

    @Override
    public void onResponse(String response) {
        // A null reply is dropped without calling the listener. Unlike some sibling responses, the
        // base onResponse is not invoked.
        if(response == null) return;
        ResponseBean<TransferTrader, Object> responedata = parseResponse(response, TransferTrader.class, Object.class);

        Header header = responedata.getHeader();

        message = new TMessage(374, header.getResponseCode(), 0, responedata.getResponseData(), header.getErrorMessage());
        if (callback != null) {
            message.uuid = uuid;
            callback.onMessage(message);
        }
    }
}
