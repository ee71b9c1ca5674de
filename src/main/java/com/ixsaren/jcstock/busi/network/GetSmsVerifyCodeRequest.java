/*
 * Posts the verification-code object as request_data with a generated header to the
 * getSmsVerifyCode endpoint, using MiningHelper.getEmptyValue() as the fourth superclass argument
 * and a 20-second timeout with no retries.
 */
package com.ixsaren.jcstock.busi.network;

import com.android.jcvolley.DefaultRetryPolicy;
import com.ixsaren.jcstock.busi.POJO.GetVerifycode;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.common.MiningHelper;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class GetSmsVerifyCodeRequest extends GzipRequest {

	final int timeout = 20000;
	private final static String ENDPOINT = "/exchange/getSmsVerifyCode";

	private GetVerifycode verifyCode;

	public GetSmsVerifyCodeRequest(GetHostDomainResponse callback, GetVerifycode verifyCode,
			BaseRequestParams info) {
		super(ENDPOINT, callback, info, MiningHelper.getEmptyValue());
		this.userInfo = info;
		this.verifyCode = verifyCode;
		this.setRetryPolicy(new DefaultRetryPolicy(
				timeout, 0, 1.0f));
	}

	@Override
	protected String buildPayload() {
		Header head = buildHeader();
		Map<String, Object> body = new HashMap<String, Object>();
		body.put("header", head);

		// verifyCode is added without a null check, unlike the generic requests that omit
		// request_data when it is null.
		body.put("request_data", verifyCode);
		return toJson(body);
	}
}
