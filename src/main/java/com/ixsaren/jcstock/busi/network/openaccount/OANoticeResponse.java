/*
 * Handles the open-account notice reply. The body is logged, parsed with OANotice as the data
 * type, and sent as a TMessage of type 200 carrying the data, the header's response code and the
 * error message. Like CertiAudioResponse, it reads the header from the ResponseBean and skips
 * super.onResponse.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.openaccount.OANotice;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class OANoticeResponse
        extends ErrorMappingListener {
    private String tag = "GetOANoticeResponse";

    public OANoticeResponse(MessageListener messageListener) {
        super(messageListener, 200);
    }

    @Override
    public void onResponse(String response) {
        LogUtil.info(this.tag, "onResponse" + response);
        ResponseBean bean = parseResponse(response, OANotice.class, Object.class);
        Header header = bean.getHeader();
        TMessage message = new TMessage(200, header.getResponseCode().intValue(), 0, bean.getResponseData(), header.getErrorMessage());
        this.message4 = message;
        if (this.listener != null) {
            message.uuid = this.uuid;
            this.listener.onMessage(message);
        }
    }
}
