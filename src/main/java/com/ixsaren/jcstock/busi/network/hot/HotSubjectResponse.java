/*
 * Parses hot subject replies off the calling thread: onResponse logs the text and starts a
 * HotSubjectParseTask on the shared AsyncTask thread pool. The task's doInBackground fills message
 * from the parsed header and StockNews.StockNewsList data, and its onPostExecute hands that
 * message to the listener. The task reads and writes message, uuid and callback through the outer
 * listener.
 */
package com.ixsaren.jcstock.busi.network.hot;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.StockNews;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.service.HotService;
import com.ixsaren.jcstock.common.AppState;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

/**
 * Parses the hot subject response in the background and hands the result to
 * the callback.
 */
public class HotSubjectResponse extends ErrorMappingListener {

	private String logTag = "GetHotSubjectResponse";

	protected class HotSubjectParseTask extends AsyncTask<Void, Void, Void> {

		private Handler handler;
		private String responseText;

		public HotSubjectParseTask(String response, Handler handler) {
			this.handler = handler;
			responseText = response;
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				// A null text skips parsing, so message keeps the value it already holds, and
				// onPostExecute delivers that value if it is set.
				if (responseText == null) {
					return null;
				}
				ResponseBean resp = parseResponse(responseText, StockNews.StockNewsList.class, Object.class);
				Header header = resp.getHeader();
				AppState.userIdB = header.getSystemTime();
				message = new TMessage(36, header.getResponseCode(), 0, resp.getResponseData(),
						header.getErrorMessage());
			} catch (Exception e) {
				// Parse errors are printed and build a failure message for onPostExecute.
				e.printStackTrace();
				// Any exception becomes a message with response code 99999 and null data and error
				// text, under the same 36 passed to the super constructor.
				message = new TMessage(36, 99999, 0, null, null);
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

	public HotSubjectResponse(HotService hotService, MessageListener callback) {
		super(callback, 36);
	}

	@Override
	public void onResponse(String response) {
		LogUtil.info(logTag, "onResponse" + response);
		new HotSubjectParseTask(response, handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

}
