/*
 * Handles the global index reply even though it is a listener, not a request. onResponse hands the
 * body to a parse task on the shared pool executor. The task builds a TMessage with id 139 from
 * the header and the GlobalIndex data, then on the main thread passes it, tagged with uuid, to the
 * callback.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.GlobalIndex;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class GlobalIndexRequest extends ErrorMappingListener {

	private String responseName = "GetGlobalIndexResponse";
	
	public GlobalIndexRequest(MessageListener handler){
		super(handler, 139);
	}

	@Override
	public void onResponse(final String responseJSON) {
		new GlobalIndexParseTask(responseJSON, handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}	

	protected class GlobalIndexParseTask extends AsyncTask<Void, Void, Void>{

		private Handler handler;
		private String responseBody;
		/**
		 * The task keeps its own message, shadowing the listener's, so each parse result stays
		 * with the task that made it.
		 */
		private TMessage message;

		public GlobalIndexParseTask(String responseBody, Handler handler){

			this.handler = handler;
			this.responseBody = responseBody;
		}

		@Override
		protected Void doInBackground(Void... params) {

			// Parse the response

			try{
				// Any exception from here on is caught and ignored, leaving message null, so
				// onPostExecute sends nothing for that reply.
				ResponseBean response = parseResponse(responseBody, GlobalIndex.class, Object.class);

				Header header = response.getHeader();
				
				// Create the message
				message = new TMessage(139, 
								header.getResponseCode(),					// Server response code
								0, response.getResponseData(), 
								header.getErrorMessage()			// Server error reason
								);

			}catch(Exception e){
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
