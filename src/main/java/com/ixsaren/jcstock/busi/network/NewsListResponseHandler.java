package com.ixsaren.jcstock.busi.network;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.NewsThumbnail;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

/**
 * 获取新闻列表接收
 *
 */
public class NewsListResponseHandler extends ErrorMappingListener {
	private String tag = "GetNewsListResponse";

	public NewsListResponseHandler(MessageListener listener) {
		super(listener, 17);
	}

	@Override
	public void onResponse(String json) {
		// Parsing runs on a pool thread. Delivery happens in onPostExecute on the main thread.
		ParseTask task = new ParseTask(json, handler);
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	protected class ParseTask extends AsyncTask<Void, Void, Void> {
		private String json;
		private Handler handler;

		public ParseTask(String json, Handler handler) {
			this.handler = handler;
			this.json = json;
		}

		@Override
		protected Void doInBackground(Void... params) {
			// The inherited message field is written here on the background thread. onPostExecute
			// reads it on the main thread after the task ends. A reply without a body or header is
			// reported to the listener as a failure.
			try {
				ResponseBean responseBean = parseResponse(json, NewsThumbnail.NewsList.class, Object.class);
				Header header = responseBean.getHeader();
				message = new TMessage(17, header.getResponseCode(), 0,
						responseBean.getResponseData(), header.getErrorMessage());
			} catch (Exception e) {
				message = new TMessage(17, 99999, 0, null, null);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			// message is set by every parse, a failed one included.
			if (callback != null && null != message) {
				message.uuid = uuid;
				callback.onMessage(message);
			}
		}
	}
}
