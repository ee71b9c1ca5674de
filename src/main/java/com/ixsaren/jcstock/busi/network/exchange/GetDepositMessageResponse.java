/*
 * Parses the deposit-message reply with String as the data type. It forwards a TMessage to the
 * listener keyed by the path string "/deposit/getDepositMessage" rather than a numeric id,
 * carrying the response code, data and error message.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class GetDepositMessageResponse extends ErrorMappingListener {
    private String logTag = "GetUserBindBankStatusResponse";

    public GetDepositMessageResponse(MessageListener messageListener) {
        super(messageListener);
    }

    @Override
    public void onResponse(String response) {
        // A null reply is ignored; otherwise the raw text is logged at error level before parsing.
        if(response == null) return;
        LogUtil.error(logTag, response);
        ResponseBean<String, Object> responedata = parseResponse(response, String.class, Object.class);

        Header header = responedata.getHeader();

        message = new TMessage("/deposit/getDepositMessage", header.getResponseCode(), 0, responedata.getResponseData(), header.getErrorMessage());
        if (callback != null) {
            message.uuid = uuid;
            callback.onMessage(message);
        }
    }
}
