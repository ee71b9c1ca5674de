/*
 * Turns the reply to the specific-user statistics request into a TMessage of type 67, with the
 * data parsed as UserPredictionStatistics2, and hands it to the callback along with the request's
 * uuid.
 */
package com.ixsaren.jcstock.busi.network.userstatistics;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;
import listener.MessageListener;

public class SpecificUserPredictionStatisticsResponseHandler extends ErrorMappingListener {

    private String responseTag = "GetUserPredictionStatisticsResponse";

    public SpecificUserPredictionStatisticsResponseHandler(MessageListener callback) {
        super(callback, 67);
    }

    @Override
    public void onResponse(String response) {
        LogUtil.info(responseTag, "onResponse" + response);
        ResponseBean informationBean = parseResponse(response, UserPredictionStatistics2.class, Object.class);

        Header header = informationBean.getHeader();
        // The message is stored in the inherited message field rather than a local. It is built
        // even when callback is null, in which case only the delivery is skipped.
        message = new TMessage(67, header.getResponseCode(), 0, informationBean.getResponseData(),
                header.getErrorMessage());

        if (callback != null) {
            message.uuid = uuid;
            callback.onMessage(message);
        }
    }
}
