/*
 * Parses a bank info response into BankDetail data and delivers it as a TMessage with code 93.
 * onResponse starts BankInfoParseTask on the thread pool. The background step fills the inherited
 * message field, and onPostExecute hands it to the listener with the handler's uuid. A parse error
 * becomes response code 99999 with no data.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.BankDetail;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

/**
 * 银行信息
 * GetBankInfoResponse
 *
 */
public class BankInfoHandler extends ErrorMappingListener {

    private String responseName = "GetBankInfoResponse";

    public BankInfoHandler(MessageListener callback ) {
        super(callback, 93);
    }

    @Override
    public void onResponse(String response) {
        // The raw text goes straight to the task without logging; a null response is checked
        // inside the task.
        new BankInfoParseTask(response,handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected class BankInfoParseTask extends AsyncTask<Void, Void, Void> {
        private String responseText;
        private Handler handler;

        public BankInfoParseTask(String responseText, Handler handler) {
            this.handler = handler;
            this.responseText = responseText;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // A null body builds no message, so nothing is delivered when message is still
                // null.
                if (responseText == null) {
                    return null;
                }
                ResponseBean responseBean = parseResponse(responseText, BankDetail.class, Object.class);
                Header head = responseBean.getHeader();
                // The server's response code and error message travel with the parsed data; the
                // third argument is fixed at 0.
                message = new TMessage(93, head.getResponseCode(), 0, responseBean.getResponseData(), head.getErrorMessage());
            } catch (Exception e) {
                e.printStackTrace();
                message = new TMessage(93, 99999, 0, null, null);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Delivery is skipped when no listener was given or no message was built.
            if (callback == null || message == null) {
                return;
            } else {
                message.uuid = uuid;
                callback.onMessage(message);
            }
        }
    }
}
