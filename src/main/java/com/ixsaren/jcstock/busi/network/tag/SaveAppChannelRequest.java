/*
 * Builds the save-app-channel request as a JSON map, with the built header under "header" and the
 * GetNewsParameter from the constructor under "request_data".
 */
package com.ixsaren.jcstock.busi.network.tag;

import com.ixsaren.jcstock.busi.POJO.GetNewsParameter;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

public class SaveAppChannelRequest extends GzipRequest {

    private static final String PATH = "/news/saveAppChannel";

    GetNewsParameter newsParameter;

    public SaveAppChannelRequest(SaveAppChannelResponseHandler listener, BaseRequestParams userInfo, GetNewsParameter parameter) {
        super(PATH, listener, userInfo);
        this.userInfo = userInfo;
        this.newsParameter = parameter;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();

        HashMap<String, Object> map = new HashMap<>();
        map.put("header", header);

        // Unlike NewsAppChannelRequest, the key is put unconditionally, so a null parameter still
        // puts request_data into the map, mapped to null.
        map.put("request_data", newsParameter);
        return toJson(map);
    }
}
