/*
 * Reports the quit-open-account reply as a TMessage of type 218. After the base class processes
 * the text, only the header's code and error message are used, and no body data is parsed.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import listener.MessageListener;

/**
 * quit open account response handle
 *
 */
public class QuitOpenAccountResponseHandler extends ErrorMappingListener {

    public QuitOpenAccountResponseHandler(MessageListener listener) {
        super(listener, 218);
    }

    @Override
    public void onResponse(String response) {
        super.onResponse(response);
        Header header = getParsedHeader();

        // 0 is passed as the data argument because nothing from the body is read here.
        resultMessage = new TMessage(218, header.getResponseCode(), 0, 0, header.getErrorMessage());
        if (null != listener) {
            resultMessage.uuid = uuid;
            listener.onMessage(resultMessage);
        }
    }

}
