/*
 * Builds the gzip request that posts a comment on a viewpoint, with the common header under
 * "header" and the ViewpointComment under "request_data". StatusMessageResponse15 reads the reply
 * and reports only its status, as a type-15 message.
 */
package com.ixsaren.jcstock.busi.network;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.ViewpointComment;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class ViewpointCommentRequest extends GzipRequest {
	
	private static final String PATH = "/viewpoint/postviewpointcomment";
	private ViewpointComment viewpointComment;

	public ViewpointCommentRequest(StatusMessageResponse15 listener, ViewpointComment viewpointComment,BaseRequestParams userInfo) {
		super(PATH, listener, userInfo);
		this.userInfo = userInfo;
		this.viewpointComment = viewpointComment;
	}

	@Override
	protected String buildPayload() {
		Header header = buildHeader();

		Map<String, Object> body = new HashMap<>();
		body.put("header", header);
		body.put("request_data", this.viewpointComment);
		return toJson(body);
	}
}
