/*
 * Handles the videoDequeue reply. It logs the raw text under its own tag, parses it into a
 * ResponseBean with VideoEnqueue data, and forwards a TMessage of type 1240 to the listener. The
 * header's response code and error message go with it. The header comes from the parsed bean, and
 * super.onResponse is not called.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.openaccount.VideoEnqueue;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;
import listener.MessageListener;

/**
 * accept video enqueue result handle
 *
 */
public class VideoDequeueResponseHandler extends ErrorMappingListener {
    private String logTag = "quitVideoEnqueueResponse";

    public VideoDequeueResponseHandler(MessageListener listener) {
        super(listener, 1240);
    }

    @Override
    public void onResponse(String response) {
        LogUtil.info(logTag, "onResponse" + response);
        ResponseBean<VideoEnqueue, Object> responseBean = parseResponse(response, VideoEnqueue.class, Object.class);
        Header header = responseBean.getHeader();

        // 1240 matches the constructor's value, and the third argument is always 0.
        resultMessage = new TMessage(1240, header.getResponseCode(), 0, responseBean.getResponseData(), header.getErrorMessage());
        if (null != listener) {
            resultMessage.uuid = uuid;
            listener.onMessage(resultMessage);
        }
    }

}
