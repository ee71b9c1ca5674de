/*
 * Parses the handicap reply into a TMessage of type 32 that carries HandicapBean data. onResponse
 * passes the text and the inherited handler field to ParseHandicapResponseTask. The task parses on
 * a pool thread and stores the result in the shared message field, and onPostExecute adds the uuid
 * and calls the callback on the main thread.
 */
package com.ixsaren.jcstock.busi.network.stock;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.HandicapBean;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.service.StockRequestFactory;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class StockHandicapResponseHandler extends ErrorMappingListener{

	private String logTag = "GetStockHandicapResponse";
	
	/**
	 * The base class is given the callback and message type 32.
	 */
	public StockHandicapResponseHandler(StockRequestFactory request, MessageListener callback) {
		super(callback, 32);
	}

	@Override
	public void onResponse(String response) {
		// Each call creates a new task, so responses are parsed independently but all write the
		// same message field.
		new ParseHandicapResponseTask(response,handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
	
	protected class ParseHandicapResponseTask extends AsyncTask<Void,Void,Void>{
		private String responseText;
		private Handler handler;
		
		public ParseHandicapResponseTask(String responseText,Handler handler) {
			this.handler = handler;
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
					ResponseBean quoteResponse = parseResponse(responseText, HandicapBean.class, Object.class);
					Header header = quoteResponse.getHeader();
					// The message type 32 matches the value passed to the base constructor.
					message = new TMessage(32, header.getResponseCode(), 0, quoteResponse.getResponseData(),header.getErrorMessage());
				} catch (Exception exception) {
					exception.printStackTrace();
					// When parsing throws, the callback still receives code 99999 with null data
					// and error text.
					message = new TMessage(32, 99999, 0, null, null);
				}
			} catch (Exception exception) {
				exception.printStackTrace();
			}
			return null;
		}

		
		@Override
		protected void onPostExecute(Void result) {
			// Delivery is skipped while message is null, such as after a null body.
			if (null != callback && null != message) {
				message.uuid = uuid;
				callback.onMessage(message);
			}		
		}
		
	}

}
