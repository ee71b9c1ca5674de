/*
 * Builds the request for /stock/getBoomStockOrStagflationStock. The payload is a JSON map holding
 * the common header under "header" and the given request object under "request_data". Responses
 * may be cached.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.BoomStockOrStagflationStockRequest;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class BoomStockRequest extends GzipRequest {

	private static final String PATH = "/stock/getBoomStockOrStagflationStock";

	final int timeoutMs = 20 * 1000;
	
	BoomStockOrStagflationStockRequest request;

	public BoomStockRequest(BoomStockHandler listener, BoomStockOrStagflationStockRequest boomStockRequest,
			BaseRequestParams params) {
		super(PATH, listener, params);
        setShouldCache(true);
		// The userInfo field receives the same params object that was passed to super.
		userInfo = params;
		this.request = boomStockRequest;
	}

	@Override
	protected String buildPayload() {
		Header header = buildHeader();

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("header", header);
		map.put("request_data", request);

		return toJson(map);
	}

	public BoomStockRequest(BoomStockHandler listener, BoomStockOrStagflationStockRequest boomStockRequest,
			BaseRequestParams params, String boomType) {
		// Appends boomType as the query string. For example, boomType "a=1" gives the path
		// /stock/getBoomStockOrStagflationStock?a=1, and a null boomType is concatenated as the
		// text "null".
		super(PATH + "?" + boomType, listener, params);
        setShouldCache(true);
		userInfo = params;
		this.request = boomStockRequest;
	}
}
