package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.openaccount.VerifyCode;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;
import listener.MessageListener;

public class VerifyCodeResponse extends ErrorMappingListener {

    public VerifyCodeResponse(MessageListener listener) {
        // The base handler gets message code 125 too, so a network error reaches the listener
        // under the same code as a reply.
        super(listener, 125);
    }

    @Override
    public void onResponse(String response) {
        super.onResponse(response);
        // The response_data is parsed as VerifyCode and forwarded as the message data.
        ResponseBean responseBean = parseResponse(response, VerifyCode.class, Object.class);
        Header header = responseBean.getHeader();
        lastMessage = new TMessage(125, header.getResponseCode(), 0, responseBean.getResponseData(), header.getErrorMessage());
        if (listener != null) {
            lastMessage.uuid = uuid;
            listener.onMessage(lastMessage);
        }
    }
}
