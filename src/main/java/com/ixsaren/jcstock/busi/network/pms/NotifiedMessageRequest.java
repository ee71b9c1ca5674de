/*
 * Builds the body for /notified/getNotifiedMessage from the base-class header and a newly made
 * ChangeNotifienStateBean as request_data. Callers pass no parameters of their own.
 */
package com.ixsaren.jcstock.busi.network.pms;

import com.ixsaren.jcstock.busi.POJO.ChangeNotifienStateBean;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class NotifiedMessageRequest extends GzipRequest {

	private static final String path = "/notified/getNotifiedMessage";

	public NotifiedMessageRequest(NotifiedMessageResponseHandler receiver, BaseRequestParams session) {
		super(path, receiver, session);
		userInfo = session;
	}

	@Override
	protected String buildPayload() {
		Header headerReq = buildHeader();
		Map<String, Object> payload = new HashMap<String, Object>();
		payload.put("header", headerReq);

		// A fresh bean on each call, with none of its fields set here, so it is serialized with
		// whatever defaults it has.
		ChangeNotifienStateBean stateReq = new ChangeNotifienStateBean();
		
		payload.put("request_data", stateReq);
		return toJson(payload);
	}

}
