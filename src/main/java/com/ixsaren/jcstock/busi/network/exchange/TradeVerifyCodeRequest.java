/*
 * Asks for a trade verification code from /exchange/getTradeVerifyCode through an
 * EncryptedRequest, sending the broker login info as request_data. It differs from the global
 * verify code request only in its path and in its base class, EncryptedRequest instead of
 * GzipRequest; the retry policy and payload shape are the same.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.android.jcvolley.DefaultRetryPolicy;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerLoginInfo;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.EncryptedRequest;

import java.util.HashMap;

public class TradeVerifyCodeRequest extends EncryptedRequest{


	BrokerLoginInfo brokerLogin;

	
	private static final String path = "/exchange/getTradeVerifyCode";
	final int timeoutMillis = 20000;


	public TradeVerifyCodeRequest(LoginVerifyResponse responseHandler, BaseRequestParams session,
                                  BrokerLoginInfo brokerLogin) {

		super(path,  responseHandler,session);
		// 20000 ms timeout with 0 retries and multiplier 1, so each code request is sent once and
		// a timeout ends it.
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

	/**
	 * Same as the constructor above, but the base URL goes to the base class. The retry policy is set
	 * again because the constructors do not chain.
	 */
	public TradeVerifyCodeRequest(LoginVerifyResponse responseHandler, BaseRequestParams session,
                                  BrokerLoginInfo brokerLogin, String baseUrl) {

		super(path,  responseHandler,session,baseUrl);
		setRetryPolicy(new DefaultRetryPolicy(timeoutMillis, 0,  1f));
		userInfo = session;
		this.brokerLogin = brokerLogin;
	}
}
