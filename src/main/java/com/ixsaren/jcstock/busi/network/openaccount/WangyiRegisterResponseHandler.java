/*
 * Handles the wangyiRegister reply. It logs the raw text, parses it into a ResponseBean with
 * VideoWangyiAccountParam data, and sends a TMessage of type 1247 to the listener. The message
 * carries the header's response code and error message. The header is read from the parsed bean,
 * and super.onResponse is not called.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.openaccount.VideoWangyiAccountParam;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;
import listener.MessageListener;

public class WangyiRegisterResponseHandler extends ErrorMappingListener {


    private String logTag = "GetRegistWangYiAccountResponse";

    public WangyiRegisterResponseHandler(MessageListener listener) {
        super(listener, 1247);
    }

    @Override
    public void onResponse(String response) {
        LogUtil.info(logTag, "onResponse" + response);
        ResponseBean<VideoWangyiAccountParam, Object> responseBean = parseResponse(response, VideoWangyiAccountParam.class, Object.class);
        Header header = responseBean.getHeader();

        // 1247 repeats the value given to the superclass constructor, and the third argument is 0.
        // The uuid lets the receiver match this reply to its request.
        resultMessage = new TMessage(1247, header.getResponseCode(), 0, responseBean.getResponseData(), header.getErrorMessage());
        if (null != listener) {
            resultMessage.uuid = uuid;
            listener.onMessage(resultMessage);
        }

    }
}
