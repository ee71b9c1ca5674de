/*
 * Receives the collateral-transfer reply and parses it off the calling thread. onResponse logs the
 * string and starts a CollateralParseTask on the shared thread pool. doInBackground parses the
 * data as OrderInfo and stores the result in the listener's message field. onPostExecute, which
 * Android runs on the main thread, stamps it with uuid and delivers it to callback. Parse failures
 * become a message with code 99999 and no data.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.OrderInfo;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class CollateralTransferResponse extends ErrorMappingListener {

	private String tag = "collateralTransferResponse";

	public CollateralTransferResponse(MessageListener messageListener) {
		// 112 matches the tag written into each TMessage below, so change both together.
		super(messageListener, 112);
	}

	@Override
	public void onResponse(final String responseString) {
		LogUtil.info(tag, "onResponse" + responseString);
		CollateralParseTask collateralParseTask = new CollateralParseTask(responseString, handler);
		collateralParseTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	protected class CollateralParseTask extends AsyncTask<Void, Void, Void> {
		private String payload;

		public CollateralParseTask(String payload, Handler handler) {
			this.payload = payload;
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				// A null payload leaves message untouched, and onPostExecute delivers only when
				// message is non-null.
				if (payload == null) {
					return null;
				}
				ResponseBean responseBean = parseResponse(payload, OrderInfo.class, Object.class);
				Header header = responseBean.getHeader();
				message = new TMessage(112, header.getResponseCode(), 0, responseBean.getResponseData(), header.getErrorMessage());
			} catch (Exception e) {
				e.printStackTrace();
				message = new TMessage(112, 99999, 0, null, null);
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
