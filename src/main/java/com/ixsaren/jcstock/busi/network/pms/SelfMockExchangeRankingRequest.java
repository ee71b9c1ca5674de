/*
 * Requests the user's own mock exchange ranking from /mockinfo/getSelfMockExchangeRanking, sending
 * the base-class header and the caller's InfoGetParameter. The reply goes to a
 * SimulationRankResponseHandler.
 */
package com.ixsaren.jcstock.busi.network.pms;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.InfoGetParameter;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class SelfMockExchangeRankingRequest extends GzipRequest {
	private static final String path = "/mockinfo/getSelfMockExchangeRanking";
    /**
     * Unlike the PMS requests, this request_data is an InfoGetParameter rather than a
     * PMSRequestParam.
     */
    private InfoGetParameter infoParameter;


	public SelfMockExchangeRankingRequest(SimulationRankResponseHandler receiver, BaseRequestParams session,
                                          InfoGetParameter param) {
        super(path, receiver, session);
        this.userInfo = session;
        this.infoParameter = param;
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
        payload.put("request_data", infoParameter);
        // The map has two keys, header and request_data, and a null parameter is still put in.
        return toJson(payload);
    }
}
