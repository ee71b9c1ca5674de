/*
 * Parses industry component replies off the calling thread: onResponse logs the text and starts an
 * IndustryComponentsParseTask on the AsyncTask thread pool. The task's doInBackground reads the
 * body as OptionalStockBasicInfo.Sort and stores a TMessage in message. Its onPostExecute then
 * hands that message to the listener with uuid attached, but only when both a listener and a
 * message are present.
 */
package com.ixsaren.jcstock.busi.network.hot;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

/**
 * Parses the industry components response in the background and hands the
 * result to the callback.
 */
public class IndustryComponentsResponse extends ErrorMappingListener {

	private String logTag = "GetIndustryComponentsResponse";
	
	public IndustryComponentsResponse(MessageListener callback) {
		super(callback, 41);
	}

	protected class IndustryComponentsParseTask extends AsyncTask<Void, Void, Void> {

		private Handler handler;
		private String responseText;

		public IndustryComponentsParseTask(String response, Handler handler) {
			this.handler = handler;
			responseText = response;
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				// A null text returns before parsing, leaving message as it was; onPostExecute
				// then delivers that prior value if one is set.
				if (responseText == null) {
					return null;
				}
				ResponseBean resp = parseResponse(responseText, OptionalStockBasicInfo.Sort.class, Object.class);
				
				Header header = resp.getHeader();
				message = new TMessage(41, header.getResponseCode(), 0,
						resp.getResponseData(), header.getErrorMessage());
			} catch (Exception e) {
				// Parse errors are printed and delivered as a failure, not as an earlier message.
				e.printStackTrace();
				// Any exception yields response code 99999 with null data and error text, using
				// the same 41 passed to the super constructor.
				message = new TMessage(41, 99999, 0, null, null);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void credential) {
			if (callback != null && message != null) {
				message.uuid = uuid;
				callback.onMessage(message);
			}
		}

	}

	@Override
	public void onResponse(String response) {
		LogUtil.info(logTag,"onResponse" + response);
		new IndustryComponentsParseTask(response, handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

}
