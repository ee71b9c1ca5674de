/*
 * Builds the gzip request that posts a news point, with the common header under "header" and the
 * NewsPoint under "request_data". StatusMessageResponse18 handles the reply and reports only its
 * header status, as a type-18 message.
 */
package com.ixsaren.jcstock.busi.network;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.NewsPoint;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class NewsPointRequest extends GzipRequest {
	
	private static final String PATH = "/news/postNewsPoint";
	private NewsPoint newsPoint;

	public NewsPointRequest(StatusMessageResponse18 listener, NewsPoint newsPoint,BaseRequestParams userInfo) {
		super(PATH, listener, userInfo);
		this.userInfo = userInfo;
		this.newsPoint = newsPoint;
	}

	@Override
	protected String buildPayload() {
		Header header = buildHeader();

		Map<String, Object> body = new HashMap<>();
		body.put("header", header);
		body.put("request_data", this.newsPoint);
		return toJson(body);
	}
}
