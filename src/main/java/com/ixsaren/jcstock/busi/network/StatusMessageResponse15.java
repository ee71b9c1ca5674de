/*
 * Reports only the status of a reply, such as a posted viewpoint comment. After the superclass
 * handles the JSON, it sends the listener a type-15 message with getHeader2's code, the error text
 * and 0 as the data.
 */
package com.ixsaren.jcstock.busi.network;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import listener.MessageListener;

public class StatusMessageResponse15 extends ErrorMappingListener {
	public StatusMessageResponse15(MessageListener listener) {
		super(listener);
	}

	@Override
	public void onResponse(String json) {
		super.onResponse(json);

		Header header = this.getHeader2();
		message = new TMessage(15, header.getResponseCode(), 0, 0,
				header.getErrorMessage());

		if (this.callback != null) {
			message.uuid = uuid;
			this.callback.onMessage(message);
		}
	}

}
