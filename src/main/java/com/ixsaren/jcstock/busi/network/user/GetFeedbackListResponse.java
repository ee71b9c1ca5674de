/*
 * Turns the feedback-list reply into a type-57 TMessage. The parent's onResponse runs first. The
 * raw string is then parsed again with ProblemFeedback.ProblemFeedbackList as the data type. The
 * listener receives that list along with the server code and error text.
 */
package com.ixsaren.jcstock.busi.network.user;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.ProblemFeedback;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class GetFeedbackListResponse extends ErrorMappingListener {
    public GetFeedbackListResponse(MessageListener callback){
        super(callback);
    }

    @Override
    public void onResponse(String response) {
        super.onResponse(response);

        ResponseBean<ProblemFeedback.ProblemFeedbackList,Object> bean = parseResponse(response, ProblemFeedback.ProblemFeedbackList.class,Object.class);
        Header header = bean.getHeader();

        message = new TMessage(57,
                                header.getResponseCode(),
                                0,bean.getResponseData(),
                                header.getErrorMessage());
        if(callback != null) {
            message.uuid = uuid;
            callback.onMessage(message);
        }
    }
}
