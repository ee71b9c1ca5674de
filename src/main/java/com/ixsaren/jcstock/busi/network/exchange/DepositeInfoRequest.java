/*
 * Builds the deposit-info request, which carries only a header with the UA added and no
 * "request_data" entry.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class DepositeInfoRequest extends GzipRequest{
    private final static String path = "/account/getDepositeInfo";

    public DepositeInfoRequest(DepositeInfoResponse responseListener, BaseRequestParams userInfo) {
        super(path, responseListener, userInfo);
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        // The UA comes from the inherited requestInfo.
        header.setUa(requestInfo.getUaInfo());
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("header", header);
        return toJson(map);
    }

}
