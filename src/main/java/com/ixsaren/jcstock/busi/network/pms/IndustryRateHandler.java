/*
 * Turns the reply of the industry rating call into a TMessage for a MessageListener. onResponse
 * logs the text and hands it to an AsyncTask on the thread pool. The task parses PMSIndustryRate
 * in the background and writes the inherited message field. It then adds uuid and calls callback
 * on the UI thread.
 */
package com.ixsaren.jcstock.busi.network.pms;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.pms.PMSIndustryRate;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class IndustryRateHandler extends ErrorMappingListener {

    private String logTag = "getPMSIndustryRateResponse";

    public IndustryRateHandler(MessageListener callback) {
        // Id 52 given to the base is written into each TMessage built below.
        super(callback, 52);
    }

    @Override
    public void onResponse(String response) {
        LogUtil.info(logTag, "onResponse" + response);
        //AsyncTask启动线程解析Json
        new IndustryRateHandler.IndustryRateTask(response, handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected class IndustryRateTask extends AsyncTask<Void, Void, Void> {

        private Handler handler;
        private String responseText;

        public IndustryRateTask(String response, Handler h) {
            handler = h;
            responseText = response;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // A null body returns before parsing, so message is left untouched.
                if (responseText == null) return null;
                ResponseBean<PMSIndustryRate, Object> responseData = parseResponse(responseText, PMSIndustryRate.class, Object.class);
                Header header = responseData.getHeader();
                // The response code and error text are read from the parsed header, and the body
                // becomes the data.
                message = new TMessage(52, header.getResponseCode(), 0, responseData.getResponseData(), header.getErrorMessage());
            } catch (Exception e) {
                // A parse failure is printed, and a failure message is built for it.
                e.printStackTrace();
                // 99999 replaces the header's code, with null data and error text.
                message = new TMessage(52, 99999, 0, null, null);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Called on the UI thread once the background step ends; delivery needs both a
            // listener and a message.
            if (callback != null && message != null) {
                message.uuid = uuid;
                callback.onMessage(message);
            }
        }
    }

}
