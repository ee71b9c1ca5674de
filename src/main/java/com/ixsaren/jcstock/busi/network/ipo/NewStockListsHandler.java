/*
 * Turns the reply of the general new-stock list into a TMessage with code 105 for a
 * MessageListener. onResponse hands the body, unlogged, to an AsyncTask on the thread pool.
 * doInBackground parses the body with NewStockLists as the data class and writes the result into
 * the message field inherited from ErrorMappingListener. onPostExecute attaches the inherited uuid
 * and delivers the message on the main thread. It is paired with StockNewStockListRequest's
 * NewStockListsHandler constructor, the only one that turns on caching.
 */
package com.ixsaren.jcstock.busi.network.ipo;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockLists;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class NewStockListsHandler extends ErrorMappingListener {
	private String tag = "getNewStockListResponse";
    public NewStockListsHandler(MessageListener callback) {
        // Code 105 is used here and again in both message constructions, so all three must stay in
        // step.
        super(callback, 105);
    }

    @Override
    public void onResponse(String response) {
        // Starting on THREAD_POOL_EXECUTOR keeps parsing off the main thread and lets it run in
        // parallel with other tasks.
        new NewStockListsParseTask(response, handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected class NewStockListsParseTask extends AsyncTask<Void, Void, Void> {
        private String body;
        private Handler handler;

        public NewStockListsParseTask(String body, Handler handler) {
            this.handler = handler;
            this.body = body;
        }

        protected Void doInBackground(Void... params) {

            try {
                if (body == null) {
                    return null;
                }
                // The data class is NewStockLists, unlike the Hong Kong list handler, which uses
                // NewStockToBuy.
                ResponseBean response = parseResponse(body, NewStockLists.class, Object.class);
                Header header = response.getHeader();
                // The header's response code, cast to int, and its error text go into the message
                // with the parsed data.
                message = new TMessage(105, (int)header.getResponseCode(), 0,
                        response.getResponseData(), header.getErrorMessage());

            } catch (Exception e) {
                // A parse or header failure is printed, and a failure message is built.
                e.printStackTrace();
                message = new TMessage(105, 99999, 0, null, null);
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            // uuid and message are outer-handler fields, read here on the main thread after
            // doInBackground has finished.
            if ((callback != null) && (message != null)) {
            	message.uuid = uuid;
                callback.onMessage(message);
            }
        }

    }
 
    
}
