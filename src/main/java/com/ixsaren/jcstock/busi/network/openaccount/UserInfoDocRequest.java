/*
 * Sends a VerifyCode to the getUserInfoDoc path. buildPayload wraps a new header and the code
 * under "header" and "request_data" and serializes the map with toJson.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.openaccount.VerifyCode;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.BaseOaRequest;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import java.util.HashMap;
import java.util.Map;

public class UserInfoDocRequest extends BaseOaRequest {
	private static final String PATH = "/account/getUserInfoDoc";
	private VerifyCode request;
	public UserInfoDocRequest(ErrorMappingListener handler, VerifyCode request, BaseRequestParams requestInfo) {
		// requestInfo goes only to the base constructor; only the code is kept in this class.
		super(PATH, handler,requestInfo);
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
