/*
 * Builds the body for the getDictionaryList path. The body holds only the header from
 * createHeader, serialized by toJson. The handler and request parameters go straight to the base
 * constructor together with the path, and no extra request data is stored.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.BaseOaRequest;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import java.util.HashMap;
import java.util.Map;

public class DictionaryListRequest extends BaseOaRequest {
	private static final String PATH = "/account/getDictionaryList";

	public DictionaryListRequest(ErrorMappingListener handler,BaseRequestParams requestInfo) {
		super(PATH, handler,requestInfo);
	}

	@Override
	protected String buildPayload() {
		Header header = createHeader();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("header", header);
		return toJson(map);
	}
}
