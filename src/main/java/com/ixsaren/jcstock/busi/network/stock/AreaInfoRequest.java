/*
 * Builds a request to the area info path whose body carries only the header from buildHeader, with
 * no request_data entry; the listener passed in receives the reply.
 */
package com.ixsaren.jcstock.busi.network.stock;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class AreaInfoRequest extends GzipRequest {

    private static final String PATH = "/stock/findAreaInfo";

    /**
     * 查询地址信息
     *
     * @param responseListener
     */
    public AreaInfoRequest(ErrorMappingListener responseListener, BaseRequestParams userInfo) {
        super(PATH, responseListener, userInfo);
        this.userInfo = userInfo;
    }

    @Override
    protected String buildPayload() {
        // There are no request parameters, so the header is the only key in the map.
        Header header = buildHeader();

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("header", header);

        return toJson(map);
    }

}
