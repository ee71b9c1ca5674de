/*
 * Delivers only the header's response code and error message, as a TMessage of type 22, on the
 * thread that calls onResponse; IndexPredictionRequest takes this type as its handler.
 */
package com.ixsaren.jcstock.busi.network.stock;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import listener.MessageListener;

public class PlainAckResponseHandler extends ErrorMappingListener {

	public PlainAckResponseHandler(MessageListener callback) {
		super(callback, 22);
	}

	@Override
	public void onResponse(String response) {
		super.onResponse(response);
		Header header = getHeader2();
		message = new TMessage(22, header.getResponseCode(), 0, 0,
				header.getErrorMessage());

		if (null != callback) {
			message.uuid = uuid;
			callback.onMessage(message);
		}
	}
}
