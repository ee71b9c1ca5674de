/*
 * Parses a viewpoint-list reply into a ViewpointList and sends it to the listener as a TMessage
 * with type code 11 and the header's response code and error message.
 */
package com.ixsaren.jcstock.busi.network;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.Viewpoint;
import com.ixsaren.jcstock.busi.service.ViewpointService;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;
import listener.MessageListener;

import java.util.ArrayList;

public class GetViewPointListResponse  extends ErrorMappingListener {

	private String logTag  = "GetViewPointListResponse";
	public GetViewPointListResponse(ViewpointService service, MessageListener callback) {
		super(callback, 11);
	}

	@Override
	public void onResponse(String response) {
		// The full reply is logged with no length limit.
		LogUtil.info(logTag, "onResponse"+response);

		ResponseBean body = parseResponse(response, ViewpointList.class, Object.class);
		Header head = body.getHeader();
		message =  new TMessage(11, head.getResponseCode(), 0, body.getResponseData(),
				head.getErrorMessage());
		if(callback!=null)
		{
			message.uuid = uuid;
			callback.onMessage(message) ;
		}
	}
	
	/**
	 * A concrete subclass gives the parser a non-generic class for a list of Viewpoint, since
	 * ArrayList<Viewpoint>.class cannot be written.
	 */
	public static class ViewpointList extends ArrayList<Viewpoint> {
		private static final long serialVersionUID = 1L;
	}
}
