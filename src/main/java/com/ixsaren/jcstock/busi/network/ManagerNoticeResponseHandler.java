/*
 * Parses a manager notice reply into a NoticeDetailList and delivers it as a type-361 message with
 * the reply's code and error text. If parsing or delivery throws, only the exception's message is
 * logged. A 99999 failure message is then sent if no message was built yet.
 */
package com.ixsaren.jcstock.busi.network;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.NoticeDetail;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class ManagerNoticeResponseHandler extends ErrorMappingListener {

	private String tag = "GetManagerNoticeResponse";

	public ManagerNoticeResponseHandler(MessageListener listener) {
		super(listener, 361);
	}

	@Override
	public void onResponse(String json) {
		// The raw reply is logged before parsing, even when it is null.
		LogUtil.info(tag, "onResponse" + json);
		try {
			@SuppressWarnings("unchecked")
			ResponseBean responseBean = parseResponse(json, NoticeDetail.NoticeDetailList.class, Object.class);
			Header header = responseBean.getHeader();
			message = new TMessage(361, header.getResponseCode(), 0,
					responseBean.getResponseData(), header.getErrorMessage());

			if (callback != null) {
				message.uuid = uuid;
				this.callback.onMessage(message);
			}
		} catch (Exception e) {
			// Failures are logged and reach the callback as a failure (99999).
			LogUtil.error("onResponse", e.getMessage());
			// The null check stops an exception thrown by the listener, after delivery, from
			// producing a second message.
			if (message == null && callback != null) {
				message = new TMessage(361, 99999, 0, null, null);
				message.uuid = uuid;
				callback.onMessage(message);
			}
		}
	}

}
