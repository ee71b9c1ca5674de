/*
 * Turns a password change reply into a TMessage with id 347 carrying the server's response code
 * and error text. It hands the message to the callback, tagged with the request uuid, on the
 * calling thread.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import listener.MessageListener;

public class AlterPasswordResponse extends ErrorMappingListener {

	private String responseName = "AlterAccountPasswordResponse";
	
	public AlterPasswordResponse(MessageListener handler){
		super(handler, 347);
	}

	@Override
	public void onResponse(String responseJSON) {
		super.onResponse(responseJSON);
		
		// Read only after super.onResponse(responseJSON) has run; the message takes nothing from
		// the body but the header's code and error text.
		Header header = getHeader2();
		
		// Create the message
		message = new TMessage(347, 
				header.getResponseCode(),				// Server response code
				0, 0,
				header.getErrorMessage());							// Server error reason 


		
		if (callback != null){
			message.uuid = uuid;
			callback.onMessage(message);
		}
	}
}
