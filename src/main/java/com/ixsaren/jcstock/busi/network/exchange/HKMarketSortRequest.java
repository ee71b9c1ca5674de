/*
 * Requests the market sort list from /stock/getHKMarketSort as a GzipRequest, with the given
 * MarketSortRequest as request_data, and marks the request cacheable.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.MarketSortRequest;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

public class HKMarketSortRequest extends GzipRequest {
	
	private static final String path = "/stock/getHKMarketSort";
	MarketSortRequest marketSortRequest;
	final int timeoutMillis = 20000;

	public HKMarketSortRequest(HKMarketSortResponse responseHandler, 
			MarketSortRequest marketSortRequest, BaseRequestParams session) {
		
		super(path, responseHandler, session);
		
		userInfo = session;
		this.marketSortRequest = marketSortRequest;
		setShouldCache(true);
	}

	@Override
	protected String buildPayload()
	{
		// build the header
		Header header = buildHeader();
		
		HashMap<String, Object> tradeapiMap = new HashMap<String, Object>();

		tradeapiMap.put("header", header);
		tradeapiMap.put("request_data", marketSortRequest);
	
		return toJson(tradeapiMap);
	}

	public HKMarketSortRequest(HKMarketSortResponse hkMarketSortResponse,
			MarketSortRequest marketSortRequest, BaseRequestParams session, String uuid) {
		// Appending the uuid as a query string gives each uuid its own URL; for example, uuid "a1"
		// yields "/stock/getHKMarketSort?a1". Two calls with different uuids are therefore
		// distinct requests, even though both are cacheable.
		super(path + "?" + uuid, 
				hkMarketSortResponse, session);
		
		userInfo = session;
		this.marketSortRequest = marketSortRequest;
		setShouldCache(true);
	}
}
