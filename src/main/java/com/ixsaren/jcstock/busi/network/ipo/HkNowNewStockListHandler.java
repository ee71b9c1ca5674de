/*
 * Reads the reply listing Hong Kong new stocks open for subscription and passes it to a
 * MessageListener as a TMessage with code 333. onResponse logs the body and starts a parse task on
 * the AsyncTask thread pool. doInBackground parses the body with NewStockToBuy as the data class
 * and stores the outcome in the message field inherited from ErrorMappingListener. onPostExecute
 * then attaches the inherited uuid and calls the listener on the main thread.
 */
package com.ixsaren.jcstock.busi.network.ipo;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockToBuy;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

/**
 * 港股现新
 */
public class HkNowNewStockListHandler extends ErrorMappingListener {
    private String tag = "GetHKNowNewStockListResponse";

    public HkNowNewStockListHandler(MessageListener callback) {
        // Code 333 is repeated by hand in both TMessage constructions, so a change here must be
        // made there too.
        super(callback, 333);
    }

    @Override
    public void onResponse(String response) {
        LogUtil.info(tag, "onResponse" + response);
        // The task is started on the parallel pool, so replies from several handlers can be parsed
        // at once.
        new HkNowNewStockListParseTask(response, handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected class HkNowNewStockListParseTask extends AsyncTask<Void, Void, Void> {
        private String body;
        private Handler handler;

        public HkNowNewStockListParseTask(String body, Handler handler) {
            this.handler = handler;
            this.body = body;
        }

        protected Void doInBackground(Void... params) {

            try {
                if (body == null) {
                    return null;
                }
                // NewStockToBuy is the same data class NewStockListHandler uses, though the
                // message codes differ: 333 here and 330 there.
                ResponseBean response = parseResponse(body, NewStockToBuy.class, Object.class);
                Header header = response.getHeader();
                // The header supplies the status code, cast to int, and the error text; the third
                // argument is always 0 in this file.
                message = new TMessage(333, (int) header.getResponseCode(), 0,
                        response.getResponseData(), header.getErrorMessage());

            } catch (Exception e) {
                // A parse or header failure is printed, and a failure message is built.
                e.printStackTrace();
                message = new TMessage(333, 99999, 0, null, null);
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            // message and uuid are fields of the outer handler, so the value seen here is whatever
            // doInBackground last wrote.
            if ((callback != null) && (message != null)) {
                message.uuid = uuid;
                callback.onMessage(message);
            }
        }

    }


}
