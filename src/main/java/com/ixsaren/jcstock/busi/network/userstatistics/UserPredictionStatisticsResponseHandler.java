/*
 * Turns the statistics reply into a TMessage of type 26, with the data parsed as
 * UserPredictionStatistics.PredictionStatisticsList, and passes it to the callback with the
 * request's uuid.
 */
package com.ixsaren.jcstock.busi.network.userstatistics;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.UserPredictionStatistics;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;
import listener.MessageListener;

public class UserPredictionStatisticsResponseHandler extends ErrorMappingListener {

    private String responseTag = "GetUserPredictionStatisticsResponse";

    public UserPredictionStatisticsResponseHandler(MessageListener callback) {
        super(callback, 26);
    }

    @Override
    public void onResponse(String response) {
        LogUtil.info(responseTag, "onResponse" + response);
        ResponseBean informationBean = parseResponse(response, UserPredictionStatistics.PredictionStatisticsList.class, Object.class);

        Header header = informationBean.getHeader();
        // Unlike the specific-user handler, the message here is a local and is built only when a
        // callback exists, so the inherited message field is left untouched.
        if(callback != null) {
            TMessage message = new TMessage(26, header.getResponseCode(), 0, informationBean.getResponseData(),
                    header.getErrorMessage());
            message.uuid = uuid;

            callback.onMessage(message);
        }
    }
}
