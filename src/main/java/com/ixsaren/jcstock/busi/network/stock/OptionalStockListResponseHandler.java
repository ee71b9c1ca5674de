/*
 * Parses the optional-stock-list response off the main thread and delivers it as a TMessage of
 * type 27. onResponse starts a ParseTask on AsyncTask's shared thread pool, and doInBackground
 * turns the JSON into a ResponseBean of StockList and writes the result into the inherited message
 * field. onPostExecute, which AsyncTask runs on the main thread, then stamps the uuid and hands
 * message to the callback. The background step passes its result to the main-thread step through
 * that shared message field.
 */
package com.ixsaren.jcstock.busi.network.stock;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

public class OptionalStockListResponseHandler extends ErrorMappingListener {
    private String responseName = "GetOptionalStockListResponse";

    public OptionalStockListResponseHandler(listener.MessageListener callback) {
        super(callback, 27);
    }

    @Override
    public void onResponse(String response) {
        new ParseTask(response, handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    protected class ParseTask extends AsyncTask<Void, Void, Void> {

        private Handler handler;
        private String payload;


        public ParseTask(String payload, Handler handler) {
            this.handler = handler;
            this.payload = payload;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {

                // A null payload builds no new message, so onPostExecute delivers whatever message
                // already holds, or nothing if it is null.
                if (payload == null) {
                    return null;
                }
                ResponseBean<OptionalStockBasicInfo.StockList,Object> responseBean = parseResponse(payload, OptionalStockBasicInfo.StockList.class,Object.class);
                Header header = responseBean.getHeader();
                message = new TMessage(27, header.getResponseCode(), 0,
                        responseBean.getResponseData(),header.getErrorMessage());
            } catch (Exception e) {
                // Parse errors or a null header are logged and leave a failure message.
                e.printStackTrace();
                // 99999 is the response code used when parsing fails, and the data and error text
                // are left null.
                message = new TMessage(27, 99999, 0, null, null);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (callback != null && message != null) {
                message.uuid = uuid;
                callback.onMessage(message);
            }

        }
    }

}
