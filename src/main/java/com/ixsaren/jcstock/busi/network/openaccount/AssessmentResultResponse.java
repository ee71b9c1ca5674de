/*
 * Handles the risk-assessment reply. After ErrorMappingListener's own onResponse, the data is
 * parsed as AssessmentResult and sent as a TMessage of type 210 with the header's response code
 * and error message. RiskAssessmentRequest takes this class as its listener.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.openaccount.AssessmentResult;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class AssessmentResultResponse
        extends ErrorMappingListener {
    public AssessmentResultResponse(MessageListener messageListener) {
        super(messageListener, 210);
    }

    @Override
    public void onResponse(String response) {
        super.onResponse(response);
        ResponseBean bean = parseResponse(response, AssessmentResult.class, Object.class);
        // The header is read through getHeader2 after super.onResponse, not from bean.getHeader()
        // as in some sibling handlers.
        Header header = getHeader2();
        TMessage message = new TMessage(210, header.getResponseCode().intValue(), 0, bean.getResponseData(), header.getErrorMessage());
        this.message4 = message;
        if (this.listener != null) {
            message.uuid = this.uuid;
            this.listener.onMessage(message);
        }
    }
}
