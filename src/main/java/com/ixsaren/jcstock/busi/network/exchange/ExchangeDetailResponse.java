/*
 * Turns the reply to the /exchange/getExchangeDetail request into a TMessage that carries an
 * ExchangeDetails.ExchangeDetailList, parsing it off the main thread. onResponse starts an
 * ExchangeDetailParseTask on AsyncTask's thread pool. The task's doInBackground fills the
 * inherited message field. onPostExecute, which AsyncTask runs on the main thread afterwards,
 * stamps the uuid and passes that message to the callback. 47 is the id given to the base listener
 * and is repeated in every TMessage built here.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.ExchangeDetails;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

/**
 * Description : 成交记录信息返回
 */
public class ExchangeDetailResponse extends ErrorMappingListener {

    private String responseName = "GetExchangeDetailResponse";

    public ExchangeDetailResponse(MessageListener callback) {
        super(callback, 47);
    }

    @Override
    public void onResponse(String result) {
        // Returns immediately, and the callback runs later on the main thread.
        new ExchangeDetailParseTask(result, handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected class ExchangeDetailParseTask extends AsyncTask<Void, Void, Void> {

        private Handler responseHandler;
        private String body;

        public ExchangeDetailParseTask(String body, Handler handler) {
            this.responseHandler = handler;
            this.body = body;
        }

        /**
         * Runs on a pool thread. A null body builds no message; any parse exception is printed
         * and builds a failure message. A null response code throws from intValue() into the same
         * catch.
         */
        @Override
        protected Void doInBackground(Void... params) {
            try {
                if (body == null) {
                    return null;
                }

                ResponseBean responseBean = parseResponse(body, ExchangeDetails.ExchangeDetailList.class, Object.class);
                Header header = responseBean.getHeader();
                message = new TMessage(47, header.getResponseCode().intValue
                        (), 0, responseBean.getResponseData(), header.getErrorMessage());
            } catch (Exception e) {
                e.printStackTrace();
                // The failure message carries code 99999 with null data and null error text, so
                // receivers can tell a failure only by the code.
                message = new TMessage(47, 99999, 0, null, null);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void param) {
            if (callback != null && message != null) {
                message.uuid = uuid;
                callback.onMessage(message);
            }
        }
    }
}
