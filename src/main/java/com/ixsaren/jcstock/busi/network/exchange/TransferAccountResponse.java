/*
 * Parses the transfer account-info reply into TransferAccount data synchronously and delivers it,
 * tagged 375, with the header's code and error text. Nothing is logged, a null reply is dropped
 * with no callback, and parse errors are not caught.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.stocktransfer.TransferAccount;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class TransferAccountResponse extends ErrorMappingListener {

	private String tag = "GetTransferAccountInfoResponse";

	public TransferAccountResponse(MessageListener messageListener){
		// 375 is repeated as the TMessage tag below.
		super(messageListener, 375);
	}

	@Override
	public void onResponse(String responseString) {
		if(responseString == null){
			return;
		}
		ResponseBean responseBean = parseResponse(responseString, TransferAccount.class, Object.class);
		Header header = responseBean.getHeader();
		message = new TMessage(375, header.getResponseCode(), 0, responseBean.getResponseData(), header.getErrorMessage());
		if (callback != null) {
			message.uuid = uuid;
			callback.onMessage(message);
		}
	}
}
