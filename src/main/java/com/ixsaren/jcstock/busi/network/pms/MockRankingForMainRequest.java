/*
 * Requests the main mock ranking list from /mockinfo/getMockRankingForMain with a body that
 * carries only the header. It also marks the request as cacheable so the base request layer may
 * reuse a stored reply.
 */
package com.ixsaren.jcstock.busi.network.pms;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class MockRankingForMainRequest extends GzipRequest {
	private static final String path = "/mockinfo/getMockRankingForMain";

	public MockRankingForMainRequest(MockRankingForMainResponseHandler receiver, BaseRequestParams session) {
        super(path, receiver, session);
        this.setShouldCache(true);
        this.userInfo = session;
    }

    /**
     * 
     * <b>方法的功能描述：构造请求体</b>
     */
    @Override
    protected String buildPayload() {
        Header headerReq = buildHeader();
        Map<String, Object> payload = new HashMap<String, Object>();
        payload.put("header", headerReq);
        // The map has no request_data entry, so the body is the header alone.
        return toJson(payload);
    }
}
