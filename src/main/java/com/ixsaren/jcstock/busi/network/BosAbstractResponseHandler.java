/*
 * Turns a BOS abstract reply into a type-401 message and hands it to the listener on the calling
 * thread. The message carries the parsed BosBeanList data, the response code and the error text.
 */
package com.ixsaren.jcstock.busi.network;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;
import com.ixsaren.jcstock.trade.accountdetail.BosBean;

import listener.MessageListener;

public class BosAbstractResponseHandler extends ErrorMappingListener {
	private String tag = "GetBosAbstractResponse";

	public BosAbstractResponseHandler(MessageListener listener) {
		super(listener, 401);
	}

	/**
	 * Holds the last message built; each reply replaces it.
	 */
	private TMessage bosMessage;

	@Override
	public void onResponse(String json) {
		// The whole raw reply is logged before parsing.
		LogUtil.info(tag, "onResponse" + json);

		@SuppressWarnings("unchecked")
		ResponseBean responseBean = parseResponse(json, BosBean.BosBeanList.class, Object.class);
		// No exception is caught here. If the header is null, getResponseCode throws and no
		// message is sent.
		Header header = responseBean.getHeader();
		bosMessage = new TMessage(401, header.getResponseCode(), 0,
				responseBean.getResponseData(), header.getErrorMessage());

		if (callback != null) {
			bosMessage.uuid = uuid;
			callback.onMessage(bosMessage);
		}
	}

}
