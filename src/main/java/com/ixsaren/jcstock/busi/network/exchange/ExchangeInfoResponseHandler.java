/*
 * Parses the exchange-info response into a NewStockHitTipInfoList and delivers it as a TMessage.
 * onResponse logs the raw text and starts a task on the shared thread pool. doInBackground writes
 * the parsed result, or a 99999 failure, to the inherited message field. onPostExecute then stamps
 * it with the uuid and passes it to the callback on the main thread.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockHitTipInfoList;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class ExchangeInfoResponseHandler extends ErrorMappingListener {
    private String logTag = "GetExchangeInfoResponse";
    public ExchangeInfoResponseHandler(MessageListener callback) {
        super(callback, 47);
    }
    @Override
    public void onResponse(String data) {
        // The full response body is written to the log before any parsing.
        LogUtil.info(logTag, "onResponse" + data);
        ExchangeInfoTask exchangeInfoTask = new ExchangeInfoTask(data, this.handler);
        exchangeInfoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected class ExchangeInfoTask extends AsyncTask<Void, Void, Void> {

        private String responseText;
        private Handler handler;

        public ExchangeInfoTask(String data, Handler h) {
            this.handler = h;
            responseText = data;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // A null response skips parsing, so message is not reassigned. A parse exception
                // is printed and builds a failure message.
                if (responseText == null) {
                    return null;
                }
                ResponseBean resbean = parseResponse(responseText,
                        NewStockHitTipInfoList.class, Object.class);
                Header head = resbean.getHeader();
                // The code and error text come from the parsed header, and the payload from the
                // parsed response data. The first value is the same 47 given to the superclass.
                message = new TMessage(
                        47,
                        head.getResponseCode(), 0, resbean.getResponseData(),
                        head.getErrorMessage());
            } catch (Exception e) {
                e.printStackTrace();
                message = new TMessage(47, 99999, 0, null, null);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // When message is still null, for example after a null response on a fresh handler,
            // nothing is delivered.
            if (callback != null && message != null) {
                message.uuid = uuid;
                callback.onMessage(message);
            }
        }
    }
}
