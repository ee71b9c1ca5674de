/*
 * Parses the reply to the new-stock hit query into a TMessage with code 110 and delivers it to a
 * MessageListener. onResponse passes the body straight to a parse task on the AsyncTask thread
 * pool, without logging it. doInBackground builds the message from the header and the
 * NewStockHitList data. onPostExecute stamps it with the uuid inherited from ErrorMappingListener
 * and calls the listener on the main thread. NewStockHitRequest's NewStockHitHandler constructor
 * targets the endpoint whose reply is read here.
 */
package com.ixsaren.jcstock.busi.network.ipo;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockHitList;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

/**
 *
 * 现新中签返回
 */
public class NewStockHitHandler extends ErrorMappingListener {
	private String tag = "getNewStockHitResponse";
    public NewStockHitHandler(MessageListener callback) {
        // Code 110 identifies every TMessage this handler produces, including the failure one.
        super(callback, 110);
    }

    @Override
    public void onResponse(String response) {
        // Each reply gets its own task on the parallel executor, so the parse never blocks the
        // main thread.
        new NewStockHitParseTask(response, handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected class NewStockHitParseTask extends AsyncTask<Void, Void, Void> {
        private String body;
        private Handler handler;

        public NewStockHitParseTask(String body, Handler handler) {
            this.handler = handler;
            this.body = body;
        }

        protected Void doInBackground(Void... params) {

            try {
                if (body == null) {
                    return null;
                }
                // parseResponse gets the body and NewStockHitList as the data class; the returned
                // bean yields both the header and the data.
                ResponseBean response = parseResponse(body, NewStockHitList.class, Object.class);
                Header header = response.getHeader();
                // The header's response code is cast to int for TMessage; the error message is
                // copied even on success.
                message = new TMessage(110, (int)header.getResponseCode(), 0,
                        response.getResponseData(), header.getErrorMessage());

            } catch (Exception e) {
                // A parse or header failure is printed, and a failure message is built.
                e.printStackTrace();
                message = new TMessage(110, 99999, 0, null, null);
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            // The listener is called only when it exists and a message was built, which skips runs
            // that returned early on a null body.
            if ((callback != null) && (message != null)) {
            	message.uuid = uuid;
                callback.onMessage(message);
            }
        }

    }
 
    
}
