/*
 * Builds the hot subject request: the JSON body pairs "header" from buildHeader with
 * "request_data" holding the HotSubjectParameter. It is posted to "/hot/getHotSubject", and
 * replies go to a HotSubjectResponse.
 */
package com.ixsaren.jcstock.busi.network.hot;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.HotSubjectParameter;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class HotSubjectRequest extends GzipRequest {

	private static final String path = "/hot/getHotSubject";

	private HotSubjectParameter parameter;

	public HotSubjectRequest(HotSubjectResponse callBack, BaseRequestParams userInfo, HotSubjectParameter parameter) {
		super(path, callBack, userInfo);
		this.userInfo = userInfo;
		this.parameter = parameter;
	}

	public HotSubjectRequest(HotSubjectResponse callBack, BaseRequestParams userInfo, HotSubjectParameter parameter,
			String requestId) {
		// Adds the request id as a random query value, so "7" yields
		// "/hot/getHotSubject/?random=7"; setShouldCache is not called anywhere in this class.
		super(path + "/?random=" + requestId, callBack, userInfo);
		this.userInfo = userInfo;
		this.parameter = parameter;
	}

	@Override
	protected String buildPayload() {
		// 设置头部信息
		Header header = buildHeader();

		// 设置请求数据
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("header", header);
		map.put("request_data", parameter);

		return toJson(map);
	}

}
