/*
 * Builds the body for /pms/getExcessEarningsDesc as a JSON map of the base-class header and the
 * caller's PMSRequestParam. The compressed JSON base request sends it, and an
 * ExcessEarningsDescResponseHandler gets the reply.
 */
package com.ixsaren.jcstock.busi.network.pms;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.pms.PMSRequestParam;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.CompressedJsonRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * <b>获取超额收益的说明介绍</b>
 */
public class ExcessEarningsDescRequest extends CompressedJsonRequest {

    private static final String path = "/pms/getExcessEarningsDesc";
    /**
     * Written into the body as request_data without change, even when it is null.
     */
    PMSRequestParam requestParam;

    public ExcessEarningsDescRequest(ExcessEarningsDescResponseHandler receiver, BaseRequestParams session, PMSRequestParam param) {
        super(path, receiver, session);
        this.userInfo = session;
        this.requestParam = param;
    }

    /**
     * <b>方法的功能描述：构造请求体</b>
     * 这里把所有的参数信息全都对应到了成员requestParam中
     */
    @Override
    protected String buildPayload() {
        // The header comes from the base class and is built again on every call.
        Header headerReq = buildHeader();
        Map<String, Object> payload = new HashMap<>();
        payload.put("header", headerReq);
        payload.put("request_data", requestParam);
        // The map holds exactly two keys, header and request_data, and toJson from the base class
        // turns it into the body string.
        return toJson(payload);
    }

    /**
     * This is the same as the three-argument constructor, but it also passes baseUrl to the base
     * request.
     */
    public ExcessEarningsDescRequest(ExcessEarningsDescResponseHandler receiver, BaseRequestParams session, PMSRequestParam param, String baseUrl) {
        super(path, receiver, session, baseUrl);
        this.userInfo = session;
        this.requestParam = param;
    }
}
