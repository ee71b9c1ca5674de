/*
 * Handles the certi audio reply. It logs the raw text, parses it into a ResponseBean with
 * CertiAudioInfo data, and sends a TMessage of type 215 to the listener. The header's response
 * code and error message travel with it. The header is taken from the parsed bean, and
 * super.onResponse is not called.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.openaccount.CertiAudioInfo;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;
import listener.MessageListener;

/**
 * get certi audio result handle
 *
 */
public class CertiAudioResponseHandler extends ErrorMappingListener {
    private String logTag = "GetCertiAudioResponse";

    public CertiAudioResponseHandler(MessageListener listener) {
        super(listener, 215);
    }

    @Override
    public void onResponse(String response) {
        LogUtil.info(logTag, "onResponse" + response);
        ResponseBean<CertiAudioInfo, Object> responseBean = parseResponse(response, CertiAudioInfo.class, Object.class);
        Header header = responseBean.getHeader();

        // 215 repeats the value given to the superclass constructor, and the third argument is
        // always 0. The uuid copied below lets the receiver pair this message with its request.
        resultMessage = new TMessage(215, header.getResponseCode(), 0, responseBean.getResponseData(), header.getErrorMessage());
        if (null != listener) {
            resultMessage.uuid = uuid;
            listener.onMessage(resultMessage);
        }
    }

}
