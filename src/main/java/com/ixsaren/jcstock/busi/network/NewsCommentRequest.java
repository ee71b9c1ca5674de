/*
 * Builds the gzip request that posts a news comment, with the common header under "header" and the
 * NewsComment under "request_data". StatusMessageResponse reads the reply and reports only the
 * header status, as a type-20 message.
 */
package com.ixsaren.jcstock.busi.network;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.NewsComment;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class NewsCommentRequest extends GzipRequest {
	
	private static final String PATH = "/news/postNewsComment";
	private NewsComment newsComment;

	public NewsCommentRequest(StatusMessageResponse listener, NewsComment newsComment,BaseRequestParams userInfo) {
		super(PATH, listener, userInfo);
		this.userInfo = userInfo;
		this.newsComment = newsComment;
	}

	@Override
	protected String buildPayload() {
		Header header = buildHeader();

		Map<String, Object> body = new HashMap<>();
		body.put("header", header);
		body.put("request_data", this.newsComment);
		return toJson(body);
	}
}
