/*
 * Turns the raw reply of a new-stock quota call into a TMessage for the caller's MessageListener.
 * onResponse passes the body to a task that parses it off the main thread into a NewStockQuotas
 * payload. The task then delivers the message on the main thread with the listener's uuid
 * attached. The value 107 is given to the superclass and written into every message built here, so
 * the two must stay equal.
 */
package com.ixsaren.jcstock.busi.network.ipo;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockQuotas;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class NewStockQuotaResponse extends ErrorMappingListener {

    private String responseName = "getNewStockQuotaResponse";

    public NewStockQuotaResponse(MessageListener callback) {
        super(callback, 107);
    }
    @Override
    public void onResponse(String response) {
        // THREAD_POOL_EXECUTOR lets this parse run alongside other AsyncTasks instead of waiting
        // on the default serial executor.
        new NewStockQuotaTask(response, handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    protected class NewStockQuotaTask extends AsyncTask<Void, Void, Void> {
        private Handler handler;
        private String json;
        public NewStockQuotaTask(String json, Handler handler) {
            this.handler = handler;
            this.json = json;

        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                if(null== json){
                    return  null;
                }
                // Any parse failure, including a null header, is caught below, and a failure
                // message is built.
                ResponseBean<NewStockQuotas, Object> bean = parseResponse(json, NewStockQuotas.class, Object.class);
                Header header = bean.getHeader();
                // message is the listener's inherited field, and writing it here is how the result
                // reaches onPostExecute. The response code and error text come from the header,
                // and the payload comes from response_data.
                message = new TMessage(107, header.getResponseCode(), 0, bean.getResponseData(), header.getErrorMessage());

            } catch (Exception e) {
                e.printStackTrace();
                // 99999 is the response code for a local parse failure; the message carries no
                // payload and no error text.
                message = new TMessage(107, 99999, 0, null, null);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the main thread once doInBackground finishes. Nothing is delivered when
            // there is no listener or no message has been built.
            if (null != callback && null != message) {
                message.uuid = uuid;
                callback.onMessage(message);
            }
        }
    }
}
