/*
 * Reports the result of an optional holding update as a TMessage of type 354 that is built from
 * the header alone, with 0 in place of data.
 */
package com.ixsaren.jcstock.busi.network.stock;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import listener.MessageListener;

public class OptionalHoldingUpdateResponseHandler extends ErrorMappingListener{

	public OptionalHoldingUpdateResponseHandler(MessageListener callback) {
		super(callback, 354);
	}
	
	private String logTag = "OptionalUpdateHodingResponse";

	@Override
	public void onResponse(String response) {
		// The base class handles the response before the header is read through getHeader2.
		super.onResponse(response);
		Header header = getHeader2();
		message = new TMessage(354, header.getResponseCode(), 0, 0,
				header.getErrorMessage());

		if (null != callback) {
			message.uuid = uuid;
			callback.onMessage(message);
		}
	}

}
