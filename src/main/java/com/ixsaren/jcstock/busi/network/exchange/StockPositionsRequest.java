/*
 * Builds the encrypted request for /exchange/getStockPositions. The JSON payload holds the common
 * header and the given BrokerLoginInfo under "request_data". Both constructors install the same
 * retry policy.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.android.jcvolley.DefaultRetryPolicy;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerLoginInfo;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.EncryptedRequest;

import java.util.HashMap;
import java.util.Map;

public class StockPositionsRequest extends EncryptedRequest {

	private static final String PATH = "/exchange/getStockPositions";
	BrokerLoginInfo loginInfo;

	/**
	 * 20 * 1000 = 20000 ms, the initial timeout handed to DefaultRetryPolicy.
	 */
	final int timeoutMs = 20 * 1000;
	
	public StockPositionsRequest(StockPositionsHandler listener, BaseRequestParams params,
			BrokerLoginInfo loginInfo) {
		super(PATH, listener, params);
	    // The arguments are a 20000 ms initial timeout, up to 3 retries and a backoff multiplier
	    // of 2.0.
	    setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 3, 2.0F));
		userInfo = params;
		this.loginInfo = loginInfo;
	}

	@Override
	protected String buildPayload() {
		Header header = buildHeader();

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("header", header);
		map.put("request_data", loginInfo);

		return toJson(map);
	}

	/**
	 * Same payload and retry policy as the other constructor; baseUrl is only forwarded to
	 * EncryptedRequest.
	 */
	public StockPositionsRequest(StockPositionsHandler listener, BaseRequestParams params,
			BrokerLoginInfo loginInfo, String baseUrl) {
		super(PATH, listener, params, baseUrl);
        setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 3, 2.0F));
		userInfo = params;
		this.loginInfo = loginInfo;
	}

}
