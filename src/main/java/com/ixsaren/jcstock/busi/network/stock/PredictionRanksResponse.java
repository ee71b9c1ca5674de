/*
 * Parses a prediction ranking reply into PredictionRankings on the calling thread and sends the
 * listener a TMessage with id 25. The rank type given at construction goes into the message's
 * third slot, whereas the other listeners put 0 there.
 */
package com.ixsaren.jcstock.busi.network.stock;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.PredictionRanking;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class PredictionRanksResponse extends ErrorMappingListener {

    private String tag = "GetPredictionRanksResponse";
    private int rankType = 0;
    public PredictionRanksResponse(int rankType,MessageListener callback) {
        super(callback, 25);
        this.rankType = rankType;
    }

    @Override
    public void onResponse(String response) {
        LogUtil.info(tag, "onResponse" + response);
        // There is no try block here, so an exception from parseResponse or from reading the
        // header leaves onResponse, and no message is sent.
        ResponseBean responseBean = parseResponse(response, PredictionRanking.PredictionRankings.class, Object.class);
        Header header = responseBean.getHeader();
        message = new TMessage(25, header.getResponseCode(), rankType, responseBean.getResponseData(), header.getErrorMessage());

            if (callback != null) {
                message.uuid = uuid;
                callback.onMessage(message);
            }

    }
}
