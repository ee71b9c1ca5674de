/*
 * Parses the notification-type reply on a pool thread into a single ChangeNotifienStateBean and
 * passes it on as a TMessage with code 392, the code given to the base listener. onResponse logs
 * the text and starts the task, and doInBackground writes the inherited message field.
 * onPostExecute then adds uuid and delivers the message on the UI thread.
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

public class NotifiedTypeResponseHandler extends ErrorMappingListener {
	
	private String logTag = "GetNotifiedTypeResponse";
	
	public NotifiedTypeResponseHandler(MessageListener receiver) {
		super(receiver, 392);
	}


	@Override
	public void onResponse(String response) {
		LogUtil.info(logTag, "onResponse" + response);
		// 运行异步线程进行数据Json解析
		NotifiedTypeParseTask parseTask = new NotifiedTypeParseTask(response, handler);
		parseTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
	}
	
	/** <b>异步解析Json请求返回的异步任务类</b> */
	protected class NotifiedTypeParseTask extends AsyncTask<Void, Void, Void> {
		private String responseBody;
		private Handler handler;

		public NotifiedTypeParseTask(String responseBody, Handler handler) {
			super();
			this.handler = handler;
			this.responseBody = responseBody;
		}

		@Override
		protected Void doInBackground(Void... params) {

			try {
				if (responseBody == null) return null;
				// 解析Json业务对象
				ResponseBean beanResp = parseResponse(responseBody, ChangeNotifienStateBean.class, Object.class);
				Header header = beanResp.getHeader();
				message = new TMessage(392, header.getResponseCode(),
						0, beanResp.getResponseData(), header.getErrorMessage());
			} catch (Exception ex) {
				ex.printStackTrace();
				// On any exception, including a missing header, the code is 99999 and both data
				// and error text are null.
				message = new TMessage(392, 99999, 0, null, null);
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
