/*
 * Posts a GetVerifycode object to the send-verification-SMS endpoint with a 20-second timeout and
 * no retries, optionally on a given base URL. buildPayload can move the user type and name out of
 * the request data into the header before serializing.
 */
package com.ixsaren.jcstock.busi.network;

import com.android.jcvolley.DefaultRetryPolicy;
import com.ixsaren.jcstock.busi.POJO.GetVerifycode;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class SendVerificationSmsRequest extends GzipRequest {

	final int timeout = 20000;
	private final static String ENDPOINT = "/user/sendverificationsms";

	private GetVerifycode verifyCode;

	public SendVerificationSmsRequest(GetHostDomainResponse callback, GetVerifycode verifyCode,
			BaseRequestParams info) {
		super(ENDPOINT, callback, info);
		this.userInfo = info;
		this.verifyCode = verifyCode;
		this.setRetryPolicy(new DefaultRetryPolicy(
				timeout, 0, 1.0f));
	}

	public SendVerificationSmsRequest(GetHostDomainResponse callback, GetVerifycode verifyCode,
									  BaseRequestParams info, String baseUrl) {
		super(ENDPOINT, callback, info, baseUrl);
		this.userInfo = info;
		this.verifyCode = verifyCode;
		this.setRetryPolicy(new DefaultRetryPolicy(
				timeout, 0, 1.0f));
	}
	@Override
	protected String buildPayload() {
		Header head = buildHeader();
		// When flagged, move the user type and name from the request data into the header.

		if(verifyCode.getIsChangeHeader()!=null)
		{
			head.setUserType(verifyCode.getUserType());
			head.setUserName(verifyCode.getUserName());
			verifyCode.setUserType(null);
			verifyCode.setUserName(null);
			verifyCode.setIsChangeHeader(null);
		}

		Map<String, Object> body = new HashMap<String, Object>();
		body.put("header", head);

		body.put("request_data", verifyCode);
		return toJson(body);
	}


}
