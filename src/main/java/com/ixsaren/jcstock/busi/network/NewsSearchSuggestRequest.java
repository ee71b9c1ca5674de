/*
 * Posts a news text-search suggestion query: the bean given to the constructor goes under
 * request_data beside the generated header.
 */
package com.ixsaren.jcstock.busi.network;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.NewsSearchSuggestBean;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class NewsSearchSuggestRequest extends GzipRequest {

	private final static String ENDPOINT = "/news/msg/textsearch";

	private final NewsSearchSuggestBean newsSearchSuggest;


	public NewsSearchSuggestRequest(ErrorMappingListener callback,
								  BaseRequestParams info, NewsSearchSuggestBean newsSearchSuggest) {
		// No retry policy is set here, so whatever policy the request already has applies.
		super(ENDPOINT, callback, info);
		this.newsSearchSuggest = newsSearchSuggest;
	}

	@Override
	protected String buildPayload() {
		Header head =  buildHeader();

		Map<String, Object> body = new HashMap();
		body.put("header", head);
		// Added even when null.
		body.put("request_data", newsSearchSuggest);
		return toJson(body);
	}
}
