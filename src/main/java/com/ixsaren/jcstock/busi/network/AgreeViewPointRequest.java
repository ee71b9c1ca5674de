/*
 * Builds the JSON body for the agree-viewpoint call: the constructor keeps the status and target
 * id, and buildPayload wraps them in a ViewpointAgree under request_data beside the header from
 * buildHeader.
 */
package com.ixsaren.jcstock.busi.network;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.ViewpointAgree;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class AgreeViewPointRequest extends GzipRequest {

	private int status;

	private int targetId;

	private final static String ENDPOINT = "/viewpoint/agreeviewpoint";

	public AgreeViewPointRequest(AgreeViewPointResponse callback, int status,
			int targetId, BaseRequestParams info) {
		super(ENDPOINT, callback, info);
		this.userInfo = info;
		this.status = status;
		this.targetId = targetId;

	}

	protected String buildPayload() {
		Header head = buildHeader();

		ViewpointAgree inner = new ViewpointAgree();
		// status is narrowed to short, so values outside -32768..32767 wrap; for example 65537
		// becomes 1.
		inner.setStatus((short) status);
		inner.setTargetId(targetId);

		Map<String, Object> body = new HashMap();
		body.put("header", head);
		body.put("request_data", inner);
		return toJson(body);
	}

}
