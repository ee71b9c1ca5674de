/*
 * Turns the new-stock reminder reply into a TMessage with code 104 for a MessageListener.
 * onResponse logs the body and starts a parse task on the AsyncTask thread pool. The task parses
 * the body with NewStockNoti as the data class and fills the inherited message field.
 * onPostExecute adds the inherited uuid and calls the listener on the main thread.
 * NewStockNotiRequest sends the request whose reply arrives here.
 */
package com.ixsaren.jcstock.busi.network.ipo;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockNoti;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

/**
 * 新股提醒返回
 */
public class NewStockNotiHandler extends ErrorMappingListener {
    private String tag = "getNewStockNotiResponse";

    public NewStockNotiHandler(MessageListener callback) {
        // Code 104 is handed to the superclass and written again into both TMessages below.
        super(callback, 104);
    }

    @Override
    public void onResponse(String response) {
        LogUtil.info(tag, "onResponse" + response);
        // Because the raw body is logged before parsing, the log shows exactly what the server
        // returned, even when parsing then fails.
        new NewStockNotiParseTask(response, handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected class NewStockNotiParseTask extends AsyncTask<Void, Void, Void> {
        private String body;
        private Handler handler;

        public NewStockNotiParseTask(String body, Handler handler) {
            this.handler = handler;
            this.body = body;
        }

        protected Void doInBackground(Void... params) {

            try {
                // Only a null body is caught here; an empty or malformed one reaches parseResponse
                // and, if it throws, the catch block below.
                if (body == null) {
                    return null;
                }
                ResponseBean response = parseResponse(body, NewStockNoti.class, Object.class);
                Header header = response.getHeader();
                // The header's status code is cast to int; data and error text are copied from the
                // parsed bean.
                message = new TMessage(104, (int) header.getResponseCode(), 0,
                        response.getResponseData(), header.getErrorMessage());

            } catch (Exception e) {
                // A parse or header failure is printed, and a failure message is built.
                e.printStackTrace();
                message = new TMessage(104, 99999, 0, null, null);
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            // Delivery happens on the main thread and only when both a listener and a message are
            // present.
            if ((callback != null) && (message != null)) {
                message.uuid = uuid;
                callback.onMessage(message);
            }
        }

    }


}
