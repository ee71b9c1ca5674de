/*
 * Handles the reply that lists questions to answer. It logs the body, parses the data as Problems
 * and delivers it in a TMessage of type 209 with the header's response code and error message. The
 * header comes from the parsed bean, without a call to super.onResponse.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.openaccount.Problems;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class NeedAnswerResponse
        extends ErrorMappingListener {
    private String tag = "GetNeedAnswerResponse";

    public NeedAnswerResponse(MessageListener messageListener) {
        super(messageListener, 209);
    }

    @Override
    public void onResponse(String response) {
        LogUtil.info(this.tag, "onResponse" + response);
        ResponseBean bean = parseResponse(response, Problems.class, Object.class);
        Header header = bean.getHeader();
        TMessage message = new TMessage(209, header.getResponseCode().intValue(), 0, bean.getResponseData(), header.getErrorMessage());
        // message4 is set before the listener check, so it holds the result even when no listener
        // is attached.
        this.message4 = message;
        if (this.listener != null) {
            message.uuid = this.uuid;
            this.listener.onMessage(message);
        }
    }
}
