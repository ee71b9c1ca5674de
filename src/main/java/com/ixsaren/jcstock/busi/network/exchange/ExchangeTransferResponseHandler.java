/*
 * Parses the exchange-transfer response into a TransferDetail.TransferDetailList and hands it to
 * the listener as a TMessage. onResponse starts a task on the shared thread pool without logging.
 * Its background step fills the inherited message field, and onPostExecute adds the uuid and calls
 * the listener on the main thread.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.TransferDetail;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class ExchangeTransferResponseHandler extends ErrorMappingListener {
    private String logTag = "GetExchangeTransferResponse";

    public ExchangeTransferResponseHandler(MessageListener callback) {
        super(callback, 92);
    }

    @Override
    public void onResponse(String data) {
        ExchangeTransferTask exchangeTransferTask = new ExchangeTransferTask(data, this.handler);
        exchangeTransferTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected class ExchangeTransferTask extends AsyncTask<Void, Void, Void> {

        private String responseText;
        private Handler handler;

        public ExchangeTransferTask(String data, Handler h) {
            this.handler = h;
            responseText = data;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // A null response returns before parsing. message keeps whatever it held, and
                // onPostExecute delivers that, or nothing if it is null.
                if (responseText == null) {
                    return null;
                }
                // Parse exceptions are printed and set a failure message.
                ResponseBean resbean = parseResponse(responseText,
                        TransferDetail.TransferDetailList.class, Object.class);
                Header head = resbean.getHeader();
                // Built from the parsed header's code and error text, with the same 92 given to
                // the superclass as its first value.
                message = new TMessage(
                        92,
                        head.getResponseCode(), 0, resbean.getResponseData(),
                        head.getErrorMessage());
            } catch (Exception e) {
                e.printStackTrace();
                message = new TMessage(92, 99999, 0, null, null);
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
