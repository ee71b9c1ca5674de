/*
 * Parses the reply into a DepositBankDetail.DepositBankList synchronously, on whatever thread
 * calls onResponse, and passes a TMessage with id 363 to the callback. A null body is dropped
 * without any callback.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.DepositBankDetail;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class FindDepositBankResponse extends ErrorMappingListener {

    private String responseName = "FindDepositBankResponse";

    public FindDepositBankResponse(MessageListener callback) {
        super(callback, 363);
    }

    @Override
    public void onResponse(String result) {
        if (result == null)
            return;
        LogUtil.error("TAG", result);
        // Nothing here catches exceptions, so a throw from parseResponse or a null header leaves
        // onResponse and no message is delivered.
        ResponseBean responseBean = parseResponse(result, DepositBankDetail.DepositBankList.class, Object.class);
        Header header = responseBean.getHeader();
        message = new TMessage(363,
                header.getResponseCode(), 0, responseBean.getResponseData(), header.getErrorMessage());
        if (callback != null) {
            message.uuid = uuid;
            callback.onMessage(message);
        }
    }
}
