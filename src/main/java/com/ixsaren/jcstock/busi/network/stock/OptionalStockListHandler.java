/*
 * Parses a reply into a TMessage of type 390 holding an OptionalStockBasicInfo. It passes the
 * message to the MessageListener on the same thread that called onResponse, with no background
 * task and no exception handling.
 */
package com.ixsaren.jcstock.busi.network.stock;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class OptionalStockListHandler extends ErrorMappingListener {

	private String responseName = "GetOptionalStockListResponse";

	/**
	 * 获取请求自选股的回复，将解析结果以TMessage的方式传给界面
	 * 
	 * @param caller
	 */
	public OptionalStockListHandler(MessageListener caller) {
		super(caller, 390);
	}

	/**
	 * 处理个股信息
	 */
	@Override
	public void onResponse(String errorCode) {
		// Without reply text the method returns before touching message or callback.
		if (errorCode == null) {
			return;
		}
		ResponseBean<OptionalStockBasicInfo, Object> responseBean = parseResponse(errorCode, OptionalStockBasicInfo.class, Object.class);
		
        Header header = responseBean.getHeader();
        // Response code and error message are copied from the header so the listener can tell
        // success from failure.
        message = new TMessage(390, header.getResponseCode(), 0, responseBean.getResponseData(),
        		header.getErrorMessage());
        
        if (callback != null) {
			message.uuid = uuid;
			callback.onMessage(message);
		}
	
	}
}
