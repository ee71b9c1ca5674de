/*
 * Parses a stock timer reply into StockTimeInfo on the AsyncTask thread pool and hands the
 * listener a TMessage with id 31. onResponse only starts the task. doInBackground sets the
 * inherited message field. onPostExecute runs on the main thread after it, adds uuid and calls the
 * listener. Parse errors become a message with 99999 as the response code.
 */
package com.ixsaren.jcstock.busi.network.stock;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.StockTimeInfo;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class StockTimerResponse extends ErrorMappingListener {

    private String tag="GetStockTimerResponse";

    public StockTimerResponse(MessageListener callback) {
        super(callback, 31);
    }

    @Override
    public void onResponse(String response) {

        new StockTimerParseTask(response,handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected class StockTimerParseTask extends AsyncTask<Void,Void,Void>{
        private String responseText;
        private Handler handler;
        public StockTimerParseTask(String response,Handler handler){
            this.handler = handler;
            this.responseText = response;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // On a null body the task returns without touching message, so any value already
                // in the field is what onPostExecute sends.
                if (responseText == null) {
                    return null;
                }
                ResponseBean responseBean = parseResponse(responseText, StockTimeInfo.class, Object.class);
                Header header = responseBean.getHeader();
                message = new TMessage(31, header.getResponseCode(), 0, responseBean.getResponseData(), header.getErrorMessage());

            } catch (Exception e) {
                e.printStackTrace();
                message = new TMessage(31, 99999, 0, null, null);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Delivery needs both a listener and a built message.
            if (callback != null && message != null) {
                message.uuid = uuid;
                callback.onMessage(message);
            }
        }
    }
}
