/*
 * Builds the hot spot request: the JSON body holds "header" from buildHeader and "request_data"
 * set to the HotsPotParameter. It is posted to "/hot/getHotsPot", with a HotsPotResponse receiving
 * the reply.
 */
package com.ixsaren.jcstock.busi.network.hot;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.HotsPotParameter;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class HotsPotRequest extends GzipRequest {

	private static final String path = "/hot/getHotsPot";

	private HotsPotParameter parameter = null;

	public HotsPotRequest(HotsPotResponse callBack, BaseRequestParams userInfo, HotsPotParameter parameter) {
		super(path, callBack, userInfo);
		this.userInfo = userInfo;
		this.parameter = parameter;
	}

	public HotsPotRequest(HotsPotResponse callBack, BaseRequestParams userInfo, HotsPotParameter parameter, String requestId) {
		// With a request id the path gains a random query value, so "5" gives
		// "/hot/getHotsPot/?random=5"; only this constructor turns caching on.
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
