/*
 * Asks for the day-trading frequency of one broker account through an EncryptedRequest aimed at a
 * caller-given base URL. The account is wrapped in a fresh BrokerLoginInfo at payload time, so the
 * body has the same shape as the login-based requests.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.android.jcvolley.DefaultRetryPolicy;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccount;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerLoginInfo;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.EncryptedRequest;

import java.util.HashMap;

public class DayTradingFrequencyRequest extends EncryptedRequest {
	
	private static final String path = "/exchange/getDayTradingFrequency";
	BrokerAccount brokerAccount;
	final int timeoutMillis = 20000;

	public DayTradingFrequencyRequest(DayTradingFrequencyResponse responseHandler, 
			BaseRequestParams session, BrokerAccount brokerAccount,String baseUrl) {
		
		super(path, responseHandler, session,baseUrl);
		// Allows up to 3 retries with backoff multiplier 2 from a 20000 ms timeout, unlike the
		// single-attempt policy of the verify-code requests.
		setRetryPolicy(new DefaultRetryPolicy(timeoutMillis, 3,  2f));
		userInfo = session;
		this.brokerAccount = brokerAccount;
	}

	@Override
	protected String buildPayload()
	{
		// build the header

		Header header = buildHeader();
		
		HashMap<String, Object> map = new HashMap<String, Object>();
		BrokerLoginInfo brokerLogin = new BrokerLoginInfo();
		brokerLogin.setLogin(brokerAccount);
		map.put("header", header);
		map.put("request_data", brokerLogin);
	
		return toJson(map);
	}
}
