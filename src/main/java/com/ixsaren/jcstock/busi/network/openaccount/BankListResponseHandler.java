/*
 * Handles the bank list reply. It logs the raw text, parses it into a ResponseBean with Banks
 * data, and forwards a TMessage of type 1233 with the header's code and error message to the
 * listener. It does not call super.onResponse, and it reads the header straight from the parsed
 * bean.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.openaccount.Banks;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;
import listener.MessageListener;

/**
 * get bank list result handle
 *
 */
public class BankListResponseHandler extends ErrorMappingListener {
    private String logTag = "GetBankListResponse";

    public BankListResponseHandler(MessageListener listener) {
        super(listener, 1233);
    }

    @Override
    public void onResponse(String response) {
        LogUtil.info(logTag, "onResponse" + response);
        ResponseBean<Banks, Object> responseBean = parseResponse(response, Banks.class, Object.class);
        Header header = responseBean.getHeader();

        // The type 1233 matches the value given to the superclass constructor, and the third
        // argument is always 0 for this reply.
        resultMessage = new TMessage(1233, header.getResponseCode(), 0, responseBean.getResponseData(), header.getErrorMessage());
        if (null != listener) {
            resultMessage.uuid = uuid;
            listener.onMessage(resultMessage);
        }
    }

}
