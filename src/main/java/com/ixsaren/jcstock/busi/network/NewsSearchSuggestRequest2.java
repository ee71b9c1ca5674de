/*
 * Sends a news search-suggestion request to the path below. The payload is a JSON map that pairs
 * the header built by the base class with the caller's search bean under "request_data".
 */
package com.ixsaren.jcstock.busi.network;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.NewsSearchSuggestBean;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class NewsSearchSuggestRequest2 extends GzipRequest {

	private static final String searchSuggestPath = "/news/msg/searchsuggest";
	private final NewsSearchSuggestBean searchBean;

	/**
	 * The listener receives the reply, and the bean is stored as given and serialized on each
	 * payload build.
	 */
	public NewsSearchSuggestRequest2(SearchSuggestResponseHandler listener,
									 BaseRequestParams userInfo, NewsSearchSuggestBean searchBean ) {
		super(searchSuggestPath, listener, userInfo);
		this.searchBean = searchBean;
	}


	@Override
	protected String buildPayload() {
		Header header = buildHeader();
		Map<String, Object> payload = new HashMap<>();
		payload.put("header", header);
		payload.put("request_data", searchBean);
		return toJson(payload);
	}

}
