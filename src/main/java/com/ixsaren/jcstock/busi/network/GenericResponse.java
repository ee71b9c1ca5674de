/*
 * Parses a JSON reply into a TMessage off the main thread and delivers it to the MessageListener.
 * onResponse starts a ParseResponseTask on the AsyncTask thread pool; doInBackground fills the
 * inherited message field, and onPostExecute, run by AsyncTask on the main thread, stamps it with
 * uuid and passes it on. setUrl supplies the requestUrl that goes into each message and selects
 * test replies.
 */
package com.ixsaren.jcstock.busi.network;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;
import app.test.json.TestResponseIntercept;
import listener.MessageListener;

public class GenericResponse<T> extends ErrorMappingListener {
	private String className = ParsedResponse.class.getName();


	private Class<T> responseClass;

	static String getClassName(GenericResponse g){
		return g.className;
	}
	static Class getResponseClass(GenericResponse g){
		return g.responseClass;
	}

	public GenericResponse(MessageListener callback, Class<T> responseClass) {

		super(callback);
		this.responseClass = responseClass;

	}
	public GenericResponse(MessageListener callback, Class<T> responseClass, int requestCode) {

		super(callback,requestCode);
		this.responseClass = responseClass;

	}
	
	@Override
	public void onResponse(final String response) {
		new ParseResponseTask(response, super.handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

		return;
	}
	protected class ParseResponseTask extends AsyncTask<Void, Void, Void> {
		private Handler handler;
		private String body;

		public ParseResponseTask(String body, Handler handler) {
			this.handler = handler;
			this.body = body;
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				if (body == null)
					return null;
				// Preset before parsing with code 99999 and no data, so if parsing throws, the
				// listener still gets this placeholder.
				message = new TMessage(requestCode, requestUrl, 99999, 0, null, null);
				try {
					// Only bodies under 1000 characters are logged, e.g. a 999-character reply is
					// logged and a 1000-character one is not.
					if (body.length() < 1000) {
						LogUtil.info(getClassName(GenericResponse.this), "onResponse" + body);
					}

					// With no response class the data is parsed as Object and the message carries
					// only header fields, no data.
					if (getResponseClass(GenericResponse.this) == null) {
						ResponseBean result = parseResponse(body, Object.class,Object.class);
						Header head = result.getHeader();
						message = new TMessage(requestCode, requestUrl, head.getResponseCode(), 0, null, head.getErrorMessage(),head.getErrorInfo());
					} else {
						ResponseBean result = parseResponse(body, getResponseClass(GenericResponse.this),Object.class);
						Header head = result.getHeader();
						Object data = result.getResponseData();
						// When interception is on and matches requestUrl, data parsed from
						// readAsset replaces the server data, but a null result from it keeps the
						// server data.
						if (TestResponseIntercept.isEnabled()) {
							if (TestResponseIntercept.shouldIntercept(requestUrl)) {
								ResponseBean simResult = parseResponse(TestResponseIntercept.readAsset(requestUrl), getResponseClass(GenericResponse.this), Object.class);
								if (simResult.getResponseData() != null) {
									data = simResult.getResponseData();
								}
							}
						}
						message = new TMessage(requestCode, requestUrl, head.getResponseCode(), 0, data, head.getErrorMessage(), head.getErrorInfo());

					}
				} catch (Exception e) {
					LogUtil.info(getClassName(GenericResponse.this), "onResponse parse failed: " + e);
					e.printStackTrace();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		}
		@Override
		protected void onPostExecute(Void aVoid) {
			do{
				if(callback!=null)
				{
					if(message!=null)
					{
						message.uuid = uuid;
						callback.onMessage(message) ;
					}
					break;
				}
			}
			while(false);
		}
	}

	public void setUrl(String url){
		this.requestUrl = url;

	}

}
