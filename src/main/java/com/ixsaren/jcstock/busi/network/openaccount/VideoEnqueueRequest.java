/*
 * Posts to /account/videoEnqueue a map of the shared header and the VideoEnqueue object under
 * request_data, serialized by the inherited toJson.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.openaccount.VideoEnqueue;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.BaseOaRequest;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import java.util.HashMap;

public class VideoEnqueueRequest extends BaseOaRequest {
    private static final String path = "/account/videoEnqueue";

    private VideoEnqueue videoEnqueue;

    /**
     * The VideoEnqueue payload is the last argument, after the request params, unlike in the
     * VerifyCode-based requests.
     */
    public VideoEnqueueRequest(ErrorMappingListener handler, BaseRequestParams requestParams, VideoEnqueue videoEnqueue) {
        super(path, handler, requestParams);
        this.videoEnqueue = videoEnqueue;
    }

    @Override
    protected String buildPayload() {
        Header header = getHeader();
        HashMap map = new HashMap();
        map.put("header", header);
        map.put("request_data", videoEnqueue);
        return toJson(map);
    }
}
