/*
 * Sends a VerifyCode to one of two paths. The constructor used picks the path, and buildPayload
 * always builds the same header plus "request_data" body.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.openaccount.VerifyCode;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.BaseOaRequest;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import java.util.HashMap;
import java.util.Map;

public class SetPasswordRequest extends BaseOaRequest {
	private static final String PATH = "/account/setPass";
	private static final String PATH_V3 = "/account/setPassV3";
	private VerifyCode request;

	/**
	 * With three arguments the request goes to setPass.
	 */
	public SetPasswordRequest(ErrorMappingListener handler, VerifyCode request, BaseRequestParams requestInfo) {
		super(PATH, handler, requestInfo);
		this.requestInfo = requestInfo;
		this.request = request;
	}

	@Override
	protected String buildPayload() {
		Header header = createHeader();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("header", header);
		map.put("request_data", request);
		return toJson(map);
	}

	/**
	 * Adding the boolean switches the path to setPassV3. The flag's value is never read, so true
	 * and false behave the same.
	 */
	public SetPasswordRequest(ErrorMappingListener handler, VerifyCode request, BaseRequestParams requestInfo, boolean getLetVip) {
		super(PATH_V3, handler, requestInfo);
		this.requestInfo = requestInfo;
		this.request = request;
	}

	/**
	 * Same as the V3 constructor, except that baseUrl is passed to the base class as well,
	 * together with the setPassV3 path.
	 */
	public SetPasswordRequest(ErrorMappingListener handler, VerifyCode request, BaseRequestParams requestInfo, boolean getLetVip, String baseUrl) {
		super(PATH_V3, handler, requestInfo, baseUrl);
		this.requestInfo = requestInfo;
		this.request = request;
	}

}
