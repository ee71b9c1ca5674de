/*
 * Handles the reply to saving a level 2 purchase and turns it into a TMessage of type 120 whose
 * data is read as AfterLv2Buy. onResponse logs the text and starts a ParseResponseTask on the
 * thread pool. The task fills the handler's message field in the background, and onPostExecute
 * adds the uuid and hands the message to the callback on the main thread.
 */
package com.ixsaren.jcstock.busi.network.stock;

import android.os.AsyncTask;

import com.ixsaren.jcstock.busi.POJO.AfterLv2Buy;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class SaveBuyLv2ResponseHandler extends ErrorMappingListener{

	private String logTag = "SaveBuyLv2Responce";
	
	public SaveBuyLv2ResponseHandler(MessageListener callback) {
		super(callback, 120);
	}
	@Override
	public void onResponse(String response) {
		LogUtil.info(logTag, "onResponse" + response);
		// A new task is created for each response, since an AsyncTask instance can be executed
		// only once.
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
					// AfterLv2Buy is the expected type of the response data.
					ResponseBean quoteResponse = parseResponse(responseText, AfterLv2Buy.class, Object.class);
					Header header = quoteResponse.getHeader();
					message = new TMessage(120, header.getResponseCode(), 0, quoteResponse.getResponseData(),header.getErrorMessage());
				} catch (Exception exception) {
					exception.printStackTrace();
					// Parse errors are reported as code 99999 with no data or error text.
					message = new TMessage(120, 99999, 0, null, null);
				}
			} catch (Exception exception) {
				exception.printStackTrace();
			}
			return null;
		}

		
		@Override
		protected void onPostExecute(Void result) {
			// Nothing is sent while message is null, for example after a null body.
			if (null != callback && null != message) {
				message.uuid = uuid;
				callback.onMessage(message);
			}		
		}
	}
}
