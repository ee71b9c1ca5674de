/*
 * Parses the deposit-info reply as DepositeInfo data synchronously and delivers it as a TMessage
 * tagged 381, with the header's code and error text. A null reply is dropped without a callback,
 * and exceptions from parsing are not caught.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.DepositeInfo;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class DepositeInfoResponse extends ErrorMappingListener {
    private String tag = "GetDepositeInfoResponse";

    public DepositeInfoResponse(MessageListener messageListener) {
        super(messageListener, 381);
    }

    @Override
    public void onResponse(String responseString) {
        if (responseString == null) {
            return;
        }
        // Logs under the literal "TAG" rather than the tag field, which is never read in this
        // class.
        LogUtil.error("TAG", responseString);
        ResponseBean responseBean = parseResponse(responseString, DepositeInfo.class, Object.class);
        Header header = responseBean.getHeader();
        message = new TMessage(381, header.getResponseCode(), 0, responseBean.getResponseData(), header.getErrorMessage());
        if (callback != null) {
            message.uuid = uuid;
            callback.onMessage(message);
        }
    }
}
