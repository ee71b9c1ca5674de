/*
 * Handles the certificate-audio reply. It logs the raw body, parses the data as VideoEnqueue and
 * delivers a TMessage of type 1239. Unlike the handlers that call super.onResponse, it takes the
 * header straight from the parsed ResponseBean.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.openaccount.VideoEnqueue;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class CertiAudioResponse
        extends ErrorMappingListener {
    private String tag = "GetCertiAudioResponse";

    public CertiAudioResponse(MessageListener messageListener) {
        super(messageListener, 1239);
    }

    @Override
    public void onResponse(String response) {
        LogUtil.info(this.tag, "onResponse" + response);
        ResponseBean bean = parseResponse(response, VideoEnqueue.class, Object.class);
        // The response code is unboxed with intValue below, so the header must carry one before
        // any message can be built.
        Header header = bean.getHeader();
        TMessage message = new TMessage(1239, header.getResponseCode().intValue(), 0, bean.getResponseData(), header.getErrorMessage());
        this.message4 = message;
        if (this.listener != null) {
            message.uuid = this.uuid;
            this.listener.onMessage(message);
        }
    }
}
