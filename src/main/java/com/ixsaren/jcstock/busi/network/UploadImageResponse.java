/*
 * Parses an image-upload reply into an ImageItem.ImageItemList and sends it to the listener as a
 * TMessage with type code 16 and the header's response code and error message.
 */
package com.ixsaren.jcstock.busi.network;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.ImageItem;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;
import listener.MessageListener;

public class UploadImageResponse extends ErrorMappingListener {

    private static final String LOG_TAG = "UploadImageResponse";

    public UploadImageResponse(MessageListener callback) {
        super(callback);
    }


    @Override
    public void onResponse(String response) {
        LogUtil.info(LOG_TAG, "onResponse: " + response);
        ResponseBean body = parseResponse(response, ImageItem.ImageItemList.class, Object.class);
        // The header is taken from the parsed body rather than from getHeader2.
        Header head = body.getHeader();
        message = new TMessage(16, head.getResponseCode(), 0, body.getResponseData(),
                head.getErrorMessage());
        if (callback != null) {
            message.uuid = uuid;
            callback.onMessage(message);
        }
    }
}
