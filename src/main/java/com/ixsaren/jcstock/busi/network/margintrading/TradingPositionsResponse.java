/*
 * Handles the stock-positions reply off the main thread. onResponse logs the raw text and starts a
 * PositionsParseTask on AsyncTask's shared thread pool. doInBackground parses the JSON into a
 * ResponseBean holding a Position.PositionList and stores a TMessage in the inherited message
 * field. onPostExecute, which AsyncTask runs on the main thread, stamps that message with uuid and
 * gives it to the callback.
 */
package com.ixsaren.jcstock.busi.network.margintrading;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.Position;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

/**
 * 解析股票持仓的Response
 */
public class TradingPositionsResponse extends ErrorMappingListener {

	private String logTag = "TradingPositionsResponse";

	public TradingPositionsResponse(MessageListener callback) {
		super(callback, 45);
	}


	@Override
	public void onResponse(String response) {
		LogUtil.info(logTag, "onResponse" + response);
		new PositionsParseTask(response, handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	protected class PositionsParseTask extends AsyncTask<Void, Void, Void> {

		private String responseBody;
		private Handler handler;

		public PositionsParseTask(String responseBody, Handler handler) {
			this.handler = handler;
			this.responseBody = responseBody;
		}

		@Override
		protected Void doInBackground(Void... params) {

			try {
				if (responseBody == null) {
					return null;
				}

				ResponseBean bean = parseResponse(responseBody, Position.PositionList.class, Object.class);

				Header header = bean.getHeader();
				// Only a zero response code builds a new message. Other codes and any parse
				// exception leave message as it was, so onPostExecute delivers only if message is
				// already non-null.
				if (header.getResponseCode() == 0) {
					message = new TMessage(45, header.getResponseCode(), 0, bean.getResponseData(),
							header.getErrorMessage());
				}

			} catch (Exception e) {

				e.printStackTrace();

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
