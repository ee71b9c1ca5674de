/*
 * Turns the reply of the performance trend call into a TMessage for a MessageListener. onResponse
 * logs the text and starts an AsyncTask on the thread pool. The task parses the body as the nested
 * PMSPerformance.PMSPerformanceList type into the inherited message field. On the UI thread it
 * adds uuid and calls callback.
 */
package com.ixsaren.jcstock.busi.network.pms;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.pms.PMSPerformance;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class PerformanceHandler extends ErrorMappingListener {

    private String logTag = "getPMSPerformanceResponse";

    public PerformanceHandler(MessageListener callback) {
        // Id 53 passed here is reused in both TMessage constructions below.
        super(callback, 53);
    }

    @Override
    public void onResponse(String response) {
        LogUtil.info(logTag, "onResponse" + response);
        //AsyncTask启动线程解析Json
        new PerformanceHandler.PerformanceTask(response, handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected class PerformanceTask extends AsyncTask<Void, Void, Void> {

        private String responseText;

        public PerformanceTask(String response, Handler h) {
            responseText = response;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // A null body returns without parsing and leaves message unchanged.
                if (responseText == null) return null;
                // The body is parsed as the list type nested in PMSPerformance, not as
                // PMSPerformance itself.
                ResponseBean<PMSPerformance.PMSPerformanceList, Object> responseData = parseResponse(responseText, PMSPerformance.PMSPerformanceList.class, Object.class);
                Header header = responseData.getHeader();
                message = new TMessage(53, header.getResponseCode(), 0, responseData.getResponseData(), header.getErrorMessage());
            } catch (Exception e) {
                // A parse failure is printed, and a failure message is built for it.
                e.printStackTrace();
                // 99999 replaces the header's code, with no data or error text.
                message = new TMessage(53, 99999, 0, null, null);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the UI thread; delivery needs both a listener and a message.
            if (callback != null && message != null) {
                message.uuid = uuid;
                callback.onMessage(message);
            }
        }
    }

}
