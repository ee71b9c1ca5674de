/*
 * Sends auth calls for app users as a GzipRequest: global login by validate code, fast
 * registration, password update, or any path the caller passes. Each constructor sets one of two
 * payload sources, a User or a UserLogin, and buildPayload picks request_data from whichever is
 * set.
 */
package com.ixsaren.jcstock.busi.network.auth;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.User;
import com.ixsaren.jcstock.busi.POJO.UserLogin;
import com.ixsaren.jcstock.busi.network.ParsedResponse;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

public class UserAuthRequest extends GzipRequest {

	private User user;
	private UserLogin userLogin;
	
	private static final String globalLoginPath = "/auth/userGlobalLoginByValidateCode";
	private static final String fastRegisterPath = "/auth/fastRegisterUser";
	private static final String updatePasswordPath = "/auth/updateUserLoginPassWord";

	
	// Global login by validate code
	public UserAuthRequest(LoginResponseHandler callback, User user, BaseRequestParams session){
		super(globalLoginPath, callback, session);
		this.user = user;
	}
	@Override
	protected String buildPayload() {
		// build the header
		Header header = buildHeader();
		// Default user type 1; only the User branch with a change-header flag replaces it.
		header.setUserType(1);

		HashMap<String, Object> loginMap = new HashMap<>();
		loginMap.put("header", header);
		// A UserLogin, set only by the fast-register constructor, wins over a User and leaves the
		// header's area code and user name unset; with neither set, the body holds only the
		// header.
		if(userLogin!=null){
			loginMap.put("request_data", userLogin);
		}else if(user!=null) {
			header.setAreaCode(user.getAreaCountryCode());
			header.setUserName(user.getMobilePhoneNumber());
			// With the flag set, the header takes the user's own name and type in place of the
			// mobile number. The three fields are then set to null on the passed User, so building
			// the payload changes the caller's object.
			if (user.getIsChangeHeader() != null){
				header.setUserName(user.getUserName());
				header.setUserType(user.getUserType());
				user.setIsChangeHeader(null);
				user.setUserType(null);
				user.setUserName(null);
			}
			loginMap.put("request_data", user);
		}
		return toJson(loginMap);
	}

	public UserAuthRequest(String path, ParsedResponse handler, User user, BaseRequestParams session) {

		super(path, handler, session);

		this.user = user;
	}

	public UserAuthRequest(String path, ParsedResponse handler, User user,BaseRequestParams session,String baseUrl) {

		super(path, handler, session, baseUrl);

		this.user = user;
	}

	public UserAuthRequest(LoginResponseHandler responseHandler, UserLogin userLogin, BaseRequestParams session) {
		super(fastRegisterPath, responseHandler, session);
		this.userLogin = userLogin;
	}

	public UserAuthRequest( ParsedResponse handler, BaseRequestParams session, User user) {

		super(updatePasswordPath, handler, session);
		this.user = user;
	}
}
