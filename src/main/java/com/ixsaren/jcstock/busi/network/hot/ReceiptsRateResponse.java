/*
 * Turns a raw receipts rate reply into a TMessage and gives it to the listener. This happens on
 * the thread that calls onResponse, with no background task.
 */
package com.ixsaren.jcstock.busi.network.hot;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.ReceiptsResponseBean;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

/**
 * Parses the receipts rate response and hands the result to the callback.
 */
public class ReceiptsRateResponse extends ErrorMappingListener {

	private String logTag = "GetReceiptsRateResponse";
	
	public ReceiptsRateResponse(MessageListener callback) {
		super(callback, 40);
	}

	@Override
	public void onResponse(String response) {
		LogUtil.info(logTag, "onResponse" + response);
		// The body is read as ReceiptsResponseBean. Response code and error message come from the
		// header, and the message uses the same 40 given to the super constructor.
		ResponseBean resp = parseResponse(response, ReceiptsResponseBean.class, Object.class);
		Header header = resp.getHeader();
		lastMessage = new TMessage(40, header.getResponseCode(), 0,
				resp.getResponseData(), header.getErrorMessage());
		if (callback != null) {
			lastMessage.uuid = uuid;
			callback.onMessage(lastMessage);
		}
	}

	private TMessage lastMessage;
}
