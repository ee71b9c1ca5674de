/*
 * Builds the stock-positions request for /exchange/getStockPositions as an EncryptedRequest from a
 * query, user parameters and a TradingPositionsResponse that receives the reply, optionally with a
 * base URL. buildPayload puts the header from buildHeader and the query under "header" and
 * "request_data" and passes that map to toJson.
 */
package com.ixsaren.jcstock.busi.network.margintrading;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.margintrading.GetTradingPositions;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.EncryptedRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 返回股票持仓的请求
 */
public class StockPositionsRequest extends EncryptedRequest {

	GetTradingPositions positionsQuery;

	private final static String PATH = "/exchange/getStockPositions";

	public StockPositionsRequest(TradingPositionsResponse listener, BaseRequestParams userInfo,
								 GetTradingPositions positionsQuery) {
		super(PATH, listener, userInfo);
		this.userInfo = userInfo;

		this.positionsQuery = positionsQuery;

	}

	/**
	 * Same as the first constructor, except that baseUrl is passed to the superclass together with
	 * the path.
	 */
	public StockPositionsRequest(TradingPositionsResponse listener, BaseRequestParams userInfo,
								 GetTradingPositions positionsQuery, String baseUrl) {
		super(PATH, listener, userInfo, baseUrl);
		this.userInfo = userInfo;

		this.positionsQuery = positionsQuery;

	}

	/* (non-Javadoc)
	 * @see com.ixsaren.jcstock.network.EncryptedRequest#buildPayload()
	 */
	@Override
	protected String buildPayload() {

		Header header = buildHeader();

		Map<String, Object> mapParam = new HashMap<String, Object>();
		mapParam.put("header", header);
		mapParam.put("request_data", positionsQuery);

		return toJson(mapParam);
	}

}
