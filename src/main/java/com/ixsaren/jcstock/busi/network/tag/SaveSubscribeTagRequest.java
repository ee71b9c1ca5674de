/*
 * Sends the user's selected subscribe tags. The body is a JSON map with the built header under
 * "header" and the SubscribeTagReqest from the constructor under "request_data".
 */
package com.ixsaren.jcstock.busi.network.tag;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.SubscribeTagReqest;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

/**
 * Do:标签选中保存服务器
 */
public class SaveSubscribeTagRequest extends GzipRequest {

    private static final String PATH = "/tag/saveUserSubscribeTag";

    SubscribeTagReqest subscribeTagRequest;

    public SaveSubscribeTagRequest(SaveSubscribeTagResponseHandler listener, BaseRequestParams userInfo, SubscribeTagReqest parameter) {
        super(PATH, listener, userInfo);
        this.userInfo = userInfo;
        this.subscribeTagRequest = parameter;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();

        HashMap<String, Object> map = new HashMap<>();
        map.put("header", header);

        // request_data is put unconditionally, so a null parameter is still mapped rather than
        // omitted.
        map.put("request_data", subscribeTagRequest);
        return toJson(map);
    }
}
