/*
 * Turns the reply to the transfer-apply check into a TMessage for the callback. A null reply is
 * dropped with no callback. Otherwise the string is logged, handed to the superclass, then parsed
 * with String as the data type.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class CheckTransferApplyResponse extends ErrorMappingListener {

    private String tag = "CheckTransferApplyResponse";

    public CheckTransferApplyResponse(MessageListener messageListener) {
        super(messageListener);
    }

    @Override
    public void onResponse(String responseString) {
        if (responseString == null) {
            return;
        }
        LogUtil.error("TAG", responseString);
        super.onResponse(responseString);

        ResponseBean responseBean = parseResponse(responseString, String.class, Object.class);
        // The response code and error text come from getHeader2(), which is read after
        // super.onResponse has seen the string, not from the parsed bean.
        Header header = getHeader2();
        // The message is labeled with the endpoint path instead of a numeric tag, and the
        // constructor passes no number to the superclass.
        message = new TMessage("/transfer/checkTransferApply", header.getResponseCode(), 0, responseBean.getResponseData(), header.getErrorMessage());
        if (callback != null) {
            message.uuid = uuid;
            callback.onMessage(message);
        }
    }
}
