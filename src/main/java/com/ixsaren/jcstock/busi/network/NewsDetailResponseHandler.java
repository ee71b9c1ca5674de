/*
 * Parses a news detail reply into a NewsDetail. It passes the result to the listener as a type-19
 * message with the code and error text; this type matches the one given to the superclass.
 */
package com.ixsaren.jcstock.busi.network;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.NewsDetail;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class NewsDetailResponseHandler extends ErrorMappingListener {
	private String tag = "GetNewsDetailResponse";

	public NewsDetailResponseHandler(MessageListener listener) {
		super(listener, 19);
	}

	@Override
	public void onResponse(String json) {
		LogUtil.info(tag, "onResponse" + json);
		// No exception is caught here, so a failed parse or a missing header sends nothing to the
		// listener.
		@SuppressWarnings("unchecked")
		ResponseBean responseBean = parseResponse(json, NewsDetail.class, Object.class);
		Header header = responseBean.getHeader();
		message = new TMessage(19, header.getResponseCode(), 0,
				responseBean.getResponseData(), header.getErrorMessage());

		if (callback != null) {
			message.uuid = uuid;
			this.callback.onMessage(message);
		}
	}

}
