/*
 * Parses the stock index list reply directly inside onResponse, reading the data as
 * StockIndex.StockIndexList, and delivers the result as a TMessage of type 24.
 */
package com.ixsaren.jcstock.busi.network.stock;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.StockIndex;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class StockIndexListResponseHandler extends ErrorMappingListener {
	private String logTag = "GetStockIndexListResponse";

	public StockIndexListResponseHandler(MessageListener callback) {
		super(callback, 24);
	}

	@Override
	public void onResponse(String response) {
		LogUtil.info(logTag, "onResponse" + response);

		// No try/catch wraps this step, so a parse exception or a null header leaves onResponse
		// and no message reaches the callback.
		ResponseBean quoteResponse = parseResponse(response,
				StockIndex.StockIndexList.class, Object.class);
		Header header = quoteResponse.getHeader();
		message = new TMessage(24, header.getResponseCode(), 0, quoteResponse.getResponseData(),
				header.getErrorMessage());

		if (null != callback) {
			message.uuid = uuid;
			callback.onMessage(message);
		}
	}
}
