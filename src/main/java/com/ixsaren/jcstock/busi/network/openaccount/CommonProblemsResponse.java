/*
 * Turns a raw server reply into a TMessage tagged 202 and hands it to the listener. The body is
 * parsed with CommonProblems as the data type, and the parsed header supplies the result code and
 * error text. The message carries this handler's uuid so the receiver can match it to its request.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.openaccount.CommonProblems;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;
import listener.MessageListener;

public class CommonProblemsResponse extends ErrorMappingListener {
	private String tag = "GetCommonProblemsResponse";

	public CommonProblemsResponse(MessageListener listener) {
		super(listener, 202);
	}

	@Override
	public void onResponse(String response) {
		LogUtil.info(tag,"onResponse"+response);
		ResponseBean responseBean = parseResponse(response, CommonProblems.class, Object.class);
		Header header = responseBean.getHeader();
		message = new TMessage(202, header.getResponseCode(), 0, responseBean.getResponseData(),
				header.getErrorMessage());
		// Without a listener the message is still built and kept in the inherited field, but no
		// one is told.
		if (listener != null) {
			 message.uuid = uuid;
			listener.onMessage(message);
		}
	}
}
