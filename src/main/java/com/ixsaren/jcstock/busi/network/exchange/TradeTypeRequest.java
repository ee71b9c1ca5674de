/*
 * Fetches trade type information through an EncryptedRequest, sending the header and a
 * StockParameter as request_data. One constructor takes the parameter and uses the default base
 * URL; the other takes a base URL and no parameter.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.StockParameter;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.busi.network.stock.TradeTypeResponse;
import com.ixsaren.jcstock.network.EncryptedRequest;

import java.util.HashMap;

public class TradeTypeRequest extends EncryptedRequest{
	
	
	private static final String path = "/exchange/getTradeType";
	/**
	 * Stays null when the base-URL constructor is used. The map then holds a null request_data entry.
	 */
	private StockParameter stockParameter = null;
	
	public TradeTypeRequest(TradeTypeResponse tradeTypeResponse,BaseRequestParams session,StockParameter stockParameter) {
		
		super(path, tradeTypeResponse, session);
		
		userInfo = session;
		this.stockParameter = stockParameter;
	}
	
	
	@Override
	protected String buildPayload()
	{
		
		// The header is sent as the base class builds it, with no fields changed here, unlike the
		// requests that set the user name or user agent.
		Header header = buildHeader();
		
		HashMap<String, Object> loginMap = new HashMap<String, Object>();
		
		loginMap.put("header", header);
		
		loginMap.put("request_data", stockParameter);
		

		return toJson(loginMap);
	}


	public TradeTypeRequest(TradeTypeResponse getTradeTypeResponse,
			BaseRequestParams session, String baseUrl) {
		super(path,getTradeTypeResponse,session,baseUrl);
		userInfo = session;
	}
}
