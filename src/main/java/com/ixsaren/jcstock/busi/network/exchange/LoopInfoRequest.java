/*
 * Builds the loop-info request, whose payload is a header alone, and pairs it with
 * LoopInfoResponse for the reply.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Extends GzipRequest rather than GzipRequest and sends only a header to /layout/getLoopInfo.
 */
public class LoopInfoRequest extends GzipRequest {

	private final static String path = "/layout/getLoopInfo";

	public LoopInfoRequest(LoopInfoResponse responseListener, BaseRequestParams userInfo) {
		super(path, responseListener, userInfo);
		this.userInfo = userInfo;
	}

	@Override
	protected String buildPayload() {
		// No UA is added to this header.
		Header header = buildHeader();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("header", header);
		return toJson(map);
	}
}
