/*
 * Requests index layout info as gzip JSON, with an optional IndexInfoParam as request_data. Both
 * constructors turn on response caching with setShouldCache(true).
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.IndexInfoParam;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

public class GetIndexInfoRequest extends GzipRequest {
    private static final String PATH = "/layout/getIndexInfo";
    private IndexInfoParam param;

    public GetIndexInfoRequest(ErrorMappingListener listener, BaseRequestParams userInfo) {
        super(PATH, listener, userInfo);
        this.userInfo = userInfo;
        setShouldCache(true);
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        HashMap hashMap = new HashMap();
        hashMap.put("header", header);
        // With the two-argument constructor param stays null and the payload carries only the
        // header.
        if(param != null) {
            hashMap.put("request_data", param);
        }
        return toJson(hashMap);
    }

    public GetIndexInfoRequest(ErrorMappingListener listener, BaseRequestParams userInfo, IndexInfoParam param) {
        super(PATH, listener, userInfo);
        this.userInfo = userInfo;
        this.param = param;
        setShouldCache(true);
    }
}
