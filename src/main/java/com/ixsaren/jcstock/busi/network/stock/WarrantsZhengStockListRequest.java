/*
 * Builds the request to /stock/getWarrantsZhengStockList with a StockInfo as request_data. Its
 * OptionalStockInfoListHandler listener parses the reply as a StockInfo.StockInfoList into a type
 * 389 TMessage.
 */
package com.ixsaren.jcstock.busi.network.stock;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.StockInfo;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class WarrantsZhengStockListRequest extends GzipRequest {
	private static final String path = "/stock/getWarrantsZhengStockList";
	private StockInfo requestData;

	/**
	 * 用于获取权证列表的报文，报文带StockInfo的requestData请求体
	 * 
	 * @param listener
	 *            正确返回
	 * @param userinfo
	 * @param stockInfo
	 */
	public WarrantsZhengStockListRequest(OptionalStockInfoListHandler listener, BaseRequestParams userinfo, StockInfo stockInfo) {
		super(path, listener, userinfo);
		this.userInfo = userinfo;
		// The constructor's stockInfo argument becomes requestData, the value later sent as
		// request_data.
		this.requestData = stockInfo;
	}

	@Override
	protected String buildPayload() {
		Header header = buildHeader();
		Map<String, Object> message = new HashMap<String, Object>();
		message.put("header", header);
		message.put("request_data", requestData);
		// The body is an object with exactly two keys, header and request_data.
		return toJson(message);
	}

}
