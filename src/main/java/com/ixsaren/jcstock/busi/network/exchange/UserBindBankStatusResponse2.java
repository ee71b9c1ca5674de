/*
 * Parses the reply into a UserBindBankStatusBean on the calling thread and passes it to the
 * callback. A null body returns without any callback.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.UserBindBankStatusBean;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class UserBindBankStatusResponse2 extends ErrorMappingListener {
    private String responseName = "GetUserBindBankStatusResponse";

    public UserBindBankStatusResponse2(MessageListener callback) {
        // Unlike its siblings, this listener passes no numeric id to the base constructor.
        super(callback);
    }

    @Override
    public void onResponse(String result) {
        if (result == null)
            return;
        LogUtil.error(responseName, result);
        ResponseBean responseBean = parseResponse(result, UserBindBankStatusBean.class, Object.class);
        Header header = responseBean.getHeader();
        // The message is keyed by a path string instead of a numeric id, and that string matches
        // the path in UserBindBankStatusRequest. Receivers that match on it must change together
        // with that path.
        message = new TMessage("/transfer/GetUserBindBankStatus", header.getResponseCode(), 0,
                responseBean.getResponseData(), header.getErrorMessage());
        if (callback != null) {
            message.uuid = uuid;
            callback.onMessage(message);
        }
    }
}
