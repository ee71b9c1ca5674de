/*
 * Parses the reply to posting a viewpoint, reading its data as an Integer. It hands the listener a
 * type-14 message with the code and error text. Unlike most handlers here, its constructor passes
 * no message type to the superclass.
 */
package com.ixsaren.jcstock.busi.network;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class NewViewpointResponseHandler extends ErrorMappingListener {

	private String tag = "NewViewPointResponse";

	public NewViewpointResponseHandler(MessageListener listener) {
		super(listener);
	}

	@Override
	public void onResponse(String json) {
		LogUtil.info(tag, "onResponse" + json);
		@SuppressWarnings("unchecked")
		ResponseBean responseBean = parseResponse(json, Integer.class, Object.class);
		Header header = responseBean.getHeader();
		message = new TMessage(14, header.getResponseCode(), 0,
				responseBean.getResponseData(), header.getErrorMessage());

		if (callback != null) {
			message.uuid = uuid;
			callback.onMessage(message);
		}
	}

}
