/*
 * Parses the payment-info response into RepaymentInfo and delivers it as a TMessage. onResponse
 * logs the raw body and runs a task on the shared thread pool. doInBackground writes the outer
 * handler's message field, named explicitly as PaymentInfoResponseHandler.this.message.
 * onPostExecute then stamps the uuid and calls the listener on the main thread.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.RepaymentInfo;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class PaymentInfoResponseHandler extends ErrorMappingListener {
    private String logTag = "GetPaymentInfoResponse";

    public PaymentInfoResponseHandler(MessageListener callback) {
        super(callback, 102);
    }

    @Override
    public void onResponse(String data) {
        // The raw response, a null one included, is logged before the task starts.
        LogUtil.info(logTag, "onResponse" + data);
        PaymentInfoTask paymentInfoTask = new PaymentInfoTask(data, this.handler);
        paymentInfoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected class PaymentInfoTask extends AsyncTask<Void, Void, Void> {

        private String responseText;
        private Handler handler;
        public PaymentInfoTask(String data, Handler h) {
            this.handler = h;
            responseText = data;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // A null response skips parsing and leaves message as it is. A parse exception is
                // printed and builds a failure message.
                if (responseText == null) {
                    return null;
                }
                ResponseBean resbean = parseResponse(responseText,
                        RepaymentInfo.class, Object.class);
                Header head = resbean.getHeader();
                // Writing through PaymentInfoResponseHandler.this targets the handler's own field,
                // the same one onPostExecute reads later.
                PaymentInfoResponseHandler.this.message = new TMessage(
                        102,
                        head.getResponseCode(), 0, resbean.getResponseData(),
                        head.getErrorMessage());
            } catch (Exception e) {
                e.printStackTrace();
                PaymentInfoResponseHandler.this.message = new TMessage(102, 99999, 0, null, null);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // A null response leaves message unchanged, and if it is still null no callback
            // happens.
            if (callback != null && message != null) {
                message.uuid = uuid;
                callback.onMessage(message);
            }
        }
    }
}
