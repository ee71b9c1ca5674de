/*
 * Handles the risk assessment reply. It logs the raw text, parses it into a ResponseBean with
 * Assess data, and sends a TMessage of type 214 to the listener with the header's response code
 * and error message. The header comes from the parsed bean, and super.onResponse is not called.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.openaccount.Assess;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;
import listener.MessageListener;

/**
 * get risk assessment response handle
 *
 */
public class RiskAssessmentResponseHandler extends ErrorMappingListener {
    private String logTag = "GetRiskAssessmentResponse";

    public RiskAssessmentResponseHandler(MessageListener listener) {
        super(listener, 214);
    }

    @Override
    public void onResponse(String response) {
        LogUtil.info(logTag, "onResponse" + response);
        ResponseBean<Assess, Object> responseBean = parseResponse(response, Assess.class, Object.class);
        Header header = responseBean.getHeader();

        // 214 repeats the constructor's value, and the third argument is 0 on every reply. The
        // uuid is attached only when a listener is present.
        resultMessage = new TMessage(214, header.getResponseCode(), 0, responseBean.getResponseData(), header.getErrorMessage());
        if (null != listener) {
            resultMessage.uuid = uuid;
            listener.onMessage(resultMessage);
        }
    }

}
