/*
 * Parses a subaccount response into a type-366 TMessage and delivers it right away on the calling
 * thread, without an AsyncTask.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.Subaccount;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class SubaccountHandler extends ErrorMappingListener {

    private String responseTag = "GetSubaccountResponse";
    
    public SubaccountHandler(MessageListener listener) {
    	super(listener, 366);
    }

	@Override
	public void onResponse(String response) {
		// A null response returns without calling back, so the listener gets no message.
		if (response == null)
			return;

		LogUtil.error(responseTag, response);
		// 解析数据
		ResponseBean<Subaccount, Object> bean = parseResponse(response, Subaccount.class,
				Object.class);
		Header header = bean.getHeader();

		// The response code and error text come from the header, and the data is the parsed
		// Subaccount.
		message = new TMessage(366, header.getResponseCode(), 0, bean.getResponseData(), header.getErrorMessage());
		if (callback != null) {
            message.uuid = uuid;
			callback.onMessage(message);
		}
	}
}
