/*
 * Handles the invite-code reply: after the base handler sees the raw string, it logs it, parses
 * the body with VerifyCode as the data type, and passes message 1248 with the header's code, error
 * text and parsed data to the listener.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.openaccount.VerifyCode;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;
import listener.MessageListener;

public class InviteCodeResponse extends ErrorMappingListener {
    private String tag = "GetInviteCodeResponse";

    public InviteCodeResponse(MessageListener listener) {
        super(listener, 1248);
    }

    @Override
    public void onResponse(String response) {
        super.onResponse(response);
        LogUtil.info(tag, "onResponse" + response);
        // VerifyCode is reused as the reply data type; InviteCodeRequest sends the same class.
        ResponseBean responseBean = parseResponse(response, VerifyCode.class, Object.class);
        Header header = responseBean.getHeader();
        lastMessage = new TMessage(1248, header.getResponseCode(), 0, responseBean.getResponseData(), header.getErrorMessage());
        if (listener != null) {
            listener.onMessage(lastMessage);
        }
    }
}
