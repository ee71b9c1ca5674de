/*
 * Delivers replies to VerifyCodeRequest, which requires this type, as message 203 built from the
 * response header alone.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import listener.MessageListener;

public class EmptyResponse203 extends ErrorMappingListener {
    public EmptyResponse203(MessageListener listener) {
        super(listener, 203);
    }

    @Override
    public void onResponse(String response) {
        super.onResponse(response);
        Header header = getResponseHeader();
        // Keep 203 in step with the value passed to super above; the two are written separately.
        lastMessage = new TMessage(203, header.getResponseCode(), 0, 0, header.getErrorMessage());
        if (listener != null) {
            lastMessage.uuid = uuid;
            listener.onMessage(lastMessage);
        }
    }
}
