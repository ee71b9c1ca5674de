/*
 * Parses the reply of the current new-stock list call into a NowNewStockList payload and hands it
 * to the caller's MessageListener as a TMessage. onResponse starts a background task for the
 * parse. Its onPostExecute then stamps the listener's uuid and calls back on the main thread. Code
 * 108 is passed to the superclass and repeated in every message built here, including the failure
 * message.
 */
package com.ixsaren.jcstock.busi.network.ipo;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.IPO.NowNewStockList;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class NowNewStockListResponse extends ErrorMappingListener {

    private String responseName = "getNowNewStockListResponse";

    public NowNewStockListResponse(MessageListener callback) {
        super(callback, 108);
    }
    @Override
    public void onResponse(String response) {
        // Runs on the shared thread pool, so several replies can be parsed at once rather than one
        // after another.
        new NowNewStockListTask(response, handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    protected class NowNewStockListTask extends AsyncTask<Void, Void, Void> {
        private Handler handler;
        private String json;
        public NowNewStockListTask(String json, Handler handler) {
            this.handler = handler;
            this.json = json;

        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // A null body builds no new message; exceptions are printed and build a failure.
                if(null== json){
                    return  null;
                }
                    ResponseBean<NowNewStockList, Object> bean = parseResponse(json, NowNewStockList.class, Object.class);
                    Header header = bean.getHeader();
                    // Stores the result in the inherited message field, which onPostExecute reads
                    // after this method returns. Response code and error text are copied from the
                    // header.
                    message = new TMessage(108, header.getResponseCode(), 0, bean.getResponseData(), header.getErrorMessage());

            } catch (Exception e) {
                e.printStackTrace();
                // A caught exception yields code 99999 with a null payload and a null error
                // message.
                message = new TMessage(108, 99999, 0, null, null);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Skips delivery when there is no listener or message is still null. When it does
            // deliver, the uuid set on the message lets the caller match the reply to its request.
            if (null != callback && null != message) {
                message.uuid = uuid;
                callback.onMessage(message);
            }
        }
    }
}
