/*
 * Handles a prediction-list reply: it logs the raw text, parses the data as a
 * PredictionInfo.PredictionList, records the header's system time in shared AppState and sends a
 * TMessage with type code 50 to the listener.
 */
package com.ixsaren.jcstock.busi.network;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.PredictionInfo;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.service.StockRequestFactory;
import com.ixsaren.jcstock.common.AppState;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;
import listener.MessageListener;

public class GetPredictionResponse extends ErrorMappingListener {
    private String logTag = "GetPredictionResponse";

    public GetPredictionResponse(StockRequestFactory factory, MessageListener callback) {
        super( callback, 50);
    }

    @Override
    public void onResponse(String response) {

        LogUtil.info(logTag, "onResponse" + response);

        ResponseBean body = parseResponse(response, PredictionInfo.PredictionList.class, Object.class);
        Header head = body.getHeader();
        // AppState.userIdB is global, so every reply overwrites it with the latest server system
        // time.
        AppState.userIdB = head.getSystemTime();
        // A local message is built here and the inherited message field is left untouched.
        TMessage message = new TMessage(50, head.getResponseCode(), 0, body.getResponseData(),
                head.getErrorMessage());
        if (callback != null) {
            message.uuid = uuid;
            callback.onMessage(message);
        }
    }

}
