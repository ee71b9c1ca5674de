/*
 * Builds the gzip request that posts a new viewpoint. The JSON payload holds the common header
 * under "header" and the Viewpoint under "request_data". NewViewpointResponseHandler handles the
 * reply.
 */
package com.ixsaren.jcstock.busi.network;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.Viewpoint;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class NewViewpointRequest extends GzipRequest {
	private static final String PATH = "/viewpoint/newviewpoint";

	private Viewpoint viewpoint;

	/**
	 * The viewpoint argument comes before userInfo here, unlike in some sibling requests.
	 */
	public NewViewpointRequest(NewViewpointResponseHandler listener, Viewpoint viewpoint, BaseRequestParams userInfo) {
		super(PATH, listener, userInfo);
		this.userInfo = userInfo;
		this.viewpoint = viewpoint;
	}

	@Override
	protected String buildPayload() {
		Header header = buildHeader();

		Map<String, Object> body = new HashMap<>();
		body.put("header", header);
		body.put("request_data", this.viewpoint);
		return toJson(body);
	}
}
