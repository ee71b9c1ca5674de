/*
 * Builds the gzip request for manager notices. The JSON payload holds the common header under
 * "header" and the given Notice under "request_data". Unlike its sibling requests, it accepts any
 * ErrorMappingListener as the handler and does not assign userInfo itself.
 */
package com.ixsaren.jcstock.busi.network;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.Notice;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class ManagerNoticeRequest extends GzipRequest {
	private static final String PATH = "/news/notice/findManagerNotice";
	private final Notice notice;

	public ManagerNoticeRequest(ErrorMappingListener managerNoticeResponseHandler, BaseRequestParams userInfo, Notice notice) {
		super(PATH, managerNoticeResponseHandler, userInfo);
		this.notice=notice;
	}

	@Override
	protected String buildPayload() {
		Header header = buildHeader();
		Map<String, Object> body = new HashMap<>();
		body.put("header", header);
		body.put("request_data",this.notice);
		return toJson(body);
	}
}
