/*
 * Parses the day-trading frequency reply off the main thread and delivers it as a TMessage with id
 * 380. onResponse logs the body and starts a parse task on the shared pool executor.
 * doInBackground writes the listener's message field, and onPostExecute, on the main thread,
 * stamps it with uuid and passes it to the callback.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.DayTradingFrequencyBean;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class DayTradingFrequencyResponse extends ErrorMappingListener {

	private String responseName = "GetDayTradingFrequency";
	
	public DayTradingFrequencyResponse(MessageListener handler){
		super(handler, 380);
	}

	@Override
	public void onResponse(String responseJSON) {
		LogUtil.info(responseName, "onResponse" + responseJSON);
		new DayTradingFrequencyParseTask(responseJSON, handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
	
	protected class DayTradingFrequencyParseTask extends AsyncTask<Void, Void, Void>{

		private Handler handler;
		private String responseBody;

		public DayTradingFrequencyParseTask(String responseBody, Handler handler){

			this.handler = handler;
			this.responseBody = responseBody;
		}

		@Override
		protected Void doInBackground(Void... params) {

			// Parse the response

			try{
				// A null body returns before parsing, so this run assigns no message.
				if (responseBody == null){
					return null;
				}
				// The reply's data is parsed as DayTradingFrequencyBean. Any exception, such as
				// malformed JSON or a reply without a header, ends in the catch below with
				// response code 99999 and null data.
				ResponseBean response = parseResponse(responseBody, DayTradingFrequencyBean.class, Object.class);

				Header header = response.getHeader();
				
				// Create the message
				message = new TMessage(380, 
								header.getResponseCode(),					// Server response code
								0, response.getResponseData(), 
								header.getErrorMessage()			// Server error reason
								);

			}catch(Exception e){
				// Parse errors are printed, and a failure message is built for the listener.
				e.printStackTrace();
				message = new TMessage(380, 99999, 0, null, null);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			// Send the message to the listener
			if (callback != null && message != null){
				message.uuid = uuid;
				callback.onMessage(message);
			}
		}
	}
}
