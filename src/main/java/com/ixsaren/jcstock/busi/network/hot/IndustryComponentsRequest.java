/*
 * Builds the industry components request: the JSON body pairs "header" from buildHeader with
 * "request_data" holding the HotIndustry. It is posted to "/hot/getIndustryComponents", and both
 * constructors enable caching.
 */
package com.ixsaren.jcstock.busi.network.hot;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.HotIndustry;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class IndustryComponentsRequest extends GzipRequest {

	private static final String path = "/hot/getIndustryComponents";
	/**
	 * Sent whole as "request_data" in buildPayload; it is package-private, so other classes in
	 * this package can read or set it.
	 */
	HotIndustry industry;

	public IndustryComponentsRequest(IndustryComponentsResponse callBack, HotIndustry industryName,
			BaseRequestParams userSession) {
		super(path, callBack, userSession);
		this.userInfo = userSession;
		this.industry = industryName;
		this.setShouldCache(true);
	}

	public IndustryComponentsRequest(IndustryComponentsResponse callBack, HotIndustry industryName,
			BaseRequestParams userSession, String requestId) {
		// The id follows "?" directly with no key, so "9" gives "/hot/getIndustryComponents?9".
		super(path + "?" + requestId, callBack, userSession);
		this.userInfo = userSession;
		this.industry = industryName;
		this.setShouldCache(true);
	}

	@Override
	protected String buildPayload() {
		// 设置头部信息
		Header header = buildHeader();

		// 设置请求数据
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("header", header);
		map.put("request_data", industry);

		return toJson(map);
	}

}
