/*
 * Builds the gzip request for a news list. The JSON payload is the common header plus the
 * GetNewsParameter under "request_data". NewsListResponseHandler receives the reply, parses it on
 * a background thread and reports a type-17 message.
 */
package com.ixsaren.jcstock.busi.network;

import com.ixsaren.jcstock.busi.POJO.GetNewsParameter;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取新闻列表请求
 *
 */
public class NewsListRequest extends GzipRequest {
	
	private static final String PATH = "/news/getNewsList";
	GetNewsParameter newsParameter;

	public NewsListRequest(NewsListResponseHandler listener, GetNewsParameter newsParameter,BaseRequestParams userInfo) {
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
