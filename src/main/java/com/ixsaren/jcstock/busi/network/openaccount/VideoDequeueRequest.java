/*
 * Describes a call to /account/videoDequeue. The JSON body holds a "header" from buildHeader() and
 * a "request_data" entry carrying the VideoEnqueue object given at construction. The constructor
 * takes requestInfo before videoEnqueue and passes requestInfo only to super.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.openaccount.VideoEnqueue;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.BaseOaRequest;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import java.util.HashMap;
import java.util.Map;

/**
 * accept video enqueue result {@link //com//ixsaren//jcstock//busi//POJO//openaccount//VideoEnqueue}
 *
 */
public class VideoDequeueRequest extends BaseOaRequest {

    private final static String requestPath = "/account/videoDequeue";

    private VideoEnqueue videoEnqueue;

    public VideoDequeueRequest(ErrorMappingListener responseHandler, BaseRequestParams requestInfo, VideoEnqueue videoEnqueue) {
        super(requestPath, responseHandler, requestInfo);
        // Only the reference is stored, so the object's state at buildPayload time is what gets
        // serialized.
        this.videoEnqueue = videoEnqueue;
    }

    @Override
    protected String buildPayload() {

        Header header = buildHeader();

        Map<String, Object> requestMap = new HashMap<String, Object>();
        requestMap.put("header", header);
        // The VideoEnqueue is sent under the same "request_data" key the other requests in this
        // package use.
        requestMap.put("request_data", videoEnqueue);

        return toJson(requestMap);
    }
}
