/*
 * Converts the certi result reply into a TMessage of type 217 with CertiResult data. The base
 * class processes the text first. The code and error message come from the header it parsed, and
 * the listener receives the message along with the inherited uuid.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.openaccount.CertiResult;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;
import listener.MessageListener;

/**
 * get certi result handle
 *
 */
public class CertiResultResponseHandler extends ErrorMappingListener {

    public CertiResultResponseHandler(MessageListener listener) {
        super(listener, 217);
    }

    @Override
    public void onResponse(String response) {
        super.onResponse(response);
        ResponseBean<CertiResult, Object> responseBean = parseResponse(response, CertiResult.class, Object.class);
        // The header comes from getParsedHeader(), which depends on the super.onResponse call made
        // above.
        Header header = getParsedHeader();

        resultMessage = new TMessage(217, header.getResponseCode(), 0, responseBean.getResponseData(), header.getErrorMessage());
        if (null != listener) {
            resultMessage.uuid = uuid;
            listener.onMessage(resultMessage);
        }
    }

}
