/*
 * Reports only the status of a reply. After the superclass handles the JSON, it reads the header
 * from getHeader2. It then sends the listener a type-20 message with that code, the error text and
 * 0 as the data.
 */
package com.ixsaren.jcstock.busi.network;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import listener.MessageListener;

public class StatusMessageResponse extends ErrorMappingListener {
	public StatusMessageResponse(MessageListener listener) {
		super(listener);
	}

	@Override
	public void onResponse(String json) {
		super.onResponse(json);

		Header header = this.getHeader2();
		message = new TMessage(20, header.getResponseCode(), 0, 0,
				header.getErrorMessage());

		if (this.callback != null) {
			message.uuid = uuid;
			this.callback.onMessage(message);
		}
	}

}
