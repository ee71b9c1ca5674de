/*
 * Parses the deposit-record reply as DepositRecordBean data on the calling thread and delivers it
 * as a TMessage tagged 367. A null reply is ignored with no callback. Nothing is caught, so a
 * parse failure or a missing header throws out of onResponse.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.DepositRecordBean;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class DepositRecordResponse extends ErrorMappingListener {
	private String tag = "GetDepositRecordResponse";

	public DepositRecordResponse(MessageListener messageListener){
		// 367 is also the tag written into the TMessage below; keep the two in step.
		super(messageListener, 367);
	}

	@Override
	public void onResponse(String responseString) {
		if(responseString == null){
			return;
		}
		LogUtil.error(tag,responseString);
		ResponseBean responseBean = parseResponse(responseString, DepositRecordBean.class, Object.class);
		Header header = responseBean.getHeader();
		message = new TMessage(367, header.getResponseCode(), 0, responseBean.getResponseData(), header.getErrorMessage());
		if (callback != null) {
			message.uuid = uuid;
			callback.onMessage(message);
		}
	}
}
