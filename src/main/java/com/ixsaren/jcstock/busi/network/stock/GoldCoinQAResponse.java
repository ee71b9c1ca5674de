/*
 * Parses a reply into an AreaInfoList on the AsyncTask thread pool and delivers it to the listener
 * as a TMessage with id 345. onResponse logs the raw text and starts the task. doInBackground sets
 * the inherited message field. onPostExecute then runs on the main thread, stamps the message with
 * uuid and calls the listener.
 */
package com.ixsaren.jcstock.busi.network.stock;

import android.os.AsyncTask;

import com.ixsaren.jcstock.busi.POJO.AreaInfoList;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class GoldCoinQAResponse extends ErrorMappingListener {

    private String tag = "GetGoldCoinQAResponse";

    public GoldCoinQAResponse(MessageListener callback) {
        super(callback, 345);
    }

    @Override
    public void onResponse(String response) {
        LogUtil.info(tag,"onResponse" + response);
       new GoldCoinQAParseTask(response).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected class GoldCoinQAParseTask extends AsyncTask<Void,Void,Void>{
        private String responseText;
        public GoldCoinQAParseTask(String response){
            this.responseText = response;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // A null body returns before parsing and leaves message as the inherited field
                // already holds it, so onPostExecute sends that value if it is non-null.
                if (responseText == null) {
                    return null;
                }
                ResponseBean responseBean = parseResponse(responseText, AreaInfoList.class, Object.class);
                Header header = responseBean.getHeader();
                message = new TMessage(345, header.getResponseCode(), 0, responseBean.getResponseData(), header.getErrorMessage());

            } catch (Exception e) {
                // Parse failures are printed and reported as a failure.
                e.printStackTrace();
                message = new TMessage(345, 99999, 0, null, null);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The guard skips delivery when no listener was given or no message was set.
            if (callback != null && message != null) {
                message.uuid = uuid;
                callback.onMessage(message);
            }
        }
    }
}
