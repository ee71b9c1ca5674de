/*
 * Turns a repayment response into a type-103 TMessage for the registered listener. onResponse logs
 * the text and starts a RepaymentTask on the shared thread pool. doInBackground parses the body
 * with Object as the data type, so the response data is passed on untyped. onPostExecute stamps
 * the inherited uuid and delivers the message on the main thread.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class RepaymentHandler extends ErrorMappingListener {

	private String responseTag = "RepaymentResponse";

	public RepaymentHandler(MessageListener listener) {
		super(listener, 103);
	}

	@Override
	public void onResponse(String response) {
		LogUtil.info(responseTag, "onResponse" + response);
		new RepaymentTask(response, handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	protected class RepaymentTask extends AsyncTask<Void, Void, Void> {

		private Handler handler;

		private String responseText;

		public RepaymentTask(String response, Handler handler) {
			this.handler = handler;
			responseText = response;
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {

				// A null response builds no new message.
				if (responseText == null)
					return null;

				ResponseBean<Object, Object> bean = parseResponse(responseText, Object.class, Object.class);
				Header header = bean.getHeader();

				message = new TMessage(103, header.getResponseCode(), 0, bean.getResponseData(),
						header.getErrorMessage());
			} catch (Exception e) {
				e.printStackTrace();
				// The failure message has type 103, code 99999, and null data and error text.
				message = new TMessage(103, 99999, 0, null, null);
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
