/*
 * Handles the reply to the transfer-apply save (see TransferApplyRequest) using only the header
 * from getHeader2(), read after the superclass has seen the string. The TMessage, tagged 383, has
 * 0 for data and carries the header's error info as well as its error message. A null reply is
 * ignored.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import listener.MessageListener;

public class TransferBankInfoResponse extends ErrorMappingListener {

    private String tag = "GetTransferBankResponse";

    public TransferBankInfoResponse(MessageListener messageListener) {
        super(messageListener, 383);
    }

    @Override
    public void onResponse(String responseString) {
        if (responseString == null) {
            return;
        }
        LogUtil.error("TAG", responseString);
        super.onResponse(responseString);

        Header header = getHeader2();
        message = new TMessage(383, header.getResponseCode(), 0, 0, header.getErrorMessage(), header.getErrorInfo());
        if (callback != null) {
            message.uuid = uuid;
            callback.onMessage(message);
        }
    }
}
