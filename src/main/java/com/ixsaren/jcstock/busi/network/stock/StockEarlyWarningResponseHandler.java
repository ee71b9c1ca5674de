/*
 * Parses the stock early warning reply into a TMessage of type 122, reading the data as
 * StockWarningInfo. onResponse logs the raw text and runs ParseResponseTask on the thread pool.
 * The task stores the result in the handler's message field, and onPostExecute attaches the uuid
 * and calls the callback on the main thread.
 */
package com.ixsaren.jcstock.busi.network.stock;

import android.os.AsyncTask;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.StockWarningInfo;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class StockEarlyWarningResponseHandler extends ErrorMappingListener{

	private String logTag = "GetStockEarlyWarningResponse";
	
	public StockEarlyWarningResponseHandler(MessageListener callback) {
		super(callback, 122);
	}
	@Override
	public void onResponse(String response) {
		LogUtil.info(logTag, "onResponse" + response);
		// The pooled executor keeps this parse from being queued behind other AsyncTasks on the
		// serial executor.
		new ParseResponseTask(response).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
	
	/**
	 * One task is created for each response; it writes its result into the handler's shared
	 * message field.
	 */
	protected class ParseResponseTask extends AsyncTask<Void,Void,Void>{
		private String responseText;
		
		public ParseResponseTask(String responseText) {
			this.responseText = responseText;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected Void doInBackground(Void... params) {
			try {
				if (responseText == null){
					return null;
				}
				try {
					ResponseBean quoteResponse = parseResponse(responseText, StockWarningInfo.class, Object.class);
					Header header = quoteResponse.getHeader();
					// The header's response code and error message are carried over as they are,
					// next to the parsed data.
					message = new TMessage(122, header.getResponseCode(), 0, quoteResponse.getResponseData(),header.getErrorMessage());
				} catch (Exception exception) {
					exception.printStackTrace();
					// A failed parse is still reported, as code 99999 with null data and error
					// text.
					message = new TMessage(122, 99999, 0, null, null);
				}
			} catch (Exception exception) {
				exception.printStackTrace();
			}
			return null;
		}

		
		@Override
		protected void onPostExecute(Void result) {
			// Nothing is sent while message is null, such as after a null body.
			if (null != callback && null != message) {
				message.uuid = uuid;
				callback.onMessage(message);
			}		
		}

	}
}
