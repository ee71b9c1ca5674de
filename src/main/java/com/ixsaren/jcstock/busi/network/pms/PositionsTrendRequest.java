/*
 * Builds the position-trend request for /pms/getPositonsTrend as a JSON map of the base-class
 * header and the caller's PMSRequestParam. It is sent through the compressed JSON base request,
 * and PositionTrendResponseHandler receives the reply. Both constructors set the same fields, and
 * the four-argument one also gives the base request a URL.
 */
package com.ixsaren.jcstock.busi.network.pms;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.pms.PMSRequestParam;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.CompressedJsonRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * <b>查询持仓走势的请求类</b>
 */
public class PositionsTrendRequest extends CompressedJsonRequest {

    private static final String path = "/pms/getPositonsTrend";
    /**
     * Put into the body as request_data without change.
     */
    PMSRequestParam requestParam;

    public PositionsTrendRequest(PositionTrendResponseHandler receiver, BaseRequestParams session, PMSRequestParam param) {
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
        Header headerReq = buildHeader();
        Map<String, Object> payload = new HashMap<>();
        payload.put("header", headerReq);
        payload.put("request_data", requestParam);
        // toJson from the base class turns the two-entry map into the body string.
        return toJson(payload);
    }

    /**
     * This is identical to the three-argument constructor apart from passing baseUrl on to the base
     * request.
     */
    public PositionsTrendRequest(PositionTrendResponseHandler receiver, BaseRequestParams session, PMSRequestParam param, String baseUrl) {
        super(path, receiver, session, baseUrl);
        this.userInfo = session;
        this.requestParam = param;
    }
}
