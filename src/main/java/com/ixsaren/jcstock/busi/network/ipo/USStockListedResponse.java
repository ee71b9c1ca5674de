/*
 * Handles the reply listing US IPO stocks that have already listed, in the same way as the US IPO
 * list reply but under code 388. onResponse logs the raw body and starts a pool-thread task that
 * parses it into a TMessage stored in the inherited message field. onPostExecute then delivers
 * that message on the main thread with the listener's uuid attached. The 388 passed to the
 * superclass matches the code written into every message here.
 */
package com.ixsaren.jcstock.busi.network.ipo;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockBuyInfo;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

/**
 * @ClassName: USStockListedResponse
 * @Description: 美股IPO上市股票回应
 */

public class USStockListedResponse extends ErrorMappingListener {

    private String responseName = "GetUSStockListedResponse";

    public USStockListedResponse(MessageListener callback) {
        super(callback, 388);
    }
    @Override
    public void onResponse(String response) {
        // The raw body is logged before the task is queued; parsing happens later on a pool
        // thread.
        LogUtil.info(responseName, "onResponse"+response);
        new USStockListedTask(response, handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    protected class USStockListedTask extends AsyncTask<Void, Void, Void> {
        private Handler handler;
        private String json;
        public USStockListedTask(String json, Handler handler) {
            this.handler = handler;
            this.json = json;

        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                if(null== json){
                    return  null;
                }
                // response_data is read as an array of NewStockBuyInfo. Parse errors are caught,
                // printed and reported as a failure.
                ResponseBean<NewStockBuyInfo[], Object> bean = parseResponse(json, NewStockBuyInfo[].class, Object.class);
                Header header = bean.getHeader();
                // Response code and error text come from the header; the NewStockBuyInfo array
                // becomes the message payload.
                message = new TMessage(388, header.getResponseCode(), 0, bean.getResponseData(), header.getErrorMessage());

            } catch (Exception e) {
                e.printStackTrace();
                // 99999 with null payload and null text is what the listener receives when parsing
                // throws.
                message = new TMessage(388, 99999, 0, null, null);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Delivery needs both a listener and a built message. A null body leaves message unset
            // by this task.
            if (null != callback && null != message) {
                message.uuid = uuid;
                callback.onMessage(message);
            }
        }
    }
}
