/*
 * Turns a boom-or-stagflation stock response into a type-96 TMessage for the registered listener.
 * onResponse logs the text and starts a BoomStockTask on the shared thread pool. doInBackground
 * parses the body into BoomStockOrStagflationStockInfo and stores the result in the inherited
 * message field. onPostExecute stamps the inherited uuid and delivers the message on the main
 * thread.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.BoomStockOrStagflationStockInfo;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class BoomStockHandler extends ErrorMappingListener {

    private String responseTag = "GetBoomStockOrStagflationStockResponse";

    public BoomStockHandler(MessageListener listener) {
        super(listener, 96);
    }

	@Override
	public void onResponse(String response) {
		LogUtil.info(responseTag, "onResponse" + response);
		new BoomStockTask(response, handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	protected class BoomStockTask extends AsyncTask<Void, Void, Void> {

		private Handler handler;
		private String responseText;

		public BoomStockTask(String response, Handler handler) {
			this.handler = handler;
			responseText = response;
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {

				// A null response skips parsing, so no new message is built.
				if (responseText == null)
					return null;

				ResponseBean<BoomStockOrStagflationStockInfo, Object> bean = parseResponse(responseText,
						BoomStockOrStagflationStockInfo.class, Object.class);
				Header header = bean.getHeader();

				// If parsing or header access throws, the exception is printed and a failure
				// message is built.
				message = new TMessage(96, header.getResponseCode(), 0, bean
						.getResponseData(), header.getErrorMessage());
			} catch (Exception e) {
				e.printStackTrace();
				// The failure message keeps type 96, with code 99999 and null data and error text.
				message = new TMessage(96, 99999, 0, null, null);
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (callback != null && message != null){
                // The uuid is copied onto the message just before delivery, on the main thread.
                message.uuid = uuid;
                callback.onMessage(message);
            }
		}

	}

}
