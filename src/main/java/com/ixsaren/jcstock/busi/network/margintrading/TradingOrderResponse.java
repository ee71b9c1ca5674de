/*
 * Handles the reply to placing a stock order. onResponse logs the body and starts a pool-thread
 * task that parses it into a single OrderInfo. The task wraps the result in a TMessage with code
 * 48 and stores it in the inherited message field. onPostExecute then stamps the listener's uuid
 * and delivers the message on the main thread. Code 48 is shared by the superclass constructor,
 * the success message and the failure message.
 */
package com.ixsaren.jcstock.busi.network.margintrading;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.OrderInfo;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class TradingOrderResponse extends ErrorMappingListener {

    private String responseName = "TradingOrderResponse";
    public TradingOrderResponse(MessageListener callback) {
        super(callback, 48);
    }
    @Override
    public void onResponse(String response) {
        LogUtil.info(responseName, "onResponse"+response);
        // The log line is written before the task runs, so it always precedes the parse result.
        new TradingOrderTask(response, handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    protected class TradingOrderTask extends AsyncTask<Void, Void, Void> {
        private Handler handler;
        private String json;
        public TradingOrderTask(String json, Handler handler) {
            this.handler = handler;
            this.json = json;

        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                if(null== json){
                    return  null;
                }
                // response_data is read as a single OrderInfo. Exceptions here are caught and
                // reported as a failure.
                ResponseBean<OrderInfo, Object> bean = parseResponse(json, OrderInfo.class, Object.class);
                Header header = bean.getHeader();
                // The response code and error text come from the header; the OrderInfo payload
                // comes from response_data.
                message = new TMessage(48, header.getResponseCode(), 0, bean.getResponseData(), header.getErrorMessage());

            } catch (Exception e) {
                e.printStackTrace();
                // Any exception produces code 99999 with no payload and no error text.
                message = new TMessage(48, 99999, 0, null, null);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Main-thread delivery, made only when a listener is present and a message was built.
            if (null != callback && null != message) {
                message.uuid = uuid;
                callback.onMessage(message);
            }
        }
    }
}
