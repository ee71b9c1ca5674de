/*
 * Reports the reply tagged 207 with no parsed data. After the base onResponse, only getHeader2's
 * result code and error text are forwarded.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import listener.MessageListener;

public class PlainResponse207 extends ErrorMappingListener {
	public PlainResponse207(MessageListener listener) {
		super(listener, 207);
	}

	@Override
	public void onResponse(String response) {
		super.onResponse(response);
		Header header = getHeader2();
		// The data slot is 0, so receivers must not expect a payload here.
		message = new TMessage(207, header.getResponseCode(), 0, 0, header.getErrorMessage());
		if(listener != null){
			 message.uuid = uuid;
			listener.onMessage(message);
		}
	}
}
