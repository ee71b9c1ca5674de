/*
 * Parses replies to order placement and order update requests on AsyncTask's thread pool and
 * builds a TMessage with id 48 holding the parsed OrderInfo. onPostExecute delivers that message
 * to the listener. The message is stored in the listener's inherited message field, so the task
 * and the outer listener share it.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.OrderInfo;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class PlaceOrderResponse extends ErrorMappingListener {
    private String logTag = "placeOrderResponse";

    public PlaceOrderResponse(MessageListener messageListener) {
        super(messageListener, 48);
    }

    @Override
    public void onResponse(String responseText) {
        PlaceOrderTask parseTask = new PlaceOrderTask(responseText, handler);
        parseTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected class PlaceOrderTask extends AsyncTask<Void, Void, Void> {
        private String responseText;
        private Handler handler;

        public PlaceOrderTask(String responseText, Handler handler) {
            this.handler = handler;
            this.responseText = responseText;
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                // A null reply returns early without touching message, so onPostExecute sends
                // whatever message already holds, if anything.
                if (responseText == null) {
                    return null;
                }

                ResponseBean<OrderInfo, Object> responseBean = parseResponse(this.responseText, OrderInfo.class, Object.class);

                Header header = responseBean.getHeader();
                message = new TMessage(48, header.getResponseCode(), 0, responseBean.getResponseData(), header.getErrorMessage());

            } catch (Exception e) {
                // Any parse failure still reaches the listener as code 99999 with no data or error
                // text, so a failure is reported rather than lost.
                message = new TMessage(48, 99999, 0, null, null);
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void Result) {

            if (callback != null && message != null) {
                message.uuid = uuid;
                callback.onMessage(message);
            }
        }
    }
}
