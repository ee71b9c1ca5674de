/*
 * Parses the new-message reply into a MyMessageList and forwards the whole list object, not its
 * getItem value as GetMyMessageResponse does. The TMessage carries the header's code and error
 * message.
 */
package com.ixsaren.jcstock.busi.network.mymessage;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.mymessage.MyMessageList;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

/**
 * 新消息接口的回调文件
 *
 */
public class GetNewMessageResponse extends ErrorMappingListener{
	private String logTag = "GetNewMessageResponse";

	public GetNewMessageResponse(MessageListener callback) {
		super(callback, 350);
	}

	@Override
	public void onResponse(String response) {
		
		LogUtil.info(logTag, "onResponse" + response);

		ResponseBean bean = parseResponse(response, MyMessageList.class, Object.class);
		Header header = bean.getHeader();
		message = new TMessage(350, header.getResponseCode(), 0,
				bean.getResponseData(), header.getErrorMessage());

		// uuid is set before the null check, so the message carries it even with no callback.
		message.uuid = uuid;
		if (callback != null) {
			callback.onMessage(message);
		}
	}
	

}
