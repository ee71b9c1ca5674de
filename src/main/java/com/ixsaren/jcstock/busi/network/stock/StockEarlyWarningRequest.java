/*
 * Requests early warning data for a stock as a gzip request. The StockParameter passed in is sent
 * under "request_data" with the header that buildHeader produces.
 */
package com.ixsaren.jcstock.busi.network.stock;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.StockParameter;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

public class StockEarlyWarningRequest extends GzipRequest{

	private static final String path = "/stock/getStockEarlyWarning";
	
	private StockParameter request;

	/**
	 * Unlike most requests here, the handler comes first and the parameter last.
	 */
	public StockEarlyWarningRequest(ErrorMappingListener handler,
									BaseRequestParams userInfo, StockParameter request) {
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
