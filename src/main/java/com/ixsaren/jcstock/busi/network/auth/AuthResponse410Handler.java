package com.ixsaren.jcstock.busi.network.auth;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import listener.MessageListener;

/**
 * Turns responses for message id 410 into a TMessage carrying only the server code and error text.
 */
public class AuthResponse410Handler extends ErrorMappingListener {
	
	public AuthResponse410Handler(MessageListener handler){
		super(handler, 410);
	}
	
	@Override
	public void onResponse(String responseJSON) {
		
		// The base class handles the response first. The header is read only after that.
		super.onResponse(responseJSON);

		// Get the header to look at the result
		Header header = getHeader2();
		
		// Create the message
		message = new TMessage(410,
				header.getResponseCode(),					// Server response code
				0,0,
				header.getErrorMessage());							// Server error reason 

		
		// With no listener the message is built but never delivered.
		if (callback != null){
			message.uuid = uuid;
			callback.onMessage(message);
		}
	}
	
}
