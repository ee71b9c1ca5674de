/*
 * Parses the message-abstract reply into a MessageClassificationList. It forwards that list as a
 * TMessage with the header's response code and error message, on whichever thread calls
 * onResponse.
 */
package com.ixsaren.jcstock.busi.network.mymessage;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.mymessage.MessageClassificationList;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

/**
 * 解析MyMessageRequest的返回
 *
 */
public class GetAbstractNewsResponse extends ErrorMappingListener {

	private String logTag = "GetAbstractNewsResponse";

	public GetAbstractNewsResponse(MessageListener callback) {
		super(callback, 349);
	}


	@Override
	public void onResponse(String response) {
		LogUtil.info(logTag, "onResponse" + response);

		ResponseBean dataList = parseResponse(response,
				MessageClassificationList.class,
				Object.class);

		Header header = dataList.getHeader();
		message = new TMessage(349,
				header.getResponseCode(), 0,
				dataList.getResponseData(), header.getErrorMessage());

		// uuid is set before the callback check, so the stored message carries it even when no
		// callback is registered.
		message.uuid = uuid;
		if (callback != null) {
			callback.onMessage(message);
		}
	}
}
