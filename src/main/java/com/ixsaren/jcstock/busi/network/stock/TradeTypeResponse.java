/*
 * Parses a trade type reply into TradeTypeList on the AsyncTask thread pool and sends the listener
 * a TMessage with id 149. onResponse first rewrites the raw text and then starts the task.
 * doInBackground sets the inherited message field. onPostExecute then runs on the main thread,
 * adds uuid and calls the listener.
 */
package com.ixsaren.jcstock.busi.network.stock;

import android.os.AsyncTask;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.TradeType;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class TradeTypeResponse extends ErrorMappingListener {

    private String tag = "GetTradeTypeResponse";

    public TradeTypeResponse(MessageListener callback) {
        super(callback, 149);
    }

    @Override
    public void onResponse(String response) {

        if (response != null) {
            // replace rewrites every occurrence, in keys and values alike, so tradeTypes:[...]
            // becomes trade_types:[...] before parsing.
            response = response.replace("tradeTypes", "trade_types");
        }
       new TradeTypeParseTask(response).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected class TradeTypeParseTask extends AsyncTask<Void,Void,Void>{
        private String responseText;
        public  TradeTypeParseTask(String response){
            this.responseText = response;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // A null body skips parsing and leaves message as it was, while a parse error sets
                // 99999 as the code.
                if (responseText == null) {
                    return null;
                }
                ResponseBean responseBean = parseResponse(responseText, TradeType.TradeTypeList.class, Object.class);
                Header header = responseBean.getHeader();
                message = new TMessage(149, header.getResponseCode(), 0, responseBean.getResponseData(), header.getErrorMessage());

            } catch (Exception e) {
                e.printStackTrace();
                message = new TMessage(149, 99999, 0, null, null);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (callback != null && message != null) {
                message.uuid = uuid;
                callback.onMessage(message);
            }
        }

    }
}
