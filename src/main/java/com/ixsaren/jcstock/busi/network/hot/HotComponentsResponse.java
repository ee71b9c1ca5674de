/*
 * Turns a raw hot components reply into a TMessage and passes it straight to the listener. This
 * happens on the thread that calls onResponse, without a background task.
 */
package com.ixsaren.jcstock.busi.network.hot;

import com.ixsaren.jcstock.busi.POJO.ComponentsBean;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

/**
 * Parses the hot components response and hands the result to the callback.
 */
public class HotComponentsResponse extends ErrorMappingListener {

	private String logTag = "GetHotComponentsResponse";
	
	public HotComponentsResponse(MessageListener callback) {
		super(callback, 41);
	}

	@Override
	public void onResponse(String response) {
		LogUtil.info(logTag, "onResponse" + response);
		// The reply body is read as ComponentsBean.ComponentStockList. The header's response code
		// and error message go into the message, with the same 41 given to the super constructor.
		ResponseBean resp = parseResponse(response, ComponentsBean.ComponentStockList.class, Object.class);
		Header header = resp.getHeader();
		lastMessage = new TMessage(41, header.getResponseCode(), 0,
				resp.getResponseData(), header.getErrorMessage());
		if (callback != null) {
			lastMessage.uuid = uuid;
			callback.onMessage(lastMessage);
		}
	}

	private TMessage lastMessage;
	
}
