/*
 * Parses hot spot replies in the background: onResponse logs the text and runs a HotsPotParseTask
 * on the AsyncTask thread pool. The task's doInBackground reads the body as HotBean.HotList into
 * lastMessage, and its onPostExecute passes lastMessage to the listener. lastMessage is an outer
 * field, so every task started by one listener writes to it.
 */
package com.ixsaren.jcstock.busi.network.hot;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.HotBean;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

/**
 * Parses the hot spot response in the background and hands the result to the
 * callback.
 */
public class HotsPotResponse extends ErrorMappingListener {

	private String logTag = "GetHotsPotResponse";
	
	public HotsPotResponse(MessageListener callback) {
		super(callback, 39);
	}
	
	private TMessage lastMessage;

	protected class HotsPotParseTask extends AsyncTask<Void, Void, Void> {

		private Handler handler;
		private String responseText;

		public HotsPotParseTask(String response, Handler handler) {
			this.handler = handler;
			responseText = response;
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				// For null text nothing is parsed and lastMessage keeps its earlier value, which
				// onPostExecute still delivers if it is set.
				if (responseText == null) {
					return null;
				}
				ResponseBean resp = parseResponse(responseText, HotBean.HotList.class, Object.class);
				Header header = resp.getHeader();
				lastMessage = new TMessage(39, header.getResponseCode(), 0,
						resp.getResponseData(), header.getErrorMessage());
			} catch (Exception e) {
				// Parse errors are printed and build a failure message; onPostExecute still runs.
				e.printStackTrace();
				// The failure message carries response code 99999 with null data and error text,
				// under the same 39 used in the super constructor.
				lastMessage = new TMessage(39, 99999, 0, null, null);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void credential) {
			if (callback != null && lastMessage != null) {
				lastMessage.uuid = uuid;
				callback.onMessage(lastMessage);
			}
		}

	}
	@Override
	public void onResponse(String response) {
		LogUtil.info(logTag, "onResponse" + response);
		new HotsPotParseTask(response, handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
}
