package com.ixsaren.jcstock.busi.network;

import android.os.AsyncTask;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.SentimentDetail;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

/**
 * 大众一致情绪
 *
 */
public class PublicSentimentResponseHandler extends ErrorMappingListener {
	private String tag = "PublicSentimentResponse";

	public PublicSentimentResponseHandler(MessageListener listener) {
		super(listener, 87);
	}
	private TMessage deliveredMessage;
	
	/**
	 * These static accessors let ParseTask read and write deliveredMessage on the handler it belongs to.
	 */
	static TMessage getMessage(PublicSentimentResponseHandler publicSentimentResponseHandler) {
		return publicSentimentResponseHandler.deliveredMessage;
	}
	static void setMessage(PublicSentimentResponseHandler publicSentimentResponseHandler,TMessage message) {
		publicSentimentResponseHandler.deliveredMessage=message;
	}
	@Override
	public void onResponse(String json) {
		// Parsing runs on a pool thread. Delivery happens later in onPostExecute on the main
		// thread.
		ParseTask task = new ParseTask(json);
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
	
	protected class ParseTask extends AsyncTask<Void, Void, Void> {
		private String json;
		private TMessage message;

		public ParseTask(String json) {
			this.json = json;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected Void doInBackground(Void... params) {
			// Exceptions from parsing are caught here and reported to the listener as a failure.
			try {
				ResponseBean responseBean = parseResponse(json, SentimentDetail.SentimentDetailList.class, Object.class);
				Header header = responseBean.getHeader();
				message = new TMessage(87, header.getResponseCode(), 0,
						responseBean.getResponseData(), header.getErrorMessage());
			} catch (Exception e) {
				message = new TMessage(87, 99999, 0, null, null);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			// deliveredMessage is null until a parse has finished. Each later response replaces it before
			// delivery.
			if (callback != null && null!=message) {
				setMessage(PublicSentimentResponseHandler.this, message);
				message.uuid = uuid;
				callback.onMessage(message);
			}
		}
	}

}
