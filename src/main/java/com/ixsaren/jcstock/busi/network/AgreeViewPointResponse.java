/*
 * Turns an agree-viewpoint reply into a TMessage with type code 13, the header's response code and
 * error message and no data, and hands it to the listener.
 */
package com.ixsaren.jcstock.busi.network;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.Viewpoint;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import listener.MessageListener;

import java.util.ArrayList;

public class AgreeViewPointResponse extends
		ErrorMappingListener {

	public AgreeViewPointResponse(MessageListener callback) {
		super(callback);
	}

	@Override
	public void onResponse(String response) {
		super.onResponse(response);
		// The header is read only after super.onResponse has processed the same string.
		Header head = getHeader2();
		message =  new TMessage(13, head.getResponseCode(), 0, 0,
				head.getErrorMessage());
		if(callback!=null)
		{
			message.uuid = uuid;
			callback.onMessage(message) ;
		}
	}
	/**
	 * A concrete subclass gives a non-generic class for a list of Viewpoint, since
	 * ArrayList<Viewpoint>.class cannot be written.
	 */
	public static class ViewpointList extends ArrayList<Viewpoint> {
		private static final long serialVersionUID = 1L;
	}
}
