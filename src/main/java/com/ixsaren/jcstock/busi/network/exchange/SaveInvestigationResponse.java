/*
 * Reports the result of saving an investigation. After the base onResponse runs, the reply is
 * logged at info level. A TMessage with id 62 then goes to the listener with the request uuid,
 * holding only the header's response code and error message.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import listener.MessageListener;

public class SaveInvestigationResponse extends ErrorMappingListener {
    private String logTag = "SaveInvestgationResponse";

    public SaveInvestigationResponse(MessageListener messageListener){
        super(messageListener,62);
    }

    @Override
    public void onResponse(String response) {
        super.onResponse(response);
        LogUtil.info(logTag, "onResponse" + response);
        Header header = getHeader2();
        message = new TMessage(62, header.getResponseCode(), 0, 0 , header.getErrorMessage());
        if(callback != null){
            message.uuid = uuid;
            callback.onMessage(message);
        }
    }
}
