/*
 * Turns a raw reply into a TMessage tagged 1250 whose data is parsed as H5Token. The code and
 * error text come from the parsed header, and the listener, if any, gets the message stamped with
 * this handler's uuid.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.openaccount.H5Token;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;
import listener.MessageListener;

public class H5TokenResponse extends ErrorMappingListener {
	private String tag = "GetH5TokenResponse";

	public H5TokenResponse(MessageListener listener) {
		super(listener, 1250);
	}

	@Override
	public void onResponse(String response) {
		LogUtil.info(tag, "onResponse" + response);
		// The response is parsed directly without calling super.onResponse, so the header used is
		// this bean's.
		ResponseBean responseBean = parseResponse(response, H5Token.class, Object.class);
		Header header = responseBean.getHeader();
		message = new TMessage(1250, header.getResponseCode(), 0,
				responseBean.getResponseData(), header.getErrorMessage());
		if(listener != null){
			 message.uuid = uuid;
			listener.onMessage(message);
		}
	}
}
