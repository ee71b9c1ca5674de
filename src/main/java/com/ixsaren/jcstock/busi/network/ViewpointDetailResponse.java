/*
 * Parses a viewpoint detail reply on the calling thread into ResponseBean<ViewpointDetail,
 * Object>. It delivers a TMessage with code 12, the header's result code and error text, and the
 * detail data.
 */
package com.ixsaren.jcstock.busi.network;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.ViewpointDetail;
import com.ixsaren.jcstock.busi.service.ViewpointService;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class ViewpointDetailResponse extends ErrorMappingListener {

    private String responseName = "GetViewPointDetailResponse";


    public ViewpointDetailResponse(ViewpointService viewPointService, MessageListener callback) {
        // The one-argument parent constructor leaves requestCode at 0, so messages built by
        // onErrorResponse carry 0.
        super(callback);
    }

    @Override
    public void onResponse(String response) {
        LogUtil.info(responseName, "onResponse" + response);

        try {
            ResponseBean<ViewpointDetail, Object> resp = parseResponse(response, ViewpointDetail.class, Object.class);
            Header header = resp.getHeader();
            TMessage result = new TMessage(12, header.getResponseCode(), 0, resp.getResponseData(), header.getErrorMessage());
            message = result;
            if (null != callback) {
                result.uuid = uuid;
                callback.onMessage(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback 99999 message is sent only while message is still null. An exception
            // from callback.onMessage after message was set therefore causes no second delivery.
            if (message == null && callback != null) {
                message = new TMessage(12, 99999, 0, null, null);
                message.uuid = uuid;
                callback.onMessage(message);
            }
        }

    }
}
