/*
 * Reports the result of a reset type change as a TMessage with id 370 holding the server's
 * response code and error text. The message goes to the callback synchronously, tagged with the
 * request uuid.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import listener.MessageListener;

public class ResetTypeChangeResponse extends ErrorMappingListener {

	private String responseName = "ResetTypeChangeResponse";
	
	public ResetTypeChangeResponse(MessageListener handler){
		super(handler, 370);
	}

	@Override
	public void onResponse(String responseJSON) {
		// A null body returns at once, so no message reaches the callback and the base class never
		// sees the reply.
		if (responseJSON == null){
			return;
		}
		LogUtil.error("TAG",responseJSON);
		super.onResponse(responseJSON);
		
		Header header = getHeader2();
		
		// Create the message
		message = new TMessage(370, 
				header.getResponseCode(),				// Server response code
				0, 0,
				header.getErrorMessage());							// Server error reason 


		
		if (callback != null){
			message.uuid = uuid;
			callback.onMessage(message);
		}
	}
}
