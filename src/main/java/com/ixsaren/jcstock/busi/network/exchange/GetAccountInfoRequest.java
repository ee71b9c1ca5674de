/*
 * Builds the transfer account-info request from the caller's VerifyCode; TransferAccountResponse
 * handles the reply.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.openaccount.VerifyCode;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class GetAccountInfoRequest extends GzipRequest {
	private final static String path = "/transfer/getAccountInfo";
	private final VerifyCode verifyCode;

	public GetAccountInfoRequest(TransferAccountResponse responseListener, BaseRequestParams userInfo, VerifyCode funcCode) {
		super(path, responseListener, userInfo);
		// The funcCode argument is stored as verifyCode and sent as request_data.
		this.verifyCode = funcCode;
	}

	@Override
	protected String buildPayload() {
		// Unlike the deposit requests, no UA is added to this header.
		Header header = buildHeader();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("header", header);
		map.put("request_data", verifyCode);
		return toJson(map);
	}
}
