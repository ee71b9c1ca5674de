/*
 * Sends an index prediction query as a gzip request. A constructor passes the endpoint path,
 * response handler and user info to GzipRequest, and buildPayload later joins the common header
 * and the stored parameter object in one JSON map.
 */
package com.ixsaren.jcstock.busi.network.stock;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.IndexPredictionParam;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

public class IndexPredictionRequest extends GzipRequest {
	private static final String path = "/stock/indexprediction";
	private IndexPredictionParam request;

	public IndexPredictionRequest(PlainAckResponseHandler handler, IndexPredictionParam request, BaseRequestParams userInfo) {
		super(path, handler, userInfo);
		this.userInfo = userInfo;
		this.request = request;
	}

	public IndexPredictionRequest(PlainAckResponseHandler handler, IndexPredictionParam request, BaseRequestParams userInfo, String random) {
		// The random value becomes a query string, so "7" yields the path
		// "/stock/indexprediction/?random=7".
		super(path + "/?random=" + random, handler, userInfo);
		this.userInfo = userInfo;
		this.request = request;
	}
	@Override
	protected String buildPayload() {
		Header header = buildHeader();
		HashMap<String, Object> body = new HashMap<String, Object>();
		body.put("header", header);
		body.put("request_data", request);

		return toJson(body);
	}

}
