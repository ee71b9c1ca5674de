/*
 * Handles the my-message reply. It parses the reply into a MyMessageList, hides the progress bar
 * of the MyMessageActivity held in AppState, and forwards a TMessage to the callback. With data
 * present, the message carries the list's getItem value rather than the list itself. With null
 * data, it carries null along with the header's code and error message.
 */
package com.ixsaren.jcstock.busi.network.mymessage;

import android.view.View;

import com.ixsaren.jcstock.MyMessageActivity;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.mymessage.MyMessageList;
import com.ixsaren.jcstock.common.AppState;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class GetMyMessageResponse extends ErrorMappingListener {

	private String logTag = "GetMyMessageResponse";

	public GetMyMessageResponse(MessageListener callback) {
		super(callback, 65);
	}


	@Override
	public void onResponse(String response) {
		LogUtil.info(logTag, "onResponse" + response);

		ResponseBean dataList = parseResponse(response, MyMessageList.class, Object.class);
		
		// The progress bar is hidden before the data is checked, so it disappears on both paths.
		// The activity or its bar may be absent, and either case is skipped.
		MyMessageActivity activity = AppState.myMessageActivity;
		if(activity!=null){
			View progressBar = activity.progressBar;
			if(progressBar!=null){
				progressBar.setVisibility(View.GONE);
			}
		}
		//为空的话，就return
		if(dataList.getResponseData() == null){
			Header header = dataList.getHeader();
			message = new TMessage(65, header.getResponseCode(), 0,
					null, header.getErrorMessage());
			message.uuid = uuid;
			if (callback != null) {
				callback.onMessage(message);
			}
			return;
		}
		
		Header header = dataList.getHeader();

		message = new TMessage(65, header.getResponseCode(), 0,
				((MyMessageList) dataList.getResponseData()).getItem(), header.getErrorMessage());

		message.uuid = uuid;
		if (callback != null) {
			callback.onMessage(message);
		}
	}
}
