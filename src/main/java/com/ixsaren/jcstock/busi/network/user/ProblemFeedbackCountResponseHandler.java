/*
 * Parses the problem-feedback count reply into a TMessage with code 124 carrying a
 * ProblemfeedbackCount, then passes it, tagged with uuid, to the callback on the calling thread.
 */
package com.ixsaren.jcstock.busi.network.user;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.ProblemfeedbackCount;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class ProblemFeedbackCountResponseHandler extends ErrorMappingListener {

    public ProblemFeedbackCountResponseHandler(MessageListener callback) {
        super(callback);
    }

    @Override
    public void onResponse(String response) {
        // An exception, including one from super.onResponse, reaches the callback as a failure
        // (99999) unless the reply was already delivered.
        try {
            super.onResponse(response);

            ResponseBean<ProblemfeedbackCount, Object> responseBean;
            responseBean = parseResponse(response, ProblemfeedbackCount.class, Object.class);
            // A null bean returns without telling the callback, unlike an exception, which is
            // reported below.
            if (responseBean == null) {
                return;
            }
            Header header = responseBean.getHeader();
            // The response code and error text come from the header, and the third argument is
            // always 0.
            message = new TMessage(124, header.getResponseCode(), 0, responseBean.getResponseData(), header.getErrorMessage());

            if(callback != null) {
                message.uuid = uuid;
                callback.onMessage(message);
            }
        } catch (Exception ignored) {
            // The message == null test stops a second delivery when the throw came from inside
            // onMessage, after the message was already built.
            if (message == null && callback != null) {
                message = new TMessage(124, 99999, 0, null, null);
                message.uuid = uuid;
                callback.onMessage(message);
            }
        }
    }
}
