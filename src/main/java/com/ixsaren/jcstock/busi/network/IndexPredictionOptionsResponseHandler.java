/*
 * Parses the index prediction options reply into IndexPredictionOptions with IndexPredictionInfo
 * items and sends a type-21 message to the listener. Unlike most handlers here, it passes the
 * whole ResponseBean, header included, as the message data. It also stores the header's system
 * time in AppState.userIdB.
 */
package com.ixsaren.jcstock.busi.network;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.IndexPredictionInfo;
import com.ixsaren.jcstock.busi.POJO.IndexPredictionOption;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.AppState;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class IndexPredictionOptionsResponseHandler extends ErrorMappingListener {
	private String tag = "GetIndexPredictionOptionsResponse";

	public IndexPredictionOptionsResponseHandler(MessageListener listener) {
		super(listener, 21);
	}
	@Override
	public void onResponse(String json) {
		// A null reply is ignored and no message is sent. An empty string still goes on to
		// parsing.
		if (null == json)
			return;
		try {
			LogUtil.info(tag, "onResponse" + json);
			@SuppressWarnings("unchecked")
			ResponseBean responseBean = parseResponse(json, IndexPredictionOption.IndexPredictionOptions.class,
					IndexPredictionInfo.class);
			Header header = responseBean.getHeader();
			// This is set before the message is built, so a listener that reads AppState.userIdB
			// sees this reply's time.
			AppState.userIdB = header.getSystemTime();
			message = new TMessage(21, header.getResponseCode(), 0,
					responseBean, header.getErrorMessage());

			if (callback != null) {
				message.uuid = uuid;
				callback.onMessage(message);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// The 99999 failure message goes out only while message is still null. An exception
			// thrown by the listener after delivery therefore does not trigger a second message.
			if (message == null && callback != null) {
				message = new TMessage(21, 99999, 0, null, null);
				message.uuid = uuid;
				callback.onMessage(message);
			}
		}
	}

}
