/*
 * Submits a level 2 purchase record as a gzip request. The SaveBuyLv2 object given to the
 * constructor is sent under "request_data" with the common header.
 */
package com.ixsaren.jcstock.busi.network.stock;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.SaveBuyLv2;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

public class SaveBuyLv2Request extends GzipRequest {

	private static final String path = "/stock/saveBuyLv2";
	
	private SaveBuyLv2 request;

	public SaveBuyLv2Request(SaveBuyLv2 request,ErrorMappingListener handler,
			BaseRequestParams userInfo) {
		super(path, handler, userInfo);
		this.userInfo = userInfo;
		this.request = request;
	}

	@Override
	protected String buildPayload() {
		Header header = buildHeader();
		HashMap<String, Object> body = new HashMap<String, Object>();
		body.put("header", header);
		body.put("request_data", request);

		return toJson(body);
	}

}
