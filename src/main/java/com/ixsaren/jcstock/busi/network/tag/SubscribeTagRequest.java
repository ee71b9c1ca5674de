/*
 * Builds the request for the subscribe tags. Its JSON body always holds the built header and holds
 * request_data only when a GetSubScribeTagParam was supplied. The two-argument constructor leaves
 * subscribeTagParam null, so its body is header-only, while the three-argument constructor sets
 * the parameter.
 */
package com.ixsaren.jcstock.busi.network.tag;

import com.ixsaren.jcstock.busi.POJO.GetSubScribeTagParam;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

/**
 * Do:订阅标签请求接口
 */
public class SubscribeTagRequest extends GzipRequest {

    private static final String PATH = "/tag/getSubscribeTag";

    GetSubScribeTagParam subscribeTagParam = null;

    public SubscribeTagRequest(SubscribeTagResponseHandler listener, BaseRequestParams userInfo) {
        super(PATH, listener, userInfo);
        this.userInfo = userInfo;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();

        HashMap<String, Object> map = new HashMap<>();
        map.put("header", header);
        // Leaving the key out, instead of mapping it to null, is what makes the two-argument form
        // header-only.
        if (subscribeTagParam != null) {
            map.put("request_data", subscribeTagParam);
        }

        return toJson(map);
    }

    public SubscribeTagRequest(SubscribeTagResponseHandler listener, BaseRequestParams userInfo, GetSubScribeTagParam parameter) {
        super(PATH, listener, userInfo);
        this.userInfo = userInfo;
        this.subscribeTagParam = parameter;
    }
}
