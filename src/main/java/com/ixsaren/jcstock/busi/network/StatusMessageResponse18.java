/*
 * Reports only the status of a reply, such as a posted news point. After the superclass handles
 * the JSON, it sends a type-18 message with getHeader2's code, the error text and 0 as the data.
 * It also passes 18 to the superclass.
 */
package com.ixsaren.jcstock.busi.network;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import listener.MessageListener;

public class StatusMessageResponse18 extends ErrorMappingListener {
	public StatusMessageResponse18(MessageListener listener) {
		super(listener,18);
	}

	@Override
	public void onResponse(String json) {
		super.onResponse(json);

		Header header = this.getHeader2();
		message = new TMessage(18, header.getResponseCode(), 0, 0,
				header.getErrorMessage());

		if (this.callback != null) {
			message.uuid = uuid;
			this.callback.onMessage(message);
		}
	}

}
