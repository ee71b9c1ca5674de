/*
 * Parses the reply into DeOutHistoryDetail data on the calling thread and delivers it as a
 * TMessage tagged 385, with the header's response code and error text. A null reply produces no
 * callback. Parse errors are not caught here and propagate out of onResponse.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.DeOutHistoryDetail;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class DeOutHistoryDetailResponse extends ErrorMappingListener {
	/**
	 * This is the same tag string as in DepositRecordResponse, so both classes log under one name.
	 */
	private String tag = "GetDepositRecordResponse";

	public DeOutHistoryDetailResponse(MessageListener messageListener){
		super(messageListener, 385);
	}

	@Override
	public void onResponse(String responseString) {
		if(responseString == null){
			return;
		}
		LogUtil.error(tag,responseString);
		ResponseBean responseBean = parseResponse(responseString, DeOutHistoryDetail.class, Object.class);
		Header header = responseBean.getHeader();
		message = new TMessage(385, header.getResponseCode(), 0, responseBean.getResponseData(), header.getErrorMessage());
		if (callback != null) {
			message.uuid = uuid;
			callback.onMessage(message);
		}
	}
}
