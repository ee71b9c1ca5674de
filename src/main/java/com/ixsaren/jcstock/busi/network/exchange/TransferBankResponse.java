/*
 * Parses the transfer-bank reply synchronously and delivers it as a TMessage tagged 382, with the
 * header's code and error text. A null reply is dropped with no callback, and parse errors are not
 * caught.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.TransferBank;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class TransferBankResponse extends ErrorMappingListener {
	private String tag = "GetTransferBankResponse";

	public TransferBankResponse(MessageListener messageListener){
		super(messageListener, 382);
	}

	@Override
	public void onResponse(String responseString) {
		if(responseString == null){
			return;
		}
		LogUtil.error(tag, responseString);
		// Parsing into TransferBank[] makes the response data an array of TransferBank rather than
		// a single object.
		ResponseBean responseBean = parseResponse(responseString, TransferBank[].class, Object.class);
		Header header = responseBean.getHeader();
		message = new TMessage(382, header.getResponseCode(), 0, responseBean.getResponseData(), header.getErrorMessage());
		if (callback != null) {
			message.uuid = uuid;
			callback.onMessage(message);
		}
	}
}
