/*
 * Same steps as OAProblemsResponse, also tagged 1234. The base onResponse runs first, the data is
 * parsed as OAProblems, and the code and error text are taken from getHeader2. The message is then
 * stamped with the uuid and passed to the listener when one is set.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.openaccount.OAProblems;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;
import listener.MessageListener;

/**
 * Response for 1234
 */
public class OAProblemsResponseAlt extends ErrorMappingListener {
    public OAProblemsResponseAlt(MessageListener listener) {
        super(listener, 1234);
    }

    @Override
    public void onResponse(String response) {
        // Base handling first, then the local parse and the getHeader2 read, in that order.
        super.onResponse(response);
        ResponseBean responseBean = parseResponse(response, OAProblems.class, Object.class);
        Header header = getHeader2();
        message = new TMessage(1234, header.getResponseCode(), 0
                , responseBean.getResponseData()
                , header.getErrorMessage());
        if (listener != null) {
        	 message.uuid = uuid;
            listener.onMessage(message);
        }
    }
}
