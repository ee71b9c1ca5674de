/*
 * Turns the reply describing excess earnings into a TMessage for a MessageListener. onResponse
 * logs the text and starts an AsyncTask on the thread pool. The task parses the reply as
 * ExcessEarningsInfo off the UI thread into the inherited message field. Back on the UI thread it
 * sets uuid and calls callback.
 */
package com.ixsaren.jcstock.busi.network.pms;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.pms.ExcessEarningsInfo;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

/**
 * 超额收益的描述的返回处理
 */

public class ExcessEarningsDescHandler extends ErrorMappingListener {

    private String logTag = "GetExcessEarningsDescResponse";

    public ExcessEarningsDescHandler(MessageListener callback) {
        // Id 131 passed here is reused in both TMessage constructions below.
        super(callback, 131);
    }

    @Override
    public void onResponse(String response) {
        LogUtil.info(logTag, "onResponse" + response);
        //AsyncTask启动线程解析Json
        new ExcessEarningsDescTask(response, handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    protected class ExcessEarningsDescTask extends AsyncTask<Void,Void,Void>{
        private Handler handler;
        private String responseText;

        public ExcessEarningsDescTask(String response, Handler h) {
            handler = h;
            responseText = response;
        }
        @Override
        protected Void doInBackground(Void... params) {
            try {
                // For a null body nothing is parsed and message keeps its previous value.
                if (responseText == null) return null;
                ResponseBean<ExcessEarningsInfo,Object> responseData = parseResponse(responseText,ExcessEarningsInfo.class,Object.class);
                Header header = responseData.getHeader();
                // The header supplies the response code and error text; the parsed body becomes
                // the message data.
                message = new TMessage(131,header.getResponseCode(),0,responseData.getResponseData(),header.getErrorMessage());
            } catch (Exception e) {
                // A parse failure is printed, and a failure message is built for it.
                e.printStackTrace();
                // Fixed code 99999 replaces the header's, with no data or error text.
                message = new TMessage(131, 99999, 0, null, null);
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the UI thread; without a listener or a message nothing is delivered.
            if (callback != null && message != null) {
                message.uuid = uuid;
                callback.onMessage(message);
            }
        }
    }
}
