/*
 * Builds the JSON body for two auth calls on the same broker login data: /auth/loginauthorization,
 * answered through an AccountInfoResponseHandler, and /auth/bindfingerprintsecret, answered
 * through an AuthResponse410Handler. The constructor chosen fixes both the path and the handler
 * type, and buildPayload is shared by both.
 */
package com.ixsaren.jcstock.busi.network.auth;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerLoginInfo;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.EncryptedRequest;

import java.util.HashMap;

public class LoginAuthRequest extends EncryptedRequest{

	BrokerLoginInfo loginInfo;
	
	private static final String loginAuthPath = "/auth/loginauthorization";
	private static final String bindFingerprintPath = "/auth/bindfingerprintsecret";
	
	public LoginAuthRequest(AccountInfoResponseHandler accountInfoResponseHandler, BaseRequestParams session, BrokerLoginInfo loginInfo){
		super(loginAuthPath, accountInfoResponseHandler, session);
		userInfo = session;
		this.loginInfo = loginInfo;
	}
	@Override
	protected String buildPayload() {
		
		// loginInfo and its login must be non-null here, or this line throws NullPointerException;
		// the header's user name is the login account, and the whole login info goes out unchanged
		// as request_data.
		Header header = buildHeader();
		header.setUserName(loginInfo.getLogin().getAccount());
		HashMap<String, Object> loginMap = new HashMap<String, Object>();
		loginMap.put("header", header);
		loginMap.put("request_data", loginInfo);
		
		return toJson(loginMap);
	}
	
	public LoginAuthRequest(AuthResponse410Handler authResponse410Handler,
			BaseRequestParams session, BrokerLoginInfo brokerLogin) {
		super(bindFingerprintPath, authResponse410Handler, session);
		userInfo = session;
		loginInfo = brokerLogin;
	}
}
