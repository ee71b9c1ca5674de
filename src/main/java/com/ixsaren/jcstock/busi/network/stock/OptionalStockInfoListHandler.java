/*
 * Parses a stock list reply into a TMessage of type 389 that carries a StockInfo.StockInfoList,
 * and hands it straight to the MessageListener. Unlike the task-based handlers, parsing runs
 * synchronously on whatever thread calls onResponse.
 */
package com.ixsaren.jcstock.busi.network.stock;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.StockInfo;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class OptionalStockInfoListHandler extends ErrorMappingListener {

	private String responseName = "GetOptionalStockListResponse";

	/**
	 * 获取请求自选股的回复，将解析结果以TMessage的方式传给界面
	 * 
	 * @param caller
	 */
	public OptionalStockInfoListHandler(MessageListener caller) {
		super(caller, 389);
	}

	
	
	@Override
	public void onResponse(String errorCode) {
		// A null reply text, arriving as errorCode, produces no message and no callback.
		if (errorCode == null) {
			return;
		}

		// There is no try block here, so an exception from parsing or from reading the header
		// leaves onResponse and is not turned into a message.
		ResponseBean<StockInfo.StockInfoList, Object> responseBean = parseResponse(errorCode, StockInfo.StockInfoList.class, Object.class);
		Header header = responseBean.getHeader();
		
		message = new TMessage(389, header.getResponseCode(), 0, responseBean.getResponseData(),
				header.getErrorMessage());
		if (callback != null) {
			message.uuid = uuid;
			callback.onMessage(message);
		}
		
		
	}

}
