/*
 * Sends the caller's ChangeNotifienStateBean to /notified/getnotifiedtype alongside the base-class
 * header. A NotifiedTypeResponseHandler receives the reply.
 */
package com.ixsaren.jcstock.busi.network.pms;

import com.ixsaren.jcstock.busi.POJO.ChangeNotifienStateBean;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * <b>查询客户端消息通知类型的请求</b>
 */
public class NotifiedTypeRequest extends GzipRequest {

	private static final String path = "/notified/getnotifiedtype";
	/**
	 * Optional, and may be null.
	 */
	private ChangeNotifienStateBean stateRequest;

	public NotifiedTypeRequest(NotifiedTypeResponseHandler receiver, BaseRequestParams session, ChangeNotifienStateBean stateRequest) {
		super(path, receiver, session);
		userInfo = session;
		this.stateRequest = stateRequest;
	}

	@Override
	protected String buildPayload() {
		Header headerReq = buildHeader();
		Map<String, Object> payload = new HashMap<String, Object>();
		payload.put("header", headerReq);
		// With a null bean, the request_data key is left out, so the body holds only the header.
		if(stateRequest != null){
			payload.put("request_data", stateRequest);
		}
		return toJson(payload);
	}

}
