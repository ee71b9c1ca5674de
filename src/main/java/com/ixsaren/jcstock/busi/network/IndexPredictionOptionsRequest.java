/*
 * Builds the gzip request for index prediction options; the payload carries only the common header
 * and no request data. The second constructor appends a random query parameter to the path. For
 * example, "42" gives "/stock/getindexpredictionoptions/?random=42", so calls with different
 * values use different URLs.
 */
package com.ixsaren.jcstock.busi.network;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class IndexPredictionOptionsRequest extends GzipRequest {
	
	private static final String PATH = "/stock/getindexpredictionoptions";

	public IndexPredictionOptionsRequest(IndexPredictionOptionsResponseHandler listener, BaseRequestParams userInfo) {
		super(PATH, listener, userInfo);
		this.userInfo = userInfo;
	}

	@Override
	protected String buildPayload() {
		Header header = buildHeader();

		Map<String, Object> body = new HashMap<>();
		body.put("header", header);
		return toJson(body);
	}
	
	

	public IndexPredictionOptionsRequest(IndexPredictionOptionsResponseHandler listener, BaseRequestParams userInfo,String random) {
		super(PATH+"/?random="+random, listener, userInfo);
		this.userInfo = userInfo;
	}

}
