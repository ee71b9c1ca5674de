/*
 * Builds a cacheable request for /layout/getGlobalIndexInfo. Its JSON payload carries only the
 * common header under "header", with no request_data, and responses go to the given
 * GlobalIndexRequest listener.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class GlobalIndexRequest2 extends GzipRequest {

	private static final String PATH = "/layout/getGlobalIndexInfo";

	public GlobalIndexRequest2(GlobalIndexRequest listener, BaseRequestParams params) {
		super(PATH, listener, params);
		userInfo = params;
		setShouldCache(true);
	}

	@Override
	protected String buildPayload() {
		Header header = buildHeader();

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("header", header);

		return toJson(map);
	}
}
