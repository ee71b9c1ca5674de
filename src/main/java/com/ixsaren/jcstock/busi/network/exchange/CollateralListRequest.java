/*
 * Sends the broker login info unchanged as request_data beside the standard header, to
 * /exchange/getCollateralList.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.android.jcvolley.DefaultRetryPolicy;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerLoginInfo;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.EncryptedRequest;

import java.util.HashMap;

/**
 * Encrypted request for the collateral list of one broker login. The base URL is handed to the base
 * class.
 */
public class CollateralListRequest extends EncryptedRequest{


	BrokerLoginInfo brokerLogin;

	
	private static final String collateralListPath = "/exchange/getCollateralList";
	final int timeoutMillis = 20000;


	public CollateralListRequest(CollateralListHandler tradeAdapterListResponse, BaseRequestParams session,
			BrokerLoginInfo brokerLogin,String baseUrl) {

		super(collateralListPath,  tradeAdapterListResponse,session,baseUrl);
		// Retry policy with a 20000 ms timeout, 0 retries and multiplier 1, so a timeout ends the
		// request after one attempt instead of sending it again.
		setRetryPolicy(new DefaultRetryPolicy(timeoutMillis, 0,  1f));
		userInfo = session;
		this.brokerLogin = brokerLogin;
	}


	@Override
	protected String buildPayload()
	{
		Header header = buildHeader();
		HashMap<String, Object> loginMap = new HashMap<String, Object>();

		loginMap.put("header", header);
		loginMap.put("request_data", brokerLogin);
		return toJson(loginMap);
	}
	
	
}
