/*
 * Receives the investigation reply and parses it in an AsyncTask on the thread pool, so the
 * calling thread is not held up. doInBackground parses InvestgationInfo data into the listener's
 * shared message field. onPostExecute, which Android runs on the main thread, stamps uuid and
 * passes the message to callback. A null payload yields no new message. Any parse exception is
 * printed and replaced by a message with code 99999 and null data. The tag 61 is used both for the
 * superclass and for the message.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.InvestgationInfo;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class InvestigationResponse extends ErrorMappingListener {

	private String tag = "GetInvestgationResponse";

	public InvestigationResponse(MessageListener messageListener) {
		super(messageListener, 61);
	}

	@Override
	public void onResponse(final String responseString) {
		LogUtil.info(tag, "onResponse" + responseString);
		InvestigationParseTask investigationParseTask = new InvestigationParseTask(responseString, handler);
		investigationParseTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	protected class InvestigationParseTask extends AsyncTask<Void, Void, Void> {

		private String payload;
		private Handler handler;

		public InvestigationParseTask(String payload, Handler handler) {
			this.handler = handler;
			this.payload = payload;
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {

				if (payload == null) {
					return null;
				}
				ResponseBean responseBean = parseResponse(payload, InvestgationInfo.class, Object.class);
				Header header = responseBean.getHeader();
				message = new TMessage(61, header.getResponseCode(), 0, responseBean.getResponseData(), header.getErrorMessage());

			} catch (Exception e) {
				e.printStackTrace();
				message = new TMessage(61, 99999, 0, null, null);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Delivery is skipped when no callback is set or no message has been stored.
			if (callback != null && message != null) {
				message.uuid = uuid;
				callback.onMessage(message);
			}
		}

	}

}
