/*
 * Builds the POST body for the hot components call. The body is a JSON object whose "header" comes
 * from buildHeader and whose "request_data" is the given HotsPotParameter, sent to the
 * "/hot/getHotComponents" path. Replies go to the HotComponentsResponse passed in.
 */
package com.ixsaren.jcstock.busi.network.hot;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.HotsPotParameter;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class HotComponentsRequest extends GzipRequest {

	private static final String path = "/hot/getHotComponents";

	private HotsPotParameter parameter;

	public HotComponentsRequest(HotComponentsResponse callBack, BaseRequestParams userInfo, HotsPotParameter parameter) {
		super(path, callBack, userInfo);
		this.userInfo = userInfo;
		this.parameter = parameter;
	}

	public HotComponentsRequest(HotComponentsResponse callBack, BaseRequestParams userInfo, HotsPotParameter parameter,
			String requestId) {
		// Appends the request id as a random query value, so id "42" gives
		// "/hot/getHotComponents/?random=42"; only this constructor turns caching on.
		super(path + "/?random=" + requestId, callBack, userInfo);
		this.userInfo = userInfo;
		this.parameter = parameter;
		this.setShouldCache(true);
	}

	@Override
	protected String buildPayload() {
		Header header = buildHeader();

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("header", header);
		map.put("request_data", parameter);

		return toJson(map);
	}

}
