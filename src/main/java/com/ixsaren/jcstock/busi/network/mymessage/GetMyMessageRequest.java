/*
 * Requests the user's messages at /news/getMyMessage as a GzipRequest. It sends the
 * MyMessageRequestParameter under "request_data" beside the header from buildHeader.
 */
package com.ixsaren.jcstock.busi.network.mymessage;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.mymessage.MyMessageRequestParameter;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求我的消息信息
 *
 */
public class GetMyMessageRequest extends GzipRequest {

	private final static String MY_MESSAGE_PATH = "/news/getMyMessage";
	private MyMessageRequestParameter request;

	public GetMyMessageRequest(MyMessageRequestParameter request, ErrorMappingListener listener, BaseRequestParams userInfo) {
		super(MY_MESSAGE_PATH, listener, userInfo);
		this.request = request;
	}

	/* (non-Javadoc)
	 * @see com.ixsaren.jcstock.network.GzipRequest#buildPayload()
	 */
	@Override
	protected String buildPayload() {
		Header header = buildHeader();

		Map<String, Object> mapParam = new HashMap<String, Object>();
		mapParam.put("header", header);
		// Unlike MyMessageRequest, this puts the parameter in even when it is null, so the
		// "request_data" key is always in the map given to toJson.
		mapParam.put("request_data", request);

		return toJson(mapParam);
	}

}
