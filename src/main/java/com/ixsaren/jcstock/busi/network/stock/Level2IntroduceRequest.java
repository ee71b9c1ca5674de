/*
 * Builds the request to /stock/getLevel2Introduce, whose JSON body carries only the header from
 * buildHeader. Replies go to the ErrorMappingListener passed in.
 */
package com.ixsaren.jcstock.busi.network.stock;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class Level2IntroduceRequest extends GzipRequest{
    private static final String path = "/stock/getLevel2Introduce";

    public Level2IntroduceRequest(ErrorMappingListener listener, BaseRequestParams userinfo) {
        super(path, listener, userinfo);
        this.userInfo = userinfo;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();

        Map<String, Object> message = new HashMap<String, Object>();
        message.put("header", header);
        // No request_data key is added, so the body is the header alone.
        return toJson(message);
    }
}
