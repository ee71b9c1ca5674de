/*
 * Receives the loop-info reply and parses it in a LoopInfoParseTask on the shared thread pool
 * instead of the calling thread. doInBackground turns the payload into LoopInfo data and stores a
 * TMessage tagged 60 in the listener's message field. onPostExecute then runs on the main thread,
 * adds uuid and calls back. The message field is shared between the two steps, and AsyncTask runs
 * doInBackground before onPostExecute, so the message is stored before delivery.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.LoopInfo;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class LoopInfoResponse extends ErrorMappingListener {
	private String tag = "GetLoopInfoResponse";

	public LoopInfoResponse(MessageListener messageListener) {
		super(messageListener, 60);
	}

	@Override
	public void onResponse(String responseString) {
		// Unlike the other listeners, nothing is logged before parsing.
		LoopInfoParseTask loopInfoParseTask = new LoopInfoParseTask(responseString, handler);
		loopInfoParseTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	protected class LoopInfoParseTask extends AsyncTask<Void, Void, Void> {

		private String payload;
		private Handler handler;

		public LoopInfoParseTask(String payload, Handler handler) {
			this.handler = handler;
			this.payload = payload;
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Unlike the other parse tasks there is no null guard; any exception, including one
			// from a null payload, is swallowed unlogged and sets a failure message.
			try {
				ResponseBean responseBean = parseResponse(payload, LoopInfo.class, Object.class);
				Header header = responseBean.getHeader();
				message = new TMessage(60, header.getResponseCode(), 0, responseBean.getResponseData(), header.getErrorMessage());
			} catch (Exception e) {
				message = new TMessage(60, 99999, 0, null, null);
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
