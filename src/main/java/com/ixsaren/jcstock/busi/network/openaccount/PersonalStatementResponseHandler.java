/*
 * Handles the personal statement reply. It logs the raw text, parses it into a ResponseBean with
 * PersonalStatements data, and forwards a TMessage of type 1246 to the listener. The message
 * carries the header's response code and error message. The header is read from the parsed bean,
 * and super.onResponse is not called.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.openaccount.PersonalStatements;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;
import listener.MessageListener;

/**
 * get statement create result handle
 *
 */
public class PersonalStatementResponseHandler extends ErrorMappingListener {
    private String logTag = "GetPersonalStatementResponse";

    public PersonalStatementResponseHandler(MessageListener listener) {
        super(listener, 1246);
    }

    @Override
    public void onResponse(String response) {
        LogUtil.info(logTag, "onResponse" + response);
        ResponseBean<PersonalStatements, Object> responseBean = parseResponse(response, PersonalStatements.class, Object.class);
        Header header = responseBean.getHeader();

        // 1246 matches the constructor's value, and the third argument stays 0. The uuid is
        // attached only when a listener exists.
        resultMessage = new TMessage(1246, header.getResponseCode(), 0, responseBean.getResponseData(), header.getErrorMessage());
        if (null != listener) {
            resultMessage.uuid = uuid;
            listener.onMessage(resultMessage);
        }
    }
}
