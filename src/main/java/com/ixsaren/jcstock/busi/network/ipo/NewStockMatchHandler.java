/*
 * Parses the reply to the new-stock allotment-number query into a TMessage with code 109 and
 * passes it to a MessageListener. onResponse starts a parse task on the AsyncTask thread pool
 * without logging. The task reads the body with NewStockMatchLists as the data class and stores
 * the result in the inherited message field. onPostExecute stamps the inherited uuid and calls the
 * listener on the main thread. NewStockMatchRequest sends the request whose reply is read here.
 */
package com.ixsaren.jcstock.busi.network.ipo;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockMatchLists;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

/**
 *
 * 新股配号
 */
public class NewStockMatchHandler extends ErrorMappingListener {
	private String tag = "getNewStockMatchResponse";
    public NewStockMatchHandler(MessageListener callback) {
        // Every TMessage built below repeats the code 109 given to the superclass.
        super(callback, 109);
    }

    @Override
    public void onResponse(String response) {
        // Each reply spawns a fresh task on the shared pool; the handler itself keeps no per-reply
        // state apart from the inherited fields.
        new NewStockMatchParseTask(response, handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected class NewStockMatchParseTask extends AsyncTask<Void, Void, Void> {
        private String body;
        private Handler handler;

        public NewStockMatchParseTask(String body, Handler handler) {
            this.handler = handler;
            this.body = body;
        }

        protected Void doInBackground(Void... params) {

            try {
                // A missing body ends the task early, leaving message as it was.
                if (body == null) {
                    return null;
                }
                // The bean from parseResponse provides the header's code and error text and the
                // NewStockMatchLists data.
                ResponseBean response = parseResponse(body, NewStockMatchLists.class, Object.class);
                Header header = response.getHeader();
                message = new TMessage(109, (int)header.getResponseCode(), 0,
                        response.getResponseData(), header.getErrorMessage());

            } catch (Exception e) {
                // A parse or header failure is printed and reported to the listener as an error message.
                e.printStackTrace();
                message = new TMessage(109, 99999, 0, null, null);
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            // The listener runs on the main thread only when one is set and a message exists.
            if ((callback != null) && (message != null)) {
            	message.uuid = uuid;
                callback.onMessage(message);
            }
        }

    }
 
    
}
