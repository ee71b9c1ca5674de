/*
 * Handles the notified-message reply: onResponse logs the raw text and starts a pool-thread task
 * that parses it into a ChangeNotifienStateBean array. The resulting TMessage carries code 393,
 * the value also passed to the base listener. It goes to the callback on the UI thread with uuid
 * attached.
 */
package com.ixsaren.jcstock.busi.network.pms;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.ChangeNotifienStateBean;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;
import listener.MessageListener;

public class NotifiedMessageResponseHandler extends ErrorMappingListener {
	
	private String logTag = "GetNotifiedMessageResponse";
	
	public NotifiedMessageResponseHandler(MessageListener receiver) {
		super(receiver, 393);
	}


	@Override
	public void onResponse(String response) {
		LogUtil.info(logTag, "onResponse" + response);
		// 运行异步线程进行数据Json解析
		NotifiedMessageParseTask parseTask = new NotifiedMessageParseTask(response, handler);
		parseTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
	}
	
	/** <b>异步解析Json请求返回的异步任务类</b> */
	protected class NotifiedMessageParseTask extends AsyncTask<Void, Void, Void> {
		private String responseBody;
		private Handler handler;

		public NotifiedMessageParseTask(String responseBody, Handler handler) {
			super();
			this.handler = handler;
			this.responseBody = responseBody;
		}

		@Override
		protected Void doInBackground(Void... params) {

			try {
				// A null body ends the task with message untouched, and onPostExecute sends
				// nothing if message is still null.
				if (responseBody == null) return null;
				// 解析Json业务对象
				ResponseBean beanResp = parseResponse(responseBody, ChangeNotifienStateBean[].class, Object.class);
				Header header = beanResp.getHeader();
				message = new TMessage(393, header.getResponseCode(),
						0, beanResp.getResponseData(), header.getErrorMessage());
			} catch (Exception ex) {
				ex.printStackTrace();
				// For any exception, 99999 replaces the header's code, and no data or error text
				// is sent.
				message = new TMessage(393, 99999, 0, null, null);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (callback != null && message != null) {
				message.uuid = uuid;
				callback.onMessage(message);
			}
		}
	}
}
