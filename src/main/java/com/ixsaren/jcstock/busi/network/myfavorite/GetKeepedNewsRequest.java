/*
 * Requests the user's kept news at /news/getKeepedNews as a GzipRequest. It sends the
 * KeepNewsListRequest under "request_data" beside the header from buildHeader.
 */
package com.ixsaren.jcstock.busi.network.myfavorite;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class GetKeepedNewsRequest extends GzipRequest {

	private KeepNewsListRequest request;

	private static final String PATH = "/news/getKeepedNews";

	public GetKeepedNewsRequest(KeepNewsListRequest request, ErrorMappingListener listener, BaseRequestParams userInfo) {
		super(PATH, listener, userInfo);

		this.request = request;
		// Turns caching on for this request through setShouldCache; the other requests in this
		// package do not call it.
		this.setShouldCache(true);

	}

	/* (non-Javadoc)
	 * @see com.ixsaren.jcstock.network.GzipRequest#buildPayload()
	 */
	@Override
	protected String buildPayload() {

		Header header = buildHeader();

		Map<String, Object> mapParam = new HashMap<String, Object>();
		mapParam.put("header", header);
		mapParam.put("request_data", request);

		return toJson(mapParam);
	}

}
