/*
 * Requests the trade adapter list as a GzipRequest. The body holds only the standard header with
 * no request_data entry, so the call sends no parameters.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

public class TradeAdapterListRequest extends GzipRequest{


	
	private static final String path = "/exchange/getTradeAdapterList";


	public TradeAdapterListRequest(TradeAdapterListResponse tradeAdapterListResponse, BaseRequestParams session) {

		super(path,  tradeAdapterListResponse,session);
		
		userInfo = session;
	}

	

	@Override
	protected String buildPayload()
	{
		Header header = buildHeader();
		HashMap<String, Object> loginMap = new HashMap<String, Object>();
		loginMap.put("header", header);
		return toJson(loginMap);
	}
	
	
}
