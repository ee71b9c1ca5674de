/*
 * Handles the reply to the video-enqueue request: it logs the raw string, parses it with
 * VideoEnqueue as the data type, and delivers message 1238 holding the header's code, error text
 * and parsed data, stamped with this handler's uuid.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.openaccount.VideoEnqueue;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;
import listener.MessageListener;

public class VideoEnqueueResponse extends ErrorMappingListener {
    private String tag = "GetCertiAudioResponse";

    public VideoEnqueueResponse(MessageListener listener) {
        super(listener, 1238);
    }

    @Override
    public void onResponse(String response) {
        LogUtil.info(tag, "onResponse" + response);
        // VideoEnqueue serves as both the request payload type in VideoEnqueueRequest and the
        // reply data type here.
        ResponseBean responseBean = parseResponse(response, VideoEnqueue.class, Object.class);
        Header header = responseBean.getHeader();
        lastMessage = new TMessage(1238, header.getResponseCode(), 0, responseBean.getResponseData(), header.getErrorMessage());
        if (listener != null) {
            lastMessage.uuid = uuid;
            listener.onMessage(lastMessage);
        }
    }
}
