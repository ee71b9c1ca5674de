/*
 * Submits IDInfo to the submitIDInfo path. The body is a new header plus the IDInfo under
 * "request_data", serialized by toJson.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.openaccount.IDInfo;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.BaseOaRequest;

import java.util.HashMap;
import java.util.Map;

public class IdInfoSubmitRequest extends BaseOaRequest {
	private static final String PATH = "/account/submitIDInfo";
	private IDInfo request;

	/**
	 * The handler must be a PlainResponse207, so the reply is reported as a message tagged 207
	 * that carries only the code and error text.
	 */
	public IdInfoSubmitRequest(PlainResponse207 handler, IDInfo request, BaseRequestParams requestInfo) {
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

}
