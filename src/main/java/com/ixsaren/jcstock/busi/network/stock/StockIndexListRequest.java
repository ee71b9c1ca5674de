/*
 * Asks for the stock index list as a gzip request without parameters: buildPayload sends a JSON
 * map with only the header and no "request_data" entry.
 */
package com.ixsaren.jcstock.busi.network.stock;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

public class StockIndexListRequest extends GzipRequest {
	
	private static final String path = "/stock/getstockindexlist";

	public StockIndexListRequest(
			StockIndexListResponseHandler handler, BaseRequestParams userInfo) {
		super(path, handler, userInfo);
		this.userInfo = userInfo;
	}

	@Override
	protected String buildPayload() {
		Header header = buildHeader();
		HashMap<String, Object> body = new HashMap<String, Object>();
		body.put("header", header);
		
		return toJson(body);
		
	}

}
