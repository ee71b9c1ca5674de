/*
 * Handles the stock-transfer submit response on the calling thread, with no AsyncTask. The text is
 * parsed into a TrancsferResult, turned into a TMessage with the header's code and error text,
 * stamped with the uuid and passed to the listener.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.stocktransfer.TrancsferResult;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class SubmitStockTransferResponseHandler extends ErrorMappingListener {
    private String logTag = "SubmitStockTransferResponse";
    public SubmitStockTransferResponseHandler(MessageListener callback) {
        super(callback, 376);
    }

    @Override
    public void onResponse(String data) {
        // A null response returns early, so the listener is not called for it. Nothing here
        // catches a parse exception, so one thrown by parseResponse reaches the caller of
        // onResponse.
        if(data == null){
            return;
        }
        ResponseBean resbean = parseResponse(data,
                TrancsferResult.class, Object.class);
        Header head = resbean.getHeader();
        message = new TMessage(
                376,
                head.getResponseCode(), 0, resbean.getResponseData(),
                head.getErrorMessage());
        if (callback != null && message != null) {
            message.uuid = uuid;
            callback.onMessage(message);
        }
    }
}
