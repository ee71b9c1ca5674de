/*
 * Parses the reply of the Hong Kong new-stock list into a TMessage with code 330 for a
 * MessageListener. onResponse logs the raw body and runs a parse task on the AsyncTask thread
 * pool. The task reads the body with NewStockToBuy as the data class and keeps the result in the
 * message field inherited from ErrorMappingListener. onPostExecute sets the inherited uuid and
 * calls the listener on the main thread. StockNewStockListRequest's two NewStockListHandler
 * constructors send the requests whose replies land here.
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
 * 港股新股列表返回
 */
public class NewStockListHandler extends ErrorMappingListener {
    private String tag = "getNewStockListResponse";

    public NewStockListHandler(MessageListener callback) {
        // 330 is the code placed in both TMessages below.
        super(callback, 330);
    }

    @Override
    public void onResponse(String response) {
        LogUtil.info(tag, "onResponse" + response);
        // The pool executor lets this parse overlap with other handlers' tasks instead of waiting
        // in the serial queue.
        new NewStockListParseTask(response, handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected class NewStockListParseTask extends AsyncTask<Void, Void, Void> {
        private String body;
        private Handler handler;

        public NewStockListParseTask(String body, Handler handler) {
            this.handler = handler;
            this.body = body;
        }

        protected Void doInBackground(Void... params) {

            try {
                // A null body returns at once, so no message is set by this run.
                if (body == null) {
                    return null;
                }
                ResponseBean response = parseResponse(body, NewStockToBuy.class, Object.class);
                Header header = response.getHeader();
                // The status comes from the header narrowed to int; the NewStockToBuy data and the
                // error message are stored unchanged.
                message = new TMessage(330, (int) header.getResponseCode(), 0,
                        response.getResponseData(), header.getErrorMessage());

            } catch (Exception e) {
                // A parse or header failure is printed, and a failure message is built.
                e.printStackTrace();
                message = new TMessage(330, 99999, 0, null, null);
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            // Both the listener and a built message are required before the callback fires on the
            // main thread.
            if ((callback != null) && (message != null)) {
                message.uuid = uuid;
                callback.onMessage(message);
            }
        }

    }


}
