/*
 * Builds the gzip request for one news item's details. It sends the common header plus the
 * GetNewsParameter as "request_data", and NewsDetailResponseHandler reads the reply. The same
 * parameter type also drives the news list and public sentiment requests.
 */
package com.ixsaren.jcstock.busi.network;

import com.ixsaren.jcstock.busi.POJO.GetNewsParameter;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class NewsDetailsRequest extends GzipRequest {
	
	private static final String PATH = "/news/getNewsDetails";
	GetNewsParameter newsParameter;

	public NewsDetailsRequest(NewsDetailResponseHandler listener, GetNewsParameter newsParameter,BaseRequestParams userInfo) {
		super(PATH, listener, userInfo);
		this.userInfo = userInfo;
		this.newsParameter = newsParameter;
	}

	@Override
	protected String buildPayload() {
		Header header = buildHeader();

		Map<String, Object> body = new HashMap<>();
		body.put("header", header);
		body.put("request_data", this.newsParameter);
		return toJson(body);
	}
}
