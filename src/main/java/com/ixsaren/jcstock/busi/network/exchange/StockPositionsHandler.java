/*
 * Turns a stock-positions response into a type-45 TMessage for the registered listener. onResponse
 * starts a StockPositionsTask on the shared thread pool without logging. doInBackground parses the
 * body and stores the result in the inherited message field, and onPostExecute stamps the
 * inherited uuid and delivers the message on the main thread.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.Position;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class StockPositionsHandler extends ErrorMappingListener {

	private String responseTag = "getStockPositionsResponse";

	public StockPositionsHandler(MessageListener listener) {
		super(listener, 45);
	}

	@Override
	public void onResponse(String response) {
		new StockPositionsTask(response, handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	protected class StockPositionsTask extends AsyncTask<Void, Void, Void> {

		private Handler handler;
		private String responseText;

		public StockPositionsTask(String response, Handler handler) {
			this.handler = handler;
			responseText = response;
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {

				// A null response returns before parsing, so no new message is built.
				if (responseText == null)
					return null;

				ResponseBean<Position.PositionList, Object> bean = parseResponse(responseText,
						Position.PositionList.class, Object.class);
				Header header = bean.getHeader();

				// The data is a Position.PositionList. If parsing throws, the exception is printed
				// and a failure message is delivered.
				message = new TMessage(45, header.getResponseCode(), 0,
						bean.getResponseData(), header.getErrorMessage());
			} catch (Exception e) {
				e.printStackTrace();
				message = new TMessage(45, 99999, 0, null, null);
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Delivery requires both a callback and a message; if either is missing, nothing is
			// sent.
			if (callback != null && message != null) {
				message.uuid = uuid;
				callback.onMessage(message);
			}
		}

	}

}
