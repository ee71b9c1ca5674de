/*
 * Builds the gzip request for public sentiment data, sending the common header and the
 * GetNewsParameter under "request_data". setShouldCache(true) marks the response as cacheable by
 * the request layer. PublicSentimentResponseHandler parses the reply into a type-87 message.
 */
package com.ixsaren.jcstock.busi.network;

import com.ixsaren.jcstock.busi.POJO.GetNewsParameter;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 大众一致情绪
 *
 */
public class PublicSentimentRequest extends GzipRequest {
	
	private static final String PATH = "/hot/getPublicSentiment";
	private GetNewsParameter newsParameter=null;
	public PublicSentimentRequest(PublicSentimentResponseHandler listener,BaseRequestParams userInfo,GetNewsParameter newsParameter) {
		super(PATH, listener, userInfo);
		setShouldCache(true);
		this.userInfo = userInfo;
		this.newsParameter=newsParameter;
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
