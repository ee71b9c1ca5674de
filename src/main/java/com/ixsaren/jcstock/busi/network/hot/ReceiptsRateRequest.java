/*
 * Builds the receipts rate request: the JSON body pairs "header" from buildHeader with
 * "request_data" holding the HotsPotParameter. It is posted to "/hot/getReceiptsRate", with a
 * ReceiptsRateResponse taking the reply. Both constructors enable caching.
 */
package com.ixsaren.jcstock.busi.network.hot;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.HotsPotParameter;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class ReceiptsRateRequest extends GzipRequest {

	private static final String path = "/hot/getReceiptsRate";

	private HotsPotParameter parameter;

	public ReceiptsRateRequest(ReceiptsRateResponse callBack, BaseRequestParams userInfo, HotsPotParameter parameter) {
		super(path, callBack, userInfo);
		this.userInfo = userInfo;
		this.parameter = parameter;
		this.setShouldCache(true);
	}

	public ReceiptsRateRequest(ReceiptsRateResponse callBack, BaseRequestParams userInfo, HotsPotParameter parameter,
			String requestId) {
		// The request id becomes a random query value appended as-is with no encoding, so "3"
		// gives "/hot/getReceiptsRate/?random=3".
		super(path + "/?random=" + requestId, callBack, userInfo);
		this.userInfo = userInfo;
		this.parameter = parameter;
		this.setShouldCache(true);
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
