/*
 * Parses the reply into an UpgradeResult on the calling thread and passes a TMessage with id 371
 * to the callback. The same 371 is given to the superclass.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.UpgradeResult;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;
import listener.MessageListener;

public class MarketChangeResponse extends ErrorMappingListener {
    private String logTag = "GetMarketChangeResponse";

    public MarketChangeResponse(MessageListener callback) {
        super(callback, 371);
    }

    @Override
    public void onResponse(String response) {
        // A null reply ends here without any callback.
        if (response == null) return;
        LogUtil.error(logTag, response);

        ResponseBean<UpgradeResult, Object> res = parseResponse(response, UpgradeResult.class, Object.class);
        Header header = res.getHeader();
        message = new TMessage(371, header.getResponseCode(), 0, res.getResponseData(), header.getErrorMessage());

        // Without a callback the message is still built and stored in the inherited field.
        if (callback != null) {
            message.uuid = uuid;
            callback.onMessage(message);
        }
    }

}
