/*
 * Turns a collateral-list response into a type-111 TMessage that holds a Position.PositionList.
 * onResponse logs the text and starts a CollateralListTask on the shared thread pool.
 * doInBackground parses the body and stores the result in the inherited message field, and
 * onPostExecute delivers it to the callback on the main thread.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.Position;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class CollateralListHandler extends ErrorMappingListener {

	private String responseTag = "getCollateralListResponse";

	public CollateralListHandler(MessageListener listener) {
		super(listener, 111);
	}

	@Override
	public void onResponse(String response) {
		LogUtil.info(responseTag, "onResponse" + response);
		new CollateralListTask(response, handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	protected class CollateralListTask extends AsyncTask<Void, Void, Void> {

		private Handler handler;
		private String responseText;

		public CollateralListTask(String response, Handler handler) {
			this.handler = handler;
			responseText = response;
		}

		@Override
		protected Void doInBackground(Void... params) {

			try {

				// A null response returns before parsing and leaves the message field as it was.
				if (responseText == null)
					return null;

				ResponseBean<Position.PositionList, Object> bean = parseResponse(responseText,
						Position.PositionList.class, Object.class);
				Header header = bean.getHeader();

				// If parsing throws, the exception is printed and a failure message is built.
				message = new TMessage(111, header.getResponseCode(), 0,
						bean.getResponseData(), header.getErrorMessage());
			} catch (Exception e) {
				e.printStackTrace();
				// The failure message has type 111, code 99999, and no data or error text.
				message = new TMessage(111, 99999, 0, null, null);
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (callback != null && message != null) {
				// Unlike the other handlers here, the message is delivered without setting its
				// uuid.
				callback.onMessage(message);
			}
		}
	}
}
