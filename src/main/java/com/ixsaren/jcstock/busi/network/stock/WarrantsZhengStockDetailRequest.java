/*
 * Builds the request to /stock/getWarrantsZhengStockDetail, sending a StockInfo as request_data.
 * Its listener is an OptionalStockListHandler, so the reply becomes a type 390 TMessage parsed as
 * OptionalStockBasicInfo.
 */
package com.ixsaren.jcstock.busi.network.stock;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.StockInfo;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class WarrantsZhengStockDetailRequest extends GzipRequest {
	private static final String path = "/stock/getWarrantsZhengStockDetail";
	/**
	 * Set once in the constructor and read only when the payload is built.
	 */
	private StockInfo requestData;

	/**
	 * 用于获取权证详情的报文，报文带StockInfo的requestData请求体
	 * 
	 * @param listener
	 *            正确返回
	 * @param userinfo
	 * @param requestData
	 */
	public WarrantsZhengStockDetailRequest(OptionalStockListHandler listener, BaseRequestParams userinfo, StockInfo requestData) {
		super(path, listener, userinfo);
		this.userInfo = userinfo;
		this.requestData = requestData;
	}

	@Override
	protected String buildPayload() {
		Header header = buildHeader();
		Map<String, Object> message = new HashMap<String, Object>();
		message.put("header", header);
		// The StockInfo is serialized as given next to the header.
		message.put("request_data", requestData);
		return toJson(message);
	}

}
