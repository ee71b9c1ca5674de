/*
 * Builds the news app-channel request. Its JSON body always carries the built header and carries
 * request_data only when a GetNewsParameter was supplied. The two-argument constructor leaves
 * newsParameter null, giving a header-only body, while the three-argument one sets it.
 */
package com.ixsaren.jcstock.busi.network.tag;

import com.ixsaren.jcstock.busi.POJO.GetNewsParameter;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

public class NewsAppChannelRequest extends GzipRequest {

    private static final String PATH = "/news/getAppChannel";

    GetNewsParameter newsParameter = null;

    public NewsAppChannelRequest(SubscribeChannelResponseHandler listener, BaseRequestParams userInfo) {
        super(PATH, listener, userInfo);
        this.userInfo = userInfo;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();

        HashMap<String, Object> map = new HashMap<>();
        map.put("header", header);
        // Skipping the put, rather than mapping the key to null, keeps request_data out of the map
        // entirely when no parameter was given.
        if (newsParameter != null) {
            map.put("request_data", newsParameter);
        }

        return toJson(map);
    }

    public NewsAppChannelRequest(SubscribeChannelResponseHandler listener, BaseRequestParams userInfo, GetNewsParameter parameter) {
        super(PATH, listener, userInfo);
        this.userInfo = userInfo;
        this.newsParameter = parameter;
    }
}
