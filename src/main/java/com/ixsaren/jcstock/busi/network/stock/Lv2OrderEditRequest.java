/*
 * Sends a level 2 order edit as a gzip request. It takes the same Lv2BuyType parameter type as the
 * purchase info query, and buildPayload nests that parameter under "request_data" beside the
 * header.
 */
package com.ixsaren.jcstock.busi.network.stock;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.Lv2BuyType;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

public class Lv2OrderEditRequest extends GzipRequest {

	private static final String path = "/stock/lv2OrderEdit";
	
	private Lv2BuyType request;

	public Lv2OrderEditRequest(Lv2BuyType request,ErrorMappingListener handler,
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
