/*
 * Parses the frequently used bank list, an array of FrenquentlyBank, and delivers it as a TMessage
 * with code 384. Unlike the task-based handlers, it parses and delivers directly in onResponse on
 * the calling thread.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.FrenquentlyBank;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

/**
 * 可打款银行
 * GetTransferBankResponse
 *
 */
public class TransferBankHandler extends ErrorMappingListener {
    private String responseName = "GetTransferBankResponse";

    public TransferBankHandler(MessageListener callback) {
        super(callback, 384);
    }

    @Override
    public void onResponse(String response) {
        // A null response returns before any message is built, so the listener gets nothing.
        if (response == null) {
            return;
        }
        LogUtil.error("TAG", response);
        // There is no catch here, so an exception from parsing or a missing header leaves
        // onResponse without calling the listener.
        ResponseBean responseBean = parseResponse(response, FrenquentlyBank[].class, Object.class);
        Header head = responseBean.getHeader();
        message = new TMessage(384, head.getResponseCode(), 0, responseBean.getResponseData(), head.getErrorMessage());
        if (callback != null) {
            message.uuid = uuid;
            callback.onMessage(message);
        }
    }
}
