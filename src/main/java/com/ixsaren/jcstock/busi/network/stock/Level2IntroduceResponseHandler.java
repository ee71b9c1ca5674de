/*
 * Turns the reply to the level 2 introduction call into a TMessage of type 116. onResponse logs
 * the raw text and starts a ParseResponseTask. The task parses off the main thread and stores the
 * outcome in the handler's inherited message field; onPostExecute then stamps the uuid on it and
 * passes it to the callback on the main thread.
 */
package com.ixsaren.jcstock.busi.network.stock;

import android.os.AsyncTask;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.Lv2IntroduceUrl;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class Level2IntroduceResponseHandler extends ErrorMappingListener{
	private String logTag = "GetLevel2IntroduceResponce";
	
	public Level2IntroduceResponseHandler(MessageListener callback) {
		super(callback, 116);
	}
	@Override
	public void onResponse(String response) {
		LogUtil.info(logTag, "onResponse" + response);
		// THREAD_POOL_EXECUTOR lets this parse run alongside other tasks instead of queueing
		// behind them on the default serial executor.
		new ParseResponseTask(response).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
	
	
	protected class ParseResponseTask extends AsyncTask<Void,Void,Void>{
		private String responseText;
		
		public ParseResponseTask(String responseText) {
			this.responseText = responseText;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				if (responseText == null){
					return null;
				}
				try {
					ResponseBean quoteResponse = parseResponse(responseText, Lv2IntroduceUrl.class, Object.class);
					Header header = quoteResponse.getHeader();
					// If getHeader returns null, the call on it throws here and the catch below
					// handles it.
					message = new TMessage(116, header.getResponseCode(), 0, quoteResponse.getResponseData(),header.getErrorMessage());
				} catch (Exception exception) {
					exception.printStackTrace();
					// Any parse failure still yields a message, with 99999 as the response code
					// and no data or error text, so the callback hears back.
					message = new TMessage(116, 99999, 0, null, null);
				}
			} catch (Exception exception) {
				exception.printStackTrace();
			}
			return null;
		}

		
		@Override
		protected void onPostExecute(Void result) {
			// Nothing is delivered while message is null, that is when the body was null and no
			// message was ever set.
			if (null != callback && null != message) {
				message.uuid = uuid;
				callback.onMessage(message);
			}		
		}
		
	}

}
