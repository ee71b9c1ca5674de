/*
 * A generic reply handler. Given a message type and the classes for the response body and its
 * items, it parses the reply off the main thread in an AsyncTask. It then delivers a TMessage of
 * that type to the listener on the main thread. A parse error becomes a 99999 failure message, and
 * a null reply skips parsing.
 */
package com.ixsaren.jcstock.busi.network;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class ParsedRequest<T, T1> extends ErrorMappingListener {
	private String tag = ParsedRequest.class.getName();
	private int messageType;
	private Class<T> responseClass;
	private Class<T1> dataClass;
	/**
	 * doInBackground writes this field and onPostExecute reads it; each parsed reply overwrites
	 * it.
	 */
	private TMessage result;

	public ParsedRequest(MessageListener listener, int messageType, Class<T> responseClass, Class<T1> dataClass) {
		super(listener, messageType);
		this.messageType = messageType;
		this.responseClass = responseClass;
		this.dataClass = dataClass;
	}

	public ParsedRequest(Handler handler, int messageType, Class<T> responseClass, Class<T1> dataClass) {
		super(handler, messageType);
		this.messageType = messageType;
		this.responseClass = responseClass;
		this.dataClass = dataClass;
	}

	@Override
	public void onResponse(String json) {
		// THREAD_POOL_EXECUTOR lets parsing overlap with other tasks instead of waiting in
		// AsyncTask's serial queue.
		ParseTask task = new ParseTask(json, handler);
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	protected class ParseTask extends AsyncTask<Void, Void, Void> {
		private String json;

		/**
		 * The handler argument is not stored. The task uses the outer object's callback and uuid.
		 */
		public ParseTask(String json, Handler handler) {
			this.json = json;
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				// A null reply returns before parsing, so no new result is built for it.
				if (json == null) {
					return null;
				}
				ResponseBean responseBean = parseResponse(json, responseClass, dataClass);
				Header header = responseBean.getHeader();
				result = new TMessage(messageType, header.getResponseCode(), 0, responseBean.getResponseData(),
						header.getErrorMessage());
			} catch (Exception ex) {
				ex.printStackTrace();
				result = new TMessage(messageType, 99999, 0, null, null);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			if (callback != null && result != null) {
				result.uuid = uuid;
				callback.onMessage(result);
			}
		}
	}

}
