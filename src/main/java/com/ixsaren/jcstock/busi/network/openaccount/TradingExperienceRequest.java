/*
 * Submits trading-experience answers to /account/submitTradingExperience. buildPayload places the
 * header and the OAAnswers object from the constructor under "header" and "request_data" and
 * returns toJson of the map.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.openaccount.OAAnswers;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.BaseOaRequest;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import java.util.HashMap;

public class TradingExperienceRequest
        extends BaseOaRequest {
    private static final String PATH = "/account/submitTradingExperience";
    private OAAnswers answers;

    public TradingExperienceRequest(ErrorMappingListener jsonResponseHandler, OAAnswers oAAnswers, BaseRequestParams baseRequestParams) {
        super(PATH, jsonResponseHandler, baseRequestParams);
        this.requestInfo = baseRequestParams;
        this.answers = oAAnswers;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        HashMap map = new HashMap();
        map.put("header", header);
        // The OAAnswers object is serialized as given, and a null answers value goes in as a null
        // map entry.
        map.put("request_data", this.answers);
        return toJson(map);
    }
}
